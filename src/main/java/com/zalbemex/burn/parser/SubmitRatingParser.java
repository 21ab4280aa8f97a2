/*
 * Decides whether a feedback or rating submission succeeded by checking that the response is
 * non-empty and parses as a JSON object.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SubmitRatingModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

/**
 * ParsingClass for submit feedback/rating
 */
public class SubmitRatingParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        SubmitRatingModel model = new SubmitRatingModel();
        if (!Utility.isValueNullOrEmpty(response)) {
            try {
                // This is set before parsing, so only the catch can reverse it. A parse failure
                // also attaches a localized try-again message.
                model.setStatus(true);
                // Only checks that the response is valid JSON
                JSONObject jObj = new JSONObject(response);
            } catch (Exception e) {
                e.printStackTrace();
                model.setStatus(false);
                model.setMessage(Utility.getResourcesString(context, R.string.str_pls_try_again));
            }
        } else {
            // A response flagged as null or empty fails without any message.
            model.setStatus(false);
        }
        return model;
    }
}
