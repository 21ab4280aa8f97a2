/*
 * Loads one page in an embedded WebView, with the toolbar title and URL taken from the fragment
 * arguments and the toolbar coloured by the app theme. The back icon steps back through the page's
 * own history before it leaves the screen.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * Shows a web page of the studio (menu links, payment, checkout, booking pages) inside the app.
 * Arguments: {@link Constants#WEB_VIEW_TITLE}, {@link Constants#WEB_VIEW_URL} and optionally
 * {@link Constants#FROM}.
 */
public class WebViewFragment extends Fragment {

    public static String TAG = "WebViewFragment";

    @BindView(R.id.web_view)
    WebView web_view;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.rly_parent)
    RelativeLayout rly_parent;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        ButterKnife.bind(this, view);
        rly_parent.setBackgroundColor(Utility.getThemeColor(getActivity()));
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(getActivity()));
        tv_toolbar_title.setTextColor(Utility.getThemeFontColor(getActivity()));
        tv_toolbar_title.setText(getWebViewTitle());

        WebSettings webSettings = web_view.getSettings();
        // JavaScript and DOM storage are enabled so pages that need them can run; overview mode
        // with a wide viewport fits the page to the screen width.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        web_view.setWebChromeClient(new WebChromeClient());
        // A plain WebViewClient keeps link navigation inside this WebView, which is what gives
        // backNavigation a history to step through.
        web_view.setWebViewClient(new WebViewClient());
        String url = getWebViewUrl();
        // With no URL argument nothing is loaded and the page stays blank.
        if (!Utility.isValueNullOrEmpty(url)) {
            web_view.loadUrl(url);
        }
        return view;
    }

    String getWebViewTitle() {
        // Without arguments the title is empty rather than null, so setText always gets a string.
        return getArguments() == null ? "" : getArguments().getString(Constants.WEB_VIEW_TITLE, "");
    }

    String getWebViewUrl() {
        return getArguments() == null ? null : getArguments().getString(Constants.WEB_VIEW_URL);
    }

    /**
     * Back inside the page first, then back to the previous screen
     */
    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        // Each tap undoes one page step until the WebView's history is exhausted; only then does
        // the fragment pop off the back stack.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            getFragmentManager().popBackStack();
        }
    }
}
