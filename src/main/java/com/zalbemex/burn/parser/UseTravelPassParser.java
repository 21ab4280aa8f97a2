/*
 * Maps a travel-pass response object onto a UseTravelPassModel holding the pass limit, the
 * remaining count and the code.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UseTravelPassModel;

import org.json.JSONObject;

public class UseTravelPassParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        UseTravelPassModel model = new UseTravelPassModel();
        try {
            JSONObject object = new JSONObject(response);
            // Missing numeric keys become 0 and a missing CODE becomes an empty string, so even {}
            // ends with status true.
            model.setPasslimit(object.optInt("PASSLIMIT"));
            model.setRemaining(object.optInt("REMAINING"));
            model.setCode(object.optString("CODE"));
             model.setStatus(true);

        } catch (Exception e) {
            model.setStatus(false);
            e.printStackTrace();
        }
        return model;
    }
}
