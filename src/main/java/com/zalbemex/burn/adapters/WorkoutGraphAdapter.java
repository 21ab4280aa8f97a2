/*
 * Builds the two pages of a view pager, one showing a week and one a month of recent heart-rate
 * data as a step-line chart, each inflated from the same row layout. The constructor parses the
 * stored configuration and login responses from shared preferences into models. instantiateItem
 * calls setStepGraphData, which fills the chart axes through WorkoutModeValidation and toggles the
 * no-data panel. It also calls setBottomValues, which converts each zone's percentage range into
 * beats per minute using the max heart rate from getMaxHr. The widget fields and the externally
 * owned tv_icon and tv_name are shared, so whichever page is instantiated last decides what they
 * show.
 */
package com.zalbemex.burn.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.graphs.StepLineChart;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.LoginResponseParser;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.WorkoutModeValidation;
import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("deprecation")
public class WorkoutGraphAdapter extends PagerAdapter {

    private LayoutInflater mLayoutInflater;
    private RecentHeartRateModel recentheartrate;
    private DashboardActivity dashboardActivity;
    /**
     * Holds the page most recently inflated by instantiateItem; it is also the key returned to the
     * pager.
     */
    private View mView;
    /**
     * These widget fields are reassigned on every setStepGraphData call, so after both pages are
     * built they point at the month page's views.
     */
    StepLineChart step_chart;
    TextView tv_graph_one, tv_graph_two, tv_graph_three, tv_graph_four, tv_graph_five;
    LinearLayout ll_no_data, lly_bottom;
    private LoginModel mLoginModel;
    private ConfigurationsModel mConfigurationsModel;
    private int mUserAge;
    private TextView tv_icon, tv_name;

