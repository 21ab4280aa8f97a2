/*
 * Builds a WorkoutGalleryModel from a JSON array of appointment images by copying each entry's
 * appointment id, image id and URL into a WorkoutGalleryDetailModel field by field.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.WorkoutGalleryDetailModel;
import com.zalbemex.burn.models.WorkoutGalleryModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WorkoutGalleryParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        WorkoutGalleryModel model = new WorkoutGalleryModel();
        try {
            JSONArray jsonArray = new JSONArray(response);

            ArrayList<WorkoutGalleryDetailModel> listModel = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                // getJSONObject throws JSONException for a non-object element, and the catch below
                // turns that into a model with no images set.
                JSONObject jobjData = jsonArray.getJSONObject(i);
                WorkoutGalleryDetailModel detail = new WorkoutGalleryDetailModel();
                // Absent keys default to 0 for the ids and to an empty string for URL, rather than
                // failing the entry.
                detail.setAPPOINTMENTID(jobjData.optInt("APPOINTMENTID"));
                detail.setAPPOINTMENTIMAGEID(jobjData.optInt("APPOINTMENTIMAGEID"));
                detail.setURL(jobjData.optString("URL"));
                listModel.add(detail);
            }
            model.setImages(listModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return model;
    }
}
