/*
 * Reads the message of a JSON object response into a ForgotUserNameModel. Null or empty text
 * leaves status and message unset.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ForgotUserNameModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class ForgotUserNameParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        ForgotUserNameModel model = new ForgotUserNameModel();

        if(!Utility.isValueNullOrEmpty(response)) {
            try {

                JSONObject jsonObject = new JSONObject(response);

                model.setStatus(true);
                model.setMessage(jsonObject.optString("message"));

            } catch (Exception e) {
                // Non-JSON text is kept as the message, with status false, so the caller can still
                // show the raw server reply.
                model.setStatus(false);
                model.setMessage(response);
            }
        }

        return model;
    }
}
