/*
 * Builds a User-Agent string once from a fixed version, the Android release,
 * BaseApplication.LOCALE and the device name, then caches it in a static field.
 */
package com.zalbemex.burn.utils;

import android.os.Build;

import com.zalbemex.burn.app.BaseApplication;

import java.util.Locale;

/**
 * Class that creates the User-Agent string used in network requests
 */
public class NetworkUtils {

    private static final String USER_AGENT_TEMPLATE = "%s/%s (Linux; Android %s; %s; %s) ClientApp";

    private static String userAgent;

    /**
     * The first call fixes the string, so later changes to BaseApplication.LOCALE are not picked
     * up. The result has the shape prefix/3.16.0 Build 3160001 (Linux; Android release; locale;
     * device) ClientApp.
     */
    public static String getUserAgent() {
        if (userAgent == null) {
            String versionName = "3.16.0";
            String versionBuild = String.format(Locale.US, "%1$s Build %2$d", versionName, 3160001);
            String androidVersion = Build.VERSION.RELEASE;
            String locale = BaseApplication.LOCALE;

            String model = getDeviceName();

            String prefix;
            if (!"YOUR_USER_AGENT_APP_ID".isEmpty()) {
                prefix = "YOUR_USER_AGENT_APP_ID";
            } else {
                prefix = "";
            }
            userAgent = String.format(USER_AGENT_TEMPLATE, prefix, versionBuild, androidVersion, locale, model);
        }
        return userAgent;
    }

    /**
     * Avoids a doubled brand: if the model string already starts with the manufacturer it is
     * returned alone, otherwise the two are joined with a space; startsWith is case-sensitive, so
     * a model that differs only in case still gets the manufacturer prefix.
     */
    private static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return String.format(Locale.US, "%1$s %2$s", manufacturer, model);
        }
    }
}
