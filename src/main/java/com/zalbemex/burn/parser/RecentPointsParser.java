/*
 * Copies week, month and lifetime point totals from a JSON response into a RecentPointsModel.
 * Status is true after a successful parse and false for an empty or malformed response. Unlike the
 * calorie, heart-rate and workout parsers, it caches nothing in shared preferences.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentPointsModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentPointsParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        RecentPointsModel model = new RecentPointsModel();

        JSONObject jsonObject;

        try {

            if(!Utility.isValueNullOrEmpty(response)){
                jsonObject=new JSONObject(response);

                model.setStatus(true);

                // optInt turns a missing or non-numeric total into 0, so a real zero cannot be
                // told apart from an absent key.
                model.setWEEKPOINTS(jsonObject.optInt("WEEKPOINTS"));
                model.setMONTHPOINTS(jsonObject.optInt("MONTHPOINTS"));
                model.setLIFETIMEPOINTS(jsonObject.optInt("LIFETIMEPOINTS"));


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
