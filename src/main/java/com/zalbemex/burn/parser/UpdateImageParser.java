/*
 * Parses a profile-image upload response into an UpdateImageModel and saves the returned URL in
 * shared preferences under PROFILE_IMAGE.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class UpdateImageParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        UpdateImageModel model = new UpdateImageModel();
        try {
            JSONObject jobj = new JSONObject(response);
            model.setStatus(true);
            model.setMessage(jobj.optString("message"));
            model.setUrl(jobj.optString("url"));
            // The preference is written even when url is absent, in which case optString stores an
            // empty string.
            Utility.setSharedPrefStringData(context, "PROFILE_IMAGE", jobj.optString("url"));
        } catch (Exception e) {
            model.setStatus(false);
        }
        return model;
    }
}
