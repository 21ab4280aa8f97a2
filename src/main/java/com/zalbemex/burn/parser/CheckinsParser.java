/*
 * Turns a JSON object response into a CheckinsModel holding the Success flag and the number of
 * entries in its Data array, stored as text. Null or empty text sets nothing.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CheckinsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class CheckinsParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        CheckinsModel model = new CheckinsModel();

        if(!Utility.isValueNullOrEmpty(response)) {

            try {

                org.json.JSONObject jsonObject = new JSONObject(response);

                model.setStatus(jsonObject.optBoolean("Success"));

                // For a Data array of three entries the stored value is "3". A missing Data array
                // makes this line throw, and the catch then overrides status to false.
                int count = jsonObject.optJSONArray("Data").length();

                model.setData(count + "");

            } catch (Exception e) {
                model.setStatus(false);
            }
        }

        return model;
    }
}
