/*
 * Start-up steps run once per process in onCreate, in order: capture the locale, plant the release
 * log tree, then open the token store before image loading and analytics start.
 */
package com.zalbemex.burn.app;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.zalbemex.burn.analytics.AnalyticsManager;
import com.zalbemex.burn.app.logs.ReleaseTree;
import com.zalbemex.burn.authorization.AuthManager;

import java.util.Locale;

import timber.log.Timber;

/**
 * Application class: sets up logging, the saved login token, image loading and analytics.
 */
public class BaseApplication extends Application {

    /**
     * Device locale, sent in the User-Agent of every request.
     */
    public static String LOCALE;

    @Override
    public void onCreate() {
        super.onCreate();
        // Read once here, so a later change of device language is not picked up until the process
        // restarts.
        LOCALE = Locale.getDefault().toString();
        plantReleaseTree();
        // Must come before any token read, since AuthManager returns null while uninitialised.
        AuthManager.getInstance().init(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        AnalyticsManager.startNewRelicTracker(this);
    }

    private void plantReleaseTree() {
        // Plants only when no ReleaseTree is present, so messages are never logged twice.
        for (Timber.Tree tree : Timber.forest()) {
            if (tree instanceof ReleaseTree) {
                return;
            }
        }
        Timber.plant(new ReleaseTree());
    }
}
