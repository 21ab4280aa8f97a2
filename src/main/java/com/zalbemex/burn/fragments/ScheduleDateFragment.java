/*
 * Shows one location's classes for a single day, chosen from a seven-day strip that starts at the
 * moment the view is first created. onCreateView resolves the location and schedule app id, styles
 * the views, draws the week and selects a day. Each selection sends a GET for that one day.
 * onComplete fills the sticky-header list, or shows the empty state when no classes come back.
 * Subclasses change the layout through getLayoutId, restyle through setViews and narrow the
 * request through addScheduleFilter; swipes move mWeekStart by whole weeks.
 */
package com.zalbemex.burn.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.ScheduleDateAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ScheduleDateListModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.ScheduleDateListParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Schedule by date: a week strip starting today (swipe it for the next or previous week) and the
 * classes of the chosen day. The class and instructor schedules extend it with their own filter.
 */
public class ScheduleDateFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "ScheduleDateFragment";

    /**
     * Minimum horizontal travel, in the pixel units of MotionEvent.getX, between finger down and
     * finger up for the gesture to count as a week swipe.
     */
    private static final int SWIPE_DISTANCE = 100;

    @BindView(R.id.tv_available_class)
    TextView tv_available_class;
    @BindView(R.id.list)
    StickyListHeadersListView list;
    @BindView(R.id.tv_week_day1)
    TextView tv_week_day1;
    @BindView(R.id.tv_week_day2)
    TextView tv_week_day2;
    @BindView(R.id.tv_week_day3)
    TextView tv_week_day3;
    @BindView(R.id.tv_week_day4)
    TextView tv_week_day4;
    @BindView(R.id.tv_week_day5)
    TextView tv_week_day5;
    @BindView(R.id.tv_week_day6)
    TextView tv_week_day6;
    @BindView(R.id.tv_week_day7)
    TextView tv_week_day7;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.tv5)
    TextView tv5;
    @BindView(R.id.tv6)
    TextView tv6;
    @BindView(R.id.tv7)
    TextView tv7;
    @BindView(R.id.lly_dates)
    LinearLayout lly_dates;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    /**
     * Package-private so that subclasses in this package can use the activity and the location
     * fields directly.
     */
    DashboardActivity mParent;
    ConfigurationsModel mConfigurationsModel;
    /**
     * These three values are read by getSchedule for every request, so they must be set before the
     * first selectDay.
     */
    String mLocationId;
    String mLocationName;
    String mScheduleAppId;

    /**
     * The two arrays are paired by index: position i holds the day name and the day number of the
     * day i days after mWeekStart.
     */
    private TextView[] mWeekDays;
    private TextView[] mDates;
    /**
     * Start of the shown week; it keeps the time of day at which it was created, and swipes move
     * it by seven days at a time.
     */
    private Calendar mWeekStart;
    /**
     * Index 0 to 6 of the chosen day; it starts at 0, which is the first day of the week.
     */
    private int mSelectedDay;
    private float mTouchDownX;

    /**
     * Subclasses return their own layout, and it must still contain every view bound in this
     * class.
     */
    protected int getLayoutId() {
        return R.layout.fragment_schedule_date;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        mWeekDays = new TextView[]{tv_week_day1, tv_week_day2, tv_week_day3, tv_week_day4, tv_week_day5, tv_week_day6, tv_week_day7};
        mDates = new TextView[]{tv1, tv2, tv3, tv4, tv5, tv6, tv7};
        // setViews runs before the first selectDay, so a subclass can read its own arguments there
        // before addScheduleFilter builds the first request.
        getLocation();
        setViews();
        // The check keeps the week and mSelectedDay when only the view is rebuilt and this
        // instance lives on, for example after coming back from the back stack.
        if (mWeekStart == null) {
            mWeekStart = Calendar.getInstance();
        }
        showWeek();
        selectDay(mSelectedDay);
        return view;
    }

    /**
     * Location given by the schedule screen, else the member's location
     */
    private void getLocation() {
        String str_object = Utility.getSharedPrefStringData(mParent, Constants.CONFIGURATION_RESPONSE);
        if (!Utility.isValueNullOrEmpty(str_object)) {
            mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(str_object, mParent);
        }
        // An empty Bundle stands in for missing arguments, so the getString calls below simply
        // return null or their defaults.
        Bundle args = getArguments() == null ? new Bundle() : getArguments();
        mLocationId = args.getString(Constants.LOCATION_ID);
        mLocationName = args.getString(Constants.LOCATION_NAME);
        // Constants.APP_ID is used only when the key is absent or holds null.
        mScheduleAppId = args.getString(Constants.LOCATION_SCHEDULE_APP_ID, Constants.APP_ID);
        // With no location id in the arguments, the member's location is used, and its own app id
        // and name replace the defaults when the configuration knows it.
        if (Utility.isValueNullOrEmpty(mLocationId)) {
            mLocationId = UrlValidation.getEndLocationId(mParent,
                    mConfigurationsModel == null ? null : mConfigurationsModel.getLocationsModels());
            if (mConfigurationsModel != null && mConfigurationsModel.getLocationsModels() != null && mLocationId != null) {
                LocationsModel locationsModel = Utility.getLocationWithID(mLocationId, mConfigurationsModel.getLocationsModels());
                if (locationsModel != null && !Utility.isValueNullOrEmpty(locationsModel.getAPPID()))
                    mScheduleAppId = locationsModel.getAPPID();
                // The name is taken from the configuration even when the arguments gave one,
                // because this branch runs only when no id came with them.
                mLocationName = Utility.getLocationNameWithState(mLocationId, mConfigurationsModel);
            }
        }
    }

    void setViews() {
        tv_available_class.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        // The loop runs over mDates.length, so both arrays must stay the same length.
        for (int i = 0; i < mDates.length; i++) {
            mWeekDays[i].setTypeface(Utility.getOswaldLight(mParent));
            mDates[i].setTypeface(Utility.getOswaldRegular(mParent));
        }
    }

    /**
     * Day names and day numbers of the shown week
     */
    private void showWeek() {
        // Locale.US keeps the day names in English whatever the device language, so "EEE" gives a
        // name such as "Mon", which is shown as "MON".
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.US);
        SimpleDateFormat dayNumber = new SimpleDateFormat("d", Locale.US);
        for (int i = 0; i < mDates.length; i++) {
            Calendar day = dayOfWeek(i);
            mWeekDays[i].setText(dayName.format(day.getTime()).toUpperCase(Locale.US));
            mDates[i].setText(dayNumber.format(day.getTime()));
        }
    }

    private Calendar dayOfWeek(int index) {
        // Working on a clone leaves mWeekStart unchanged. Calendar.add rolls over month ends: if
        // the week starts on the 30th of a 31-day month, index 2 shows the 1st.
        Calendar day = (Calendar) mWeekStart.clone();
        day.add(Calendar.DAY_OF_MONTH, index);
        return day;
    }

    /**
     * Marks the chosen day and loads its classes
     */
    private void selectDay(int index) {
        mSelectedDay = index;
        // Only the chosen number gets the theme circle and font colour; every other number has its
        // background cleared and goes back to dark grey.
        for (int i = 0; i < mDates.length; i++) {
            if (i == index) {
                mDates[i].setBackground(Utility.getCircleThemeColor(mParent));
                mDates[i].setTextColor(Utility.getThemeFontColor(mParent));
            } else {
                mDates[i].setBackground(null);
                mDates[i].setTextColor(Utility.getColor(mParent, R.color.very_dark_gray));
            }
        }
        // The chosen day is sent as both start and end date, so the server returns a single day's
        // classes.
        getSchedule(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(dayOfWeek(index).getTime()));
    }

    private void getSchedule(String date) {
        // The path is HOME_URL, then the schedule app id, then "schedule"; the query carries the
        // day as start and end date, the location id and the stored profile id.
        Uri.Builder builder = Uri.parse(APIUrls.HOME_URL).buildUpon()
                .appendPath(mScheduleAppId)
                .appendPath("schedule")
                .appendQueryParameter(Constants.START_DATE, date)
                .appendQueryParameter(Constants.END_DATE, date)
                .appendQueryParameter(Constants.FACILITY_LOCATION_ID, mLocationId)
                .appendQueryParameter(Constants.PROFILE_ID_API, Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID));
        // The hook runs after the base parameters are added and before the URL is built, so a
        // subclass can only add parameters.
        addScheduleFilter(builder);
        // Passing this as the caller routes the parsed result to onComplete.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                builder.build().toString(), null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleDateListParser()));
    }

    /**
     * Extra query parameters of this schedule (none for the whole schedule by date)
     */
    protected void addScheduleFilter(Uri.Builder builder) {
    }

    @Override
    public void onComplete(Model model) {
        // The request can finish after the fragment has left its activity; the result is then
        // dropped before any view is touched.
        if (!isAdded()) {
            return;
        }
        ArrayList<ScheduleDateModel> scheduleDateModels = null;
        if (model instanceof ScheduleDateListModel) {
            scheduleDateModels = ((ScheduleDateListModel) model).getScheduleDateModels();
        }
        // A failed or unexpected response becomes an empty list, so it shows the no-data panel.
        if (scheduleDateModels == null) {
            scheduleDateModels = new ArrayList<>();
        }
        list.setAdapter(new ScheduleDateAdapter(mParent, scheduleDateModels));
        // Exactly one of the list and the no-data panel is visible.
        list.setVisibility(scheduleDateModels.isEmpty() ? View.GONE : View.VISIBLE);
        ll_no_data.setVisibility(scheduleDateModels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Each of the seven day numbers selects its own index, from 0 for tv1 to 6 for tv7.
     */
    @OnClick(R.id.tv1)
    void firstDate() {
        selectDay(0);
    }

    @OnClick(R.id.tv2)
    void secondDate() {
        selectDay(1);
    }

    @OnClick(R.id.tv3)
    void thirdDate() {
        selectDay(2);
    }

    @OnClick(R.id.tv4)
    void forthDate() {
        selectDay(3);
    }

    @OnClick(R.id.tv5)
    void fifthDate() {
        selectDay(4);
    }

    @OnClick(R.id.tv6)
    void sixthDate() {
        selectDay(5);
    }

    @OnClick(R.id.tv7)
    void seventhDate() {
        selectDay(6);
    }

    /**
     * A swipe on the week strip shows the next week (to the left) or the previous one (to the
     * right, not before the current week); the first day of the new week is chosen.
     */
    @OnTouch({R.id.lly_dates, R.id.lly_weeks})
    boolean buttonsTouched(MotionEvent event) {
        // ACTION_DOWN is consumed so that ACTION_UP arrives at this listener; other actions such
        // as MOVE are consumed too.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mTouchDownX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
                // The distance is negative for a right-to-left swipe. For example, down at 400 and
                // up at 250 gives -150, which is below -100, so the next week is shown.
                float distance = event.getX() - mTouchDownX;
                if (distance < -SWIPE_DISTANCE) {
                    mWeekStart.add(Calendar.DAY_OF_MONTH, 7);
                } else if (distance > SWIPE_DISTANCE && mWeekStart.after(Calendar.getInstance())) {
                    mWeekStart.add(Calendar.DAY_OF_MONTH, -7);
                } else {
                    // A movement shorter than SWIPE_DISTANCE, or a blocked back swipe, is not
                    // consumed.
                    return false;
                }
                // After a week change, the strip is redrawn and the first day of the new week is
                // loaded.
                showWeek();
                selectDay(0);
                return true;
            default:
                return true;
        }
    }
}
