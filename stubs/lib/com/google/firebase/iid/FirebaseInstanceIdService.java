/* Stand-in for Firebase Cloud Messaging, old messaging/iid API (not served on Maven Central): only the members this app calls. */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Base of the app's token listener; {@link #onTokenRefresh} runs when a new token is issued.
 */
public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
