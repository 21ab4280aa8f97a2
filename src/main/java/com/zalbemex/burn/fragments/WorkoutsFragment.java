/*
 * Builds the workouts hub: it styles the screen, loads three activity summaries from the server,
 * and sends taps on the session tiles, custom activity, history and strap icon on to their screens
 * or to the strap connect flow. The summaries are fetched as a chain: each server reply lands in
 * onComplete, which fills its part of the screen and only then starts the next request. The cached
 * configuration, parsed once per view, decides whether outside workouts are counted and which GDPR
 * opt-in value the connect flow gets. Starting a session needs a location permission, Bluetooth, a
 * location fix and a stored strap address, in that order.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.adapters.WorkoutGraphAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentCaloriesBurnedCountModel;
import com.zalbemex.burn.models.RecentHeartRateModel;
import com.zalbemex.burn.models.RecentWorkoutCountModel;
import com.zalbemex.burn.models.WearablesModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.RecentCaloriesBurnedCountParser;
import com.zalbemex.burn.parser.RecentHeartRateParser;
import com.zalbemex.burn.parser.RecentWorkoutCountParser;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GPSTracker;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.ConnectDeviceValidation;
import com.zalbemex.burn.validations.WorkoutModeValidation;

import java.util.ArrayList;

/**
 * Workouts hub: starts a workout, running or cycling session with the heart-rate strap, logs a custom
 * activity, opens the past workouts and shows this week's and this month's counts, calories and
 * time in heart-rate zones.
 */
