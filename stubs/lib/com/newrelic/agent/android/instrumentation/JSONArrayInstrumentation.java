/* Stand-in for the New Relic Android agent (not served on Maven Central): only the members this app calls; each passes straight through to the plain call. */
package com.newrelic.agent.android.instrumentation;

import org.json.JSONArray;
import org.json.JSONException;

public final class JSONArrayInstrumentation {

    private JSONArrayInstrumentation() {
    }

    public static JSONArray init(String json) throws JSONException {
        return new JSONArray(json);
    }
}
