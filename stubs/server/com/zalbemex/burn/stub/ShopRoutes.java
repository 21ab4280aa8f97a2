/* Part of the studio backend stand-in (see StudioServer): the package, credit-card, referral, guest-pass and leaderboard paths. */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

final class ShopRoutes {

    private static final DateTimeFormatter APP_DATE = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    private static final String PROFILE = "([^/]+)/profile/([^/]+)/";

    private ShopRoutes() {
    }

    static void register(StudioServer s) {
        // the catalogue: the packages on sale in the studio's locations
        s.on("GET", "([^/]+)/packages", c -> {
            s.studio(c.group(1));
            JSONArray packages = new JSONArray();
            for (JSONObject item : StudioServer.list(s.array("packages"))) {
                if (c.group(1).equals(item.optString("APPID"))) {
                    packages.put(item);
                }
            }
            return packages;
        });

        // the member's cards on file: only their last digits are kept
        s.on("GET", PROFILE + "paymentoptions", c -> {
            JSONObject member = c.own();
            JSONArray cards = new JSONArray();
            for (JSONObject card : StudioServer.list(s.array("paymentoptions"))) {
                if (card.optString("PROFILEID").equals(member.optString("PROFILEID"))) {
                    cards.put(card);
                }
            }
            return new JSONObject().put("Success", true).put("Data", cards);
        });

        // replaces the card on file (or adds the first one); nothing is charged
        s.on("POST", PROFILE + "paymentoptions", c -> {
            JSONObject member = c.own();
            JSONObject body = c.json();
            String problem = cardProblem(body);
            if (problem != null) {
                return new JSONObject().put("Success", false).put("Data", problem);
            }
            JSONObject card = null;
            for (JSONObject stored : StudioServer.list(s.array("paymentoptions"))) {
                if (stored.optString("PROFILEID").equals(member.optString("PROFILEID"))
                        && (card == null || stored.optString("ID").equals(body.optString("ID")))) {
                    card = stored;
                }
            }
            if (card == null) {
                card = new JSONObject().put("PROFILEID", member.optString("PROFILEID"))
                        .put("ID", String.valueOf(9000 + s.array("paymentoptions").length() + 1));
                s.array("paymentoptions").put(card);
            }
            String number = body.getString("CARDNUMBER");
            card.put("LASTFOUR", number.substring(number.length() - 4)).put("CARDTYPE", body.getString("CARDTYPE"));
            for (String key : new String[]{"CARDHOLDER", "EXPMONTH", "EXPYEAR", "ADDRESS", "ADDRESS2", "CITY", "STATE", "POSTAL", "COUNTRY"}) {
                card.put(key, body.optString(key));
            }
            return new JSONObject().put("Success", true).put("Data", new JSONArray().put(card));
        });

        // the studio's referral texts, made out for the member
        s.on("GET", PROFILE + "refer", c -> {
            JSONObject member = c.own();
            JSONObject texts = invitations(s, c.group(1));
            JSONObject answer = new JSONObject();
            for (String key : new String[]{"textbody", "emailsubject", "emailbody"}) {
                answer.put(key, fill(s, texts.optString(key), member, ""));
            }
            return answer;
        });

        // the friends the member referred are remembered
        s.on("POST", PROFILE + "refer", c -> {
            JSONObject member = c.own();
            List<JSONObject> contacts = contacts(c.json());
            JSONArray referred = new JSONArray();
            for (JSONObject contact : contacts) {
                JSONObject referral = new JSONObject().put("PROFILEID", member.optString("PROFILEID"))
                        .put("NAME", contact.optString("NAME")).put("PHONE", contact.optString("PHONE"))
                        .put("DATEREFERRED", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString());
                s.array("referrals").put(referral);
                referred.put(referral);
            }
            return new JSONObject().put("Success", true).put("Data", referred);
        });

        // the guest passes the member sent this month
        s.on("GET", PROFILE + "guestpass", c -> {
            JSONObject member = c.own();
            return new JSONObject().put("Success", true).put("Data", new JSONArray(passesThisMonth(s, member)));
        });

        // one pass per contact, within the studio's monthly limit; the answer is the invitation text
        s.on("POST", PROFILE + "guestpass", c -> {
            JSONObject member = c.own();
            List<JSONObject> contacts = contacts(c.json());
            int left = s.studio(c.group(1)).optInt("GUESTPASSLIMIT") - passesThisMonth(s, member).size();
            if (contacts.size() > left) {
                throw new StudioServer.Refusal(409, "Only " + Math.max(left, 0) + " guest passes left this month.");
            }
            String code = UUID.randomUUID().toString().substring(0, 8).toUpperCase();
            for (JSONObject contact : contacts) {
                s.array("guestpasses").put(new JSONObject().put("PROFILEID", member.optString("PROFILEID")).put("CODE", code)
                        .put("NAME", contact.optString("NAME")).put("PHONE", contact.optString("PHONE"))
                        .put("DATESENT", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString()));
            }
            return fill(s, invitations(s, c.group(1)).optString("guestpass"), member, code);
        });

        // the ranking of the studio's members by the points of their workouts between two days
        s.on("GET", "([^/]+)/leaderboard", c -> {
            JSONObject member = c.member();
            if (!member.optString("APPID").equals(c.group(1))) {
                throw new StudioServer.Refusal(404, "");
            }
            return new JSONArray(ranking(s, c));
        });

        // the member's own place in that ranking (RANK 0 without points)
        s.on("GET", PROFILE + "leaderboard", c -> {
            JSONObject member = c.own();
            List<JSONObject> ranking = ranking(s, c);
            for (JSONObject entry : ranking) {
                if (entry.optString("PROFILEID").equals(member.optString("PROFILEID"))) {
                    return entry;
                }
            }
            return entry(member, 0, 0, ranking.size());
        });
    }

