/*
 * Shows the rewards page in a WebView with JavaScript and DOM storage on, taking the URL of the
 * REWARDS widget from the cached configuration. With no cached configuration, no widget list, no
 * REWARDS widget or an empty URL, the WebView stays blank. The back arrow steps back through the
 * WebView's history first and leaves the screen only when none is left.
 */
package com.zalbemex.burn.fragments;

import android.annotation.SuppressLint;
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
import com.zalbemex.burn.models.WidgetsModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

/**
 * Rewards: the studio's REWARDS widget page, opened signed in through {@link UrlValidation#getFinalUrl}.
 */
public class RewardsFragment extends Fragment {

    public static String TAG = "RewardsFragment";

    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.web_view)
    WebView web_view;

    /**
     * Cast from getActivity, so the host must be DashboardActivity.
     */
    private DashboardActivity mParent;

    @SuppressLint("SetJavaScriptEnabled")
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));

        web_view.getSettings().setJavaScriptEnabled(true);
        web_view.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to a
        // browser.
        web_view.setWebViewClient(new WebViewClient());

        String configResponse = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configResponse)) {
            ConfigurationsModel configurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, mParent);
            // A missing widget list is checked here so getWidgetsWithID is never called with null.
            WidgetsModel rewards = configurationsModel.getWidgetsModels() == null ? null
                    : Utility.getWidgetsWithID("REWARDS", configurationsModel.getWidgetsModels());
            if (rewards != null && !Utility.isValueNullOrEmpty(rewards.getUrl())) {
                web_view.loadUrl(UrlValidation.getFinalUrl(rewards.getUrl(), mParent));
            }
        }
        return view;
    }

    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        // Pages visited inside the WebView are unwound one at a time before the fragment itself is
        // left.
        if (web_view.canGoBack()) {
            web_view.goBack();
        } else {
            mParent.onBackPressed();
        }
    }
}
