/*
 * Reads the message of a JSON object response into a plain Model. Status is true when the text
 * parses and false otherwise.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class ForgotParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        Model model = new Model();

        try {

            JSONObject jsonObject = new JSONObject(response);

            model.setStatus(true);
            // A missing message key yields an empty string.
            model.setMessage(jsonObject.optString("message"));

        } catch (Exception e) {
            model.setStatus(false);
        }

        return model;
    }
}
