/*
 * Hosts a location's schedule and switches between the date, class and instructor tabs, which it
 * places in schedule_content_frame. onCreateView parses the stored configuration, picks the
 * location and schedule app id, styles the header and either restores the last tab or picks the
 * configured default. showTab colours the tab headers and hands the same location id, name and app
 * id to every tab. The book-appointment entry and the location title open other dashboard screens
 * instead of a tab.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Schedule of one location with its tabs: by date, by class, by instructor and, where the
 * location has a booking page, book an appointment. The tabs are shown in schedule_content_frame.
 */
public class ScheduleFragment extends Fragment {

    public static String TAG = "ScheduleFragment";

    /**
     * Tab keys; getDefaultTab also matches them as lowercase substrings of the configured default
     * schedule page.
     */
    private static final String TAB_DATE = "date";
    private static final String TAB_CLASS = "class";
    private static final String TAB_INSTRUCTOR = "instructor";

    @BindView(R.id.tv_schedule_date)
    TextView tv_schedule_date;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.ll_date)
    LinearLayout ll_date;
    @BindView(R.id.txt_date)
    TextView txt_date;
    @BindView(R.id.view_date)
    View view_date;
    @BindView(R.id.ll_class)
    LinearLayout ll_class;
    @BindView(R.id.txt_class)
    TextView txt_class;
    @BindView(R.id.view_class)
    View view_class;
    @BindView(R.id.ll_instructor)
    LinearLayout ll_instructor;
    @BindView(R.id.txt_instructor)
    TextView txt_instructor;
    @BindView(R.id.view_instructor)
    View view_instructor;
    @BindView(R.id.ll_book_appointment)
    LinearLayout ll_book_appointment;
    @BindView(R.id.txt_book_appointment)
    TextView txt_book_appointment;
    @BindView(R.id.view_book_appointment)
    View view_book_appointment;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    private DashboardActivity mParent;
    private ConfigurationsModel mConfigurationsModel;
    private LocationsModel mLocationsModel;
    /**
     * Defaults when neither the arguments nor the configuration supply a value: an empty id and
     * name, and the shared app id.
     */
    private String mLocationId = "";
    private String mLocationName = "";
    private String mScheduleAppId = Constants.APP_ID;
    /**
     * Kept in the instance rather than the view, so a rebuilt view reopens the tab that was last
     * shown.
     */
    private String mSelectedTab;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        String str_object = Utility.getSharedPrefStringData(mParent, Constants.CONFIGURATION_RESPONSE);
        if (!Utility.isValueNullOrEmpty(str_object)) {
            mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(str_object, mParent);
        }
        // The configuration must be parsed first, because both getLocation and setViews read
        // mConfigurationsModel.
        getLocation();
        setViews();
        if (mSelectedTab == null) {
            mSelectedTab = getDefaultTab();
        }
        showTab(mSelectedTab);
        return view;
    }

    /**
     * Tabs are kept in the activity's fragment manager: the shown one leaves with this screen's view
     */
    @Override
    public void onDestroyView() {
        // The manager may be null once the fragment is detached, and then there is nothing to
        // remove; the state-loss commit lets removal happen even after state has been saved.
        Fragment tab = getFragmentManager() == null ? null : getFragmentManager().findFragmentById(R.id.schedule_content_frame);
        if (tab != null) {
            getFragmentManager().beginTransaction().remove(tab).commitAllowingStateLoss();
        }
        super.onDestroyView();
    }

    /**
     * Location given by the caller (find a location) or the member's location
     */
    private void getLocation() {
        Bundle args = getArguments();
        // A non-empty location id in the arguments wins, and the name and app id come from the
        // same arguments when they are given.
        if (args != null && !Utility.isValueNullOrEmpty(args.getString(Constants.LOCATION_ID))) {
            mLocationId = args.getString(Constants.LOCATION_ID);
            mLocationName = args.getString(Constants.LOCATION_NAME, "");
            if (!Utility.isValueNullOrEmpty(args.getString(Constants.LOCATION_SCHEDULE_APP_ID)))
                mScheduleAppId = args.getString(Constants.LOCATION_SCHEDULE_APP_ID);
        } else {
            mLocationId = UrlValidation.getEndLocationId(mParent,
                    mConfigurationsModel == null ? null : mConfigurationsModel.getLocationsModels());
        }
        // mLocationsModel is looked up for both sources, because the booking entry in setViews and
        // bookAppointmentFragment depend on it.
        if (mConfigurationsModel != null && mConfigurationsModel.getLocationsModels() != null && mLocationId != null) {
            mLocationsModel = Utility.getLocationWithID(mLocationId, mConfigurationsModel.getLocationsModels());
            if (Utility.isValueNullOrEmpty(mLocationName))
                mLocationName = Utility.getLocationNameWithState(mLocationId, mConfigurationsModel);
            // App id priority: a non-empty argument first, then the location's own APPID, then
            // Constants.APP_ID. A caller that gives only an id therefore gets that location's app
            // id.
            if ((args == null || Utility.isValueNullOrEmpty(args.getString(Constants.LOCATION_SCHEDULE_APP_ID)))
                    && mLocationsModel != null && !Utility.isValueNullOrEmpty(mLocationsModel.getAPPID()))
                mScheduleAppId = mLocationsModel.getAPPID();
        }
    }

    private void setViews() {
        tv_schedule_date.setTypeface(Utility.getOswaldRegular(mParent));
        tv_location.setTypeface(Utility.getOswaldLight(mParent));
        txt_date.setTypeface(Utility.getOswaldRegular(mParent));
        txt_class.setTypeface(Utility.getOswaldRegular(mParent));
        txt_instructor.setTypeface(Utility.getOswaldRegular(mParent));
        txt_book_appointment.setTypeface(Utility.getOswaldRegular(mParent));
        // The header shows today's weekday, month name and day number in English, in upper case.
        tv_schedule_date.setText(new SimpleDateFormat("EEEE, MMMM d", Locale.US).format(new Date()).toUpperCase());
        tv_location.setText(mLocationName);
        if (mConfigurationsModel != null && !Utility.isValueNullOrEmpty(mConfigurationsModel.getSECONDARYIMAGE()))
            UImageLoader.setProfilePicture(img_bg, mConfigurationsModel.getSECONDARYIMAGE(), null, R.drawable.home_splash);
        // The book-appointment tab is shown only for a location that has a booking URL.
        ll_book_appointment.setVisibility(mLocationsModel != null && !Utility.isValueNullOrEmpty(mLocationsModel.getBookingurl())
                ? View.VISIBLE : View.GONE);
    }

    private String getDefaultTab() {
        // The match is case-insensitive and "class" is tested before "instructor", so a value
        // containing both words opens the class tab. A null value, or one with neither word, gives
        // the date tab.
        String page = mConfigurationsModel == null ? null : mConfigurationsModel.getDEFAULTSCHEDULEPAGE();
        if (page != null && page.toLowerCase(Locale.US).contains(TAB_CLASS))
            return TAB_CLASS;
        if (page != null && page.toLowerCase(Locale.US).contains(TAB_INSTRUCTOR))
            return TAB_INSTRUCTOR;
        return TAB_DATE;
    }

    private void showTab(String tab) {
        // The tab is recorded before anything else, so it survives the view being rebuilt.
        mSelectedTab = tab;
        setTabSelected(txt_date, view_date, TAB_DATE.equals(tab));
        setTabSelected(txt_class, view_class, TAB_CLASS.equals(tab));
        setTabSelected(txt_instructor, view_instructor, TAB_INSTRUCTOR.equals(tab));
        // The booking header is never marked as selected, because it opens a web page rather than
        // a tab.
        setTabSelected(txt_book_appointment, view_book_appointment, false);

        // Each tab gets the same location triple, so the date, class and instructor schedules all
        // query the same location and app id.
        Bundle bundle = new Bundle();
        bundle.putString(Constants.LOCATION_ID, mLocationId);
        bundle.putString(Constants.LOCATION_NAME, mLocationName);
        bundle.putString(Constants.LOCATION_SCHEDULE_APP_ID, mScheduleAppId);
        if (TAB_CLASS.equals(tab)) {
            Utility.navigateDashBoardScheduleFragment(new ScheduleClassFragment(), ScheduleClassFragment.TAG, bundle, mParent);
        } else if (TAB_INSTRUCTOR.equals(tab)) {
            Utility.navigateDashBoardScheduleFragment(new ScheduleInstructorFragment(), ScheduleInstructorFragment.TAG, bundle, mParent);
        } else {
            Utility.navigateDashBoardScheduleFragment(new ScheduleDateFragment(), ScheduleDateFragment.TAG, bundle, mParent);
        }
    }

    private void setTabSelected(TextView title, View underline, boolean selected) {
        // A selected tab shows its title and underline in the theme colour; an unselected tab gets
        // a dark-grey title and a transparent underline.
        title.setTextColor(selected ? Utility.getThemeColor(mParent) : Utility.getColor(mParent, R.color.very_dark_gray));
        underline.setBackgroundColor(selected ? Utility.getThemeColor(mParent) : Utility.getColor(mParent, R.color.transparent));
    }

    @OnClick(R.id.ll_date)
    void dateFragment() {
        showTab(TAB_DATE);
    }

    @OnClick(R.id.ll_class)
    void classFragment() {
        showTab(TAB_CLASS);
    }

    @OnClick(R.id.ll_instructor)
    void instructorFragment() {
        showTab(TAB_INSTRUCTOR);
    }

    /**
     * The location's own booking page
     */
    @OnClick(R.id.ll_book_appointment)
    void bookAppointmentFragment() {
        // Repeats the visibility rule from setViews, so a click without a booking URL does
        // nothing.
        if (mLocationsModel == null || Utility.isValueNullOrEmpty(mLocationsModel.getBookingurl())) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString(Constants.WEB_VIEW_TITLE, Constants.BOOK_APPOINTMENT);
        bundle.putString(Constants.FROM, Constants.BOOK_APPOINTMENT);
        // The booking URL passes through UrlValidation.getFinalUrl before it is handed to the web
        // view.
        bundle.putString(Constants.WEB_VIEW_URL, UrlValidation.getFinalUrl(mLocationsModel.getBookingurl(), mParent));
        Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, mParent);
    }

    /**
     * Another location: the studio's locations, each with its schedule
     */
    @OnClick(R.id.tv_location)
    void navigateToLocation() {
        Bundle bundle = new Bundle();
        // Without a configuration, the location finder is opened with no locations argument.
        if (mConfigurationsModel != null)
            bundle.putSerializable(Constants.LOCATIONS, mConfigurationsModel.getLocationsModels());
        Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, bundle, mParent);
    }
}