    /** The card's problem in the words the studio's payment page uses, or null. */
    private static String cardProblem(JSONObject body) {
        String number = body.optString("CARDNUMBER");
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            return "The card number is not valid.";
        }
        for (String key : new String[]{"CARDTYPE", "CARDHOLDER", "ADDRESS", "CITY", "POSTAL", "COUNTRY"}) {
            if (body.optString(key).trim().isEmpty()) {
                return "Please fill in " + key + ".";
            }
        }
        try {
            YearMonth expiry = YearMonth.of(Integer.parseInt(body.optString("EXPYEAR")), Integer.parseInt(body.optString("EXPMONTH")));
            return expiry.isBefore(YearMonth.now()) ? "The card has expired." : null;
        } catch (RuntimeException e) {
            return "The expiry date is not valid.";
        }
    }

    private static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 - (digit >= 5 ? 9 : 0);
        }
        return sum % 10 == 0;
    }

    /** The contacts of a referral or guest-pass request; 400 without any. */
    private static List<JSONObject> contacts(JSONObject body) throws Exception {
        List<JSONObject> contacts = new ArrayList<>();
        for (JSONObject contact : StudioServer.list(body.optJSONArray("CONTACTS"))) {
            if (contact != null && !contact.optString("PHONE").isEmpty()) {
                contacts.add(contact);
            }
        }
        if (contacts.isEmpty()) {
            throw new StudioServer.Refusal(400, "No contacts.");
        }
        return contacts;
    }

    private static JSONObject invitations(StudioServer s, String appId) throws Exception {
        s.studio(appId);
        JSONObject texts = s.data.optJSONObject("invitations");
        return texts == null || texts.optJSONObject(appId) == null ? new JSONObject() : texts.getJSONObject(appId);
    }

    /** A text of the studio made out for the member: their name, id, home location and a pass code. */
    private static String fill(StudioServer s, String text, JSONObject member, String code) throws Exception {
        String location = "the studio";
        JSONObject studio = s.studio(member.optString("APPID"));
        for (JSONObject place : StudioServer.list(studio.optJSONArray("LOCATIONS"))) {
            if (place.optString("FACILITYLOCATIONID").equals(member.optString("PRIMARYLOCATIONID"))) {
                location = place.optString("NAME");
            }
        }
        return text.replace("{FIRSTNAME}", member.optString("FIRSTNAME")).replace("{LASTNAME}", member.optString("LASTNAME"))
                .replace("{PROFILEID}", member.optString("PROFILEID")).replace("{LOCATION}", location).replace("{CODE}", code);
    }

    /** When something happened: its {@code key} date, or DAYSAGO days before now (seed data). */
    static LocalDateTime when(JSONObject item, String key) {
        String date = item.optString(key);
        return date.isEmpty() ? LocalDateTime.now().minusDays(item.optLong("DAYSAGO")) : LocalDateTime.parse(date);
    }

    private static List<JSONObject> passesThisMonth(StudioServer s, JSONObject member) throws Exception {
        List<JSONObject> passes = new ArrayList<>();
        YearMonth month = YearMonth.now();
        for (JSONObject pass : StudioServer.list(s.array("guestpasses"))) {
            if (pass.optString("PROFILEID").equals(member.optString("PROFILEID"))
                    && YearMonth.from(when(pass, "DATESENT")).equals(month)) {
                passes.add(pass);
            }
        }
        return passes;
    }

    /** Members of the path's app with points between startdate and enddate (MM-dd-yyyy, both included), best first. */
    private static List<JSONObject> ranking(StudioServer s, StudioServer.Call c) throws Exception {
        LocalDate start;
        LocalDate end;
        try {
            start = LocalDate.parse(c.param("startdate"), APP_DATE);
            end = LocalDate.parse(c.param("enddate"), APP_DATE);
        } catch (RuntimeException e) {
            throw new StudioServer.Refusal(400, "startdate and enddate are MM-dd-yyyy.");
        }
        List<JSONObject> members = new ArrayList<>();
        List<Integer> points = new ArrayList<>();
        for (JSONObject member : StudioServer.list(s.array("members"))) {
            if (!member.optString("APPID").equals(c.group(1))) {
                continue;
            }
            int sum = 0;
            for (JSONObject workout : StudioServer.list(s.array("workouts"))) {
                LocalDate day = when(workout, "DATECOMPLETED").toLocalDate();
                if (workout.optString("PROFILEID").equals(member.optString("PROFILEID")) && !day.isBefore(start) && !day.isAfter(end)) {
                    sum += workout.optInt("POINTS");
                }
            }
            if (sum > 0) {
                int at = 0;
                while (at < points.size() && points.get(at) >= sum) {
                    at++;
                }
                members.add(at, member);
                points.add(at, sum);
            }
        }
        List<JSONObject> ranking = new ArrayList<>();
        for (int i = 0; i < members.size(); i++) {
            int rank = i > 0 && points.get(i).equals(points.get(i - 1)) ? ranking.get(i - 1).getInt("RANK") : i + 1;
            ranking.add(entry(members.get(i), points.get(i), rank, members.size()));
        }
        return ranking;
    }

    static JSONObject entry(JSONObject member, int points, int rank, int size) throws Exception {
        JSONObject entry = new JSONObject();
        for (String key : new String[]{"FIRSTNAME", "LASTNAME", "NICKNAME", "IMAGE", "GENDER"}) {
            entry.put(key, member.optString(key));
        }
        return entry.put("PROFILEID", member.optInt("PROFILEID")).put("POINTS", points).put("RANK", rank).put("SIZE", size);
    }
}
