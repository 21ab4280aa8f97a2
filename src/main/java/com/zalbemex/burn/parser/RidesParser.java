/*
 * Builds a RidesModel from a JSON response. It reads monthly and yearly visit totals plus four
 * lists: favourite weekdays, favourite class times, favourite class names with times, and
 * favourite instructors. Each list is parsed in its own try block, so a bad list is dropped while
 * the others still load. A list is set on the model only when its array is present and non-empty.
 * Status is assigned only for an empty response; a malformed top-level string is logged and the
 * model is returned as it is.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RidesModel;
import com.zalbemex.burn.models.TopThreeDaysModel;
import com.zalbemex.burn.models.TopThreeFavInstructorModel;
import com.zalbemex.burn.models.TopThreeFavNameAndTimeModel;
import com.zalbemex.burn.models.TopThreeFavTimeModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is used to parse the rides response.
 **/

public class RidesParser implements Parser<Model> {

    @Override
    public Model parseResponse(String response, Context context) {

        RidesModel model = new RidesModel();

        JSONObject jsonObject;

        if (!Utility.isValueNullOrEmpty(response)) {

            try {
                jsonObject = new JSONObject(response);


                // Missing or non-numeric visit totals become 0 through optInt.
                model.setTOTALVISITSTHISMONTH(jsonObject.optInt("TOTALVISITSTHISMONTH"));
                model.setTOTALVISITSTHISYEAR(jsonObject.optInt("TOTALVISITSTHISYEAR"));

                // has is true even when the value is not an array. optJSONArray then returns null,
                // and the null check below skips the list.
                if (jsonObject.has("TOPTHREEFAVDAYOFWEEK")) {
                    try {
                        JSONArray topThreeFavDayOfWeekArray = jsonObject.optJSONArray("TOPTHREEFAVDAYOFWEEK");
                        if (topThreeFavDayOfWeekArray != null && topThreeFavDayOfWeekArray.length() > 0) {
                            ArrayList<TopThreeDaysModel> topThreeDaysModelArrayList = new ArrayList<>();
                            for (int i = 0; i < topThreeFavDayOfWeekArray.length(); i++) {
                                TopThreeDaysModel topThreeDaysModel = new TopThreeDaysModel();
                                // An element that is not an object makes this cast throw. The
                                // inner catch then discards the whole partly built list, because
                                // the setter runs only after the loop.
                                JSONObject jsonObject1 = (JSONObject) topThreeFavDayOfWeekArray.opt(i);
                                topThreeDaysModel.setFAVDAYOFWEEK(jsonObject1.optString("FAVDAYOFWEEK"));
                                // CLASSESTAKEN is read with optString, so a numeric 4 is stored as
                                // the string "4".
                                topThreeDaysModel.setCLASSESTAKEN(jsonObject1.optString("CLASSESTAKEN"));
                                topThreeDaysModelArrayList.add(topThreeDaysModel);
                            }
                            model.setTOPTHREEFAVDAYOFWEEK(topThreeDaysModelArrayList);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                if (jsonObject.has("TOPTHREEFAVTIME")) {
                    try {
                        // Same pattern as the weekday list: the list holds every element of the
                        // array, and nothing here limits it to three entries.
                        JSONArray jsonArray = jsonObject.optJSONArray("TOPTHREEFAVTIME");

                        if (jsonArray != null && jsonArray.length() > 0) {
                            ArrayList<TopThreeFavTimeModel> threeFavTimeModelArrayList = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                TopThreeFavTimeModel topThreeFavTimeModel = new TopThreeFavTimeModel();
                                JSONObject jsonObject1 = (JSONObject) jsonArray.opt(i);
                                topThreeFavTimeModel.setFAVCLASSTIME(jsonObject1.optString("FAVCLASSTIME"));
                                topThreeFavTimeModel.setCLASSESTAKEN(jsonObject1.optString("CLASSESTAKEN"));
                                threeFavTimeModelArrayList.add(topThreeFavTimeModel);
                            }
                            model.setTOPTHREEFAVTIME(threeFavTimeModelArrayList);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

                // These entries carry a class name in addition to the time and count, all read as
                // strings.
                if (jsonObject.has("TOPTHREEFAVNAMEANDTIME")) {
                    try {
                        JSONArray topThreeFavNameAndTimeArray = jsonObject.optJSONArray("TOPTHREEFAVNAMEANDTIME");

                        if (topThreeFavNameAndTimeArray != null && topThreeFavNameAndTimeArray.length() > 0) {
                            ArrayList<TopThreeFavNameAndTimeModel> topThreeFavNameAndTimeModelArrayList = new ArrayList<>();
                            for (int i = 0; i < topThreeFavNameAndTimeArray.length(); i++) {
                                TopThreeFavNameAndTimeModel topThreeFavNameAndTimeModel = new TopThreeFavNameAndTimeModel();
                                JSONObject jsonObject1 = (JSONObject) topThreeFavNameAndTimeArray.opt(i);
                                topThreeFavNameAndTimeModel.setFAVCLASSTIME(jsonObject1.optString("FAVCLASSTIME"));
                                topThreeFavNameAndTimeModel.setCLASSESTAKEN(jsonObject1.optString("CLASSESTAKEN"));
                                topThreeFavNameAndTimeModel.setFAVCLASSNAME(jsonObject1.optString("FAVCLASSNAME"));
                                topThreeFavNameAndTimeModelArrayList.add(topThreeFavNameAndTimeModel);
                            }
                            model.setTOPTHREEFAVNAMEANDTIME(topThreeFavNameAndTimeModelArrayList);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }
                // Instructor entries keep every field, including TOTALCLASSES, as a string, and
                // missing fields become empty strings.
                if (jsonObject.has("TOPTHREEFAVEINSTRUCTORS")) {
                    try {
                        JSONArray topThreeFavInstructorArray = jsonObject.optJSONArray("TOPTHREEFAVEINSTRUCTORS");

                        if (topThreeFavInstructorArray != null && topThreeFavInstructorArray.length() > 0) {
                            ArrayList<TopThreeFavInstructorModel> topThreeFavInstructorModelArrayList = new ArrayList<>();
                            for (int i = 0; i < topThreeFavInstructorArray.length(); i++) {
                                TopThreeFavInstructorModel topThreeFavInstructorModel = new TopThreeFavInstructorModel();
                                JSONObject jsonObject1 = (JSONObject) topThreeFavInstructorArray.opt(i);
                                topThreeFavInstructorModel.setINSTRUCTORID(jsonObject1.optString("INSTRUCTORID"));
                                topThreeFavInstructorModel.setFIRSTNAME(jsonObject1.optString("FIRSTNAME"));
                                topThreeFavInstructorModel.setLASTNAME(jsonObject1.optString("LASTNAME"));
                                topThreeFavInstructorModel.setGENDER(jsonObject1.optString("GENDER"));
                                topThreeFavInstructorModel.setIMAGE(jsonObject1.optString("IMAGE"));
                                topThreeFavInstructorModel.setTOTALCLASSES(jsonObject1.optString("TOTALCLASSES"));
                                topThreeFavInstructorModelArrayList.add(topThreeFavInstructorModel);
                            }
                            model.setTOPTHREEFAVEINSTRUCTORS(topThreeFavInstructorModelArrayList);

                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }

                }

            } catch (JSONException e) {
                // Only the top-level constructor can raise this JSONException, because each list
                // catches its own failures. When it does, the visit totals and all four lists stay
                // unset.
                e.printStackTrace();
            }
        } else {
            model.setStatus(false);
        }


        return model;
    }
}
