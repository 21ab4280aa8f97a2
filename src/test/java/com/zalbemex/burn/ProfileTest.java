package com.zalbemex.burn;

import static com.zalbemex.burn.Profiles.confirm;
import static com.zalbemex.burn.Profiles.openAccountDetails;
import static com.zalbemex.burn.Profiles.openProfile;
import static com.zalbemex.burn.Profiles.shown;
import static com.zalbemex.burn.Profiles.text;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.follow;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.zalbemex.burn.activities.LoginActivity;
import com.zalbemex.burn.fragments.AccountDetailsFragment;
import com.zalbemex.burn.fragments.ProfileFragment;
import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Profile tab: the member's profile, the account details, logging out and deleting the account. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
    }

    @Test
    public void theProfileShowsTheMemberAndItsMenuOpensTheAccountDetails() throws Exception {
        Activity dashboard = signIn();

        Fragment profile = openProfile(dashboard);
        assertTrue(profile instanceof ProfileFragment);
        assertEquals("Jane Doe", text(profile, R.id.tv_name));

        Fragment details = openAccountDetails(dashboard);
        assertTrue(details instanceof AccountDetailsFragment);
        assertEquals("Jane Doe", text(details, R.id.tv_personal_name));
        assertEquals("jane.doe@example.com", text(details, R.id.tv_personal_email));
        assertEquals("5125550199", text(details, R.id.tv_personal_mobile));
        assertEquals("100 Main St, Austin, TX 78701, US", text(details, R.id.tv_personal_address));
        assertEquals("04/12/1990", text(details, R.id.tv_date_of_birth_value));
        assertEquals("Burn Downtown", text(details, R.id.edt_profile_home_location));
    }

    @Test
    public void loggingOutForgetsTheMemberAndOpensTheLogin() throws Exception {
        Activity dashboard = signIn();
        Profiles.logOut(dashboard);

        assertEquals("", Utility.getSharedPrefStringData(dashboard, "PROFILE_ID"));
        assertTrue(follow(follow(dashboard)) instanceof LoginActivity);
    }

    @Test
    public void deletingTheAccountRemovesTheMemberAndStartsAgain() throws Exception {
        Activity dashboard = signIn();
        Utility.setSharedPrefBooleanData(dashboard, "IS_GDPR_ACCEPTANCE", true);
        click(openAccountDetails(dashboard).getView().findViewById(R.id.tv_delete_account));
        confirm(true);

        assertNull(Profiles.member(server, "5001"));
        assertEquals("", Utility.getSharedPrefStringData(dashboard, "PROFILE_ID"));
        assertFalse(Utility.getSharedPrefBooleanData(dashboard, "IS_GDPR_ACCEPTANCE"));
        assertTrue(follow(follow(dashboard)) instanceof LoginActivity);
    }

    @Test
    public void answeringNoKeepsTheAccount() throws Exception {
        Activity dashboard = signIn();
        Fragment details = openAccountDetails(dashboard);
        click(details.getView().findViewById(R.id.tv_delete_account));
        confirm(false);

        assertNotNull(Profiles.member(server, "5001"));
        assertSame(details, shown(dashboard));
    }
}
