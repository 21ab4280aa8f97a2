/*
 * Drives a live heart-rate workout from four inputs: stored preferences, a bound strap service, a
 * one-second timer and, outdoors, GPS fixes. onCreate picks the workout type, loads the cached
 * configuration and login models, then restores or retires the cached row before binding the
 * strap. The first "connected" message from the strap handler starts mTick, which folds in the
 * latest reading, redraws the screen and saves the row every ten seconds. The counters are the
 * only state these steps share. endWorkout stops the timer, marks the row finished and posts it,
 * and onComplete deletes it, shows the overlap dialog or leaves it for a later post.
 */
package com.zalbemex.burn.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.DbPostWorkoutModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PostWorkoutModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.GPSTracker;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.ConnectDeviceValidation;
import com.zalbemex.burn.validations.WorkoutModeValidation;
import com.ly.heart_library.HeartBleReceiver;
import com.ly.heart_library.HeartBleService;

import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Live workout (extra WORKOUT_TYPE: WORKOUT, RUNNING or CYCLING) with the paired heart-rate strap. Every second
 * with a reading counts in its zone: zone time, points and calories, plus maximum, minimum and average heart
 * rate and a one-minute breakdown; running and cycling also measure the distance. The workout is kept in the
 * post_workout table while it runs (ISALIVE "1"), so an interrupted one can be resumed (extra FROM_RESUME_WORKOUT)
 * or posted later. Ending it posts it and opens the share screen with the result.
 */
public class StartWorkoutActivity extends BaseActivity implements IAsyncCaller {

    /** Preference key of the city the member works out in, used in workout names ("Workout@City"). */
    public static final String CITY = "CITY";

    /**
     * mTick writes the row when mSeconds is a multiple of this value, so an interruption loses
     * only the seconds since the last multiple of ten.
     */
    private static final int SAVE_INTERVAL_SECONDS = 10;
    /**
     * Readings per breakdown entry. A minute still open when the workout ends never reaches
     * mBreakdown, so it is not kept.
     */
    private static final int BREAKDOWN_SECONDS = 60;
    /**
     * Location.distanceTo returns meters, and the workout keeps miles.
     */
    private static final double METERS_PER_MILE = 1609.344;

    private TextView tv_toolbar_title, tv_mode_icon, tv_heart_rate, tv_zone_percent, tv_status;
    private TextView tv_time, tv_calories, tv_points, tv_distance;
    private LinearLayout lly_zone, lly_distance;
    /**
     * Indexed by zone 0-4 in the order findViews assigns them.
     */
    private final TextView[] tv_zone_times = new TextView[5];

    /**
     * Supplies the percent of maximum heart rate, the calories of one reading and the zone colour.
     */
    private final WorkoutModeValidation mValidation = new WorkoutModeValidation();
    private ConfigurationsModel mConfigurationsModel;
    private LoginModel mLoginModel;
    /**
     * Read from the USER_AGE preference, or 34 when that preference is empty.
     */
    private int mUserAge;
    private String mWorkoutType;

    private HeartBleService mBluetoothLeService;
    private HeartBleReceiver mReceiver;
    private boolean isServiceBound;
    /**
     * True when no strap address is stored and the device list was opened. Then onStop closes this
     * screen and onActivityResult ignores Bluetooth results.
     */
    private boolean isWaitingForStrap;
    /**
     * Set by startTimer and cleared by stopWorkout. It keeps a second "connected" message from
     * scheduling a second mTick.
     */
    private boolean isRunning;
    /**
     * Sent as a query parameter on each post. It turns true only after the member accepts the
     * overlap dialog.
     */
    private boolean isIgnoreOverlappingAppointments;

    /**
     * The cached row. It is null until the first save or a resume, and keepWorkout inserts when it
     * is null and updates otherwise.
     */
    private DbPostWorkoutModel mWorkout;
    private Date mStartDate;
    /**
     * The latest strap reading. A disconnect sets it to 0, so later ticks count time but add no
     * reading.
     */
    private int mHeartRate;
    /**
     * Ticks elapsed, including seconds without a reading or outside every zone.
     */
    private int mSeconds;
    private final int[] mZoneSeconds = new int[5];
    private final double[] mZoneCalories = new double[5];
    private int mMaxHeartRate;
    private int mMinHeartRate;
    /**
     * The sum is a long so that long workouts cannot overflow it. Sum and count give the average,
     * e.g. 78000 over 600 readings gives 130.
     */
    private long mHeartRateSum;
    private int mHeartRateCount;
    private final ArrayList<Integer> mBreakdown = new ArrayList<>();
    /**
     * Sum and count of the minute in progress, reset after each BREAKDOWN_SECONDS readings.
     */
    private int mBreakdownSum;
    private int mBreakdownCount;
    private double mDistanceMiles;
    /**
     * The previous GPS fix. The first fix only seeds it and adds no distance.
     */
    private Location mLastLocation;
    private LocationManager mLocationManager;

