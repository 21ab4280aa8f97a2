/*
 * Builds a CreateABCAccountModel from the server's response text.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.CreateABCAccountModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

public class CreateABCAccountParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        CreateABCAccountModel model = new CreateABCAccountModel();

        try {

            // Any non-null, non-empty response is taken as-is, with status true and the raw text
            // as the message. It is returned without JSON parsing.
            if (!Utility.isValueNullOrEmpty(response)) {

                model.setStatus(true);
                model.setMessage(response);

                return model;
            }

            JSONObject jsonObject = new JSONObject(response);

            model.setStatus(jsonObject.optBoolean("status"));
            model.setMessage(jsonObject.optString("message"));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return model;
    }
}
