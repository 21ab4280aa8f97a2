/*
 * Builds the dashboard's side menu from the configuration model and sends taps on its rows to the
 * matching screens. setLeftMenuData stores the activity, models and layouts in fields, turns the
 * configured menu items into LeftMenuModel entries followed by a settings entry, then inflates one
 * row per entry and gives each row a click listener. A tap maps the row's view id back to its list
 * index and passes that entry's menu id to navigateSideMenuClick. That method switches on the id:
 * most branches slide the menu panel out and show a dashboard fragment, some first check Bluetooth
 * or permissions, and others open an external app or store page. The handlers read the fields set
 * by setLeftMenuData, so it must run before any tap and before any call to navigateToWearables.
 */
package com.zalbemex.burn.validations;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.customtabs.CustomTabsIntent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.db.WearablesDataSource;
import com.zalbemex.burn.fragments.FindLocationFragment;
import com.zalbemex.burn.fragments.LeaderBoardFragment;
import com.zalbemex.burn.fragments.NotificationsFragment;
import com.zalbemex.burn.fragments.PhotoGalleryFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.fragments.SendGuestPassFragment;
import com.zalbemex.burn.fragments.SettingsFragment;
import com.zalbemex.burn.fragments.WearableScanFragment;
import com.zalbemex.burn.fragments.WebViewFragment;
import com.zalbemex.burn.fragments.WorkoutsFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.LeftMenuModel;
import com.zalbemex.burn.models.MenuItemsModel;
import com.zalbemex.burn.models.WearablesModel;
import com.zalbemex.burn.models.WidgetsModel;
import com.zalbemex.burn.permissions.AppPermissions;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Description :This class will validate the DashBoard Fragment and its Operation
 * <p/>
 */
public class DashboardScreenValidation {

	/**
	 * Container that receives one inflated row per menu entry.
	 */
	private LinearLayout lly_menu_item;
	/**
	 * Host activity, used to inflate rows, start intents, run permission checks and swap
	 * fragments.
	 */
	private DashboardActivity mParent;
	/**
	 * Menu entries in display order, rebuilt on each setLeftMenuData call; a row's view id is its
	 * index into this list.
	 */
	private ArrayList<LeftMenuModel> leftMenuList;
	private ConfigurationsModel mConfigurationsModel;
	/**
	 * Menu panel that is animated out and set to GONE before or after most navigations.
	 */
	private LinearLayout lly_menu_parent;
	/**
	 * Leaderboard data that the LEADERBOARD entry passes on unchanged.
	 */
	private LeaderBoardModel mLeaderBoardModel;


