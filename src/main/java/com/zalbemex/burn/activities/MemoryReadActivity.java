/*
 * Takes a strap download through a fixed chain. onCreate checks for Bluetooth LE and binds
 * HeartBleService, and onServiceConnected registers HeartBleReceiver with connectHandler and the
 * shared nrtanalysis, then connects to the stored address. The handler turns reported states into
 * the download prompt or a not-reachable message. The download button starts the memory protocol,
 * and nrtanalysis hands the records back through solve. saveRecords then rebuilds the stored rows
 * and lists the workouts, and the post button hands off to SaveMemoryDataToDatabase while
 * isBoolInProcess keeps the screen open.
 */
package com.zalbemex.burn.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.db.DeviceMemoryDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.DeviceMemoryModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.SaveMemoryDataToDatabase;
import com.ly.heart_library.HeartBleOperation;
import com.ly.heart_library.HeartBleReceiver;
import com.ly.heart_library.HeartBleService;
import com.ly.heart_library.HeartNrtanalysis;
import com.ly.heart_library.HeartRateDataInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifTextView;
import timber.log.Timber;

/**
 * Downloads the workouts stored in the memory of the connected strap (pref CONNECTED_DEVICE_ADDRESS),
 * splits the records into workouts (a gap of more than 19 minutes starts a new one: s0, s1, …), keeps them
 * in the device_memory table and posts them one by one through {@link SaveMemoryDataToDatabase}.
 */
public class MemoryReadActivity extends BaseActivity implements HeartNrtanalysis.CallBack {

    /**
     * Request code that onActivityResult matches for the system prompt that switches Bluetooth on.
     */
    private static final int REQUEST_ENABLE_BT = 1;
    /**
     * Compared with a strict greater-than, so a gap of exactly 19 whole minutes stays in the same
     * workout.
     */
    private static final long NEW_WORKOUT_GAP_MINUTES = 19;

    @BindView(R.id.txt_syncronise)
    TextView txt_syncronise;
    @BindView(R.id.txt_download_content)
    public TextView txt_download_content;
    @BindView(R.id.tv_storage_quit_hint)
    public TextView tv_storage_quit_hint;
    @BindView(R.id.txt_records_found)
    TextView txt_records_found;
    @BindView(R.id.mLlyPost)
    public LinearLayout mLlyPost;
    @BindView(R.id.lly_saved_data)
    LinearLayout lly_saved_data;
    @BindView(R.id.lly_memory_dialog_top)
    public LinearLayout lly_memory_dialog_top;
    @BindView(R.id.lly_download)
    LinearLayout lly_download;
    @BindView(R.id.gif_phone_right_mark)
    public GifTextView gif_phone_right_mark;

    /** True while the workouts are being posted: the screen must stay open. */
    public boolean isBoolInProcess = false;

