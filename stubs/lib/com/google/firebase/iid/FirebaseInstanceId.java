/* Stand-in for Firebase Cloud Messaging, old messaging/iid API (not served on Maven Central): only the members this app calls. */
package com.google.firebase.iid;

/**
 * This device's push token.
 */
public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private String token;

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current token, or null before one was issued. */
    public String getToken() {
        return token;
    }

    /** Issues a token (a test plays the push server). */
    public void setToken(String token) {
        this.token = token;
    }
}
