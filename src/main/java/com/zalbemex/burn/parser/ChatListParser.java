/*
 * Builds a ChatModel whose chat list holds one Gson-mapped ChatModel per element of a JSON array
 * response, in reverse of the server's order. Null or empty text and any parse failure set status
 * false. Success sets no status.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatListParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        ChatModel model = new ChatModel();

        if(!Utility.isValueNullOrEmpty(response)) {

            try {

                JSONArray jsonArray = new JSONArray(response);

                ArrayList<ChatModel> chatModels = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.optJSONObject(i);

                    Gson gson = new Gson();

                    // Each element is mapped from its own JSON text, so one bad element sends
                    // control to the catch and no list is stored at all.
                    ChatModel chatModel = gson.fromJson(jsonObject.toString(), ChatModel.class);

                    chatModels.add(chatModel);
                }

                // Reverse the message order
                Collections.reverse(chatModels);

                // For elements a, b, c in the array, the stored list is c, b, a.
                model.setChatModels(chatModels);
            } catch (Exception e) {
                e.printStackTrace();
                model.setStatus(false);
            }
        }else {
            model.setStatus(false);
        }

        return model;
    }
}
