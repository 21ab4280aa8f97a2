/*
 * Reads weekly and monthly calorie figures (average, high, total) from a JSON response into a
 * RecentCaloriesBurnedCountModel. After a successful parse it also keeps the raw response in
 * shared preferences under SP_CALORIES_WIDGETS_RESPONSE. Status is true after a successful parse
 * and false for an empty or unparsable response.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentCaloriesBurnedCountModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentCaloriesBurnedCountParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        RecentCaloriesBurnedCountModel model = new RecentCaloriesBurnedCountModel();

        JSONObject jsonObject;

        try {

            if(!Utility.isValueNullOrEmpty(response)){
                jsonObject=new JSONObject(response);

                // Setting status before the reads cannot mislead, because only the constructor
                // above can throw JSONException. optString returns an empty string for a missing
                // key, so absent figures become "".
                model.setStatus(true);
                model.setmWeekaverage(jsonObject.optString("WEEKAVERAGE"));
                model.setmWeekhigh(jsonObject.optString("WEEKHIGH"));
                model.setmWeektotal(jsonObject.optString("WEEKTOTAL"));
                model.setmMonthaverage(jsonObject.optString("MONTHAVERAGE"));
                model.setmMonthhigh(jsonObject.optString("MONTHHIGH"));
                model.setmMonthtotal(jsonObject.optString("MONTHTOTAL"));

                // The cache write happens only on the success path, so a failed parse leaves any
                // previously stored response in place.
                Utility.setSharedPrefStringData(context,"SP_CALORIES_WIDGETS_RESPONSE",response);

            }else {
                model.setStatus(false);
            }

        } catch (JSONException e) {
            model.setStatus(false);
            e.printStackTrace();

        }



        return model;
    }
}
