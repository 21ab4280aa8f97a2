/*
 * Parses the home-screen JSON object into a HomeScreenModel made of up to eight optional sections,
 * such as workout counts, calories, heart rate, points, leaderboard position and the next and last
 * workout. Each section present as a nested object is converted by Gson into its own model class
 * and attached. An absent section leaves the matching field unset. Once every section has parsed,
 * the raw response text is stored in shared preferences under "HOMESCREENDATA".
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.HomeScreenModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NextWorkoutModel;
import com.zalbemex.burn.models.RecentCaloriesModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.models.RecentPointsModel;
import com.zalbemex.burn.models.RecentWorkoutCountModel;
import com.zalbemex.burn.models.ReferModel;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;

import org.json.JSONObject;

public class HomeScreenParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {
        HomeScreenModel model = new HomeScreenModel();
        try {
            // There is no emptiness check here, so empty or non-object text throws on this line.
            // The model then comes back with no sections and nothing is saved.
            JSONObject object = new JSONObject(response);

            // optJSONObject returns null both when the key is missing and when its value is not an
            // object. A section sent as null or as an array is therefore skipped rather than
            // failing the parse.
            if (object.optJSONObject("recentworkoutcount") != null) {
                // Gson maps the section's keys onto same-named fields of the target class, and a
                // fresh Gson is built for each section.
                Gson gson = new Gson();
                RecentWorkoutCountModel workoutCountModel = gson
                        .fromJson(object.optJSONObject("recentworkoutcount")
                                .toString(), RecentWorkoutCountModel.class);
                model.setRecentworkoutcount(workoutCountModel);
            }
            if (object.optJSONObject("lastworkout") != null) {
                Gson gson = new Gson();
                LastWorkoutModel lastworkoutModel = gson.fromJson(object
                        .optJSONObject("lastworkout").toString(),
                        LastWorkoutModel.class);
                model.setLastworkout(lastworkoutModel);
            }
            if (object.optJSONObject("recentcalories") != null) {
                Gson gson = new Gson();
                RecentCaloriesModel caloriesModel = gson.fromJson(object
                                .optJSONObject("recentcalories").toString(),
                        RecentCaloriesModel.class);
                model.setRecentcalories(caloriesModel);
            }
            if (object.optJSONObject("recentheartrate") != null) {
                Gson gson = new Gson();
                RecentHeartRateModel heartRateModel = gson.fromJson(object
                        .optJSONObject("recentheartrate").toString(),
                        RecentHeartRateModel.class);
                model.setRecentheartrate(heartRateModel);
            }
            if (object.optJSONObject("recentpoints") != null) {
                Gson gson = new Gson();
                RecentPointsModel recentPointsModel = gson.fromJson(object
                        .optJSONObject("recentpoints").toString(),
                        RecentPointsModel.class);
                model.setRecentpoints(recentPointsModel);
            }
            if (object.optJSONObject("refer") != null) {
                Gson gson = new Gson();
                ReferModel referModel = gson.fromJson(object.optJSONObject("refer").toString(),
                        ReferModel.class);
                model.setRefer(referModel);
            }
            if (object.optJSONObject("nextworkout") != null) {
                Gson gson = new Gson();
                NextWorkoutModel nextworkoutModel = gson.fromJson(object
                                .optJSONObject("nextworkout").toString(),
                        NextWorkoutModel.class);
                model.setNextworkout(nextworkoutModel);
            }
            if (object.optJSONObject("leaderboardposition") != null) {
                Gson gson = new Gson();
                LeaderBoardModel leaderBoardModel = gson.fromJson(object
                                .optJSONObject("leaderboardposition").toString(),
                        LeaderBoardModel.class);
                model.setLeaderboardposition(leaderBoardModel);
            }

            // ************* Save home screen data into shared preference
            Utility.setSharedPrefStringData(context,
                    "HOMESCREENDATA", response);

        } catch (Exception e) {
            // This is reached when any step above throws, including a Gson type mismatch inside a
            // section. The preference write is the last step in the try, so it is skipped and the
            // stored copy is not overwritten.
            e.printStackTrace();
        }
        // Sections parsed before a failure stay attached, so a partly filled model can be
        // returned.
        return model;
    }
}
