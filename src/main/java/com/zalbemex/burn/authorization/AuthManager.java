package com.zalbemex.burn.authorization;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zalbemex.burn.models.AccessToken;

import timber.log.Timber;

/**
 * Keeps the member's access token and whether the server manages tokens for this app.
 * Both are kept in the app's preferences, so they survive a restart and are dropped with them.
 * {@link #init(Context)} must be called once at start-up (BaseApplication does).
 */
public class AuthManager {

    private static final String PREF_NAME = "Zalbemex_Pref";
    private static final String KEY_USER_TOKEN = "USER_TOKEN";
    private static final String KEY_TOKEN_MANAGED = "IS_TOKEN_MANAGED";

    private static final AuthManager sInstance = new AuthManager();

    private final Gson mGson = new Gson();
    private SharedPreferences mPreferences;

    private AuthManager() {
    }

    public static AuthManager getInstance() {
        return sInstance;
    }

    /**
     * Opens the preferences the token is kept in.
     *
     * @param context any context of the app
     */
    public void init(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the saved token, or null if there is none
     */
    public AccessToken getUserToken() {
        if (mPreferences == null) {
            Timber.d("AuthManager used before init");
            return null;
        }
        String json = mPreferences.getString(KEY_USER_TOKEN, null);
        if (json == null) {
            return null;
        }
        try {
            return mGson.fromJson(json, AccessToken.class);
        } catch (JsonSyntaxException e) {
            Timber.e(e, "Saved token can't be read");
            return null;
        }
    }

    /**
     * Saves the token, or removes it when null.
     */
    public void setUserToken(AccessToken accessToken) {
        if (mPreferences == null) {
            Timber.d("AuthManager used before init");
            return;
        }
        SharedPreferences.Editor editor = mPreferences.edit();
        if (accessToken == null) {
            editor.remove(KEY_USER_TOKEN);
        } else {
            editor.putString(KEY_USER_TOKEN, mGson.toJson(accessToken));
        }
        editor.apply();
    }

    /**
     * @return true if requests must carry the member's token
     */
    public boolean isTokenManaged() {
        return mPreferences != null && mPreferences.getBoolean(KEY_TOKEN_MANAGED, false);
    }

    public void setTokenManaged(boolean tokenManaged) {
        if (mPreferences == null) {
            Timber.d("AuthManager used before init");
            return;
        }
        mPreferences.edit().putBoolean(KEY_TOKEN_MANAGED, tokenManaged).apply();
    }

    /**
     * @return true if the token is missing or its lifetime has passed
     */
    public boolean isTokenExpired(AccessToken accessToken) {
        return accessToken == null || accessToken.isExpired();
    }
}
