/*
 * Parses a registration or profile-update response into a RegistrationModel and stores key profile
 * values in shared preferences. Success is decided by the top-level message matching one of two
 * fixed sentences; any other message is copied into the model with status false. On success, the
 * profile object supplies the personal, emergency-contact, heart-rate-zone and account fields, and
 * the first entry of ProfileAddresses supplies the address. The raw response is then cached under
 * REGISTRATION_RESPONSE. Any exception during parsing sets status false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

/*
 * This class used to parse the Registration Content
 */

public class RegistrationParser implements Parser<Model> {

    /**
     * Both JSON objects are instance fields, so calls on one parser instance share them and each
     * call overwrites the values left by the previous one.
     */
    JSONObject mProfile = null;
    JSONObject jsonObject = null;

    @Override
    public Model parseResponse(String response, Context context) {

        RegistrationModel model = new RegistrationModel();
        try {
            // An unparsable response throws here and goes straight to the final catch, which sets
            // status false without setting any message.
            jsonObject = new JSONObject(response);

            // The comparison ignores case but needs the exact wording. For example, "you have
            // successfully registered." passes, while the same text without the final period takes
            // the failure branch.
            if (!jsonObject.optString("message").equalsIgnoreCase("You have successfully registered.") &&
                    !jsonObject.optString("message").equalsIgnoreCase("Profile has been successfully updated.")) {
                model.setStatus(false);
                model.setMessage(jsonObject.optString("message"));
            } else {


                // Status is true as soon as the message matches, even when no profile key follows;
                // in that case the model's message is never set.
                model.setStatus(true);
                if (jsonObject.has("profile")) {
                    // optJSONObject returns null when profile is not an object. The next line then
                    // throws, and the outer catch turns that into status false.
                    mProfile = jsonObject.optJSONObject("profile");

                    // This profile-level message is provisional: the top-level message replaces it
                    // further down.
                    model.setMessage(mProfile.optString("message"));
                    model.setBarcodeid(mProfile.optString("BARCODEID"));
                    model.setProfileid(mProfile.optString("PROFILEID"));
                    model.setFirstname(mProfile.optString("FIRSTNAME"));
                    model.setLastname(mProfile.optString("LASTNAME"));
                    model.setGender(mProfile.optString("GENDER"));
                    model.setEmail(mProfile.optString("EMAIL"));
                    model.setBirthdate(mProfile.optString("BIRTHDATE"));
                    model.setOptin(mProfile.optBoolean("OPTIN"));
                    model.setScreenoptin(mProfile.optBoolean("SCREENOPTIN"));
                    model.setEmergencyname(mProfile.optString("EMERGENCYNAME"));
                    model.setEmergencyemail(mProfile.optString("EMERGENCYEMAIL"));
                    model.setEmergencyphone(mProfile.optString("EMERGENCYPHONE"));
                    model.setEmergencyrelationship(mProfile.optString("EMERGENCYRELATIONSHIP"));
                    model.setHeightfeet(mProfile.optInt("HEIGHTFEET"));
                    model.setHeightinches(mProfile.optInt("HEIGHTINCHES"));
                    model.setWeight(mProfile.optInt("WEIGHT"));
                    model.setNickname(mProfile.optString("NICKNAME"));
                    model.setShoesize(mProfile.optString("SHOESIZE"));
                    model.setExternalid(mProfile.optString("EXTERNALID"));
                    model.setActive(mProfile.optBoolean("ACTIVE"));
                    model.setShoerental(mProfile.optBoolean("SHOERENTAL"));
                    model.setHomephone(mProfile.optString("HOMEPHONE"));
                    model.setWorkphone(mProfile.optString("WORKPHONE"));
                    model.setMobilephone(mProfile.optString("MOBILEPHONE"));
                    model.setNotes(mProfile.optString("NOTES"));
                    model.setHrzone0start(mProfile.optInt("HRZONE0START"));
                    model.setHrzone1start(mProfile.optInt("HRZONE1START"));
                    model.setHrzone2start(mProfile.optInt("HRZONE2START"));
                    model.setHrzone3start(mProfile.optInt("HRZONE3START"));
                    model.setHrzone4start(mProfile.optInt("HRZONE4START"));
                    model.setHrzone0end(mProfile.optInt("HRZONE0END"));
                    model.setHrzone1end(mProfile.optInt("HRZONE1END"));
                    model.setHrzone2end(mProfile.optInt("HRZONE2END"));
                    model.setHrzone3end(mProfile.optInt("HRZONE3END"));
                    model.setHrzone4end(mProfile.optInt("HRZONE4END"));
                    model.setUseprofilezones(mProfile.optBoolean("USEPROFILEZONES"));
                    model.setMaxheartrateoverride(mProfile.optInt("MAXHEARTRATEOVERRIDE"));
                    model.setDeviceid(mProfile.optString("DEVICEID"));
                    model.setChallengeoptin(mProfile.optBoolean("CHALLENGEOPTIN"));
                    model.setFirsttimevisitor(mProfile.optBoolean("FIRSTTIMEVISITOR"));
                    model.setIsvip(mProfile.optBoolean("ISVIP"));
                    model.setImage(mProfile.optString("IMAGE"));
                    model.setReferral(mProfile.optString("REFERRAL"));
                    model.setFacebookid(mProfile.optString("FACEBOOKID"));
                    model.setFacebooktoken(mProfile.optString("FACEBOOKTOKEN"));
                    model.setPrimarylocationid(mProfile.optString("PRIMARYLOCATIONID"));


                    // These keys hold the id, names, primary location, email and image. NEW_IMAGE
                    // is reset to an empty string on every successful profile parse.
                    Utility.setSharedPrefStringData(context, "PROFILE_ID", mProfile.optString("PROFILEID"));
                    Utility.setSharedPrefStringData(context, "PROFILE_FIRST_NAME", mProfile.optString("FIRSTNAME"));
                    Utility.setSharedPrefStringData(context, "PROFILE_LAST_NAME", mProfile.optString("LASTNAME"));
                    Utility.setSharedPrefStringData(context, "PRIMARYLOCATIONID", mProfile.optString("PRIMARYLOCATIONID"));
                    Utility.setSharedPrefStringData(context, "PROFILE_EMAIL", mProfile.optString("EMAIL"));
                    Utility.setSharedPrefStringData(context, "PROFILE_IMAGE", mProfile.optString("IMAGE"));
                    Utility.setSharedPrefStringData(context, "NEW_IMAGE", "");
                    // Age is recomputed only when a birthdate is present, so an empty BIRTHDATE
                    // leaves the stored age untouched by this call.
                    if (!Utility.isValueNullOrEmpty(mProfile.optString("BIRTHDATE"))) {
                        Utility.setUserAge(mProfile.optString("BIRTHDATE"), context);
                    }
                    // Only the first address is read. For example, [{"CITY":"A"},{"CITY":"B"}]
                    // gives city A, and an empty array skips every address setter. A first element
                    // that is not an object makes the cast throw.
                    if (mProfile.has("ProfileAddresses") && mProfile.optJSONArray("ProfileAddresses") != null) {
                        JSONArray profileAddressesArray = mProfile.optJSONArray("ProfileAddresses");
                        if(profileAddressesArray.length()!=0){
                            JSONObject addressObject = (JSONObject) profileAddressesArray.get(0);
                            model.setProfileaddressid(addressObject.optString("PROFILEADDRESSID"));
                            model.setStreet1(addressObject.optString("STREET1"));
                            model.setStreet2(addressObject.optString("STREET2"));
                            model.setCity(addressObject.optString("CITY"));
                            model.setState(addressObject.optString("STATE"));
                            model.setZip(addressObject.optString("ZIP"));
                            model.setCountry(addressObject.optString("COUNTRY"));
                            model.setCompany(addressObject.optString("COMPANY"));

                        }

                    }
                    // optString returns the array's JSON text here, or an empty string when the
                    // key is missing, so the model also keeps all addresses in raw form.
                    model.setProfileAddresses(mProfile.optString("ProfileAddresses"));
                    model.setLogin(mProfile.optString("Login"));
                    // Overwrites the profile-level message set earlier with the top-level success
                    // message.
                    model.setMessage(jsonObject.optString("message"));

                    // The raw response is cached last, so it is stored only when every earlier
                    // step in the profile branch succeeded.
                    Utility.setSharedPrefStringData(context, "REGISTRATION_RESPONSE", response);
                }

            }


        } catch (Exception e) {
            e.printStackTrace();
            // No step is rolled back, so status false here can come after a partly filled model
            // and shared-preference writes already made.
            model.setStatus(false);

        }


        return model;
    }
}
