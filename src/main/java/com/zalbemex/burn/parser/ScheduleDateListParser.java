/*
 * Turns a JSON array response into a ScheduleDateListModel by mapping each element through Gson
 * onto a ScheduleDateModel. The list is stored only after every element has been converted. On any
 * exception the error is logged, and the model comes back without a list from this call.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateListModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ParsingClass for class schedule date
 */
public class ScheduleDateListParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        ScheduleDateListModel model = new ScheduleDateListModel();
        try {
            JSONArray jObject = new JSONArray(response);
            ArrayList<ScheduleDateModel> listProductModel = new ArrayList<>();
            for (int i = 0; i < jObject.length(); i++) {
                // optJSONObject returns null for a non-object entry, which makes the toString call
                // below throw and abandons the entire list.
                JSONObject jsonObject = jObject.optJSONObject(i);
                Gson gson = new Gson();
                ScheduleDateModel scheduleClassModel = gson.fromJson(jsonObject.toString(), ScheduleDateModel.class);
                listProductModel.add(scheduleClassModel);
            }
            model.setScheduleDateModels(listProductModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
