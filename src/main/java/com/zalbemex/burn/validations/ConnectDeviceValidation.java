/*
 * Runs the wearable-device connection screens: a full-screen picker dialog that scans for
 * Bluetooth LE heart-rate-style devices, and a separate pairing dialog that searches for one
 * stored address. connectDevice builds the picker, can raise a GDPR consent prompt whose
 * acceptance is POSTed to the server and remembered in shared preferences through onComplete, and
 * starts a service-filtered scan once the connect button is pressed and Bluetooth is on.
 * paringWithBluetooth builds the pairing dialog, re-runs an unfiltered scan every 25 seconds
 * through scanRunnable, and saves the address when leScanCallback sees it. Both flows write the
 * same view, animator, adapter and activity fields, so callbacks act on whichever dialog was built
 * most recently; one of the two entry methods must run before any callback here touches those
 * fields.
 */
package com.zalbemex.burn.validations;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.adapters.BleDeviceListAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.GdprModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.GDPRParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.UUID;

import pl.droidsonroids.gif.GifTextView;

/**
 * Implements IAsyncCaller so the GDPR POST started by updateToGDPR reports back to onComplete on
 * this same instance.
 */
@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
public class ConnectDeviceValidation implements IAsyncCaller {

    /**
     * Request code handed to startActivityForResult with the system enable-Bluetooth intent; the
     * host activity's result handling has to compare against this value (5).
     */
    public static int REQUEST_ENABLE_BT = 5;
    /**
     * The device-list dialog; it is also handed to each BleDeviceListAdapter this class creates.
     */
    public Dialog mDialog;

    /**
     * Replaced by every connectDevice and paringWithBluetooth call; listeners and scan callbacks
     * read it through the field, so they use the activity from the latest call.
     */
    private Activity mParent;
    private ListView list_devices;
    private Button btn_connect_to_device;
    private TextView tv_no_saved_device;
    private GifTextView pGif;
    /**
     * Written by initBluetoothAdapter, the Scanner constructor and paringWithBluetooth, and set to
     * null by the pairing dialog's button handler.
     */
    private BluetoothAdapter mBluetoothAdapter;
    private BleDeviceListAdapter mBleDeviceListAdapter;
    private RelativeLayout rly_heart_fly;
    private RelativeLayout rly_arrow;
    private RelativeLayout rly_phone_right_mark;
    private GifTextView gif_phone_right_mark;
    /**
     * Only paringWithBluetooth assigns this field; setArrowsSendingAnimation uses a local animator
     * of the same name for the top arrows but does assign animator_bottom.
     */
    private ValueAnimator animator_top;
    private ValueAnimator animator_bottom;
    private ImageView iv_heart_gradient;
    private FrameLayout frame_top;
    private FrameLayout frame_bottom;
    private TextView tv_status_lable;
    /**
     * Pairing timeout task, kept in a field so leScanCallback can cancel it through
     * pairingHandler.removeCallbacks once the target device is found.
     */
    private Runnable runnable;
    private Button btn_try_again;
    /**
     * Address the pairing scan looks for; leScanCallback compares it without regard to letter
     * case.
     */
    private String str_address;

    //For Storage
    private TextView tv_storage, tv_wearables;
    private TextView tv_storage_hint, tv_storage_quit_hint;
    private View view_wearables, view_storage;
    /**
     * Tab flag read when a BleDeviceListAdapter is constructed; the adapter receives the boolean
     * value, so changing tabs afterwards does not affect an adapter already created.
     */
    private boolean isStorage = false;
    private LinearLayout lly_storage, lly_wearables;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void connectDevice(Activity mParent, boolean isShowGdpr, boolean isFromAutoConnect) {
        this.mParent = mParent;

        mDialog = new Dialog(mParent);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.dialog_devices_list);
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(true);

