/*
 * Extracts the referral text body, email subject and email body from a JSON response into a
 * ReferFriendMessageModel. An empty response returns the model with neither status nor text set.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ReferFriendMessageModel;
import com.zalbemex.burn.utils.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class ReferFriendMessageParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        ReferFriendMessageModel model=new ReferFriendMessageModel();

        if (!Utility.isValueNullOrEmpty(response)){

            try {

                // Status is raised before parsing. If the constructor below throws, the catch
                // lowers it back to false, so this order depends on that catch.
                model.setStatus(true);
                JSONObject jsonObject=new JSONObject(response);

                // The has checks leave a setter uncalled when its key is absent, so the model
                // keeps its own initial value instead of receiving an empty string.
                if(jsonObject.has("textbody")){
                    model.setTextbody(jsonObject.optString("textbody"));
                }

                if(jsonObject.has("emailsubject")){
                    model.setEmailsubject(jsonObject.optString("emailsubject"));
                }

                if(jsonObject.has("emailbody"))
                {
                    model.setEmailbody(jsonObject.optString("emailbody"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
                model.setStatus(false);
            }

        }

        return model;
    }
}
