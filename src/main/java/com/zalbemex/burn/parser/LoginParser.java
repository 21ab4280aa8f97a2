/*
 * Parses a login or registration JSON object into a LoginModel and spreads parts of it into shared
 * state. When no token is held yet, a token from the response goes into the AuthManager singleton.
 * Profile fields are copied onto the model and selected ones are mirrored into shared preferences.
 * Status is true only when the object parses and contains a "profile" key; null or empty data, a
 * missing profile or any thrown exception all leave it false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.AccessToken;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginParser implements Parser<Model> {

    @Override
    public Model parseResponse(String data, Context context) {
        LoginModel response = new LoginModel();
        try {
            // Null or empty data skips parsing entirely and returns status false.
            if (!Utility.isValueNullOrEmpty(data)) {
                JSONObject jObject = new JSONObject(data);
                // Provisional: it is overwritten with false in the else branch when no "profile"
                // key is present.
                response.setStatus(true);
                // Validate If the Token Information is available
                boolean hasToken = (jObject.has("AccessToken") && jObject.has("RefreshToken") && jObject.has("ExpiresIn"));
                // A token is taken from the response only if all three keys exist and AuthManager
                // holds none, so an existing token is never replaced here.
                if (hasToken && AuthManager.getInstance().getUserToken() == null) {
                    AccessToken accessToken = new AccessToken();
                    // The fields are filled before setUserToken, so if getString or getLong throws
                    // on a wrong type, AuthManager is left unchanged and the outer catch sets
                    // status false.
                    accessToken.setAccessToken(jObject.getString("AccessToken"));
                    accessToken.setRefreshToken(jObject.getString("RefreshToken"));
                    accessToken.setExpiresIn(jObject.getLong("ExpiresIn"));
                    AuthManager.getInstance().setUserToken(accessToken);
                    response.setToken(accessToken);
                }
                // True when this response carried a full token set or a token was already held,
                // e.g. a response without keys after an earlier login still yields true.
                AuthManager.getInstance().setTokenManaged(hasToken || AuthManager.getInstance().getUserToken() != null);

                // This top-level barcode can be overwritten later by a BARCODEID inside the
                // profile, both on the model and in preferences.
                if (jObject.has("BARCODEID")) {
                    response.setBarcodeid(jObject.optString("BARCODEID"));
                    Utility.setSharedPrefStringData(context, Constants.BARCODEID, jObject.optString("BARCODEID"));
                }
                if (jObject.has("profile")) {
                    JSONObject profileObject = jObject.optJSONObject("profile");
                    // This profile-level message is later replaced by the top-level message when
                    // ProfileAddresses is present.
                    response.setMessage(profileObject.optString("message"));
                    response.setProfileid(profileObject.optString("PROFILEID"));
                    // Preference keys written here, such as PROFILE_ID and the name and email
                    // keys, receive "" when the profile lacks the field, because optString returns
                    // an empty string for missing keys.
                    Utility.setSharedPrefStringData(context, "PROFILE_ID", profileObject.optString("PROFILEID"));
                    response.setFirstname(profileObject.optString("FIRSTNAME"));
                    response.setLastname(profileObject.optString("LASTNAME"));
                    Utility.setSharedPrefStringData(context, "PROFILE_FIRST_NAME", profileObject.optString("FIRSTNAME"));
                    Utility.setSharedPrefStringData(context, "PROFILE_LAST_NAME", profileObject.optString("LASTNAME"));
                    response.setGender(profileObject.optString("GENDER"));
                    response.setEmail(profileObject.optString("EMAIL"));
                    Utility.setSharedPrefStringData(context, "PROFILE_EMAIL", profileObject.optString("EMAIL"));
                    response.setBirthdate(profileObject.optString("BIRTHDATE"));
                    response.setOptin(profileObject.optBoolean("OPTIN"));
                    response.setScreenoptin(profileObject.optBoolean("SCREENOPTIN"));
                    response.setEmergencyname(profileObject.optString("EMERGENCYNAME"));
                    response.setEmergencyemail(profileObject.optString("EMERGENCYEMAIL"));
                    response.setEmergencyphone(profileObject.optString("EMERGENCYPHONE"));
                    response.setEmergencyrelationship(profileObject.optString("EMERGENCYRELATIONSHIP"));
                    response.setHeightfeet(profileObject.optInt("HEIGHTFEET"));
                    response.setHeightinches(profileObject.optInt("HEIGHTINCHES"));
                    response.setWeight(profileObject.optInt("WEIGHT"));
                    response.setNickname(profileObject.optString("NICKNAME"));
                    response.setShoesize(profileObject.optString("SHOESIZE"));
                    response.setExternalid(profileObject.optString("EXTERNALID"));
                    response.setActive(profileObject.optBoolean("ACTIVE"));
                    response.setShoerental(profileObject.optBoolean("SHOERENTAL"));
                    response.setHomephone(profileObject.optString("HOMEPHONE"));
                    response.setWorkphone(profileObject.optString("WORKPHONE"));
                    response.setMobilephone(profileObject.optString("MOBILEPHONE"));
                    response.setNotes(profileObject.optString("NOTES"));
                    response.setHrzone0start(profileObject.optInt("HRZONE0START"));
                    response.setHrzone1start(profileObject.optInt("HRZONE1START"));
                    response.setHrzone2start(profileObject.optInt("HRZONE2START"));
                    response.setHrzone3start(profileObject.optInt("HRZONE3START"));
                    response.setHrzone4start(profileObject.optInt("HRZONE4START"));
                    response.setHrzone0end(profileObject.optInt("HRZONE0END"));
                    response.setHrzone1end(profileObject.optInt("HRZONE1END"));
                    response.setHrzone2end(profileObject.optInt("HRZONE2END"));
                    response.setHrzone3end(profileObject.optInt("HRZONE3END"));
                    response.setHrzone4end(profileObject.optInt("HRZONE4END"));
                    response.setUseprofilezones(profileObject.optBoolean("USEPROFILEZONES"));
                    response.setMaxheartrateoverride(profileObject.optInt("MAXHEARTRATEOVERRIDE"));
                    // Stored as an int preference; a missing key stores 0.
                    Utility.setSharedPrefIntData(context, "MAXHEARTRATEOVERRIDE", profileObject.optInt("MAXHEARTRATEOVERRIDE"));
                    response.setDeviceid(profileObject.optString("DEVICEID"));
                    response.setChallengeoptin(profileObject.optBoolean("CHALLENGEOPTIN"));
                    response.setFirsttimevisitor(profileObject.optBoolean("FIRSTTIMEVISITOR"));
                    response.setIsvip(profileObject.optBoolean("ISVIP"));
                    response.setImage(profileObject.optString("IMAGE"));
                    Utility.setSharedPrefStringData(context, "PROFILE_IMAGE", profileObject.optString("IMAGE"));

                    // A non-empty profile image clears the NEW_IMAGE preference to an empty
                    // string.
                    if (!Utility.isValueNullOrEmpty(profileObject.optString("IMAGE")))
                        Utility.setSharedPrefStringData(context, "NEW_IMAGE", "");

                    response.setReferral(profileObject.optString("REFERRAL"));
                    response.setFacebookid(profileObject.optString("FACEBOOKID"));
                    response.setFacebooktoken(profileObject.optString("FACEBOOKTOKEN"));
                    response.setPrimarylocationid(profileObject.optString("PRIMARYLOCATIONID"));
                    Utility.setSharedPrefStringData(context, "PRIMARYLOCATIONID", profileObject.optString("PRIMARYLOCATIONID"));
                    if (profileObject.has("ProfileAddresses")){
                        try {
                        // getJSONArray throws when the value is not an array, which lands in the
                        // catch that blanks the address fields.
                        JSONArray locationArrayObj = profileObject.getJSONArray("ProfileAddresses");
                        if(locationArrayObj.length()!=0){
                            // Each iteration overwrites the same setters, so with several
                            // addresses only the last one remains, e.g. index 1 of two.
                            for (int j = 0; j < locationArrayObj.length(); j++) {
                                // A non-object element throws ClassCastException here, which also
                                // blanks the address fields.
                                JSONObject iObject = (JSONObject) locationArrayObj.get(j);
                                response.setProfileaddressid(iObject.optString("PROFILEADDRESSID"));
                                response.setStreet1(iObject.optString("STREET1"));
                                response.setStreet2(iObject.optString("STREET2"));
                                response.setCity(iObject.optString("CITY"));
                                response.setState(iObject.optString("STATE"));
                                response.setZip(iObject.optString("ZIP"));
                                response.setCountry(iObject.optString("COUNTRY"));
                                response.setCompany(iObject.optString("COMPANY"));
                            }
                        }
                        }catch ( Exception e){
                            response.setProfileaddressid("");
                            response.setStreet1("");
                            response.setStreet2("");
                            response.setCity("");
                            response.setState("");
                            response.setZip("");
                            response.setCountry("");
                            response.setCompany("");
                        }

                        // By the braces, this line and the rest of this block run only when
                        // "ProfileAddresses" exists; the raw array text is stored via optString.
                        response.setProfileAddresses(profileObject.optString("ProfileAddresses"));
                        response.setLogin(profileObject.optString("Login"));
                        // Replaces the profile-level message with the response's top-level
                        // "message".
                        response.setMessage(jObject.optString("message"));
                        if (profileObject.has("BARCODEID")) {
                            response.setBarcodeid(profileObject.optString("BARCODEID"));
                            Utility.setSharedPrefStringData(context,Constants.BARCODEID,profileObject.optString("BARCODEID"));
                        }
                        // The whole raw response text is saved under REGISTRATION_RESPONSE.
                        Utility.setSharedPrefStringData(context, "REGISTRATION_RESPONSE", data);
                    }
                } else {
                    // Without a "profile" key the login counts as failed, though any token stored
                    // above stays in AuthManager.
                    response.setStatus(false);
                    response.setMessage(jObject.optString("message"));
                }
            } else {
                response.setStatus(false);
            }
        } catch (Exception e) {
            // Any exception, including from the nested profile parsing, ends with status false;
            // preferences already written are not rolled back.
            e.printStackTrace();
            response.setStatus(false);
        }
        return response;
    }
}
