/*
 * Builds the profile screen inside DashboardActivity. onCreateView styles the views, fills in the
 * name and photo from shared preferences, selects the upcoming-classes tab and starts requests for
 * credits, points and appointments. Every request goes through ServerJSONAsyncTask with this
 * fragment as the caller, so all answers arrive in onComplete, which branches on the parsed
 * model's type. Changing the photo runs navigateToCamera, CameraActivity, onActivityResult,
 * postProfileImageToServer and then onComplete with an UpdateImageModel, which stores the encoded
 * image in prefs and in the registration JSON. A static reference set in onCreate lets other code
 * reach the live instance, and logOut clears the member's prefs and token before restarting at the
 * splash screen.
 */
package com.zalbemex.burn.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.CameraActivity;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.SplashActivity;
import com.zalbemex.burn.adapters.ProfileUpComingClassAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.camera.ImageUtility;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.CreditsRemainingModel;
import com.zalbemex.burn.models.FavoritesModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RecentPointsModel;
import com.zalbemex.burn.models.ScheduleDateListModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.UpdateImageModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.CreditsRemaingParser;
import com.zalbemex.burn.parser.FavoritesParser;
import com.zalbemex.burn.parser.RecentPointsParser;
import com.zalbemex.burn.parser.ScheduleDateListParser;
import com.zalbemex.burn.parser.UpdateImageParser;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.tooltip.ToolTipLayout;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.UImageLoader;
import com.zalbemex.burn.utils.Utility;
import com.zalbemex.burn.validations.UrlValidation;
import com.squareup.picasso.Picasso;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * Profile dashboard: photo, name, credits, points, refer a friend and the tabs
 * upcoming classes / favourites / fitness. The menu leads to the account details and log out.
 */