	/**
	 * If left menu is opening then left menu all items will be populated
	 */
	public void setLeftMenuData(ConfigurationsModel mConfigurationsModel,
								LeaderBoardModel mLeaderBoardModel1,
								final LinearLayout lly_menu_item,
								DashboardActivity mParent1,
								final LinearLayout lly_menu_parent) {

		// The fields are assigned first because the click listeners, and navigateToWearables, read
		// them later rather than taking arguments.
		this.mConfigurationsModel = mConfigurationsModel;
		this.mParent = mParent1;
		this.mLeaderBoardModel = mLeaderBoardModel1;
		this.lly_menu_item = lly_menu_item;
		this.lly_menu_parent = lly_menu_parent;

		// A new list replaces any earlier one, so repeated calls do not duplicate entries in the
		// list; rows already added to lly_menu_item are not removed here.
		leftMenuList = new ArrayList<>();

        // When the configuration has no menu items, the loop is skipped and only the settings
        // entry is shown.
        if (this.mConfigurationsModel.getMenuItemsModels() != null) {
            for (int i = 0; i < this.mConfigurationsModel.getMenuItemsModels().size(); i++) {
                LeftMenuModel mLeftMenuModel = new LeftMenuModel();
                // Label, menu id and icon are copied from each configured item; the menu id later
                // chooses the navigation branch, and the label is used as the title and to look up
                // the item's URL.
                mLeftMenuModel.setmName(this.mConfigurationsModel.getMenuItemsModels().get(i).getLabel());
                mLeftMenuModel.setMenuId(this.mConfigurationsModel.getMenuItemsModels().get(i).getMENUID());
                mLeftMenuModel.setmImage(this.mConfigurationsModel.getMenuItemsModels().get(i).getIcon());
                mLeftMenuModel.setSelected(false);
                leftMenuList.add(mLeftMenuModel);
            }
        }

		// The settings entry is always appended after the configured menu items
		LeftMenuModel mLeftMenuModel = new LeftMenuModel();
		mLeftMenuModel.setmName("SETTINGS");
		mLeftMenuModel.setMenuId("SETTINGS");
		// A fixed icon character, drawn with the icon font set on the icon view below.
		mLeftMenuModel.setmImage((char) 0xf036);
		mLeftMenuModel.setSelected(false);
		leftMenuList.add(mLeftMenuModel);

		for (int i = 0; i < leftMenuList.size(); i++) {

			// Inflated with attachToRoot false so the row can get its id and listener before
			// addView attaches it.
			final RelativeLayout rl_left_menu_details = (RelativeLayout) this.mParent.getLayoutInflater().inflate(R.layout.row_left_menu_item, lly_menu_item, false);
			final TextView tv_menu_item_name = (TextView) rl_left_menu_details.findViewById(R.id.tv_left_menu_list_name);
			final TextView img_left_menu_list_icon = (TextView) rl_left_menu_details.findViewById(R.id.img_left_menu_list_icon);
			final View view_border = (View) rl_left_menu_details.findViewById(R.id.view_border);

            tv_menu_item_name.setTypeface(Utility.getOswaldLight(this.mParent));

			tv_menu_item_name.setText(leftMenuList.get(i).getmName());

			// Setting the view id to the loop index lets the shared listener recover the entry.
			// For example, three configured items plus settings give ids 0 to 3, and tapping id 3
			// resolves to "SETTINGS".
			rl_left_menu_details.setId(i);

			char icon = leftMenuList.get(i).getmImage();

			// The icon is stored as a single char and shown as one-character text in the icon
			// font, not as an image.
			img_left_menu_list_icon.setText(String.valueOf(icon));
			img_left_menu_list_icon.setTypeface(Utility.setTypeFace_fontawesome(this.mParent));

			lly_menu_item.addView(rl_left_menu_details);

			// Runs on every pass, so the footer is visible once at least one row exists; the
			// settings row guarantees that.
			mParent.layout_dash_board_footer.setVisibility(View.VISIBLE);

			// Only the last row drops its divider, so no border is drawn below the final entry.
			if (i == leftMenuList.size() - 1) {
				view_border.setVisibility(View.GONE);
			}

			rl_left_menu_details.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					int pID = v.getId();
					String menuId = leftMenuList.get(pID).getMenuId();
					String title = leftMenuList.get(pID).getmName();

					navigateSideMenuClick(menuId, mConfigurationsModel, pID, title);

				}
			});

		}

	}

	private void navigateSideMenuClick(String menuId, ConfigurationsModel configurationsModel, int pId, String title) {
		// String switch on the configured menu id; an id that matches none of the cases falls to
		// default, which handles items by URL.
		switch (menuId) {
			case "PROFILE":
                // Unlike most branches, this one also highlights the profile bottom icon and asks
                // for the camera permission after the fragment is requested.
                Animation animation = AnimationUtils.loadAnimation(mParent, R.anim.right_to_left);
                lly_menu_parent.setAnimation(animation);
                lly_menu_parent.setVisibility(View.GONE);
                mParent.setBottomIconsColor("profile");
				Utility.navigateDashBoardFragment(new ProfileFragment(), ProfileFragment.TAG, null, mParent);
                new AppPermissions().singlePermission(mParent, "camera", 0);
				break;
			case "WEARABLES":
				ConnectDeviceValidation mConnectDeviceValidation = new ConnectDeviceValidation();
				// The wearables screen opens only when the Bluetooth check passes; otherwise
				// nothing happens here.
				if (mConnectDeviceValidation.isBluetoothAvailable(mParent)) {
                    navigateToWearables(mParent, lly_menu_parent);
                }
				break;
			case "CHAT":
                navigateToNotification(mParent, lly_menu_parent);
                break;
			case "WORKOUTS":
                navigateToWorkouts();
                break;
			case "LEADERBOARD":
                navigateToLeaderBoard(mLeaderBoardModel, mParent, lly_menu_parent, title);
                break;

			case "GUESTPASS":
                navigateToSendGuestPass(mParent, lly_menu_parent);
                break;
			case "SETTINGS":
                navigateToSettings(mParent, lly_menu_parent);
                break;
			case "CONTACT":
                navigateToLocation(mConfigurationsModel, mParent, lly_menu_parent);
                break;
			case "PHOTOGALLERY":
                navigateToPhotoGallery(mParent, lly_menu_parent);
                break;
			case "REWARDS":
                navigateToRewards(configurationsModel, mParent, lly_menu_parent);
                break;
			// Shares the wearables flow and the same Bluetooth check as the WEARABLES entry.
			case "STORAGE":
				ConnectDeviceValidation mConnectDeviceValidation1 = new ConnectDeviceValidation();
				if (mConnectDeviceValidation1.isBluetoothAvailable(mParent)) {
                    navigateToWearables(mParent, lly_menu_parent);
                }
				break;

			case "DEEPLINKING":

				// Opening the installed app or a store page is attempted only with a network
				// connection; otherwise a dialog shows the no-internet message.
				if (Utility.isNetworkAvailable(mParent)) {
					final String appPackageName = "com.FrogX.App";
					// getLaunchIntentForPackage returns null when the package is not installed,
					// which leads to the store fallback below.
					Intent launchIntent = mParent.getPackageManager().getLaunchIntentForPackage(appPackageName);
					if (launchIntent != null) {
						mParent.startActivity(launchIntent);//null pointer check in case package name was not found
					} else {
						try {
							// The market scheme opens the store app; if no activity handles it,
							// ActivityNotFoundException is caught and the web store page is opened
							// instead.
							mParent.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
						} catch (ActivityNotFoundException anfe) {
							mParent.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
						}

					}
				} else {
					Utility.showCustomOKOnlyDialog(mParent, Utility.getResourcesString(mParent, R.string.no_internet_msg));
				}
				break;

			default:

				// The tapped entry's label is used to find its configured URL.
				String clickEventName = leftMenuList.get(pId).getmName();
				Bundle bundle = new Bundle();
				bundle.putString("DASHBOARD_DYNAMIC_TITLE", clickEventName.toUpperCase());

                String queryUrl = null;

                // The loop has no break, so when several items share the tapped label, the URL of
                // the last match is used.
                for (int i = 0; i < configurationsModel.getMenuItemsModels().size(); i++) {
                    if (leftMenuList.get(pId).getmName().equals(configurationsModel.getMenuItemsModels().get(i).getLabel())) {
                        queryUrl = configurationsModel.getMenuItemsModels().get(i).getUrl();
                    }
                }
                // A URL containing "http" opens inside the in-app web view; the menu is hidden
                // first and the URL is expanded by UrlValidation.getFinalUrl.
                if (!Utility.isValueNullOrEmpty(queryUrl) && queryUrl.contains("http")) {
                    Animation animation1 = AnimationUtils.loadAnimation(mParent, R.anim.right_to_left);
                    lly_menu_parent.setAnimation(animation1);
                    lly_menu_parent.setVisibility(View.GONE);
					String finalUrl = UrlValidation.getFinalUrl(queryUrl, mParent);
					// The bundle is rebuilt so the web view receives only its title, source label
					// and final URL.
					bundle = new Bundle();
					bundle.putString(Constants.WEB_VIEW_TITLE, leftMenuList.get(pId).getmName().toUpperCase());
					bundle.putString(Constants.FROM, leftMenuList.get(pId).getmName());
					bundle.putString(Constants.WEB_VIEW_URL, finalUrl);
					Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, mParent);
                } else if (!Utility.isValueNullOrEmpty(queryUrl)) {
                    final String appPackageName = Utility.getPackageName(queryUrl);
                    Intent launchIntent = mParent.getPackageManager().getLaunchIntentForPackage(appPackageName);
                    if (launchIntent != null) {
                        mParent.startActivity(launchIntent);//null pointer check in case package name was not found
                    } else {
                        try {
                            mParent.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                        } catch (ActivityNotFoundException anfe) {
                            mParent.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                        }

                    }
                }
				break;

		}
	}

	private void openCustomChromeTab(Uri uri, DashboardActivity activity) {
		CustomTabsIntent.Builder customTabIntent = new CustomTabsIntent.Builder();
		customTabIntent.setShowTitle(true);

		CustomTabsIntent customIntent = customTabIntent.build();

		customIntent.intent.setFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		customIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);

		customIntent.launchUrl(activity, uri);
	}

	/**
	 * The workouts screen opens, and the menu is hidden, only when the Bluetooth check passes.
	 */
	private void navigateToWorkouts() {

		ConnectDeviceValidation mConnectDeviceValidation = new ConnectDeviceValidation();
		if (mConnectDeviceValidation.isBluetoothAvailable(mParent)) {
			Animation animation = AnimationUtils.loadAnimation(mParent, R.anim.right_to_left);
			lly_menu_parent.setAnimation(animation);
			lly_menu_parent.setVisibility(View.GONE);
			Utility.navigateDashBoardFragment(new WorkoutsFragment(), WorkoutsFragment.TAG, null, mParent);
		}
	}

	private void navigateToNotification(DashboardActivity activity, LinearLayout ll_menu) {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
		ll_menu.setAnimation(animation);
		ll_menu.setVisibility(View.GONE);
		Utility.navigateDashBoardFragment(new NotificationsFragment(), NotificationsFragment.TAG, null, activity);
	}

	private void navigateToLocation(ConfigurationsModel configurationsModel, DashboardActivity activity, LinearLayout ll_menu) {

		// The location screen opens only when the location permission check returns true; the menu
		// panel is passed along with that check.
		if(new AppPermissions().isAllowPermission("location", activity, ll_menu)){

			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
			ll_menu.setAnimation(animation);
			ll_menu.setVisibility(View.GONE);

			Bundle bundle = new Bundle();
			// With a null configuration the fragment gets an empty bundle and no LOCATIONS entry.
			if (configurationsModel != null) {
				bundle.putSerializable("LOCATIONS", configurationsModel.getLocationsModels());
			}


			Utility.navigateDashBoardFragment(new FindLocationFragment(), FindLocationFragment.TAG, bundle, activity);

		}

	}

	private void navigateToPhotoGallery(DashboardActivity activity, LinearLayout ll_menu) {
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
		ll_menu.setAnimation(animation);
		ll_menu.setVisibility(View.GONE);
		Utility.navigateDashBoardFragment(new PhotoGalleryFragment(), PhotoGalleryFragment.TAG, null, activity);
	}

	private void navigateToSendGuestPass(DashboardActivity activity, LinearLayout ll_menu) {

		// The three permission checks are nested, so navigation happens only when each returns
		// true, and later checks are skipped once one returns false.
		if(new AppPermissions().isAllowPermission("contact_guestPass", activity, ll_menu)){

            if(new AppPermissions().isAllowPermission("sms_guestPass", activity, ll_menu)){

                if(new AppPermissions().isAllowPermission("read_phone_state_guestPass", activity, ll_menu)){

                    // The bundle passed to the guest pass screen is empty.
                    Bundle bundle = new Bundle();

                    Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
                    ll_menu.setAnimation(animation);
                    ll_menu.setVisibility(View.GONE);
                    Utility.navigateDashBoardFragment(new SendGuestPassFragment(), SendGuestPassFragment.TAG, bundle, activity);
                }
			}
		}
	}

	private void navigateToLeaderBoard(LeaderBoardModel leaderBoardModel, DashboardActivity activity, LinearLayout ll_menu, String title) {


		Bundle bundle = new Bundle();
		// The leaderboard model and the tapped entry's label go in the bundle, so the screen title
		// follows the configured label.
		bundle.putSerializable("LEADERBOARD", leaderBoardModel);
		bundle.putString("TITLE", title);
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
		ll_menu.setAnimation(animation);
		ll_menu.setVisibility(View.GONE);

		Utility.navigateDashBoardFragment(new LeaderBoardFragment(), LeaderBoardFragment.TAG, bundle, activity);

	}

	/**
	 * Public so it can be called from outside the menu; it reads mConfigurationsModel, which
	 * setLeftMenuData must have set.
	 */
	public void navigateToWearables(DashboardActivity activity, LinearLayout ll_menu) {

		if(new AppPermissions().isAllowPermission("location_wearable", activity)){

			Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
			ll_menu.setAnimation(animation);
			ll_menu.setVisibility(View.GONE);

			// If devices are already saved, the scan screen opens; otherwise the connect flow
			// starts with IS_FROM_WORKOUTS cleared, so that flow knows it did not start from
			// workouts.
			if (isDevicesAvailableInDataBase(activity)) {
				Utility.navigateDashBoardFragment(new WearableScanFragment(), "WearableScanFragment", null, activity);
			} else {
				Constants.IS_FROM_WORKOUTS = false;
				ConnectDeviceValidation mConnectDeviceValidation = new ConnectDeviceValidation();
				// The configuration's isGDPROPTIN value is passed to the connect flow.
				mConnectDeviceValidation.connectDevice(activity, mConfigurationsModel.isGDPROPTIN(), false);
			}

		}
	}

	/**
	 * True only when the local wearables store returns a non-null, non-empty list from selectAll.
	 */
	private boolean isDevicesAvailableInDataBase(Activity activity) {
		WearablesDataSource mWearablesDataSource = new WearablesDataSource(activity);
		ArrayList<WearablesModel> mWearablesModels = mWearablesDataSource.selectAll();
		return mWearablesModels != null && mWearablesModels.size() > 0;
	}


	private void navigateToRewards(ConfigurationsModel mConfigurationsModel, DashboardActivity activity, LinearLayout ll_menu) {

		String rewardUrl = "";

		// The first widget whose id equals "REWARDS" when case is ignored supplies the URL, and
		// break stops the search there.
		for (int i = 0; i < mConfigurationsModel.getWidgetsModels().size(); i++) {
			WidgetsModel mWidgetsModel = mConfigurationsModel.getWidgetsModels().get(i);
			if (mWidgetsModel.getWidget_id().equalsIgnoreCase("REWARDS")) {
				rewardUrl = mWidgetsModel.getUrl();
				break;
			}
		}

		String finalUrl = UrlValidation.getFinalUrl(rewardUrl, activity);

		Bundle bundle = new Bundle();
		bundle.putString(Constants.WEB_VIEW_TITLE, "REWARDS");
		bundle.putString(Constants.FROM, "REWARDS");
		bundle.putString(Constants.WEB_VIEW_URL, finalUrl);
		// Here the fragment is requested before the menu panel is animated out, the reverse of the
		// other branches.
		Utility.navigateDashBoardFragment(new WebViewFragment(), WebViewFragment.TAG, bundle, activity);
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
		ll_menu.setAnimation(animation);
		ll_menu.setVisibility(View.GONE);
	}

	private void navigateToSettings(DashboardActivity activity, LinearLayout ll_menu) {

		// The settings screen has no precondition: the menu slides out and the fragment opens at
		// once.
		Animation animation = AnimationUtils.loadAnimation(activity, R.anim.right_to_left);
		ll_menu.setAnimation(animation);
		ll_menu.setVisibility(View.GONE);
		Utility.navigateDashBoardFragment(new SettingsFragment(), SettingsFragment.TAG, null, activity);
	}

}
