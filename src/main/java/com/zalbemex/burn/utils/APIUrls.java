/*
 * Central holder of the app's server address pieces. HOME_URL is the production base URL plus the
 * path "api/app" and a trailing slash, and request URLs are built by appending APP_ID and path
 * fragments to it.
 */
package com.zalbemex.burn.utils;

import android.net.Uri;

public class APIUrls {

    /**
     * Static fields initialise in source order, so this must stay above HOME_URI and WEB_URI,
     * which read it during class initialisation.
     */
    private static Endpoint endpoint = Endpoint.PRODUCTION;

    public static Uri HOME_URI = endpoint.getBaseUrl().buildUpon().appendPath("api").appendPath("app").build();
    public static Uri WEB_URI = endpoint.getWebUri();
    public static String HOME_URL = HOME_URI.toString() + "/";
    public static String APP_ID = Constants.APP_ID + "/";

    public static final String API_PROFILE_PATH = "profile";
    public static final String API_REFRESH_TOKEN_PATH = "requestrefreshtoken";

    /**
     * Yields HOME_URL, then APP_ID, then "/profile/", the same prefix that the feedback URL in
     * CommonRateDialog builds from these pieces.
     */
    public static final String GET_LOGIN_RESPONSE = APIUrls.HOME_URL + Constants.APP_ID + "/" + API_PROFILE_PATH + "/";

//    Favourite Workout
    public static final String WORKOUT = "/workout/";
    public static final String IS_FAVOURITE = "?isfavorite=";

    public static final String NEXT_WORKOUT = "nextworkout";

}
