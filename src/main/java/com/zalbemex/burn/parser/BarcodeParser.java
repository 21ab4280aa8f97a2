/*
 * Reads a JSON object response into a BarcodeModel that carries the server's Success flag and Data
 * string.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.BarcodeModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class BarcodeParser  implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        BarcodeModel model = new BarcodeModel();
        try {
            JSONObject jsonObject = new JSONObject(response);

            model.setSuccess(jsonObject.optBoolean("Success"));
            model.setData(jsonObject.optString("Data"));

        } catch (Exception e) {
            // Unparsable input is only logged, so the caller gets the model as constructed, with
            // no status, success or data set here.
            e.printStackTrace();
        }

        return model;
    }
}
