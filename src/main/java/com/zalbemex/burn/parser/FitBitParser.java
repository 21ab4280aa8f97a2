/*
 * Reads an activity log entry from a JSON response into a FitBitModel. It takes the id, parent id
 * and name, calories and description from the nested activityLog object.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FitBitModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONObject;

import timber.log.Timber;

public class FitBitParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        // The raw response is logged at debug level before any validity check.
        Timber.d("Response: %1$s", response);

        FitBitModel model = new FitBitModel();

        if(!Utility.isValueNullOrEmpty(response)) {

            try {
                JSONObject jsonObject = new JSONObject(response);

                // Status becomes true as soon as the text parses, before activityLog is read. A
                // response without that key therefore still reports success with no activity
                // fields set.
                model.setStatus(true);

                if(jsonObject.has("activityLog")) {
                    // The outer object is replaced by the nested one, so the reads below see only
                    // activityLog's keys. If activityLog is not an object, the next read throws,
                    // and the catch leaves status true.
                    jsonObject = jsonObject.optJSONObject("activityLog");

                    model.setActivityId(jsonObject.optInt("activityId"));

                    model.setActivityParentId(jsonObject.optInt("activityParentId"));

                    model.setActivityParentName(jsonObject.optString("activityParentName"));

                    model.setCalories(jsonObject.optInt("calories"));

                    model.setDescription(jsonObject.optString("description"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return model;
    }
}
