/*
 * Turns a login or registration reply, a JSON array whose first element is the user's profile
 * object, into a RegistrationModel and copies selected profile fields into shared preferences
 * through Utility. Parsing and storing are interleaved: each preference is written as soon as its
 * field is read. REGISTRATION_RESPONSE is first set to the raw reply, then replaced by a
 * {"profile": ...} wrapper when the profile has a ProfileAddresses key. Missing keys fall back to
 * org.json defaults, so absent text becomes an empty string, absent numbers become 0 and absent
 * flags become false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoginResponseParser implements Parser<Model>
{
    /**
     * Status becomes true once a non-empty array is read. A reply rejected by
     * Utility.isValueNullOrEmpty, or any thrown exception, makes it false. Example: "[]" parses
     * but skips every branch, so this method sets no field and no status.
     */
    @Override
    public Model parseResponse(String response, Context context)
    {
        RegistrationModel model = new RegistrationModel();
        try
        {
            if (!Utility.isValueNullOrEmpty(response))
            {
                JSONArray jArrInfo = new JSONArray(response);
                if (jArrInfo.length() > 0)
                {
                    // Only the first element is read, and later elements are ignored. If the first
                    // element is not an object, the cast throws and the outer catch sets the
                    // status false.
                    JSONObject jobject = (JSONObject) jArrInfo.opt(0);
                    // The raw reply is saved before any field is read. It stays stored even if
                    // parsing fails later, and preference writes made before an exception are not
                    // undone.
                    Utility.setSharedPrefStringData(context, "REGISTRATION_RESPONSE", response);
                    model.setStatus(true);
                    // BARCODEID is set only when present, so the model keeps its own value
                    // otherwise. The other fields instead receive an empty default.
                    if (jobject.has("BARCODEID")) {
                        model.setBarcodeid(jobject.optString("BARCODEID"));
                    }

                    if (jobject != null) {
                        model.setMessage(jobject.optString("message"));
                        model.setProfileid(jobject.optString("PROFILEID"));

                        Utility.setSharedPrefStringData(context, "PROFILE_ID", jobject.optString("PROFILEID"));

                        model.setFirstname(jobject.optString("FIRSTNAME"));
                        model.setLastname(jobject.optString("LASTNAME"));

                        Utility.setSharedPrefStringData(context, "PROFILE_FIRST_NAME", jobject.optString("FIRSTNAME"));
                        Utility.setSharedPrefStringData(context, "PROFILE_LAST_NAME", jobject.optString("LASTNAME"));
                        model.setGender(jobject.optString("GENDER"));
                        model.setEmail(jobject.optString("EMAIL"));

                        Utility.setSharedPrefStringData(context, "PROFILE_EMAIL", jobject.optString("EMAIL"));

                        model.setBirthdate(jobject.optString("BIRTHDATE"));

                        // Age is derived only when a birthdate is present, so an empty BIRTHDATE
                        // leaves the previously stored age untouched.
                        if (!Utility.isValueNullOrEmpty(jobject.optString("BIRTHDATE")))
                            Utility.setUserAge(jobject.optString("BIRTHDATE"), context);

                        // Absent flags read as false and absent numbers as 0, so a missing WEIGHT
                        // or HRZONE value looks the same as a real zero.
                        model.setOptin(jobject.optBoolean("OPTIN"));
                        model.setScreenoptin(jobject.optBoolean("SCREENOPTIN"));
                        model.setEmergencyname(jobject.optString("EMERGENCYNAME"));
                        model.setEmergencyemail(jobject.optString("EMERGENCYEMAIL"));
                        model.setEmergencyphone(jobject.optString("EMERGENCYPHONE"));
                        model.setEmergencyrelationship(jobject.optString("EMERGENCYRELATIONSHIP"));
                        model.setHeightfeet(jobject.optInt("HEIGHTFEET"));
                        model.setHeightinches(jobject.optInt("HEIGHTINCHES"));
                        model.setWeight(jobject.optInt("WEIGHT"));
                        model.setNickname(jobject.optString("NICKNAME"));
                        model.setShoesize(jobject.optString("SHOESIZE"));
                        model.setExternalid(jobject.optString("EXTERNALID"));
                        model.setActive(jobject.optBoolean("ACTIVE"));
                        model.setShoerental(jobject.optBoolean("SHOERENTAL"));
                        model.setHomephone(jobject.optString("HOMEPHONE"));
                        model.setWorkphone(jobject.optString("WORKPHONE"));
                        model.setMobilephone(jobject.optString("MOBILEPHONE"));
                        model.setNotes(jobject.optString("NOTES"));
                        model.setHrzone0start(jobject.optInt("HRZONE0START"));
                        model.setHrzone1start(jobject.optInt("HRZONE1START"));
                        model.setHrzone2start(jobject.optInt("HRZONE2START"));
                        model.setHrzone3start(jobject.optInt("HRZONE3START"));
                        model.setHrzone4start(jobject.optInt("HRZONE4START"));
                        model.setHrzone0end(jobject.optInt("HRZONE0END"));
                        model.setHrzone1end(jobject.optInt("HRZONE1END"));
                        model.setHrzone2end(jobject.optInt("HRZONE2END"));
                        model.setHrzone3end(jobject.optInt("HRZONE3END"));
                        model.setHrzone4end(jobject.optInt("HRZONE4END"));
                        model.setUseprofilezones(jobject.optBoolean("USEPROFILEZONES"));
                        model.setMaxheartrateoverride(jobject.optInt("MAXHEARTRATEOVERRIDE"));
                        model.setDeviceid(jobject.optString("DEVICEID"));
                        model.setChallengeoptin(jobject.optBoolean("CHALLENGEOPTIN"));
                        model.setFirsttimevisitor(jobject.optBoolean("FIRSTTIMEVISITOR"));
                        model.setIsvip(jobject.optBoolean("ISVIP"));
                        model.setImage(jobject.optString("IMAGE"));

                        // PROFILE_IMAGE is overwritten even with an empty string. NEW_IMAGE is
                        // cleared only when an image came back: IMAGE "a.jpg" clears it, while
                        // IMAGE "" leaves it.
                        Utility.setSharedPrefStringData(context, "PROFILE_IMAGE", jobject.optString("IMAGE"));
                        if (!Utility.isValueNullOrEmpty(jobject.optString("IMAGE"))) {
                            Utility.setSharedPrefStringData(context, "NEW_IMAGE", "");
                        }

                        model.setReferral(jobject.optString("REFERRAL"));
                        model.setFacebookid(jobject.optString("FACEBOOKID"));
                        model.setFacebooktoken(jobject.optString("FACEBOOKTOKEN"));
                        model.setPrimarylocationid(jobject.optString("PRIMARYLOCATIONID"));

                        Utility.setSharedPrefStringData(context, "PRIMARYLOCATIONID", jobject.optString("PRIMARYLOCATIONID"));

                        // Everything below runs only when ProfileAddresses is present, including
                        // the final rewrite of REGISTRATION_RESPONSE.
                        if (jobject.has("ProfileAddresses")) {
                            // The inner catch stops a malformed address list from failing the
                            // whole login, and the steps after it still run.
                            try {
                                JSONArray jArrProfileAddressInfo = jobject.getJSONArray("ProfileAddresses");
                                if (jArrProfileAddressInfo.length() != 0) {
                                    // Each address overwrites the same model fields, so with two
                                    // addresses the model ends up holding the second one.
                                    for (int i = 0; i < jArrProfileAddressInfo.length(); i++) {
                                        JSONObject jsonObjectAddress = (JSONObject) jArrProfileAddressInfo.get(i);
                                        model.setProfileaddressid(jsonObjectAddress.optString("PROFILEADDRESSID"));
                                        model.setStreet1(jsonObjectAddress.optString("STREET1"));
                                        model.setStreet2(jsonObjectAddress.optString("STREET2"));
                                        model.setCity(jsonObjectAddress.optString("CITY"));
                                        model.setState(jsonObjectAddress.optString("STATE"));
                                        model.setZip(jsonObjectAddress.optString("ZIP"));
                                        model.setCountry(jsonObjectAddress.optString("COUNTRY"));
                                        model.setCompany(jsonObjectAddress.optString("COMPANY"));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // optString on an array returns its JSON text, so the model keeps the
                            // whole address list as one string. Login is stored the same way.
                            model.setProfileAddresses(jobject.optString("ProfileAddresses"));
                            model.setLogin(jobject.optString("Login"));

                            // The profile is wrapped as {"profile": {...}}, which replaces the raw
                            // array saved earlier. put can throw, and the outer catch then sets
                            // the status false.
                            JSONObject finalResultJsonObject = new JSONObject();
                            finalResultJsonObject.put("profile", jobject);

                            Utility.setSharedPrefStringData(context, "REGISTRATION_RESPONSE", finalResultJsonObject.toString());
                        }
                    } else
                        model.setStatus(false);
                }
            } else
                model.setStatus(false);
        } catch (Exception e) {
            e.printStackTrace();
            model.setStatus(false);
        }
        return model;
    }
}
