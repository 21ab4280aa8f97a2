/*
 * Maps a single JSON object response onto a ChatModel with Gson. If the text is not a JSON object,
 * a fresh empty ChatModel is returned.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ChatModel;
import com.zalbemex.burn.models.Model;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ChatItemParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        ChatModel chatModel = new ChatModel();

        try {
            JSONObject jsonObject = new JSONObject(response);

            Gson gson = new Gson();

            // Only JSONException is caught, so a Gson mapping failure here propagates to the
            // caller.
            chatModel = gson.fromJson(jsonObject.toString(), ChatModel.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return chatModel;
    }
}
