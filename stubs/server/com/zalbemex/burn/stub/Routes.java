/* Part of the studio backend stand-in (see StudioServer): the start-up paths (configuration, profile, token renewal, log-in). */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;

final class Routes {

    private Routes() {
    }

    static void register(StudioServer s) {
        s.on("GET", "([^/]+)/configuration", c -> s.studio(c.group(1)));

        s.on("GET", "profile/requestrefreshtoken", c -> s.renewToken(c.param("refreshToken")));

        s.on("GET", "([^/]+)/profile/([^/]+)", c -> new JSONArray().put(profile(c.own())));

        s.on("POST", "([^/]+)/login/([^/]*)", c -> {
            JSONObject body = c.json();
            String name = body.optString("USERNAME");
            JSONObject member = s.findMember("USERNAME", name);
            if (member == null) {
                member = s.findMember("EMAIL", name);
            }
            if (member == null || !member.optString("APPID").equals(c.group(1))
                    || !member.optString("PASSWORD").equals(body.optString("PASSWORD"))) {
                throw new StudioServer.Refusal(400, "The user name or password is incorrect.");
            }
            return s.issueToken(member.getString("PROFILEID"))
                    .put("BARCODEID", member.optString("BARCODEID"))
                    .put("profile", profile(member)).put("message", "Welcome back, " + member.optString("FIRSTNAME"));
        });
    }

    /** A member as the profile parsers read it: everything but the credentials. */
    static JSONObject profile(JSONObject member) throws Exception {
        JSONObject profile = new JSONObject(member.toString());
        profile.remove("PASSWORD");
        profile.remove("USERNAME");
        if (!profile.has("ProfileAddresses")) {
            profile.put("ProfileAddresses", new JSONArray());
        }
        return profile;
    }
}