    public WorkoutGraphAdapter(DashboardActivity dashboardActivity, RecentHeartRateModel recentHeartRateModel, TextView tv_icon, TextView tv_name) {
        this.recentheartrate = recentHeartRateModel;
        this.dashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater) this.dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The configuration model is parsed only when a stored response exists; otherwise
        // mConfigurationsModel stays null.
        String mConfigResponse = Utility.getSharedPrefStringData(dashboardActivity, "CONFIGURATION_RESPONSE");
        if(!Utility.isValueNullOrEmpty(mConfigResponse)) {
            ConfigurationsParser configurationsParser = new ConfigurationsParser();
            mConfigurationsModel = (ConfigurationsModel) configurationsParser.parseResponse(mConfigResponse, dashboardActivity);
        }
        // Both branches parse the same REGISTRATION_RESPONSE string. The parser is chosen by
        // whether STATUS_WEB_LOGIN equals "SUCCESS", ignoring case.
        if(!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(dashboardActivity, "STATUS_WEB_LOGIN")) &&
                Utility.getSharedPrefStringData(dashboardActivity, "STATUS_WEB_LOGIN").equalsIgnoreCase("SUCCESS")) {
            LoginResponseParser loginResponseParser = new LoginResponseParser();
            mLoginModel = (LoginModel) loginResponseParser.parseResponse(Utility.getSharedPrefStringData(dashboardActivity, "REGISTRATION_RESPONSE"), dashboardActivity);
        } else {
            LoginParser loginParser = new LoginParser();
            mLoginModel = (LoginModel) loginParser.parseResponse(Utility.getSharedPrefStringData(dashboardActivity, "REGISTRATION_RESPONSE"), dashboardActivity);
        }
        this.tv_icon = tv_icon;
        this.tv_name = tv_name;
    }

    @Override
    public int getCount() {
        // Always two pages: position 0 is the week view and position 1 the month view.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so an identity comparison
        // identifies the page.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (position) {
            case 0:
                // The layout is inflated with no parent and then added to the container explicitly
                // in the next step.
                mView = mLayoutInflater.inflate(R.layout.row_workout_step, null);
                setStepGraphData(mView, "week");
                container.addView(mView);
                break;
            case 1:
                mView = mLayoutInflater.inflate(R.layout.row_workout_step, null);
                setStepGraphData(mView, "month");
                container.addView(mView);
                break;

            // Any other position inflates nothing and returns whatever mView last held.
            default:
        }
        return mView;
    }

    @SuppressLint("SetTextI18n")
    private void setStepGraphData(View view, String weekMonth) {

        step_chart = (StepLineChart) view.findViewById(R.id.step_chart);
        TextView tv_no_data = (TextView) view.findViewById(R.id.tv_no_data);
        ll_no_data = (LinearLayout) view.findViewById(R.id.ll_no_data);
        lly_bottom = (LinearLayout) view.findViewById(R.id.lly_bottom);
        tv_no_data.setTypeface(Utility.getOswaldLight(dashboardActivity));
        step_chart.setStepline(true);
        step_chart.setGesture(false);
        tv_graph_one = (TextView) view.findViewById(R.id.tv_graph_one);
        tv_graph_two = (TextView) view.findViewById(R.id.tv_graph_two);
        tv_graph_three = (TextView) view.findViewById(R.id.tv_graph_three);
        tv_graph_four = (TextView) view.findViewById(R.id.tv_graph_four);
        tv_graph_five = (TextView) view.findViewById(R.id.tv_graph_five);

        // Must run after the five tv_graph_* fields are looked up above, because setBottomValues
        // writes the zone range labels into them.
        setBottomValues();

        LinearLayout l_one = (LinearLayout) view.findViewById(R.id.l1);
        LinearLayout l_two = (LinearLayout) view.findViewById(R.id.l2);
        LinearLayout l_three = (LinearLayout) view.findViewById(R.id.l3);
        LinearLayout l_four = (LinearLayout) view.findViewById(R.id.l4);
        LinearLayout l_five = (LinearLayout) view.findViewById(R.id.l5);

        // Each zone band's colour is a string preference from ZONE0COLOR to ZONE4COLOR.
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        l_one.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE0COLOR")));
        l_two.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE1COLOR")));
        l_three.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE2COLOR")));
        l_four.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE3COLOR")));
        l_five.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE4COLOR")));

        List<ChartData> xaxis = null;
        ArrayList<String> yAxisValues = new ArrayList<>();
        ArrayList<String> zoneValues = new ArrayList<>();

        // The page mode picks the x-axis builder. In week mode, a non-null model supplies the y
        // labels from the weekly builder.
        if (weekMonth.equalsIgnoreCase("week")) {

            xaxis = new WorkoutModeValidation().setXaxisValues_workoutScreen(recentheartrate);
            if (recentheartrate != null) {
                yAxisValues = new WorkoutModeValidation().setYaxisValues_workouts_weeks(recentheartrate);

            } else {
                // Six empty strings give the chart blank y-axis labels when there is no heart-rate
                // model.
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
            }
        } else {

            // The month page uses the month variants of the axis builders, with the same
            // six-blank-label fallback.
            xaxis = new WorkoutModeValidation().setXaxisValues_workoutScreen_month(recentheartrate);
            if (recentheartrate != null) {
                yAxisValues = new WorkoutModeValidation().setYaxisValues_workouts_months(recentheartrate);

            } else {
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
                yAxisValues.add("");
            }
        }
        step_chart.setBackgroundColor(Utility.getColor(dashboardActivity, R.color.transparent));
        step_chart.setData(xaxis, yAxisValues);

        // isDataNull decides below whether the no-data panel replaces the zone legend.
        boolean isDataNull = false;

        if (weekMonth.equalsIgnoreCase("week")) {

            isDataNull = new WorkoutModeValidation().isallEmpty(recentheartrate);
        } else {

            isDataNull = new WorkoutModeValidation().isallEmpty_month(recentheartrate);
        }

        boolean isRpmEmpty = false;

        if (weekMonth.equalsIgnoreCase("week")) {

            isRpmEmpty = new WorkoutModeValidation().isallRPMEmpty(recentheartrate);
        } else {

            isRpmEmpty = new WorkoutModeValidation().isallRPMEmpty_month(recentheartrate);
        }

        // When every RPM value is empty, the shared header shows the heart-rate icon and bpm
        // label; otherwise it shows the RPM ones. Both pages write these views, so the last page
        // built wins.
        if (isRpmEmpty == true) {

            tv_icon.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_heart_rate));
            tv_name.setText(Utility.getResourcesString(dashboardActivity,R.string.str_bpm));
        } else {
            tv_icon.setText(Utility.getResourcesString(dashboardActivity, R.string.icon_rpm));
            tv_name.setText(Utility.getResourcesString(dashboardActivity,R.string.str_rpm));
        }

        // Exactly one of the no-data panel and the bottom zone legend is visible at a time.
        if (isDataNull) {
            ll_no_data.setVisibility(LinearLayout.VISIBLE);
            lly_bottom.setVisibility(LinearLayout.GONE);
        } else {
            ll_no_data.setVisibility(LinearLayout.GONE);
            lly_bottom.setVisibility(LinearLayout.VISIBLE);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page root returned by instantiateItem, so the cast requires the row
        // layout's root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    /*
    * private void set zone values in graph bottom
    * */

    private void setBottomValues() {

        double maxHeartRate;
        int hrZone0Start, hrZone0End, hrZone1Start, hrZone1End, hrZone2Start, hrZone2End, hrZone3Start, hrZone3End, hrZone4Start, hrZone4End;

        // Age is read as a numeric string preference and defaults to 34 when empty.
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(dashboardActivity, "USER_AGE")))
            mUserAge = Integer.parseInt(Utility.getSharedPrefStringData(dashboardActivity, "USER_AGE"));
        else{
            mUserAge = 34;
        }
        // Zone bounds are percentages of max heart rate. They come from the login model when it
        // has profile zones enabled, otherwise from the configuration model's strings parsed as
        // ints.
        if (mLoginModel.isUseprofilezones()){
            hrZone0Start = mLoginModel.getHrzone0start();
            hrZone0End = mLoginModel.getHrzone0end();
            hrZone1Start =mLoginModel.getHrzone1start();
            hrZone1End = mLoginModel.getHrzone1end();
            hrZone2Start = mLoginModel.getHrzone2start();
            hrZone2End =mLoginModel.getHrzone2end();
            hrZone3Start = mLoginModel.getHrzone3start();
            hrZone3End =mLoginModel.getHrzone3end();
            hrZone4Start =  mLoginModel.getHrzone4start();
            hrZone4End = mLoginModel.getHrzone4end();
        }else{
            hrZone0Start = Integer.parseInt(mConfigurationsModel.getZone0start());
            hrZone0End =Integer.parseInt(mConfigurationsModel.getZone0end());
            hrZone1Start = Integer.parseInt(mConfigurationsModel.getZone1start());
            hrZone1End = Integer.parseInt(mConfigurationsModel.getZone1end());
            hrZone2Start =  Integer.parseInt(mConfigurationsModel.getZone2start());
            hrZone2End =  Integer.parseInt(mConfigurationsModel.getZone2end());
            hrZone3Start =  Integer.parseInt(mConfigurationsModel.getZone3start());
            hrZone3End = Integer.parseInt(mConfigurationsModel.getZone3end());
            hrZone4Start =  Integer.parseInt(mConfigurationsModel.getZone4start());
            hrZone4End = Integer.parseInt(mConfigurationsModel.getZone4end());
        }
        // The configuration's zone calculation id selects the max heart rate formula; with no
        // configuration it is 0, which selects the non-1 branch of getMaxHr.
        int maxPercentage = mConfigurationsModel != null ? Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()) : 0;
        maxHeartRate = getMaxHr(maxPercentage, mUserAge, mLoginModel);

        // Example: for age 34 and calculation id 1, max is 186. A zone start of 60 gives 60 * 186
        // / 100 = 111.
        int Zone0Start = getValue(hrZone0Start, maxHeartRate);
        int Zone0End = getValue(hrZone0End, maxHeartRate);
        int Zone1Start = getValue(hrZone1Start, maxHeartRate);
        int Zone1End = getValue(hrZone1End, maxHeartRate);
        int Zone2Start = getValue(hrZone2Start, maxHeartRate);
        int Zone2End = getValue(hrZone2End, maxHeartRate);
        int Zone3Start = getValue(hrZone3Start, maxHeartRate);
        int Zone3End = getValue(hrZone3End, maxHeartRate);
        int Zone4Start = getValue(hrZone4Start, maxHeartRate);
        int Zone4End = getValue(hrZone4End, maxHeartRate);

        // Each legend label reads as "start - end" in beats per minute, for example "111 - 130".
        String str_one = Zone0Start + " - " + Zone0End;
        String str_two = Zone1Start + " - " + Zone1End;
        String str_three = Zone2Start + " - " + Zone2End;
        String str_four = Zone3Start + " - " + Zone3End;
        String str_five = Zone4Start + " - " + Zone4End;

        tv_graph_one.setText(str_one);
        tv_graph_two.setText(str_two);
        tv_graph_three.setText(str_three);
        tv_graph_four.setText(str_four);
        tv_graph_five.setText(str_five);

        tv_graph_one.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_two.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_three.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_four.setTypeface(Utility.getOswaldLight(dashboardActivity));
        tv_graph_five.setTypeface(Utility.getOswaldLight(dashboardActivity));

    }

    private int getValue(int hrZone, double maxHeartRate) {
        // The max is truncated to int before multiplying, and the division is integer division.
        // Example: 184.2 becomes 184, so a zone of 70 gives 12880 / 100 = 128.
        return hrZone * (int) maxHeartRate / 100;
    }

    private double getMaxPercentage(int hrMaxZoneCalculation) {

        double maxHeartRate;
        double value = 0;

        // A non-zero MAXHEARTRATEOVERRIDE preference is returned as-is. Otherwise
        // WorkoutModeValidation.maximumPercentage derives the value from a base of 220.0, the
        // configuration's calculation id and the given id.
        if (Utility.getSharedPrefIntData(dashboardActivity, "MAXHEARTRATEOVERRIDE") != 0)
            value = Utility.getSharedPrefIntData(dashboardActivity, "MAXHEARTRATEOVERRIDE");
        else {
            maxHeartRate = new WorkoutModeValidation().maximumPercentage(220.0, Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), hrMaxZoneCalculation, mLoginModel);
            value = maxHeartRate;
        }
        return value;
    }

    /**
     * Method to calculate max heart rate based on the zone calculation method
     *
     * @param hrMaxZoneCalculation zone calculation method id
     * @param mUserAge             User Age
     * @param loginModel           User HR zone setting details
     * @return max heart rate
     */
    private double getMaxHr(int hrMaxZoneCalculation, int mUserAge, LoginModel loginModel) {
        // A positive override on the login model wins over both formulas. -1 marks that no
        // override applies, including when loginModel is null.
        double maxHrOveride = (loginModel != null && loginModel.getMaxheartrateoverride() > 0) ? loginModel.getMaxheartrateoverride() : -1;

        if (maxHrOveride > 0) {
            return maxHrOveride;
        }
        // Only id 1 uses 220 minus age: age 34 gives 186. Every other id uses 208 minus 0.7 times
        // age: age 34 gives 184.2.
        if (hrMaxZoneCalculation == 1) {
            return 220 - mUserAge;
        } else {
            return (double) (208 - (0.7 * mUserAge));
        }
    }
}
