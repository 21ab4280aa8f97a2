/*
 * Reads a card-update response in which the Success flag decides how the Data field is
 * interpreted.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.UpdateCreditCardModel;

import org.json.JSONObject;

public class UpdateCreditCardParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        UpdateCreditCardModel model = new UpdateCreditCardModel();
        try {
            JSONObject jsonObject = new JSONObject(response);
            // optBoolean gives false when Success is absent, so such responses take the message
            // branch.
            model.setSuccess(jsonObject.optBoolean("Success"));
            if (jsonObject.optBoolean("Success")) {
                // On success only the count of Data entries is kept: an array of three items
                // stores "3". A missing or non-array Data makes length() throw into the catch.
                model.setData(jsonObject.optJSONArray("Data").length() + "");
            } else {
                model.setMessage(jsonObject.optString("Data"));
            }
        } catch (Exception e) {
            model.setStatus(false);
        }
        return model;
    }
}
