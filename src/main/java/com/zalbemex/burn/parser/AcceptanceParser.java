/*
 * Turns a JSON object response into an AcceptanceModel. Status is true whenever the text parses as
 * an object and false otherwise.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.AcceptanceModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class AcceptanceParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        AcceptanceModel model = new AcceptanceModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            model.setStatus(true);
            // The key is upper-case "GDPR". A missing or non-boolean value reads as false.
            model.setGdpr(jsonObject.optBoolean("GDPR"));
        } catch (Exception e) {
            model.setStatus(false);
        }
        return model;
    }
}
