/*
 * Reads inside and outside workout counts for the week and the month into a
 * RecentWorkoutCountModel. Once parsed, the raw response is cached under
 * SP_WORKOUTS_WIDGETS_RESPONSE. Empty or malformed input sets status false and writes nothing.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentWorkoutCountModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentWorkoutCountParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        RecentWorkoutCountModel model = new RecentWorkoutCountModel();

        JSONObject jsonObject;

        try {

            if(!Utility.isValueNullOrEmpty(response)){
                jsonObject=new JSONObject(response);

                model.setStatus(true);


                // Each count defaults to 0 through optInt when its key is missing; for example,
                // {"INSIDEWEEK":3} yields INSIDEWEEK 3 and 0 for the other three counts.
                model.setINSIDEMONTH(jsonObject.optInt("INSIDEMONTH"));
                model.setINSIDEWEEK(jsonObject.optInt("INSIDEWEEK"));
                model.setOUTSIDEMONTH(jsonObject.optInt("OUTSIDEMONTH"));
                model.setOUTSIDEWEEK(jsonObject.optInt("OUTSIDEWEEK"));


                Utility.setSharedPrefStringData(context,"SP_WORKOUTS_WIDGETS_RESPONSE",response);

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
