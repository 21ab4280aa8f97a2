/* Part of the studio backend stand-in (see StudioServer): the notification, chat, push, settings, feedback and travel-pass paths. */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

final class MessageRoutes {

    /** {app id}/profile/{profile id} */
    private static final String PROFILE = "([^/]+)/profile/([^/]+)";
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private MessageRoutes() {
    }

    static void register(StudioServer s) {
        // the studio's trainers, each with the count of its notes the member has not read
        s.on("GET", PROFILE + "/trainers", c -> {
            JSONObject member = c.self();
            JSONArray trainers = new JSONArray();
            for (JSONObject trainer : StudioServer.list(s.array("trainers"))) {
                if (trainer.optString("APPID").equals(member.optString("APPID"))) {
                    int unread = 0;
                    for (JSONObject note : notes(s, member, trainer.optString("INSTRUCTORID"))) {
                        unread += note.optBoolean("FROMCLIENT") || note.optBoolean("READ") ? 0 : 1;
                    }
                    trainers.put(new JSONObject(trainer.toString()).put("UNREADMESSAGES", unread));
                }
            }
            return trainers;
        });

        // one conversation, newest first; the trainer's notes are read from now on
        s.on("GET", PROFILE + "/trainers/([^/]+)/notes", c -> {
            JSONObject member = c.self();
            trainer(s, member, c.group(3));
            JSONArray answer = new JSONArray();
            for (JSONObject note : notes(s, member, c.group(3))) {
                note.put("READ", true);
                answer.put(new JSONObject().put("NOTE", note.getString("NOTE"))
                        .put("CREATEDATE", note.getString("CREATEDATE")).put("FROMCLIENT", note.optBoolean("FROMCLIENT")));
            }
            return answer;
        });

        s.on("POST", PROFILE + "/trainers/([^/]+)/notes", c -> {
            JSONObject member = c.self();
            trainer(s, member, c.group(3));
            String text = c.json().optString("NOTE").trim();
            if (text.isEmpty()) {
                throw new StudioServer.Refusal(400, "A note needs a text.");
            }
            JSONObject note = new JSONObject().put("NOTE", text).put("CREATEDATE", LocalDateTime.now().format(DATE))
                    .put("FROMCLIENT", true);
            s.array("trainernotes").put(new JSONObject(note.toString()).put("PROFILEID", member.getString("PROFILEID"))
                    .put("INSTRUCTORID", c.group(3)).put("READ", true));
            return note;
        });

        // the member's device: its push token and the push / class reminder switches
        s.on("GET", PROFILE + "/mobiledevice", c -> device(s, c.self()));

        s.on("POST", PROFILE + "/mobiledevice", c -> {
            JSONObject device = device(s, c.self());
            JSONObject body = c.json();
            for (String key : new String[]{"MOBILEDEVICEID", "MOBILEDEVICETYPE", "OPTOUT", "RECEIVEAUTONOTIFICATIONS"}) {
                if (body.has(key)) {
                    device.put(key, body.get(key));
                }
            }
            return device;
        });

        s.on("POST", "([^/]+)/profile/feedback", c -> {
            JSONObject member = c.member();
            JSONObject feedback = c.json();
            if (feedback.optString("COMMENT").trim().isEmpty()) {
                throw new StudioServer.Refusal(400, "Feedback needs a comment.");
            }
            feedback.put("FEEDBACKID", String.valueOf(s.array("feedback").length() + 1))
                    .put("PROFILEID", member.getString("PROFILEID")).put("CREATEDATE", LocalDateTime.now().format(DATE));
            s.array("feedback").put(feedback);
            return feedback;
        });

        // the member's travel pass: visits allowed, visits left (TRAVELPASSLIMIT less the recorded visits), next code
        s.on("GET", PROFILE + "/travelpass", c -> {
            JSONObject member = c.self();
            if (!s.studio(c.group(1)).optBoolean("TRAVELPASS")) {
                throw new StudioServer.Refusal(403, "");
            }
            int used = 0;
            for (JSONObject visit : StudioServer.list(s.array("travelpassvisits"))) {
                used += visit.optString("PROFILEID").equals(member.getString("PROFILEID")) ? 1 : 0;
            }
            int remaining = Math.max(0, member.optInt("TRAVELPASSLIMIT") - used);
            return new JSONObject().put("PASSLIMIT", member.optInt("TRAVELPASSLIMIT")).put("REMAINING", remaining)
                    .put("CODE", remaining > 0 ? "tp" + member.getString("PROFILEID") + "-" + (used + 1) : "");
        });
    }

    private static JSONObject trainer(StudioServer s, JSONObject member, String id) throws Exception {
        for (JSONObject trainer : StudioServer.list(s.array("trainers"))) {
            if (trainer.optString("INSTRUCTORID").equals(id) && trainer.optString("APPID").equals(member.optString("APPID"))) {
                return trainer;
            }
        }
        throw new StudioServer.Refusal(404, "");
    }

    /** The notes between a member and a trainer, newest first; seeded notes are dated MINUTESAGO before now. */
    private static List<JSONObject> notes(StudioServer s, JSONObject member, String trainerId) throws Exception {
        List<JSONObject> notes = new ArrayList<>();
        for (JSONObject note : StudioServer.list(s.array("trainernotes"))) {
            if (note.optString("PROFILEID").equals(member.getString("PROFILEID")) && note.optString("INSTRUCTORID").equals(trainerId)) {
                if (!note.has("CREATEDATE")) {
                    note.put("CREATEDATE", LocalDateTime.now().minusMinutes(note.optLong("MINUTESAGO")).format(DATE));
                }
                notes.add(note);
            }
        }
        notes.sort((a, b) -> b.optString("CREATEDATE").compareTo(a.optString("CREATEDATE")));
        return notes;
    }

    /** The member's device record, made with the switches' defaults (push on, reminders on) on first use. */
    private static JSONObject device(StudioServer s, JSONObject member) throws Exception {
        for (JSONObject device : StudioServer.list(s.array("mobiledevices"))) {
            if (device.optString("PROFILEID").equals(member.getString("PROFILEID"))) {
                return device;
            }
        }
        JSONObject device = new JSONObject().put("PROFILEMOBILEDEVICEID", String.valueOf(9000 + s.array("mobiledevices").length()))
                .put("PROFILEID", member.getString("PROFILEID")).put("MOBILEDEVICEID", "").put("MOBILEDEVICETYPE", "android")
                .put("OPTOUT", false).put("RECEIVEAUTONOTIFICATIONS", true);
        s.array("mobiledevices").put(device);
        return device;
    }
}
