/*
 * Turns a JSON response into a PushNotificationAllowModel holding the OPTOUT and
 * RECEIVEAUTONOTIFICATIONS flags and a status. A response that Utility.isValueNullOrEmpty rejects
 * is returned without any field set.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PushNotificationAllowModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * This class is used for parsing the push notification response.
 */
public class PushNotificatonAllowParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        PushNotificationAllowModel model=new PushNotificationAllowModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject=new JSONObject(response);
                // optBoolean yields false when a key is absent or cannot be read as a boolean, so
                // a missing flag reads as false instead of failing.
                model.setOPTOUT(jsonObject.optBoolean("OPTOUT"));
                model.setRECEIVEAUTONOTIFICATIONS(jsonObject.optBoolean("RECEIVEAUTONOTIFICATIONS"));
                model.setStatus(true);
            }catch (Exception e){
                // Status becomes true only after the object parses; an exception from the
                // constructor lands here instead.
                model.setStatus(false);
            }

        }

        return model;
    }
}
