/*
 * Sets up the status bar on Lollipop and later: the window is laid out behind the status bar, the
 * bar gets a color, and on the dashboard the toolbar and content frame are moved down by the bar's
 * height so they are not hidden under it. The height comes from the platform's status_bar_height
 * dimension. The dashboard methods expect rl_main and content_frame inside a RelativeLayout. They
 * catch any failure, such as a missing view or a different layout type, and only print its stack
 * trace.
 */
package com.zalbemex.burn.utils;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.fragments.HomeFragment;

public class ToolbarUtils {

    /**
     * This method is used to manage notification background all screens
     *
     * @param parentActivity this param used for get activity
     */
    public static void setTranslateStatusBar(BaseActivity parentActivity) {
        // Below API 21 nothing changes, since setStatusBarColor needs Lollipop.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // LAYOUT_FULLSCREEN draws content under the status bar; LAYOUT_STABLE keeps the insets
            // steady when system bars show or hide.
            parentActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            Window window = parentActivity.getWindow();
            // setStatusBarColor only takes effect with this flag set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            // A transparent bar shows whatever the window draws beneath it.
            window.setStatusBarColor(Utility.getColor(parentActivity, R.color.transparent));
        }
    }


    /**
     * This method is used to manage notification background in HomeFragment
     *
     * @param parentActivity this param used for get activity
     */
    public static void setHomeFragmentStatusBar(DashboardActivity parentActivity) {
        // Any exception from the lookups or casts below is caught and printed, so styling failures
        // do not escape to the caller.
        try {
            if (parentActivity == null) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                parentActivity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                Window window = parentActivity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                window.setStatusBarColor(Utility.getColor(parentActivity, R.color.transparent));
                RelativeLayout rlActionBar = (RelativeLayout) parentActivity.findViewById(R.id.rl_main);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlActionBar.getLayoutParams();
                int statusBarHeight = getStatusBarHeight(parentActivity);
                // Because content now draws under the status bar, a top margin equal to its height
                // keeps the toolbar visible; a 72px bar gives a 72px margin.
                layoutParams.setMargins(0, statusBarHeight, 0, 0);
                rlActionBar.setLayoutParams(layoutParams);

                FrameLayout contentFrame = (FrameLayout) parentActivity.findViewById(R.id.content_frame);
                RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
                // The content frame gets the same top margin, computed by a second height lookup.
                frameParams.setMargins(0, getStatusBarHeight(parentActivity), 0, 0);
                contentFrame.setLayoutParams(frameParams);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to manage notification background in the dashboard
     *
     * @param parentActivity this param used for get activity
     */
    public static void setDashboardStatusBar(DashboardActivity parentActivity) {
        try {
            if (parentActivity == null) return;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                parentActivity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

                Window window = parentActivity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // The only difference from setHomeFragmentStatusBar is that the bar takes the
                // primary dark color instead of staying transparent.
                window.setStatusBarColor(Utility.getColor(parentActivity, R.color.colorPrimaryDark));
                RelativeLayout rlActionBar = (RelativeLayout) parentActivity.findViewById(R.id.rl_main);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlActionBar.getLayoutParams();
                int statusBarHeight = getStatusBarHeight(parentActivity);
                layoutParams.setMargins(0, statusBarHeight, 0, 0);
                rlActionBar.setLayoutParams(layoutParams);

                FrameLayout contentFrame = (FrameLayout) parentActivity.findViewById(R.id.content_frame);
                RelativeLayout.LayoutParams frameParams = (RelativeLayout.LayoutParams) contentFrame.getLayoutParams();
                frameParams.setMargins(0, getStatusBarHeight(parentActivity), 0, 0);
                contentFrame.setLayoutParams(frameParams);


            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used to manage  menu when menu open in HomeFragment
     *
     * @param parentActivity
     */
    public static void setLeftMenuOpenStatusBar(DashboardActivity parentActivity) {
        // Needs a non-null activity whose layout has ll_menu; unlike the methods above, this one
        // catches no exceptions.
        LinearLayout linearLayout = (LinearLayout) parentActivity.findViewById(R.id.ll_menu);
        HomeFragment homeFragment = (HomeFragment) parentActivity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        // Padding is added only while the fragment tagged "HomeFragment" is shown; otherwise the
        // menu's padding stays as it was.
        if (homeFragment != null && homeFragment.isVisible()) {
            linearLayout.setPadding(0, getStatusBarHeight(parentActivity), 0, 0);
        }

    }

    /**
     * This method is used for getting status bar height
     *
     * @param parentActivity this param is used for get activity
     * @return the return type of this method should be integer
     */
    private static int getStatusBarHeight(BaseActivity parentActivity) {
        int result = 0;
        // Looks up the platform's own dimension by name; getIdentifier returns 0 when it is
        // missing, which leaves the height at 0.
        int resourceId = parentActivity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = parentActivity.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


}
