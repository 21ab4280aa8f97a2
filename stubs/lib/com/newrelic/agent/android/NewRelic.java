/* Stand-in for the New Relic Android agent (not served on Maven Central): only the members this app calls; each passes straight through to the plain call. */
package com.newrelic.agent.android;

import android.content.Context;

/**
 * Agent start-up builder. There is no agent on this build, so there is nothing to hand the token and log level
 * to, and {@link #start} leaves the app uninstrumented.
 */
public final class NewRelic {

    private NewRelic() {
    }

    public static NewRelic withApplicationToken(String token) {
        return new NewRelic();
    }

    public NewRelic withLogLevel(int level) {
        return this;
    }

    public void start(Context context) {
    }
}
