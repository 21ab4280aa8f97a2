/*
 * Builds a ScheduleClassListModel from a JSON array response by re-serializing each element to
 * text and mapping it with Gson onto a ScheduleClassModel. The collected list is attached to the
 * model only once the whole array has been read. Any failure is just logged, and the model is
 * returned without that list.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleClassListModel;
import com.zalbemex.burn.models.ScheduleClassModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * ParsingClass for class schedule
 */
public class ScheduleClassListParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        ScheduleClassListModel model = new ScheduleClassListModel();
        try {
            JSONArray jObject = new JSONArray(response);
            ArrayList<ScheduleClassModel> listProductModel = new ArrayList<>();
            for (int i = 0; i < jObject.length(); i++) {
                // An element that is not a JSON object yields null here, so the toString call
                // below throws and the catch drops the whole list.
                JSONObject jsonObject = jObject.optJSONObject(i);
                Gson gson = new Gson();
                ScheduleClassModel scheduleClassModel = gson.fromJson(jsonObject.toString(), ScheduleClassModel.class);
                listProductModel.add(scheduleClassModel);
            }
            model.setScheduleClassModels(listProductModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
