/*
 * Fills a RecentHeartRateModel from a JSON response. It reads time spent in five heart-rate zones
 * (0 to 4) and in five RPM bands, each for the week and for the month, plus weekly and monthly
 * average and maximum heart rate. On success the raw response is cached in shared preferences
 * under SP_HEART_RATE_WIDGETS_RESPONSE. An empty response or a JSONException sets status false and
 * skips the cache write.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class RecentHeartRateParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        RecentHeartRateModel model = new RecentHeartRateModel();

        JSONObject jsonObject;

        try {

            if(!Utility.isValueNullOrEmpty(response)){
                jsonObject=new JSONObject(response);

                // Only the JSONObject constructor can throw here, so marking success before the
                // reads cannot leave status true for a malformed string.
                model.setStatus(true);


                // optDouble returns NaN, not 0, for a missing or non-numeric key, so an absent
                // zone or RPM time reaches the model as NaN.
                model.setWEEKZONE0TIME(jsonObject.optDouble("WEEKZONE0TIME"));
                model.setWEEKZONE1TIME(jsonObject.optDouble("WEEKZONE1TIME"));
                model.setWEEKZONE2TIME(jsonObject.optDouble("WEEKZONE2TIME"));
                model.setWEEKZONE3TIME(jsonObject.optDouble("WEEKZONE3TIME"));
                model.setWEEKZONE4TIME(jsonObject.optDouble("WEEKZONE4TIME"));

                model.setMONTHZONE0TIME(jsonObject.optDouble("MONTHZONE0TIME"));
                model.setMONTHZONE1TIME(jsonObject.optDouble("MONTHZONE1TIME"));
                model.setMONTHZONE2TIME(jsonObject.optDouble("MONTHZONE2TIME"));
                model.setMONTHZONE3TIME(jsonObject.optDouble("MONTHZONE3TIME"));
                model.setMONTHZONE4TIME(jsonObject.optDouble("MONTHZONE4TIME"));

                model.setWEEK0RPMTIME(jsonObject.optDouble("WEEK0RPMTIME"));
                model.setWEEK1RPMTIME(jsonObject.optDouble("WEEK1RPMTIME"));
                model.setWEEK2RPMTIME(jsonObject.optDouble("WEEK2RPMTIME"));
                model.setWEEK3RPMTIME(jsonObject.optDouble("WEEK3RPMTIME"));
                model.setWEEK4RPMTIME(jsonObject.optDouble("WEEK4RPMTIME"));

                model.setMONTH0RPMTIME(jsonObject.optDouble("MONTH0RPMTIME"));
                model.setMONTH1RPMTIME(jsonObject.optDouble("MONTH1RPMTIME"));
                model.setMONTH2RPMTIME(jsonObject.optDouble("MONTH2RPMTIME"));
                model.setMONTH3RPMTIME(jsonObject.optDouble("MONTH3RPMTIME"));
                model.setMONTH4RPMTIME(jsonObject.optDouble("MONTH4RPMTIME"));


                // optInt gives 0 for a missing key and truncates a decimal; for example, a
                // MONTHAVERAGEHR of 142.7 becomes 142.
                model.setMONTHAVERAGEHR(jsonObject.optInt("MONTHAVERAGEHR"));
                model.setMONTHMAXHR(jsonObject.optInt("MONTHMAXHR"));
                model.setWEEKMAXHR(jsonObject.optInt("WEEKMAXHR"));
                model.setWEEKAVERAGEHR(jsonObject.optInt("WEEKAVERAGEHR"));

                // This runs after every field is read. What is stored is the unmodified response
                // string, not the model.
                Utility.setSharedPrefStringData(context,"SP_HEART_RATE_WIDGETS_RESPONSE",response);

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
