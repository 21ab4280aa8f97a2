/*
 * Uploads workouts stored on the device to the server, one table at a time, in order. Each table,
 * named "s" plus a counter, is read through DeviceMemoryDataSource. Its heart-rate readings are
 * sorted into five configured zones and tallied into zone times, calories, points and min, max and
 * average figures, then sent as one JSON POST through ServerJSONAsyncTask. The reply reaches
 * onComplete, which deletes the table and moves to the next counter on success, or asks the user
 * what to do on failure. Control passes back and forth between getValuesList and that callback
 * until an empty table ends the run.
 */
package com.zalbemex.burn.validations;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.DeviceMemoryDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.DeviceMemoryListModel;
import com.zalbemex.burn.models.DeviceMemoryModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.LoginResponseParser;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Keeps state across the asynchronous round trips. The workout counter, the overlap flag and the
 * parsed models persist between posts, while postValues resets the per-workout tallies.
 */
public class SaveMemoryDataToDatabase implements IAsyncCaller {

    private MemoryReadActivity mMemoryReadActivity;
    private RegistrationModel mRegistrationModel = null;
    private double avgHr;
    private int mUserAge;
    private ArrayList<Double> mAvgOfActualHartRateList;
    private ArrayList<Integer> mBreakDownList;
    private ArrayList<Double> mAvgOfActualHartRateListForBreakdown;
    private double maxPercentage;
    /**
     * Number of readings that fell in each zone. They are sent as the zone times, so each reading
     * counts as one unit.
     */
    private int int_zone1 = 0, int_zone2 = 0, int_zone3 = 0, int_zone4 = 0, int_zone0 = 0;
    /**
     * Running calorie sums per zone, each built from one getCalories result per reading in that
     * zone.
     */
    private double double_cal_zone0 = 0, double_cal_zone1 = 0, double_cal_zone2 = 0, double_cal_zone3 = 0, double_cal_zone4 = 0;
    /**
     * Each reading in a zone adds that zone's configured points divided by 60.
     */
    private float mTotalPoints = 0;
    private ConfigurationsModel mConfigurationsModel;
    private String str_points_val, str_cal_val;
    private double minutCal = 0;
    /**
     * Table currently being posted. onComplete removes it after success, and the Discard button
     * removes it after a failure.
     */
    private String str_workouttype = "s0";
    private String device_address = "";
    private DeviceMemoryListModel model_list;
    /**
     * Once the save dialog's OK sets this to true, nothing resets it, so every later post from
     * this instance also sends true.
     */
    private boolean isIgnoreOverlappingAppointments = false;
    private LoginModel mLoginModel = null;
    /**
     * Reset for each workout. The minimum starts at 300 so the first reading replaces it; with no
     * positive reading the post carries 0, 300 and 70.
     */
    private int int_max_heartrate=0, int_min_heartrate=300, int_average_heartrate=70;
    /**
     * Number of the next table to read. It advances only after a table is removed or discarded.
     */
    private int int_workout_count=0;
    /**
     * Sum and count behind the integer running average.
     */
    private long long_heartrate_sum=0;
    private int int_heartrate_count=0;

