/* Stand-in for the New Relic Android agent (not served on Maven Central): only the members this app calls; each passes straight through to the plain call. */
package com.newrelic.agent.android.instrumentation;

import org.json.JSONException;
import org.json.JSONObject;

public final class JSONObjectInstrumentation {

    private JSONObjectInstrumentation() {
    }

    public static JSONObject init(String json) throws JSONException {
        return new JSONObject(json);
    }

    public static String toString(JSONObject jsonObject) {
        return jsonObject.toString();
    }
}
