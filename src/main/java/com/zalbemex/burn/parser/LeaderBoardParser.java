package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;
import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LeaderBoardParser implements Parser<Model> {
    @Override
    public Model parseResponse(String data, Context context) {
        LeaderBoardModel leaderBoardModelsResult = new LeaderBoardModel();
        try {
            JSONArray olist = JSONArrayInstrumentation.init(data);

            if (olist != null && olist.length() > 0) {
                leaderBoardModelsResult.setStatus(true);
                ArrayList leaderBoardModels = new ArrayList<LeaderBoardModel>();

                for (int n = 0; n < olist.length(); n++) {
                    JSONObject object = olist.optJSONObject(n);
                    Gson gson = new Gson();
                    LeaderBoardModel leaderBoardModel = GsonInstrumentation.fromJson(gson, (object instanceof JSONObject) ? JSONObjectInstrumentation.toString((JSONObject) object) : object.toString(), LeaderBoardModel.class);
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
