package com.zalbemex.burn.activities;

import android.content.Intent;
import android.os.Bundle;

import com.zalbemex.burn.BuildConfig;
import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.AppIdsModel;
import com.zalbemex.burn.models.GUIDLocationModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.GUIDLocationParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationsServiceCallValidation;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * The launcher: sets the studio's app id and fetches its configuration, which routes the member
 * to the location, login or dashboard screen (see {@link ConfigurationsServiceCallValidation}).
 * A build for a group of studios ({@link BuildConfig#GID_VALUE}) lists them as regions first ({@link SelectRegionActivity}).
 * A signed-in member's launch uses the app id stored when they chose their studio.
 */
public class SplashActivity extends BaseActivity implements IAsyncCaller {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        String appId = BuildConfig.AppId;
        // a signed-in member stays with the studio they signed in to (a location may redirect to another app id)
        String storedAppId = Utility.getSharedPrefStringData(this, "appid");
        boolean signedInToStudio = !Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(this, "iSAppSignInOrSignup"))
                && AuthManager.getInstance().getUserToken() != null && !Utility.isValueNullOrEmpty(storedAppId);
        if (signedInToStudio) {
            appId = storedAppId;
        }
        Constants.APP_ID = appId;
        APIUrls.APP_ID = appId + "/";
        if (signedInToStudio || Utility.isValueNullOrEmpty(BuildConfig.GID_VALUE)) {
            new ConfigurationsServiceCallValidation().getConfiguration(appId, this);
        } else {
            Utility.execute(new ServerJSONAsyncTask(this, getString(R.string.please_wait), true,
                    APIUrls.HOME_URL + "group/" + BuildConfig.GID_VALUE + "/locations", null,
                    APIConstants.REQUEST_TYPE.GET, this, new GUIDLocationParser(), false));
        }
    }

    @Override
    public void onComplete(Model model) {
        if (model instanceof GUIDLocationModel && model.isStatus()) {
            Intent intent = new Intent(this, SelectRegionActivity.class);
            intent.putExtra("list_app_ids", AppIdsModel.fromGroup((GUIDLocationModel) model));
            startActivity(intent);
        }
    }
}
