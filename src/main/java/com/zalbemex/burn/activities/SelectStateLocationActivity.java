/*
 * Lets the user pick a state and then a location from the configuration cached in shared
 * preferences, then moves on to login. getIntentData parses that cached response into
 * mConfigurationsModel, which both dialogs read. A state must be chosen before the location dialog
 * opens, and choosing a state clears any earlier location. Picking a location records its id, name
 * and redirect app id. On Next, a location without a redirect goes straight to LoginActivity. A
 * location with a redirect first switches the app id and fetches that id's configuration
 * asynchronously, then reaches login through onComplete.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalbemex.burn.R;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SpinnerModel;
import com.zalbemex.burn.models.State;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.SelectStateLocationValidation;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;

public class SelectStateLocationActivity extends BaseActivity implements View.OnClickListener, IAsyncCaller {

    @BindView(R.id.edt_select_state)
    EditText edt_select_state;

    @BindView(R.id.edt_select_location)
    EditText edt_select_location;

    @BindView(R.id.btn_next)
    Button btn_next;

    @BindView(R.id.txt_heading)
    TextView txt_heading;
    /**
     * str_selected_state keeps the raw value from the configuration, which may be an abbreviation;
     * it is the key used to filter locations.
     */
    private String str_selected_state = "", str_selected_loaction_id = "";
    /**
     * Null means the picked location has no redirect; navigateToLogin branches on this.
     */
    private String str_selected_redirect_appid;
    /**
     * Names passed to LoginActivity; the state name is the full name whenever an abbreviation
     * lookup succeeds.
     */
    private String str_selected_state_name = "", str_selected_loaction_name = "";
    /**
     * Distinct, sorted states, rebuilt on each tap of the state field.
     */
    private ArrayList<String> array_states;

    private ConfigurationsModel mConfigurationsModel;

    private SelectStateLocationValidation stateLocationValidation;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_state_location_activity);
        stateLocationValidation = new SelectStateLocationValidation();
        ButterKnife.bind(SelectStateLocationActivity.this);
        // Parsing happens before setUI; the model stays null when no cached response is stored.
        getIntentData();
        setUI();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // The data comes from the CONFIGURATION_RESPONSE preference rather than from the intent.
        String responseToParse = Utility.getSharedPrefStringData(SelectStateLocationActivity.this, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(responseToParse)) {

            ConfigurationsParser configurationsParser = new ConfigurationsParser();
            mConfigurationsModel = (ConfigurationsModel) configurationsParser.parseResponse(responseToParse, this);
        }
    }

    private void setUI() {
        txt_heading.setTypeface(Utility.getOswaldRegular(this));
        btn_next.setTypeface(Utility.getOswaldRegular(this));
        edt_select_state.setTypeface(Utility.getOswaldLight(this));
        edt_select_location.setTypeface(Utility.getOswaldLight(this));
        edt_select_state.setOnClickListener(this);
        edt_select_location.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_next.setBackgroundColor(getResources().getColor(R.color.initalcolor));
        btn_next.setTextColor(Utility.getThemeFontColor(SelectStateLocationActivity.this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.edt_select_state:
                getStatesList();
                break;
            case R.id.edt_select_location:
                displayLocationList();
                break;
            case R.id.btn_next:
                navigateToLogin();
                break;

        }
    }

    /**
     * In the redirect case, the location id becomes -1 and both names are cleared, so
     * LoginActivity later receives no specific location. The redirect id is saved to preferences,
     * and Constants and APIUrls read it back from there. Example: redirect id 55 sends a GET to
     * HOME_URL + 55/configuration, and the parsed result arrives in onComplete.
     */
    private void navigateToLogin() {
        if (str_selected_redirect_appid == null) {
            gotoLogin();
        } else
        {
            // location redirects to another app id: reload its configuration before login
            str_selected_loaction_id = "-1";
            str_selected_loaction_name = "";
            str_selected_state_name = "";
            Utility.setSharedPrefStringData(SelectStateLocationActivity.this, "KEY_MULTILOCATION_ID", str_selected_loaction_id);
            Utility.setSharedPrefStringData(this, "appid", str_selected_redirect_appid);
            Constants.APP_ID = (Utility.getSharedPrefStringData(this, "appid"));
            String GETCONFIGURATION = "configuration";
            APIUrls.APP_ID = Utility.getSharedPrefStringData(this, "appid") + "/";
            String url = APIUrls.HOME_URL + str_selected_redirect_appid + "/" +GETCONFIGURATION ;
            ConfigurationsParser parser = new ConfigurationsParser();
            // This activity serves as both the context and the IAsyncCaller, and
            // ConfigurationsParser turns the response into the model that onComplete checks.
            Utility.execute(new ServerJSONAsyncTask(
                    this,
                    Utility.getResourcesString(SelectStateLocationActivity.this,
                            R.string.please_wait),
                    true, url, null, APIConstants.REQUEST_TYPE.GET, this, parser, false));
        }
    }

    private void gotoLogin()
    {
        // Carries whatever selection is current; with nothing picked, the id and names are still
        // empty strings.
        Intent intent = new Intent(SelectStateLocationActivity.this, LoginActivity.class);
        intent.putExtra("str_selected_loaction_id", str_selected_loaction_id);
        intent.putExtra("str_selected_loaction_name", str_selected_loaction_name);
        intent.putExtra("str_selected_state_name", str_selected_state_name);
        intent.putExtra("from", "prelogin");
        startActivity(intent);
    }

    private void displayLocationList() {
        // The location list depends on a chosen state, so without one only a toast is shown.
        if (!Utility.isValueNullOrEmpty(str_selected_state)) {
            displayLocationDialog();
        } else {
            Utility.showToastMessage(SelectStateLocationActivity.this, getString(R.string.str_enter_state));
        }
    }

    /**
     * Collects each non-empty state once and sorts them in String order. Example: CA, NY, CA and
     * an empty value give CA, NY. When none remain, a toast appears instead of the dialog.
     */
    private void getStatesList() {
        ArrayList<LocationsModel> array_location = mConfigurationsModel.getLocationsModels();
        array_states = new ArrayList<>();
        for (int i = 0; i < array_location.size(); i++) {
            if (!Utility.isValueNullOrEmpty(array_location.get(i).getState())) {
                if (!array_states.contains(array_location.get(i).getState())) {
                    array_states.add(array_location.get(i).getState());
                }
            }

        }
        if (array_states.size() > 0) {
            Collections.sort(array_states);
            displayStatesDialog();
        } else {
            Utility.showToastMessage(this, Utility.getResourcesString(SelectStateLocationActivity.this, R.string.str_no_states_available));
        }
    }

    private void displayStatesDialog() {
        final Dialog dialog_get_states = new Dialog(SelectStateLocationActivity.this);
        dialog_get_states.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_get_states.setContentView(R.layout.dialog_states);
        Utility.setDialogProperties(dialog_get_states, SelectStateLocationActivity.this);

        LinearLayout lly_items = (LinearLayout) dialog_get_states.findViewById(R.id.lly_states);
        TextView txt_heading = (TextView) dialog_get_states.findViewById(R.id.txt_heading);

        txt_heading.setTypeface(Utility.getOswaldBold(this));
        TextView txt_no_results = (TextView) dialog_get_states.findViewById(R.id.txt_no_results);
        txt_no_results.setTypeface(Utility.getOswaldBold(this));
        txt_heading.setText(Utility.getResourcesString(SelectStateLocationActivity.this, R.string.str_choose_state));
        txt_heading.setBackgroundColor(getResources().getColor(R.color.initalcolor));

        for (int i = 0; i < array_states.size(); i++) {
            LinearLayout row_item = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, lly_items, false);
            TextView tv_title = (TextView) row_item.findViewById(R.id.tv_title);
            tv_title.setTypeface(Utility.getOswaldRegular(SelectStateLocationActivity.this));

            String title = array_states.get(i);
            // Values longer than two characters are shown as they are. Shorter ones are looked up
            // as abbreviations, so CA shows the matched State's name; an unmatched value shows
            // raw.
            if(!Utility.isValueNullOrEmpty(title) && title.length() > 2){
                tv_title.setText(title);
            }else{
                State state = stateLocationValidation.getStateWithAbbreviation(SelectStateLocationActivity.this, title);
                if(state != null){
                    tv_title.setText(state.getName());
                }else{
                    tv_title.setText(title);
                }
            }

            // The tag keeps the raw value, so the later state filter matches the configuration's
            // own form.
            tv_title.setTag(array_states.get(i));
            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new state invalidates any earlier location, so the id, name and redirect
                    // are reset and the location field shows its prompt again.
                    str_selected_state = "" + view.getTag();
                    str_selected_loaction_id = "";
                    str_selected_loaction_name = "";
                    str_selected_redirect_appid = null;
                    edt_select_location.setText(Utility.getResourcesString(SelectStateLocationActivity.this, R.string.str_select_location));
                    // Applies the same length rule as the row titles, producing the state name
                    // passed on to login.
                    if(!Utility.isValueNullOrEmpty(str_selected_state) && str_selected_state.length() > 2) {
                        str_selected_state_name = str_selected_state;
                    }else{
                        State state = stateLocationValidation.getStateWithAbbreviation(SelectStateLocationActivity.this, str_selected_state);
                        if(state != null){
                            str_selected_state_name = state.getName();
                        }else{
                            str_selected_state_name = str_selected_state;
                        }
                    }
                    dialog_get_states.dismiss();
                    // The field shows the raw value, which may be the abbreviation rather than the
                    // resolved name.
                    edt_select_state.setText(str_selected_state);
                }
            });
            lly_items.addView(row_item);
        }
        dialog_get_states.show();
    }

    /**
     * Reuses the states layout with a location heading; rows come from getCitiesList for the
     * chosen state.
     */
    private void displayLocationDialog() {
        final Dialog dialog_get_locations = new Dialog(SelectStateLocationActivity.this);
        dialog_get_locations.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_get_locations.setContentView(R.layout.dialog_states);
        Utility.setDialogProperties(dialog_get_locations, SelectStateLocationActivity.this);

        LinearLayout lly_items = (LinearLayout) dialog_get_locations.findViewById(R.id.lly_states);
        TextView tv_heading = (TextView) dialog_get_locations.findViewById(R.id.txt_heading);
        tv_heading.setTypeface(Utility.getOswaldBold(this));

        TextView txt_no_results = (TextView) dialog_get_locations.findViewById(R.id.txt_no_results);
        tv_heading.setText(Utility.getResourcesString(SelectStateLocationActivity.this, R.string.str_select_location));

        tv_heading.setBackgroundColor(getResources().getColor(R.color.initalcolor));

        final ArrayList<SpinnerModel> array_locations = getCitiesList(str_selected_state);
        if (array_locations.size() > 0) {
            for (int i = 0; i < array_locations.size(); i++) {
                LinearLayout row_item = (LinearLayout) getLayoutInflater().inflate(R.layout.row_spinner_dialog, lly_items, false);
                TextView tv_title = (TextView) row_item.findViewById(R.id.tv_title);
                tv_title.setTypeface(Utility.getOswaldRegular(SelectStateLocationActivity.this));
                tv_title.setText(array_locations.get(i).getTitle());
                tv_title.setTag(array_locations.get(i).getTitle());
                // Using the row index as the view id lets the click handler find its SpinnerModel.
                tv_title.setId(i);
                tv_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int id = view.getId();

                        str_selected_loaction_id = array_locations.get(id).getId();
                        // An empty redirect counts as none, so navigateToLogin takes the direct
                        // path.
                        if(!Utility.isValueNullOrEmpty(array_locations.get(id).getRedirectapp_id())){
                            str_selected_redirect_appid = array_locations.get(id).getRedirectapp_id();
                        } else {
                            str_selected_redirect_appid = null;
                        }
                        Utility.setSharedPrefStringData(SelectStateLocationActivity.this, "KEY_MULTILOCATION_ID", str_selected_loaction_id);
                        dialog_get_locations.dismiss();
                        str_selected_loaction_name = (String) view.getTag();
                        edt_select_location.setText(str_selected_loaction_name);
                        // Stored with a LOGIN suffix; for example, Downtown becomes Downtown
                        // LOGIN.
                        Utility.setSharedPrefStringData(SelectStateLocationActivity.this, "KEY_MULTILOCATION_NAME", str_selected_loaction_name+" LOGIN");
                    }
                });
                lly_items.addView(row_item);
            }
        } else {
            txt_no_results.setVisibility(View.GONE);
        }
        dialog_get_locations.show();
    }

    /**
     * Matches states case-insensitively and wraps each match as SpinnerModel(name, facility
     * location id, redirect app id, app id); an empty list means no location has that state.
     */
    private ArrayList<SpinnerModel> getCitiesList(String state) {
        ArrayList<SpinnerModel> temp_cities = new ArrayList<>();
        ArrayList<LocationsModel> array_location = mConfigurationsModel.getLocationsModels();
        for (int i = 0; i < array_location.size(); i++) {
            if (state.equalsIgnoreCase(array_location.get(i).getState())) {
                String name = array_location.get(i).getName();
                if (name.equalsIgnoreCase("Weho")) {
                    LocationsModel locationsModel = array_location.get(i);
                    Utility.showLog("locationsModel", array_location.get(i).getREDIRECTAPPID());
                }
                String locationId = array_location.get(i).getFacilitylocationid();
                String redirect_id = array_location.get(i).getREDIRECTAPPID();
                String app_id = array_location.get(i).getAPPID();
                temp_cities.add(new SpinnerModel(name, locationId, redirect_id, app_id));
            }
        }
        return temp_cities;
    }

    /**
     * Runs after the redirect configuration request. Only a ConfigurationsModel result starts
     * analytics with its key and opens login; a null or any other result leaves the user on this
     * screen.
     */
    @Override
    public void onComplete(Model result) {
        if(result!=null && result instanceof ConfigurationsModel){
            ConfigurationsModel configurationsModel = ((ConfigurationsModel) result);
            AnalyticsManager.startFlurry(SelectStateLocationActivity.this,configurationsModel.getFlurryapikey());
            gotoLogin();
        }

    }
}
