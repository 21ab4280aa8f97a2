/*
 * Runs the signed-in member's main screen. onCreate binds the views and loads the configuration,
 * taking the intent extra first and the stored JSON second. It then styles the footer, builds the
 * side menu and puts HomeFragment at the root of content_frame. Footer clicks and permission
 * results push further fragments through Utility.navigateDashBoardFragment, and a back-stack
 * listener recolours the footer tab to match whatever fragment is left after a pop.
 * mConfigurationsModel feeds the tab, menu, schedule, check-in and location paths and can stay
 * null. Notification taps arrive through onCreate or onNewIntent, and the push token is posted
 * until a successful reply sets IS_DEVICE_TOKEN_SUBMITTED.
 */
package com.zalbemex.burn.activities;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.fragments.BuyDetailsFragment;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.HomeFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.ReferFriendFragment;
import com.zalbemex.burn.fragments.ScheduleFragment;
import com.zalbemex.burn.fragments.ScheduleWebViewFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.CheckInModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.PushNotificationUpdateModel;
import com.zalbemex.burn.parser.CheckInParser;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.NotificationCheckInParser;
import com.zalbemex.burn.parser.PushNotificationUpdateParser;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.CommonRateDialog;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.ToolbarUtils;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.CheckInClassAlertValidation;
import com.zalbemex.burn.validations.ConnectDeviceValidation;
import com.zalbemex.burn.validations.DashboardScreenValidation;
import com.zalbemex.burn.validations.PostCacheWorkoutsData;
import com.zalbemex.burn.validations.UrlValidation;
import com.squareup.picasso.Picasso;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <h1>DashboardActivity</h1>
 * Main screen of a signed-in member. It hosts the dashboard fragments in <code>content_frame</code>,
 * the footer tabs, the side menu built from the studio's configuration and the check-in button.
 * It also opens the screen a tapped push notification asks for.
 */
public class DashboardActivity extends BaseActivity {

