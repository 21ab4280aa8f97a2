package com.zalbemex.burn.fcm;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import timber.log.Timber;

/**
 * This class used for FCM service.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService
{

    /**
     * Called when a new FCM token has been generated.
     */
    @Override
    public void onTokenRefresh()
    {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        //Save in preferences for future reference
        Utility.setSharedPrefStringData(this, "DEVICE_TOKEN", refreshedToken);
        // not yet on the server: the dashboard sends it when it next opens, if none is open to receive it now
        Utility.setSharedPrefBooleanData(this, Constants.IS_DEVICE_TOKEN_SUBMITTED, false);

        // Only the event is logged, never the token value.
        Timber.d("Refreshed token");

        // Let the rest of the app know about the new token.
        sendRegistrationToServer(refreshedToken);
    }

    /**
     * Broadcasts the new token locally inside the app.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // Receivers must register for this action string and read the token from the KEY_FCM_TOKEN
        // extra. LocalBroadcastManager delivers only inside this app's process.
        Intent intent = new Intent("KEY_TOKEN_RECEIVER");

        LocalBroadcastManager broadcaster = LocalBroadcastManager.getInstance(this);

        intent.putExtra("KEY_FCM_TOKEN", token);

        broadcaster.sendBroadcast(intent);
    }
}
