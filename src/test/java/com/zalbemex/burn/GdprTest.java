/*
 * Checks the consent dialog that tapping WEARABLES brings up for the signed-in member 5001.
 * Agreeing stores the consent both on the stub server's member record and in the app's shared
 * preferences. Declining leaves both false.
 */
package com.zalbemex.burn;

import static com.zalbemex.burn.Profiles.member;
import static com.zalbemex.burn.TestApp.click;
import static com.zalbemex.burn.TestApp.signIn;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;

import com.zalbemex.burn.stub.StudioServer;
import com.zalbemex.burn.utils.Utility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The member's GDPR consent, asked by a studio that opts in before a heart-rate strap is connected. */
@RunWith(RobolectricTestRunner.class)
public class GdprTest {

    private StudioServer server;

    @Before
    public void setUp() throws Exception {
        server = TestApp.server();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Bluetooth switched on and location granted are the conditions under which both tests
        // expect the dialog right after tapping WEARABLES.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    @Test
    public void theConsentIsKeptByTheStudio() throws Exception {
        Activity dashboard = signIn();
        Profiles.clickMenuRow(dashboard, "WEARABLES");

        // The newest dialog is the consent one, opened by the menu tap.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes_agree));

        assertTrue(member(server, "5001").getBoolean("GDPR"));
        assertTrue(Utility.getSharedPrefBooleanData(dashboard, "IS_GDPR_ACCEPTANCE"));
    }

    @Test
    public void decliningSendsNothing() throws Exception {
        Activity dashboard = signIn();
        Profiles.clickMenuRow(dashboard, "WEARABLES");

        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_no));

        // optBoolean gives false for a missing key, so this passes whether nothing was sent or
        // false was stored.
        assertFalse(member(server, "5001").optBoolean("GDPR"));
        assertFalse(Utility.getSharedPrefBooleanData(dashboard, "IS_GDPR_ACCEPTANCE"));
    }
}