    /**
     * Footer icons are TextViews drawn as glyphs with the FontAwesome typeface set in setViews,
     * not images, so colouring them is a text colour change.
     */
    @BindView(R.id.img_footer_home)
    TextView img_footer_home;
    @BindView(R.id.tv_footer_home)
    TextView tv_footer_home;
    @BindView(R.id.img_footer_schedule)
    TextView img_footer_schedule;
    @BindView(R.id.tv_footer_schedule)
    TextView tv_footer_schedule;
    @BindView(R.id.img_footer_workouts)
    TextView img_footer_workouts;
    @BindView(R.id.tv_footer_workouts)
    TextView tv_footer_workouts;
    @BindView(R.id.img_footer_buy)
    TextView img_footer_buy;
    @BindView(R.id.tv_footer_buy)
    TextView tv_footer_buy;
    /**
     * The profile tab shows the member's photo instead of a glyph, so setBottomIconsColor marks it
     * as selected with a theme-coloured circle behind it.
     */
    @BindView(R.id.img_footer_profile)
    CircularImageViewNew img_footer_profile;
    @BindView(R.id.tv_footer_profile)
    TextView tv_footer_profile;
    @BindView(R.id.tv_user_name_side_menu)
    TextView tv_user_name_side_menu;
    /**
     * Side menu container; its visibility is what openMenu, closeMenu and onBackPressed set and
     * test.
     */
    @BindView(R.id.lly_menu_parent)
    LinearLayout lly_menu_parent;
    /**
     * Holds the menu rows that DashboardScreenValidation adds; setLeftMenu empties it before each
     * rebuild.
     */
    @BindView(R.id.lly_menu_item)
    LinearLayout lly_menu_item;
    @BindView(R.id.img_close_side_menu)
    ImageView img_close_side_menu;
    @BindView(R.id.img_menu_open)
    TextView img_menu_open;
    @BindView(R.id.btn_check_in)
    Button btn_check_in;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.img_left_splash)
    ImageView img_left_splash;
    @BindView(R.id.ll_home)
    LinearLayout ll_home;
    @BindView(R.id.ll_schedule)
    LinearLayout ll_schedule;
    @BindView(R.id.ll_workouts)
    LinearLayout ll_workouts;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.ll_profile)
    LinearLayout ll_profile;
    /**
     * Public, so code outside this class can reach the footer; setLeftMenu forces it visible when
     * no configuration exists.
     */
    @BindView(R.id.layout_dash_board_footer)
    public LinearLayout layout_dash_board_footer;

    /**
     * true when the member's account is past due: the check-in dialog then asks for a payment
     * instead of showing the barcode.
     */
    public boolean mShowCheckIn;

    /**
     * May stay null when neither the intent nor the prefs hold a configuration; the tab, menu,
     * schedule and location paths test for that before use.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Null until setLeaderBoardModel is called, so the first menu build in onCreate passes null.
     */
    private LeaderBoardModel mLeaderBoardModel;
    /**
     * Created by each setLeftMenu that has a configuration and kept so the wearable location
     * permission result can continue in it; without a configuration it stays null.
     */
    private DashboardScreenValidation mDashboardScreenValidation;

    /**
     * A new push token (MyFirebaseInstanceIDService) is sent to the server for this member
     */
    private final BroadcastReceiver mTokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing or empty token extra is dropped inside sendDeviceToken.
            sendDeviceToken(intent.getStringExtra(Constants.KEY_FCM_TOKEN));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        // Binding needs the layout set on the line above, and every setup call after this uses the
        // bound fields.
        ButterKnife.bind(this);
        ToolbarUtils.setDashboardStatusBar(this);
        // Order matters: setViews and setLeftMenu both read mConfigurationsModel, so the
        // configuration is loaded first.
        initializeConfig();
        setViews();
        setLeftMenu();

        // Back presses pop fragments without going through the footer clicks, so the selected tab
        // is worked out again from the fragment left in content_frame.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                colourTabOfShownFragment();
            }
        });
        // On recreation the fragment manager restores content_frame itself and the intent was
        // already handled, so the root fragment is added and the notification handled only on a
        // fresh start.
        if (savedInstanceState == null) {
            // replace without addToBackStack makes HomeFragment the root: navigateToHome's full
            // pop comes back to it, and a back press with nothing stacked leaves the activity.
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new HomeFragment(), "HomeFragment").commit();
            setBottomIconsColor("home");
            handleNotification(getIntent());
        }
        // Registered for the whole life of the activity and removed in onDestroy, so a token
        // refreshed while this screen exists is posted at once.
        LocalBroadcastManager.getInstance(this).registerReceiver(mTokenReceiver, new IntentFilter(Constants.KEY_TOKEN_RECEIVER));
        // Retries a stored token whose earlier post never got a successful reply;
        // sendDeviceToken's callback writes this flag.
        if (!Utility.getSharedPrefBooleanData(this, Constants.IS_DEVICE_TOKEN_SUBMITTED)) {
            sendDeviceToken(Utility.getSharedPrefStringData(this, Constants.DEVICE_TOKEN));
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate; without it the local broadcast manager would
        // keep hold of this destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mTokenReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this notification intent rather than the
        // launch one.
        setIntent(intent);
        handleNotification(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a name or photo stored while another screen was in front
        // shows here.
        setProfileViews();
        // workouts saved while offline (or interrupted) are offered to post or resume
        new PostCacheWorkoutsData().postDataToServer(this);
    }

    /**
     * Configuration handed over by the login/registration screens, else the stored one
     */
    private void initializeConfig() {
        // instanceof is false for a missing extra as well, so a null extra falls through to the
        // stored JSON.
        if (getIntent().getSerializableExtra("configuration") instanceof ConfigurationsModel) {
            mConfigurationsModel = (ConfigurationsModel) getIntent().getSerializableExtra("configuration");
        } else {
            String str_object = Utility.getSharedPrefStringData(this, Constants.CONFIGURATION_RESPONSE);
            // With no stored JSON either, mConfigurationsModel stays null: setViews leaves the
            // tabs as laid out and setLeftMenu builds no menu.
            if (!Utility.isValueNullOrEmpty(str_object)) {
                mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(str_object, this);
            }
        }
    }

    /**
     * Fonts, theme colours, the studio's images and the tabs the studio shows
     */
    private void setViews() {
        Typeface fontAwesome = Utility.setTypeFace_fontawesome(this);
        Typeface oswaldRegular = Utility.getOswaldRegular(this);
        img_menu_open.setTypeface(fontAwesome);
        img_footer_home.setTypeface(fontAwesome);
        img_footer_schedule.setTypeface(fontAwesome);
        img_footer_workouts.setTypeface(fontAwesome);
        img_footer_buy.setTypeface(fontAwesome);
        tv_footer_home.setTypeface(oswaldRegular);
        tv_footer_schedule.setTypeface(oswaldRegular);
        tv_footer_workouts.setTypeface(oswaldRegular);
        tv_footer_buy.setTypeface(oswaldRegular);
        tv_footer_profile.setTypeface(oswaldRegular);
        tv_user_name_side_menu.setTypeface(oswaldRegular);
        btn_check_in.setTypeface(oswaldRegular);
        btn_check_in.setBackgroundColor(Utility.getThemeColor(this));
        btn_check_in.setTextColor(Utility.getThemeFontColor(this));
        lly_menu_item.setBackgroundColor(Utility.getTransparentThemeColor(this));

        // Without a configuration the tab visibilities keep their layout values and the default
        // background images stay.
        if (mConfigurationsModel != null) {
            ll_home.setVisibility(mConfigurationsModel.isSHOWHOMETAB() ? View.VISIBLE : View.GONE);
            ll_schedule.setVisibility(mConfigurationsModel.isSHOWSCHEDULETAB() ? View.VISIBLE : View.GONE);
            ll_workouts.setVisibility(mConfigurationsModel.isSHOWWORKOUTSTAB() ? View.VISIBLE : View.GONE);
            ll_buy.setVisibility(mConfigurationsModel.isSHOWBUYTAB() ? View.VISIBLE : View.GONE);
            ll_profile.setVisibility(mConfigurationsModel.isSHOWPROFILETAB() ? View.VISIBLE : View.GONE);
            // Each studio image is loaded only when its URL is set; R.drawable.home_splash goes
            // along as the fallback picture.
            if (!Utility.isValueNullOrEmpty(mConfigurationsModel.getHOMESCREENIMAGE()))
                UImageLoader.setProfilePicture(img_bg, mConfigurationsModel.getHOMESCREENIMAGE(), null, R.drawable.home_splash);
            if (!Utility.isValueNullOrEmpty(mConfigurationsModel.getSECONDARYIMAGE()))
                UImageLoader.setProfilePicture(img_left_splash, mConfigurationsModel.getSECONDARYIMAGE(), null, R.drawable.home_splash);
        }
    }

    /**
     * Member's name and photo in the side menu and the footer
     */
    private void setProfileViews() {
        String name = Utility.getSharedPrefStringData(this, Constants.PROFILE_FIRST_NAME);
        // The last name is appended only when present, so there is no trailing space: first "A"
        // with last "" gives "A", first "A" with last "B" gives "A B".
        if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(this, Constants.PROFILE_LAST_NAME))) {
            name = name + " " + Utility.getSharedPrefStringData(this, Constants.PROFILE_LAST_NAME);
        }
        tv_user_name_side_menu.setText(name);
        setProfilePicture(img_footer_profile);
        // The side-menu photo is looked up by id rather than bound, and gets the same picture
        // choice as the footer photo.
        setProfilePicture((ImageView) findViewById(R.id.img_user_side_menu));
    }

    /**
     * Chooses the picture in priority order: a Base64 image stored under NEW_IMAGE, then the
     * PROFILE_IMAGE URL loaded by Picasso at 400 by 400 and cropped to a circle, then the
     * placeholder drawable.
     */
    private void setProfilePicture(ImageView imageView) {
        String newImage = Utility.getSharedPrefStringData(this, Constants.NEW_IMAGE);
        String profileImage = Utility.getSharedPrefStringData(this, Constants.PROFILE_IMAGE);
        if (!Utility.isValueNullOrEmpty(newImage)) {
            byte[] array = Base64.decode(newImage, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(array, 0, array.length);
            imageView.setImageBitmap(bmp);
        } else if (!Utility.isValueNullOrEmpty(profileImage)) {
            Picasso.with(this).load(profileImage).resize(400, 400).transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder).into(imageView);
        } else {
            imageView.setImageResource(R.drawable.user_pic_place_holder);
        }
    }

    /**
     * Rows of the side menu from the configuration's MENUITEMS plus SETTINGS
     */
    private void setLeftMenu() {
        // Cleared first because setLeaderBoardModel builds the menu again, which would otherwise
        // add every row a second time.
        lly_menu_item.removeAllViews();
        if (mConfigurationsModel == null) {
            // With no configuration there are no menu rows, and the footer is forced visible so
            // the tabs remain usable.
            layout_dash_board_footer.setVisibility(View.VISIBLE);
            return;
        }
        mDashboardScreenValidation = new DashboardScreenValidation();
        mDashboardScreenValidation.setLeftMenuData(mConfigurationsModel, mLeaderBoardModel, lly_menu_item, this, lly_menu_parent);
    }

    /**
     * Keeps the member's leaderboard position (home screen data) for the side menu's LEADERBOARD row
     */
    public void setLeaderBoardModel(LeaderBoardModel leaderBoardModel) {
        mLeaderBoardModel = leaderBoardModel;
        setLeftMenu();
    }

    /**
     * Colours the footer tab of the given screen ("home", "schedule", "workouts", "buy", "profile")
     * in the theme colour and the other tabs in grey.
     */
    public void setBottomIconsColor(String selectedTab) {
        // Example: "schedule" gives the schedule icon and label the theme colour, and the home,
        // workouts and buy pairs and the profile label very_dark_gray, with no circle behind the
        // profile photo. An unknown value leaves every tab grey.
        int selected = Utility.getThemeColor(this);
        int normal = Utility.getColor(this, R.color.very_dark_gray);
        setTabColor(img_footer_home, tv_footer_home, "home".equals(selectedTab) ? selected : normal);
        setTabColor(img_footer_schedule, tv_footer_schedule, "schedule".equals(selectedTab) ? selected : normal);
        setTabColor(img_footer_workouts, tv_footer_workouts, "workouts".equals(selectedTab) ? selected : normal);
        setTabColor(img_footer_buy, tv_footer_buy, "buy".equals(selectedTab) ? selected : normal);
        tv_footer_profile.setTextColor("profile".equals(selectedTab) ? selected : normal);
        // The profile tab is a photo, so selection shows as a theme-coloured circle background
        // instead of an icon colour; null removes it.
        img_footer_profile.setBackground("profile".equals(selectedTab) ? Utility.getCircleThemeColor(this) : null);
    }

    private void setTabColor(TextView icon, TextView label, int color) {
        icon.setTextColor(color);
        label.setTextColor(color);
    }

    /**
     * After back navigation the tab of the fragment shown again is coloured
     */
    private void colourTabOfShownFragment() {
        // Returns the fragment now in content_frame after the pop. A fragment with no footer tab,
        // such as the notifications list, matches no branch and leaves the colours as they were.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
        if (fragment instanceof HomeFragment) {
            setBottomIconsColor("home");
        } else if (fragment instanceof ScheduleFragment || fragment instanceof ScheduleWebViewFragment) {
            setBottomIconsColor("schedule");
        } else if (fragment instanceof WorkoutsFragment) {
            setBottomIconsColor("workouts");
        } else if (fragment instanceof BuyDetailsFragment) {
            setBottomIconsColor("buy");
        } else if (fragment instanceof ProfileFragment) {
            setBottomIconsColor("profile");
        }
    }

    @OnClick(R.id.img_menu_open)
    void openMenu() {
        // The menu is made visible before the slide-in starts so there is a view to animate, then
        // the status bar is restyled for the open menu.
        lly_menu_parent.setVisibility(View.VISIBLE);
        lly_menu_parent.startAnimation(AnimationUtils.loadAnimation(this, android.R.anim.slide_in_left));
        ToolbarUtils.setLeftMenuOpenStatusBar(this);
    }

    @OnClick(R.id.img_close_side_menu)
    void closeMenu() {
        // The slide-out animation is attached with setAnimation and the view is hidden straight
        // after.
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.right_to_left);
        lly_menu_parent.setAnimation(animation);
        lly_menu_parent.setVisibility(View.GONE);
    }

    @OnClick(R.id.img_user_side_menu)
    void sendtoprofile() {
        // The menu is closed first so it does not cover the profile screen opened next.
        closeMenu();
        navigateToProfile();
    }

    /**
     * Home is the first screen: going home drops everything opened after it
     */
    @OnClick(R.id.ll_home)
    public void navigateToHome() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry and leaves the
        // HomeFragment added in onCreate. The pop runs later, so the tab is coloured here as well
        // as by the back-stack listener.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        setBottomIconsColor("home");
    }

    /**
     * The schedule of the member's location; a location with a web schedule (APPSCHEDULEURL) shows that page
     */
    @OnClick(R.id.ll_schedule)
    public void navigateToSchedule() {
        setBottomIconsColor("schedule");
        // A location is looked up only when the configuration has a location list: UrlValidation
        // picks the member's location id and Utility finds that entry. Otherwise location is null
        // and the native schedule opens.
        LocationsModel location = mConfigurationsModel == null || mConfigurationsModel.getLocationsModels() == null ? null
                : Utility.getLocationWithID(UrlValidation.getEndLocationId(this, mConfigurationsModel.getLocationsModels()),
                mConfigurationsModel.getLocationsModels());
        if (location != null && !Utility.isValueNullOrEmpty(location.getAPPSCHEDULEURL())) {
            Bundle bundle = new Bundle();
            bundle.putString(Constants.WEB_VIEW_TITLE, getString(R.string.schedule));
            bundle.putString(Constants.WEB_VIEW_URL, location.getAPPSCHEDULEURL());
            // Both branches use ScheduleFragment.TAG, so the web schedule is stored under the same
            // tag as the native one.
            Utility.navigateDashBoardFragment(new ScheduleWebViewFragment(), ScheduleFragment.TAG, bundle, this);
        } else {
            Utility.navigateDashBoardFragment(new ScheduleFragment(), ScheduleFragment.TAG, null, this);
        }
    }

    @OnClick(R.id.ll_workouts)
    void navigateToWorkouts() {
        // The tab is coloured and the fragment opened only when the Bluetooth check passes;
        // otherwise the current tab stays selected.
        if (new ConnectDeviceValidation().isBluetoothAvailable(this)) {
            setBottomIconsColor("workouts");
            Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, this);
        }
    }

    @OnClick(R.id.ll_buy)
    void navigateToBuy() {
        setBottomIconsColor("buy");
        Utility.navigateDashBoardFragment(new BuyDetailsFragment(), "BuyDetailsFragment", null, this);
    }

    @OnClick(R.id.ll_profile)
    public void navigateToProfile() {
        setBottomIconsColor("profile");
        Utility.navigateDashBoardFragment(new ProfileFragment(), ProfileFragment.TAG, null, this);
        // The camera permission is requested each time the profile opens, and its result arrives
        // in onRequestPermissionsResult.
        new AppPermissions().singlePermission(this, "camera", Constants.CAMERA_PERMISSION);
    }

    /**
     * Asks the server whether the member is past due, then shows the check-in dialog
     * (barcode, or the payment link when past due).
     */
    @OnClick(R.id.btn_check_in)
    public void checkIn() {
        // Example: with profile id 42 stored, the URL is HOME_URL, APP_ID, API_PROFILE_PATH and
        // then "42/pastdue", joined by slashes.
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/" + APIUrls.API_PROFILE_PATH + "/"
                + Utility.getSharedPrefStringData(this, Constants.PROFILE_ID) + "/pastdue";
        // CheckInParser turns the server reply into the model that onComplete receives.
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, new IAsyncCaller() {
            @Override
            public void onComplete(Model model) {
                // The reply can arrive after the activity has started finishing, and then nothing
                // is shown. A null model with no network also stops here, but a null model while
                // online still goes on, with mShowCheckIn false.
                if (isFinishing() || (model == null && !Utility.isNetworkAvailable(DashboardActivity.this))) {
                    return;
                }
                // Only a CheckInModel that reports past due sets the flag; any other result, null
                // included, clears it.
                mShowCheckIn = model instanceof CheckInModel && ((CheckInModel) model).isPastDue();
                // mShowCheckIn is assigned before this call, which gets the activity, the
                // configuration and the "checkin" mode.
                new CheckInClassAlertValidation(DashboardActivity.this, mConfigurationsModel, "checkin");
            }
        }, new CheckInParser()));
    }

    /**
     * A tapped push notification: feedback asks for a rating, a class reminder offers the check-in,
     * anything else opens the notifications list.
     */
    private void handleNotification(Intent intent) {
        // Only intents marked from=notification are handled; a normal launch returns here.
        if (intent == null || !"notification".equals(intent.getStringExtra("from"))) {
            return;
        }
        // The marker is removed so the same intent, which getIntent still returns, is not handled
        // a second time.
        intent.removeExtra("from");
        String category = intent.getStringExtra("category");
        String appointmentId = intent.getStringExtra("appointmentid");
        if ("feedback".equalsIgnoreCase(category)) {
            new CommonRateDialog().displayFeedBackDialog(this, category);
        } else if ("appointment".equalsIgnoreCase(category) && !Utility.isValueNullOrEmpty(appointmentId)) {
            confirmClassCheckIn(intent.getStringExtra("classname"), appointmentId);
        } else {
            Utility.navigateDashBoardFragment(new NotificationsFragment(), NotificationsFragment.TAG, null, this);
        }
    }

    /**
     * Reuses the log-out dialog layout, with the message and yes button relabelled for check-in
     * and the yes button themed; appointmentId is final so the click listener can use it.
     */
    private void confirmClassCheckIn(String className, final String appointmentId) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_log_out);
        TextView txt_dialog_message = (TextView) dialog.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setTypeface(Utility.getOswaldRegular(this));
        // With no class name a general message is used; otherwise the name is formatted into
        // dash_check_in_class.
        txt_dialog_message.setText(Utility.isValueNullOrEmpty(className) ? getString(R.string.dash_check_in_your_class)
                : getString(R.string.dash_check_in_class, className));
        Button btn_no = (Button) dialog.findViewById(R.id.btn_no);
        btn_no.setTypeface(Utility.getOswaldRegular(this));
        Button btn_yes = (Button) dialog.findViewById(R.id.btn_yes_log_out);
        btn_yes.setText(Utility.getResourcesString(this, R.string.dash_check_in));
        btn_yes.setTypeface(Utility.getOswaldRegular(this));
        btn_yes.setBackgroundColor(Utility.getThemeColor(this));
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btn_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the request starts, so it is gone while the POST
                // runs.
                dialog.dismiss();
                checkInToClass(appointmentId);
            }
        });
        dialog.show();
    }

    private void checkInToClass(String appointmentId) {
        // A POST with no body to the member's appointment path; the appointment id comes straight
        // from the notification extra.
        String url = APIUrls.HOME_URL + Constants.APP_ID + "/" + APIUrls.API_PROFILE_PATH + "/"
                + Utility.getSharedPrefStringData(this, Constants.PROFILE_ID) + "/appointment/" + appointmentId + "/checkin";
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.POST, new IAsyncCaller() {
            @Override
            public void onComplete(Model model) {
                // A null model shows nothing; otherwise the server's message is shown whatever the
                // outcome, since no status is checked.
                if (model != null && !isFinishing()) {
                    Utility.showCustomOKOnlyDialog(DashboardActivity.this, model.getMessage());
                }
            }
        }, new NotificationCheckInParser()));
    }

    /**
     * Registers this device's push token for the member; the stored settings switches stay as they are.
     */
    private void sendDeviceToken(String token) {
        // A null or empty token is not posted, and the submitted flag keeps its earlier value.
        if (Utility.isValueNullOrEmpty(token)) {
            return;
        }
        String profileId = Utility.getSharedPrefStringData(this, Constants.PROFILE_ID);
        JSONObject body = new JSONObject();
        try {
            body.put("MOBILEDEVICEID", token);
            body.put("MOBILEDEVICETYPE", "android");
            body.put("PROFILEID", profileId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The URL is GET_LOGIN_RESPONSE followed by the profile id and "/mobiledevice", so the
        // token is tied to the member stored under PROFILE_ID.
        Utility.execute(new ServerJSONAsyncTask(this, Utility.getResourcesString(this, R.string.please_wait), false,
                APIUrls.GET_LOGIN_RESPONSE + profileId + "/mobiledevice", body, APIConstants.REQUEST_TYPE.POST, new IAsyncCaller() {
            @Override
            public void onComplete(Model model) {
                // The flag is true only for a PushNotificationUpdateModel whose status is true;
                // any other reply writes false, so onCreate posts the stored token again next
                // time.
                Utility.setSharedPrefBooleanData(DashboardActivity.this, Constants.IS_DEVICE_TOKEN_SUBMITTED,
                        model instanceof PushNotificationUpdateModel && model.isStatus());
            }
        }, new PushNotificationUpdateParser()));
    }

    @Override
    public void onBackPressed() {
        // An open side menu takes the back press first; only with the menu closed does back pop
        // fragments or leave the screen.
        if (lly_menu_parent.getVisibility() == View.VISIBLE) {
            closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * AppPermissions asks with the activity: a granted request goes on where its "don't allow"
     * branch would have gone; requests of the shown fragment are handed to it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // super runs first so the support library can pass results on to the fragments that made
        // their own requests.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes with any of the upper 16 bits set are skipped, so only codes from 0 to 65535 reach
        // the switch below.
        if ((requestCode & 0xffff0000) != 0) {
            return;
        }
        // An empty result array counts as denied; otherwise every entry is ANDed: {GRANTED,
        // DENIED} gives false and {GRANTED, GRANTED} gives true.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        switch (requestCode) {
            // Both refer-a-friend codes open the same screen once granted; a denial does nothing
            // here.
            case Constants.SMS_PERMISSION_REFER_FRIEND:
            case Constants.CONTACT_PERMISSION_REFER_FRIEND:
                if (granted)
                    Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, null, this);
                break;
            case Constants.LOCATION_PERMISSION:
                if (granted) {
                    closeMenu();
                    Bundle bundle = new Bundle();
                    // Without a configuration the bundle goes out empty.
                    if (mConfigurationsModel != null)
                        bundle.putSerializable(Constants.LOCATIONS, mConfigurationsModel.getLocationsModels());
                    Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, bundle, this);
                }
                break;
            case Constants.CONTACT_PERMISSION_GUEST_PASS:
            case Constants.SMS_PERMISSION_GUEST_PASS:
            case Constants.READ_PHONE_STATE_PERMISSION_GUEST_PASS:
                // Even after this grant, all three guest-pass permissions must hold; they are
                // checked in turn and the chain stops at the first false.
                if (granted && new AppPermissions().isAllowPermission("contact_guestPass", this, lly_menu_parent)
                        && new AppPermissions().isAllowPermission("sms_guestPass", this, lly_menu_parent)
                        && new AppPermissions().isAllowPermission("read_phone_state_guestPass", this, lly_menu_parent)) {
                    closeMenu();
                    Utility.navigateDashBoardFragment(new SendGuestPassFragment(), SendGuestPassFragment.TAG, new Bundle(), this);
                }
                break;
            case Constants.WEARABLE_LOCATION_PERMISSION:
                // mDashboardScreenValidation exists only after a menu built with a configuration,
                // so without one the grant is ignored.
                if (granted && mDashboardScreenValidation != null)
                    mDashboardScreenValidation.navigateToWearables(this, lly_menu_parent);
                break;
            default:
                // Any other code goes to the fragment now shown, which gets the same arrays
                // unchanged.
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame);
                if (fragment != null)
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
