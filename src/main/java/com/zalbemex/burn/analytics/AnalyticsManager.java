/*
 * Starts two analytics agents from a Context. Flurry starts with a caller-supplied key and is
 * skipped when that key is null or empty; New Relic starts with a token read from string
 * resources.
 */
package com.zalbemex.burn.analytics;

import android.content.Context;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Utility;
import com.flurry.android.FlurryAgent;
import com.newrelic.agent.android.NewRelic;

public class AnalyticsManager {

    public static void startFlurry(Context context, String key) {
        if (!Utility.isValueNullOrEmpty(key)) {
            // Flurry is built with uncaught-exception capture and logging both turned off.
            new FlurryAgent.Builder()
                    .withCaptureUncaughtExceptions(false)
                    .withLogEnabled(false)
                    .build(context, key);
        }
    }

    public static void startNewRelicTracker(Context context) {
        // Unlike Flurry, this start has no guard and always runs.
        NewRelic.withApplicationToken(
                context.getString(R.string.newrelic_application_token)
        ).withLogLevel(1).start(context);
    }
}
