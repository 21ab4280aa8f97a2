/* Part of the studio backend stand-in (see StudioServer): the registration paths. */
package com.zalbemex.burn.stub;

import org.json.JSONArray;
import org.json.JSONObject;


final class RegistrationRoutes {

    static final String REGISTERED = "You have successfully registered.";
    /** What OathRegistrationActivity looks for in a successful ABC or MotionSoft answer. */
    static final String LOGIN_CREATED = "You have registered! Please log in with your new user name.";

    private RegistrationRoutes() {
    }

    static void register(StudioServer s) {
        // a new member: RegistrationParser reads {message, profile}; a refusal is a message it shows
        s.on("POST", "([^/]+)/profile/new", c -> {
            s.studio(c.group(1));
            JSONObject body = c.json();
            String email = body.optString("EMAIL");
            String userName = body.optString("USERNAME").isEmpty() ? email : body.optString("USERNAME");
            if (email.isEmpty() || body.optString("PASSWORD").isEmpty()) {
                return new JSONObject().put("message", "An e-mail address and a password are needed.");
            }
            if (s.findMember("EMAIL", email) != null || s.findMember("USERNAME", userName) != null) {
                return new JSONObject().put("message", "An account with this e-mail address or user name already exists.");
            }
            String profileId = nextProfileId(s);
            JSONObject member = new JSONObject(body.toString())
                    .put("PROFILEID", profileId).put("APPID", c.group(1)).put("USERNAME", userName)
                    .put("BARCODEID", "7" + profileId + "00").put("IMAGE", "").put("ACTIVE", true)
                    .put("DEVICEID", c.param("DEVICEID") != null ? c.param("DEVICEID") : body.optString("DEVICEID"))
                    .put("DEVICETYPE", c.param("DEVICETYPE") != null ? c.param("DEVICETYPE") : "");
            JSONArray addresses = member.optJSONArray("ProfileAddresses");
            for (int i = 0; addresses != null && i < addresses.length(); i++) {
                addresses.getJSONObject(i).put("PROFILEADDRESSID", profileId + (i + 1));
            }
            s.array("members").put(member);
            return new JSONObject().put("message", REGISTERED)
                    .put("profile", Routes.profile(member).put("message", "Welcome, " + member.optString("FIRSTNAME")));
        });

        // an ABC Financial member (found by agreement number and barcode) gets a login; raw text answer
        s.on("POST", "([^/]+)/CreateAccountABC", c -> {
            JSONObject body = c.json();
            JSONObject member = clubMember(s, c.group(1), body.optString("barcode"));
            if (member == null || !member.optString("AGREEMENTNUMBER").equalsIgnoreCase(body.optString("agreementNumber"))) {
                return "We could not find a membership with that agreement number and barcode.";
            }
            return createLogin(s, member, body.optString("username"), body.optString("password"),
                    body.optString("confirmpassword"));
        });

        // a club member's agreement number (ABC) and barcode, found by e-mail address; ForgotUserNameParser reads {message}
        s.on("POST", "([^/]+)/RetrieveAccountABC", c -> {
            JSONObject member = LoginRoutes.member(s, c.group(1), c.param("Email"));
            if (member == null) {
                return new JSONObject().put("message", "We could not find a membership with that e-mail address.");
            }
            String agreement = member.optString("AGREEMENTNUMBER");
            return new JSONObject().put("message", (agreement.isEmpty() ? "Your" : "Your agreement number is " + agreement
                    + " and your") + " barcode is " + member.optString("BARCODEID") + ".");
        });

        // a MotionSoft member (found by barcode) gets a login, the passwords in the body; MosoAccountParser reads {message, profile}
        s.on("POST", "([^/]+)/profile/motionsoftregister", c -> {
            JSONObject member = clubMember(s, c.group(1), c.param("barcode"));
            if (member == null) {
                return new JSONObject().put("message", "We could not find a membership with that barcode.").put("profile", "");
            }
            String message = createLogin(s, member, c.param("username"), c.json().optString("password"),
                    c.json().optString("confirmpassword"));
            return new JSONObject().put("message", message)
                    .put("profile", message.equals(LOGIN_CREATED) ? Routes.profile(member) : "");
        });
    }

    /** A member of the studio's scheduling system, by barcode. */
    private static JSONObject clubMember(StudioServer s, String appId, String barcode) throws Exception {
        JSONObject member = s.findMember("BARCODEID", barcode);
        return member != null && member.optString("APPID").equals(appId) ? member : null;
    }

    /** Gives a club member without a login the user name and password, or says why not. */
    private static String createLogin(StudioServer s, JSONObject member, String userName, String password, String confirm)
            throws Exception {
        if (member.has("USERNAME")) {
            return "This membership already has a login. Please log in.";
        }
        if (userName == null || userName.isEmpty() || password == null || password.isEmpty()) {
            return "A user name and a password are needed.";
        }
        if (!password.equals(confirm)) {
            return "The passwords do not match.";
        }
        if (s.findMember("USERNAME", userName) != null) {
            return "The user name " + userName + " is taken.";
        }
        member.put("USERNAME", userName).put("PASSWORD", password);
        return LOGIN_CREATED;
    }

    private static String nextProfileId(StudioServer s) throws Exception {
        int max = 0;
        for (JSONObject member : StudioServer.list(s.array("members"))) {
            max = Math.max(max, member.optInt("PROFILEID"));
        }
        return String.valueOf(max + 1);
    }
}