    /**
     * Created together with the activity, so mTick runs on the main thread and can update views
     * directly.
     */
    private final Handler mTimerHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_workout);
        findViews();

        // The type comes from the extra first, then from the stored preference, then defaults to
        // "WORKOUT". isOutdoor and keepWorkout rely on it being non-empty.
        mWorkoutType = getIntent().getStringExtra(Constants.WORKOUT_TYPE);
        if (Utility.isValueNullOrEmpty(mWorkoutType)) {
            mWorkoutType = Utility.getSharedPrefStringData(this, Constants.WORKOUT_TYPE);
        }
        if (Utility.isValueNullOrEmpty(mWorkoutType)) {
            mWorkoutType = "WORKOUT";
        }
        String configuration = Utility.getSharedPrefStringData(this, Constants.CONFIGURATION_RESPONSE);
        if (!Utility.isValueNullOrEmpty(configuration)) {
            mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configuration, this);
        }
        // Parsed from the stored registration response. Later code checks mLoginModel for null
        // before using it.
        mLoginModel = (LoginModel) new LoginParser().parseResponse(
                Utility.getSharedPrefStringData(this, Constants.REGISTRATION_RESPONSE), this);
        String age = Utility.getSharedPrefStringData(this, Constants.USER_AGE);
        mUserAge = Utility.isValueNullOrEmpty(age) ? 34 : Integer.parseInt(age);
        setUI();

        // A resume loads the running row into the counters. A new workout first retires every row
        // still flagged "1", so that the row it creates is the only running one.
        if (Constants.WORKOUT_CONTINUE.equals(getIntent().getStringExtra(Constants.FROM_RESUME_WORKOUT))) {
            resumeWorkout();
        } else {
            keepInterruptedWorkouts();
        }
        findCity();
        // Shows zeros, or the restored totals, before the first tick.
        showValues();

        String address = Utility.getSharedPrefStringData(this, Constants.CONNECTED_DEVICE_ADDRESS);
        // Without a stored strap the device list is opened instead of binding. onStop then closes
        // this screen once the list takes over.
        if (Utility.isValueNullOrEmpty(address)) {
            // No strap yet: picking one in the list starts the workout in a new screen.
            isWaitingForStrap = true;
            Constants.IS_FROM_WORKOUTS = true;
            new ConnectDeviceValidation().connectDevice(this,
                    mConfigurationsModel != null && mConfigurationsModel.isGDPROPTIN(), true);
        } else {
            tv_status.setText("Connecting to your strap…");
            // BIND_AUTO_CREATE starts the service if needed. The returned flag ensures onDestroy
            // unbinds only a binding that succeeded.
            isServiceBound = bindService(new Intent(this, HeartBleService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void findViews() {
        tv_toolbar_title = (TextView) findViewById(R.id.tv_toolbar_title);
        tv_mode_icon = (TextView) findViewById(R.id.tv_mode_icon);
        tv_heart_rate = (TextView) findViewById(R.id.tv_heart_rate);
        tv_zone_percent = (TextView) findViewById(R.id.tv_zone_percent);
        tv_status = (TextView) findViewById(R.id.tv_status);
        tv_time = (TextView) findViewById(R.id.tv_time);
        tv_calories = (TextView) findViewById(R.id.tv_calories);
        tv_points = (TextView) findViewById(R.id.tv_points);
        tv_distance = (TextView) findViewById(R.id.tv_distance);
        lly_zone = (LinearLayout) findViewById(R.id.lly_zone);
        lly_distance = (LinearLayout) findViewById(R.id.lly_distance);
        // The ids are listed in zone order so that tv_zone_times[i] shows zone i.
        int[] zoneTimeIds = {R.id.tv_zone0_time, R.id.tv_zone1_time, R.id.tv_zone2_time, R.id.tv_zone3_time, R.id.tv_zone4_time};
        for (int zone = 0; zone < 5; zone++) {
            tv_zone_times[zone] = (TextView) findViewById(zoneTimeIds[zone]);
        }
    }

    private void setUI() {
        // Shows the raw type string, e.g. "RUNNING".
        tv_toolbar_title.setText(mWorkoutType);
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(this));
        tv_mode_icon.setTypeface(Utility.getThemeIcons(this));
        tv_mode_icon.setTextColor(Utility.getThemeColor(this));
        if (mWorkoutType.equalsIgnoreCase("RUNNING")) {
            tv_mode_icon.setText(R.string.icon_running);
        } else if (mWorkoutType.equalsIgnoreCase("CYCLING")) {
            tv_mode_icon.setText(R.string.icon_cycling);
        } else {
            tv_mode_icon.setText(R.string.icon_workouts);
        }
        tv_heart_rate.setTypeface(Utility.getOswaldBold(this));
        TextView[] values = {tv_zone_percent, tv_status, tv_time, tv_calories, tv_points, tv_distance};
        for (TextView value : values) {
            value.setTypeface(Utility.getOswaldRegular(this));
        }
        // The distance row appears only for running and cycling, the only types that request GPS.
        lly_distance.setVisibility(isOutdoor() ? View.VISIBLE : View.GONE);
        for (int zone = 0; zone < 5; zone++) {
            tv_zone_times[zone].setTypeface(Utility.getOswaldRegular(this));
            // Colours come from the preferences ZONE0COLOR to ZONE4COLOR. Color.parseColor throws
            // on a missing or malformed value, which is logged, and the cell then keeps its layout
            // background.
            try {
                tv_zone_times[zone].setBackgroundColor(Color.parseColor(
                        Utility.getSharedPrefStringData(this, "ZONE" + zone + "COLOR")));
            } catch (RuntimeException e) {
                Timber.e(e, "No colour for zone %1$d", zone);
            }
        }

        Button btn_end = (Button) findViewById(R.id.btn_end);
        btn_end.setTypeface(Utility.getOswaldRegular(this));
        btn_end.setBackgroundColor(Utility.getThemeColor(this));
        btn_end.setTextColor(Utility.getThemeFontColor(this));
        btn_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endWorkout();
            }
        });
        // Routed through onBackPressed so that the toolbar back arrow ends a started workout the
        // same way the hardware back key does.
        findViewById(R.id.iv_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private boolean isOutdoor() {
        return mWorkoutType.equalsIgnoreCase("RUNNING") || mWorkoutType.equalsIgnoreCase("CYCLING");
    }

    // ---------------------------------- strap ----------------------------------

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // Only the heart library's LocalBinder can hand over the service.
            if (!(service instanceof HeartBleService.LocalBinder)) {
                return;
            }
            mBluetoothLeService = ((HeartBleService.LocalBinder) service).getService();
            // The receiver turns the service broadcasts into messages for mStrapHandler.
            mReceiver = new HeartBleReceiver(mStrapHandler, mBluetoothLeService, null);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.heart.ble.ACTION_GATT_CONNECTED");
            filter.addAction("com.heart.blei.ACTION_GATT_DISCONNECTED");
            filter.addAction("com.heart.ble.ACTION_DATA_AVAILABLE");
            // Registered before connecting so that the first broadcasts of the connection reach
            // the receiver.
            registerReceiver(mReceiver, filter);
            connectToStrap();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Only the reference is dropped here. The receiver stays registered until onDestroy.
            mBluetoothLeService = null;
        }
    };

    private void connectToStrap() {
        // Also called from onActivityResult, which can run before the service is connected.
        if (mBluetoothLeService == null) {
            return;
        }
        // A failed initialize is only logged, and the connection attempt still goes ahead.
        if (!mBluetoothLeService.initialize()) {
            Timber.e("Unable to initialize Bluetooth");
        }
        mBluetoothLeService.connect(Utility.getSharedPrefStringData(this, Constants.CONNECTED_DEVICE_ADDRESS));
    }

    // arg1: 9 connected, 12 disconnected, 10 live heart rate (arg2)
    @SuppressLint("HandlerLeak")
    private final Handler mStrapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {
                case 9:
                    tv_status.setText("Connected");
                    // The first "connected" starts the clock. A reconnect during the workout does
                    // nothing more, because startTimer returns when isRunning is set.
                    startTimer();
                    break;
                case 12:
                    // With the reading at 0, mTick keeps counting seconds but adds no reading
                    // until a new value arrives.
                    mHeartRate = 0;
                    tv_status.setText(isRunning ? "Strap disconnected" : "Your strap could not be reached");
                    break;
                case 10:
                    // Only stored here. The next tick counts it, so the figures take one reading
                    // per second whatever rate the strap reports at.
                    mHeartRate = msg.arg2;
                    tv_heart_rate.setText(String.valueOf(mHeartRate));
                    break;
                default:
                    break;
            }
        }
    };

    private void startTimer() {
        if (isRunning) {
            return;
        }
        isRunning = true;
        // Kept from a resume or an earlier start, so the start time does not move on reconnects.
        if (mStartDate == null) {
            mStartDate = new Date();
        }
        startDistance();
        mTimerHandler.postDelayed(mTick, 1000);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The clock advances even without a reading.
            mSeconds++;
            if (mHeartRate > 0) {
                addReading(mHeartRate);
            }
            showValues();
            // Saves at 10, 20, 30 s and so on, with ISALIVE "1" so that the row can be resumed.
            if (mSeconds % SAVE_INTERVAL_SECONDS == 0) {
                keepWorkout("1");
            }
            // The runnable reschedules itself until stopWorkout removes it.
            mTimerHandler.postDelayed(this, 1000);
        }
    };

    /**
     * One second at this heart rate: its zone's time, points and calories, the heart-rate figures and
     * the breakdown (average of each minute).
     */
    private void addReading(int heartRate) {
        // The calculation id is parsed as a number, with 0 when it cannot be parsed, and 1 is used
        // when there is no configuration.
        int formula = mConfigurationsModel != null ? (int) toDouble(mConfigurationsModel.getHrzonecalculationid()) : 1;
        double percent = mValidation.maximumPercentage(heartRate, formula, mUserAge, mLoginModel);
        // The percent is truncated before the lookup, e.g. 78.9 is looked up as 78.
        int zone = getZone((int) percent);
        // A reading outside every zone still counts in the maximum, minimum, average and
        // breakdown, but adds no zone time, calories or points.
        if (zone >= 0) {
            mZoneSeconds[zone]++;
            if (mLoginModel != null) {
                mZoneCalories[zone] += mValidation.getCalories(heartRate, mLoginModel, mUserAge);
            }
        }
        mMaxHeartRate = Math.max(mMaxHeartRate, heartRate);
        // A minimum of 0 means "none yet", so the first reading sets it.
        mMinHeartRate = mMinHeartRate == 0 ? heartRate : Math.min(mMinHeartRate, heartRate);
        mHeartRateSum += heartRate;
        mHeartRateCount++;
        mBreakdownSum += heartRate;
        mBreakdownCount++;
        // At 60 readings the minute's average is added, e.g. a sum of 7800 gives 130, using
        // integer division.
        if (mBreakdownCount == BREAKDOWN_SECONDS) {
            mBreakdown.add(mBreakdownSum / mBreakdownCount);
            mBreakdownSum = 0;
            mBreakdownCount = 0;
        }
        tv_zone_percent.setText((int) percent + "% of max");
        if (mConfigurationsModel != null && mLoginModel != null) {
            try {
                // Zone colours need both models, and a failure to resolve a colour is logged
                // without stopping the tick.
                lly_zone.setBackgroundColor(mValidation.getZoneColor(this, (int) percent, mConfigurationsModel, mLoginModel));
            } catch (RuntimeException e) {
                Timber.e(e, "No zone colours");
            }
        }
    }

    /**
     * @return the zone (0-4) whose percent-of-maximum range holds this percentage, or -1
     */
    private int getZone(int percent) {
        // Ranges start as {0,0} and stay so when neither model is available. The check that the
        // end is above 0 keeps such empty ranges from matching a percent of 0.
        int[][] ranges = new int[5][2];
        for (int zone = 0; zone < 5; zone++) {
            // The member's profile zones take priority over the studio configuration when the
            // login model asks for them.
            if (mLoginModel != null && mLoginModel.isUseprofilezones()) {
                ranges[zone] = getProfileZone(zone);
            } else if (mConfigurationsModel != null) {
                ranges[zone] = getConfigurationZone(zone);
            }
            // Zones are tried from 0 upward with inclusive bounds, so a shared bound goes to the
            // lower zone. With zone 0 at 50-60 and zone 1 at 60-70, 60 falls in zone 0 and 65 in
            // zone 1.
            if (ranges[zone][0] <= percent && percent <= ranges[zone][1] && ranges[zone][1] > 0) {
                return zone;
            }
        }
        return -1;
    }

    private int[] getProfileZone(int zone) {
        switch (zone) {
            case 0:
                return new int[]{mLoginModel.getHrzone0start(), mLoginModel.getHrzone0end()};
            case 1:
                return new int[]{mLoginModel.getHrzone1start(), mLoginModel.getHrzone1end()};
            case 2:
                return new int[]{mLoginModel.getHrzone2start(), mLoginModel.getHrzone2end()};
            case 3:
                return new int[]{mLoginModel.getHrzone3start(), mLoginModel.getHrzone3end()};
            default:
                return new int[]{mLoginModel.getHrzone4start(), mLoginModel.getHrzone4end()};
        }
    }

    private int[] getConfigurationZone(int zone) {
        ConfigurationsModel c = mConfigurationsModel;
        switch (zone) {
            case 0:
                // The configuration holds these values as strings, which are truncated, e.g.
                // "59.9" becomes 59.
                return new int[]{(int) toDouble(c.getZone0start()), (int) toDouble(c.getZone0end())};
            case 1:
                return new int[]{(int) toDouble(c.getZone1start()), (int) toDouble(c.getZone1end())};
            case 2:
                return new int[]{(int) toDouble(c.getZone2start()), (int) toDouble(c.getZone2end())};
            case 3:
                return new int[]{(int) toDouble(c.getZone3start()), (int) toDouble(c.getZone3end())};
            default:
                return new int[]{(int) toDouble(c.getZone4start()), (int) toDouble(c.getZone4end())};
        }
    }

    private double getZonePoints(int zone) {
        if (mConfigurationsModel == null) {
            return 0;
        }
        String[] points = {mConfigurationsModel.getPointszone0(), mConfigurationsModel.getPointszone1(),
                mConfigurationsModel.getPointszone2(), mConfigurationsModel.getPointszone3(),
                mConfigurationsModel.getPointszone4()};
        // Points per minute in the zone. The result is 0 when the value cannot be parsed.
        return toDouble(points[zone]);
    }

    /**
     * Points of the zone seconds so far: each zone's points per minute.
     */
    private double getPoints() {
        // All zones are summed before one division, so partial minutes count as fractions. 120 s
        // in a 2-point zone plus 30 s in a 4-point zone gives (240 + 120) / 60 = 6.
        double points = 0;
        for (int zone = 0; zone < 5; zone++) {
            points += mZoneSeconds[zone] * getZonePoints(zone);
        }
        return points / 60;
    }

    private static double toDouble(String value) {
        try {
            // Any exception, including the NullPointerException that Double.parseDouble throws on
            // null, gives 0.
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0;
        }
    }

    private double getTotalCalories() {
        double calories = 0;
        for (double zoneCalories : mZoneCalories) {
            calories += zoneCalories;
        }
        return calories;
    }

    private void showValues() {
        // Formats hours, minutes and seconds, e.g. 3725 s shows as 1:02:05.
        tv_time.setText(String.format(Locale.US, "%d:%02d:%02d", mSeconds / 3600, (mSeconds / 60) % 60, mSeconds % 60));
        // Calories are truncated and points are rounded.
        tv_calories.setText(Utility.convertPriceToString((int) getTotalCalories()));
        tv_points.setText(Utility.convertPriceToString(Math.round(getPoints())));
        tv_distance.setText(String.format(Locale.US, "%.2f", mDistanceMiles));
        for (int zone = 0; zone < 5; zone++) {
            // Zone times show minutes uncapped, e.g. 3725 s shows as 62:05.
            tv_zone_times[zone].setText(String.format(Locale.US, "%d:%02d", mZoneSeconds[zone] / 60, mZoneSeconds[zone] % 60));
        }
    }

    // ---------------------------------- location ----------------------------------

    private void startDistance() {
        // Indoor workouts never request location updates, so their distance stays 0 unless it was
        // restored on a resume.
        if (!isOutdoor()) {
            return;
        }
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        try {
            // Requests GPS fixes at most every 2000 ms or 5 m. Without location permission the
            // SecurityException is logged and no distance is counted.
            mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 5, mLocationListener);
        } catch (SecurityException | IllegalArgumentException e) {
            Timber.e(e, "No GPS updates");
        }
    }

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (mLastLocation != null) {
                // Adds the straight line between consecutive fixes, e.g. 1609.344 m adds 1.00
                // mile.
                mDistanceMiles += mLastLocation.distanceTo(location) / METERS_PER_MILE;
            }
            mLastLocation = location;
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Keeps the city of the current location in {@link #CITY}, off the main thread.
     */
    private void findCity() {
        // Nothing is stored without a last known location or a geocoder on the device.
        final Location location = new GPSTracker(this).getLocation();
        if (location == null || !Geocoder.isPresent()) {
            return;
        }
        // The thread holds only the application context, not the activity.
        final Context context = getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Geocoder lookups block, which is why this runs on a separate thread.
                    List<Address> addresses = new Geocoder(context, Locale.getDefault())
                            .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                    // Only a non-empty locality replaces the stored city, so an earlier value
                    // survives a failed lookup.
                    if (addresses != null && !addresses.isEmpty() && !Utility.isValueNullOrEmpty(addresses.get(0).getLocality())) {
                        Utility.setSharedPrefStringData(context, CITY, addresses.get(0).getLocality());
                    }
                } catch (Exception e) {
                    Timber.e(e, "No city for the location");
                }
            }
        }).start();
    }

    /**
     * The city of the member's workouts ({@link #CITY}), else the name of the member's studio.
     */
    public static String getCity(Context context) {
        // The studio's location name is used only when the city is empty and a configuration is
        // stored. Otherwise the stored value is returned as it is.
        String city = Utility.getSharedPrefStringData(context, CITY);
        if (Utility.isValueNullOrEmpty(city)
                && !Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(context, Constants.CONFIGURATION_RESPONSE))) {
            city = Utility.getLocationName(context, null);
        }
        return city;
    }

    // ---------------------------------- cache ----------------------------------

    /**
     * A new workout: workouts left running before are kept to be posted.
     */
    private void keepInterruptedWorkouts() {
        PostWorkoutDataSource dataSource = new PostWorkoutDataSource(this);
        // Each row still flagged "1" is passed to updateToOffline with "0".
        for (DbPostWorkoutModel workout : dataSource.selectAll("1")) {
            dataSource.updateToOffline(workout, "0");
        }
    }

    /**
     * Continues the workout left running (ISALIVE "1").
     */
    private void resumeWorkout() {
        ArrayList<DbPostWorkoutModel> workouts = new PostWorkoutDataSource(this).selectAll("1");
        if (workouts == null || workouts.isEmpty()) {
            return;
        }
        // Only the first running row is resumed.
        mWorkout = workouts.get(0);
        String[] times = {mWorkout.getZONE0TIME(), mWorkout.getZONE1TIME(), mWorkout.getZONE2TIME(),
                mWorkout.getZONE3TIME(), mWorkout.getZONE4TIME()};
        String[] calories = {mWorkout.getZONE0CALORIES(), mWorkout.getZONE1CALORIES(), mWorkout.getZONE2CALORIES(),
                mWorkout.getZONE3CALORIES(), mWorkout.getZONE4CALORIES()};
        for (int zone = 0; zone < 5; zone++) {
            mZoneSeconds[zone] = (int) toDouble(times[zone]);
            mZoneCalories[zone] = toDouble(calories[zone]);
            // The clock is rebuilt from the zone seconds, so time spent outside every zone before
            // the interruption is not part of it.
            mSeconds += mZoneSeconds[zone];
        }
        mMaxHeartRate = (int) toDouble(mWorkout.getMAXHEARTRATE());
        mMinHeartRate = (int) toDouble(mWorkout.getMINHEARTRATE());
        int average = (int) toDouble(mWorkout.getAVGHEARTRATE());
        mHeartRateCount = mSeconds;
        // The average is turned back into a sum. An average of 130 over 600 s gives 78000, so new
        // readings weigh against the old average.
        mHeartRateSum = (long) average * mSeconds;
        mDistanceMiles = toDouble(mWorkout.getDISTANCE());
        ArrayList<Float> breakdown = Utility.convertStringToArray(mWorkout.getHEARTRATEBREAKDOWN());
        if (breakdown != null) {
            for (Float value : breakdown) {
                // Values of 0 or less are skipped, which drops the "0" written for an empty
                // breakdown.
                if (value > 0) {
                    mBreakdown.add(value.intValue());
                }
            }
        }
        try {
            mStartDate = new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US).parse(mWorkout.getSTARTDATETIME());
        } catch (ParseException | NullPointerException e) {
            // Leaving the start date null lets startTimer set a new one on connection.
            mStartDate = null;
        }
    }

    /**
     * Writes the workout as it stands to the post_workout table.
     */
    private void keepWorkout(String isAlive) {
        SimpleDateFormat format = new SimpleDateFormat(Constants.TIME_FORMAT, Locale.US);
        // The first save creates the row, and later saves update the same object.
        boolean isNew = mWorkout == null;
        if (isNew) {
            mWorkout = new DbPostWorkoutModel();
        }
        Date start = mStartDate != null ? mStartDate : new Date();
        mWorkout.setSTARTDATETIME(format.format(start));
        mWorkout.setENDDATETIME(format.format(new Date()));
        mWorkout.setFACILITYLOCATIONID(mLoginModel != null ? mLoginModel.getPrimarylocationid() : "");
        // The first letter is kept and the rest lowercased, then the city is appended, e.g.
        // "RUNNING" becomes "Running@" followed by the city.
        mWorkout.setNAME(mWorkoutType.charAt(0) + mWorkoutType.substring(1).toLowerCase(Locale.US) + "@" + getCity(this));
        mWorkout.setPROFILEID(Utility.getSharedPrefStringData(this, Constants.PROFILE_ID));
        mWorkout.setZONE0TIME(String.valueOf(mZoneSeconds[0]));
        mWorkout.setZONE1TIME(String.valueOf(mZoneSeconds[1]));
        mWorkout.setZONE2TIME(String.valueOf(mZoneSeconds[2]));
        mWorkout.setZONE3TIME(String.valueOf(mZoneSeconds[3]));
        mWorkout.setZONE4TIME(String.valueOf(mZoneSeconds[4]));
        mWorkout.setZONE0CALORIES(String.valueOf(Math.round(mZoneCalories[0])));
        mWorkout.setZONE1CALORIES(String.valueOf(Math.round(mZoneCalories[1])));
        mWorkout.setZONE2CALORIES(String.valueOf(Math.round(mZoneCalories[2])));
        mWorkout.setZONE3CALORIES(String.valueOf(Math.round(mZoneCalories[3])));
        mWorkout.setZONE4CALORIES(String.valueOf(Math.round(mZoneCalories[4])));
        double hours = mSeconds / 3600.0;
        mWorkout.setDISTANCE(String.format(Locale.US, "%.2f", mDistanceMiles));
        // Average speed in miles per hour, e.g. 3.00 miles in 1800 s is 0.5 h, giving 6.00. It is
        // 0 before the first second.
        mWorkout.setAVERAGESPEED(String.format(Locale.US, "%.2f", hours > 0 ? mDistanceMiles / hours : 0));
        mWorkout.setMAXHEARTRATE(String.valueOf(mMaxHeartRate));
        mWorkout.setMINHEARTRATE(String.valueOf(mMinHeartRate));
        // Integer division, so the average is truncated.
        mWorkout.setAVGHEARTRATE(String.valueOf(mHeartRateCount > 0 ? mHeartRateSum / mHeartRateCount : 0));
        mWorkout.setDEVICEID(Utility.getSharedPrefStringData(this, Constants.CONNECTED_DEVICE_ADDRESS));
        StringBuilder breakdown = new StringBuilder();
        for (int value : mBreakdown) {
            breakdown.append(breakdown.length() > 0 ? "," : "").append(value);
        }
        // "0" stands for a workout shorter than one full minute of readings.
        mWorkout.setHEARTRATEBREAKDOWN(breakdown.length() > 0 ? breakdown.toString() : "0");
        // Points are stored only when the configuration counts outside workouts.
        boolean countsPoints = mConfigurationsModel != null && mConfigurationsModel.isOUTSIDEWORKOUTSCOUNT();
        mWorkout.setTOTALPOINTS(countsPoints ? String.valueOf(Math.round(getPoints())) : "0");
        mWorkout.setISALIVE(isAlive);

        PostWorkoutDataSource dataSource = new PostWorkoutDataSource(this);
        if (isNew) {
            dataSource.insertData(mWorkout);
        } else {
            dataSource.updateData(mWorkout);
        }
    }

    /**
     * The body of POST …/workout from a kept workout.
     */
    public static JSONObject getWorkoutBody(DbPostWorkoutModel model) {
        // Copies the stored strings unchanged and needs only the row. A JSONException is printed
        // and the fields put so far are returned.
        JSONObject body = new JSONObject();
        try {
            body.put("STARTDATETIME", model.getSTARTDATETIME());
            body.put("ENDDATETIME", model.getENDDATETIME());
            body.put("FACILITYLOCATIONID", model.getFACILITYLOCATIONID());
            body.put("NAME", model.getNAME());
            body.put("PROFILEID", model.getPROFILEID());
            body.put("ZONE0TIME", model.getZONE0TIME());
            body.put("ZONE1TIME", model.getZONE1TIME());
            body.put("ZONE2TIME", model.getZONE2TIME());
            body.put("ZONE3TIME", model.getZONE3TIME());
            body.put("ZONE4TIME", model.getZONE4TIME());
            body.put("ZONE0CALORIES", model.getZONE0CALORIES());
            body.put("ZONE1CALORIES", model.getZONE1CALORIES());
            body.put("ZONE2CALORIES", model.getZONE2CALORIES());
            body.put("ZONE3CALORIES", model.getZONE3CALORIES());
            body.put("ZONE4CALORIES", model.getZONE4CALORIES());
            body.put("DISTANCE", model.getDISTANCE());
            body.put("AVERAGESPEED", model.getAVERAGESPEED());
            body.put("MAXHEARTRATE", model.getMAXHEARTRATE());
            body.put("MINHEARTRATE", model.getMINHEARTRATE());
            body.put("AVGHEARTRATE", model.getAVGHEARTRATE());
            body.put("DEVICEID", model.getDEVICEID());
            body.put("HEARTRATEBREAKDOWN", model.getHEARTRATEBREAKDOWN());
            body.put("TOTALPOINTS", model.getTOTALPOINTS());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }

    // ---------------------------------- end ----------------------------------

    private void stopWorkout() {
        // Safe to repeat: endWorkout and onDestroy both call it.
        isRunning = false;
        mTimerHandler.removeCallbacks(mTick);
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    private boolean hasReadings() {
        // Only zone seconds count, so readings that fell outside every zone do not make a workout
        // worth keeping.
        for (int seconds : mZoneSeconds) {
            if (seconds > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the workout: without readings nothing is kept; otherwise it is kept as finished and posted.
     */
    private void endWorkout() {
        stopWorkout();
        // A workout with no zone time removes any row saved for it and closes without posting.
        if (!hasReadings()) {
            if (mWorkout != null) {
                new PostWorkoutDataSource(this).deleteSingleWorkout(mWorkout.getId());
            }
            Utility.showToastMessage(this, "No heart-rate readings were recorded.");
            finish();
            return;
        }
        // The row is marked finished before the network call, so a failed or offline post leaves
        // it for a later post.
        keepWorkout("0");
        if (!Utility.isNetworkAvailable(this)) {
            Utility.showToastMessage(this, "You are offline: the workout will be posted later.");
            finish();
            return;
        }
        postWorkout();
    }

    private void postWorkout() {
        // The flag is false on the first post and true after the member accepts the overlap
        // dialog.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + "workout?ignoreOverlappingAppointments=" + isIgnoreOverlappingAppointments;
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, getWorkoutBody(mWorkout), APIConstants.REQUEST_TYPE.POST, this, new PostWorkoutParser()));
    }

    @Override
    public void onComplete(Model model) {
        // Any other result leaves the finished row in the table for a later post.
        if (!(model instanceof PostWorkoutModel)) {
            Utility.showToastMessage(this, "The workout will be posted later.");
            finish();
        } else if (model.isStatus()) {
            // Once posted, the row is deleted. The name is shared through Constants, and the
            // server's model goes to the share screen.
            new PostWorkoutDataSource(this).deleteSingleWorkout(mWorkout.getId());
            Constants.NAME_WORKOUT = mWorkout.getNAME();
            Intent intent = new Intent(this, WorkoutDetailShareActivity.class);
            intent.putExtra(Constants.FROM, Constants.POST_WORKOUT);
            intent.putExtra(Constants.WORKOUTS, model);
            startActivity(intent);
            finish();
        } else {
            // A PostWorkoutModel whose status is false opens the overlap dialog.
            showOverlapAlert((PostWorkoutModel) model);
        }
    }

    /**
     * The server refused the workout (it overlaps another one): save it anyway, or discard it.
     */
    private void showOverlapAlert(PostWorkoutModel model) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_save_workout);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The dialog cannot be dismissed with back, so the member must choose to save or discard.
        dialog.setCancelable(false);
        TextView tv_content = (TextView) dialog.findViewById(R.id.tv_content);
        tv_content.setTypeface(Utility.getOswaldLight(this));
        // The server's message replaces the layout's text when it sends one.
        if (!Utility.isValueNullOrEmpty(model.getError_message())) {
            tv_content.setText(model.getError_message());
        }
        Button btn_discard = (Button) dialog.findViewById(R.id.btn_discard);
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setBackgroundColor(Utility.getThemeColor(this));
        btn_discard.setBackgroundColor(Utility.getThemeColor(this));
        btn_discard.setTypeface(Utility.getOswaldRegular(this));
        btn_ok.setTypeface(Utility.getOswaldRegular(this));
        btn_discard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Discarding deletes the finished row, so it will not be posted later.
                new PostWorkoutDataSource(StartWorkoutActivity.this).deleteSingleWorkout(mWorkout.getId());
                finish();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Posts again with the overlap check waived.
                isIgnoreOverlappingAppointments = true;
                postWorkout();
            }
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Back ends and posts a workout that has started or has zone time, and only leaves the
        // screen otherwise.
        if (isRunning || hasReadings()) {
            endWorkout();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only the Bluetooth enable request, and only when a strap was already stored. A
        // refusal before the clock starts closes the screen.
        if (requestCode == ConnectDeviceValidation.REQUEST_ENABLE_BT && !isWaitingForStrap) {
            if (resultCode == Activity.RESULT_OK) {
                connectToStrap();
            } else if (!isRunning) {
                finish();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Closes this screen only when the device list was opened for picking a strap.
        if (isWaitingForStrap && !isFinishing()) {
            // the strap picked in the list started the workout in a new screen
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and GPS first, then unregisters the receiver, closes the service and
        // unbinds it if it was bound.
        stopWorkout();
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        if (mBluetoothLeService != null) {
            mBluetoothLeService.close();
        }
        if (isServiceBound) {
            unbindService(mServiceConnection);
        }
        super.onDestroy();
    }
}
