/*
 * Lets the user pick a region from the app ids carried in the launching intent, then routes the
 * Next button based on that pick. onCreate binds and styles the views and reads the serialized
 * AppIdsModel. filterData merges its entries by location name into mFilteredAppIdsList and sorts
 * them with United States locations first. Tapping the region field opens a dialog built from that
 * list. Picking a row stores the app id in fields, shared preferences and the APP_ID fields of
 * Constants and APIUrls. Next then opens the multiple-selection screen when the pick covers
 * several app ids; otherwise it loads the configuration for the single id.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.models.AppIdsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationsServiceCallValidation;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class SelectRegionActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.edt_select_region)
    EditText edt_select_region;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_heading)
    TextView txt_heading;

    /**
     * Looked up by id rather than bound, and handed to the configuration call in
     * navigateToSelectLocationScreen.
     */
    private ImageView img_view;
    private AppIdsModel appIdsmodel;
    /**
     * Holds the locations merged by name and sorted; in the region dialog, each row's view id is
     * its index into this list.
     */
    private ArrayList<AppIdsModel> mFilteredAppIdsList;

    /**
     * Holds the comma-joined app ids of the picked location, taken from the row tag; stays null
     * until a row is picked.
     */
    private String str_appid;
    private String str_country_code;
    /**
     * Recomputed on every pick by counting the comma-separated ids.
     */
    private boolean hasMultipleFacilities; // "false" because it is only single location and "true" because multiple location in one location name

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_region_activity);
        // Must exist before getIntentData runs, because filterData appends to it.
        mFilteredAppIdsList = new ArrayList<>();
        // Binding has to come before setUI, which styles the bound fields.
        ButterKnife.bind(SelectRegionActivity.this);
        setUI();
        getIntentData();
    }

    private void getIntentData() {
        appIdsmodel = new AppIdsModel();
        Intent intent = getIntent();
        appIdsmodel = (AppIdsModel) intent.getSerializableExtra("list_app_ids");
        filterData();
    }

    /**
     * Merges entries that share a location name into the first one seen, joining their app ids
     * with commas, then sorts. Example: (A, 10), (B, 20), (A, 30) gives A with 10,30 and B with
     * 20. The merge writes into that first entry, so the model received from the intent changes
     * too.
     */
    private void filterData(){

        Map<String, AppIdsModel> mAppIdsMap = new HashMap<>();

        for (final AppIdsModel object : appIdsmodel.getList_ids()) {

            String key = object.getLocationName();
            if (!mAppIdsMap.containsKey(key)) {
                mAppIdsMap.put(key, object);
            } else {
                String appId = mAppIdsMap.get(key).getAppId() + "," + object.getAppId();

                AppIdsModel appIdsModel = mAppIdsMap.get(key);
                appIdsModel.setAppId(appId);
            }
        }

        // HashMap order is unspecified; the sort below sets the final order.
        mFilteredAppIdsList.addAll(mAppIdsMap.values());

        // United States locations come before all others; within the same group, names compare in
        // plain String order, so case matters.
        Collections.sort(mFilteredAppIdsList, (lhs, rhs) -> {

            if(lhs.isUnitedStatesLocation() && !rhs.isUnitedStatesLocation()) {
                return -1; // United states location always be on first
            }else if (rhs.isUnitedStatesLocation() && !lhs.isUnitedStatesLocation()) {
                return 1; // United states location always be on first
            }

            return lhs.getLocationName().compareTo(rhs.getLocationName());
        });
    }

    private void setUI() {
        img_view = findViewById(R.id.img_view);
        txt_heading.setTypeface(Utility.getOswaldRegular(this));
        edt_select_region.setTypeface(Utility.getOswaldLight(this));
        btn_next.setTypeface(Utility.getOswaldRegular(this));
        btn_next.setOnClickListener(this);
        btn_next.setBackgroundColor(getResources().getColor(R.color.initalcolor));
        btn_next.setTextColor(Utility.getThemeFontColor(SelectRegionActivity.this));

        // Not focusable, so a tap opens the picker instead of a keyboard, and the field shows only
        // the picked name.
        edt_select_region.setOnClickListener(this);
        edt_select_region.setFocusable(false);
    }

    private void displayLocationAlert() {
        final Dialog dialog_appIds = new Dialog(SelectRegionActivity.this);
        dialog_appIds.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_appIds.setContentView(R.layout.dialog_display_locations);
        Utility.setDialogProperties(dialog_appIds, SelectRegionActivity.this);

        LinearLayout lly_items = (LinearLayout) dialog_appIds.findViewById(R.id.lly_locations);

        TextView tv_close = (TextView) dialog_appIds.findViewById(R.id.tv_close);
        tv_close.setBackgroundColor(getResources().getColor(R.color.initalcolor));
        tv_close.setTextColor(Color.WHITE);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_appIds.dismiss();
            }
        });

        // Rows are rebuilt each time the dialog opens, from the list that filterData built once.
        for (int i = 0; i < mFilteredAppIdsList.size(); i++) {
            LinearLayout row_item = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, lly_items, false);
            TextView tv_title = (TextView) row_item.findViewById(R.id.tv_title);
            tv_title.setText(mFilteredAppIdsList.get(i).getLocationName());
            tv_title.setTag(mFilteredAppIdsList.get(i).getAppId());
            // The row index doubles as the view id, so the click handler can find its entry in
            // mFilteredAppIdsList.
            tv_title.setId(i);
            lly_items.addView(row_item);

            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The entry comes from the row index set when the row was built. Example: an
                    // app id of 10,30 splits into two parts and sets hasMultipleFacilities to
                    // true; a single 10 sets it to false.
                    int id = view.getId();

                    // checking this particular app Id have multiple location or not?
                    hasMultipleFacilities = mFilteredAppIdsList.get(id).getAppId().split(",").length > 1;

                    edt_select_region.setText(mFilteredAppIdsList.get(id).getLocationName());
                    str_appid = (String) view.getTag();
                    str_country_code = mFilteredAppIdsList.get(id).getCOUNTRY();
                    // The joined id string goes to APIUrls with a trailing slash, and to Constants
                    // and preferences without one; with several ids this is the whole comma list.
                    APIUrls.APP_ID = str_appid + "/";
                    Constants.APP_ID = str_appid;
                    Utility.setSharedPrefStringData(SelectRegionActivity.this, "appid", str_appid);
                    dialog_appIds.dismiss();

                }
            });
        }
        dialog_appIds.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next:

                // Before any pick this flag is false, so Next falls through to
                // navigateToSelectLocationScreen, which prompts for a region when no id is set.
                if (hasMultipleFacilities) {

                    // if "true" go to SelectStateLocationMultipleSelectionActivity.class
                    // if false go without multiple item selection screen
                    Intent intent = new Intent(SelectRegionActivity.this, SelectStateLocationMultipleSelectionActivity.class);
                    // The multiple-selection screen receives the full comma-joined id list and the
                    // country of the pick.
                    intent.putExtra("app_id", str_appid);
                    intent.putExtra("country_id", str_country_code);
                    startActivity(intent);
                } else {
                    navigateToSelectLocationScreen();
                }
                break;
            case R.id.edt_select_region:
                displayLocationAlert();
                break;
        }

    }

    /**
     * Single-id path: repeats the APP_ID setup, marks "no sub-location" with -1 under
     * KEY_MULTILOCATION_ID, and passes the id and img_view to ConfigurationsServiceCallValidation
     * to fetch the configuration. With no id picked, it shows the choose-region dialog instead.
     */
    private void navigateToSelectLocationScreen() {

        if (!Utility.isValueNullOrEmpty(str_appid)) {
            Constants.APP_ID = str_appid;
            APIUrls.APP_ID = str_appid+ "/";

            Utility.setSharedPrefStringData(SelectRegionActivity.this, "appid", Constants.APP_ID);
            Utility.setSharedPrefStringData(SelectRegionActivity.this, "KEY_MULTILOCATION_ID", "-1");
            new ConfigurationsServiceCallValidation().getConfiguration(str_appid, SelectRegionActivity.this, img_view);
        } else {
            Utility.showCustomOKOnlyDialog(SelectRegionActivity.this, Utility.getResourcesString(SelectRegionActivity.this, R.string.str_choose_region));
        }
    }
}
