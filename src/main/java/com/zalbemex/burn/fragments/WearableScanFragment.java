/*
 * Lists the heart-rate straps saved in the local database and lets the user act on one, with the
 * action set by which of two tabs is selected. The isStorage flag ties the parts together: the tab
 * handlers set it and redraw the list, and a row tap reads it to either pair the strap or, for
 * straps whose names qualify, put its address in shared preferences and open the memory reader.
 * The connect button starts a new scan through the same validation helper the workouts screen
 * uses.
 */
package com.zalbemex.burn.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.MemoryReadActivity;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.WearablesModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.ConnectDeviceValidation;

import java.util.ArrayList;

/**
 * The heart-rate straps paired before, with two tabs: Wearables pairs a strap again for a live workout,
 * Storage downloads the workouts kept in a strap's memory. "Connect" scans for a new strap.
 */
public class WearableScanFragment extends Fragment {

    /**
     * Passed as the fragment tag when WorkoutsFragment.scanDevices opens this screen.
     */
    public static String TAG = "WearableScanFragment";

    @BindView(R.id.tv_message)
    TextView tv_message;
    @BindView(R.id.btn_connect_device)
    Button btn_connect_device;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.iv_no_image)
    ImageView iv_no_image;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_wearables)
    TextView tv_wearables;
    @BindView(R.id.lly_wearables)
    LinearLayout lly_wearables;
    @BindView(R.id.lly_storage)
    LinearLayout lly_storage;
    @BindView(R.id.lly_no_device)
    LinearLayout lly_no_device;
    @BindView(R.id.tv_storage)
    TextView tv_storage;
    @BindView(R.id.view_wearables)
    View view_wearables;
    @BindView(R.id.view_storage)
    View view_storage;
    @BindView(R.id.lly_device_list)
    LinearLayout lly_device_list;
    @BindView(R.id.scr_device_list)
    ScrollView scr_device_list;

    private DashboardActivity mParent;
    /**
     * Kept on the fragment instance rather than the view, so a view rebuilt by onCreateView
     * reopens the tab that was last selected.
     */
    private boolean isStorage = false;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wearable_scan, container, false);
        ButterKnife.bind(this, view);
        // Assumes the host is always DashboardActivity; any other host throws ClassCastException
        // here.
        mParent = (DashboardActivity) getActivity();
        tv_toolbar_title.setText(R.string.str_wearables);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(mParent));
        tv_wearables.setTypeface(Utility.getOswaldLight(mParent));
        tv_storage.setTypeface(Utility.getOswaldLight(mParent));
        tv_message.setTypeface(Utility.getOswaldRegular(mParent));
        btn_connect_device.setTypeface(Utility.getOswaldRegular(mParent));
        btn_connect_device.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_connect_device.setTextColor(Utility.getThemeFontColor(mParent));
        Utility.setThemeColorToImage(mParent, iv_no_image);
        // Redraws through the same tab handler a click would use, so header, message and list stay
        // consistent.
        if (isStorage) {
            thisStorage();
        } else {
            thisWearables();
        }
        return view;
    }

    /**
     * One row per saved strap; tapping it pairs it (Wearables) or reads its memory (Storage).
     */
    private void showDevices() {
        // The list is rebuilt on every tab switch; without clearing it, each switch would append a
        // second copy of every row.
        lly_device_list.removeAllViews();
        // Reads the database again on each call, so straps saved since the last draw appear.
        ArrayList<WearablesModel> wearables = new WearablesDataSource(mParent).selectAll();
        // A null or empty result shows the placeholder and hides the scroll view instead of
        // showing an empty list.
        if (wearables == null || wearables.isEmpty()) {
            lly_no_device.setVisibility(View.VISIBLE);
            scr_device_list.setVisibility(View.GONE);
            return;
        }
        lly_no_device.setVisibility(View.GONE);
        scr_device_list.setVisibility(View.VISIBLE);
        for (final WearablesModel wearable : wearables) {
            // Inflated against the list for its layout params but not attached, because addView
            // below attaches it.
            View row = mParent.getLayoutInflater().inflate(R.layout.row_ble_device_item, lly_device_list, false);
            TextView tv_device_id = (TextView) row.findViewById(R.id.tv_device_id);
            ImageView iv_signal = (ImageView) row.findViewById(R.id.iv_signal);
            tv_device_id.setTypeface(Utility.getOswaldRegular(mParent));
            // A strap saved without a name is shown with the generic unknown-device label.
            if (Utility.isValueNullOrEmpty(wearable.getmName())) {
                tv_device_id.setText(R.string.unknown_device);
            } else {
                tv_device_id.setText(Utility.getZalbemexName(wearable.getmName()));
            }
            iv_signal.setImageDrawable(Utility.getDrawable(mParent, R.drawable.icon_heart));
            Utility.setThemeColorToImage(mParent, iv_signal);
            // Each listener captures its own row's wearable, so a tap acts on that row's strap.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onDeviceClick(wearable);
                }
            });
            lly_device_list.addView(row);
        }
    }

    private void onDeviceClick(WearablesModel wearable) {
        // Both tabs need Bluetooth, so the check comes before the tab is read.
        if (!new ConnectDeviceValidation().isBluetoothAvailable(mParent)) {
            return;
        }
        if (isStorage) {
            String name = wearable.getmName();
            // Only names containing one of these two substrings count as having storage. For
            // example, a name containing "HW" saves its address and opens the reader; any other
            // name, or an empty one, gets the no-storage dialog.
            if (!Utility.isValueNullOrEmpty(name) && (name.contains("H603B") || name.contains("HW"))) {
                // The address reaches the next screen only through this shared-preference key, not
                // as an intent extra. WorkoutsFragment.startWorkout reads the same key to decide
                // whether a strap is already connected.
                Utility.setSharedPrefStringData(mParent, Constants.CONNECTED_DEVICE_ADDRESS, wearable.getmAddress());
                startActivity(new Intent(mParent, MemoryReadActivity.class));
            } else {
                Utility.showCustomOKOnlyDialog(mParent, R.string.does_not_have_storage);
            }
        } else {
            new ConnectDeviceValidation().paringWithBluetooth(wearable.getmAddress(), mParent);
        }
    }

    @OnClick(R.id.btn_connect_device)
    void connectToDevice() {
        // Static flag shared with WorkoutsFragment, which sets it to true when a workout starts
        // the connect flow; false marks a connect started from here.
        Constants.IS_FROM_WORKOUTS = false;
        ConfigurationsModel configurationsModel = WorkoutsFragment.getConfiguration(mParent);
        // With no cached configuration, the GDPR opt-in is passed as false.
        new ConnectDeviceValidation().connectDevice(mParent,
                configurationsModel != null && configurationsModel.isGDPROPTIN(), false);
    }

    @OnClick(R.id.lly_wearables)
    void thisWearables() {
        // The flag is set before showDevices so that row taps on the new list act for this tab.
        isStorage = false;
        setTab(tv_wearables, view_wearables, tv_storage, view_storage);
        tv_message.setText("Tap a strap to pair it for your workout.");
        showDevices();
    }

    @OnClick(R.id.lly_storage)
    void thisStorage() {
        isStorage = true;
        setTab(tv_storage, view_storage, tv_wearables, view_wearables);
        tv_message.setText("Tap a strap to download the workouts stored on it.");
        showDevices();
    }

    /**
     * The selected tab gets the theme colour and a visible underline. The other tab's underline is
     * made INVISIBLE rather than GONE, so it keeps its space and the header does not shift.
     */
    private void setTab(TextView selectedText, View selectedLine, TextView otherText, View otherLine) {
        selectedText.setTextColor(Utility.getThemeColor(mParent));
        selectedLine.setBackgroundColor(Utility.getThemeColor(mParent));
        selectedLine.setVisibility(View.VISIBLE);
        otherText.setTextColor(Utility.getColor(mParent, R.color.txt_hint_color));
        otherLine.setVisibility(View.INVISIBLE);
    }

    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        mParent.onBackPressed();
    }
}