public class WorkoutsFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "WorkoutsFragment";

    @BindView(R.id.iv_toolbar_left_icon)
    ImageView iv_toolbar_left_icon;
    @BindView(R.id.tv_new_workout_lable)
    TextView tv_new_workout_lable;
    @BindView(R.id.tv_time_in_zones_label)
    TextView tv_time_in_zones_lable;
    @BindView(R.id.tv_your_activity_lable)
    TextView tv_your_activity_lable;
    @BindView(R.id.tv_workout_lable)
    TextView tv_workout_lable;
    @BindView(R.id.tv_workout)
    TextView tv_workout;
    @BindView(R.id.tv_running_lable)
    TextView tv_running_lable;
    @BindView(R.id.tv_running)
    TextView tv_running;
    @BindView(R.id.tv_cycling_lable)
    TextView tv_cycling_lable;
    @BindView(R.id.tv_cycling)
    TextView tv_cycling;
    @BindView(R.id.tv_custom_lable)
    TextView tv_custom_lable;
    @BindView(R.id.tv_custom)
    TextView tv_custom;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_this_week_lable)
    TextView tv_this_week_lable;
    @BindView(R.id.tv_this_week_workouts)
    TextView tv_this_week_workouts;
    @BindView(R.id.tv_this_week_workouts_lable)
    TextView tv_this_week_workouts_lable;
    @BindView(R.id.tv_this_week_calories_lable)
    TextView tv_this_week_calories_lable;
    @BindView(R.id.tv_this_week_calories)
    TextView tv_this_week_calories;
    @BindView(R.id.tv_this_week_average_lable)
    TextView tv_this_week_average_lable;
    @BindView(R.id.tv_this_week_average)
    TextView tv_this_week_average;
    @BindView(R.id.tv_this_week_high_lable)
    TextView tv_this_week_high_lable;
    @BindView(R.id.tv_this_week_high)
    TextView tv_this_week_high;
    @BindView(R.id.tv_this_month_lable)
    TextView tv_this_month_lable;
    @BindView(R.id.tv_this_month_workouts)
    TextView tv_this_month_workouts;
    @BindView(R.id.tv_this_month_workouts_lable)
    TextView tv_this_month_workouts_lable;
    @BindView(R.id.tv_this_month_calories_lable)
    TextView tv_this_month_calories_lable;
    @BindView(R.id.tv_this_month_calories)
    TextView tv_this_month_calories;
    @BindView(R.id.tv_this_month_average_lable)
    TextView tv_this_month_average_lable;
    @BindView(R.id.tv_this_month_average)
    TextView tv_this_month_average;
    @BindView(R.id.tv_this_month_high_lable)
    TextView tv_this_month_high_lable;
    @BindView(R.id.tv_this_month_high)
    TextView tv_this_month_high;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.lly_custom_workout)
    LinearLayout lly_custom_workout;
    @BindView(R.id.lly_workout)
    LinearLayout lly_workout;
    @BindView(R.id.lly_activity)
    LinearLayout lly_activity;
    @BindView(R.id.lly_bottom)
    LinearLayout lly_bottom;
    @BindView(R.id.img_device_scan_icon)
    ImageView img_device_scan_icon;
    @BindView(R.id.lly_running)
    LinearLayout lly_running;
    @BindView(R.id.lly_cycling)
    LinearLayout lly_cycling;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_graph_one)
    TextView tv_graph_one;
    @BindView(R.id.tv_graph_two)
    TextView tv_graph_two;
    @BindView(R.id.tv_graph_three)
    TextView tv_graph_three;
    @BindView(R.id.tv_graph_four)
    TextView tv_graph_four;
    @BindView(R.id.tv_graph_five)
    TextView tv_graph_five;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_dots)
    LinearLayout ll_dots;
    @BindView(R.id.tv_icon)
    TextView tv_icon;
    @BindView(R.id.tv_name)
    TextView tv_name;

    private DashboardActivity mParent;
    /**
     * Read from shared preferences when the view is created. It may be null when no configuration
     * response has been cached yet, so every use checks for null.
     */
    private ConfigurationsModel mConfigurationsModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workouts, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        mConfigurationsModel = getConfiguration(mParent);
        setUI();
        getWorkoutCount();
        return view;
    }

    private void setUI() {
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        Utility.setThemeColorToImage(mParent, img_device_scan_icon);

        // Headings share the regular typeface, figures the light one, and icon glyphs the theme
        // icon font and colour.
        TextView[] labels = {tv_new_workout_lable, tv_time_in_zones_lable, tv_your_activity_lable, tv_workout_lable,
                tv_running_lable, tv_cycling_lable, tv_custom_lable, tv_this_week_lable, tv_this_month_lable, tv_name};
        for (TextView label : labels) {
            label.setTypeface(Utility.getOswaldRegular(mParent));
        }
        TextView[] values = {tv_no_data, tv_this_week_workouts, tv_this_week_workouts_lable, tv_this_week_calories_lable,
                tv_this_week_calories, tv_this_week_average_lable, tv_this_week_average, tv_this_week_high_lable,
                tv_this_week_high, tv_this_month_workouts, tv_this_month_workouts_lable, tv_this_month_calories_lable,
                tv_this_month_calories, tv_this_month_average_lable, tv_this_month_average, tv_this_month_high_lable,
                tv_this_month_high};
        for (TextView value : values) {
            value.setTypeface(Utility.getOswaldLight(mParent));
        }
        TextView[] icons = {tv_workout, tv_running, tv_cycling, tv_custom, tv_icon};
        for (TextView icon : icons) {
            icon.setTypeface(Utility.getThemeIcons(mParent));
            icon.setTextColor(Utility.getThemeColor(mParent));
        }
        tv_workout.setText(R.string.icon_workouts);
        tv_running.setText(R.string.icon_running);
        tv_cycling.setText(R.string.icon_cycling);
        tv_icon.setText(R.string.icon_heart_rate);
        tv_name.setText(R.string.str_bpm);
    }

    // ---------------------------------- summaries ----------------------------------

    private String getProfileUrl() {
        // The profile id comes from shared preferences. For example, with id 42 the workout-count
        // request goes to HOME_URL + APP_ID + "profile/42/recentworkoutcount".
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/"
                + Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID);
    }

    /**
     * The three summaries are read one after the other: workout count, calories, then time in zones.
     */
    private void getWorkoutCount() {
        // Starts the summary chain; the calories and zone requests are started only from
        // onComplete.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                getProfileUrl() + "/recentworkoutcount", null, APIConstants.REQUEST_TYPE.GET, this,
                new RecentWorkoutCountParser()));
    }

    private void getCalories() {
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                getProfileUrl() + "/recentcalories", null, APIConstants.REQUEST_TYPE.GET, this,
                new RecentCaloriesBurnedCountParser()));
    }

    private void getHeartRate() {
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                getProfileUrl() + "/recentheartrate", null, APIConstants.REQUEST_TYPE.GET, this,
                new RecentHeartRateParser()));
    }

    @Override
    public void onComplete(Model model) {
        // Replies can arrive after the fragment is detached or its view is gone, and the bound
        // views are then unusable, so such replies are dropped; the rest of the chain is then
        // never started.
        if (!isAdded() || tv_this_week_workouts == null) {
            return;
        }
        // Models are told apart by type. Each of the first two replies fills its views and then
        // starts the next request, so the order is count, then calories, then zones.
        if (model instanceof RecentWorkoutCountModel) {
            setWorkoutCount((RecentWorkoutCountModel) model);
            getCalories();
        } else if (model instanceof RecentCaloriesBurnedCountModel) {
            setCalories((RecentCaloriesBurnedCountModel) model);
            getHeartRate();
        } else if (model instanceof RecentHeartRateModel) {
            setZoneGraph((RecentHeartRateModel) model);
        }
    }

    private void setWorkoutCount(RecentWorkoutCountModel model) {
        // A failed reply leaves the views as the layout set them, but the chain still goes on to
        // calories.
        if (!model.isStatus()) {
            return;
        }
        int week = model.getINSIDEWEEK();
        int month = model.getINSIDEMONTH();
        // Outside workouts are added only when the configuration enables them. For example, 3
        // inside and 2 outside this week show 3 without the flag and 5 with it.
        if (mConfigurationsModel != null && mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT()) {
            week += model.getOUTSIDEWEEK();
            month += model.getOUTSIDEMONTH();
        }
        tv_this_week_workouts.setText(String.valueOf(week));
        tv_this_month_workouts.setText(String.valueOf(month));
    }

    private void setCalories(RecentCaloriesBurnedCountModel model) {
        if (!model.isStatus()) {
            return;
        }
        tv_this_week_calories.setText(valueOrZero(model.getmWeektotal()));
        tv_this_week_average.setText(valueOrZero(model.getmWeekaverage()));
        tv_this_week_high.setText(valueOrZero(model.getmWeekhigh()));
        tv_this_month_calories.setText(valueOrZero(model.getmMonthtotal()));
        tv_this_month_average.setText(valueOrZero(model.getmMonthaverage()));
        tv_this_month_high.setText(valueOrZero(model.getmMonthhigh()));
    }

    private String valueOrZero(String value) {
        // Null, empty or the literal text "null" all show as "0". For example, "null" gives "0"
        // and "420" stays "420".
        return Utility.isValueNullOrEmpty(value) || value.equals("null") ? "0" : value;
    }

    /**
     * Week and month pages of time spent in each zone; the adapter shows its own "no data" when the
     * member has no readings.
     */
    private void setZoneGraph(RecentHeartRateModel model) {
        // A failed reply shows the no-data panel and hides the pager, so no adapter is set.
        if (!model.isStatus()) {
            ll_no_data.setVisibility(View.VISIBLE);
            view_pager.setVisibility(View.GONE);
            return;
        }
        ll_no_data.setVisibility(View.GONE);
        view_pager.setVisibility(View.VISIBLE);
        // The adapter also gets tv_icon and tv_name, so it can change the legend under the graph.
        view_pager.setAdapter(new WorkoutGraphAdapter(mParent, model, tv_icon, tv_name));
        // Two dots, one for the week page and one for the month page, with page 0 selected; the
        // listener redraws them on each page change.
        setDots(ll_dots, 2, 0, mParent);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setDots(ll_dots, 2, position, mParent);
            }
        });
    }

    /**
     * Page indicator: one round dot per page, the selected one in the theme colour.
     */
    static void setDots(LinearLayout ll_dots, int count, int selected, DashboardActivity activity) {
        // Old dots are cleared on each call, so redrawing for a new page replaces the dots instead
        // of adding more.
        ll_dots.removeAllViews();
        for (int i = 0; i < count; i++) {
            TextView dot = new TextView(activity);
            dot.setText("\u25CF");
            // setPadding takes pixels, so the gap between dots varies with screen density.
            dot.setPadding(6, 0, 6, 0);
            // With count 2 and selected 1, dot 0 takes the hint colour and dot 1 the theme colour.
            dot.setTextColor(i == selected ? Utility.getThemeColor(activity)
                    : Utility.getColor(activity, R.color.txt_hint_color));
            ll_dots.addView(dot);
        }
    }

    /**
     * Parses the cached configuration JSON on each call. It returns null when nothing is cached,
     * and callers then treat the GDPR opt-in as false.
     */
    static ConfigurationsModel getConfiguration(DashboardActivity activity) {
        String configuration = Utility.getSharedPrefStringData(activity, Constants.CONFIGURATION_RESPONSE);
        if (Utility.isValueNullOrEmpty(configuration)) {
            return null;
        }
        return (ConfigurationsModel) new ConfigurationsParser().parseResponse(configuration, activity);
    }

    // ---------------------------------- clicks ----------------------------------

    @OnClick(R.id.lly_workout)
    void onClick() {
        startWorkout("WORKOUT");
    }

    @OnClick(R.id.lly_running)
    void OnClickRunning() {
        startWorkout("RUNNING");
    }

    @OnClick(R.id.lly_cycling)
    void OnClick_cycling() {
        startWorkout("CYCLING");
    }

    /**
     * Starts a live session of the given type (WORKOUT, RUNNING or CYCLING). Needs location and Bluetooth;
     * without a paired strap the strap list opens first and picking a strap starts the session.
     */
    private void startWorkout(String workoutType) {
        // The type is stored before any check, so it is already saved when a missing strap sends
        // the user to the connect flow rather than straight to the session.
        Utility.setSharedPrefStringData(mParent, Constants.WORKOUT_TYPE, workoutType);
        // Marks this connect flow as started from a workout; the scan and strap-list paths reset
        // the same static flag to false.
        Constants.IS_FROM_WORKOUTS = true;
        // Each failed check returns at once: permission first, then Bluetooth, then location, so a
        // later check runs only once the earlier ones have passed.
        if (!new AppPermissions().isAllowPermission("location_for_workout", mParent)) {
            return;
        }
        ConnectDeviceValidation connectDeviceValidation = new ConnectDeviceValidation();
        if (!connectDeviceValidation.isBluetoothAvailable(mParent)) {
            return;
        }
        // Location services being off gets its own alert instead of silently stopping the start.
        if (!new GPSTracker(mParent).canGetLocation()) {
            new WorkoutModeValidation().displayLoactionAlert(mParent);
            return;
        }
        // This is the same shared-preference key that WearableScanFragment fills before reading a
        // strap's memory. With no address stored, the connect flow opens instead of the session.
        if (Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mParent, Constants.CONNECTED_DEVICE_ADDRESS))) {
            connectDeviceValidation.connectDevice(mParent,
                    mConfigurationsModel != null && mConfigurationsModel.isGDPROPTIN(), false);
        } else {
            Intent intent = new Intent(mParent, StartWorkoutActivity.class);
            // The type travels both as this extra and in shared preferences.
            intent.putExtra(Constants.WORKOUT_TYPE, workoutType);
            startActivity(intent);
        }
    }

    @OnClick(R.id.lly_custom_workout)
    void CustomWorkoutClick() {
        // The custom activity screen opens only when its location permission check passes.
        if (new AppPermissions().isAllowPermission("location_for_custom_workout", mParent)) {
            Utility.navigateDashBoardFragment(new CustomWorkoutFragment(), CustomWorkoutFragment.TAG, null, mParent);
        }
    }

    @OnClick({R.id.lly_activity, R.id.lly_activity_main})
    void navigateToWorkoutList() {
        Utility.navigateDashBoardFragment(new WorkoutsListFragment(), WorkoutsListFragment.TAG, null, mParent);
    }

    @OnClick(R.id.img_device_scan_icon)
    void deviceScan() {
        scanDevices(mParent);
    }

    /**
     * Pairs a heart-rate strap: the saved straps when there are some, else the strap scan.
     */
    static void scanDevices(DashboardActivity activity) {
        // Static, with the activity passed in, because it uses no fragment state.
        ConnectDeviceValidation connectDeviceValidation = new ConnectDeviceValidation();
        if (!connectDeviceValidation.isBluetoothAvailable(activity)
                || !new AppPermissions().isAllowPermission("location_wearable", activity)) {
            return;
        }
        ArrayList<WearablesModel> wearables = new WearablesDataSource(activity).selectAll();
        // Saved straps lead to the strap list; with none saved, the scan starts directly.
        if (wearables != null && wearables.size() > 0) {
            Utility.navigateDashBoardFragment(new WearableScanFragment(), WearableScanFragment.TAG, null, activity);
        } else {
            // Cleared because this scan is not part of starting a session.
            Constants.IS_FROM_WORKOUTS = false;
            ConfigurationsModel configurationsModel = getConfiguration(activity);
            connectDeviceValidation.connectDevice(activity,
                    configurationsModel != null && configurationsModel.isGDPROPTIN(), false);
        }
    }
}
