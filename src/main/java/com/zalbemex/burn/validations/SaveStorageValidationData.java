/*
 * Reads stored heart-rate records from the BLE device whose address was saved under
 * CONNECTED_DEVICE_ADDRESS, splits them into workouts and saves them to the local device-memory
 * table. The public getData(DashboardActivity) must run first: it keeps the activity, registers
 * this object as the analysis callback, checks the adapter, then binds HeartBleService and shows
 * the confirmation dialog. Once the service is bound, a HeartBleReceiver is registered with
 * ConnectHandler, which reveals the download area on connect. Pressing save starts the transfer;
 * records arrive in solve, which tags each one with a workout via getWorkOutType, stores it and
 * offers the post step.
 */
package com.zalbemex.burn.validations;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.db.DatabaseHandler;
import com.zalbemex.burn.db.DeviceMemoryDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.DeviceMemoryModel;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.utils.Utility;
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

import timber.log.Timber;

public class SaveStorageValidationData implements HeartNrtanalysis.CallBack {

    public static String TAG = "MemoryReadActivity";
    public BroadcastReceiver broadcastReceiver;
    public HeartBleService mBluetoothLeService;
    public ConnectDeviceValidation.Scanner scanner;
    public String value;
    /**
     * Tag of the workout being built; it starts as "s0" and getWorkOutType replaces it with s1, s2
     * and so on, each time it sees a long gap.
     */
    public String mCurrentWorkOutType = "s0";
    public HeartBleOperation operation = new HeartBleOperation();
    public HeartNrtanalysis nrtanalysis = new HeartNrtanalysis();
    public String state;
    private DashboardActivity mParent;
    /**
     * Counter behind the workout tags; getMemoryFromDevice sets it back to 0 each time the dialog
     * is built.
     */
    private int mIntpos = 0;
    private BluetoothAdapter bluetoothAdapter;
    private ListView list_drawer_connected_devices;
    private LinearLayout lly_scan, lly_memory_dialog_top;
    private ProgressBar prog_scan;
    private boolean isScanning = false;
    private ConfigurationsModel mConfigurationsModel;
    private RegistrationModel mRegistrationModel;
    private LinearLayout lly_dialog_connect;
    private String device_address;
    private LinearLayout lly_download;
    private ProgressBar prg_download;
    private TextView txt_records_found;
    private int int_multi_times_connections = 0;
    private LinearLayout mLlyPost;
    private TextView txt_syncronise;
    private ProgressBar progressBar_sync;

