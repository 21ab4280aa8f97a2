/*
 * Fetches the app's configuration from the server, stores its theme, zone colours and RPM and
 * heart-rate zone bounds in shared preferences, and picks the next screen. getConfiguration starts
 * an asynchronous GET and passes this object as the caller, so the parsed result arrives in
 * onComplete, which branches on the model's runtime type. A configuration response is kept in
 * config_model and routed by the type of the activity that made the call. From a splash start with
 * a stored sign-in flag and a user token, a second request for the profile also uses this object
 * as caller, so its result lands in onComplete too. The fields mContext, imageView and
 * config_model are shared across these callbacks, so one instance serves one flow at a time.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.widget.ImageView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.SelectRegionActivity;
import com.zalbemex.burn.activities.SelectStateLocationActivity;
import com.zalbemex.burn.activities.SplashActivity;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.AuthenticationErrorModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginResponseParser;
import com.zalbemex.burn.validations.HexColorValidator;

public class ConfigurationsServiceCallValidation implements IAsyncCaller {

    /**
     * Set by each getConfiguration call and used by every later callback; it must be an Activity
     * because the delayed dashboard launch calls finish() on it.
     */
    private Activity mContext;
    /**
     * Filled only when a ConfigurationsModel arrives; the AuthenticationErrorModel branch and
     * navigateToSelectLocation read this stored copy rather than a fresh response.
     */
    private ConfigurationsModel config_model;
    /**
     * Set only by the three-argument getConfiguration; the two-argument overload leaves it as it
     * was, which is null on a new instance, so no image is loaded.
     */
    private ImageView imageView;

    //method to get the configuration model from the server
    public void getConfiguration(String app_id, Activity mContext, ImageView imageView) {
        this.mContext = mContext;
        this.imageView=imageView;
        String url = APIUrls.HOME_URL + app_id + "/configuration";
        ConfigurationsParser parser = new ConfigurationsParser();
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, parser, false));
    }

    /**
     * Same request as the overload above, but it does not touch imageView.
     */
    public void getConfiguration(String app_id, Activity mContext) {
        this.mContext = mContext;
        String url = APIUrls.HOME_URL + app_id + "/configuration";
        ConfigurationsParser parser = new ConfigurationsParser();
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, parser, false));
    }

    @Override
    public void onComplete(final Model model) {
        // A null model is ignored, so nothing is stored and no navigation happens.
        if (model != null){
            if (model instanceof ConfigurationsModel) {
                config_model = (ConfigurationsModel) model;
                // Analytics is started with the key from the configuration, and the app id is
                // saved before routing, so both are in place whichever screen opens next.
                AnalyticsManager.startFlurry(mContext, config_model.getFlurryapikey());
                Utility.setSharedPrefStringData(mContext, "appid", config_model.getAppid());
                storingValuesToSharedPreference(config_model);
                // Routing depends on which activity started the request; from any other activity
                // type the configuration is stored but no screen is opened.
                if(mContext instanceof SelectRegionActivity){
                    // The home image is loaded only when the configuration has an image value and
                    // a view was passed in, with R.drawable.home_splash given as the drawable
                    // argument.
                    if(config_model.getHOMESCREENIMAGE() != null && imageView != null){
                        UImageLoader.setProfilePicture(imageView, config_model.getHOMESCREENIMAGE(), null, R.drawable.home_splash);
                    }
                    navigateToSelectLocation();
                }else if(mContext instanceof SplashActivity) {
                    navigateBasedOnUserLoginStatus(config_model);
                }
            }else if(model  instanceof RegistrationModel){
                final RegistrationModel mLoginModel = (RegistrationModel) model;
                // A false status clears every entry in the named preference file and restarts
                // SplashActivity, returning before any zone data is written or the dashboard is
                // scheduled.
                if(!mLoginModel.isStatus()){
                    SharedPreferences sharedPreferences = mContext.getSharedPreferences("Zalbemex_Pref", Activity.MODE_PRIVATE);
                    sharedPreferences.edit().clear().apply();
                    Intent intent = new Intent(mContext, SplashActivity.class);
                    mContext.startActivity(intent);
                    return;
                }

                // The ten heart-rate zone bounds are copied only when zone 0's end is above zero;
                // otherwise the HRT values already stored, for example from the configuration,
                // stay as they are.
                if (!Utility.isValueNullOrEmpty("" + mLoginModel.getHrzone0end()) && mLoginModel.getHrzone0end() > 0) {
                    Utility.setSharedPrefIntData(mContext, "HRT0START", mLoginModel.getHrzone0start());
                    Utility.setSharedPrefIntData(mContext, "HRT1START", mLoginModel.getHrzone1start());
                    Utility.setSharedPrefIntData(mContext, "HRT2START", mLoginModel.getHrzone2start());
                    Utility.setSharedPrefIntData(mContext, "HRT3START", mLoginModel.getHrzone3start());
                    Utility.setSharedPrefIntData(mContext, "HRT4START", mLoginModel.getHrzone4start());
                    Utility.setSharedPrefIntData(mContext, "HRT0END", mLoginModel.getHrzone0end());
                    Utility.setSharedPrefIntData(mContext, "HRT1END", mLoginModel.getHrzone1end());
                    Utility.setSharedPrefIntData(mContext, "HRT2END", mLoginModel.getHrzone2end());
                    Utility.setSharedPrefIntData(mContext, "HRT3END", mLoginModel.getHrzone3end());
                    Utility.setSharedPrefIntData(mContext, "HRT4END", mLoginModel.getHrzone4end());
                }

                // The no-argument Handler posts to the looper of the thread running onComplete;
                // after 1500 ms the user's age is computed from the model, the dashboard opens and
                // the current activity finishes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        // Start your app main activity
                        Utility.getUserAge(mLoginModel,mContext);
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        mContext.startActivity(intent);
                        mContext.finish();
                    }
                }, 1500);

            }else if(model instanceof LoginModel){
                final LoginModel mLoginModel = (LoginModel) model;
                if (!Utility.isValueNullOrEmpty("" + mLoginModel.getHrzone0end()) && mLoginModel.getHrzone0end() > 0) {
                    Utility.setSharedPrefIntData(mContext, "HRT0START", mLoginModel.getHrzone0start());
                    Utility.setSharedPrefIntData(mContext, "HRT1START", mLoginModel.getHrzone1start());
                    Utility.setSharedPrefIntData(mContext, "HRT2START", mLoginModel.getHrzone2start());
                    Utility.setSharedPrefIntData(mContext, "HRT3START", mLoginModel.getHrzone3start());
                    Utility.setSharedPrefIntData(mContext, "HRT4START", mLoginModel.getHrzone4start());
                    Utility.setSharedPrefIntData(mContext, "HRT0END", mLoginModel.getHrzone0end());
                    Utility.setSharedPrefIntData(mContext, "HRT1END", mLoginModel.getHrzone1end());
                    Utility.setSharedPrefIntData(mContext, "HRT2END", mLoginModel.getHrzone2end());
                    Utility.setSharedPrefIntData(mContext, "HRT3END", mLoginModel.getHrzone3end());
                    Utility.setSharedPrefIntData(mContext, "HRT4END", mLoginModel.getHrzone4end());
                }

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // This method will be executed once the timer is over
                        // Start your app main activity
                        Utility.getUserAge(mLoginModel,mContext);
                        Intent intent = new Intent(mContext, DashboardActivity.class);
                        mContext.startActivity(intent);
                        mContext.finish();
                    }
                }, 1500);


            }else if (model instanceof AuthenticationErrorModel){
                navigateBasedOnUserLoginStatus(config_model);
            }
        }
    }
    /**
     * Writes the zone colours, RPM bounds and heart-rate bounds from config_model, then opens
     * either the location picker or the login screen; unlike the splash path, it never issues a
     * profile request.
     */
    private void navigateToSelectLocation() {
        // Each zone colour falls back to the theme colour when the validator rejects it. For
        // example, if zone 2's colour is rejected, ZONE2COLOR receives the theme colour. The theme
        // colour itself is stored without validation.
        String zone0color = validateZoneColor(config_model.getZone0color(), config_model.getThemecolor());
        String zone1color = validateZoneColor(config_model.getZone1color(), config_model.getThemecolor());
        String zone2color = validateZoneColor(config_model.getZone2color(), config_model.getThemecolor());
        String zone3color = validateZoneColor(config_model.getZone3color(), config_model.getThemecolor());
        String zone4color = validateZoneColor(config_model.getZone4color(), config_model.getThemecolor());
        Utility.setSharedPrefStringData(mContext, "ZONE0COLOR",zone0color );
        Utility.setSharedPrefStringData(mContext, "ZONE1COLOR",zone1color );
        Utility.setSharedPrefStringData(mContext, "ZONE2COLOR",zone2color );
        Utility.setSharedPrefStringData(mContext, "ZONE3COLOR",zone3color );
        Utility.setSharedPrefStringData(mContext, "ZONE4COLOR",zone4color );
        // The RPM bounds are written as they come from the model with no parsing step, unlike the
        // heart-rate bounds below.
        Utility.setSharedPrefIntData(mContext,"ROSTART",  config_model.getRPMZONE0START());
        Utility.setSharedPrefIntData(mContext, "R1START", config_model.getRPMZONE1START());
        Utility.setSharedPrefIntData(mContext, "R2START", config_model.getRPMZONE2START());
        Utility.setSharedPrefIntData(mContext, "R3START", config_model.getRPMZONE3START());
        Utility.setSharedPrefIntData(mContext, "R4START", config_model.getRPMZONE4START());
        Utility.setSharedPrefIntData(mContext, "ROEND", config_model.getRPMZONE0END());
        Utility.setSharedPrefIntData(mContext, "R1END", config_model.getRPMZONE1END());
        Utility.setSharedPrefIntData(mContext, "R2END", config_model.getRPMZONE2END());
        Utility.setSharedPrefIntData(mContext, "R3END", config_model.getRPMZONE3END());
        Utility.setSharedPrefIntData(mContext, "R4END", config_model.getRPMZONE4END());
        // Heart-rate bounds go through setZoneBound, so a value that does not parse leaves that
        // key's earlier value unchanged instead of overwriting it.
        setZoneBound(mContext, "HRT0START", config_model.getZone0start());
        setZoneBound(mContext, "HRT1START", config_model.getZone1start());
        setZoneBound(mContext, "HRT2START", config_model.getZone2start());
        setZoneBound(mContext, "HRT3START", config_model.getZone3start());
        setZoneBound(mContext, "HRT4START", config_model.getZone4start());
        setZoneBound(mContext, "HRT0END", config_model.getZone0end());
        setZoneBound(mContext, "HRT1END", config_model.getZone1end());
        setZoneBound(mContext, "HRT2END", config_model.getZone2end());
        setZoneBound(mContext, "HRT3END", config_model.getZone3end());
        setZoneBound(mContext, "HRT4END", config_model.getZone4end());

        Intent intent = null;
        // The stored flag decides the target screen; only SelectStateLocationActivity receives the
        // configuration as an intent extra.
        if (Utility.getSharedPrefBooleanData(mContext, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC")) {//Checking weather user want to see the member's location specific or not
            intent = new Intent(mContext, SelectStateLocationActivity.class);
            intent.putExtra("config_model", config_model);
        } else {
            intent = new Intent(mContext, LoginActivity.class);
        }
        mContext.startActivity(intent);
    }
    /**
     * Stores the same zone preferences as navigateToSelectLocation from the model passed in, then
     * either re-signs the user in by profile or opens the location picker or login screen.
     */
    private void  navigateBasedOnUserLoginStatus(final ConfigurationsModel config_model){
        final String zone0color = validateZoneColor(config_model.getZone0color(), config_model.getThemecolor());
        final String zone1color = validateZoneColor(config_model.getZone1color(), config_model.getThemecolor());
        final String zone2color = validateZoneColor(config_model.getZone2color(), config_model.getThemecolor());
        final String zone3color = validateZoneColor(config_model.getZone3color(), config_model.getThemecolor());
        final String zone4color = validateZoneColor(config_model.getZone4color(), config_model.getThemecolor());
        Utility.setSharedPrefStringData(mContext, "ZONE0COLOR",zone0color );
        Utility.setSharedPrefStringData(mContext, "ZONE1COLOR",zone1color );
        Utility.setSharedPrefStringData(mContext, "ZONE2COLOR",zone2color );
        Utility.setSharedPrefStringData(mContext, "ZONE3COLOR",zone3color );
        Utility.setSharedPrefStringData(mContext, "ZONE4COLOR",zone4color );
        Utility.setSharedPrefIntData(mContext,"ROSTART",  config_model.getRPMZONE0START());
        Utility.setSharedPrefIntData(mContext, "R1START", config_model.getRPMZONE1START());
        Utility.setSharedPrefIntData(mContext, "R2START", config_model.getRPMZONE2START());
        Utility.setSharedPrefIntData(mContext, "R3START", config_model.getRPMZONE3START());
        Utility.setSharedPrefIntData(mContext, "R4START", config_model.getRPMZONE4START());
        Utility.setSharedPrefIntData(mContext, "ROEND", config_model.getRPMZONE0END());
        Utility.setSharedPrefIntData(mContext, "R1END", config_model.getRPMZONE1END());
        Utility.setSharedPrefIntData(mContext, "R2END", config_model.getRPMZONE2END());
        Utility.setSharedPrefIntData(mContext, "R3END", config_model.getRPMZONE3END());
        Utility.setSharedPrefIntData(mContext, "R4END", config_model.getRPMZONE4END());

        setZoneBound(mContext, "HRT0START", config_model.getZone0start());
        setZoneBound(mContext, "HRT1START", config_model.getZone1start());
        setZoneBound(mContext, "HRT2START", config_model.getZone2start());
        setZoneBound(mContext, "HRT3START", config_model.getZone3start());
        setZoneBound(mContext, "HRT4START", config_model.getZone4start());
        setZoneBound(mContext, "HRT0END", config_model.getZone0end());
        setZoneBound(mContext, "HRT1END", config_model.getZone1end());
        setZoneBound(mContext, "HRT2END", config_model.getZone2end());
        setZoneBound(mContext, "HRT3END", config_model.getZone3end());
        setZoneBound(mContext, "HRT4END", config_model.getZone4end());

        // The profile request is made only when the sign-in flag string is non-empty and
        // AuthManager holds a token; if either is missing, the user is sent to pick a location or
        // log in.
        if(!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mContext, "iSAppSignInOrSignup"))&&AuthManager.getInstance().getUserToken()!= null) {
            signInForFitemetrixBasedOnProfileId();
        }else {// If user profile id available navigating to the dashboard page else navigating to the Login page
            Intent intent = null;
            if (Utility.getSharedPrefBooleanData(mContext, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC")) {//Checking weather user want to see the member's location specific or not
                intent = new Intent(mContext, SelectStateLocationActivity.class);
                intent.putExtra("config_model", config_model);
            } else {
                intent = new Intent(mContext, LoginActivity.class);
            }
            mContext.startActivity(intent);
        }
    }


    /**
     * The profile URL uses Constants.APP_ID and the stored PROFILE_ID rather than the app_id given
     * to getConfiguration. Because this object is the caller again, the parsed profile response
     * comes back into onComplete.
     */
    private void signInForFitemetrixBasedOnProfileId() {
        // Get API url
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/profile/" + Utility.getSharedPrefStringData(mContext, "PROFILE_ID");
        LoginResponseParser parser = new LoginResponseParser();
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait),
                true, url, null, APIConstants.REQUEST_TYPE.GET, this, parser, "login"));
    }

    /**
     * Static, so it can be called without an instance. For example, "140" stores 140 under the
     * key, while text such as "abc" throws NumberFormatException inside parseInt and leaves the
     * stored bound unchanged; Integer.parseInt also throws that exception for null, so a null
     * value is handled the same way.
     */
    public static void setZoneBound(Context context, String key, String value) {
        try {
            Utility.setSharedPrefIntData(context, key, Integer.parseInt(value));
        } catch (NumberFormatException e) {
            // keep the previously stored bound
        }
    }

    /**
     * The theme colour is stored as received, and the font colour is always set to white, whatever
     * the configuration contains.
     */
    private void storingValuesToSharedPreference(ConfigurationsModel config_model) {
        Utility.setSharedPrefStringData(mContext, "THEME_COLOR", config_model.getThemecolor());
        Utility.setSharedPrefStringData(mContext, "THEME_FONT_COLOR", "#ffffff");
    }

    /**
     * Returns the zone colour when HexColorValidator accepts it and the theme colour otherwise; it
     * creates a new validator on each call and does not check the fallback.
     */
    private String validateZoneColor(String zoneColor, String themecolor) {
        HexColorValidator colorValidator=new HexColorValidator();
        if (colorValidator.validate(zoneColor)){
            return zoneColor;
        } else {
            return themecolor;
        }
    }
}
