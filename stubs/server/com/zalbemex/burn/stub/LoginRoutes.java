/* Part of the studio backend stand-in (see StudioServer): the region, location, forgotten password, user-name and e-mail check paths. */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;

final class LoginRoutes {

    private LoginRoutes() {
    }

    static void register(StudioServer s) {
        // the studios of a group (data "groups"): each one's facility (the region) and the head of its configuration
        s.on("GET", "group/([^/]+)/locations", c -> {
            JSONArray group = s.data.optJSONObject("groups") == null ? null : s.data.getJSONObject("groups").optJSONArray(c.group(1));
            if (group == null) {
                throw new StudioServer.Refusal(404, "");
            }
            JSONArray answer = new JSONArray();
            for (JSONObject facility : StudioServer.list(group)) {
                JSONObject studio = s.studio(facility.getString("APPID"));
                JSONObject head = new JSONObject();
                for (String key : new String[]{"FACILITYID", "APPID", "LOGO", "THEMECOLOR", "LEADERBOARDUNIT", "WEEKLYGOALMINIMUM",
                        "FLURRYANDROIDKEY", "SHOWPROFILEBARCODE", "SHOWSTARTWORKOUT"}) {
                    head.put(key, studio.opt(key));
                }
                answer.put(new JSONObject().put("facility", facility).put("appConfiguration", head));
            }
            return answer;
        });

        // every location of every studio, with the app id it belongs to
        s.on("GET", "enterprise/locations", c -> {
            JSONArray answer = new JSONArray();
            JSONObject studios = s.data.getJSONObject("studios");
            for (String appId : StudioServer.iterable(studios.keys())) {
                for (JSONObject location : StudioServer.list(studios.getJSONObject(appId).optJSONArray("LOCATIONS"))) {
                    answer.put(new JSONObject().put("APPID", appId).put("FacilityLocation", location));
                }
            }
            return answer;
        });

        s.on("POST", "([^/]+)/profile/recoverpassword", c -> {
            JSONObject body = c.json();
            JSONObject member = member(s, c.group(1), body.optString("email"));
            String userName = body.optString("username");
            if (member == null || !userName.isEmpty() && !userName.equalsIgnoreCase(member.optString("USERNAME"))) {
                throw new StudioServer.Refusal(404, "");
            }
            return new JSONObject().put("message", "We have sent a link to reset your password to " + member.getString("EMAIL") + ".");
        });

        // answered in plain text, as the app reads it
        s.on("POST", "([^/]+)/profile/ForgotUsername", c -> {
            JSONObject member = member(s, c.group(1), c.param("Email"));
            String barcode = c.param("Barcode");
            if (member == null || member.optString("USERNAME").isEmpty()
                    || barcode != null && !barcode.isEmpty() && !barcode.equals(member.optString("BARCODEID"))) {
                throw new StudioServer.Refusal(404, "");
            }
            return "Your username is " + member.getString("USERNAME") + ".";
        });

        // 1: a member of the studio's system without an app login; 2: one with a login; 3: not a member
        s.on("POST", "([^/]+)/is-email-in-integrator", c -> {
            JSONObject member = member(s, c.group(1), c.param("Email"));
            return member == null ? 3 : member.optString("PASSWORD").isEmpty() ? 1 : 2;
        });
    }

    /** The member of a studio with this e-mail address, or null. */
    static JSONObject member(StudioServer s, String appId, String email) throws Exception {
        for (JSONObject member : StudioServer.list(s.array("members"))) {
            if (appId.equals(member.optString("APPID")) && member.optString("EMAIL").equalsIgnoreCase(email)) {
                return member;
            }
        }
        return null;
    }
}
