/*
 * Parses a visit-statistics JSON object into a FavoritesModel: two visit totals plus four optional
 * top-three lists covering days of week, class times, class names with times, and instructors.
 * Each list is read in its own try block, so a malformed list is dropped without losing the totals
 * or the other lists. Null or empty text sets status false, unparsable text is only logged, and a
 * successful parse sets no status.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.FavoritesModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.TopThreeDaysModel;
import com.zalbemex.burn.models.TopThreeFavInstructorModel;
import com.zalbemex.burn.models.TopThreeFavNameAndTimeModel;
import com.zalbemex.burn.models.TopThreeFavTimeModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FavoritesParser implements Parser<Model> {
    @Override
    public Model parseResponse(String response, Context context) {

        FavoritesModel model = new FavoritesModel();

        if(!Utility.isValueNullOrEmpty(response)) {
            try {
                JSONObject jsonObject = new JSONObject(response);

                // optInt yields 0 when a total is missing, so a missing total and a real zero look
                // the same.
                model.setTOTALVISITSTHISMONTH(jsonObject.optInt("TOTALVISITSTHISMONTH"));

                model.setTOTALVISITSTHISYEAR(jsonObject.optInt("TOTALVISITSTHISYEAR"));

                // has() only checks for the key. A value that is not an array gives null from
                // optJSONArray and is skipped by the null check below.
                if(jsonObject.has("TOPTHREEFAVDAYOFWEEK")) {
                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVDAYOFWEEK");

                        // An empty array leaves this list unset rather than storing an empty list.
                        if(jsonArray != null && jsonArray.length() > 0) {

                            ArrayList<TopThreeDaysModel> topThreeDaysModels = new ArrayList<>();

                            for(int i=0; i< jsonArray.length() ; i++) {

                                TopThreeDaysModel daysModel = new TopThreeDaysModel();
                                // The cast assumes every element is an object. Any other element,
                                // including JSON null, throws ClassCastException, which is caught
                                // below, and the whole day list is dropped even if earlier
                                // elements were read.
                                JSONObject object = (JSONObject) jsonArray.opt(i);

                                daysModel.setFAVDAYOFWEEK(object.optString("FAVDAYOFWEEK"));
                                // Class counts are kept as strings, so optString turns a number
                                // such as 4 into "4".
                                daysModel.setCLASSESTAKEN(object.optString("CLASSESTAKEN"));

                                topThreeDaysModels.add(daysModel);

                            }

                            model.setTOPTHREEFAVDAYOFWEEK(topThreeDaysModels);
                        }
                    } catch (Exception e) {
                        // Catching here, inside the outer try, keeps a failure in this list from
                        // stopping the time, name and instructor lists.
                        e.printStackTrace();
                    }

                }

                // Uses the same pattern as the day list, reading FAVCLASSTIME and CLASSESTAKEN
                // from each element.
                if(jsonObject.has("TOPTHREEFAVTIME")) {

                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVTIME");

                        if(jsonArray != null && jsonArray.length() > 0) {

                            ArrayList<TopThreeFavTimeModel> topThreeDaysModels = new ArrayList<>();

                            for(int i=0; i< jsonArray.length() ; i++) {

                                TopThreeFavTimeModel daysModel = new TopThreeFavTimeModel();
                                JSONObject object = (JSONObject) jsonArray.opt(i);

                                daysModel.setFAVCLASSTIME(object.optString("FAVCLASSTIME"));
                                daysModel.setCLASSESTAKEN(object.optString("CLASSESTAKEN"));

                                topThreeDaysModels.add(daysModel);

                            }

                            model.setTOPTHREEFAVTIME(topThreeDaysModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Each element adds FAVCLASSNAME to the time and count pair read for the previous
                // list.
                if(jsonObject.has("TOPTHREEFAVNAMEANDTIME")) {

                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVNAMEANDTIME");

                        if(jsonArray != null && jsonArray.length() > 0) {

                            ArrayList<TopThreeFavNameAndTimeModel> daysModels = new ArrayList<>();

                            for(int i=0; i< jsonArray.length() ; i++) {

                                TopThreeFavNameAndTimeModel daysModel = new TopThreeFavNameAndTimeModel();
                                JSONObject object = (JSONObject) jsonArray.opt(i);

                                daysModel.setFAVCLASSTIME(object.optString("FAVCLASSTIME"));
                                daysModel.setCLASSESTAKEN(object.optString("CLASSESTAKEN"));
                                daysModel.setFAVCLASSNAME(object.optString("FAVCLASSNAME"));

                                daysModels.add(daysModel);

                            }

                            model.setTOPTHREEFAVNAMEANDTIME(daysModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                // Only the key spelled TOPTHREEFAVEINSTRUCTORS is read. Any other spelling in the
                // response leaves the instructor list unset.
                if(jsonObject.has("TOPTHREEFAVEINSTRUCTORS")) {

                    try {
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVEINSTRUCTORS");

                        if(jsonArray != null && jsonArray.length() > 0) {

                            ArrayList<TopThreeFavInstructorModel> daysModels = new ArrayList<>();

                            for(int i=0; i< jsonArray.length() ; i++) {

                                TopThreeFavInstructorModel daysModel = new TopThreeFavInstructorModel();
                                JSONObject object = (JSONObject) jsonArray.opt(i);

                                daysModel.setINSTRUCTORID(object.optString("INSTRUCTORID"));
                                daysModel.setFIRSTNAME(object.optString("FIRSTNAME"));
                                daysModel.setLASTNAME(object.optString("LASTNAME"));
                                daysModel.setGENDER(object.optString("GENDER"));
                                daysModel.setIMAGE(object.optString("IMAGE"));
                                // All six instructor fields, including the id and the class total,
                                // are stored as text, with an empty string for any missing key.
                                daysModel.setTOTALCLASSES(object.optString("TOTALCLASSES"));

                                daysModels.add(daysModel);

                            }

                            model.setTOPTHREEFAVEINSTRUCTORS(daysModels);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } catch (JSONException e) {
                // Reached only when the text is not a JSON object. The model comes back with no
                // field set.
                e.printStackTrace();
            }
        }else {
            model.setStatus(false);
        }

        return model;
    }
}