    // Code to manage the Service lifecycle.
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        // The receiver is created here because it needs the bound service instance. It is also
        // handed ConnectHandler and nrtanalysis. Registering it on the activity with the filter
        // below decides which broadcasts it receives.
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            mBluetoothLeService = ((HeartBleService.LocalBinder) service).getService();
            broadcastReceiver = new HeartBleReceiver(ConnectHandler, mBluetoothLeService, nrtanalysis);
            mParent.registerReceiver(broadcastReceiver, makeGattUpdateIntentFilter());
            // A failed initialize is only logged; the connect below is still attempted.
            if (!mBluetoothLeService.initialize()) {
                Timber.e("Unable to initialize Bluetooth");
            }
            // device_address is set in getData() before the service is bound, so it already holds
            // the saved address when this callback runs.
            mBluetoothLeService.connect(device_address);

        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {


        }
    };

    /**
     * Entry point, and the only place mParent is set, so every other method depends on it running
     * first. configure() goes first so solve is registered before any data can arrive. The early
     * returns in enableBluetoothAdapter only end that check, so getData() and the dialog still
     * follow.
     */
    public void getData(DashboardActivity mParent) {
        this.mParent = mParent;

        configure();
        enableBluetoothAdapter();
        getData();
    }

    /**
     * Stops at the first failed check and shows the not-supported dialog. If the adapter exists
     * but is off, it asks the system to enable it, using request code 1.
     */
    private void enableBluetoothAdapter() {

        if (!mParent.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, R.string.ble_not_supported));
            return;
        }

        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through Bluetooth manager.
        final BluetoothManager mBluetoothManager =
                (BluetoothManager) mParent.getSystemService(Context.BLUETOOTH_SERVICE);
        // Below API 18 the adapter is never assigned and stays null, so the null check below shows
        // the not-supported dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            bluetoothAdapter = mBluetoothManager.getAdapter();
        }

        // Checks if Bluetooth is supported on the device.
        if (bluetoothAdapter == null) {
            Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, R.string.ble_not_supported));
            return;
        }

        if (!bluetoothAdapter.isEnabled()) {
            final Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mParent.startActivityForResult(enableBtIntent, 1);
        }
    }

    private void configure() {
        // With this callback set, nrtanalysis hands its parsed record list to solve.
        nrtanalysis.SetDataCallBack(this);
    }

    private void getData() {
        String connectedDeviceAddress = Utility.getSharedPrefStringData(mParent, "CONNECTED_DEVICE_ADDRESS");
        device_address = connectedDeviceAddress;

        // On the first call the service is not bound yet, so the connect happens later in
        // onServiceConnected. On a repeat call the existing service reconnects at once.
        if (mBluetoothLeService != null) {
            mBluetoothLeService.connect(connectedDeviceAddress);
        }
        getMemoryFromDevice();

    }


    /**
     * Binds the BLE service (BIND_AUTO_CREATE starts it if needed), resets the workout counter and
     * builds the two-stage dialog. The top section holds save and cancel; mLlyPost, holding post
     * and cancel, stays hidden until solve finds records. The view fields stored here are later
     * used by solve and ConnectHandler, so this has to run before either of them.
     */
    private void getMemoryFromDevice() {

        Intent gattServiceIntent = new Intent(mParent, HeartBleService.class);
        mParent.bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
        mIntpos = 0;
        final Dialog dialogGetMemory = new Dialog(mParent);
        dialogGetMemory.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogGetMemory.setContentView(R.layout.dialog_getmemory_confirm);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialogGetMemory.getWindow();
        if (window != null) {
            // Starts from the window's own attributes so that only width and height change below.
            lp.copyFrom(window.getAttributes());
        }
        dialogGetMemory.setCancelable(true);

        // This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(lp);
        }

        Button btn_save = (Button) dialogGetMemory.findViewById(R.id.btn_save);
        Button btn_cancel = (Button) dialogGetMemory.findViewById(R.id.btn_cancel);

        Button btn_post = (Button) dialogGetMemory.findViewById(R.id.btn_post);
        Button btn_cancel_post = (Button) dialogGetMemory.findViewById(R.id.btn_cancel_post);
        lly_memory_dialog_top = (LinearLayout) dialogGetMemory.findViewById(R.id.lly_memory_dialog_top);
        lly_download = (LinearLayout) dialogGetMemory.findViewById(R.id.lly_download);
        prg_download = (ProgressBar) dialogGetMemory.findViewById(R.id.prg_download);
        txt_records_found = (TextView) dialogGetMemory.findViewById(R.id.txt_records_found);
        TextView txt_download_content = (TextView) dialogGetMemory.findViewById(R.id.txt_download_content);
        txt_records_found.setTypeface(Utility.getOswaldRegular(mParent));
        txt_download_content.setTypeface(Utility.getOswaldRegular(mParent));
        btn_post.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogGetMemory.dismiss();
                new SaveMemoryDataToDatabase();
            }
        });

        mLlyPost = (LinearLayout) dialogGetMemory.findViewById(R.id.mLlyPost);
        // Hidden until solve has stored at least one record.
        mLlyPost.setVisibility(View.GONE);

        btn_save.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_cancel.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_post.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_cancel_post.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_cancel_post.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogGetMemory.dismiss();
            }
        });
        txt_syncronise = (TextView) dialogGetMemory.findViewById(R.id.txt_syncronise);
        progressBar_sync = (ProgressBar) dialogGetMemory.findViewById(R.id.progressBar_sync);
        txt_records_found.setTypeface(Utility.getOswaldRegular(mParent));
        txt_syncronise.setTypeface(Utility.getOswaldRegular(mParent));
        txt_records_found.setTypeface(Utility.getOswaldRegular(mParent));

        TextView txt_heading = (TextView) dialogGetMemory.findViewById(R.id.txt_heading);
        txt_heading.setBackgroundColor(Utility.getThemeColor(mParent));
        // From here on, back and outside taps cannot close the dialog, so it only closes through
        // its buttons.
        dialogGetMemory.setCancelable(false);
        dialogGetMemory.setCanceledOnTouchOutside(false);
        btn_save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Shows the sync progress, then asks the device for its stored records through the
                // bound service. The reply comes back asynchronously through nrtanalysis into
                // solve.
                progressBar_sync.setVisibility(View.VISIBLE);
                txt_syncronise.setVisibility(View.VISIBLE);
                operation.OpenOldNrtdecideProtocol(mBluetoothLeService);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                dialogGetMemory.dismiss();
                if (mBluetoothLeService != null) {
                    // Drops the BLE connection when the user declines the download.
                    mBluetoothLeService.close();
                }
            }
        });

        dialogGetMemory.show();
        // Set after show(), but it still covers every later dismissal. It closes the service only
        // once the receiver exists, that is after onServiceConnected has run.
        dialogGetMemory.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {

                if (mBluetoothLeService != null && broadcastReceiver != null) {
                    mBluetoothLeService.close();

                }
            }
        });

    }

    @Override
    public void solve(List<HeartRateDataInfo> list) {
        final List<HeartRateDataInfo> list1 = list;
        mParent.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Ends the transfer protocol before the records are processed.
                operation.CloseOldNrtdecideProtocol(mBluetoothLeService);
                int listSize = list1.size();
                DatabaseHandler db = DatabaseHandler.getInstance(mParent);
                DeviceMemoryDataSource deviceMemoryDataSource = new DeviceMemoryDataSource(mParent);
                DeviceMemoryModel deviceMemoryModel = new DeviceMemoryModel();
                deviceMemoryDataSource.open();
                // Empties the table first, so it holds only this download.
                deviceMemoryDataSource.clearData();
                // Each record's workout tag comes from the gap to the next record. For times
                // 10:00:00, 10:05:00 and 10:30:00, record 0 gets s0 (5 min) and record 1 gets s1
                // (25 min). The record with no successor goes to the else branch, which hides the
                // sync progress.
                for (int num = 0; num < listSize; num++) {

                    String data = "time:" + list1.get(num).getHeartRateTime() + " heartRate:" + list1.get(num).getHeartRateNum();
                    Utility.showLog("data", data);
                    String mWorkOutType = mCurrentWorkOutType;
                    int nextRecordInt = num + 1;
                    if (nextRecordInt < listSize) {
                        String mOldDate = list1.get(num).getHeartRateTime();
                        String mNewDate = list1.get(nextRecordInt).getHeartRateTime();
                        mWorkOutType = getWorkOutType(mOldDate, mNewDate);

                        // One model object is reused for every insert, so all its fields are set
                        // again before each write.
                        deviceMemoryModel.setSno(num + "");
                        deviceMemoryModel.setDate(list1.get(num).getHeartRateTime());
                        deviceMemoryModel.setHeartRate(list1.get(num).getHeartRateNum() + "");
                        deviceMemoryModel.setWorkout(mWorkOutType);
                        deviceMemoryDataSource.insertData(deviceMemoryModel);

                        // The same record is written a second time under the key num_1, for
                        // example "3" and then "3_1".
                        deviceMemoryModel.setSno(num + "_" + 1);
                        deviceMemoryModel.setDate(list1.get(num).getHeartRateTime());
                        deviceMemoryModel.setHeartRate(list1.get(num).getHeartRateNum() + "");
                        deviceMemoryModel.setWorkout(mWorkOutType);
                        deviceMemoryDataSource.insertData(deviceMemoryModel);

                        Utility.showLog("type_workout: ", mWorkOutType);
                    } else {
                        progressBar_sync.setVisibility(View.GONE);
                        txt_syncronise.setVisibility(View.GONE);
                    }
                }
                // With records present, the dialog switches to the post stage and builds a summary
                // with one "WorkoutN:" block per entry that getIndividualPostInfo returns.
                if (listSize > 0) {
                    mLlyPost.setVisibility(View.VISIBLE);
                    lly_memory_dialog_top.setVisibility(View.GONE);
                    txt_records_found.setText(" Records found. Do you want to post it to server?");
                    ArrayList<String> arrIndividual = deviceMemoryDataSource.getIndividualPostInfo(mParent);
                    String mIndividualDataFinal = "";
                    for (int i = 0; i < arrIndividual.size(); i++) {
                        int j = i + 1;
                        mIndividualDataFinal += "\nWorkout" + j + ": \n" + arrIndividual.get(i);
                    }
                    // Counts two per received record, so 5 records give "Total Records: 10".
                    String totalRecords = "Total Records: " + listSize * 2;
                    String finalTotalRecords = totalRecords + mIndividualDataFinal;

                } else {
                    progressBar_sync.setVisibility(View.GONE);
                    txt_syncronise.setVisibility(View.GONE);
                    Utility.showToastMessage(mParent, "No Records Found");
                }
                // Closed only after both the inserts and the getIndividualPostInfo read.
                deviceMemoryDataSource.close();
            }
        });

    }

    /**
     * START WORKOUT CALCULATIONS
     **/
    private String getWorkOutType(String mOldDate, String mNewDate) {

        // Works out the gap in whole minutes between two "yyyy-MM-dd HH:mm:ss" timestamps and
        // returns either the current tag or a new one. It also changes state: on a long gap it
        // advances mIntpos and mCurrentWorkOutType, and later calls keep that tag. If either date
        // cannot be parsed, the gap stays 0 and the tag is unchanged.
        Utility.showLog("mOldDate", mOldDate);
        Utility.showLog("mNewDate", mNewDate);
        long mBicycleDiff = 0L;
        // The block runs if at least one of the two strings is non-empty.
        if ((mOldDate != null && !mOldDate.equals("")) || (mNewDate != null && !mNewDate.equals(""))) {
            SimpleDateFormat simpleDateFormat;
            simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date startDate = null;
            try {
                startDate = simpleDateFormat.parse(mOldDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                Date endDate = simpleDateFormat.parse(mNewDate);
                System.out.println(startDate);
                if (endDate != null && startDate != null) {
                    long difference = endDate.getTime() - startDate.getTime();
                    Utility.showLog("diff", difference + "");
                    // Integer division drops the seconds. From 10:00:00 to 10:19:59 is 1,199,000
                    // ms, which gives 1199 s and then 19 min, so no new workout starts; a gap of
                    // exactly 20:00 starts one.
                    long mBMin = (difference / 1000) / 60;
                    Utility.showLog("mBalanceMin", mBMin + "");
                    mBicycleDiff = mBMin;
                }

            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // The absolute value makes the order of the two dates irrelevant.
        mBicycleDiff = Math.abs(mBicycleDiff);
        Utility.showLog("Storage Min Check ", mBicycleDiff + "");

        // A gap of more than 19 minutes between records starts a new workout
        if (mBicycleDiff > 19) {
            // Tag numbers only ever increase, giving s1, s2 and so on, until getMemoryFromDevice
            // resets the counter.
            mIntpos++;
            mCurrentWorkOutType = "s" + mIntpos;
            return mCurrentWorkOutType;
        } else {
            return mCurrentWorkOutType;
        }
    }

    // Handles connection state changes reported by the BLE receiver.
    @SuppressLint("HandlerLeak")
    private Handler ConnectHandler = new Handler() {
        // HeartBleReceiver is given this handler in onServiceConnected, and the switch acts on
        // msg.arg1. Case 9 reveals the download section, which relies on the views set in
        // getMemoryFromDevice. Case 12 closes the service. Every other value is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.arg1) {

                case 9:
                    state = "connected";
                    lly_download.setVisibility(View.VISIBLE);
                    prg_download.setVisibility(View.GONE);
                    break;
                case 12:
                    state = "disconnected";
                    mBluetoothLeService.close();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Only broadcasts with these action strings reach the receiver registered in
     * onServiceConnected. The method is static because it reads no instance state.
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
