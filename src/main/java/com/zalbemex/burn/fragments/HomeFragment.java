/*
 * Builds the dashboard's home screen from the cached configuration and two server requests.
 * onCreateView parses the configuration JSON stored in shared preferences and fills the greeting,
 * location and marketing pager from it. It then sets the next-class card to its empty state and
 * starts the next-workout and home-screen requests. Both results come back through onComplete,
 * which picks a handler by model type: the next workout fills the card, and the home-screen data
 * hands the leaderboard position to the activity. onResume and onPause switch the status bar
 * between the home style and the dashboard style.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.HomeScreenModel;
import com.zalbemex.burn.models.MarketingWidgetsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NextWorkoutModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.HomeScreenParser;
import com.zalbemex.burn.parser.NextWorkOutParser;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Home of the dashboard: greeting with the member's location, check-in, the next booked class,
 * the studio's marketing widgets and refer-a-friend.
 */
public class HomeFragment extends Fragment implements IAsyncCaller {

    @BindView(R.id.btn_refer_friend)
    Button btn_refer_friend;
    @BindView(R.id.tv_user_name)
    TextView tv_user_name;
    @BindView(R.id.tv_user_location)
    TextView tv_user_location;
    @BindView(R.id.btn_check_in)
    Button btn_check_in;
    @BindView(R.id.tv_nextclass_lable)
    TextView tv_nextclass_lable;
    @BindView(R.id.tv_view_fav_classes)
    TextView tv_view_fav_classes;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_dots)
    LinearLayout ll_dots;
    @BindView(R.id.tv_side_name)
    TextView tv_side_name;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_instructor_name)
    TextView tv_instructor_name;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_next_class_date)
    TextView tv_next_class_date;
    @BindView(R.id.tv_spend_time)
    TextView tv_spend_time;
    @BindView(R.id.tv_spot)
    TextView tv_spot;
    @BindView(R.id.iv_star)
    TextView iv_star;
    @BindView(R.id.ll_next_class_widget)
    LinearLayout ll_next_class_widget;
    @BindView(R.id.ll_view_pager_layout)
    LinearLayout ll_view_pager_layout;
    @BindView(R.id.frame_view_pager)
    FrameLayout frame_view_pager;

    private DashboardActivity mParent;
    /**
     * Parsed once from CONFIGURATION_RESPONSE. It stays null when nothing is cached, and each use
     * checks for that.
     */
    private ConfigurationsModel mConfigurationsModel;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        String str_object = Utility.getSharedPrefStringData(mParent, Constants.CONFIGURATION_RESPONSE);
        if (!Utility.isValueNullOrEmpty(str_object)) {
            mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(str_object, mParent);
        }
        // Order matters here: setViews resets the card to "no upcoming class" before the requests
        // start, so the card stays hidden until a valid next workout arrives.
        setViews();
        setMarketingWidgets();
        getNextClass();
        getHomeScreenData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPause, so the home status bar style applies only while this fragment is
        // resumed.
        ToolbarUtils.setHomeFragmentStatusBar(mParent);
    }

    @Override
    public void onPause() {
        super.onPause();
        ToolbarUtils.setDashboardStatusBar(mParent);
    }

    private void setViews() {
        Typeface oswaldRegular = Utility.getOswaldRegular(mParent);
        Typeface oswaldLight = Utility.getOswaldLight(mParent);
        tv_user_name.setTypeface(oswaldRegular);
        tv_user_location.setTypeface(oswaldLight);
        tv_nextclass_lable.setTypeface(oswaldRegular);
        tv_view_fav_classes.setTypeface(oswaldRegular);
        tv_name.setTypeface(oswaldRegular);
        tv_instructor_name.setTypeface(oswaldLight);
        tv_time.setTypeface(oswaldLight);
        tv_next_class_date.setTypeface(oswaldLight);
        tv_spend_time.setTypeface(oswaldLight);
        tv_spot.setTypeface(oswaldLight);
        tv_side_name.setTypeface(Utility.getThemeIcons(mParent));
        tv_side_name.setTextColor(Utility.getThemeColor(mParent));
        iv_star.setTypeface(Utility.setTypeFace_fontawesome(mParent));
        iv_star.setTextColor(Utility.getThemeColor(mParent));
        btn_check_in.setTypeface(oswaldRegular);
        btn_check_in.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_check_in.setTextColor(Utility.getThemeFontColor(mParent));
        btn_refer_friend.setTypeface(oswaldRegular);
        btn_refer_friend.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_refer_friend.setTextColor(Utility.getThemeFontColor(mParent));

        tv_user_name.setText(getString(R.string.home_greeting,
                Utility.getSharedPrefStringData(mParent, Constants.PROFILE_FIRST_NAME)));
        if (mConfigurationsModel != null) {
            // The location name is looked up by the stored primary location id within the
            // configuration. Without a configuration, the location text is left unset.
            tv_user_location.setText(Utility.getLocationName(
                    Utility.getSharedPrefStringData(mParent, Constants.PRIMARYLOCATIONID), mConfigurationsModel));
        }
        tv_nextclass_lable.setText(R.string.home_no_upcoming_class);
        ll_next_class_widget.setVisibility(View.GONE);
    }

    /**
     * The member's next booked class
     */
    private void getNextClass() {
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/" + APIUrls.API_PROFILE_PATH + "/"
                + Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID) + "/" + APIUrls.NEXT_WORKOUT;
        // Both requests report to this fragment's onComplete, which tells them apart by the parsed
        // model type rather than by order of arrival.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new NextWorkOutParser()));
    }

    /**
     * Home screen summary: the member's leaderboard position is kept for the side menu
     */
    private void getHomeScreenData() {
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/" + APIUrls.API_PROFILE_PATH + "/"
                + Utility.getSharedPrefStringData(mParent, Constants.PROFILE_ID) + "/homescreen";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new HomeScreenParser()));
    }

    @Override
    public void onComplete(Model model) {
        // Results can return after the user has left the screen. A detached fragment or unbound
        // views make the result be ignored, and so does a null model, so a failed request leaves
        // the defaults shown.
        if (model == null || tv_name == null || !isAdded()) {
            return;
        }
        if (model instanceof NextWorkoutModel) {
            setNextClass((NextWorkoutModel) model);
        } else if (model instanceof HomeScreenModel) {
            // The position is handed to the activity, and nothing on this screen shows it.
            mParent.setLeaderBoardModel(((HomeScreenModel) model).getLeaderboardposition());
        }
    }

    /**
     * Shows the next class card, as the profile's upcoming classes show a class
     */
    private void setNextClass(NextWorkoutModel model) {
        // A false status and an appointment id of 0 both mean no booking. The card is hidden
        // again, which also clears a card shown by an earlier result.
        if (!model.isStatus() || model.getAPPOINTMENTID() == 0) {
            tv_nextclass_lable.setText(R.string.home_no_upcoming_class);
            ll_next_class_widget.setVisibility(View.GONE);
            return;
        }
        ll_next_class_widget.setVisibility(View.VISIBLE);
        // The start date is compared with today's date: a class starting today gets the today
        // label, and any later one gets the next-class label.
        tv_nextclass_lable.setText(Utility.getIsToday(model.getSTARTDATETIME(), Utility.getCurrentDateByYear())
                ? R.string.home_todays_class : R.string.home_next_class);
        tv_name.setText(model.getNAME());
        // The instructor shows as first name plus the last name's initial and a dot, e.g. a last
        // name starting with "R" adds "R.". An empty last name leaves the first name followed by a
        // space.
        tv_instructor_name.setText(model.getINSTRUCTORFIRSTNAME() + " " +
                (Utility.isValueNullOrEmpty(model.getINSTRUCTORLASTNAME()) ? "" : model.getINSTRUCTORLASTNAME().substring(0, 1) + "."));
        tv_time.setText(Utility.getTime(model.getSTARTDATETIME()));
        tv_next_class_date.setText(Utility.getConvertedDateTime(model.getSTARTDATETIME()));
        tv_spend_time.setText(Utility.getDuration(model.getSTARTDATETIME(), model.getENDDATETIME()));

        // The default icon is set first, so it stays when APPICON is empty or not valid hex.
        tv_side_name.setText(R.string.icon_workouts);
        if (!Utility.isValueNullOrEmpty(model.getAPPICON())) {
            try {
                // APPICON is read as a hexadecimal code and shown as one character in the theme
                // icon font; e.g. "41" parses to 65 and shows the character with code 65.
                tv_side_name.setText(String.valueOf((char) Long.parseLong(model.getAPPICON(), 16)));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // A waitlist takes precedence over a spot. A waitlisted booking shows its position, or the
        // generic on-waitlist text when the position is 0. Otherwise a spot number above 0 is
        // shown, and with neither the line is hidden.
        if (model.isWAITLIST()) {
            tv_spot.setVisibility(View.VISIBLE);
            if (model.getWAITLISTPOSITION() == 0)
                tv_spot.setText(R.string.onWaitlist);
            else
                tv_spot.setText(getString(R.string.waitlistPosition, model.getWAITLISTPOSITION()));
        } else if (model.getSPOTNUMBER() > 0) {
            tv_spot.setVisibility(View.VISIBLE);
            // An APPICON of "0021" selects the "Bike#" prefix and any other icon gets "Spot#";
            // e.g. spot 7 with another icon shows "Spot# : 7".
            tv_spot.setText(("0021".equalsIgnoreCase(model.getAPPICON()) ? "Bike# : " : "Spot# : ") + model.getSPOTNUMBER());
        } else {
            tv_spot.setVisibility(View.GONE);
        }
    }

    /**
     * Pages of the studio's marketing widgets (configuration MARKETINGWIDGETS) with dots
     */
    private void setMarketingWidgets() {
        // The widgets are copied into a new list, so sorting does not reorder the configuration's
        // own list.
        final ArrayList<MarketingWidgetsModel> widgets = new ArrayList<>();
        if (mConfigurationsModel != null && mConfigurationsModel.getMarketingWidgetsModel() != null) {
            widgets.addAll(mConfigurationsModel.getMarketingWidgetsModel());
        }
        // With no widgets, the whole pager block is hidden, including its dots.
        if (widgets.isEmpty()) {
            ll_view_pager_layout.setVisibility(View.GONE);
            return;
        }
        Collections.sort(widgets, new Comparator<MarketingWidgetsModel>() {
            @Override
            public int compare(MarketingWidgetsModel first, MarketingWidgetsModel second) {
                // Sorts ascending by position, so positions 3, 1, 2 display in the order 1, 2, 3.
                return first.getPosition() - second.getPosition();
            }
        });
        ll_view_pager_layout.setVisibility(View.VISIBLE);
        frame_view_pager.setBackgroundColor(Utility.getThemeColor(mParent));
        view_pager.setAdapter(new MarketingPagerAdapter(widgets));
        // Old dots are cleared before one dot view per widget is added, so dot index i matches
        // page i.
        ll_dots.removeAllViews();
        for (int i = 0; i < widgets.size(); i++) {
            TextView dot = new TextView(mParent);
            dot.setText("\u25CF");
            dot.setPadding(6, 0, 6, 0);
            ll_dots.addView(dot);
        }
        // Page 0 is shown first, so its dot is highlighted before any page change fires.
        setSelectedDot(0);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedDot(position);
            }
        });
    }

    private void setSelectedDot(int position) {
        // The selected dot takes the theme font colour and the rest a dark gray. A position
        // outside the dot range leaves every dot gray.
        for (int i = 0; i < ll_dots.getChildCount(); i++) {
            ((TextView) ll_dots.getChildAt(i)).setTextColor(i == position ? Utility.getThemeFontColor(mParent)
                    : Utility.getColor(mParent, R.color.very_dark_gray));
        }
    }

    /**
     * A marketing widget: title and subtitle; a tap opens its link in the web view
     */
    private class MarketingPagerAdapter extends PagerAdapter {
        /**
         * Holds the sorted list built in setMarketingWidgets, from which the pager reads pages by
         * index.
         */
        private final ArrayList<MarketingWidgetsModel> widgets;

        MarketingPagerAdapter(ArrayList<MarketingWidgetsModel> widgets) {
            this.widgets = widgets;
        }

        @Override
        public int getCount() {
            return widgets.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity comparison
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final MarketingWidgetsModel widget = widgets.get(position);
            View page = LayoutInflater.from(mParent).inflate(R.layout.row_marketing_widget, container, false);
            TextView tv_title = (TextView) page.findViewById(R.id.tv_title);
            TextView tv_sub_title = (TextView) page.findViewById(R.id.tv_sub_title);
            tv_title.setTypeface(Utility.getOswaldRegular(mParent));
            tv_sub_title.setTypeface(Utility.getOswaldLight(mParent));
            tv_title.setText(widget.getTitle());
            tv_sub_title.setText(widget.getSub_title());
            page.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only URLs containing "http" open, and any other tap does nothing. The title
                    // is upper-cased for the web view header and is empty when missing.
                    if (!Utility.isValueNullOrEmpty(widget.getUrl()) && widget.getUrl().contains("http")) {
                        Bundle bundle = new Bundle();
                        bundle.putString(Constants.WEB_VIEW_TITLE, widget.getTitle() == null ? "" : widget.getTitle().toUpperCase());
                        bundle.putString(Constants.WEB_VIEW_URL, UrlValidation.getFinalUrl(widget.getUrl(), mParent));
                        Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, mParent);
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page that instantiateItem added, so the pager can drop pages it no
            // longer holds.
            container.removeView((View) object);
        }
    }

    @OnClick(R.id.btn_check_in)
    void checkIn() {
        mParent.checkIn();
    }

    /**
     * Refer a friend (the binding names this method navigateToHome)
     */
    @OnClick(R.id.btn_refer_friend)
    void navigateToHome() {
        // The refer screen opens only when isAllowPermission returns true for "contact_refer".
        if (new AppPermissions().isAllowPermission("contact_refer", mParent)) {
            Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, null, mParent);
        }
    }

    /**
     * The classes the member marked as favourite, on the schedule
     */
    @OnClick(R.id.tv_view_fav_classes)
    void navigateFavouriteClass() {
        Bundle bundle = new Bundle();
        bundle.putBoolean(Constants.HOME_VIEW_FAVOURITE, true);
        // The schedule tab is highlighted before the schedule screen opens with
        // HOME_VIEW_FAVOURITE set, so the bottom bar matches the screen shown.
        mParent.setBottomIconsColor("schedule");
        Utility.navigateDashBoardFragment(new ScheduleClassDetailViewFragment(), "ScheduleClassDetailViewFragment", bundle, mParent);
    }

    /**
     * The profile lists the member's upcoming classes
     */
    @OnClick(R.id.ll_next_class_widget)
    void gotoProfile() {
        mParent.navigateToProfile();
    }
}
