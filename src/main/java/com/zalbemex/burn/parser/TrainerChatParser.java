/*
 * Parses a JSON array of chat entries with Gson into TrainerChatModel instances and stores that
 * list on another TrainerChatModel, which acts as the container.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.TrainerChatModel;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class TrainerChatParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {
        TrainerChatModel model = new TrainerChatModel();
        try {
            JSONArray jObject = new JSONArray(response);
            ArrayList<TrainerChatModel> listModel = new ArrayList<>();
            for (int i = 0; i < jObject.length(); i++) {
                // A non-object element returns null here and makes the next toString call throw.
                // One bad entry therefore discards the whole list, and the catch only logs it.
                JSONObject jsonObject = jObject.optJSONObject(i);
                Gson gson = new Gson();
                TrainerChatModel trainerChatModel = gson.fromJson(jsonObject.toString(), TrainerChatModel.class);
                listModel.add(trainerChatModel);
            }
            model.setTrainerChatModels(listModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }
}
