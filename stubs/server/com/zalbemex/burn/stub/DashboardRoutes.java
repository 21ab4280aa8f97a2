/*
 * Part of the studio backend stand-in (see StudioServer): the home, check-in and schedule paths.
 * The weekly "timetable" (slots of "activities" taught by "instructors" at a location) becomes dated classes relative
 * to today: a class's APPOINTMENTID is its slot's CLASSID * 100000 + the day's epoch day. "bookings" holds the members'
 * spots and waitlist places ({PROFILEID, CLASSID, DATE, SPOTNUMBER, WAITLIST}, in booking order).
 * Booking rules: a spot while the class has one, else its waitlist when it has one; only from today on and within the
 * location's LOCATIONBOOKINGWINDOW days; a spot costs one of the member's CREDITS, given back unless the cancellation is
 * within the studio's LATECANCELLATIONHOURS.
 */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class DashboardRoutes {

    private static final int DAY_BITS = 100000;
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private DashboardRoutes() {
    }

    static void register(StudioServer s) {
        String profile = "([^/]+)/profile/([^/]+)";

        s.on("GET", profile + "/pastdue", c -> new JSONObject().put("pastDue", c.self().optBoolean("PASTDUE")));

        s.on("GET", profile + "/barcode", c -> new JSONObject().put("Success", true).put("Data", c.self().optString("BARCODEID")));

        s.on("GET", profile + "/nextworkout", c -> {
            List<JSONObject> coming = appointments(s, c.self());
            return coming.isEmpty() ? "" : nextWorkout(coming.get(0));
        });

        s.on("GET", profile + "/homescreen", c -> new JSONObject().put("leaderboardposition", leaderboardPosition(s, c.self())));

        s.on("GET", profile + "/appointments", c -> new JSONArray(appointments(s, c.self())));

        s.on("GET", profile + "/creditsremaining", c -> c.self().optInt("CREDITS"));

        s.on("GET", profile + "/favorites", c -> visits(s, c.self()));

        s.on("POST", profile + "/appointment/(\\d+)", c -> book(s, c.self(), Integer.parseInt(c.group(3))));

        s.on("POST", profile + "/appointment/(\\d+)/cancel", c -> cancel(s, c.self(), Integer.parseInt(c.group(3))));

        s.on("POST", profile + "/appointment/(\\d+)/checkin", c -> {
            JSONObject member = c.self();
            int id = Integer.parseInt(c.group(3));
            JSONObject booking = booking(s, member, id);
            if (booking == null || booking.optBoolean("WAITLIST")) {
                throw new StudioServer.Refusal(404, "");
            }
            booking.put("CHECKEDIN", true);
            return new JSONObject().put("message", "You are checked in to " + session(s, id, member).getString("NAME") + ".");
        });

        s.on("POST", profile + "/workout/(\\d+)", c -> {
            JSONObject member = c.self();
            int activity = slot(s, Integer.parseInt(c.group(3))).getInt("ACTIVITYID");
            JSONArray favourites = member.optJSONArray("FAVORITECLASSES");
            if (favourites == null) {
                favourites = new JSONArray();
                member.put("FAVORITECLASSES", favourites);
            }
            for (int i = favourites.length() - 1; i >= 0; i--) {
                if (favourites.optInt(i) == activity) {
                    favourites.remove(i);
                }
            }
            boolean favourite = Boolean.parseBoolean(c.param("isfavorite"));
            if (favourite) {
                favourites.put(activity);
            }
            return new JSONObject().put("message", favourite ? "Added to your favorites" : "Removed from your favorites");
        });

        s.on("GET", "([^/]+)/schedule", c -> {
            JSONObject member = c.member();
            s.studio(c.group(1));
            LocalDate from = LocalDate.parse(c.param("startdate"));
            LocalDate to = LocalDate.parse(c.param("enddate"));
            JSONArray favourites = member.optJSONArray("FAVORITECLASSES");
            JSONArray list = new JSONArray();
            for (LocalDate day = from; !day.isAfter(to) && !day.isAfter(from.plusDays(31)); day = day.plusDays(1)) {
                for (JSONObject slot : slots(s, c.param("facilityLocationID"), day.getDayOfWeek())) {
                    boolean wanted = c.param("activityID") != null ? slot.optString("ACTIVITYID").equals(c.param("activityID"))
                            : c.param("instructorID") != null ? slot.optString("INSTRUCTORID").equals(c.param("instructorID"))
                            : !"true".equals(c.param("favorites")) || contains(favourites, slot.optInt("ACTIVITYID"));
                    if (wanted) {
                        list.put(session(s, appointmentId(slot, day), member));
                    }
                }
            }
            return list;
        });

        s.on("GET", "([^/]+)/schedule/classes", c -> {
            s.studio(c.group(1));
            JSONArray list = new JSONArray();
            for (JSONObject activity : StudioServer.list(s.array("activities"))) {
                if (taught(s, c.param("facilityLocationID"), "ACTIVITYID", activity.getInt("ACTIVITYID"))) {
                    list.put(new JSONObject(activity.toString()));
                }
            }
            return list;
        });

        s.on("GET", "([^/]+)/schedule/instructors", c -> {
            s.studio(c.group(1));
            JSONArray list = new JSONArray();
            for (JSONObject instructor : StudioServer.list(s.array("instructors"))) {
                if (taught(s, c.param("facilityLocationID"), "INSTRUCTORID", instructor.getInt("INSTRUCTORID"))) {
                    list.put(new JSONObject(instructor.toString()));
                }
            }
            return list;
        });
    }

    // region timetable

    private static int appointmentId(JSONObject slot, LocalDate day) throws Exception {
        return slot.getInt("CLASSID") * DAY_BITS + (int) day.toEpochDay();
    }

    private static LocalDate day(int appointmentId) {
        return LocalDate.ofEpochDay(appointmentId % DAY_BITS);
    }

    /** The timetable slot of a dated class; 404 for an unknown one or a day the slot does not run. */
    private static JSONObject slot(StudioServer s, int appointmentId) throws Exception {
        for (JSONObject slot : StudioServer.list(s.array("timetable"))) {
            if (slot.getInt("CLASSID") == appointmentId / DAY_BITS && runsOn(slot, day(appointmentId).getDayOfWeek())) {
                return slot;
            }
        }
        throw new StudioServer.Refusal(404, "");
    }

    private static boolean runsOn(JSONObject slot, DayOfWeek day) {
        return contains(slot.optJSONArray("DAYS"), day.getValue());
    }

    private static List<JSONObject> slots(StudioServer s, String locationId, DayOfWeek day) throws Exception {
        List<JSONObject> slots = new ArrayList<>();
        for (JSONObject slot : StudioServer.list(s.array("timetable"))) {
            if (slot.optString("FACILITYLOCATIONID").equals(locationId) && runsOn(slot, day)) {
                slots.add(slot);
            }
        }
        slots.sort(Comparator.comparing(slot -> slot.optString("TIME")));
        return slots;
    }

    private static boolean taught(StudioServer s, String locationId, String key, int id) throws Exception {
        for (JSONObject slot : StudioServer.list(s.array("timetable"))) {
            if (slot.optString("FACILITYLOCATIONID").equals(locationId) && slot.optInt(key) == id) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject find(StudioServer s, String key, String field, int id) throws Exception {
        for (JSONObject item : StudioServer.list(s.array(key))) {
            if (item.optInt(field) == id) {
                return item;
            }
        }
        return new JSONObject();
    }

    private static boolean contains(JSONArray array, int value) {
        for (int i = 0; array != null && i < array.length(); i++) {
            if (array.optInt(i) == value) {
                return true;
            }
        }
        return false;
    }

    private static LocalDateTime start(JSONObject slot, int appointmentId) {
        return day(appointmentId).atTime(LocalTime.parse(slot.optString("TIME")));
    }

    /** The location (of the studio configurations) a slot is taught at. */
    private static JSONObject location(StudioServer s, JSONObject slot) throws Exception {
        JSONObject studios = s.data.getJSONObject("studios");
        for (String appId : StudioServer.iterable(studios.keys())) {
            for (JSONObject location : StudioServer.list(studios.getJSONObject(appId).optJSONArray("LOCATIONS"))) {
                if (location.optString("FACILITYLOCATIONID").equals(slot.optString("FACILITYLOCATIONID"))) {
                    return new JSONObject(location.toString()).put("APPID", appId);
                }
            }
        }
        return new JSONObject();
    }

    // endregion

    // region bookings

    private static List<JSONObject> bookings(StudioServer s, int appointmentId) throws Exception {
        List<JSONObject> bookings = new ArrayList<>();
        for (JSONObject booking : StudioServer.list(s.array("bookings"))) {
            if (id(booking) == appointmentId) {
                bookings.add(booking);
            }
        }
        return bookings;
    }

    private static JSONObject booking(StudioServer s, JSONObject member, int appointmentId) throws Exception {
        for (JSONObject booking : bookings(s, appointmentId)) {
            if (booking.optString("PROFILEID").equals(member.optString("PROFILEID"))) {
                return booking;
            }
        }
        return null;
    }

    /** A dated class as the schedule parsers read it (ScheduleDateModel), seen by a member. */
    private static JSONObject session(StudioServer s, int appointmentId, JSONObject member) throws Exception {
        JSONObject slot = slot(s, appointmentId);
        JSONObject activity = find(s, "activities", "ACTIVITYID", slot.optInt("ACTIVITYID"));
        JSONObject instructor = find(s, "instructors", "INSTRUCTORID", slot.optInt("INSTRUCTORID"));
        LocalDateTime start = start(slot, appointmentId);
        List<JSONObject> bookings = bookings(s, appointmentId);
        JSONObject mine = booking(s, member, appointmentId);
        int booked = 0;
        for (JSONObject booking : bookings) {
            booked += booking.optBoolean("WAITLIST") ? 0 : 1;
        }
        int window = Integer.parseInt(location(s, slot).optString("LOCATIONBOOKINGWINDOW", "7"));
        String status = start.isBefore(LocalDateTime.now()) ? "after-window"
                : !start.toLocalDate().isBefore(LocalDate.now().plusDays(window)) ? "before-window"
                : mine != null ? (mine.optBoolean("WAITLIST") ? "hidden" : "modify")
                : booked < slot.optInt("CAPACITY") ? "bookable"
                : slot.optBoolean("WAITLIST") ? "waitlist" : "full";
        int position = 0;
        for (int i = 0; mine != null && mine.optBoolean("WAITLIST") && i <= bookings.indexOf(mine); i++) {
            position += bookings.get(i).optBoolean("WAITLIST") ? 1 : 0;
        }
        return new JSONObject()
                .put("APPOINTMENTID", appointmentId)
                .put("FACILITYLOCATIONID", slot.optInt("FACILITYLOCATIONID"))
                .put("ACTIVITYID", slot.optInt("ACTIVITYID"))
                .put("INSTRUCTORID", slot.optInt("INSTRUCTORID"))
                .put("NAME", activity.optString("APPNAME"))
                .put("DESCRIPTION", activity.optString("DESCRIPTION"))
                .put("APPICON", activity.optString("APPICON"))
                .put("STARTDATETIME", start.format(STAMP))
                .put("ENDDATETIME", start.plusMinutes(slot.optInt("MINUTES")).format(STAMP))
                .put("INSTRUCTORFIRSTNAME", instructor.optString("FIRSTNAME"))
                .put("INSTRUCTORLASTNAME", instructor.optString("LASTNAME"))
                .put("MAXCAPACITY", slot.optInt("CAPACITY"))
                .put("TOTALBOOKED", booked)
                .put("BOOKINGSTATUS", status)
                .put("ISFAVORITE", contains(member.optJSONArray("FAVORITECLASSES"), slot.optInt("ACTIVITYID")))
                .put("SPOTNUMBER", mine == null || mine.optBoolean("WAITLIST") ? "0" : mine.optString("SPOTNUMBER"))
                .put("WAITLIST", mine != null && mine.optBoolean("WAITLIST"))
                .put("WAITLISTPOSITION", position);
    }

    /** The member's classes (spots and waitlist places) that have not started, soonest first. */
    private static List<JSONObject> appointments(StudioServer s, JSONObject member) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject booking : StudioServer.list(s.array("bookings"))) {
            if (booking.optString("PROFILEID").equals(member.optString("PROFILEID"))) {
                JSONObject session = session(s, id(booking), member);
                if (!LocalDateTime.parse(session.getString("STARTDATETIME")).isBefore(LocalDateTime.now())) {
                    list.add(session);
                }
            }
        }
        list.sort(Comparator.comparing(session -> session.optString("STARTDATETIME")));
        return list;
    }

    private static int id(JSONObject booking) {
        return booking.optInt("CLASSID") * DAY_BITS + (int) LocalDate.parse(booking.optString("DATE")).toEpochDay();
    }

    /** The next class in the shape NextWorkOutParser reads (the spot number as a number). */
    private static JSONObject nextWorkout(JSONObject session) throws Exception {
        JSONObject next = new JSONObject(session.toString());
        next.put("SPOTNUMBER", Integer.parseInt(session.getString("SPOTNUMBER")));
        return next;
    }

    /** Books a spot, or a waitlist place when the class is full and has a waitlist; refuses otherwise. */
    private static JSONObject book(StudioServer s, JSONObject member, int appointmentId) throws Exception {
        JSONObject slot = slot(s, appointmentId);
        String status = session(s, appointmentId, member).getString("BOOKINGSTATUS");
        if (!status.equals("bookable") && !status.equals("waitlist")) {
            throw new StudioServer.Refusal(400, status.equals("full") ? "This class is full."
                    : status.equals("before-window") ? "Booking for this class is not open yet."
                    : status.equals("after-window") ? "This class has already started." : "You are already booked for this class.");
        }
        JSONObject booking = new JSONObject().put("PROFILEID", member.optString("PROFILEID"))
                .put("CLASSID", slot.getInt("CLASSID")).put("DATE", day(appointmentId).toString());
        String spot = "";
        if (status.equals("bookable")) {
            List<String> taken = new ArrayList<>();
            for (JSONObject other : bookings(s, appointmentId)) {
                taken.add(other.optString("SPOTNUMBER"));
            }
            int free = 1;
            while (taken.contains(String.valueOf(free))) {
                free++;
            }
            spot = String.valueOf(free);
            member.put("CREDITS", member.optInt("CREDITS") - 1);
        }
        s.array("bookings").put(booking.put("SPOTNUMBER", spot).put("WAITLIST", spot.isEmpty()));
        return new JSONObject().put("Spot", spot);
    }

    /** Cancels a booking (frees the spot); a spot's credit comes back unless the cancellation is late. */
    private static JSONObject cancel(StudioServer s, JSONObject member, int appointmentId) throws Exception {
        JSONObject booking = booking(s, member, appointmentId);
        JSONObject slot = slot(s, appointmentId);
        LocalDateTime start = start(slot, appointmentId);
        if (booking == null || start.isBefore(LocalDateTime.now())) {
            return new JSONObject().put("Success", false).put("Message", booking == null
                    ? "You are not booked for this class." : "This class has already started.");
        }
        JSONArray all = s.array("bookings");
        for (int i = all.length() - 1; i >= 0; i--) {
            if (all.optJSONObject(i) == booking) {
                all.remove(i);
            }
        }
        int lateHours = s.studio(location(s, slot).optString("APPID")).optInt("LATECANCELLATIONHOURS");
        if (!booking.optBoolean("WAITLIST") && !start.isBefore(LocalDateTime.now().plusHours(lateHours))) {
            member.put("CREDITS", member.optInt("CREDITS") + 1);
        }
        return new JSONObject().put("Success", true).put("Message", "Your class has been cancelled.");
    }

    // endregion

    // region member statistics

    /** The member's place among the studio's members by classes attended this month (LeaderBoardModel). */
    private static JSONObject leaderboardPosition(StudioServer s, JSONObject member) throws Exception {
        Map<String, Integer> points = new HashMap<>();
        for (JSONObject other : StudioServer.list(s.array("members"))) {
            if (other.optString("APPID").equals(member.optString("APPID"))) {
                points.put(other.optString("PROFILEID"), attended(s, other, LocalDate.now().withDayOfMonth(1)).size());
            }
        }
        int mine = points.get(member.optString("PROFILEID"));
        int rank = 1;
        for (int other : points.values()) {
            rank += other > mine ? 1 : 0;
        }
        return ShopRoutes.entry(member, mine, rank, points.size());
    }

    /** The member's booked classes (not waitlist places) that started since {@code since}. */
    private static List<JSONObject> attended(StudioServer s, JSONObject member, LocalDate since) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject booking : StudioServer.list(s.array("bookings"))) {
            if (booking.optString("PROFILEID").equals(member.optString("PROFILEID")) && !booking.optBoolean("WAITLIST")) {
                JSONObject session = session(s, id(booking), member);
                LocalDateTime start = LocalDateTime.parse(session.getString("STARTDATETIME"));
                if (start.isBefore(LocalDateTime.now()) && !start.toLocalDate().isBefore(since)) {
                    list.add(session);
                }
            }
        }
        return list;
    }

    /** Visits this month and year and the member's top days, times, classes and instructors (FavoritesParser). */
    private static JSONObject visits(StudioServer s, JSONObject member) throws Exception {
        List<JSONObject> year = attended(s, member, LocalDate.now().withDayOfYear(1));
        Map<String, Integer> days = new HashMap<>();
        Map<String, Integer> times = new HashMap<>();
        Map<String, Integer> classes = new HashMap<>();
        Map<String, Integer> instructors = new HashMap<>();
        for (JSONObject session : year) {
            LocalDateTime start = LocalDateTime.parse(session.getString("STARTDATETIME"));
            String time = start.toLocalTime().toString();
            days.merge(start.getDayOfWeek().toString(), 1, Integer::sum);
            times.merge(time, 1, Integer::sum);
            classes.merge(session.getString("NAME") + "\t" + time, 1, Integer::sum);
            instructors.merge(String.valueOf(session.getInt("INSTRUCTORID")), 1, Integer::sum);
        }
        JSONArray topDays = new JSONArray();
        for (String day : top(days)) {
            topDays.put(new JSONObject().put("FAVDAYOFWEEK", day).put("CLASSESTAKEN", String.valueOf(days.get(day))));
        }
        JSONArray topTimes = new JSONArray();
        for (String time : top(times)) {
            topTimes.put(new JSONObject().put("FAVCLASSTIME", time).put("CLASSESTAKEN", String.valueOf(times.get(time))));
        }
        JSONArray topClasses = new JSONArray();
        for (String nameAndTime : top(classes)) {
            String[] parts = nameAndTime.split("\t");
            topClasses.put(new JSONObject().put("FAVCLASSNAME", parts[0]).put("FAVCLASSTIME", parts[1])
                    .put("CLASSESTAKEN", String.valueOf(classes.get(nameAndTime))));
        }
        JSONArray topInstructors = new JSONArray();
        for (String id : top(instructors)) {
            JSONObject instructor = find(s, "instructors", "INSTRUCTORID", Integer.parseInt(id));
            topInstructors.put(new JSONObject().put("INSTRUCTORID", id).put("FIRSTNAME", instructor.optString("FIRSTNAME"))
                    .put("LASTNAME", instructor.optString("LASTNAME")).put("IMAGE", instructor.optString("IMAGE"))
                    .put("GENDER", "").put("TOTALCLASSES", String.valueOf(instructors.get(id))));
        }
        int month = 0;
        for (JSONObject session : year) {
            month += session.getString("STARTDATETIME").startsWith(LocalDate.now().toString().substring(0, 7)) ? 1 : 0;
        }
        return new JSONObject().put("TOTALVISITSTHISMONTH", month).put("TOTALVISITSTHISYEAR", year.size())
                .put("TOPTHREEFAVDAYOFWEEK", topDays).put("TOPTHREEFAVTIME", topTimes)
                .put("TOPTHREEFAVNAMEANDTIME", topClasses).put("TOPTHREEFAVEINSTRUCTORS", topInstructors);
    }

    private static List<String> top(Map<String, Integer> counts) {
        List<String> keys = new ArrayList<>(counts.keySet());
        keys.sort(Comparator.comparing((String key) -> -counts.get(key)).thenComparing(key -> key));
        return keys.subList(0, Math.min(3, keys.size()));
    }

    // endregion
}
