/*
 * Lets the user pick a state and then a facility location within the country passed in the
 * launching intent, then continues to the login screen. On creation it requests the enterprise
 * location list asynchronously, and onComplete stores it. Both pickers are built from that list
 * when tapped, so they have nothing to show until the request returns. Choosing a location saves
 * its app id to shared preferences and starts a second request for that app's configuration, whose
 * colors, zone bounds and home image onComplete stores. The Next button only checks that both
 * fields are filled and forwards the chosen names and id to LoginActivity.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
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
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.Country;
import com.zalbemex.burn.models.GUIDFacilityLocationModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SpinnerModel;
import com.zalbemex.burn.models.State;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.GUIDFacilityLocationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationsServiceCallValidation;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.SelectStateLocationValidation;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.HexColorValidator;

import java.util.ArrayList;
import java.util.Collections;

public class SelectStateLocationMultipleSelectionActivity extends BaseActivity implements View.OnClickListener,IAsyncCaller {

    @BindView(R.id.edt_select_state)
    EditText edt_select_state;
    @BindView(R.id.edt_select_location)
    EditText edt_select_location;
    @BindView(R.id.btn_next)
    Button btn_next;
    @BindView(R.id.txt_heading)
    TextView txt_heading;
    /**
     * Name of the chosen location, taken from the tag of the tapped row in the location dialog and
     * sent to LoginActivity.
     */
    private String str_selected_loaction_name="",mSelectedIds="";
    /**
     * Display name of the chosen state: the full name when it can be resolved, otherwise the same
     * value as str_selected_state; sent to LoginActivity.
     */
    private String str_selected_state_name="";
    /**
     * Facility location id of the chosen row, sent to LoginActivity and also stored under
     * KEY_MULTILOCATION_ID once the configuration arrives.
     */
    private String str_selected_loaction_id="";
    private Country selectedCountry;
    /**
     * Distinct, sorted state keys for the selected country, rebuilt on every tap of the state
     * field; each entry is an abbreviation when one can be resolved, else the state value as
     * stored in the location data.
     */
    private ArrayList<String> array_states;

    /**
     * Target for the home screen image from the configuration response; looked up in getIntentData
     * rather than bound.
     */
    private ImageView imageView;

    private ConfigurationsModel mConfigurationsModel;
    /**
     * App id of the chosen location, used to build the configuration URL.
     */
    private String str_selected_redirect_appid;
    private SelectStateLocationValidation stateLocationValidation = new SelectStateLocationValidation();
    /**
     * Key of the chosen state exactly as held in array_states; getCitiesList filters on it, and
     * displayLocationList refuses to open while it is empty.
     */
    private String str_selected_state = "";
    private String country_id = "";
    /**
     * Locations from the enterprise request; stays null until that request completes, which
     * getStatesList checks before using it.
     */
    private ArrayList<LocationsModel> locationsModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.select_state_location_activity);
        ButterKnife.bind(this);
        // Starts the location request before the listeners are set; a tap on the state field that
        // arrives before the response finds locationsModels null and gets the no-states toast.
        getIntentData();
        setUI();
    }

    private void getIntentData() {
         imageView = (ImageView)findViewById(R.id.img_view);
        Intent intent = getIntent();
        mSelectedIds = intent.getStringExtra("app_id");
        String countryCode = intent.getStringExtra("country_id");
        // The country resolved here is required non-null, because both the state and city filters
        // compare every location's country against its abbreviation.
        selectedCountry = stateLocationValidation.getCountryByCountryCode(this, countryCode);
        getFacilityLocations();
    }

    private void getFacilityLocations() {
        String LANDING_URL = APIUrls.HOME_URL+"enterprise/locations";
        GUIDFacilityLocationParser parser = new GUIDFacilityLocationParser();
        // GET with no body; the parser turns the response into a GUIDFacilityLocationModel that is
        // delivered to onComplete on this activity.
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, LANDING_URL, null, APIConstants.REQUEST_TYPE.GET, this, parser, false));
    }

    private void setUI(){
        txt_heading.setTypeface(Utility.getOswaldRegular(this));
        btn_next.setTypeface(Utility.getOswaldRegular(this));
        edt_select_state.setTypeface(Utility.getOswaldLight(this));
        edt_select_location.setTypeface(Utility.getOswaldLight(this));
        edt_select_state.setOnClickListener(this);
        edt_select_location.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        btn_next.setBackgroundColor(getResources().getColor(R.color.initalcolor));
        btn_next.setTextColor(Utility.getThemeFontColor(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.edt_select_state:
                getStatesList();
                break;
            case R.id.edt_select_location:
                displayLocationList();
                break;
            case R.id.btn_next:
                gotoLogin();
                break;
        }
    }
    /**
     * Validates the text shown in the two fields rather than the stored ids, so the check passes
     * once each dialog has filled its field.
     */
    private void gotoLogin() {
        //LoginActivity screen
        String state = edt_select_state.getText().toString();
        String loaction = edt_select_location.getText().toString();
        if (Utility.isValueNullOrEmpty(state))
            Utility.showCustomOKOnlyDialog(this, "Please choose State");
        else if (Utility.isValueNullOrEmpty(loaction))
            Utility.showCustomOKOnlyDialog(this, "Please choose Location");
        else {
            // Passes the selected id and names with "from" set to "prelogin"; this activity is not
            // finished, so it stays on the back stack.
            Intent i = new Intent(this, LoginActivity.class);
            i.putExtra("str_selected_loaction_id",str_selected_loaction_id);
            i.putExtra("str_selected_loaction_name",str_selected_loaction_name);
            i.putExtra("str_selected_state_name",str_selected_state_name);
            i.putExtra("from","prelogin");
            startActivity(i);
        }
    }

    /**
     * The location list depends on a chosen state key, so it opens only after a row in the state
     * dialog has been tapped.
     */
    private void displayLocationList() {
        if (!Utility.isValueNullOrEmpty(str_selected_state)) {
            //Display Locations
            displayLocationDialog();
        } else
            Utility.showToastMessage(this, "Please choose State ");
    }

    /**
     * Example: a two-letter entry "XY" and a full name whose abbreviation resolves to "XY"
     * collapse into one "XY", while "xy" would be kept separately because contains compares
     * case-sensitively.
     */
    private void getStatesList() {
        array_states = new ArrayList<>();
        // Null means the location request has not yet delivered a list.
        if (locationsModels == null) {
            Utility.showToastMessage(this, Utility.getResourcesString(this, R.string.str_no_states_available));
            return;
        }
        for(LocationsModel locationsModel : locationsModels){
            if (locationsModel.getCountry().equalsIgnoreCase(selectedCountry.getAbbreviation()) && !Utility.isValueNullOrEmpty(locationsModel.getState())) {
                String fullname = locationsModel.getState();
                // Only values longer than two characters are treated as full names to convert; the
                // lookup uses the location's own country code, which the filter above has already
                // matched to the selected country.
                if (fullname.length() > 2) {
                    Country country = stateLocationValidation.getCountryByCountryCode(this, locationsModel.getCountry());
                    if (country != null) {
                        State abbrState = stateLocationValidation.getStateWithName(this, country.getCountryId(), locationsModel.getState());
                        if (abbrState != null) fullname = abbrState.getAbbreviation();
                    }
                }
                if (!array_states.contains(fullname) && !Utility.isValueNullOrEmpty(fullname)) array_states.add(fullname);
            }
        }
        if (array_states.size() > 0) {
            // Natural String order, so uppercase keys sort before lowercase ones.
            Collections.sort(array_states);
            if (array_states.size() > 0) {
                displayStatesDialog();
            }
        } else {
            Utility.showToastMessage(this, Utility.getResourcesString(this, R.string.str_no_states_available));
        }
    }


    /**
     * Builds a fresh dialog with one tappable row per entry of array_states each time it is
     * called; txt_no_results only gets a typeface here.
     */
    private void displayStatesDialog() {
        final Dialog dialog_get_states = new Dialog(this);
        dialog_get_states.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_get_states.setContentView(R.layout.dialog_states);
        Utility.setDialogProperties(dialog_get_states, this);
        LinearLayout lly_states = (LinearLayout) dialog_get_states.findViewById(R.id.lly_states);
        TextView txt_heading = (TextView) dialog_get_states.findViewById(R.id.txt_heading);
        txt_heading.setTypeface(Utility.getOswaldBold(this));
        TextView txt_no_results = (TextView) dialog_get_states.findViewById(R.id.txt_no_results);
        txt_no_results.setTypeface(Utility.getOswaldBold(this));
        txt_heading.setText(Utility.getResourcesString(this, R.string.str_choose_state));
        txt_heading.setBackgroundColor(getResources().getColor(R.color.initalcolor));
        for (int i = 0; i < array_states.size(); i++) {
            LayoutInflater mInflater = getLayoutInflater();
            LinearLayout lly_child = (LinearLayout) mInflater.inflate(R.layout.row_spinner_dialog, lly_states, false);
            TextView txtview_title = (TextView) lly_child.findViewById(R.id.tv_title);
            txtview_title.setTypeface(Utility.getOswaldRegular(this));
            final String statename = array_states.get(i);
            // Labels show full names: a value longer than two characters is shown as is, a shorter
            // one is looked up as an abbreviation and falls back to itself.
            if (!Utility.isValueNullOrEmpty(statename) && statename.length() > 2) txtview_title.setText(statename);
            else {
                State state = stateLocationValidation.getStateWithAbbreviation(this, selectedCountry.getCountryId(), statename);
                if (state != null)
                    txtview_title.setText(state.getName());
                else txtview_title.setText(statename);
            }
            // The tag carries the key rather than the label, so the click handler gets the same
            // value that getCitiesList matches against.
            txtview_title.setTag(statename);
            txtview_title.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    str_selected_state = "" + v.getTag();
                    // Clears the location text because it belonged to the previous state; the
                    // stored location id and name stay as they were, but Next still requires a new
                    // location to be picked.
                    edt_select_location.setText("");
                    // Same label rule as the row text above, producing the name that goes to
                    // LoginActivity.
                    if (!Utility.isValueNullOrEmpty(str_selected_state) && str_selected_state.length() > 2) {
                        str_selected_state_name = str_selected_state;
                    } else {
                        State state = stateLocationValidation.getStateWithAbbreviation(SelectStateLocationMultipleSelectionActivity.this, selectedCountry.getCountryId(), statename);
                        if (state != null)
                            str_selected_state_name = state.getName();
                        else str_selected_state_name = str_selected_state;
                    }
                    dialog_get_states.dismiss();
                    edt_select_state.setText(str_selected_state_name);
                }
            });
            lly_states.addView(lly_child);
        }
        dialog_get_states.show();
    }


    /**
     * Reuses the states dialog layout to list the locations of the chosen state; picking a row
     * fills the location field and starts the configuration request.
     */
    private void displayLocationDialog() {
        final Dialog dialog_get_locations = new Dialog(this);
        dialog_get_locations.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_get_locations.setContentView(R.layout.dialog_states);
        Utility.setDialogProperties(dialog_get_locations, this);
        LinearLayout lly_states = (LinearLayout) dialog_get_locations.findViewById(R.id.lly_states);
        TextView txt_heading = (TextView) dialog_get_locations.findViewById(R.id.txt_heading);
        txt_heading.setTypeface(Utility.getOswaldBold(this));
        TextView txt_no_results = (TextView) dialog_get_locations.findViewById(R.id.txt_no_results);
        txt_heading.setText(Utility.getResourcesString(this, R.string.str_select_location));
        txt_heading.setBackgroundColor(getResources().getColor(R.color.initalcolor));
        final ArrayList<SpinnerModel> array_locations = getCitiesList(str_selected_state);
        // Sorting must happen before rows are built, because each row stores its index into this
        // same list.
        Collections.sort(array_locations, SpinnerModel.StuNameComparator);
        if (array_locations.size() > 0) {
            for (int i = 0; i < array_locations.size(); i++) {
                LayoutInflater mInflater = getLayoutInflater();
                LinearLayout lly_child = (LinearLayout) mInflater.inflate(R.layout.row_spinner_dialog, lly_states, false);
                TextView txtview_title = (TextView) lly_child.findViewById(R.id.tv_title);
                txtview_title.setTypeface(Utility.getOswaldRegular(this));
                txtview_title.setText(array_locations.get(i).getTitle());
                txtview_title.setTag(array_locations.get(i).getTitle());
                // the view id holds the position in array_locations
                txtview_title.setId(i);
                txtview_title.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int pos = v.getId();
                        // pos indexes the sorted array_locations captured by this handler.
                        str_selected_loaction_id = array_locations.get(pos).getId();
                        str_selected_loaction_name = (String) v.getTag();
                        edt_select_location.setText(str_selected_loaction_name);
                        dialog_get_locations.dismiss();
                        // Written before getConfigurations, which reads the app id back from
                        // shared preferences to set the static app ids.
                        Utility.setSharedPrefStringData(SelectStateLocationMultipleSelectionActivity.this, "appid", array_locations.get(pos).getApp_id());
                        // The configuration URL is built from this same app id.
                        str_selected_redirect_appid = array_locations.get(pos).getApp_id();
                        getConfigurations();
                    }
                });
                lly_states.addView(lly_child);
            }
        } else {
            txt_no_results.setVisibility(View.GONE);
        }
        dialog_get_locations.show();
    }

    private void getConfigurations() {
        // Updates the static app ids in Constants and APIUrls; the APIUrls copy gets a trailing
        // slash, so a stored "abc" becomes "abc/".
        Constants.APP_ID = Utility.getSharedPrefStringData(SelectStateLocationMultipleSelectionActivity.this, "appid");
        APIUrls.APP_ID = Utility.getSharedPrefStringData(SelectStateLocationMultipleSelectionActivity.this, "appid")+"/";
        // For app id "abc" this requests HOME_URL + "abc/configuration".
        String LANDING_URL = APIUrls.HOME_URL + str_selected_redirect_appid +"/configuration";
        ConfigurationsParser parser = new ConfigurationsParser();
        // The parsed ConfigurationsModel comes back through onComplete.
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true, LANDING_URL, null, APIConstants.REQUEST_TYPE.GET, this, parser, false));
    }


    /**
     * Returns the selected country's locations whose state matches selected_state, ignoring case,
     * either by raw value (when no redirect app id is set) or after converting a name longer than
     * two characters to its abbreviation. Example: key "XY" and a location state that resolves to
     * "XY": the raw test fails and the abbreviation test adds it.
     */
    private ArrayList<SpinnerModel> getCitiesList(String selected_state) {
        ArrayList<SpinnerModel> titles = new ArrayList<>();
        // Iterates locationsModels directly; it is non-null here because a state could only be
        // picked from a list built from it.
        ArrayList<LocationsModel> ar_locations_filtered = locationsModels;
        for (int i = 0; i < ar_locations_filtered.size(); i++) {
            LocationsModel lm = ar_locations_filtered.get(i);
            if (!lm.getCountry().equalsIgnoreCase(selectedCountry.getAbbreviation()))
                continue;
            String state_abbr = lm.getState();
            if (lm.getState().length() > 2)
            {
                // a full state name is converted to its abbreviation
                State state = stateLocationValidation.getStateWithName(this, selectedCountry.getCountryId(), lm.getState());
                if (state != null)
                    state_abbr = state.getAbbreviation();
                else state_abbr = lm.getState();
            }
            if (selected_state.equalsIgnoreCase(lm.getState()) && Utility.isValueNullOrEmpty(lm.getREDIRECTAPPID())) {
                String city_name = lm.getName();
                String id = lm.getFacilitylocationid();
                String redirect_appid = lm.getREDIRECTAPPID();
                String app_id = lm.getAPPID();
                titles.add(new SpinnerModel(city_name, id, redirect_appid, app_id));
            } else if (selected_state.equalsIgnoreCase(state_abbr)) {
                String city_name = lm.getName();
                String id = lm.getFacilitylocationid();
                String redirect_appid = lm.getREDIRECTAPPID();
                String app_id = lm.getAPPID();
                titles.add(new SpinnerModel(city_name, id, redirect_appid, app_id));
            }
        }
        return titles;
    }


    /**
     * Dispatches on the result type; a null result changes nothing, leaving locationsModels or the
     * stored configuration as they were.
     */
    @Override
    public void onComplete(Model result) {

        if (result != null) {
            if (result instanceof ConfigurationsModel) {
                ConfigurationsModel mConfigurationsModel = (ConfigurationsModel) result;
                AnalyticsManager.startFlurry(this,mConfigurationsModel.getFlurryapikey());
                // The location id is persisted only once its configuration has arrived.
                Utility.setSharedPrefStringData(this, "KEY_MULTILOCATION_ID", str_selected_loaction_id);
                if (mConfigurationsModel.getHOMESCREENIMAGE() != null) {
                    if (imageView != null) {
                        // Passes R.drawable.home_splash as the image loader's default drawable.
                        UImageLoader.setProfilePicture(imageView, mConfigurationsModel.getHOMESCREENIMAGE(), null, R.drawable.home_splash);
                    }
                }
                // Each zone color falls back to the theme color when the validator rejects it; the
                // theme color itself is stored without a check.
                String Zcol0=validateZoneColor(mConfigurationsModel.getZone0color(),mConfigurationsModel.getThemecolor());
                String Zcol1=validateZoneColor(mConfigurationsModel.getZone1color(),mConfigurationsModel.getThemecolor());
                String Zcol2=validateZoneColor(mConfigurationsModel.getZone2color(),mConfigurationsModel.getThemecolor());
                String Zcol3=validateZoneColor(mConfigurationsModel.getZone3color(),mConfigurationsModel.getThemecolor());
                String Zcol4=validateZoneColor(mConfigurationsModel.getZone4color(),mConfigurationsModel.getThemecolor());
                Utility.setSharedPrefStringData(this, "ZONE0COLOR", Zcol0);
                Utility.setSharedPrefStringData(this, "ZONE1COLOR", Zcol1);
                Utility.setSharedPrefStringData(this, "ZONE2COLOR", Zcol2);
                Utility.setSharedPrefStringData(this, "ZONE3COLOR", Zcol3);
                Utility.setSharedPrefStringData(this, "ZONE4COLOR", Zcol4);
                // RPM zone bounds are stored as ints; the zone 0 keys are spelled "ROSTART" and
                // "ROEND" with a letter O, and readers must use them exactly.
                Utility.setSharedPrefIntData(this, "ROSTART", mConfigurationsModel.getRPMZONE0START());
                Utility.setSharedPrefIntData(this, "R1START", mConfigurationsModel.getRPMZONE1START());
                Utility.setSharedPrefIntData(this, "R2START", mConfigurationsModel.getRPMZONE2START());
                Utility.setSharedPrefIntData(this, "R3START", mConfigurationsModel.getRPMZONE3START());
                Utility.setSharedPrefIntData(this, "R4START", mConfigurationsModel.getRPMZONE4START());
                Utility.setSharedPrefIntData(this, "ROEND", mConfigurationsModel.getRPMZONE0END());
                Utility.setSharedPrefIntData(this, "R1END", mConfigurationsModel.getRPMZONE1END());
                Utility.setSharedPrefIntData(this, "R2END", mConfigurationsModel.getRPMZONE2END());
                Utility.setSharedPrefIntData(this, "R3END", mConfigurationsModel.getRPMZONE3END());
                Utility.setSharedPrefIntData(this, "R4END", mConfigurationsModel.getRPMZONE4END());
                // Heart-rate zone bounds go through
                // ConfigurationsServiceCallValidation.setZoneBound rather than direct preference
                // writes.
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT0START", mConfigurationsModel.getZone0start());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT1START", mConfigurationsModel.getZone1start());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT2START", mConfigurationsModel.getZone2start());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT3START", mConfigurationsModel.getZone3start());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT4START", mConfigurationsModel.getZone4start());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT0END", mConfigurationsModel.getZone0end());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT1END", mConfigurationsModel.getZone1end());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT2END", mConfigurationsModel.getZone2end());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT3END", mConfigurationsModel.getZone3end());
                ConfigurationsServiceCallValidation.setZoneBound(this, "HRT4END", mConfigurationsModel.getZone4end());
            } else if (result instanceof GUIDFacilityLocationModel) {
                GUIDFacilityLocationModel guidFacilityLocationModel = (GUIDFacilityLocationModel) result;
                // Replaces the list, so the next tap on the state field is built from it.
                locationsModels = guidFacilityLocationModel.getLocationsModels();
            }
        }
    }
    /**
     * Returns color when HexColorValidator accepts it, otherwise defaultColor unchanged.
     */
    private String validateZoneColor(String color,String defaultColor){
        HexColorValidator validator=new HexColorValidator();
        if (!validator.validate(color)) color=defaultColor;
        return color;
    }


}