    /**
     * Entry point. Stores the arguments, reloads age, configuration and login data from shared
     * preferences, then starts with table s0.
     */
    public void saveDataToDatabase(MemoryReadActivity memoryReadActivity, ConfigurationsModel configurationsModel, RegistrationModel registrationModel, String device_address) {
        mMemoryReadActivity = memoryReadActivity;
        this.mConfigurationsModel = configurationsModel;
        this.mRegistrationModel = registrationModel;
        this.device_address = device_address;
        // USER_AGE defaults to 34 when missing or empty; a non-numeric value makes parseInt throw.
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mMemoryReadActivity, "USER_AGE"))) {
            mUserAge = Integer.parseInt(Utility.getSharedPrefStringData(mMemoryReadActivity, "USER_AGE"));
        } else {
            mUserAge = 34;
        }
        // A stored configuration response replaces the configuration passed in, so the argument is
        // used only when nothing is stored.
        String configString = Utility.getSharedPrefStringData(mMemoryReadActivity, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configString)) {
            ConfigurationsParser mConfigurationsParser = new ConfigurationsParser();
            mConfigurationsModel = (ConfigurationsModel) mConfigurationsParser
                    .parseResponse(configString, mMemoryReadActivity);
        }
        // REGISTRATION_RESPONSE goes through LoginResponseParser when STATUS_WEB_LOGIN equals
        // SUCCESS (ignoring case), otherwise through LoginParser. The resulting LoginModel feeds
        // the zone, calorie and location values.
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mMemoryReadActivity, "STATUS_WEB_LOGIN"))
                && Utility.getSharedPrefStringData(mMemoryReadActivity, "STATUS_WEB_LOGIN").equalsIgnoreCase("SUCCESS")) {
            LoginResponseParser mLoginResponseParser = new LoginResponseParser();
            mLoginModel = (LoginModel) mLoginResponseParser
                    .parseResponse(Utility.getSharedPrefStringData(mMemoryReadActivity,
                            "REGISTRATION_RESPONSE"), mMemoryReadActivity);
        } else {
            LoginParser loginParser = new LoginParser();
            mLoginModel = (LoginModel) loginParser
                    .parseResponse(Utility.getSharedPrefStringData(mMemoryReadActivity,
                            "REGISTRATION_RESPONSE"), mMemoryReadActivity);
        }
        // Starts at table s0, matching the counter field's initial 0.
        getValuesList(0);
    }


    /**
     * @param workout_count is for getting DATABASE TABLE NAME
     */
    private void getValuesList(int workout_count) {
        // With workout_count 2, for example, the table read is "s2".
        String tablename = "s" + workout_count;
        DeviceMemoryDataSource memoryDataSource = new DeviceMemoryDataSource(mMemoryReadActivity);
        model_list = memoryDataSource.getAllRecords(tablename);

        // A missing or empty table ends the whole run, even if higher-numbered tables exist; only
        // this branch shows the finished state.
        if (model_list != null
                && model_list.getList_memory_device() != null
                && model_list.getList_memory_device().size() > 0) {
            // Remembers the table name so it can be removed after a successful post or a discard.
            str_workouttype = tablename;
            postValues(model_list);
        } else {
            mMemoryReadActivity.gif_phone_right_mark.setVisibility(View.VISIBLE);
            mMemoryReadActivity.gif_phone_right_mark.setBackgroundResource(R.drawable.saved_storage);
            mMemoryReadActivity.mLlyPost.setVisibility(View.GONE);
            mMemoryReadActivity.lly_memory_dialog_top.setVisibility(View.VISIBLE);
            mMemoryReadActivity.tv_storage_quit_hint.setVisibility(View.GONE);
            mMemoryReadActivity.txt_download_content.setText("All workouts have been saved successfully");
            // Clearing the flag marks the activity as no longer busy.
            mMemoryReadActivity.isBoolInProcess = false;
        }
    }

    private void postValues(DeviceMemoryListModel model) {
        // Clears every accumulator so nothing carries over from the previous workout.
        mTotalPoints=0;
        int_max_heartrate=0; int_min_heartrate=300; int_average_heartrate=70;
        long_heartrate_sum=0; int_heartrate_count=0;
        mAvgOfActualHartRateList = new ArrayList<>();
        mAvgOfActualHartRateListForBreakdown = new ArrayList<>();
        mBreakDownList = new ArrayList<>();


        int_zone1 = 0;
        int_zone2 = 0;
        int_zone3 = 0;
        int_zone4 = 0;
        int_zone0 = 0;
        double_cal_zone0 = 0;
        double_cal_zone1 = 0;
        double_cal_zone2 = 0;
        double_cal_zone3 = 0;
        double_cal_zone4 = 0;


        for (int i=0;i<model.getList_memory_device().size();i++){
            DeviceMemoryModel mod = model.getList_memory_device().get(i);
            if (!Utility.isValueNullOrEmpty(mod.getHeartRate())) {
                // Readings are stored as text and rounded up, so "72.3" becomes 73. Results of
                // zero or below are skipped, and a non-numeric value throws.
                int heartrate = (int) Math.ceil(Float.parseFloat(mod.getHeartRate()));
                if (heartrate > 0){
                    heartCaluculations(heartrate);
                }
            }
            // postData runs once, after the last record, whether or not that record had a reading.
            // It only starts the asynchronous request and returns before the server answers.
            if( i == model.getList_memory_device().size() - 1){
                postData();
            }
        }
    }

    private void heartCaluculations(int heartrate) {
        if (heartrate > 0) {
            WorkoutModeValidation validation = new WorkoutModeValidation();
            // WorkoutModeValidation turns the reading into a percentage of the user's maximum,
            // using the configured zone calculation id, the age and the login model. That
            // percentage picks the zone.
            maxPercentage = validation.maximumPercentage(heartrate,
                    Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()),
                    mUserAge, mLoginModel);
            checkForZone(maxPercentage, heartrate);

            if (heartrate > int_max_heartrate) {
                int_max_heartrate = heartrate;
            }
            if (heartrate < int_min_heartrate) {
                int_min_heartrate = heartrate;
            }
            long_heartrate_sum += heartrate;
            int_heartrate_count++;
            // The average is recomputed after each reading with integer division; for example, 70,
            // 71 and 73 sum to 214, and 214 / 3 gives 71.
            int_average_heartrate = (int) (long_heartrate_sum / int_heartrate_count);

            // Every positive reading also enters the breakdown buffer.
            mAvgOfActualHartRateListForBreakdown.add((double) heartrate);
            addHrsToBreakdowList();
        }
    }

    private void postData() {
        JSONObject postJsonObject = postJsonObject();
        // The overlap flag is passed as a query parameter.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "workout" + "?"
                + "ignoreOverlappingAppointments=" + isIgnoreOverlappingAppointments;
        PostWorkoutParser postWorkoutParser = new PostWorkoutParser();
        // Shows a progress message while posting. Because this object is the IAsyncCaller, the
        // PostWorkoutParser result arrives at onComplete.
        Utility.execute(new ServerJSONAsyncTask(mMemoryReadActivity, Utility.getResourcesString(mMemoryReadActivity, R.string.please_wait), true,
                url, postJsonObject, APIConstants.REQUEST_TYPE.POST, this, postWorkoutParser));
    }

    /**
     * Builds the request body; every numeric value is sent as a string.
     */
    private JSONObject postJsonObject() {
        JSONObject postJSONObject = new JSONObject();
        String breakdownlist = null;
        // Joins the breakdown averages with commas and no trailing comma, so [72, 80, 95] gives
        // "72,80,95". With fewer than 120 readings the list is empty and "0" is sent.
        if (mBreakDownList.size() > 0) {
            StringBuilder commaSeparated = new StringBuilder();
            int count = 0;
            for (int item : mBreakDownList) {
                commaSeparated.append("" + item);
                count++;
                if (count < mBreakDownList.size()) {
                    commaSeparated.append(",");
                }
            }
            breakdownlist = commaSeparated.toString();
        }else{
            breakdownlist="0";
        }
        // The workout name is "Workout@" followed by the stored city.
        String workoutName = "Workout@"+ Utility.getSharedPrefStringData(mMemoryReadActivity, StartWorkoutActivity.CITY);

        try {
            // Start and end times come from the first and last records' dates. This relies on a
            // non-empty list, which getValuesList checks before posting.
            postJSONObject.put("STARTDATETIME", model_list.getList_memory_device().get(0).getDate());
            postJSONObject.put("ENDDATETIME", model_list.getList_memory_device().get(model_list.getList_memory_device().size()-1).getDate());
            postJSONObject.put("FACILITYLOCATIONID", mLoginModel.getPrimarylocationid());
            postJSONObject.put("NAME",
                    workoutName);
            postJSONObject.put("PROFILEID",
                    Utility.getSharedPrefStringData(mMemoryReadActivity,
                            "PROFILE_ID"));
            postJSONObject.put("ZONE0TIME", "" + int_zone0);
            postJSONObject.put("ZONE1TIME", "" + int_zone1);
            postJSONObject.put("ZONE2TIME", "" + int_zone2);
            postJSONObject.put("ZONE3TIME", "" + int_zone3);
            postJSONObject.put("ZONE4TIME", "" + int_zone4);
            // Negative sums are sent as "0"; others are rounded to the nearest whole number, so
            // 12.5 becomes "13".
            postJSONObject.put("ZONE0CALORIES", ((double_cal_zone0 >=0 ) ? "" + Math.round(double_cal_zone0) : "0"));
            postJSONObject.put("ZONE1CALORIES", ((double_cal_zone1 >=0 ) ? "" + Math.round(double_cal_zone1) : "0"));
            postJSONObject.put("ZONE2CALORIES", ((double_cal_zone2 >=0 ) ? "" + Math.round(double_cal_zone2) : "0"));
            postJSONObject.put("ZONE3CALORIES", ((double_cal_zone3 >=0 ) ? "" + Math.round(double_cal_zone3) : "0"));
            postJSONObject.put("ZONE4CALORIES", ((double_cal_zone4 >=0 ) ? "" + Math.round(double_cal_zone4) : "0"));
            // Distance and speed are always sent as "0".
            postJSONObject.put("DISTANCE", "0");
            postJSONObject.put("AVERAGESPEED", "0");
            postJSONObject.put("MAXHEARTRATE", ""+int_max_heartrate);
            postJSONObject.put("MINHEARTRATE", ""+int_min_heartrate);
            postJSONObject.put("AVGHEARTRATE", ""+int_average_heartrate);
            postJSONObject.put("DEVICEID", device_address);
            postJSONObject.put("HEARTRATEBREAKDOWN", breakdownlist);
            // Points are sent only when OUTSIDEWORKOUTSCOUNT is set, rounded so that 2.95 becomes
            // "3"; otherwise "0" is sent.
            if (mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT()) {
                postJSONObject.put("TOTALPOINTS", "" + Math.round(mTotalPoints));
            } else {
                postJSONObject.put("TOTALPOINTS", "0");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return postJSONObject;
    }

    /**
     * Integer division makes the size check true at 120 or 121 entries; the buffer is cleared
     * whenever it fires, so it fires at 120. Readings left over at the end, fewer than 120, never
     * reach the breakdown.
     */
    private void addHrsToBreakdowList() {
        // once 120 readings are collected, add their average to the breakdown list and start over

        if ((mAvgOfActualHartRateListForBreakdown.size() / 2) == 60) {
            double breakdownlistHrRate = 0;
            for (int i = 0; i < mAvgOfActualHartRateListForBreakdown.size(); i++) {
                breakdownlistHrRate = breakdownlistHrRate + mAvgOfActualHartRateListForBreakdown.get(i);
            }
            Utility.showLog("AVGOFACTUALHARTRATELISTFORBREAKDOWN LIST SUM", "<><>"
                    + breakdownlistHrRate);
            // The average is truncated to an int, so a sum of 9030 over 120 readings gives 75.25
            // and is stored as 75.
            breakdownlistHrRate = breakdownlistHrRate / mAvgOfActualHartRateListForBreakdown.size();
            mBreakDownList.add((int) breakdownlistHrRate);
            Utility.showLog("BREAKDOWNLIST LIST", "<><>" + mBreakDownList);
            mAvgOfActualHartRateListForBreakdown.clear();
        }
    }

    /**
     * The percentage is truncated, so 79.9 becomes 79. The zone bounds are re-parsed on every call
     * and are inclusive. Zones are tested in order 0 to 4 and the first match wins, so a shared
     * boundary goes to the lower zone. A percentage outside all zones adds no time, points or
     * calories, but the reading still counts in the heart-rate figures and the breakdown.
     */
    private void checkForZone(double userMax, double actualHartRateValue) {
        int per = (int) userMax;
        Utility.showLog("% TO CHECK A ZONE % ", "" + per);
        Utility.showLog("% OLD POINTS % ", "" + mTotalPoints);
        int z0start = Integer.parseInt(mConfigurationsModel.getZone0start());
        int z0end = Integer.parseInt(mConfigurationsModel.getZone0end());
        int zone1start = Integer.parseInt(mConfigurationsModel.getZone1start());
        int zone1end = Integer.parseInt(mConfigurationsModel.getZone1end());
        int zone2start = Integer.parseInt(mConfigurationsModel.getZone2start());
        int zone2end = Integer.parseInt(mConfigurationsModel.getZone2end());
        int zone3start = Integer.parseInt(mConfigurationsModel.getZone3start());
        int zone3end = Integer.parseInt(mConfigurationsModel.getZone3end());
        int zone4start = Integer.parseInt(mConfigurationsModel.getZone4start());
        int zone4end = Integer.parseInt(mConfigurationsModel.getZone4end());


        if ((z0start <= per) &&
                (per <= z0end)) {
            int getpoints_zone0 = Integer.parseInt(mConfigurationsModel.getPointszone0());
            // 1F / 60 is float division. Zone points of 3 add 0.05 per reading, so 60 readings in
            // the zone add 3 points.
            mTotalPoints += getpoints_zone0 * (1F / 60);
            int_zone0++;
            WorkoutModeValidation workoutmodevalidation = new WorkoutModeValidation();
            // Calories come from the actual heart rate, the login model and the age, and are added
            // to this zone's total.
            double_cal_zone0 += workoutmodevalidation.getCalories(actualHartRateValue,
                    mLoginModel, mUserAge);
        } else if ((zone1start <= per) &&
                (per <= zone1end)) {
            int getpoints_zone1 = Integer.parseInt(mConfigurationsModel.getPointszone1());
            mTotalPoints += getpoints_zone1 * (1F / 60);
            int_zone1++;
            WorkoutModeValidation workoutmodevalidation = new WorkoutModeValidation();
            double_cal_zone1 += workoutmodevalidation.getCalories(actualHartRateValue,
                    mLoginModel, mUserAge);
        } else if ((zone2start <= per) &&
                (per <= zone2end)) {
            int getpoints_zone2 = Integer.parseInt(mConfigurationsModel.getPointszone2());
            mTotalPoints += getpoints_zone2 * (1F / 60);
            int_zone2++;
            WorkoutModeValidation workoutmodevalidation = new WorkoutModeValidation();
            double_cal_zone2 += workoutmodevalidation.getCalories(actualHartRateValue,
                    mLoginModel, mUserAge);
        } else if ((zone3start <= per) &&
                (per <= zone3end)) {
            int getpoints_zone3 = Integer.parseInt(mConfigurationsModel.getPointszone3());
            mTotalPoints += getpoints_zone3 * (1F / 60);
            int_zone3++;
            WorkoutModeValidation workoutmodevalidation = new WorkoutModeValidation();
            double_cal_zone3 += workoutmodevalidation.getCalories(actualHartRateValue,
                    mLoginModel, mUserAge);
        } else if ((zone4start <= per) &&
                (per <= zone4end)) {
            int getpoints_zone4 = Integer.parseInt(mConfigurationsModel.getPointszone4());
            mTotalPoints += getpoints_zone4 * (1F / 60);
            int_zone4++;
            WorkoutModeValidation workoutmodevalidation = new WorkoutModeValidation();
            double_cal_zone4 += workoutmodevalidation.getCalories(actualHartRateValue,
                    mLoginModel, mUserAge);
        }
        // The display strings are refreshed after every reading.
        caliculateCalories();
    }

    /**
     * Sums the zone calories. Only when the total is positive does it refresh str_points_val (left
     * empty unless OUTSIDEWORKOUTSCOUNT is set) and str_cal_val, both from truncated int values;
     * otherwise the previous strings stay.
     */
    private void caliculateCalories() {
        double totalCal = double_cal_zone0 + double_cal_zone1 + double_cal_zone2 +
                double_cal_zone3 + double_cal_zone4;
        if (totalCal > 0) {

            if (mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT()) {
                str_points_val = "" + Utility
                        .convertPriceToString((int) mTotalPoints);
            } else {

                str_points_val = "";
            }
            str_cal_val = "" + Utility
                    .convertPriceToString( (int) totalCal);
        }
    }

    /**
     * Shown when the server reports a failed post. It lets the user drop the workout or send it
     * again.
     */
    private void showSaveAlert() {

        final Dialog mDialog_save_alert = new Dialog(mMemoryReadActivity);
        mDialog_save_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_save_alert.setContentView(R.layout.dialog_save_workout);
        mDialog_save_alert.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mDialog_save_alert.getWindow().setBackgroundDrawable(new ColorDrawable(
                android.graphics.Color.TRANSPARENT));
        mDialog_save_alert.setCanceledOnTouchOutside(false);
        // The dialog can be closed with Back but not by touching outside. No cancel listener is
        // set, so closing it that way removes nothing and starts no further post.
        mDialog_save_alert.setCancelable(true);
        TextView tv_content = (TextView) mDialog_save_alert
                .findViewById(R.id.tv_content);
        tv_content.setTypeface(Utility.getOswaldLight(mMemoryReadActivity));

        Button btnDiscard = (Button) mDialog_save_alert.findViewById(R.id.btn_discard);
        Button btnOk = (Button) mDialog_save_alert.findViewById(R.id.btn_ok);
        btnOk.setBackgroundColor(Utility.getThemeColor(mMemoryReadActivity));
        btnDiscard.setBackgroundColor(Utility.getThemeColor(mMemoryReadActivity));
        btnDiscard.setTypeface(Utility.getOswaldRegular(mMemoryReadActivity));
        btnOk.setTypeface(Utility.getOswaldRegular(mMemoryReadActivity));


        btnDiscard.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Discard
                DeviceMemoryDataSource memoryDataSource = new DeviceMemoryDataSource(mMemoryReadActivity);
                // Discard deletes the table locally without posting, then advances the counter and
                // loads the next table.
                memoryDataSource.removeWorkout(str_workouttype);
                mDialog_save_alert.dismiss();
                int_workout_count=int_workout_count+1;
                getValuesList(int_workout_count);
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // OK sends the same table again, with the counter unchanged and
                // ignoreOverlappingAppointments=true in the URL. getValuesList re-reads the table
                // and recomputes every tally from scratch.
                isIgnoreOverlappingAppointments = true;
                getValuesList(int_workout_count);
                mDialog_save_alert.cancel();
            }
        });
        mDialog_save_alert.show();
    }

    @Override
    public void onComplete(Model model) {
        // Results of any other model type are ignored.
        if (model instanceof PostWorkoutModel) {
            if (((PostWorkoutModel) model).isStatus()) {
                // Only a successful post deletes the table. The counter then advances and the next
                // table loads, giving the chain s0, s1, s2 and so on until an empty table.
                DeviceMemoryDataSource memoryDataSource = new DeviceMemoryDataSource(mMemoryReadActivity);
                memoryDataSource.removeWorkout(str_workouttype);
                int_workout_count=int_workout_count+1;
                getValuesList(int_workout_count);
            } else {
                showSaveAlert();
            }
        }
    }

}
