/*
 * Maps a JSON array of leaderboard entries, via Gson, onto LeaderBoardModel objects held inside a
 * result LeaderBoardModel. A non-empty array sets status true and attaches the list; an empty
 * array sets status false; text that is not an array leaves status untouched and the list unset.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderBoardParser implements Parser<Model> {
    @Override
    public Model parseResponse(String data, Context context) {
        LeaderBoardModel leaderBoardModelsResult = new LeaderBoardModel();
        try {
            JSONArray olist = new JSONArray(data);

            // An empty array "[]" takes the else branch and gets status false with no list
            // attached.
            if (olist != null && olist.length() > 0) {
                leaderBoardModelsResult.setStatus(true);
                ArrayList leaderBoardModels = new ArrayList<LeaderBoardModel>();

                for (int n = 0; n < olist.length(); n++) {
                    // A non-object element yields null here, so toString throws and the entries
                    // already parsed are discarded.
                    JSONObject object = olist.optJSONObject(n);
                    Gson gson = new Gson();
                    LeaderBoardModel leaderBoardModel = gson.fromJson(object.toString(), LeaderBoardModel.class);
                    leaderBoardModels.add(leaderBoardModel);


                }
                leaderBoardModelsResult.setLeaderBoardModels(leaderBoardModels);

            } else {
                leaderBoardModelsResult.setStatus(false);
            }
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        return leaderBoardModelsResult;
    }
}
