/*
 * Copies the message text from a JSON object response into a FavouriteUnFavouriteModel. No status
 * is ever set.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FavouriteUnFavouriteModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONException;
import org.json.JSONObject;

public class FavouriteUnFavouriteParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        FavouriteUnFavouriteModel model = new FavouriteUnFavouriteModel();

        try {

            JSONObject jsonObject = new JSONObject(response);

            // Without a message key, the model's message is left as constructed rather than set to
            // an empty string.
            if(jsonObject.has("message")) {
                model.setMessage(jsonObject.optString("message"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return model;
    }
}