        list_devices = mDialog.findViewById(R.id.list_devices);
        // Tapping a row only halts discovery here: the Scanner when it reports a running scan, and
        // the raw callback on the adapter in any case.
        list_devices.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            public void onItemClick(android.widget.AdapterView<?> adapter, View v, int pos, long l) {
                // scanner stays null until the connect button has been pressed with Bluetooth
                // enabled, so the check avoids a NullPointerException on early taps.
                if (null != scanner) {
                    //If already scanning, stop the scan to lower power consumption
                    if (isScanning)
                        scanner.stopScanning();
                }

                // Stopping through the adapter as well covers the case where mBluetoothAdapter was
                // set but the flag is already false.
                if (mLeScanCallback != null && mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(mLeScanCallback);
                }
            }
        });

        ImageView iv_back = mDialog.findViewById(R.id.iv_tool_back);
        // Back arrow: ends an active scan first so results stop arriving for a dialog that is
        // about to close.
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != scanner && isScanning) {
                    scanner.stopScanning();
                }

                // Only a StartWorkoutActivity host is also backed out of; any other host keeps its
                // current screen under the closed dialog.
                if (ConnectDeviceValidation.this.mParent instanceof StartWorkoutActivity) {
                    ConnectDeviceValidation.this.mParent.onBackPressed();
                }

                mDialog.dismiss();
            }
        });

        btn_connect_to_device = mDialog.findViewById(R.id.btn_connect_to_device);
        tv_no_saved_device = mDialog.findViewById(R.id.tv_no_saved_device);

        TextView tv_toolbar_title = mDialog.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setText(Utility.getResourcesString(mParent, R.string.str_wearables));
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(mParent));

        tv_no_saved_device.setTypeface(Utility.getOswaldRegular(mParent));
        btn_connect_to_device.setTypeface(Utility.getOswaldRegular(mParent));
        btn_connect_to_device.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_connect_to_device.setTextColor(Utility.getThemeFontColor(mParent));

        rly_heart_fly = mDialog.findViewById(R.id.rly_heart_fly);
        rly_phone_right_mark = mDialog.findViewById(R.id.rly_phone_right_mark);
        gif_phone_right_mark = mDialog.findViewById(R.id.gif_phone_right_mark);
        rly_arrow = mDialog.findViewById(R.id.rly_arrow);

        //Default selection
        lly_storage = mDialog.findViewById(R.id.lly_storage);
        lly_wearables = mDialog.findViewById(R.id.lly_wearables);
        tv_storage = mDialog.findViewById(R.id.tv_storage);
        tv_wearables = mDialog.findViewById(R.id.tv_wearables);

        tv_storage_hint = mDialog.findViewById(R.id.tv_storage_hint);
        tv_storage_hint.setTypeface(Utility.getOswaldLight(mParent));

        tv_storage_quit_hint = mDialog.findViewById(R.id.tv_storage_quit_hint);
        tv_storage_quit_hint.setTypeface(Utility.getOswaldRegular(mParent));

        view_wearables = mDialog.findViewById(R.id.view_wearables);
        view_storage = mDialog.findViewById(R.id.view_storage);

        tv_storage.setTypeface(Utility.getOswaldLight(mParent));
        tv_wearables.setTypeface(Utility.getOswaldLight(mParent));

        //Clicks
        final RelativeLayout rly_top_storage = mDialog.findViewById(R.id.rly_top_storage);
        final Button btn_try_again_storage = mDialog.findViewById(R.id.btn_try_again_storage);
        final TextView tv_status_lable_storage = mDialog.findViewById(R.id.tv_status_lable_storage);
        btn_try_again_storage.setTypeface(Utility.getOswaldRegular(mParent));
        tv_status_lable_storage.setTypeface(Utility.getOswaldRegular(mParent));
        tv_status_lable_storage.setText(Utility.getResourcesString(mParent, R.string.str_no_match_found));
        btn_try_again_storage.setBackgroundColor(Utility.getThemeColor(mParent));
        final ImageView iv_heart_gradient_storage = mDialog.findViewById(R.id.iv_heart_gradient_storage);
        iv_heart_gradient_storage.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_heart_gradient));
        Animation animation = AnimationUtils.loadAnimation(mParent, R.anim.heart_beat);
        iv_heart_gradient_storage.setAnimation(animation);

        // Restores the storage panel's top block; posted with a delay by the storage retry button
        // below.
        final Runnable runnable_storage = new Runnable() {
            @Override
            public void run() {
                rly_top_storage.setVisibility(View.VISIBLE);
            }
        };

        btn_try_again_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the top block for 5000 ms, then runnable_storage brings it back; new
                // Handler() binds to the looper of the thread running the click, which is the main
                // thread.
                rly_top_storage.setVisibility(View.GONE);
                Handler handler = new Handler();
                handler.postDelayed(runnable_storage, 5000);
            }
        });

        // Locks both tabs before scanning so isStorage is fixed for the adapter built in
        // initBluetoothAdapter; disabled views do not deliver clicks. The arrow animation starts
        // before the Bluetooth check, so it is already running when the enable prompt appears.
        btn_connect_to_device.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lly_storage.setClickable(false);
                lly_storage.setEnabled(false);

                lly_wearables.setClickable(false);
                lly_wearables.setEnabled(false);

                rly_phone_right_mark.setVisibility(View.GONE);
                setArrowsSendingAnimation(mDialog, ConnectDeviceValidation.this.mParent);
                initBluetoothAdapter(ConnectDeviceValidation.this.mParent);
            }
        });

        // Tab clicks only restyle the header and set isStorage; they take effect on the next
        // adapter creation.
        lly_storage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                storageTabSelection();
            }
        });

        lly_wearables.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                defaultTabSelection();
            }
        });

        // This overrides the earlier setCancelable(true): the back key no longer closes the
        // picker, leaving the toolbar back arrow and the GDPR "no" button as the ways out.
        mDialog.setCancelable(false);

        // runOnUiThread shows the dialog at once when already on the main thread and otherwise
        // posts it there.
        mParent.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDialog.show();
            }
        });

        //Show GDPR alert if not accepted already
        if (isShowGdpr) {
            if (!Utility.getSharedPrefBooleanData(mParent, "IS_GDPR_ACCEPTANCE")) {
                showGdprPermissionDialog(mParent, mDialog, isFromAutoConnect);
            }

        }

    }

    /**
     * Shows a non-cancelable consent dialog so the user has to answer. "No" closes the prompt and
     * the picker, and backs the activity out either when no picker was passed or when the call
     * came from auto-connect; "yes" closes only the prompt and sends the consent.
     */
    private void showGdprPermissionDialog(final Activity context,
                                          final Dialog dialog,
                                          final boolean isFromAutoConnect) {
        // Custom Android Allert Dialog Title
        final Dialog dialog_gdpr = new Dialog(context);
        dialog_gdpr.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_gdpr.setContentView(R.layout.dialog_gdpr_permission);
        // Copies the window's current attributes before overriding the size, so the dialog spans
        // the screen width but keeps its content height; both steps are skipped when getWindow
        // returns null.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog_gdpr.getWindow();
        if (window != null) {
            layoutParams.copyFrom(window.getAttributes());
        }
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        dialog_gdpr.setCancelable(false);

        TextView txt_heading = dialog_gdpr.findViewById(R.id.txt_heading);
        txt_heading.setTypeface(Utility.getOswaldRegular(context));

        Button btn_no = dialog_gdpr.findViewById(R.id.btn_no);
        btn_no.setTypeface(Utility.getOswaldBold(context));
        btn_no.setBackgroundColor(Utility.getThemeColor(context));

        Button btn_yes_agree = dialog_gdpr.findViewById(R.id.btn_yes_agree);
        btn_yes_agree.setTypeface(Utility.getOswaldBold(context));
        btn_yes_agree.setBackgroundColor(Utility.getThemeColor(context));

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_gdpr.dismiss();
                if (dialog != null) {
                    dialog.dismiss();
                    if (isFromAutoConnect) {
                        context.onBackPressed();
                    }
                } else {
                    context.onBackPressed();
                }
            }
        });

        btn_yes_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_gdpr.dismiss();
                updateToGDPR();
            }
        });

        dialog_gdpr.show();
    }

    /**
     * Posts consent to HOME_URL/<APP_ID>/profile/<PROFILE_ID>/gdpr, for example
     * .../profile/42/gdpr for a stored profile id of 42; appendPath encodes each segment. The
     * request is a POST with no body, shows a "please wait" message, and hands the parsed result
     * to onComplete.
     */
    private void updateToGDPR() {
        GDPRParser gdprParser = new GDPRParser();
        String url_join_class = Uri.parse(APIUrls.HOME_URL)
                .buildUpon()
                .appendPath(Constants.APP_ID)
                .appendPath("profile")
                .appendPath(Utility.getSharedPrefStringData(mParent, "PROFILE_ID"))
                .appendPath("gdpr")
                .build()
                .toString();

        Utility.execute(new ServerJSONAsyncTask(mParent,
                Utility.getResourcesString(mParent, R.string.please_wait),
                true, url_join_class, null, APIConstants.REQUEST_TYPE.POST, this, gdprParser));
    }

    /**
     * Swaps the heart section for the arrows panel, starts two endlessly looping arrow animations
     * and arms a 5000 ms timer that switches the panel to a "no match found" state with a retry
     * button. The retry button restarts the animation and arms a new timer.
     */
    private void setArrowsSendingAnimation(final Dialog dialog, final Activity mParent) {
        rly_heart_fly.setVisibility(View.GONE);
        rly_arrow.setVisibility(View.VISIBLE);

        final ImageView iv_top_arrow1 = dialog.findViewById(R.id.iv_top_arrow1);
        final ImageView iv_top_arrow2 = dialog.findViewById(R.id.iv_top_arrow2);
        final TextView tv_status_lable = dialog.findViewById(R.id.tv_status_lable);
        tv_status_lable.setTypeface(Utility.getOswaldRegular(mParent));

        // Looked up from the dialog passed in rather than assigned to the field, so the picker's
        // heart view stays separate from the one paringWithBluetooth stores.
        final ImageView iv_heart_gradient = dialog.findViewById(R.id.iv_heart_gradient);
        iv_heart_gradient.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_heart_gradient));

        Animation animation = AnimationUtils.loadAnimation(mParent, R.anim.heart_beat);
        iv_heart_gradient.setAnimation(animation);


        final ValueAnimator animator_top = ValueAnimator.ofFloat(0f, 1f);
        animator_top.setRepeatCount(ValueAnimator.INFINITE);
        animator_top.setInterpolator(new LinearInterpolator());
        animator_top.setDuration(750);

        animator_top.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each arrow pair moves one image width per cycle, with the second image trailing
                // one width behind. With a width of 100 px and progress 0.25, arrow1 sits at 25
                // and arrow2 at -75; when the cycle wraps to 0 they return to 0 and -100, so the
                // loop shows no jump.
                float progress = (float) animation.getAnimatedValue();
                float width = iv_top_arrow1.getWidth();
                float translationX = width * progress;
                iv_top_arrow1.setTranslationX(translationX);
                iv_top_arrow2.setTranslationX(translationX - width);
            }

        });
        animator_top.start();

        final ImageView iv_bottom_arrow1 = dialog.findViewById(R.id.iv_bottom_arrow1);
        final ImageView iv_bottom_arrow2 = dialog.findViewById(R.id.iv_bottom_arrow2);

        frame_bottom = dialog.findViewById(R.id.frame_bottom);
        frame_top = dialog.findViewById(R.id.frame_top);

        // The bottom pair cycles in 1000 ms against 750 ms for the top pair, so the two rows move
        // at different speeds.
        animator_bottom = ValueAnimator.ofFloat(0f, 1f);
        animator_bottom.setRepeatCount(ValueAnimator.INFINITE);
        animator_bottom.setInterpolator(new LinearInterpolator());
        animator_bottom.setDuration(1000);

        animator_bottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                float width = iv_bottom_arrow1.getWidth();
                float translationX = width * progress;
                iv_bottom_arrow1.setTranslationX(translationX);
                iv_bottom_arrow2.setTranslationX(translationX - width);
            }
        });

        animator_bottom.start();

        btn_try_again = dialog.findViewById(R.id.btn_try_again);
        btn_try_again.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_try_again.setTextColor(Utility.getThemeFontColor(mParent));
        btn_try_again.setVisibility(View.GONE);
        btn_try_again.setTypeface(Utility.getOswaldLight(mParent));


        // Timeout action: shows the dotted heart, stops both animators, hides the arrow frames and
        // offers the retry button with the "no match found" text.
        final Runnable runnable = new Runnable() {
            public void run() {

                iv_heart_gradient.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_heart_dots));
                animator_bottom.end();
                animator_top.end();
                frame_bottom.setVisibility(View.GONE);
                frame_top.setVisibility(View.GONE);
                tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_no_match_found));

                btn_try_again.setVisibility(View.VISIBLE);
            }
        };

        Handler handler = new Handler();
        handler.postDelayed(runnable, 5000);

        // Retry resets the panel to the searching look and posts the same runnable again after
        // 5000 ms through a new Handler bound to the main thread.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                iv_heart_gradient.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_heart_gradient));
                animator_bottom.start();
                animator_top.start();
                frame_bottom.setVisibility(View.VISIBLE);
                frame_top.setVisibility(View.VISIBLE);
                btn_try_again.setVisibility(View.GONE);
                tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_looking_make_connection));
                Handler handler = new Handler();
                handler.postDelayed(runnable, 5000);
            }
        });
    }

    //Initialize Bluetooth adapter
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initBluetoothAdapter(final Activity mParent) {
        // Initializes a Bluetooth adapter.  For API level 18 and above, get a reference to
        // BluetoothAdapter through BluetoothManager.
        final BluetoothManager bluetoothManager = (BluetoothManager) mParent.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported and enabled on the device.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {


            final Dialog mDialog_loaction = new Dialog(mParent);
            mDialog_loaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog_loaction.setContentView(R.layout.dialog_loaction);
            mDialog_loaction.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog_loaction.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog_loaction.setCanceledOnTouchOutside(false);
            mDialog_loaction.setCancelable(true);
            mDialog_loaction.show();

            Button btn_dont_allow = mDialog_loaction.findViewById(R.id.btn_dont_allow);
            ImageView iv_alert_image = mDialog_loaction.findViewById(R.id.iv_alert_image);
            iv_alert_image.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_bluetooth));
            Utility.setThemeColorToImage(mParent, iv_alert_image);
            Button btn_allow = mDialog_loaction.findViewById(R.id.btn_allow);
            TextView tv_alert_hint = mDialog_loaction.findViewById(R.id.tv_alert_hint);
            // The prompt text embeds the app_name resource between fixed words, for example "Allow
            // Burn to use your bluetooth?" when app_name is "Burn".
            tv_alert_hint.setText("Allow " + Utility.getResourcesString(mParent, R.string.app_name) + " to use your bluetooth?");
            tv_alert_hint.setTypeface(Utility.getOswaldRegular(mParent));
            btn_allow.setTypeface(Utility.getOswaldRegular(mParent));
            btn_dont_allow.setTypeface(Utility.getOswaldRegular(mParent));
            btn_allow.setBackgroundColor(Utility.getThemeColor(mParent));
            btn_allow.setTextColor(Utility.getThemeFontColor(mParent));

            // "Allow" closes the prompt and launches the system enable-Bluetooth request; its
            // outcome is delivered to the host activity under REQUEST_ENABLE_BT.
            btn_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog_loaction.dismiss();
                    final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mParent.startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                }
            });

            btn_dont_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog_loaction.dismiss();
                    final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mParent.startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                }
            });
            return;
        }


        // The adapter is built from the picker dialog and the tab chosen before connect was
        // pressed; startScanning is called directly rather than through Thread.start, so the scan
        // request runs on the calling thread.
        mBleDeviceListAdapter = new BleDeviceListAdapter(mParent, mDialog, isStorage);
        list_devices.setAdapter(mBleDeviceListAdapter);
        scanner = new Scanner(mBluetoothAdapter, mLeScanCallback);
        scanner.startScanning();
    }

    /**
     * Returns true as soon as the adapter exists and is enabled. Otherwise it shows the same
     * Bluetooth prompt and returns false at once, without waiting for the user's answer, so a
     * caller gets false even if Bluetooth is switched on moments later.
     */
    public boolean isBluetoothAvailable(final Activity mParent) {
        final BluetoothManager bluetoothManager = (BluetoothManager) mParent.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager.getAdapter();

        if (adapter != null && adapter.isEnabled()) {
            return true;
        } else if (adapter == null || !adapter.isEnabled()) {
            final Dialog mDialog_loaction = new Dialog(mParent);
            mDialog_loaction.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog_loaction.setContentView(R.layout.dialog_loaction);
            mDialog_loaction.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mDialog_loaction.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialog_loaction.setCanceledOnTouchOutside(false);
            mDialog_loaction.setCancelable(true);
            mDialog_loaction.show();

            Button btn_dont_allow = mDialog_loaction.findViewById(R.id.btn_dont_allow);
            ImageView iv_alert_image = mDialog_loaction.findViewById(R.id.iv_alert_image);
            iv_alert_image.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_bluetooth));
            Utility.setThemeColorToImage(mParent, iv_alert_image);
            Button btn_allow = mDialog_loaction.findViewById(R.id.btn_allow);
            TextView tv_alert_hint = mDialog_loaction.findViewById(R.id.tv_alert_hint);
            tv_alert_hint.setText("Allow " + Utility.getResourcesString(mParent, R.string.app_name) + " to use your bluetooth?");
            tv_alert_hint.setTypeface(Utility.getOswaldRegular(mParent));
            btn_allow.setTypeface(Utility.getOswaldRegular(mParent));
            btn_dont_allow.setTypeface(Utility.getOswaldRegular(mParent));
            btn_allow.setBackgroundColor(Utility.getThemeColor(mParent));
            btn_allow.setTextColor(Utility.getThemeFontColor(mParent));

            btn_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog_loaction.dismiss();
                    final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mParent.startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                }
            });

            btn_dont_allow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog_loaction.dismiss();
                    final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    mParent.startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
                }
            });
        }
        return false;
    }
    /**
     * Created while the instance is constructed, so it runs on the looper of the constructing
     * thread; it drives the repeating pairing scan in scanRunnable.
     */
    private Handler scanHandler = new Handler();

    //Device scan callback.
    private BluetoothAdapter.LeScanCallback mLeScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, byte[] scanRecord) {
            mParent.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != mBleDeviceListAdapter) {
                        if (isStorage) {
                            rly_heart_fly.setVisibility(View.GONE);
                            rly_arrow.setVisibility(View.GONE);
                        } else {
                            rly_heart_fly.setVisibility(View.GONE);
                            rly_arrow.setVisibility(View.GONE);
                        }
                        mBleDeviceListAdapter.addDevice(device, rssi);
                        mBleDeviceListAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    };


    @Override
    public void onComplete(Model response) {
        if (response != null) {
            if (response instanceof GdprModel) {
                Utility.setSharedPrefBooleanData(mParent, "IS_GDPR_ACCEPTANCE", true);
            }
        }
    }

    /**
     * Wraps starting and stopping the filtered LE scan. It shares state with the enclosing
     * instance: the constructor overwrites the outer mBluetoothAdapter and mLeScanCallback fields,
     * and isScanning is the outer flag.
     */
    public class Scanner extends Thread {

        //Constructor, setup the Bluetooth Adapter
        Scanner(BluetoothAdapter bluetoothAdapter, BluetoothAdapter.LeScanCallback callback) {
            mBluetoothAdapter = bluetoothAdapter;
            mLeScanCallback = callback;
        }

        /**
         * Reports the enclosing class's flag, which startScanning and stopScanning keep in step
         * with the scan requests they make.
         */
        public boolean isScanning() {
            return isScanning;
        }

        //Start Scanning for BLE devices
        void startScanning() {
            Utility.showLog("Start Scanning", "Start Scanning");
            isScanning = true;
            // We will only scan for approved services
            UUID[] serviceUuids = new UUID[]{UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")};
            mBluetoothAdapter.startLeScan(serviceUuids, mLeScanCallback); // Scan for devices
        }

        //Stop Scanning for BLE devices
        public void stopScanning() {
            Utility.showLog("Stop Scanning", "Stop Scanning");
            isScanning = false;
            mBluetoothAdapter.stopLeScan(mLeScanCallback);
        }

        //For the separate thread created to scan BLEs
        @Override
        public void run() {
            try {
                // We will only scan for approved services
                UUID[] serviceUuids = new UUID[]{UUID.fromString("0000180d-0000-1000-8000-00805f9b34fb")};
                mBluetoothAdapter.startLeScan(serviceUuids, mLeScanCallback); // Scan for devices
                Utility.showLog("Scanning...", "  Excuted");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    Scanner scanner;
    /**
     * Period of the pairing scan loop: scanRunnable reposts itself every 25000 ms.
     */
    private static final int SCAN_INTERVAL_MS = 25000;
    boolean isScanning;


    //Tabs Clicks
    private void defaultTabSelection() {
        rly_heart_fly.setVisibility(View.VISIBLE);
        tv_wearables.setTextColor(Utility.getThemeColor(mParent));
        view_wearables.setVisibility(View.VISIBLE);
        tv_storage.setTextColor(Utility.getColor(mParent, R.color.white));
        view_wearables.setBackgroundColor(Utility.getThemeColor(mParent));
        view_storage.setVisibility(View.INVISIBLE);
        isStorage = false;
    }

    /**
     * Highlights the storage tab and sets isStorage, which the next BleDeviceListAdapter receives.
     */
    private void storageTabSelection() {
        rly_heart_fly.setVisibility(View.VISIBLE);
        tv_storage.setTextColor(Utility.getThemeColor(mParent));
        view_storage.setVisibility(View.VISIBLE);
        tv_wearables.setTextColor(Utility.getColor(mParent, R.color.white));
        view_wearables.setVisibility(View.INVISIBLE);
        view_storage.setBackgroundColor(Utility.getThemeColor(mParent));
        isStorage = true;
    }


    private Dialog mDialog_pairing;

    /**
     * Opens the pairing dialog and searches for str_address: it starts the arrow animation, arms a
     * 10000 ms "unable to find device" timeout and starts the repeating scan loop. It reassigns
     * the shared view, frame and animator fields to this dialog's views, which leScanCallback and
     * the timeout then update.
     */
    public void paringWithBluetooth(String str_address, Activity mParent) {
        this.mParent = mParent;
        mDialog_pairing = new Dialog(mParent);
        mDialog_pairing.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_pairing.setContentView(R.layout.dialog_device_pairing);
        mDialog_pairing.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mDialog_pairing.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog_pairing.setCanceledOnTouchOutside(false);
        mDialog_pairing.setCancelable(true);
        mDialog_pairing.show();

        rly_arrow = mDialog_pairing.findViewById(R.id.rly_arrow);

        final ImageView iv_top_arrow1 = mDialog_pairing.findViewById(R.id.iv_top_arrow1);
        final ImageView iv_top_arrow2 = mDialog_pairing.findViewById(R.id.iv_top_arrow2);
        ImageView iv_tool_back = mDialog_pairing.findViewById(R.id.iv_tool_back);
        TextView tv_toolbar_title = mDialog_pairing.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(mParent));
        tv_toolbar_title.setText("SCANNING");
        // Back arrow: cancels the pending loop tick and stops the current scan before closing the
        // dialog.
        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanHandler.removeCallbacks(scanRunnable);
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(leScanCallback);
                }
                mDialog_pairing.dismiss();
            }
        });

        tv_status_lable = mDialog_pairing.findViewById(R.id.tv_status_lable);
        tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_device_search));
        tv_status_lable.setTypeface(Utility.getOswaldRegular(mParent));

        iv_heart_gradient = mDialog_pairing.findViewById(R.id.iv_heart_gradient);
        iv_heart_gradient.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_heart_gradient));

        btn_try_again = mDialog_pairing.findViewById(R.id.btn_try_again);
        btn_try_again.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_try_again.setTextColor(Utility.getThemeFontColor(mParent));
        btn_try_again.setVisibility(View.GONE);
        btn_try_again.setTypeface(Utility.getOswaldLight(mParent));

        Animation animation = AnimationUtils.loadAnimation(mParent, R.anim.heart_beat);
        iv_heart_gradient.setAnimation(animation);


        animator_top = ValueAnimator.ofFloat(0f, 1f);
        animator_top.setRepeatCount(ValueAnimator.INFINITE);
        animator_top.setInterpolator(new LinearInterpolator());
        animator_top.setDuration(750);

        animator_top.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                float width = iv_top_arrow1.getWidth();
                float translationX = width * progress;
                iv_top_arrow1.setTranslationX(translationX);
                iv_top_arrow2.setTranslationX(translationX - width);
            }
        });
        animator_top.start();

        final ImageView iv_bottom_arrow1 = mDialog_pairing.findViewById(R.id.iv_bottom_arrow1);
        final ImageView iv_bottom_arrow2 = mDialog_pairing.findViewById(R.id.iv_bottom_arrow2);

        frame_bottom = mDialog_pairing.findViewById(R.id.frame_bottom);
        frame_top = mDialog_pairing.findViewById(R.id.frame_top);

        animator_bottom = ValueAnimator.ofFloat(0f, 1f);
        animator_bottom.setRepeatCount(ValueAnimator.INFINITE);
        animator_bottom.setInterpolator(new LinearInterpolator());
        animator_bottom.setDuration(1000);

        animator_bottom.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                float width = iv_bottom_arrow1.getWidth();
                float translationX = width * progress;
                iv_bottom_arrow1.setTranslationX(translationX);
                iv_bottom_arrow2.setTranslationX(translationX - width);
            }
        });

        animator_bottom.start();


        // Timeout action: ends both animators, hides the arrow frames, shows the "unable to find
        // device" text and a theme-tinted heart, and keeps the button hidden.
        runnable = new Runnable() {
            public void run() {
                iv_heart_gradient.setImageDrawable(Utility.getDrawable(ConnectDeviceValidation.this.mParent, R.drawable.icon_heart));
                animator_bottom.end();
                animator_top.end();
                frame_bottom.setVisibility(View.GONE);
                frame_top.setVisibility(View.GONE);
                tv_status_lable.setText(Utility.getResourcesString(ConnectDeviceValidation.this.mParent, R.string.str_unable_to_find_device));
                Utility.setThemeColorToImage(ConnectDeviceValidation.this.mParent, iv_heart_gradient);
                btn_try_again.setVisibility(View.GONE);
            }
        };

        // Cancelled by leScanCallback on a match, so after a match within 10 s this state is not
        // shown.
        pairingHandler.postDelayed(runnable, 10000);
        this.str_address = str_address;
        final BluetoothManager bluetoothManager = (BluetoothManager) mParent.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();

        // Checks if Bluetooth is supported and enabled on the device.
        if (mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            final Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            mParent.startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        }
        mBleDeviceListAdapter = new BleDeviceListAdapter(mParent, mDialog, isStorage);
        // Runs the first tick on scanHandler's next loop pass; each tick schedules the next.
        scanHandler.post(scanRunnable);

        // After a match this button reads "start workout". It closes the dialog, opens
        // WorkoutsFragment in the host, which therefore has to be a FragmentActivity, and then
        // stops scanning and cancels the loop.
        btn_try_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog_pairing.dismiss();
                Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null,
                        (FragmentActivity) ConnectDeviceValidation.this.mParent);
                if (mBluetoothAdapter != null) {
                    mBluetoothAdapter.stopLeScan(leScanCallback);
                    mBluetoothAdapter = null;
                    scanHandler.removeCallbacks(scanRunnable);
                }
            }
        });

    }

    /**
     * Pairing scan results arrive for every nearby device; only one whose address matches
     * str_address without regard to letter case is handled. A null str_address matches nothing,
     * since equalsIgnoreCase returns false for null.
     */
    private BluetoothAdapter.LeScanCallback leScanCallback = new BluetoothAdapter.LeScanCallback() {
        @Override
        public void onLeScan(final BluetoothDevice device, int rssi, byte[] scanRecord) {
            // On a match the UI work runs on the main thread: save the address under
            // CONNECTED_DEVICE_ADDRESS, mark the search done, show the paired state with a "start
            // workout" button and cancel the timeout. The scan keeps reporting until the next loop
            // tick, so this can run more than once.
            if (device.getAddress().equalsIgnoreCase(str_address)) {
                mParent.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //Device is paired.
                        Utility.setSharedPrefStringData(mParent, "CONNECTED_DEVICE_ADDRESS", str_address);
                        // The next scanRunnable tick sees this and stops the scan instead of
                        // starting it again.
                        isScanning_paring = true;
                        Utility.setThemeColorToImage(mParent, iv_heart_gradient);
                        iv_heart_gradient.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_heart));
                        animator_bottom.end();
                        animator_top.end();
                        frame_bottom.setVisibility(View.GONE);
                        frame_top.setVisibility(View.GONE);
                        tv_status_lable.setText(Utility.getResourcesString(mParent, R.string.str_device_paired));
                        btn_try_again.setVisibility(View.VISIBLE);
                        btn_try_again.setText(Utility.getResourcesString(mParent, R.string.str_start_workout));
                        pairingHandler.removeCallbacks(runnable);
                    }
                });
            }
        }
    };

    private Handler pairingHandler = new Handler();
    /**
     * Assigned true only by a match and never reset in this class, so after the first match every
     * later tick stops the scan instead of starting one.
     */
    private boolean isScanning_paring = false;
    /**
     * Repeating pairing scan: it stops the scan after a match or else starts an unfiltered one,
     * then reposts itself in 25000 ms, giving ticks at 0 s, 25 s, 50 s and so on until
     * removeCallbacks cancels it. It asks for the default adapter on each tick, so it does not
     * depend on mBluetoothAdapter, which the pairing button sets to null.
     */
    private Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            if (isScanning_paring) {
                bluetoothAdapter.stopLeScan(leScanCallback);
            } else {
                bluetoothAdapter.startLeScan(leScanCallback);
            }
            scanHandler.postDelayed(this, SCAN_INTERVAL_MS);
        }
    };

}
