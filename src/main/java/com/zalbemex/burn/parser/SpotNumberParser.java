/*
 * Extracts the spot number from a JSON object response into a SpotNumberModel.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SpotNumberModel;

import org.json.JSONObject;

public class SpotNumberParser implements Parser<Model>{
    @Override
    public Model parseResponse(String response, Context context) {

        SpotNumberModel model = new SpotNumberModel();

        try {
            JSONObject jobj = new JSONObject(response);
            // Status is true as soon as the text parses as an object. A missing Spot key still
            // gives true, with an empty string from optString.
            model.setStatus(true);
            model.setSpot(jobj.optString("Spot"));
        }catch (Exception e){
            model.setStatus(false);
        }

        return model;
    }
}
