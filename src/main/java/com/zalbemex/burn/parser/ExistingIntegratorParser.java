/*
 * Reads the integer number field from a JSON object response into an ExistInIntegratorModel.
 * Status tells whether the text parsed.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ExistInIntegratorModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class ExistingIntegratorParser implements Parser<Model> {


    @Override
    public Model parseResponse(String response, Context context) {

        ExistInIntegratorModel model = new ExistInIntegratorModel();

        try {

            JSONObject jsonObject = new JSONObject(response);

            // optInt gives 0 when the key is missing or cannot be converted to a number, so a real
            // 0 looks the same as absence.
            model.setmNumber(jsonObject.optInt("number"));

            model.setStatus(true);

        } catch (Exception e) {
            e.printStackTrace();

            model.setStatus(false);
        }


        return model;
    }
}
