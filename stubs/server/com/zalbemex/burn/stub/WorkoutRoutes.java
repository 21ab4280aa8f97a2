/* Part of the studio backend stand-in (see StudioServer): the workout and heart-rate strap paths. */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Workouts are kept per member in the top-level {@code workouts} array: PROFILEID, APPOINTMENTID, STARTDATETIME,
 * DATECOMPLETED (yyyy-MM-dd'T'HH:mm:ss), POINTS and the keys LastWorkoutParser reads. A seeded workout may carry
 * DAYSAGO instead of its dates: {@link #workouts} dates it that many days before today.
 */
final class WorkoutRoutes {

    static final String DATE = "yyyy-MM-dd'T'HH:mm:ss";
    private static final String[] ZONES = {"0", "1", "2", "3", "4"};

    private WorkoutRoutes() {
    }

    static void register(StudioServer s) {
        s.on("GET", "([^/]+)/profile/([^/]+)/workouts", c -> {
            List<JSONObject> list = workouts(s, self(c));
            list.sort((a, b) -> b.optString("DATECOMPLETED").compareTo(a.optString("DATECOMPLETED")));
            JSONArray array = new JSONArray();
            for (JSONObject workout : list) {
                array.put(workout);
            }
            return array;
        });

        s.on("GET", "([^/]+)/profile/([^/]+)/recentworkoutcount", c -> {
            int[] inside = new int[2];
            int[] outside = new int[2];
            for (JSONObject workout : workouts(s, self(c))) {
                int[] counts = workout.optBoolean("OUTSIDE") ? outside : inside;
                counts[0] += within(workout, 7) ? 1 : 0;
                counts[1] += within(workout, 30) ? 1 : 0;
            }
            return new JSONObject().put("INSIDEWEEK", inside[0]).put("INSIDEMONTH", inside[1])
                    .put("OUTSIDEWEEK", outside[0]).put("OUTSIDEMONTH", outside[1]);
        });

        s.on("GET", "([^/]+)/profile/([^/]+)/recentcalories", c -> {
            JSONObject answer = new JSONObject();
            String profileId = self(c);
            for (String period : new String[]{"WEEK", "MONTH"}) {
                int total = 0;
                int high = 0;
                int count = 0;
                for (JSONObject workout : workouts(s, profileId)) {
                    if (within(workout, period.equals("WEEK") ? 7 : 30)) {
                        int calories = calories(workout);
                        total += calories;
                        high = Math.max(high, calories);
                        count++;
                    }
                }
                answer.put(period + "TOTAL", total).put(period + "HIGH", high)
                        .put(period + "AVERAGE", count == 0 ? 0 : Math.round((float) total / count));
            }
            return answer;
        });

        s.on("GET", "([^/]+)/profile/([^/]+)/recentheartrate", c -> {
            JSONObject answer = new JSONObject();
            String profileId = self(c);
            for (String period : new String[]{"WEEK", "MONTH"}) {
                double[] zones = new double[5];
                double[] rpm = new double[5];
                int max = 0;
                int sum = 0;
                int count = 0;
                for (JSONObject workout : workouts(s, profileId)) {
                    if (within(workout, period.equals("WEEK") ? 7 : 30)) {
                        for (int zone = 0; zone < 5; zone++) {
                            zones[zone] += workout.optDouble("ZONE" + zone + "TIME", 0);
                            rpm[zone] += workout.optDouble("ZONE" + zone + "RPMTIME", 0);
                        }
                        max = Math.max(max, workout.optInt("MAXHEARTRATE"));
                        if (workout.optInt("AVGHEARTRATE") > 0) {
                            sum += workout.optInt("AVGHEARTRATE");
                            count++;
                        }
                    }
                }
                for (int zone = 0; zone < 5; zone++) {
                    answer.put(period + "ZONE" + zone + "TIME", zones[zone]).put(period + zone + "RPMTIME", rpm[zone]);
                }
                answer.put(period + "MAXHR", max).put(period + "AVERAGEHR", count == 0 ? 0 : sum / count);
            }
            return answer;
        });

        s.on("POST", "([^/]+)/profile/([^/]+)/workout/([^/]+)/notes", c -> {
            JSONObject workout = find(s, self(c), c.group(3));
            return workout.put("NOTES", c.json().optString("NOTES"));
        });

        s.on("DELETE", "([^/]+)/profile/([^/]+)/workout/([^/]+)", c -> {
            JSONObject workout = find(s, self(c), c.group(3));
            JSONArray all = s.array("workouts");
            for (int i = 0; i < all.length(); i++) {
                if (all.get(i) == workout) {
                    all.remove(i);
                    break;
                }
            }
            return new JSONObject().put("message", "The workout has been discarded.");
        });

        s.on("GET", "([^/]+)/profile/([^/]+)/workout/([^/]+)/photos", c -> {
            JSONObject workout = find(s, self(c), c.group(3));
            JSONArray photos = new JSONArray();
            for (JSONObject photo : StudioServer.list(workout.optJSONArray("PHOTOS"))) {
                photos.put(new JSONObject(photo.toString()).put("APPOINTMENTID", workout.getInt("APPOINTMENTID")));
            }
            return photos;
        });

        // The photo upload answers the new image's address as plain text.
        s.on("POST", "([^/]+)/profile/([^/]+)/workout/([^/]+)/photo", c -> {
            JSONObject workout = find(s, self(c), c.group(3));
            String image = c.json().optString("base64string");
            if (image.isEmpty()) {
                throw new StudioServer.Refusal(400, "");
            }
            if (!workout.has("PHOTOS")) {
                workout.put("PHOTOS", new JSONArray());
            }
            JSONArray photos = workout.getJSONArray("PHOTOS");
            int id = workout.getInt("APPOINTMENTID") * 100 + photos.length() + 1;
            String url = s.keepImage("workouts/" + id + ".jpg", image);
            photos.put(new JSONObject().put("APPOINTMENTIMAGEID", id).put("URL", url));
            return url;
        });

        // A workout from the strap, the strap's memory or a custom activity; an overlapping one is refused with a
        // 200 error body (PostWorkoutParser reads "error" and "message") unless the app asks to ignore overlaps.
        s.on("POST", "([^/]+)/workout", c -> {
            JSONObject member = c.member();
            JSONObject workout = fromBody(c.json(), member);
            if (!"true".equalsIgnoreCase(c.param("ignoreOverlappingAppointments"))) {
                for (JSONObject other : workouts(s, member.getString("PROFILEID"))) {
                    if (overlaps(workout, other)) {
                        return new JSONObject().put("error", "Overlapping appointment")
                                .put("message", "This workout overlaps your workout of " + other.getString("DATECOMPLETED")
                                        .substring(0, 10) + ". Save it anyway?");
                    }
                }
            }
            int id = 9000;
            for (JSONObject other : StudioServer.list(s.array("workouts"))) {
                id = Math.max(id, other.optInt("APPOINTMENTID"));
            }
            workout.put("APPOINTMENTID", id + 1);
            s.array("workouts").put(workout);
            return workout;
        });

        // An edited custom activity keeps its id, date and photos.
        s.on("PUT", "([^/]+)/workout/([^/]+)", c -> {
            JSONObject member = c.member();
            JSONObject workout = find(s, member.getString("PROFILEID"), c.group(2));
            JSONObject edited = fromBody(c.json(), member);
            for (String key : StudioServer.iterable(edited.keys())) {
                workout.put(key, edited.get(key));
            }
            return workout;
        });
    }

    /** The profile id in the path, which must be the caller's own ({@link StudioServer.Call#self}). */
    private static String self(StudioServer.Call c) throws Exception {
        return c.self().getString("PROFILEID");
    }

    /** The member's workouts, dated (see {@link #workouts(StudioServer)}). */
    static List<JSONObject> workouts(StudioServer s, String profileId) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject workout : workouts(s)) {
            if (profileId.equals(workout.optString("PROFILEID"))) {
                list.add(workout);
            }
        }
        return list;
    }

    /** Every member's workouts; seeded ones with DAYSAGO get their dates relative to today first. */
    static synchronized List<JSONObject> workouts(StudioServer s) throws Exception {
        List<JSONObject> list = StudioServer.list(s.array("workouts"));
        for (JSONObject workout : list) {
            if (workout.has("DAYSAGO")) {
                Calendar end = Calendar.getInstance();
                end.add(Calendar.DAY_OF_YEAR, -workout.getInt("DAYSAGO"));
                end.set(Calendar.HOUR_OF_DAY, workout.optInt("HOUR", 7));
                end.set(Calendar.MINUTE, 0);
                end.set(Calendar.SECOND, 0);
                workout.put("DATECOMPLETED", format(end.getTime()));
                workout.put("STARTDATETIME", format(new Date(end.getTimeInMillis() - seconds(workout) * 1000L)));
                workout.remove("DAYSAGO");
                workout.remove("HOUR");
            }
        }
        return list;
    }

    private static JSONObject find(StudioServer s, String profileId, String appointmentId) throws Exception {
        for (JSONObject workout : workouts(s, profileId)) {
            if (workout.optString("APPOINTMENTID").equals(appointmentId)) {
                return workout;
            }
        }
        throw new StudioServer.Refusal(404, "");
    }

    /** A posted workout as it is kept: numbers as numbers, the points as POINTS, completed at its end. */
    private static JSONObject fromBody(JSONObject body, JSONObject member) throws Exception {
        JSONObject workout = new JSONObject()
                .put("PROFILEID", member.getString("PROFILEID"))
                .put("NAME", body.optString("NAME"))
                .put("FACILITYLOCATIONID", body.optString("FACILITYLOCATIONID"))
                .put("DEVICEID", body.optString("DEVICEID"))
                .put("STARTDATETIME", date(body.optString("STARTDATETIME")))
                .put("DATECOMPLETED", date(body.optString("ENDDATETIME")))
                .put("HEARTRATEBREAKDOWN", body.optString("HEARTRATEBREAKDOWN", "0"))
                .put("POINTS", body.optInt("TOTALPOINTS"))
                .put("DISTANCE", body.optDouble("DISTANCE", 0))
                .put("AVERAGESPEED", body.optDouble("AVERAGESPEED", 0))
                .put("APPICON", "0")
                .put("NOTES", "")
                .put("OUTSIDE", true)
                .put("ISEDITABLE", body.optInt("MAXHEARTRATE") == 0);
        for (String key : new String[]{"MAXHEARTRATE", "MINHEARTRATE", "AVGHEARTRATE"}) {
            workout.put(key, body.optInt(key));
        }
        for (String zone : ZONES) {
            workout.put("ZONE" + zone + "TIME", body.optInt("ZONE" + zone + "TIME"))
                    .put("ZONE" + zone + "CALORIES", body.optInt("ZONE" + zone + "CALORIES"))
                    .put("ZONE" + zone + "RPMTIME", 0)
                    .put("ZONE" + zone + "RPMCALORIES", 0);
        }
        return workout;
    }

    /** "yyyy-MM-dd'T'HH:mm:ss" from the app's date, which may have a space instead of the T. */
    private static String date(String value) throws ParseException {
        return format(parse(value.replace(' ', 'T')));
    }

    private static Date parse(String value) throws ParseException {
        return new SimpleDateFormat(DATE, Locale.US).parse(value);
    }

    private static String format(Date date) {
        return new SimpleDateFormat(DATE, Locale.US).format(date);
    }

    private static int seconds(JSONObject workout) {
        int seconds = 0;
        for (String zone : ZONES) {
            seconds += workout.optInt("ZONE" + zone + "TIME") + workout.optInt("ZONE" + zone + "RPMTIME");
        }
        return seconds;
    }

    private static int calories(JSONObject workout) {
        int heartRate = 0;
        int rpm = 0;
        for (String zone : ZONES) {
            heartRate += workout.optInt("ZONE" + zone + "CALORIES");
            rpm += workout.optInt("ZONE" + zone + "RPMCALORIES");
        }
        return heartRate > 0 ? heartRate : rpm;
    }

    /** Completed within the last {@code days} days. */
    private static boolean within(JSONObject workout, int days) throws Exception {
        long age = System.currentTimeMillis() - parse(workout.getString("DATECOMPLETED")).getTime();
        return age < days * 24L * 3600 * 1000;
    }

    private static boolean overlaps(JSONObject a, JSONObject b) throws Exception {
        return parse(a.getString("STARTDATETIME")).before(parse(b.getString("DATECOMPLETED")))
                && parse(b.getString("STARTDATETIME")).before(parse(a.getString("DATECOMPLETED")));
    }
}
