/*
 * Converts a JSON array of instructor entries into ScheduleInstructorModel objects with Gson and
 * stores them on a ScheduleInstructorListModel. The list is attached only when the loop completes.
 * Any exception, such as malformed JSON, is logged, and the model is returned without this list.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleInstructorListModel;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleInstructorListParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        ScheduleInstructorListModel model = new ScheduleInstructorListModel();
        try {
            JSONArray jObject = new JSONArray(response);
            ArrayList<ScheduleInstructorModel> listModel = new ArrayList<>();
            for (int i = 0; i < jObject.length(); i++) {
                // A null from optJSONObject, for any entry that is not an object, makes toString
                // throw, so one bad entry drops every instructor.
                JSONObject jsonObject = jObject.optJSONObject(i);
                Gson gson = new Gson();
                ScheduleInstructorModel scheduleInstructorModel = gson.fromJson(jsonObject.toString(), ScheduleInstructorModel.class);
                listModel.add(scheduleInstructorModel);
            }
            model.setScheduleInstructorModels(listModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
