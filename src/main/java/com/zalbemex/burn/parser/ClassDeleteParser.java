/*
 * Converts a JSON object response into a ClassDeleteModel whose status mirrors the Success flag
 * and whose message is the server's Message text.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ClassDeleteModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class ClassDeleteParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        ClassDeleteModel model = new ClassDeleteModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.optBoolean("Success")) {
                model.setStatus(true);
            }else {
                model.setStatus(false);
            }

            // Message is copied whether Success is true or false, and a missing key yields an
            // empty string.
            model.setMessage(jsonObject.optString("Message"));
        } catch (Exception e) {
            // Unparsable text gives status false with no message set.
            model.setStatus(false);
        }

        return model;
    }
}