public class ProfileFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "ProfileFragment";

    /**
     * Request code for both photo sources; onActivityResult acts only on this code.
     */
    private static final int REQUEST_PROFILE_PIC = 1;

    /**
     * Set in onCreate and never cleared here, so getInstance returns the most recently created
     * instance, even after its view has been destroyed.
     */
    private static ProfileFragment mProfileFragment;

    @BindView(R.id.tv_profile)
    TextView tv_profile;
    @BindView(R.id.tv_menu)
    TextView tv_menu;
    @BindView(R.id.iv_profile_pic)
    CircularImageViewNew iv_profile_pic;
    @BindView(R.id.txt_profile_camera)
    TextView txt_profile_camera;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_no_of_credits)
    TextView tv_no_of_credits;
    @BindView(R.id.ll_credits)
    LinearLayout ll_credits;
    @BindView(R.id.tv_buy_more_credits)
    TextView tv_buy_more_credits;
    @BindView(R.id.tv_credits)
    TextView tv_credits;
    @BindView(R.id.tv_refer_a_friend)
    TextView tv_refer_a_friend;
    @BindView(R.id.tv_no_of_points)
    TextView tv_no_of_points;
    @BindView(R.id.tv_points)
    TextView tv_points;
    @BindView(R.id.ll_points)
    LinearLayout ll_points;
    @BindView(R.id.tv_upcoming_classes)
    TextView tv_upcoming_classes;
    @BindView(R.id.view_upcoming_classes)
    View view_upcoming_classes;
    @BindView(R.id.tv_favorites)
    TextView tv_favorites;
    @BindView(R.id.view_favorites)
    View view_favorites;
    @BindView(R.id.tv_fitness)
    TextView tv_fitness;
    @BindView(R.id.view_fitness)
    View view_fitness;
    @BindView(R.id.img_bg)
    ImageView img_bg;
    @BindView(R.id.list)
    StickyListHeadersListView list;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    TextView iv_no_data;
    @BindView(R.id.ll_upcoming_class)
    LinearLayout ll_upcoming_class;
    @BindView(R.id.ll_favorites)
    LinearLayout ll_favorites;
    @BindView(R.id.rl_fitness)
    RelativeLayout rl_fitness;
    @BindView(R.id.web_view_fitness)
    WebView web_view_fitness;
    @BindView(R.id.tooltip_container)
    ToolTipLayout tooltip_container;

    private TextView tv_favorites_details;
    private DashboardActivity mParent;
    /**
     * Parsed from the stored CONFIGURATION_RESPONSE string. setUI checks it for null before use,
     * and it is passed on to every upcoming-class adapter.
     */
    private ConfigurationsModel mConfigurationsModel;
    /**
     * Base64 PNG of the last photo sent. It is written only in postProfileImageToServer and kept
     * until the upload answers, when onComplete stores it as NEW_IMAGE.
     */
    private String encoded;

    /**
     * The profile screen currently shown (the upcoming-classes adapter reloads it after a cancel).
     */
    public static ProfileFragment getInstance() {
        return mProfileFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reassigned on every creation, so the static reference always follows the newest
        // instance.
        mProfileFragment = this;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        tv_favorites_details = (TextView) view.findViewById(R.id.tv_favorites_details);
        // The configuration comes from the stored server response rather than from a new request.
        mConfigurationsModel = (ConfigurationsModel) new ConfigurationsParser().parseResponse(
                Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE"), mParent);
        setUI();
        setProfileData();
        // Selects the initial tab without fetching anything. Upcoming classes are requested by
        // getUpComing just below, while favourites are fetched only when their tab is tapped.
        navigateUpcomingClasses();
        getCreditsRemaining();
        getPoints();
        getUpComing();
        showFirstVisitHints();
        return view;
    }

    private void setUI() {
        Typeface oswaldRegular = Utility.getOswaldRegular(mParent);
        Typeface oswaldLight = Utility.getOswaldLight(mParent);
        tv_profile.setTypeface(oswaldRegular);
        tv_name.setTypeface(oswaldRegular);
        tv_no_of_credits.setTypeface(oswaldRegular);
        tv_no_of_points.setTypeface(oswaldRegular);
        tv_credits.setTypeface(oswaldLight);
        tv_points.setTypeface(oswaldLight);
        tv_buy_more_credits.setTypeface(oswaldRegular);
        tv_refer_a_friend.setTypeface(oswaldRegular);
        tv_upcoming_classes.setTypeface(oswaldRegular);
        tv_favorites.setTypeface(oswaldRegular);
        tv_fitness.setTypeface(oswaldRegular);
        tv_no_data.setTypeface(oswaldLight);
        tv_favorites_details.setTypeface(oswaldLight);
        tv_buy_more_credits.setTextColor(Utility.getThemeColor(mParent));
        tv_refer_a_friend.setTextColor(Utility.getThemeColor(mParent));
        iv_no_data.setTextColor(Utility.getThemeColor(mParent));
        txt_profile_camera.setBackground(Utility.getCircleThemeColor(mParent));
        iv_profile_pic.setBackground(Utility.getCircleThemeColor(mParent));
        view_upcoming_classes.setBackgroundColor(Utility.getThemeColor(mParent));
        view_favorites.setBackgroundColor(Utility.getThemeColor(mParent));
        view_fitness.setBackgroundColor(Utility.getThemeColor(mParent));
        // JavaScript is enabled for the fitness page. Setting a plain WebViewClient makes links
        // open inside this WebView instead of being handed to a browser.
        web_view_fitness.getSettings().setJavaScriptEnabled(true);
        web_view_fitness.setWebViewClient(new WebViewClient());
        // The background image is replaced only when the configuration has a secondary image;
        // otherwise the layout's own image stays.
        if (mConfigurationsModel != null && !Utility.isValueNullOrEmpty(mConfigurationsModel.getSECONDARYIMAGE())) {
            UImageLoader.setProfilePicture(img_bg, mConfigurationsModel.getSECONDARYIMAGE(), null, R.drawable.home_splash);
        }
    }

    /**
     * Name and photo: the last uploaded photo (pref NEW_IMAGE) wins over the profile image URL.
     */
    private void setProfileData() {
        // Shows the first and last name from prefs, joined by one space.
        tv_name.setText(Utility.getSharedPrefStringData(mParent, "PROFILE_FIRST_NAME") + " "
                + Utility.getSharedPrefStringData(mParent, "PROFILE_LAST_NAME"));
        String newImage = Utility.getSharedPrefStringData(mParent, "NEW_IMAGE");
        if (!Utility.isValueNullOrEmpty(newImage)) {
            // NEW_IMAGE holds the base64 PNG that onComplete stored after the last successful
            // upload, so the photo is shown from local data instead of being loaded over the
            // network. If decoding gives null, the view keeps its current image.
            byte[] array = Base64.decode(newImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
            if (bitmap != null) {
                iv_profile_pic.setImageBitmap(bitmap);
            }
        } else if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mParent, "PROFILE_IMAGE"))) {
            // Without a local copy, the stored URL is loaded at 400x400 and cut to a circle, with
            // a placeholder shown while it loads.
            Picasso.with(mParent).load(Utility.getSharedPrefStringData(mParent, "PROFILE_IMAGE"))
                    .resize(400, 400).transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }
    }

    /**
     * On the first visit, points at the photo button and the menu.
     */
    private void showFirstVisitHints() {
        // The flag is false until the first visit and is set to true right after the two tooltips
        // are added, so they appear only once.
        if (!Utility.getSharedPrefBooleanData(mParent, Constants.IS_PROFILE_FIRST_TIME)) {
            tooltip_container.addTooltip(txt_profile_camera, getString(R.string.profile_tip_photo));
            tooltip_container.addTooltip(tv_menu, getString(R.string.profile_tip_menu));
            Utility.setSharedPrefBooleanData(mParent, Constants.IS_PROFILE_FIRST_TIME, true);
        }
    }

    /**
     * Same URL shape as the gallery screen: HOME_URL + APP_ID + "profile/" + PROFILE_ID + "/" +
     * path.
     */
    private String profileUrl(String path) {
        return APIUrls.HOME_URL + APIUrls.APP_ID + "profile/" + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/" + path;
    }

    private void getCreditsRemaining() {
        // The answer arrives in onComplete as a CreditsRemainingModel.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                profileUrl("creditsremaining"), null, APIConstants.REQUEST_TYPE.GET, this, new CreditsRemaingParser()));
    }

    private void getPoints() {
        // The answer arrives in onComplete as a RecentPointsModel.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                profileUrl("recentpoints"), null, APIConstants.REQUEST_TYPE.GET, this, new RecentPointsParser()));
    }

    /**
     * Loads the member's upcoming classes into the list.
     */
    public void getUpComing() {
        // The answer arrives as a ScheduleDateListModel, and onComplete replaces the list adapter
        // with it.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                profileUrl("appointments"), null, APIConstants.REQUEST_TYPE.GET, this, new ScheduleDateListParser()));
    }

    private void getFavorites() {
        // Runs on every tap of the favourites tab, so the figures are fetched again each time.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                profileUrl("favorites"), null, APIConstants.REQUEST_TYPE.GET, this, new FavoritesParser()));
    }

    @Override
    public void onComplete(Model model) {
        // Responses that arrive after the fragment is detached are dropped, because the views and
        // getString need an attached fragment.
        if (model == null || !isAdded()) {
            return;
        }
        if (model instanceof CreditsRemainingModel) {
            CreditsRemainingModel creditsRemainingModel = (CreditsRemainingModel) model;
            if (creditsRemainingModel.isStatus()) {
                // Quotes are stripped from the count, so "\"12\"" is shown as 12; a false status
                // leaves the previous value.
                tv_no_of_credits.setText(creditsRemainingModel.getCreditsremaining().replace("\"", ""));
            }
        } else if (model instanceof RecentPointsModel) {
            RecentPointsModel recentPointsModel = (RecentPointsModel) model;
            if (recentPointsModel.isStatus()) {
                // The lifetime total is formatted with the same helper the app uses for prices.
                tv_no_of_points.setText(Utility.convertPriceToString(recentPointsModel.getLIFETIMEPOINTS()));
            }
        } else if (model instanceof ScheduleDateListModel) {
            ArrayList<ScheduleDateModel> scheduleDateModels = ((ScheduleDateListModel) model).getScheduleDateModels();
            // A null list is treated as empty, so the adapter always gets a list and the no-data
            // view shows.
            if (scheduleDateModels == null) {
                scheduleDateModels = new ArrayList<>();
            }
            // A new adapter is created for each response, so a reload through
            // getInstance().getUpComing() replaces the old list.
            list.setAdapter(new ProfileUpComingClassAdapter(mParent, scheduleDateModels, mConfigurationsModel));
            list.setVisibility(scheduleDateModels.isEmpty() ? View.GONE : View.VISIBLE);
            ll_no_data.setVisibility(scheduleDateModels.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (model instanceof FavoritesModel) {
            setFavorites((FavoritesModel) model);
        } else if (model instanceof UpdateImageModel) {
            UpdateImageModel updateImageModel = (UpdateImageModel) model;
            if (updateImageModel.isStatus()) {
                // Stores the URL without quotes first, then NEW_IMAGE. setProfileData runs after
                // both, reads NEW_IMAGE and so shows exactly the uploaded bytes.
                String url = updateImageModel.getUrl().replace("\"", "");
                Utility.setSharedPrefStringData(mParent, "PROFILE_IMAGE", url);
                Utility.setSharedPrefStringData(mParent, "NEW_IMAGE", encoded);
                saveImageInProfile(url);
                setProfileData();
                Utility.showToastMessage(mParent, getString(R.string.profile_photo_updated));
            } else {
                Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pls_try_again));
            }
        }
    }

    /**
     * Keeps the stored profile in step with the new photo, so later profile updates send it.
     */
    private void saveImageInProfile(String url) {
        try {
            // If REGISTRATION_RESPONSE is missing or is not valid JSON, the exception is caught
            // and printed and the stored profile stays unchanged; without a "profile" object
            // nothing is written.
            JSONObject registration = new JSONObject(Utility.getSharedPrefStringData(mParent, "REGISTRATION_RESPONSE"));
            JSONObject profile = registration.optJSONObject("profile");
            if (profile != null) {
                profile.put("IMAGE", url);
                Utility.setSharedPrefStringData(mParent, "REGISTRATION_RESPONSE", registration.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Always writes the monthly and yearly visit lines. It then adds up to four sections (days,
     * times, classes, instructors), each only when its list is non-null and non-empty. A section
     * is a blank line, a heading, and one profile_favorite_line per entry that fills in a label
     * and a count. For example, two favourite days add "\n", the heading, then two entry lines,
     * each ending in '\n'.
     */
    private void setFavorites(FavoritesModel favoritesModel) {
        StringBuilder text = new StringBuilder();
        text.append(getString(R.string.profile_visits_this_month, favoritesModel.getTOTALVISITSTHISMONTH())).append('\n');
        text.append(getString(R.string.profile_visits_this_year, favoritesModel.getTOTALVISITSTHISYEAR())).append('\n');
        if (favoritesModel.getTOPTHREEFAVDAYOFWEEK() != null && !favoritesModel.getTOPTHREEFAVDAYOFWEEK().isEmpty()) {
            text.append('\n').append(getString(R.string.profile_favorite_days)).append('\n');
            for (int i = 0; i < favoritesModel.getTOPTHREEFAVDAYOFWEEK().size(); i++) {
                text.append(getString(R.string.profile_favorite_line, favoritesModel.getTOPTHREEFAVDAYOFWEEK().get(i).getFAVDAYOFWEEK(),
                        favoritesModel.getTOPTHREEFAVDAYOFWEEK().get(i).getCLASSESTAKEN())).append('\n');
            }
        }
        if (favoritesModel.getTOPTHREEFAVTIME() != null && !favoritesModel.getTOPTHREEFAVTIME().isEmpty()) {
            text.append('\n').append(getString(R.string.profile_favorite_times)).append('\n');
            for (int i = 0; i < favoritesModel.getTOPTHREEFAVTIME().size(); i++) {
                text.append(getString(R.string.profile_favorite_line, favoritesModel.getTOPTHREEFAVTIME().get(i).getFAVCLASSTIME(),
                        favoritesModel.getTOPTHREEFAVTIME().get(i).getCLASSESTAKEN())).append('\n');
            }
        }
        if (favoritesModel.getTOPTHREEFAVNAMEANDTIME() != null && !favoritesModel.getTOPTHREEFAVNAMEANDTIME().isEmpty()) {
            text.append('\n').append(getString(R.string.profile_favorite_classes)).append('\n');
            for (int i = 0; i < favoritesModel.getTOPTHREEFAVNAMEANDTIME().size(); i++) {
                // For a class, the label is its name and time joined by a space; for an
                // instructor, the first and last name.
                text.append(getString(R.string.profile_favorite_line, favoritesModel.getTOPTHREEFAVNAMEANDTIME().get(i).getFAVCLASSNAME()
                                + " " + favoritesModel.getTOPTHREEFAVNAMEANDTIME().get(i).getFAVCLASSTIME(),
                        favoritesModel.getTOPTHREEFAVNAMEANDTIME().get(i).getCLASSESTAKEN())).append('\n');
            }
        }
        if (favoritesModel.getTOPTHREEFAVEINSTRUCTORS() != null && !favoritesModel.getTOPTHREEFAVEINSTRUCTORS().isEmpty()) {
            text.append('\n').append(getString(R.string.profile_favorite_instructors)).append('\n');
            for (int i = 0; i < favoritesModel.getTOPTHREEFAVEINSTRUCTORS().size(); i++) {
                text.append(getString(R.string.profile_favorite_line, favoritesModel.getTOPTHREEFAVEINSTRUCTORS().get(i).getFIRSTNAME()
                                + " " + favoritesModel.getTOPTHREEFAVEINSTRUCTORS().get(i).getLASTNAME(),
                        favoritesModel.getTOPTHREEFAVEINSTRUCTORS().get(i).getTOTALCLASSES())).append('\n');
            }
        }
        // trim drops the final line break that the last appended line leaves.
        tv_favorites_details.setText(text.toString().trim());
    }

    /**
     * Shows one tab's content and underline.
     */
    private void selectTab(View content, View underline, TextView title) {
        // Each of the three content views is visible only if it is the one passed in. Underlines
        // become INVISIBLE rather than GONE, so the tab row keeps its layout. All titles turn gray
        // before the chosen one gets the theme color.
        ll_upcoming_class.setVisibility(content == ll_upcoming_class ? View.VISIBLE : View.GONE);
        ll_favorites.setVisibility(content == ll_favorites ? View.VISIBLE : View.GONE);
        web_view_fitness.setVisibility(content == web_view_fitness ? View.VISIBLE : View.GONE);
        view_upcoming_classes.setVisibility(underline == view_upcoming_classes ? View.VISIBLE : View.INVISIBLE);
        view_favorites.setVisibility(underline == view_favorites ? View.VISIBLE : View.INVISIBLE);
        view_fitness.setVisibility(underline == view_fitness ? View.VISIBLE : View.INVISIBLE);
        tv_upcoming_classes.setTextColor(Color.GRAY);
        tv_favorites.setTextColor(Color.GRAY);
        tv_fitness.setTextColor(Color.GRAY);
        title.setTextColor(Utility.getThemeColor(mParent));
    }

    @OnClick(R.id.rl_upcoming_classes)
    void navigateUpcomingClasses() {
        selectTab(ll_upcoming_class, view_upcoming_classes, tv_upcoming_classes);
    }

    @OnClick(R.id.rl_favorites)
    void navigateFavorites() {
        selectTab(ll_favorites, view_favorites, tv_favorites);
        // The tab switches at once, and favourites are requested again on every tap.
        getFavorites();
    }

    /**
     * The fitness tab shows the member portal's fitness page of the profile.
     */
    @OnClick(R.id.rl_fitness)
    void navigateFitness() {
        selectTab(web_view_fitness, view_fitness, tv_fitness);
        // For example, a base of WEB_URI becomes WEB_URI +
        // "/MemberPortal/MyProfile?app=1#profileFitness" before UrlValidation turns it into the
        // final URL.
        String url = APIUrls.WEB_URI.buildUpon()
                .appendPath("MemberPortal")
                .appendPath("MyProfile")
                .appendQueryParameter("app", "1")
                .fragment("profileFitness").toString();
        // The page loads again on each tap of the fitness tab.
        web_view_fitness.loadUrl(UrlValidation.getFinalUrl(url, mParent));
    }

    @OnClick(R.id.ll_credits)
    void navigateCredits() {
        // Delegates to navigateBuyMoreCredits, so tapping the credits area and tapping the buy
        // link do the same thing.
        navigateBuyMoreCredits();
    }

    @OnClick(R.id.tv_buy_more_credits)
    void navigateBuyMoreCredits() {
        // Highlights the dashboard's buy icon before switching to the buy fragment.
        mParent.setBottomIconsColor("buy");
        Utility.navigateDashBoardFragment(new BuyDetailsFragment(), "BuyDetailsFragment", null, mParent);
    }

    @OnClick(R.id.ll_points)
    void navigatePoints() {
        Utility.navigateDashBoardFragment(new LeaderBoardPointFragment(), "LeaderBoardPointFragment", null, mParent);
    }

    @OnClick(R.id.tv_refer_a_friend)
    void navigateReferAFriend() {
        // Opens the refer screen only when the "contact_refer" permission check returns true.
        if (new AppPermissions().isAllowPermission("contact_refer", mParent)) {
            Utility.navigateDashBoardFragment(new ReferFriendFragment(), ReferFriendFragment.TAG, null, mParent);
        }
    }

    /**
     * Menu with the account details and log out.
     */
    @OnClick(R.id.tv_menu)
    void callAccountDetailsLogOut() {
        new AlertDialog.Builder(mParent)
                .setItems(new String[]{getString(R.string.profile_account_details), getString(R.string.profile_log_out)},
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The menu has two items: index 0 opens the account details, and
                                // the other index leads to the log-out confirmation.
                                if (which == 0) {
                                    Utility.navigateDashBoardFragment(new AccountDetailsFragment(), AccountDetailsFragment.TAG, null, mParent);
                                } else {
                                    confirmLogOut();
                                }
                            }
                        }).show();
    }

    private void confirmLogOut() {
        final Dialog dialog_log_out = new Dialog(mParent);
        dialog_log_out.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_log_out.setContentView(R.layout.dialog_log_out);
        TextView txt_dialog_message = (TextView) dialog_log_out.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setTypeface(Utility.getOswaldRegular(mParent));
        txt_dialog_message.setText(getString(R.string.profile_log_out_question));
        Button btn_no = (Button) dialog_log_out.findViewById(R.id.btn_no);
        btn_no.setTypeface(Utility.getOswaldRegular(mParent));
        Button btn_yes_log_out = (Button) dialog_log_out.findViewById(R.id.btn_yes_log_out);
        btn_yes_log_out.setText(getString(R.string.profile_log_out));
        btn_yes_log_out.setTypeface(Utility.getOswaldRegular(mParent));
        btn_yes_log_out.setBackgroundColor(Utility.getThemeColor(mParent));
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_log_out.dismiss();
            }
        });
        btn_yes_log_out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before logOut finishes the activity.
                dialog_log_out.dismiss();
                logOut(mParent);
            }
        });
        dialog_log_out.show();
    }

    /**
     * Forgets the signed-in member (keeping the studio configuration) and restarts at the splash screen.
     */
    static void logOut(Activity activity) {
        String[] keys = {"iSAppSignInOrSignup", "PROFILE_ID", "PROFILE_FIRST_NAME", "PROFILE_LAST_NAME", "PROFILE_EMAIL",
                "PROFILE_IMAGE", "NEW_IMAGE", "REGISTRATION_RESPONSE", "USER_NAME", "USER_AGE", "PRIMARYLOCATIONID",
                Constants.BARCODEID, "STATUS_WEB_LOGIN", "IS_GDPR_ACCEPTANCE"};
        for (String key : keys) {
            Utility.removeUserPrefData(activity, key);
        }
        AuthManager.getInstance().setUserToken(null);
        AuthManager.getInstance().setTokenManaged(false);
        Constants.PROFILE_PIC_URI = null;
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Bottom sheet: take a photo or pick one from the gallery (CameraActivity crops it and returns its file).
     */
    @OnClick(R.id.txt_profile_camera)
    void navigateToCamera() {
        final Dialog dialog = new Dialog(mParent);
        // Window animation and gravity are set before show() so they apply when the sheet first
        // opens.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_more);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCancelable(true);
        // The back key closes the sheet, but a tap outside it does not.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Button camera = (Button) dialog.findViewById(R.id.btn_camera);
        camera.setTypeface(Utility.getOswaldRegular(mParent), Typeface.BOLD);
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each source starts CameraActivity in its own profile mode, which
                // PhotoCropFragment recognises to show the crop view; the sheet closes right
                // after.
                openCamera(Constants.INTENT_PROFILE_PIC_CAMERA_KEY);
                dialog.dismiss();
            }
        });
        Button gallery = (Button) dialog.findViewById(R.id.btn_gallery);
        gallery.setTypeface(Utility.getOswaldRegular(mParent), Typeface.BOLD);
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera(Constants.INTENT_PROFILE_PIC_GALLERY_KEY);
                dialog.dismiss();
            }
        });
        Button cancel = (Button) dialog.findViewById(R.id.btn_cancel);
        cancel.setTypeface(Utility.getOswaldRegular(mParent), Typeface.BOLD);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Camera and gallery share one request code, because their results are handled the same way.
     */
    private void openCamera(String whereFrom) {
        Intent intent = new Intent(mParent, CameraActivity.class);
        intent.putExtra(Constants.INTENT_CAMERA_WHERE_FROM_KEY, whereFrom);
        startActivityForResult(intent, REQUEST_PROFILE_PIC);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result that carries a Uri is handled.
        if (requestCode == REQUEST_PROFILE_PIC && data != null && data.getData() != null) {
            // Kept in the shared Constants field so postProfileImageToServer can read it; logOut
            // resets it to null.
            Constants.PROFILE_PIC_URI = data.getData();
            // Shows the new photo from the local file at once, before the upload answers; the
            // stored prefs change only after a successful response.
            Picasso.with(mParent)
                    .load(Constants.PROFILE_PIC_URI)
                    .resize(400, 400)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.user_pic_place_holder)
                    .into(iv_profile_pic);
            postProfileImageToServer();
        }
    }

    /**
     * Uploads the cropped photo as a base64 PNG.
     */
    private void postProfileImageToServer() {
        Bitmap bitmap = ImageUtility.decodeSampledBitmapFromPath(mParent, Constants.PROFILE_PIC_URI.getPath());
        if (bitmap == null) {
            Utility.showCustomOKOnlyDialog(mParent, getString(R.string.str_pls_try_again));
            return;
        }
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT adds line breaks
        // to the encoded text, and this same string is later stored as NEW_IMAGE.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        encoded = Base64.encodeToString(byteArrayBitmapStream.toByteArray(), Base64.DEFAULT);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("base64string", encoded);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Posts the JSON body to "updateimage"; the answer returns to onComplete as an
        // UpdateImageModel.
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                profileUrl("updateimage"), jsonObject, APIConstants.REQUEST_TYPE.POST, this, new UpdateImageParser()));
    }
}
