/*
 * Reads a JSON object response into a DiscardWorkoutModel. Status comes from whether an error key
 * is present, and any message is copied.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.DiscardWorkoutModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class DiscardWorkoutParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        DiscardWorkoutModel model = new DiscardWorkoutModel();

        try {

            JSONObject jsonObject = new JSONObject(response);

            // Only the key's presence counts, so {"error": false} still gives status false.
            if(jsonObject.has("error")) {
                model.setStatus(false);
            }else {
                model.setStatus(true);
            }

            if(jsonObject.has("message")) {
                model.setMessage(jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            // Unparsable text is only logged and leaves both status and message unset.
            e.printStackTrace();
        }

        return model;
    }
}
