/*
 * Parses the reply to a push-notification settings update into a PushNotificationUpdateModel and
 * stores the OPTOUT value in shared preferences under IS_PUSH_ALLOW. Status is true whenever the
 * text is a JSON object, and only a JSONException sets it false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PushNotificationUpdateModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class PushNotificationUpdateParser implements Parser<Model>{

    public PushNotificationUpdateParser() {
    }

    @Override
    public Model parseResponse(String response, Context context)
    {
        PushNotificationUpdateModel model = new PushNotificationUpdateModel();
        try {
            JSONObject obj = new JSONObject(response);
            model.setStatus(true);
            model.setMobile_device_id(obj.optString("MOBILEDEVICEID"));
            model.setMobile_device_type(obj.optString("MOBILEDEVICETYPE"));
            model.setOptout(obj.optString("OPTOUT"));
            model.setRECEIVEAUTONOTIFICATIONS(obj.optBoolean("RECEIVEAUTONOTIFICATIONS"));
            model.setProfile_id(obj.optString("PROFILEID"));
            model.setProfile_mobile_device_id(obj.optString("PROFILEMOBILEDEVICEID"));
            // The success message is fixed text, not read from the reply.
            model.setMessage("Settings are updated successfully");
            // OPTOUT is saved as text, so a JSON boolean true becomes "true" and a missing key
            // saves an empty string.
            Utility.setSharedPrefStringData(context, "IS_PUSH_ALLOW", obj.optString("OPTOUT"));
        } catch (JSONException e) {
            model.setStatus(false);
            e.printStackTrace();
        }
        return model;
    }
}
