/* Stand-in for Firebase Cloud Messaging, old messaging/iid API (not served on Maven Central): only the members this app calls. */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A push message: its data payload.
 */
public class RemoteMessage {

    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data != null ? new HashMap<>(data) : new HashMap<String, String>();
    }

    public Map<String, String> getData() {
        return Collections.unmodifiableMap(data);
    }
}
