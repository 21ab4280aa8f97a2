/* Part of the studio backend stand-in (see StudioServer): the profile paths. */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Locale;

final class ProfileRoutes {

    static final String UPDATED = "Profile has been successfully updated.";

    private ProfileRoutes() {
    }

    static void register(StudioServer s) {
        // the edited profile: every field the app sends replaces the member's, the address list too
        s.on("POST", "([^/]+)/profile/([^/]+)/update", c -> {
            JSONObject member = c.own();
            JSONObject body = c.json();
            String email = body.optString("EMAIL");
            JSONObject other = s.findMember("EMAIL", email);
            if (other != null && other != member) {
                return new JSONObject().put("message", "The email address " + email + " is already in use.");
            }
            for (String key : StudioServer.iterable(body.keys())) {
                if (!key.equals("PROFILEID") && !key.equals("PASSWORD") && !key.equals("sendEmail")) {
                    member.put(key, key.equals("BIRTHDATE") ? birthDate(body.getString(key)) : body.get(key));
                }
            }
            if (c.param("DEVICEID") != null) {
                member.put("DEVICEID", c.param("DEVICEID")).put("DEVICETYPE", c.param("DEVICETYPE"));
            }
            return new JSONObject().put("message", UPDATED).put("profile", Routes.profile(member));
        });

        s.on("POST", "([^/]+)/profile/([^/]+)/changepassword", c -> {
            JSONObject member = c.own();
            JSONObject body = c.json();
            if (!member.optString("PASSWORD").equals(body.optString("OLDPASSWORD"))) {
                return new JSONObject().put("message", "The current password is incorrect.");
            }
            member.put("PASSWORD", body.optString("NEWPASSWORD"));
            return new JSONObject().put("message", "Your password has been changed.").put("profile", Routes.profile(member));
        });

        // the profile photo, sent as base64; the stand-in keeps it and names it by a URL
        s.on("POST", "([^/]+)/profile/([^/]+)/updateimage", c -> {
            JSONObject member = c.own();
            String image = c.json().optString("base64string").replaceAll("\\s", "");
            try {
                if (Base64.getDecoder().decode(image).length == 0) {
                    throw new IllegalArgumentException();
                }
            } catch (IllegalArgumentException e) {
                throw new StudioServer.Refusal(400, "No image");
            }
            String url = s.keepImage("profile/" + member.getString("PROFILEID") + "-" + (s.images().length() + 1) + ".png", image);
            member.put("IMAGE", url);
            return new JSONObject().put("message", "Profile image has been updated.").put("url", url);
        });

        // the member's workout photos (the "photos" array: PROFILEID, APPOINTMENTID, APPOINTMENTIMAGEID, URL)
        s.on("GET", "([^/]+)/profile/([^/]+)/photos", c -> {
            JSONObject member = c.own();
            JSONArray photos = new JSONArray();
            for (JSONObject photo : StudioServer.list(s.array("photos"))) {
                if (photo.optString("PROFILEID").equals(member.optString("PROFILEID"))) {
                    photos.put(new JSONObject().put("APPOINTMENTID", photo.optInt("APPOINTMENTID"))
                            .put("APPOINTMENTIMAGEID", photo.optInt("APPOINTMENTIMAGEID")).put("URL", photo.optString("URL")));
                }
            }
            return photos;
        });

        // a gallery photo: one binary file part of a multipart/form-data body, sent without a token (the member is
        // the one the path names); answered with the photo's URL as plain text
        s.on("POST", "([^/]+)/profile/([^/]+)/photo", c -> {
            JSONObject member = s.findMember("PROFILEID", c.group(2));
            if (member == null || !member.optString("APPID").equals(c.group(1))) {
                throw new StudioServer.Refusal(404, "");
            }
            // one char per byte: the file lies between the part's headers and the boundary (the body's first line)
            String body = new String(c.raw, StandardCharsets.ISO_8859_1);
            int start = body.indexOf("\r\n\r\n") + 4;
            byte[] photo = body.substring(start, body.indexOf("\r\n" + body.substring(0, body.indexOf("\r\n")), start))
                    .getBytes(StandardCharsets.ISO_8859_1);
            JSONArray photos = s.array("photos");
            int id = 0;
            for (JSONObject other : StudioServer.list(photos)) {
                id = Math.max(id, other.optInt("APPOINTMENTIMAGEID"));
            }
            String url = s.keepImage("gallery/" + member.getString("PROFILEID") + "-" + (id + 1) + ".jpg",
                    Base64.getEncoder().encodeToString(photo));
            photos.put(new JSONObject().put("PROFILEID", member.getString("PROFILEID")).put("APPOINTMENTID", 0)
                    .put("APPOINTMENTIMAGEID", id + 1).put("URL", url));
            return url;
        });

        // the bytes of an image the stand-in keeps (a seeded photo has none)
        s.on("GET", StudioServer.IMAGES + ".+", c -> {
            String image = s.images().optString("https://" + StudioServer.HOST + c.group(0), null);
            if (image == null) {
                throw new StudioServer.Refusal(404, "");
            }
            return Base64.getMimeDecoder().decode(image);
        });

        s.on("POST", "([^/]+)/profile/([^/]+)/gdpr", c -> {
            c.own().put("GDPR", true);
            return true;
        });

        // deleting the account forgets the member and their photos
        s.on("DELETE", "([^/]+)/profile/([^/]+)", c -> {
            JSONObject member = c.own();
            remove(s.array("members"), "PROFILEID", member.getString("PROFILEID"));
            remove(s.array("photos"), "PROFILEID", member.getString("PROFILEID"));
            return true;
        });
    }

    /** A birth date as the app sends it (MM/dd/yy, MM/dd/yyyy or the stand-in's own form), in the stand-in's own form. */
    private static String birthDate(String value) throws ParseException {
        SimpleDateFormat own = new SimpleDateFormat(WorkoutRoutes.DATE, Locale.US);
        // "yy" takes a four-digit year as it is
        return value.isEmpty() ? value
                : own.format(value.contains("/") ? new SimpleDateFormat("MM/dd/yy", Locale.US).parse(value) : own.parse(value));
    }

    private static void remove(JSONArray array, String key, String value) {
        for (int i = array.length() - 1; i >= 0; i--) {
            if (value.equals(array.optJSONObject(i).optString(key))) {
                array.remove(i);
            }
        }
    }
}
