/*
 * Checks where a launch of SplashActivity leads, given the StudioServer's configuration and the
 * member's stored state. The outcomes are stored theme and heart-rate settings followed by login,
 * the location screen, or the dashboard for a signed-in member. Other tests cover a restart after
 * an unknown profile, token renewal or refusal, and the no-internet dialog. Each test takes the
 * server in setUp, changes its data or the app's preferences, then launches and follows the
 * started activities. dashboardOrLoginAfterRelaunch is shared with StrapTest.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.idle;
import static com.zalbemex.burn.TestApp.launch;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.activities.SelectStateLocationActivity;
import com.zalbemex.burn.activities.SplashActivity;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/** The app's start: the studio's configuration, then the login, location or dashboard screen. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void firstLaunchStoresTheConfigurationAndOpensLogin() throws Exception {
        Activity splash = launch();

        // The configuration fetched on first launch fills the app id constant and the shared
        // preferences read below.
        assertEquals(BuildConfig.AppId, Constants.APP_ID);
        assertEquals("#E4572E", Utility.getSharedPrefStringData(splash, "THEME_COLOR"));
        assertEquals(61, Utility.getSharedPrefIntData(splash, "HRT1START"));
        assertTrue(follow(splash) instanceof LoginActivity);
    }

    @Test
    public void aConfigurationWithoutAZoneBoundStillOpensLogin() throws Exception {
        // Blanking one zone bound in the studio's record must not stop the start-up flow.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).put("ZONE4END", "");

        assertTrue(follow(launch()) instanceof LoginActivity);
    }

    @Test
    public void aStudioWithLocationSpecificMembersOpensTheLocationScreen() throws Exception {
        // A true SHOWMEMBERSLOCATIONSPECIFIC sends a new member to choose a state and location
        // instead of login.
        server.data.getJSONObject("studios").getJSONObject(BuildConfig.AppId).put("SHOWMEMBERSLOCATIONSPECIFIC", true);

        assertTrue(follow(launch()) instanceof SelectStateLocationActivity);
    }

    @Test
    public void aSignedInMemberGoesStraightToTheDashboard() throws Exception {
        signIn();

        assertTrue(dashboardOrLoginAfterRelaunch() instanceof DashboardActivity);
    }

    @Test
    public void anUnknownProfileClearsThePreferencesAndStartsAgain() throws Exception {
        Activity dashboard = signIn();
        // A profile id the server does not hold; on relaunch the splash clears the preferences,
        // leaving PROFILE_ID empty, and starts itself again instead of opening a screen.
        Utility.setSharedPrefStringData(dashboard, "PROFILE_ID", "9999");

        Activity splash = launch();

        assertEquals("", Utility.getSharedPrefStringData(splash, "PROFILE_ID"));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anExpiredTokenIsRenewedOnce() throws Exception {
        signIn();
        // Tokens are expired, not revoked, so one renewal succeeds and the relaunch still reaches
        // the dashboard.
        server.expireTokens();

        assertTrue(dashboardOrLoginAfterRelaunch() instanceof DashboardActivity);
    }

    @Test
    public void aRefusedRenewalSendsTheMemberToLogIn() throws Exception {
        signIn();
        // With renewal refused, the member lands on login instead of the dashboard.
        server.revokeTokens();

        assertTrue(dashboardOrLoginAfterRelaunch() instanceof LoginActivity);
    }

    @Test
    public void withoutNetworkTheNoInternetDialogShows() {
        ConnectivityManager connectivity = (ConnectivityManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both Wi-Fi and mobile are marked disconnected, so no network type reports a connection.
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(connectivity).setNetworkInfo(type, ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, NetworkInfo.State.DISCONNECTED));
        }

        Activity splash = launch();

        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(splash.getString(R.string.no_internet_title), shadowOf(dialog).getTitle().toString());
        // The dialog stands in place of navigation: no activity is started from the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    static Activity dashboardOrLoginAfterRelaunch() throws Exception {
        Activity splash = launch();
        // Gives the splash screen's pending work a chance to run before its started activity is
        // followed.
        idle(1500);
        return follow(splash);
    }
}
