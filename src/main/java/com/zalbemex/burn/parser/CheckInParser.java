/*
 * Reads the pastDue flag from a JSON object response into a CheckInModel. A missing or non-boolean
 * value reads as false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CheckInModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class CheckInParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        CheckInModel model = new CheckInModel();

        try {

            JSONObject jsonObject = new JSONObject(response);

            model.setPastDue(jsonObject.optBoolean("pastDue"));

        } catch (Exception e) {
            // Unparsable input is only logged, and no status is set on the model.
            e.printStackTrace();
        }

        return model;
    }
}
