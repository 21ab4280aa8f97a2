/*
 * Timber tree for release builds that writes only the message to the platform log. It drops
 * VERBOSE, DEBUG, INFO and ASSERT, so WARN, ERROR and any other priority values still get through.
 */
package com.zalbemex.burn.app.logs;

import android.support.annotation.NonNull;
import android.util.Log;

import timber.log.Timber;

public class ReleaseTree extends Timber.Tree {

    @Override
    protected void log(int priority, String tag, @NonNull String message, Throwable t) {
        if (!isLoggable(tag, priority)) {
            return;
        }
        // The throwable is not passed to Log.println; only the message text is written.
        Log.println(priority, tag, message);
    }

    @Override
    protected boolean isLoggable(String tag, int priority) {
        return priority != Log.VERBOSE && priority != Log.DEBUG && priority != Log.INFO
                && priority != Log.ASSERT;
    }

}
