package com.zalbemex.burn.activities;

import android.os.Bundle;

import com.zalbemex.burn.BuildConfig;
import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.ConfigurationsServiceCallValidation;
import com.zalbemex.burn.utils.Constants;

/**
 * The launcher: sets the studio's app id and fetches its configuration, which routes the member
 * to the location, login or dashboard screen (see {@link ConfigurationsServiceCallValidation}).
 */
public class SplashActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        String appId = BuildConfig.AppId;
        Constants.APP_ID = appId;
        APIUrls.APP_ID = appId + "/";
        new ConfigurationsServiceCallValidation().getConfiguration(appId, this);
    }
}
