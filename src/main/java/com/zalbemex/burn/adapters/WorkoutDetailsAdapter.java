/*
 * Supplies a two-page ViewPager that shows a finished workout as charts. Page 0 is a step chart
 * labelled with five heart-rate zone ranges in beats per minute. Page 1 is a line chart of the
 * per-minute RPM or heart-rate breakdown, drawn over coloured zone bands. The constructor parses
 * the stored configuration and registration responses once, and instantiateItem then inflates and
 * fills each page. Data comes from the LastWorkoutModel when one was passed, otherwise from the
 * PostWorkoutModel, and the user age fixed while the step page is built is reused by the line
 * page.
 */
package com.zalbemex.burn.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.graphs.LineChart;
import com.zalbemex.burn.graphs.StepLineChart;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LastWorkoutModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.LoginResponseParser;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.WorkoutModeValidation;
import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WorkoutDetailsAdapter extends PagerAdapter {

    private DashboardActivity dashboardActivity;
    private LayoutInflater mLayoutInflater;
    /**
     * Most recently inflated page, returned by instantiateItem; for a position other than 0 or 1
     * it returns whichever page was inflated last, or null before any.
     */
    private View mView;
    private PostWorkoutModel mPostWorkoutModel;
    private LastWorkoutModel lastWorkoutModel;
    /**
     * Set in setStepGraphData from the USER_AGE preference, falling back to 34, and read
     * afterwards by setLinearGraphData and setBackground, so it is 0 until the step page has been
     * built.
     */
    private int mUserAge;
    /**
     * lly_parent_line and ll_y_line_values are fields so the band-sizing helpers and the no-data
     * branch can reach views found in setLinearGraphData.
     */
    private LinearLayout lly_step_chart_backgroud,ll_y_line_values,lly_parent_line;
    /**
     * Null when no configuration response is stored; the step page then shows only its no-data
     * panel.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Zone range labels for the step page, added in zone order 0 to 4 to match the bands l1 to l5.
     */
    private ArrayList<String> stepGraphBottomList;
    /**
     * Elapsed-time labels for the line chart, shown under it and also passed to LineChart.setData.
     */
    private ArrayList<String> mYAxisLineValues;
    private LoginModel mLoginModel;

    /**
     * Either workout model may be null. Preferences are parsed only here, so later changes to the
     * stored responses are not seen by this adapter.
     */
    public WorkoutDetailsAdapter(DashboardActivity dashboardActivity, PostWorkoutModel mPostWorkoutModel, LastWorkoutModel lastWorkoutModel) {

        this.dashboardActivity = dashboardActivity;
        mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        stepGraphBottomList = new ArrayList<>();
        mYAxisLineValues = new ArrayList<>();
        this.mPostWorkoutModel = mPostWorkoutModel;
        this.lastWorkoutModel = lastWorkoutModel;

        // The configuration is parsed only when a non-empty response was stored.
        String configRes = Utility.getSharedPrefStringData(dashboardActivity, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configRes)) {
            mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configRes, dashboardActivity);
        }
        // REGISTRATION_RESPONSE is read with LoginResponseParser only when STATUS_WEB_LOGIN equals
        // SUCCESS ignoring case; a missing, empty or different status uses LoginParser instead.
        if(Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(dashboardActivity,"STATUS_WEB_LOGIN"))
                || !Utility.getSharedPrefStringData(dashboardActivity,"STATUS_WEB_LOGIN").equalsIgnoreCase("SUCCESS")){
            mLoginModel= (LoginModel) new LoginParser().parseResponse(Utility.getSharedPrefStringData(dashboardActivity,"REGISTRATION_RESPONSE"),dashboardActivity);
        }else{
            mLoginModel= (LoginModel) new LoginResponseParser().parseResponse(Utility.getSharedPrefStringData(dashboardActivity,"REGISTRATION_RESPONSE"),dashboardActivity);
        }
    }

    @Override
    public int getCount() {
        // Fixed at two pages: the zone step chart and the breakdown line chart.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page itself as the key, so an identity comparison
        // matches a page to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Each known position inflates its own layout and fills it before attaching it; any other
        // position adds nothing.
        switch (position) {
            case 0:
                mView = mLayoutInflater.inflate(R.layout.row_step_graph, null);
                setStepGraphData(mView);
                ((ViewPager) container).addView(mView, 0);
                break;
            case 1:
                mView = mLayoutInflater.inflate(R.layout.row_linear_graph, null);
                setLinearGraphData(mView);
                ((ViewPager) container).addView(mView, 1);
                break;

            default:
                break;
        }
        return mView;
    }

    /**
     * Picks zone bounds, scales them by the estimated maximum heart rate into beat ranges for the
     * labels, colours the five bands, chooses the unit icon, and then either feeds the step chart
     * or shows the no-data panel.
     */
    @SuppressLint("SetTextI18n")
    private void setStepGraphData(View view) {
        TextView tv_icon =view.findViewById(R.id.tv_icon);
        TextView tv_name =view.findViewById(R.id.tv_name);
        tv_icon.setTypeface(Utility.getThemeIcons(dashboardActivity));
        tv_name.setTypeface(Utility.getOswaldLight(dashboardActivity));

        LinearLayout ll_no_data = view.findViewById(R.id.ll_no_data);
        TextView tv_no_data = view.findViewById(R.id.tv_no_data);
        tv_no_data.setTypeface(Utility.getOswaldLight(dashboardActivity));
        // USER_AGE is stored as text and parsed here; a missing or empty value defaults to 34, and
        // non-numeric text throws NumberFormatException.
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(dashboardActivity,"USER_AGE"))) {
            mUserAge = Integer.parseInt(Utility.getSharedPrefStringData(dashboardActivity,"USER_AGE"));
        }else{
            mUserAge=34;
        }

        // Without configuration there is no zone formula, so the page stops with only the header
        // fonts set and no labels or chart data.
        if (mConfigurationsModel == null) {
            ll_no_data.setVisibility(View.VISIBLE);
            return;
        }

        int hrzone0startvalue,hrzone0endvalue,hrzone1startvalue,hrzone1endvalue,hrzone2startvalue,hrzone2endvalue,
                hrzone3startvalue,hrzone3endvalue,hrzone4startvalue,hrzone4endvalue;

        // Profile zones from the login model take precedence over the configuration, whose zone
        // bounds are strings that must parse as integers.
        if(mLoginModel.isUseprofilezones()){
            hrzone0startvalue=mLoginModel.getHrzone0start();
            hrzone0endvalue=mLoginModel.getHrzone0end();
            hrzone1startvalue=mLoginModel.getHrzone1start();
            hrzone1endvalue=mLoginModel.getHrzone1end();
            hrzone2startvalue=mLoginModel.getHrzone2start();
            hrzone2endvalue=mLoginModel.getHrzone2end();
            hrzone3startvalue=mLoginModel.getHrzone3start();
            hrzone3endvalue=mLoginModel.getHrzone3end();
            hrzone4startvalue=mLoginModel.getHrzone4start();
            hrzone4endvalue=mLoginModel.getHrzone4end();
        }else{
            hrzone0startvalue=Integer.parseInt(mConfigurationsModel.getZone0start());
            hrzone0endvalue=Integer.parseInt(mConfigurationsModel.getZone0end());
            hrzone1startvalue=Integer.parseInt(mConfigurationsModel.getZone1start());
            hrzone1endvalue=Integer.parseInt(mConfigurationsModel.getZone1end());
            hrzone2startvalue=Integer.parseInt(mConfigurationsModel.getZone2start());
            hrzone2endvalue=Integer.parseInt(mConfigurationsModel.getZone2end());
            hrzone3startvalue=Integer.parseInt(mConfigurationsModel.getZone3start());
            hrzone3endvalue=Integer.parseInt(mConfigurationsModel.getZone3end());
            hrzone4startvalue=Integer.parseInt(mConfigurationsModel.getZone4start());
            hrzone4endvalue=Integer.parseInt(mConfigurationsModel.getZone4end());

        }

        // The configuration's zone calculation id picks the formula in getMaxHr, and a positive
        // override on the login model replaces any formula.
        double maximumHeartRate=getMaxHr(Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()),mUserAge, mLoginModel);

        // Each bound is treated as a percentage of the maximum. For example, 60 with a maximum of
        // 186 gives 60*186/100 = 111 bpm.
        int hrZone0StartValue = getValue(hrzone0startvalue,maximumHeartRate);
        int hrZone0EndValue = getValue(hrzone0endvalue,maximumHeartRate);


        int hrZone1StartValue = getValue(hrzone1startvalue,maximumHeartRate);
        int hrZone1EndValue =  getValue(hrzone1endvalue,maximumHeartRate);


        int hrZone2StartValue = getValue(hrzone2startvalue,maximumHeartRate);
        int hrZone2EndValue = getValue(hrzone2endvalue,maximumHeartRate);


        int hrZone3StartValue = getValue(hrzone3startvalue,maximumHeartRate);
        int hrZone3EndValue = getValue(hrzone3endvalue,maximumHeartRate);


        int hrZone4StartValue = getValue(hrzone4startvalue,maximumHeartRate);
        int hrZone4EndValue = getValue(hrzone4endvalue,maximumHeartRate);

        LinearLayout ll_step_values = view.findViewById(R.id.ll_step_values);


        LinearLayout lay1=view.findViewById(R.id.l1);
        LinearLayout lay2=view.findViewById(R.id.l2);
        LinearLayout lay3=view.findViewById(R.id.l3);
        LinearLayout lay4=view.findViewById(R.id.l4);
        LinearLayout lay5=view.findViewById(R.id.l5);


        // Zone colours come from preferences as strings for Color.parseColor, which throws on a
        // missing or malformed value.
        lay1.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE0COLOR")));
        lay2.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE1COLOR")));
        lay3.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE2COLOR")));
        lay4.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE3COLOR")));
        lay5.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity, "ZONE4COLOR")));


        // Each label reads like "111 - 130", one per zone.
        String zone0 = hrZone0StartValue + " - " + hrZone0EndValue;
        String zone1 = hrZone1StartValue + " - " + hrZone1EndValue;
        String zone2 = hrZone2StartValue + " - " + hrZone2EndValue;
        String zone3 = hrZone3StartValue + " - " + hrZone3EndValue;
        String zone4 = hrZone4StartValue + " - " + hrZone4EndValue;

        stepGraphBottomList.add(zone0);
        stepGraphBottomList.add(zone1);
        stepGraphBottomList.add(zone2);
        stepGraphBottomList.add(zone3);
        stepGraphBottomList.add(zone4);

        // Each label gets weight 1, so the five labels spread evenly across the row under the
        // bands.
        if (stepGraphBottomList.size() > 0) {
            for (int i = 0; i < stepGraphBottomList.size(); i++) {
                TextView rowTextView = new TextView(dashboardActivity);
                rowTextView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                rowTextView.setLayoutParams(layoutParams);
                rowTextView.setId(i);
                rowTextView.setTextSize(12);
                rowTextView.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                rowTextView.setTextColor(Utility.getColor(dashboardActivity, R.color.txt_hint_color));
                rowTextView.setText("" + stepGraphBottomList.get(i));
                ll_step_values.addView(rowTextView);
            }
        }
        StepLineChart liner_chart = view.findViewById(R.id.step_chart);
        // Step mode with gestures off makes the chart draw a static stepped line.
        liner_chart.setStepline(true);
        liner_chart.setGesture(false);

        boolean isData = false;
        ArrayList<String> yAxisValues = new ArrayList<>();

        List<ChartData> xAxisValues = new ArrayList<>();

        // The last-workout model takes precedence, and the post-workout model is used only when it
        // is null. If both are null, isData stays false and the chart receives empty lists.
        if (lastWorkoutModel != null) {
            WorkoutModeValidation workoutModeValidation = new WorkoutModeValidation();
            isData = workoutModeValidation.checkIsEmpty(lastWorkoutModel);
             yAxisValues = workoutModeValidation.setYaxisValues(lastWorkoutModel);
             xAxisValues = workoutModeValidation.setXaxisValues(lastWorkoutModel);
        } else if (mPostWorkoutModel != null) {
            WorkoutModeValidation workoutModeValidation = new WorkoutModeValidation();
            isData = workoutModeValidation.checkIsEmptyPost(mPostWorkoutModel);
             yAxisValues = workoutModeValidation.setYaxisValuesPostWorkout(mPostWorkoutModel);
             xAxisValues = workoutModeValidation.setXaxisValuesPostWorkout(mPostWorkoutModel);

        }

        // isdata starts true, so with no model at all the header shows the heart-rate icon and
        // BPM. A false result from isallRPMEmpty switches the header to RPM.
        boolean isdata=true;

        if (lastWorkoutModel != null) {
            WorkoutModeValidation workoutModeValidation = new WorkoutModeValidation();
            isdata = workoutModeValidation.isallRPMEmpty(lastWorkoutModel);
        } else if (mPostWorkoutModel != null) {
            WorkoutModeValidation workoutModeValidation = new WorkoutModeValidation();
            isdata = workoutModeValidation.isallRPMEmpty(mPostWorkoutModel);
        }
        if (!isdata){
            tv_icon.setText(Utility.getResourcesString(dashboardActivity,R.string.icon_rpm));
            tv_name.setText(Utility.getResourcesString(dashboardActivity,R.string.str_rpm));
        }else{
            tv_icon.setText(Utility.getResourcesString(dashboardActivity,R.string.icon_heart_rate));
            tv_name.setText(Utility.getResourcesString(dashboardActivity,R.string.str_bpm));
        }
        // isData is true when the validation reports the workout as empty, which shows the no-data
        // panel instead of plotting.
        if (!isData) {
            liner_chart.setData(xAxisValues, yAxisValues);
        } else
            ll_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * maxbpm is truncated to an int before multiplying, and the integer division by 100 rounds
     * down. For example, 75 with 184.2 gives 75*184/100 = 138.
     */
    private int getValue(int valueinp, double maxbpm){
        int value =(int)(valueinp*(int)maxbpm)/100;
        return value;
    }

    private double getMaxPercentage(int mUserAge) {
        if (Utility.getSharedPrefIntData(dashboardActivity,"MAXHEARTRATEOVERRIDE") != 0) {
            return  Utility.getSharedPrefIntData(dashboardActivity,"MAXHEARTRATEOVERRIDE");
        }
       return new WorkoutModeValidation().maximumPercentage(220.0, Integer.parseInt(mConfigurationsModel.getHrzonecalculationid()), mUserAge, mLoginModel);
    }

    /**
     * A positive override on the login model is returned as it is. Otherwise formula 1 gives 220
     * minus age, and any other id gives 208 minus 0.7 times age. For age 34 these are 186 and
     * 184.2.
     */
    private double getMaxHr(int formula, int age, LoginModel mLoginModel){
        if (mLoginModel != null && mLoginModel.getMaxheartrateoverride()>0) {
                return  mLoginModel.getMaxheartrateoverride();
        }
        double maxHRVBY7 = 208 -(0.7 * age);
           return formula == 1 ? (220 - age) : maxHRVBY7;
    }

    /**
     * Builds value labels from 0 up to 220 minus age, picks the RPM or heart-rate series with its
     * matching band layout, and plots the series with elapsed-time labels at each fifth of the
     * workout.
     */
    @SuppressLint("SetTextI18n")
    private void setLinearGraphData(View view) {
        LinearLayout ll_no_data = view.findViewById(R.id.ll_no_data);
        ll_y_line_values = view.findViewById(R.id.ll_y_line_values);
        TextView tv_no_data = view.findViewById(R.id.tv_no_data);
        tv_no_data.setTypeface(Utility.getOswaldLight(dashboardActivity));
        LinearLayout lay1=view.findViewById(R.id.l1);
        lly_parent_line = view.findViewById(R.id.lly_parent_line);
        LinearLayout lay2=view.findViewById(R.id.l2);
        LinearLayout lay3=view.findViewById(R.id.l3);
        LinearLayout lay4=view.findViewById(R.id.l4);
        LinearLayout lay5=view.findViewById(R.id.l5);

        TextView tv_duration_label = view.findViewById(R.id.tv_duration_label);
        tv_duration_label.setTypeface(Utility.getOswaldRegular(dashboardActivity));

        TextView icon_bpw = view.findViewById(R.id.icon_bpw);
        icon_bpw.setTypeface(Utility.getThemeIcons(dashboardActivity));
        TextView tv_bpw_label = view.findViewById(R.id.tv_bpw_label);
        tv_bpw_label.setTypeface(Utility.getOswaldRegular(dashboardActivity));
        TextView icon_heart = view.findViewById(R.id.icon_heart);
        icon_heart.setTypeface(Utility.getThemeIcons(dashboardActivity));


        // maxValue is declared outside the try because it is also the first value of the closing
        // chart point.
        float maxValue = 0;
        ArrayList<String> yaxisValueList = new ArrayList<>();
        try {
            // Five equal steps up to 220 minus age, plus a leading 0, give six labels truncated to
            // int, and reversing puts the largest first. For age 20 the step is 40 and the list
            // 0,40,80,120,160,200 becomes 200,160,120,80,40,0.
            maxValue = 220 - mUserAge;
            yaxisValueList = new ArrayList<>();
            float step = ((float) maxValue / 5);
            float startEndValue = 0;
            for (int i = 0; i < 5; i++) {

                if (i == 0) {
                    yaxisValueList.add("0");
                }
                startEndValue = startEndValue + step;
                yaxisValueList.add((int) startEndValue + "");
            }
            Collections.reverse(yaxisValueList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // RPM data takes precedence over heart-rate data, and a breakdown string equal to 0 counts
        // as absent. When neither series exists, the heart-rate bands are still laid out but
        // breakDownValues stays null.
        ArrayList<Float> breakDownValues = null;// rpm or bpm values
        if (lastWorkoutModel != null) {
            if  (!Utility.isValueNullOrEmpty(lastWorkoutModel.getRPMBREAKDOWN()) && !lastWorkoutModel.getRPMBREAKDOWN().equals("0")) {
                breakDownValues = Utility.convertStringToArray(lastWorkoutModel.getRPMBREAKDOWN());
                setRpmBg(lay1,lay2,lay3,lay4,lay5);
                // Only the last-workout branch sets the unit label and icon; the post-workout
                // branch keeps whatever the layout already shows.
                tv_bpw_label.setText("RPM");
                icon_heart.setText(Utility.getResourcesString(dashboardActivity,R.string.icon_rpm));
            }else if (!Utility.isValueNullOrEmpty(lastWorkoutModel.getHEARTRATEBREAKDOWN()) && !lastWorkoutModel.getHEARTRATEBREAKDOWN().equals("0")) {
                breakDownValues = Utility.convertStringToArray(lastWorkoutModel.getHEARTRATEBREAKDOWN());
                setBackground(lay1,lay2,lay3,lay4,lay5);
                tv_bpw_label.setText("BPM");
                icon_heart.setText(Utility.getResourcesString(dashboardActivity,R.string.icon_heart_rate));
            }else{
                setBackground(lay1,lay2,lay3,lay4,lay5);
            }
        } else if (mPostWorkoutModel != null) {
            if(!Utility.isValueNullOrEmpty(mPostWorkoutModel.getRPMBREAKDOWN())&&!mPostWorkoutModel.getRPMBREAKDOWN().equals("0")) {
                breakDownValues=Utility.convertStringToArray(mPostWorkoutModel.getRPMBREAKDOWN());
                setRpmBg(lay1,lay2,lay3,lay4,lay5);
            }else if(!Utility.isValueNullOrEmpty(mPostWorkoutModel.getHEARTRATEBREAKDOWN())&&!mPostWorkoutModel.getHEARTRATEBREAKDOWN().equals("0")) {
                breakDownValues=Utility.convertStringToArray(mPostWorkoutModel.getHEARTRATEBREAKDOWN());
                setBackground(lay1,lay2,lay3,lay4,lay5);
            }else{
                setBackground(lay1,lay2,lay3,lay4,lay5);
            }

        }
        // This row receives the six value labels built above, in their reversed order.
        LinearLayout ll_x_line_values = view.findViewById(R.id.ll_x_line_values);

        if (yaxisValueList.size() > 0) {
            for (int i = 0; i < yaxisValueList.size(); i++) {
                TextView rowTextView = new TextView(dashboardActivity);
                rowTextView.setGravity(Gravity.CENTER);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                rowTextView.setLayoutParams(layoutParams);
                rowTextView.setId(i);
                rowTextView.setTextSize(12);
                rowTextView.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                rowTextView.setTextColor(Utility.getColor(dashboardActivity, R.color.txt_hint_color));
                rowTextView.setText("" + yaxisValueList.get(i));
                ll_x_line_values.addView(rowTextView);
            }
        }

        LineChart liner_chart = view.findViewById(R.id.liner_chart);
        liner_chart.setStepline(false);
        liner_chart.setGesture(false);
        List<ChartData> chartdata = new ArrayList<>();


        // The series starts with a (0, 0) point. Each sample is then added with its index as the
        // second value, and a closing point pairs maxValue with 0.
        chartdata.add(new ChartData(0f, 0f));
        if (breakDownValues != null && breakDownValues.size() > 0) {

            for (int i = 0; i < breakDownValues.size(); i++) {
                chartdata.add(new ChartData(breakDownValues.get(i), Float.parseFloat(i + "")));
            }

            chartdata.add(new ChartData(maxValue, 0f));

            if (breakDownValues.size() > 0) {
                // Each breakdown entry counts as one minute. Ten entries give 600 seconds and five
                // ticks 120 seconds apart, labelled 00:02:00 through 00:10:00. Three entries give
                // 180 seconds and ticks 36 seconds apart.
                int totalSeconds = (breakDownValues.size() * 60);
                int spaces = totalSeconds / 5;
                int upTill = 0;
                for (int i = 0; i < 5; i++) {
                    upTill = upTill + spaces;

                    String i1 = getDurationString(upTill);
                    mYAxisLineValues.add(i1);
                }

            }

            if (mYAxisLineValues.size() > 0) {
                for (int i = 0; i < mYAxisLineValues.size(); i++) {
                    TextView rowTextView = new TextView(dashboardActivity);
                    rowTextView.setGravity(Gravity.CENTER);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
                    rowTextView.setLayoutParams(layoutParams);
                    rowTextView.setId(i);
                    rowTextView.setTextSize(12);
                    rowTextView.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                    rowTextView.setTextColor(Utility.getColor(dashboardActivity, R.color.txt_hint_color));

                    rowTextView.setText("" + mYAxisLineValues.get(i));
                    ll_y_line_values.addView(rowTextView);
                }
            }
        }
        // setData runs even when there is no series, in which case the data holds only the
        // starting point.
        if (chartdata != null) {
            liner_chart.setData(chartdata, mYAxisLineValues);
        }

        // At least two samples are needed to hide the no-data panel. Otherwise the time-label row
        // is hidden as well.
        if (breakDownValues != null && breakDownValues.size() > 1) {
            ll_no_data.setVisibility(View.GONE);
        } else {
            ll_no_data.setVisibility(View.VISIBLE);
            ll_y_line_values.setVisibility(View.GONE);
        }

    }

    /**
     * Gives each heart-rate band a weight: its zone's span HRTnEND minus HRTnSTART, times 220
     * minus age, divided by 100, plus 8, with the first band reduced by a further 40. For age 34
     * and a zone from 60 to 70 this is 10*186/100 = 18, plus 8 gives 26. lly_parent_line must
     * already be found, which setLinearGraphData does before calling here.
     */
    private void setBackground(LinearLayout lay1,LinearLayout lay2,LinearLayout lay3,LinearLayout lay4,LinearLayout lay5) {
        int maxValue = (220 - mUserAge);

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parms.weight = maxValue;
        lly_parent_line.setLayoutParams(parms);

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param1.weight =(((Utility.getSharedPrefIntData(dashboardActivity,"HRT0END")-Utility.getSharedPrefIntData(dashboardActivity,"HRT0START"))*maxValue)/100)-40+8;

        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param2.weight =(((Utility.getSharedPrefIntData(dashboardActivity,"HRT1END")-Utility.getSharedPrefIntData(dashboardActivity,"HRT1START"))*maxValue)/100)+8;

        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param3.weight =(((Utility.getSharedPrefIntData(dashboardActivity,"HRT2END")-Utility.getSharedPrefIntData(dashboardActivity,"HRT2START"))*maxValue)/100)+8;

        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param4.weight =(((Utility.getSharedPrefIntData(dashboardActivity,"HRT3END")-Utility.getSharedPrefIntData(dashboardActivity,"HRT3START"))*maxValue)/100)+8;

        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param5.weight =(((Utility.getSharedPrefIntData(dashboardActivity,"HRT4END")-Utility.getSharedPrefIntData(dashboardActivity,"HRT4START"))*maxValue)/100)+8;


        lay1.setLayoutParams(param1);
        lay2.setLayoutParams(param2);
        lay3.setLayoutParams(param3);
        lay4.setLayoutParams(param4);
        lay5.setLayoutParams(param5);

        lay1.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE0COLOR")));
        lay2.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE1COLOR")));
        lay3.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE2COLOR")));
        lay4.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE3COLOR")));
        lay5.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE4COLOR")));

    }
    /**
     * Gives each band a weight equal to the raw span of its RPM keys from preferences (the first
     * band reads ROEND and ROSTART), with the fifth reduced by 36. The parent's weight sum is
     * fixed at 150, and the colours reuse the heart-rate zone colours.
     */
    private void setRpmBg(LinearLayout lay1,LinearLayout lay2,LinearLayout lay3,LinearLayout lay4,LinearLayout lay5) {
        float maxValue = 140f;

        LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        parms.weight = maxValue;
        lly_parent_line.setWeightSum(150f);

        LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param1.weight = (Utility.getSharedPrefIntData(dashboardActivity,"ROEND") - Utility.getSharedPrefIntData(dashboardActivity,"ROSTART"));

        LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param2.weight = (Utility.getSharedPrefIntData(dashboardActivity,"R1END") - Utility.getSharedPrefIntData(dashboardActivity,"R1START"));

        LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param3.weight = (Utility.getSharedPrefIntData(dashboardActivity,"R2END") - Utility.getSharedPrefIntData(dashboardActivity,"R2START"));

        LinearLayout.LayoutParams param4 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param4.weight = (Utility.getSharedPrefIntData(dashboardActivity,"R3END") - Utility.getSharedPrefIntData(dashboardActivity,"R3START"));

        LinearLayout.LayoutParams param5 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
        param5.weight = (Utility.getSharedPrefIntData(dashboardActivity,"R4END") - Utility.getSharedPrefIntData(dashboardActivity,"R4START"))-36;


        lay1.setLayoutParams(param1);
        lay2.setLayoutParams(param2);
        lay3.setLayoutParams(param3);
        lay4.setLayoutParams(param4);
        lay5.setLayoutParams(param5);

        lay1.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE0COLOR")));
        lay2.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE1COLOR")));
        lay3.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE2COLOR")));
        lay4.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE3COLOR")));
        lay5.setBackgroundColor(Color.parseColor(Utility.getSharedPrefStringData(dashboardActivity,"ZONE4COLOR")));

    }

    /**
     * Removes the page object returned by instantiateItem; the cast requires each page layout's
     * root to be a RelativeLayout.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((RelativeLayout) object);
    }

    private List<Integer> getHeartRateValuesTime(List<ChartData> list) {
        List<Integer> minutesTime = new ArrayList<>();
        int i = 0;
        for (int j = 0; j < list.size(); j++) {
            i++;
            minutesTime.add((i * 60));
        }
        return minutesTime;
    }

    /**
     * Splits a count of seconds into hours, minutes and seconds, each padded to two digits. For
     * example, 3725 gives 1 hour with 125 left, then 2 minutes and 5 seconds, so "01:02:05". Hours
     * above 99 print with more digits.
     */
    private String getDurationString(int seconds) {

        int hours = (int) seconds / 3600;
        int remainder = seconds % 3600;
        int minutes = remainder / 60;
        int seconds1 = remainder % 60;

        return twoDigitString(hours) + ":" + twoDigitString(minutes) + ":" + twoDigitString(seconds1);

    }

    /**
     * Single digits from 0 to 9 come out as two characters, e.g. 7 gives "07", and values of 10 or
     * more are returned unchanged.
     */
    private String twoDigitString(int number) {
        if (number == 0) {
            return "00";
        } else if (number / 10 == 0) {
            return "0" + number;
        } else
            return String.valueOf(number);
    }
}
