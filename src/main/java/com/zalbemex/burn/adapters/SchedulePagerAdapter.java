/*
 * Builds the three pages of an instructor-detail pager from one ScheduleInstructorModel. Page 0
 * shows the photo, a short name and two social-link icons that open their links through a view
 * intent. Page 1 shows a "Meet" heading and the bio rendered from HTML, and page 2 loads a
 * playlist page into a WebView. Each built page is added directly into the ViewPager container,
 * returned as its own key and removed again in destroyItem. The page count comes from a static
 * field on ScheduleInstructorDetailViewFragment, while only positions 0 to 2 have a branch that
 * builds a page.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.fragments.ScheduleInstructorDetailViewFragment;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.utils.Utility;
import com.squareup.picasso.Picasso;

public class SchedulePagerAdapter extends PagerAdapter {

    /**
     * Owning activity, used as the context for inflation, fonts, theme colour and image loading,
     * and for starting the link intents.
     */
    private DashboardActivity dashboardActivity;
    private ScheduleInstructorModel scheduleInstructorModel;
    /**
     * Holds the page most recently built by instantiateItem; each handled position overwrites it
     * before it is returned.
     */
    private View mView;
    private LayoutInflater mLayoutInflater;

    public SchedulePagerAdapter(DashboardActivity dashboardActivity,ScheduleInstructorModel scheduleInstructorModel) {
        this.dashboardActivity = dashboardActivity;
        this.scheduleInstructorModel = scheduleInstructorModel;
        mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by their own root view, because instantiateItem returns the same view it
        // adds to the container.
        return view == o;
    }

    @Override
    public int getCount() {
        // The count is read from a static field on the fragment rather than from the model, so
        // that field must already be set when the pager first asks.
        return ScheduleInstructorDetailViewFragment.mNumberOfPages;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        switch (position) {
            case 0:
                // Inflated with no parent, so the page is attached only by the addView call at the
                // end of this branch.
                mView = mLayoutInflater.inflate(R.layout.schedule_pager_view_pager_detail_item, null);

                TextView tv_instructor_name = (TextView) mView.findViewById(R.id.tv_instructor_name);
                ImageView img_instructor = (ImageView) mView.findViewById(R.id.img_instructor);
                Utility.setThemeColorToBackground(img_instructor,dashboardActivity);
                TextView tv_facebook_icon = (TextView) mView.findViewById(R.id.tv_facebook_icon);
                TextView tv_insta_gram_icon = (TextView) mView.findViewById(R.id.tv_insta_gram_icon);

                tv_facebook_icon.setTypeface(Utility.getFontAwesomeWebFont(dashboardActivity));
                tv_insta_gram_icon.setTypeface(Utility.getFontAwesomeWebFont(dashboardActivity));
                tv_insta_gram_icon.setTextColor(Utility.getThemeColor(dashboardActivity));
                Utility.setThemeColorToBackground(tv_facebook_icon,dashboardActivity);

                // The image load is skipped when the URL is null or empty; otherwise a 220x220
                // circular crop is loaded, with a placeholder shown until it arrives.
                if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getIMAGE())) {
                    Picasso.with(dashboardActivity).load(scheduleInstructorModel.getIMAGE()).resize(220, 220).transform(new CircleTransform())
                            .placeholder(R.drawable.user_pic_place_holder).into(img_instructor);
                }

                // The name shows as the first name, a space and the last name's first letter plus
                // a dot; if either part is null or empty the text is cleared instead.
                if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getFIRSTNAME()) && !Utility.isValueNullOrEmpty(scheduleInstructorModel.getLASTNAME()))
                    tv_instructor_name.setText(scheduleInstructorModel.getFIRSTNAME() + " " + (scheduleInstructorModel.getLASTNAME() == null ? "" : scheduleInstructorModel.getLASTNAME().substring(0, 1) + "."));
                else tv_instructor_name.setText("");

                tv_instructor_name.setTypeface(Utility.getOswaldRegular(dashboardActivity));

                // Each icon is hidden when its URL is empty. The click listeners below still
                // re-check the URL at click time and show a toast instead of starting an intent.
                if(Utility.isValueNullOrEmpty(scheduleInstructorModel.getFACEBOOKURL())){
                    tv_facebook_icon.setVisibility(View.GONE);
                }else{
                    tv_facebook_icon.setVisibility(View.VISIBLE);
                }

                if(Utility.isValueNullOrEmpty(scheduleInstructorModel.getINSTAGRAMURL())){
                    tv_insta_gram_icon.setVisibility(View.GONE);
                }else{
                    tv_insta_gram_icon.setVisibility(View.VISIBLE);
                }


                tv_facebook_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!Utility.isValueNullOrEmpty(scheduleInstructorModel.getFACEBOOKURL())){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            // The stored link passes through Utility.addHttpsToUrl before parsing,
                            // and ACTION_VIEW lets the system pick an app that handles the URL.
                            intent.setData(Uri.parse(Utility.addHttpsToUrl(scheduleInstructorModel.getFACEBOOKURL())));
                            dashboardActivity.startActivity(intent);
                        }else{
                            Utility.showToastMessage(dashboardActivity,"Facebook Url can't be empty");
                        }
                    }
                });

                tv_insta_gram_icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!Utility.isValueNullOrEmpty(scheduleInstructorModel.getINSTAGRAMURL())){
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(Utility.addHttpsToUrl(scheduleInstructorModel.getINSTAGRAMURL())));
                            dashboardActivity.startActivity(intent);
                        }else{
                            Utility.showToastMessage(dashboardActivity,"Instagram Url can't be empty");
                        }
                    }
                });

                ((ViewPager) container).addView(mView, 0);
                break;

            case 1:
                mView = mLayoutInflater.inflate(R.layout.schedule_pager_view_pager_meet_item, null);
                TextView tv_instructor_name1 = (TextView) mView.findViewById(R.id.tv_instructor_name);
                tv_instructor_name1.setText("Meet "+scheduleInstructorModel.getFIRSTNAME());
                tv_instructor_name1.setTypeface(Utility.getOswaldRegular(dashboardActivity));

                TextView tv_message = (TextView) mView.findViewById(R.id.tv_message);
                if (!Utility.isValueNullOrEmpty(scheduleInstructorModel.getBIO())) {
                    // The bio is parsed as HTML, so its tags become styled text rather than
                    // literal markup; an empty bio clears the text.
                    tv_message.setText(Html.fromHtml(scheduleInstructorModel.getBIO()));
                } else {
                    tv_message.setText("");
                }

                tv_instructor_name1.setTypeface(Utility.getOswaldRegular(dashboardActivity));
                tv_message.setTypeface(Utility.getOswaldLight(dashboardActivity));

                ((ViewPager) container).addView(mView, 1);
                break;

            case 2:
                mView = mLayoutInflater.inflate(R.layout.schedule_pager_view_pager_list_item, null);
                WebView webView = (WebView) mView.findViewById(R.id.web_view);
                // The instructor's own playlist URL is used when present; otherwise the fixed
                // embed URL below is loaded.
                if(!Utility.isValueNullOrEmpty(scheduleInstructorModel.getSPOTIFYURL())) {
                    loadWebViewForTermsOfUse(scheduleInstructorModel.getSPOTIFYURL(), webView);
                }else{
                    // Fallback playlist when the instructor has none
                    loadWebViewForTermsOfUse("https://embed.spotify.com/?uri=spotify%3Auser%3Aexampleuser%3Aplaylist%3A1VgQloUAM0ID0HDteDNfzh", webView);
                }
                ((ViewPager) container).addView(mView, 2);
                break;
        }
        return mView;
    }

    /**
     * Fills the given container with ten rows of fixed track text, clearing it first so that
     * repeated calls do not stack rows.
     */
    private void setLinearLayoutData(LinearLayout ll_track) {
        ll_track.removeAllViews();
        for (int i = 0; i < 10; i++) {
            LinearLayout llTrack = (LinearLayout) dashboardActivity.getLayoutInflater().inflate(R.layout.schedule_track_item, null);

            TextView tvTrackName = (TextView) llTrack.findViewById(R.id.tv_track_name);
            TextView tvTrackDetail = (TextView) llTrack.findViewById(R.id.tv_track_detail);

            tvTrackName.setText("Board walks - Remastered 2015");
            tvTrackDetail.setText("Little May . From the company");

            tvTrackName.setTypeface(Utility.getOswaldRegular(dashboardActivity));
            tvTrackDetail.setTypeface(Utility.getOswaldRegular(dashboardActivity));

            ll_track.addView(llTrack);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page that instantiateItem added for this position; the cast requires each
        // page layout's root to be a LinearLayout.
        container.removeView((LinearLayout) object);
    }

    /**
     * Prepares the WebView for an embedded player and then loads the URL: transparent background,
     * JavaScript, DOM storage, a wide viewport fitted to the screen, and pop-up windows. A null
     * WebView loads nothing.
     */
    private void loadWebViewForTermsOfUse(String termsUrl, WebView webViewTermsOfUse) {
        if (webViewTermsOfUse != null) {

            webViewTermsOfUse.setBackgroundColor(Color.TRANSPARENT);
            webViewTermsOfUse.getSettings().setJavaScriptEnabled(true);
            WebSettings webSettings = webViewTermsOfUse.getSettings();
            webSettings.setLoadWithOverviewMode(true);
            webSettings.setUseWideViewPort(true);
            webSettings.setDomStorageEnabled(true);
            webViewTermsOfUse.setVerticalScrollBarEnabled(true);
            webViewTermsOfUse.setHorizontalScrollBarEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            webSettings.setSupportMultipleWindows(true);
            webViewTermsOfUse.setWebChromeClient(new WebChromeClient());
            webViewTermsOfUse.setVerticalScrollBarEnabled(true);
            webViewTermsOfUse.setHorizontalScrollBarEnabled(true);
            // Loading the URL here and returning true keeps every followed link inside this
            // WebView instead of handing it to another app.
            webViewTermsOfUse.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }
            });
            webViewTermsOfUse.loadUrl(termsUrl);

            webViewTermsOfUse.setWebChromeClient(new WebChromeClient());
        }
    }

}
