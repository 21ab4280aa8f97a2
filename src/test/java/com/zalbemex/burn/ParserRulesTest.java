/*
 * Calls the parsers directly on literal response bodies and checks the Model each returns, along
 * with what some of them leave in shared preferences and in the AuthManager singleton. Each parser
 * takes the body text and the application Context and reports success through isStatus. The cases
 * cover a profile wrapped in an array, an empty body, missing token keys, zone ends of zero, a
 * body that is not JSON, and Success/Data envelopes.
 */
package com.zalbemex.burn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.zalbemex.burn.authorization.AuthManager;
import com.zalbemex.burn.models.CheckinsModel;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.parser.CheckinsParser;
import com.zalbemex.burn.parser.ClassDeleteParser;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginParser;
import com.zalbemex.burn.parser.LoginResponseParser;
import com.zalbemex.burn.utils.Utility;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The parsers' rules the jobs rest on: wrapped and plain bodies, error bodies, missing keys. */
@RunWith(RobolectricTestRunner.class)
public class ParserRulesTest {

    /**
     * Every parser gets the application context, and the preference check reads from the same
     * context.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theProfileComesWrappedInAnArrayAndAnEmptyBodyIsAFailure() {
        RegistrationModel profile = (RegistrationModel) new LoginResponseParser()
                .parseResponse("[{\"PROFILEID\":\"5001\",\"FIRSTNAME\":\"Jane\",\"ProfileAddresses\":[]}]", context);
        // An empty body gives a model whose status is false rather than an exception.
        RegistrationModel unknown = (RegistrationModel) new LoginResponseParser().parseResponse("", context);

        assertTrue(profile.isStatus());
        // Parsing the profile stores its PROFILEID in shared preferences under PROFILE_ID.
        assertEquals("5001", Utility.getSharedPrefStringData(context, "PROFILE_ID"));
        assertFalse(unknown.isStatus());
    }

    @Test
    public void aLoginWithoutTokenKeysLeavesTheTokenUnmanaged() {
        LoginModel withToken = (LoginModel) new LoginParser().parseResponse("{\"AccessToken\":\"a\",\"RefreshToken\":\"r\","
                + "\"ExpiresIn\":3600,\"profile\":{\"PROFILEID\":\"5001\"}}", context);
        assertTrue(withToken.isStatus());
        assertEquals("a", AuthManager.getInstance().getUserToken().getAccessToken());
        assertTrue(AuthManager.getInstance().isTokenManaged());

        // AuthManager is a singleton that still holds the token from the first parse, so it is
        // cleared before the second case.
        AuthManager.getInstance().setUserToken(null);
        new LoginParser().parseResponse("{\"profile\":{\"PROFILEID\":\"5001\"}}", context);
        assertNull(AuthManager.getInstance().getUserToken());
        // With no AccessToken, RefreshToken or ExpiresIn, no token is set and isTokenManaged
        // becomes false.
        assertFalse(AuthManager.getInstance().isTokenManaged());
    }

    @Test
    public void zoneEndsOfZeroGiveTheDefaultZonesAndABrokenBodyIsAFailure() {
        ConfigurationsModel config = (ConfigurationsModel) new ConfigurationsParser().parseResponse(
                "{\"THEMECOLOR\":\"#E4572E\",\"ZONE0END\":\"0\",\"ZONE1END\":\"0\",\"ZONE2END\":\"0\"}", context);
        // Text that is not JSON gives a failure status, not an exception.
        Model broken = new ConfigurationsParser().parseResponse("<html>", context);

        assertTrue(config.isStatus());
        // With every zone end at "0" the defaults apply: zone 0 ends at 60 and zone 4 starts at
        // 91.
        assertEquals("60", config.getZone0end());
        assertEquals("91", config.getZone4start());
        assertFalse(broken.isStatus());
    }

    @Test
    public void wrappedSuccessBodiesAreReadAndAMissingDataKeyIsAFailure() {
        // Data holds two empty objects, and the model reports their count as the string "2".
        CheckinsModel sent = (CheckinsModel) new CheckinsParser().parseResponse("{\"Success\":true,\"Data\":[{},{}]}", context);
        Model noData = new CheckinsParser().parseResponse("{\"Success\":true}", context);
        // A body with Success false is a failure, and its Message is carried into the model.
        Model refused = new ClassDeleteParser().parseResponse("{\"Success\":false,\"Message\":\"Too late\"}", context);

        assertEquals("2", sent.getData());
        assertFalse(noData.isStatus());
        assertFalse(refused.isStatus());
        assertEquals("Too late", refused.getMessage());
    }
}
