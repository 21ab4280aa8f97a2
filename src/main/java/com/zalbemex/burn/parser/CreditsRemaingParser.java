/*
 * Reads the creditsremaining value, as text, from a JSON object response into a
 * CreditsRemainingModel.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CreditsRemainingModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class CreditsRemaingParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        CreditsRemainingModel model = new CreditsRemainingModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // Status only says the text parsed as a JSON object. A missing creditsremaining key
            // still gives status true with an empty string.
            model.setStatus(true);
            model.setCreditsremaining(jsonObject.optString("creditsremaining"));

        } catch (Exception e) {
            model.setStatus(false);
        }

        return model;
    }
}