    private ProgressBar progress_sync;
    private ProgressBar prg_download;
    /**
     * Both live as long as the activity: nrtanalysis gets its callback in onCreate and is fed by
     * the receiver built in onServiceConnected, and operation opens and closes the memory protocol
     * on the bound service.
     */
    private final HeartBleOperation operation = new HeartBleOperation();
    private final HeartNrtanalysis nrtanalysis = new HeartNrtanalysis();
    private HeartBleService mBluetoothLeService;
    private HeartBleReceiver broadcastReceiver;
    /**
     * Read once in onCreate from prefs and used both to connect and to post.
     */
    private String device_address;
    /**
     * Holds bindService's result so onDestroy unbinds only a binding that was actually made.
     */
    private boolean isServiceBound = false;

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // A binder of any other type is ignored, which leaves the service null and nothing
            // connected.
            if (!(service instanceof HeartBleService.LocalBinder)) {
                return;
            }
            mBluetoothLeService = ((HeartBleService.LocalBinder) service).getService();
            // The receiver needs the service, so it is built only now, and it is registered before
            // connecting so the connection broadcasts have a listener.
            broadcastReceiver = new HeartBleReceiver(connectHandler, mBluetoothLeService, nrtanalysis);
            registerReceiver(broadcastReceiver, makeGattUpdateIntentFilter());
            connectToStrap();
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Clearing the reference makes connectToStrap return early and onDestroy skip closing
            // the service.
            mBluetoothLeService = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_memory_read);
        ButterKnife.bind(this);
        setUI();
        device_address = Utility.getSharedPrefStringData(this, Constants.CONNECTED_DEVICE_ADDRESS);
        // The callback is set before binding starts, so it is in place before any records can
        // arrive.
        nrtanalysis.SetDataCallBack(this);
        // Without Bluetooth LE nothing is bound and the screen only shows the unsupported dialog.
        if (isBluetoothReady()) {
            isServiceBound = bindService(new Intent(this, HeartBleService.class), mServiceConnection, Context.BIND_AUTO_CREATE);
        }
    }

    private void setUI() {
        progress_sync = (ProgressBar) findViewById(R.id.progress_sync);
        prg_download = (ProgressBar) findViewById(R.id.prg_download);
        TextView txt_heading = (TextView) findViewById(R.id.txt_heading);
        Button btn_save = (Button) findViewById(R.id.btn_save);
        Button btn_cancel = (Button) findViewById(R.id.btn_cancel);
        Button btn_post = (Button) findViewById(R.id.btn_post);
        Button btn_cancel_post = (Button) findViewById(R.id.btn_cancel_post);

        txt_heading.setTypeface(Utility.getOswaldRegular(this));
        txt_heading.setBackgroundColor(Utility.getThemeColor(this));
        txt_heading.setTextColor(Utility.getThemeFontColor(this));
        TextView[] texts = {txt_syncronise, txt_download_content, txt_records_found, tv_storage_quit_hint};
        for (TextView text : texts) {
            text.setTypeface(Utility.getOswaldRegular(this));
        }
        Button[] buttons = {btn_save, btn_cancel, btn_post, btn_cancel_post};
        for (Button button : buttons) {
            button.setTypeface(Utility.getOswaldRegular(this));
            button.setBackgroundColor(Utility.getThemeColor(this));
            button.setTextColor(Utility.getThemeFontColor(this));
        }

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                downloadMemory();
            }
        });
        // One listener closes the screen from both the download panel and the post panel.
        View.OnClickListener cancel = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        };
        btn_cancel.setOnClickListener(cancel);
        btn_cancel_post.setOnClickListener(cancel);
        btn_post.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                postWorkouts();
            }
        });
        // The toolbar back arrow goes through onBackPressed, so the posting guard applies to it
        // too.
        findViewById(R.id.iv_tool_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        txt_download_content.setText("Connecting to your strap…");
    }

    /**
     * Checks for Bluetooth LE and asks to switch Bluetooth on when it is off.
     */
    private boolean isBluetoothReady() {
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter bluetoothAdapter = bluetoothManager != null ? bluetoothManager.getAdapter() : null;
        // A missing feature or adapter shows a dialog and returns false, so onCreate binds no
        // service.
        if (!getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE) || bluetoothAdapter == null) {
            Utility.showCustomOKOnlyDialog(this, Utility.getResourcesString(this, R.string.ble_not_supported));
            return false;
        }
        // When Bluetooth is off the method still returns true. The service is bound while the
        // system prompt is up, and onActivityResult then connects again or closes the screen.
        if (!bluetoothAdapter.isEnabled()) {
            startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), REQUEST_ENABLE_BT);
        }
        return true;
    }

    private void connectToStrap() {
        if (mBluetoothLeService == null) {
            return;
        }
        // A failed initialize is only logged; connect is still called with the stored address.
        if (!mBluetoothLeService.initialize()) {
            Timber.e("Unable to initialize Bluetooth");
        }
        mBluetoothLeService.connect(device_address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored; a declined prompt closes the screen, since nothing can
        // be downloaded without Bluetooth.
        if (requestCode == REQUEST_ENABLE_BT) {
            if (resultCode == Activity.RESULT_OK) {
                connectToStrap();
            } else {
                finish();
            }
        }
    }

    // Connection state and live data reported by the strap's receiver.
    @SuppressLint("HandlerLeak")
    private final Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only two arg1 values change the screen; every other report falls to default and is
            // ignored.
            switch (msg.arg1) {
                case 9:
                    prg_download.setVisibility(View.GONE);
                    txt_download_content.setText("Your strap is connected. Download the workouts stored on it?");
                    lly_download.setVisibility(View.VISIBLE);
                    break;
                case 12:
                    prg_download.setVisibility(View.GONE);
                    // The not-reachable message is shown only while nothing is posting and the
                    // post panel is hidden, so a disconnect after the download does not wipe the
                    // results.
                    if (!isBoolInProcess && mLlyPost.getVisibility() != View.VISIBLE) {
                        lly_download.setVisibility(View.GONE);
                        progress_sync.setVisibility(View.GONE);
                        txt_syncronise.setVisibility(View.GONE);
                        txt_download_content.setText("Your strap could not be reached. Make sure it is on and close by.");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void downloadMemory() {
        lly_download.setVisibility(View.GONE);
        progress_sync.setVisibility(View.VISIBLE);
        txt_syncronise.setVisibility(View.VISIBLE);
        // This call only starts the protocol; the records come back later through solve.
        operation.OpenOldNrtdecideProtocol(mBluetoothLeService);
    }

    @Override
    public void solve(final List<HeartRateDataInfo> list) {
        // The protocol close, the view changes and the database work all run through
        // runOnUiThread, because solve may be called off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The memory protocol is closed once the whole list has arrived, before the
                // records are stored.
                operation.CloseOldNrtdecideProtocol(mBluetoothLeService);
                progress_sync.setVisibility(View.GONE);
                txt_syncronise.setVisibility(View.GONE);
                saveRecords(list);
            }
        });
    }

    /**
     * Stores the records as workouts s0, s1, …; each record is stored twice, as SaveMemoryDataToDatabase expects.
     */
    private void saveRecords(List<HeartRateDataInfo> list) {
        // A null or empty list leaves the table untouched and shows the no-records message.
        if (list == null || list.isEmpty()) {
            Utility.showToastMessage(this, "No Records Found");
            txt_download_content.setText("No workouts are stored on your strap.");
            return;
        }
        DeviceMemoryDataSource deviceMemoryDataSource = new DeviceMemoryDataSource(this);
        deviceMemoryDataSource.open();
        // Cleared first so the table holds only this download.
        deviceMemoryDataSource.clearData();
        int workout = 0;
        for (int num = 0; num < list.size(); num++) {
            HeartRateDataInfo record = list.get(num);
            // Each record is compared with the one just before it: times 10:00:00, 10:05:00 and
            // 10:30:00 give s0, s0 and s1, since the 25-minute gap is over 19.
            if (num > 0 && getGapMinutes(list.get(num - 1).getHeartRateTime(), record.getHeartRateTime()) > NEW_WORKOUT_GAP_MINUTES) {
                workout++;
            }
            for (int copy = 0; copy < 2; copy++) {
                DeviceMemoryModel model = new DeviceMemoryModel();
                // Serial numbers stay unique across the two copies: record 3 gets 6 and 7.
                model.setSno(String.valueOf(num * 2 + copy));
                model.setDate(record.getHeartRateTime());
                model.setHeartRate(String.valueOf(record.getHeartRateNum()));
                model.setWorkout("s" + workout);
                deviceMemoryDataSource.insertData(model);
            }
        }
        // Read back before the table is closed; each entry becomes one "Workout n" row, and the
        // size of the list is the workout count shown.
        ArrayList<String> workouts = deviceMemoryDataSource.getIndividualPostInfo(this);
        deviceMemoryDataSource.close();

        lly_saved_data.removeAllViews();
        for (int i = 0; i < workouts.size(); i++) {
            TextView textView = new TextView(this);
            textView.setTypeface(Utility.getOswaldLight(this));
            textView.setText("Workout " + (i + 1) + ": " + workouts.get(i));
            lly_saved_data.addView(textView);
        }
        txt_records_found.setText(workouts.size() + " workouts (" + list.size()
                + " records) found. Do you want to post them to the server?");
        // Swaps the download panel for the post panel, which connectHandler then leaves alone on a
        // disconnect.
        lly_memory_dialog_top.setVisibility(View.GONE);
        mLlyPost.setVisibility(View.VISIBLE);
    }

    private long getGapMinutes(String oldDate, String newDate) {
        // A new formatter with Locale.US on each call; record times must follow this exact
        // pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date start = format.parse(oldDate);
            Date end = format.parse(newDate);
            // Math.abs makes the order of the two times irrelevant, and the integer division drops
            // seconds: 10:00:00 to 10:19:59 gives 19, which does not start a new workout.
            return Math.abs(end.getTime() - start.getTime()) / 60000;
        } catch (ParseException | NullPointerException e) {
            Timber.e(e, "Bad record time");
            // An unparsable or null time counts as no gap, so that record stays in the current
            // workout.
            return 0;
        }
    }

    private void postWorkouts() {
        // Set before the hand-off so back presses are refused from here on.
        isBoolInProcess = true;
        tv_storage_quit_hint.setVisibility(View.VISIBLE);
        lly_download.setVisibility(View.GONE);
        ConfigurationsModel configurationsModel = null;
        // The configuration is parsed from prefs and goes along as null when none is stored.
        String configuration = Utility.getSharedPrefStringData(this, Constants.CONFIGURATION_RESPONSE);
        if (!Utility.isValueNullOrEmpty(configuration)) {
            configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configuration, this);
        }
        new SaveMemoryDataToDatabase().saveDataToDatabase(this, configurationsModel, null, device_address);
    }

    @Override
    public void onBackPressed() {
        // While posting, back only shows the hint again along with a toast.
        if (isBoolInProcess) {
            tv_storage_quit_hint.setVisibility(View.VISIBLE);
            Utility.showToastMessage(this, "Please wait until all workouts are saved.");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Each release step has its own guard, since without Bluetooth LE or a service connection
        // none of these exist; the receiver is removed before the service is closed and unbound.
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (mBluetoothLeService != null) {
            mBluetoothLeService.close();
        }
        if (isServiceBound) {
            unbindService(mServiceConnection);
        }
        super.onDestroy();
    }

    /**
     * Lists the broadcast actions that the HeartBleReceiver is registered for in
     * onServiceConnected.
     */
    private static IntentFilter makeGattUpdateIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.wrist.ble.NRTDATAEND");
        intentFilter.addAction("com.heart.ble.ACTION_GATT_CONNECTED");
        intentFilter.addAction("com.heart.blei.ACTION_GATT_DISCONNECTED");
        intentFilter.addAction("com.heart.ble.ACTION_GATT_SERVICES_DISCOVERED");
        intentFilter.addAction("com.heart.ble.ACTION_DATA_AVAILABLE");
        return intentFilter;
    }
}
