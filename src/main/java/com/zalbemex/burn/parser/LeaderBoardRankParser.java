/*
 * Reads a single JSON object into one LeaderBoardRankModel. Because the opt* getters are used, a
 * missing key gives "" for text fields and 0 for numbers. Only malformed JSON sets status, and it
 * sets it to false.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.LeaderBoardRankModel;
import com.zalbemex.burn.models.Model;

import org.json.JSONObject;

public class LeaderBoardRankParser implements Parser<Model> {
    @Override
    public Model parseResponse(String data, Context context) {
        LeaderBoardRankModel leaderBoardModel = new LeaderBoardRankModel();
        try {
            JSONObject object = new JSONObject(data);
            leaderBoardModel.setFIRSTNAME(object.optString("FIRSTNAME"));
            leaderBoardModel.setPROFILEID(object.optInt("PROFILEID"));
            leaderBoardModel.setLASTNAME(object.optString("LASTNAME"));
            leaderBoardModel.setNICKNAME(object.optString("NICKNAME"));
            leaderBoardModel.setIMAGE(object.optString("IMAGE"));
            leaderBoardModel.setGENDER(object.optString("GENDER"));
            leaderBoardModel.setPOINTS(object.optInt("POINTS"));
            leaderBoardModel.setRANK(object.optInt("RANK"));
            leaderBoardModel.setSIZE(object.optInt("SIZE"));
        } catch (Exception e) {
            // Reached only when the text is not a JSON object; any fields set before the failure
            // stay on the model.
            leaderBoardModel.setStatus(false);
        }

        return leaderBoardModel;
    }
}
