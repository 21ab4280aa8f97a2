/*
 * Reads the gdpr flag from a JSON object response into a GdprModel. Status tells whether the text
 * parsed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class GDPRParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        GdprModel model = new GdprModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            model.setStatus(true);
            // The key here is lower-case "gdpr". A missing or non-boolean value reads as false.
            model.setGdpr(jsonObject.optBoolean("gdpr"));
        } catch (Exception e) {
            model.setStatus(false);
        }
        return model;
    }
}
