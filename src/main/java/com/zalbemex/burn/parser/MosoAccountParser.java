/*
 * Reads a JSON object reply and reports success when its "profile" value is non-empty, copying the
 * "message" text in both cases.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.MosoAccountModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class MosoAccountParser implements Parser<Model>{

    public MosoAccountParser() {
    }

    @Override
    public Model parseResponse(String response, Context context) {
        MosoAccountModel model = new MosoAccountModel();
        try {
            if (!Utility.isValueNullOrEmpty(response)) {
                JSONObject object = new JSONObject(response);
                // getString throws when "profile" is missing. The exception is only logged, so the
                // model is returned with no status or message set here.
                if(Utility.isValueNullOrEmpty(object.getString("profile"))) {
                    model.setMessage(object.optString("message"));
                    model.setStatus(false);
                }else {
                    model.setMessage(object.optString("message"));
                    model.setStatus(true);
                }
            }else {
                model.setStatus(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
