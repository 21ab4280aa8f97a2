/*
 * Connects or disconnects the member's Fitbit account and shows which of the two states holds. The
 * button handler either deletes the stored token and user id, or builds an authorisation URL and
 * opens it in a full-screen dialog web view that watches each navigation for the redirect URI. The
 * URL comes from the studio configuration, or the public Fitbit authorise page when none is
 * configured. When the web view reaches that redirect, saveToken reads the token and user id from
 * the URL fragment and stores them in shared preferences. That stored token is the only state that
 * isConnected and showState read.
 */
package com.zalbemex.burn.fragments;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;

/**
 * Connects the member's Fitbit account (OAuth 2 implicit grant in a web view, on the authorisation page the
 * studio's configuration names in OAUTHURL) so that custom workouts are also logged to Fitbit; the token and user
 * id are kept in {@link Constants#FITBIT_TOKEN} and {@link Constants#FITBIT_USER_ID}. When connected the button
 * disconnects.
 */
public class FitbitFragment extends Fragment {

    public static String TAG = "FitbitFragment";

    @BindView(R.id.tv_name_header)
    TextView tv_name_header;
    @BindView(R.id.img_app_logo)
    ImageView img_app_logo;
    @BindView(R.id.tv_fitbit)
    TextView tv_fitbit;
    @BindView(R.id.tv_fitbit_message)
    TextView tv_fitbit_message;
    @BindView(R.id.tv_connect_fitbit)
    TextView tv_connect_fitbit;

    private DashboardActivity mParent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fitbit, container, false);
        ButterKnife.bind(this, view);
        // The cast assumes the host is DashboardActivity, and every helper below receives mParent
        // as its context.
        mParent = (DashboardActivity) getActivity();
        tv_name_header.setTypeface(Utility.getOswaldRegular(mParent));
        tv_fitbit.setTypeface(Utility.getOswaldRegular(mParent));
        tv_fitbit_message.setTypeface(Utility.getOswaldLight(mParent));
        tv_connect_fitbit.setTypeface(Utility.getOswaldRegular(mParent));
        tv_connect_fitbit.setBackgroundColor(Utility.getThemeColor(mParent));
        tv_connect_fitbit.setTextColor(Utility.getThemeFontColor(mParent));
        UImageLoader.setProfilePicture(img_app_logo, Utility.getSharedPrefStringData(mParent, Constants.LOGO), null,
                R.drawable.instructor_place_holder);
        showState();
        return view;
    }

    private boolean isConnected() {
        // Connection is judged only by a non-empty stored token. The user id is not checked.
        return !Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mParent, Constants.FITBIT_TOKEN));
    }

    private void showState() {
        if (isConnected()) {
            tv_fitbit_message.setText("Your Fitbit account is connected. Custom workouts you log are added to Fitbit.");
            tv_connect_fitbit.setText("DISCONNECT");
        } else {
            tv_fitbit_message.setText("Connect your Fitbit account to add the custom workouts you log to Fitbit.");
            tv_connect_fitbit.setText("CONNECT");
        }
    }

    @OnClick(R.id.tv_connect_fitbit)
    void connectFitbit() {
        // Disconnecting is local only: both preference keys are removed and the labels refreshed,
        // and no request is sent.
        if (isConnected()) {
            Utility.removeUserPrefData(mParent, Constants.FITBIT_TOKEN);
            Utility.removeUserPrefData(mParent, Constants.FITBIT_USER_ID);
            showState();
            return;
        }
        // the studio's authorisation page (configuration OAUTHURL), completed with what it leaves out
        ConfigurationsModel configuration = WorkoutsFragment.getConfiguration(mParent);
        String oauthUrl = configuration != null ? configuration.getOAUTHURL() : null;
        String clientId = Utility.getResourcesString(mParent, R.string.fitbit_client_id);
        // Setup fails only when both values are empty. An empty configuration URL falls back to
        // the public authorise page below, and an empty client id is simply not appended.
        if (Utility.isValueNullOrEmpty(oauthUrl) && Utility.isValueNullOrEmpty(clientId)) {
            Utility.showCustomOKOnlyDialog(mParent, "Fitbit is not set up for this app.");
            return;
        }
        Uri authorize = Uri.parse(Utility.isValueNullOrEmpty(oauthUrl) ? "https://www.fitbit.com/oauth2/authorize" : oauthUrl);
        // The redirect URI must be the same string the web view client matches with startsWith, so
        // a redirect_uri already present in the configured URL is reused instead of the default.
        final String redirectUri = authorize.getQueryParameter("redirect_uri") != null
                ? authorize.getQueryParameter("redirect_uri") : APIUrls.WEB_URI + "/fitbit";
        Uri.Builder builder = authorize.buildUpon();
        // Each parameter is appended only if the configured URL lacks it, so values placed in
        // OAUTHURL win; e.g. a configured scope is kept and "activity" is skipped.
        addParameter(builder, authorize, "response_type", "token");
        addParameter(builder, authorize, "client_id", clientId);
        addParameter(builder, authorize, "redirect_uri", redirectUri);
        addParameter(builder, authorize, "scope", "activity");
        addParameter(builder, authorize, "expires_in", "31536000");
        String authorizeUrl = builder.build().toString();

        final Dialog dialog = new Dialog(mParent, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        WebView webView = new WebView(mParent);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The redirect is caught before it loads: returning true stops the web view from
                // requesting it, and the dialog closes once the token has been read. Any other URL
                // returns false and loads normally.
                if (url.startsWith(redirectUri)) {
                    saveToken(Uri.parse(url));
                    dialog.dismiss();
                    return true;
                }
                return false;
            }
        });
        dialog.setContentView(webView);
        webView.loadUrl(authorizeUrl);
        dialog.show();
    }

    private static void addParameter(Uri.Builder builder, Uri url, String name, String value) {
        // A null or empty value is skipped, so a missing client id never produces an empty
        // client_id parameter.
        if (url.getQueryParameter(name) == null && !Utility.isValueNullOrEmpty(value)) {
            builder.appendQueryParameter(name, value);
        }
    }

    /**
     * Reads "#access_token=…&user_id=…&token_type=Bearer…" from the redirect.
     */
    private void saveToken(Uri redirect) {
        // The token arrives in the URL fragment, not the query, so prefixing "?" lets Uri parse
        // the fragment as query parameters. E.g. fragment "access_token=abc&user_id=U1" becomes
        // "?access_token=abc&user_id=U1" and gives token "abc". A null fragment becomes "?" and
        // yields no token.
        Uri values = Uri.parse("?" + (redirect.getFragment() == null ? "" : redirect.getFragment()));
        String token = values.getQueryParameter("access_token");
        if (Utility.isValueNullOrEmpty(token)) {
            Utility.showCustomOKOnlyDialog(mParent, "Fitbit was not connected.");
            return;
        }
        // The stored value carries the "Bearer " prefix, so token "abc" is saved as "Bearer abc".
        Utility.setSharedPrefStringData(mParent, Constants.FITBIT_TOKEN, "Bearer " + token);
        Utility.setSharedPrefStringData(mParent, Constants.FITBIT_USER_ID, values.getQueryParameter("user_id"));
        // The dialog can finish after the fragment has left the screen, so the labels are
        // refreshed only while it is still added and its views are bound.
        if (isAdded() && tv_connect_fitbit != null) {
            showState();
        }
    }

    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        mParent.onBackPressed();
    }
}
