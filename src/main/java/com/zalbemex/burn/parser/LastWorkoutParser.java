/*
 * Turns a JSON array of past workouts into display-ready models. Each array element is mapped by
 * Gson onto a LastWorkoutModel, and its summary stats are then condensed into four parallel lists:
 * label, formatted value, icon and unit suffix. A stat gets an entry only when its value is
 * positive. Which calorie source counts first depends on the USEHRCALORIES shared preference. The
 * per-workout models are gathered into one outer LastWorkoutModel, which is what the method
 * returns.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.R;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.utils.Utility;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class LastWorkoutParser implements Parser<Model> {

    @Override
    public Model parseResponse(String data, Context context) {
        // Outer model that only carries the list of per-workout models; on any parse failure it is
        // returned without that list set.
        LastWorkoutModel response = new LastWorkoutModel();


        try {
            // Throws a JSONException when the text is not a JSON array, which jumps to the catch
            // below.
            JSONArray olist = new JSONArray(data);

            ArrayList objectList = new ArrayList();

            for (int n = 0; n < olist.length(); n++) {

                // These four lists are index-aligned: every block below adds exactly one entry to
                // each, so position i in all four describes the same stat.
                ArrayList<String> list_icons = new ArrayList<>();
                ArrayList<String> list_names = new ArrayList<>();
                ArrayList<String> list_values = new ArrayList<>();
                ArrayList<String> list_metrics = new ArrayList<>();

                // optJSONObject gives null for a non-object element, so object.toString() then
                // throws and ends the whole parse in the catch.
                JSONObject object = olist.optJSONObject(n);
                Gson gson = new Gson();
                LastWorkoutModel lastWorkoutModel = gson.fromJson(object.toString(), LastWorkoutModel.class);

                // The heart-rate zone times are parsed as text and summed, e.g. 10 + 20 + 0 + 0 +
                // 5 = 35, and that total is passed to getReturnTimeFormate; a null or non-numeric
                // zone value throws here.
                double totalMin = Double.parseDouble(lastWorkoutModel.getZONE0TIME()) + Double.parseDouble(lastWorkoutModel.getZONE1TIME()) + Double.parseDouble(lastWorkoutModel.getZONE2TIME()) + Double.parseDouble(lastWorkoutModel.getZONE3TIME()) + Double.parseDouble(lastWorkoutModel.getZONE4TIME());
                if (totalMin > 0) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_time));
                    list_values.add("" + Utility.getReturnTimeFormate(totalMin));
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_hour));
                    list_metrics.add(" hrs");
                } else {
                    // Used only when the heart-rate zone times sum to zero or less; appending ""
                    // turns each getter's result into text for parseDouble. If both sums are
                    // non-positive, no Time row is added.
                    double totalMintwo = Double.parseDouble(lastWorkoutModel.getZONE0RPMTIME() + "") + Double.parseDouble(lastWorkoutModel.getZONE1RPMTIME() + "") + Double.parseDouble(lastWorkoutModel.getZONE2RPMTIME() + "") + Double.parseDouble(lastWorkoutModel.getZONE3RPMTIME() + "") + Double.parseDouble(lastWorkoutModel.getZONE4RPMTIME() + "");
                    if (totalMintwo > 0) {
                        list_names.add(Utility.getResourcesString(context, R.string.str_time));
                        list_values.add("" + Utility.getReturnTimeFormate(totalMintwo));
                        list_icons.add(Utility.getResourcesString(context, R.string.icon_hour));
                        list_metrics.add(" hrs");
                    }
                }

                // Prefer heart-rate or RPM calories per setting, falling back to the other source when empty
                int totalCal;
                // Example: with the preference on, heart-rate calories of 0 and RPM calories of
                // 120 + 80 = 200, totalCal ends as 200; if both sources sum to 0 there is no
                // calories row.
                if (Utility.getSharedPrefBooleanData(context, "USEHRCALORIES")) {
                    totalCal = lastWorkoutModel.getZONE0CALORIES() + lastWorkoutModel.getZONE1CALORIES() + lastWorkoutModel.getZONE2CALORIES() + lastWorkoutModel.getZONE3CALORIES() + lastWorkoutModel.getZONE4CALORIES();

                    if (totalCal <= 0) {
                        totalCal = lastWorkoutModel.getZONE0RPMCALORIES() + lastWorkoutModel.getZONE1RPMCALORIES() + lastWorkoutModel.getZONE2RPMCALORIES() + lastWorkoutModel.getZONE3RPMCALORIES() + lastWorkoutModel.getZONE4RPMCALORIES();
                    }
                } else {
                    totalCal = lastWorkoutModel.getZONE0RPMCALORIES() + lastWorkoutModel.getZONE1RPMCALORIES() + lastWorkoutModel.getZONE2RPMCALORIES() + lastWorkoutModel.getZONE3RPMCALORIES() + lastWorkoutModel.getZONE4RPMCALORIES();

                    if (totalCal <= 0) {
                        totalCal = lastWorkoutModel.getZONE0CALORIES() + lastWorkoutModel.getZONE1CALORIES() + lastWorkoutModel.getZONE2CALORIES() + lastWorkoutModel.getZONE3CALORIES() + lastWorkoutModel.getZONE4CALORIES();
                    }
                }

                if (totalCal > 0) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_calories));
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_calories));
                    // Values above 999, e.g. 1250, are routed through covertWordToPrice, while
                    // smaller ones such as 640 are printed as a plain integer.
                    if (totalCal > 999) {
                        list_values.add(Utility.covertWordToPrice("" + totalCal));
                    } else {
                        list_values.add("" + totalCal);
                    }
                    list_metrics.add(" cal");
                }

                // Shown when either extreme is positive, but the value is average over maximum,
                // e.g. "142/178".
                if (lastWorkoutModel.getMAXHEARTRATE() > 0 || lastWorkoutModel.getMINHEARTRATE() > 0) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_heart_rate));

                    list_values.add("" + lastWorkoutModel.getAVGHEARTRATE() + "/" + lastWorkoutModel.getMAXHEARTRATE());
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_heart_rate));
                    list_metrics.add(" bpm");

                }

                if (lastWorkoutModel.getPOINTS() > 0) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_points));
                    list_values.add(Utility.covertWordToPrice(lastWorkoutModel.getPOINTS() + ""));
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_rewards));
                    list_metrics.add("");

                }
                if (lastWorkoutModel.getDISTANCE() > 0) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_distance));
                    list_values.add("" + lastWorkoutModel.getDISTANCE());
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_distance));
                    list_metrics.add(" mi");

                }

                // Needs a positive rank and at least two participants, so a solo workout shows no
                // rank; e.g. rank 3 of 12 becomes "3/12".
                if (lastWorkoutModel.getRANK() > 0 && lastWorkoutModel.getPARTICIPANTS() > 1) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_rank));
                    list_values.add("" + lastWorkoutModel.getRANK() + "/" + lastWorkoutModel.getPARTICIPANTS());
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_rank_font_awesome));
                    list_metrics.add(" rank");

                }

                // The RPM row reads AVERAGEPOWER and casts it to int, which truncates, e.g. 85.7
                // becomes 85.
                int avgRPM = (int) lastWorkoutModel.getAVERAGEPOWER();
                if (avgRPM > 0) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_rpm));
                    list_values.add("" + Utility.covertWordToPrice("" + avgRPM));
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_power));
                    list_metrics.add(" rpm");
                }


                // The row is gated on MAXWATTS but displays AVERAGEWATTS, truncated to an int.
                if (lastWorkoutModel.getMAXWATTS() > 0) {
                    list_names.add(Utility.getResourcesString(context, R.string.str_watts));
                    list_values.add("" + (int) lastWorkoutModel.getAVERAGEWATTS());
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_watts));
                    list_metrics.add(" watts");

                }


                if (lastWorkoutModel.getAVERAGESPEED() > 0) {

                    list_names.add(Utility.getResourcesString(context, R.string.str_speed));
                    list_values.add("" + (int) lastWorkoutModel.getAVERAGESPEED());
                    list_icons.add(Utility.getResourcesString(context, R.string.icon_speed));
                    list_metrics.add(" mph");

                }

                // Attaches the four aligned lists to this workout's own model, so the UI can read
                // each workout's stats independently.
                lastWorkoutModel.setList_icons(list_icons);
                lastWorkoutModel.setList_values(list_values);
                lastWorkoutModel.setList_names(list_names);
                lastWorkoutModel.setList_metrics(list_metrics);

                objectList.add(lastWorkoutModel);
            }

            // Set only after every element succeeds; one failing element means the outer model
            // comes back with no list at all.
            response.setLastWorkoutModels(objectList);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return response;
    }
}
