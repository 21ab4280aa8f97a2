/*
 * Builds the web redirect URL that carries a product link plus profile, app, key and location
 * parameters, and picks which facility location id to use. Both methods read their ids from shared
 * preferences and share no other state.
 */
package com.zalbemex.burn.validations;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.List;

import timber.log.Timber;

public class UrlValidation {

    public static String getFinalUrl(String product_url, Context mContext) {

        // Every [LOCATIONID] placeholder is replaced with the primary location id before the whole
        // link is encoded as the url parameter; for example, a/[LOCATIONID]/b with id 7 becomes
        // a/7/b.
        if (product_url.contains("[LOCATIONID]")) {
            product_url = product_url.replace("[LOCATIONID]", Utility.getSharedPrefStringData(mContext, "PRIMARYLOCATIONID"));
        }
        String mToken = "";
        String mWebviewKey;
        if (AuthManager.getInstance().getUserToken() != null) {
            mToken = AuthManager.getInstance().getUserToken().getAccessToken();
        }
        mWebviewKey = Constants.WEBVIEW_KEY;
        // When tokens are managed, the user's access token is sent as the key, or an empty string
        // if there is no user token; otherwise the fixed web view key is used.
        if (AuthManager.getInstance().isTokenManaged()) {
            mWebviewKey = mToken;
        }


        Uri.Builder uriBuilder = APIUrls.WEB_URI.buildUpon()
                .appendPath("home")
                .appendPath("redirect")
                .appendQueryParameter("url", product_url)
                .appendQueryParameter("profileID", Utility.getSharedPrefStringData(mContext, "PROFILE_ID"))
                .appendQueryParameter("ID", Constants.APP_ID)
                .appendQueryParameter("key", mWebviewKey)
                .appendQueryParameter("locationID", Utility.getSharedPrefStringData(mContext, "PRIMARYLOCATIONID"));


        final String url = uriBuilder.toString();
        return url;
    }

    /**
     * Starts from the multi-location choice and falls back to the primary location when that is
     * empty or -1. With a list, the id is kept only if it names a location not hidden in the
     * portal; otherwise the first non-hidden location wins. With a null list, or with no match and
     * no visible location, the stored id is returned unchanged. A matched but hidden location is
     * kept when no visible one exists.
     */
    public static String getEndLocationId(@NonNull Context context, @Nullable List<LocationsModel> allLocations) {
        String endLocationID = Utility.getSharedPrefStringData(context, "KEY_MULTILOCATION_ID");
        if (Utility.isValueNullOrEmpty(endLocationID) || endLocationID.equals("-1")) {
            endLocationID = Utility.getSharedPrefStringData(context, "PRIMARYLOCATIONID");
        }
        if (allLocations != null) {
            LocationsModel foundLocation = null;
            Timber.d("Searching for selected Location");
            for (LocationsModel model : allLocations) {
                if (model.getFacilitylocationid().equals(endLocationID)) {
                    Timber.d("Location Found: %1$s", model.getName());
                    foundLocation = model;
                    break;
                }
            }
            boolean selectNew = false;
            if (foundLocation == null) {
                selectNew = true;
            } else {
                if (foundLocation.isHideInPortal()) {
                    selectNew = true;
                }
            }
            if (selectNew) {
                Timber.d("Selected location was hidden in portal. Searching for first non-hidden location");
                for (LocationsModel model : allLocations) {
                    if (!model.isHideInPortal()) {
                        Timber.d("Location Found: %1$s", model.getName());
                        foundLocation = model;
                        break;
                    }
                }
            }
            if (foundLocation != null) {
                endLocationID = foundLocation.getFacilitylocationid();
            }
        }
        return endLocationID;
    }
}
