/*
 * Reads the response to a notes submission as a JSON object and sets a SendNotesModel's status
 * from the keys it contains.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SendNotesModel;

import org.json.JSONException;
import org.json.JSONObject;

public class SendNotesParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        SendNotesModel model = new SendNotesModel();
        if (response != null) {
            try {
                JSONObject jObj = new JSONObject(response);
                // Success depends only on whether the APPOINTMENTID key is present, not on its
                // value.
                if (jObj.has("APPOINTMENTID")) {
                    model.setStatus(true);
                } else {
                    model.setStatus(false);
                }
                // A Message key overrides the earlier result: {"APPOINTMENTID":5,"Message":"x"}
                // ends with status false and message x.
                if (jObj.has("Message")){
                    model.setStatus(false);
                    model.setMessage(jObj.optString("Message"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Text that does not parse as a JSON object lands here and also counts as failure.
                model.setStatus(false);
            }
        } else {
            model.setStatus(false);
        }
        return model;
    }
}
