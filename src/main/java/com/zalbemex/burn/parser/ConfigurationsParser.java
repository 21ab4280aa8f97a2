/*
 * Turns one configuration response body into a ConfigurationsModel and, while reading it, copies a
 * chosen subset of values into shared preferences through Utility so other screens can read them
 * without the model. Top-level scalars are read first, with colors, image paths and heart-rate
 * zone bounds normalized or defaulted. Five arrays then become lists of menu items, widgets,
 * locations, referral types and marketing widgets. The model's status flag is the success signal:
 * it is set true once the object is built and set false when a JSONException is caught. The raw
 * body is cached under CONFIGURATION_RESPONSE as the last step.
 */
package com.zalbemex.burn.parser;

import android.content.Context;

import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.MarketingWidgetsModel;
import com.zalbemex.burn.models.MenuItemsModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.ReferredbyModel;
import com.zalbemex.burn.models.WidgetsModel;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the shared Parser contract for the configuration response. It holds no fields, so
 * every result lives in the returned model and in shared preferences, and one instance can serve
 * repeated calls.
 */
public class ConfigurationsParser implements Parser<Model> {

    /**
     * Builds and returns a new model on every call, never null, so callers must check the status
     * flag instead of testing for null. The context is used only for shared-preference writes,
     * which happen while values are read, so a body that parses is written to preferences piece by
     * piece before the method returns. Lookups use opt methods, which yield defaults (empty
     * string, false, 0, null array) for missing keys instead of throwing.
     */
    @Override
    public Model parseResponse(String data, Context context) {

        // Created outside the try so the catch block can mark this same instance failed and it can
        // be returned on both paths.
        ConfigurationsModel configurationsModel = new ConfigurationsModel();
        try {
            // Throws JSONException when data is not a well-formed JSON object, for example a
            // top-level array or an HTML error page. Control then jumps straight to the catch,
            // leaving every other field of the model unset and writing nothing to preferences.
            JSONObject jsonObject = new JSONObject(data);
            if (jsonObject.toString() != null) {
                // optString returns an empty string for a missing key, so each string field below
                // is non-null unless a branch assigns null explicitly.
                configurationsModel.setFacilityid(jsonObject.optString("FACILITYID"));
                configurationsModel.setBUILDTARGET(jsonObject.optString("BUILDTARGET"));
                configurationsModel.setFlurryapikey(jsonObject.optString("FLURRYANDROIDKEY"));
                configurationsModel.setAppid(jsonObject.optString("APPID"));
                // optBoolean gives true only for a JSON true or the string "true" in any letter
                // case; absent keys, numbers and other text all give false.
                configurationsModel.setALLOWGEOCHECKIN(jsonObject.optBoolean("ALLOWGEOCHECKIN"));
                configurationsModel.setLogo(jsonObject.optString("LOGO"));
                // LOGO is mirrored to preferences as raw text with no URL resolution, unlike the
                // home screen image further down.
                Utility.setSharedPrefStringData(context, "LOGO", jsonObject.optString("LOGO"));
                configurationsModel.setShowprofilebarcode(jsonObject.optBoolean("SHOWPROFILEBARCODE"));
                String themeColorNew = jsonObject.optString("THEMECOLOR");

                // A four-character value goes through Utility.getHexaColor before it is stored;
                // any other length is stored unchanged. A missing THEMECOLOR therefore ends up as
                // an empty theme color with no default, unlike the five zone colors.
                if (!Utility.isValueNullOrEmpty(themeColorNew) && themeColorNew.length() == 4) {
                    configurationsModel.setThemecolor(Utility.getHexaColor(themeColorNew));
                } else {
                    configurationsModel.setThemecolor(jsonObject.optString("THEMECOLOR"));
                }
                // Written after the branch so that preferences receive the value the model holds
                // rather than the raw JSON text.
                Utility.setSharedPrefStringData(context, "THEME_COLOR", configurationsModel.getThemecolor());

                // Each zone color follows the same three-way rule: a missing or empty value falls
                // back to a fixed default, four characters go through Utility.getHexaColor, and
                // anything else is copied as given. For instance, a missing ZONE2COLOR stores
                // #11ff00, while a seven-character value is kept verbatim with no format check.
                String zone0ColorNew = jsonObject.optString("ZONE0COLOR");
                if (Utility.isValueNullOrEmpty(zone0ColorNew)) {
                    configurationsModel.setZone0color("#666666");
                } else if (zone0ColorNew.length() == 4) {
                    configurationsModel.setZone0color(Utility.getHexaColor(zone0ColorNew));
                } else {
                    configurationsModel.setZone0color(jsonObject.optString("ZONE0COLOR"));
                }

                String zone1ColorNew = jsonObject.optString("ZONE1COLOR");
                if (Utility.isValueNullOrEmpty(zone1ColorNew)) {
                    configurationsModel.setZone1color("#08f1ff");
                } else if (zone1ColorNew.length() == 4) {
                    configurationsModel.setZone1color(Utility.getHexaColor(zone1ColorNew));
                } else {
                    configurationsModel.setZone1color(jsonObject.optString("ZONE1COLOR"));
                }

                String zone2ColorNew = jsonObject.optString("ZONE2COLOR");
                if (Utility.isValueNullOrEmpty(zone2ColorNew)) {
                    configurationsModel.setZone2color("#11ff00");
                } else if (zone2ColorNew.length() == 4) {
                    configurationsModel.setZone2color(Utility.getHexaColor(zone2ColorNew));
                } else {
                    configurationsModel.setZone2color(jsonObject.optString("ZONE2COLOR"));
                }

                String zone3ColorNew = jsonObject.optString("ZONE3COLOR");
                if (Utility.isValueNullOrEmpty(zone3ColorNew)) {
                    configurationsModel.setZone3color("#f3891e");
                } else if (zone3ColorNew.length() == 4) {
                    configurationsModel.setZone3color(Utility.getHexaColor(zone3ColorNew));
                } else {
                    configurationsModel.setZone3color(jsonObject.optString("ZONE3COLOR"));
                }

                // The five color branches are independent, so one zone can be defaulted while its
                // neighbours come from the server.
                String zone4ColorNew = jsonObject.optString("ZONE4COLOR");
                if (Utility.isValueNullOrEmpty(zone4ColorNew)) {
                    configurationsModel.setZone4color("#eb2026");
                } else if (zone4ColorNew.length() == 4) {
                    configurationsModel.setZone4color(Utility.getHexaColor(zone4ColorNew));
                } else {
                    configurationsModel.setZone4color(jsonObject.optString("ZONE4COLOR"));
                }

                // Both image keys are read before either is resolved, because the secondary
                // fallback below reuses the home value after it has been rewritten into a full
                // URL.
                String homeScreenImage = jsonObject.optString("HOMESCREENIMAGE");
                String secondaryImageNew = jsonObject.optString("SECONDARYIMAGE");

                // A value containing "http" anywhere is treated as already absolute and stored as
                // is. The secondary image below uses the stricter startsWith test, so the two keys
                // can classify the same text differently.
                if (homeScreenImage.contains("http")) {
                    configurationsModel.setHOMESCREENIMAGE(homeScreenImage);
                } else {
                    if (!Utility.isValueNullOrEmpty(homeScreenImage)) {
                        // A bare file name is appended as path segments under APIUrls.WEB_URI; for
                        // example "banner.png" becomes WEB_URI followed by
                        // /FacilityImages/Logos/banner.png. appendPath encodes its argument, so a
                        // value that already contains slashes becomes one encoded segment, not
                        // nested folders.
                        homeScreenImage = APIUrls.WEB_URI.buildUpon().appendPath("FacilityImages").appendPath("Logos").appendPath(homeScreenImage).toString();
                        configurationsModel.setHOMESCREENIMAGE(homeScreenImage);
                        Utility.showLog("HOMESCREENIMAGE", configurationsModel.getHOMESCREENIMAGE());
                    } else {
                        // The model's home image setter is not called in this case, so that field
                        // keeps whatever the model was constructed with; the null only feeds the
                        // secondary fallback below.
                        homeScreenImage = null;
                    }
                }


                // Without a secondary image, fall back to the home screen image
                if (Utility.isValueNullOrEmpty(secondaryImageNew)) {
                    // Receives the resolved home URL, the original absolute URL, or null when the
                    // home image was also empty. The secondary setter is called in every case,
                    // unlike the home image setter.
                    configurationsModel.setSECONDARYIMAGE(homeScreenImage);
                } else {
                    // Only a prefix match counts as absolute here; any other name is resolved
                    // under the same FacilityImages/Logos path as the home image.
                    if (secondaryImageNew.startsWith("http")) {
                        configurationsModel.setSECONDARYIMAGE(secondaryImageNew);
                    } else {
                        String secondaryImage = APIUrls.WEB_URI.buildUpon().appendPath("FacilityImages").appendPath("Logos").appendPath(secondaryImageNew).toString();
                        configurationsModel.setSECONDARYIMAGE(secondaryImage);
                    }
                }

                // optInt gives 0 for a missing or non-numeric value and truncates numeric text
                // such as "3.7" to 3. The preference copy is the decimal text of that int, so an
                // absent limit is stored as "0".
                configurationsModel.setGUESTPASSLIMIT(jsonObject.optInt("GUESTPASSLIMIT"));
                Utility.setSharedPrefStringData(context, "GUESTPASSLIMIT", "" + jsonObject.optInt("GUESTPASSLIMIT"));

                // The default test below compares only the zone 0, 1 and 2 ends; the zone 3 and 4
                // ends take no part in choosing the branch.
                String zone0endnew = jsonObject.optString("ZONE0END");
                String zone1endnew = jsonObject.optString("ZONE1END");
                String zone2endnew = jsonObject.optString("ZONE2END");
                String zone3endnew = jsonObject.optString("ZONE3END");
                String zone4endnew = jsonObject.optString("ZONE4END");

                // All-zero zone ends mean no zones are configured, so use default percentages
                if (zone0endnew.equalsIgnoreCase("0") && zone1endnew.equalsIgnoreCase("0") && zone2endnew.equalsIgnoreCase("0")) {
                    // The defaults tile 0 to 100 in five bands, 0–60, 61–70, 71–80, 81–90 and
                    // 91–100, each start one above the previous end, with no gaps when bounds are
                    // read as whole numbers.
                    configurationsModel.setZone0start("0");
                    configurationsModel.setZone0end("60");
                    configurationsModel.setZone1start("61");
                    configurationsModel.setZone1end("70");
                    configurationsModel.setZone2start("71");
                    configurationsModel.setZone2end("80");
                    configurationsModel.setZone3start("81");
                    configurationsModel.setZone3end("90");
                    configurationsModel.setZone4start("91");
                    configurationsModel.setZone4end("100");
                } else {
                    // The server's ten bounds are copied as text without reordering or validation,
                    // so any ordering or numeric rule has to hold in the response itself.
                    configurationsModel.setZone0start(jsonObject.optString("ZONE0START"));
                    configurationsModel.setZone0end(jsonObject.optString("ZONE0END"));
                    configurationsModel.setZone1start(jsonObject.optString("ZONE1START"));
                    configurationsModel.setZone1end(jsonObject.optString("ZONE1END"));
                    configurationsModel.setZone2start(jsonObject.optString("ZONE2START"));
                    configurationsModel.setZone2end(jsonObject.optString("ZONE2END"));
                    configurationsModel.setZone3start(jsonObject.optString("ZONE3START"));
                    configurationsModel.setZone3end(jsonObject.optString("ZONE3END"));
                    configurationsModel.setZone4start(jsonObject.optString("ZONE4START"));
                    configurationsModel.setZone4end(jsonObject.optString("ZONE4END"));
                }

                // Zone points are kept as strings, while the RPM zone bounds below go through
                // optInt, so a missing RPM bound becomes 0 rather than an empty string.
                configurationsModel.setPointszone0(jsonObject.optString("POINTSZONE0"));
                configurationsModel.setPointszone1(jsonObject.optString("POINTSZONE1"));
                configurationsModel.setPointszone2(jsonObject.optString("POINTSZONE2"));
                configurationsModel.setPointszone3(jsonObject.optString("POINTSZONE3"));
                configurationsModel.setPointszone4(jsonObject.optString("POINTSZONE4"));
                // The calculation id is stored as text only; nothing here picks between the
                // percentage zones and the RPM zones based on it.
                configurationsModel.setHrzonecalculationid(jsonObject.optString("HRZONECALCULATIONID"));
                configurationsModel.setRPMZONE0START(jsonObject.optInt("RPMZONE0START"));
                configurationsModel.setRPMZONE0END(jsonObject.optInt("RPMZONE0END"));
                configurationsModel.setRPMZONE1START(jsonObject.optInt("RPMZONE1START"));
                configurationsModel.setRPMZONE1END(jsonObject.optInt("RPMZONE1END"));
                configurationsModel.setRPMZONE2START(jsonObject.optInt("RPMZONE2START"));
                configurationsModel.setRPMZONE2END(jsonObject.optInt("RPMZONE2END"));
                configurationsModel.setRPMZONE3START(jsonObject.optInt("RPMZONE3START"));
                configurationsModel.setRPMZONE3END(jsonObject.optInt("RPMZONE3END"));
                configurationsModel.setRPMZONE4START(jsonObject.optInt("RPMZONE4START"));
                configurationsModel.setRPMZONE4END(jsonObject.optInt("RPMZONE4END"));
                // BASECOLOR skips the normalization applied to the theme and zone colors, so a
                // four-character value is stored exactly as sent.
                configurationsModel.setBASECOLOR(jsonObject.optString("BASECOLOR"));
                // The display and require flags come in pairs per registration field. Each is an
                // independent optBoolean, so nothing here forces a required field to also be
                // displayed.
                configurationsModel.setDisplaykm(jsonObject.optBoolean("DISPLAYKM"));
                configurationsModel.setDisplayfirstname(jsonObject.optBoolean("DISPLAYFIRSTNAME"));
                configurationsModel.setRequirefirstname(jsonObject.optBoolean("REQUIREFIRSTNAME"));
                configurationsModel.setDisplaylastname(jsonObject.optBoolean("DISPLAYLASTNAME"));
                configurationsModel.setRequirelastname(jsonObject.optBoolean("REQUIRELASTNAME"));
                configurationsModel.setDisplayemail(jsonObject.optBoolean("DISPLAYEMAIL"));
                configurationsModel.setRequireemail(jsonObject.optBoolean("REQUIREEMAIL"));
                configurationsModel.setDisplaypassword(jsonObject.optBoolean("DISPLAYPASSWORD"));
                configurationsModel.setRequirepassword(jsonObject.optBoolean("REQUIREPASSWORD"));
                configurationsModel.setDisplayaddress(jsonObject.optBoolean("DISPLAYADDRESS"));
                configurationsModel.setRequireaddress(jsonObject.optBoolean("REQUIREADDRESS"));
                configurationsModel.setDisplayaddress2(jsonObject.optBoolean("DISPLAYADDRESS2"));
                configurationsModel.setRequireaddress2(jsonObject.optBoolean("REQUIREADDRESS2"));
                configurationsModel.setDisplaycity(jsonObject.optBoolean("DISPLAYCITY"));
                configurationsModel.setRequirecity(jsonObject.optBoolean("REQUIRECITY"));
                configurationsModel.setDisplaystate(jsonObject.optBoolean("DISPLAYSTATE"));
                configurationsModel.setRequirestate(jsonObject.optBoolean("REQUIRESTATE"));
                configurationsModel.setDisplayzip(jsonObject.optBoolean("DISPLAYZIP"));
                configurationsModel.setRequirezip(jsonObject.optBoolean("REQUIREZIP"));
                configurationsModel.setDisplaycountry(jsonObject.optBoolean("DISPLAYCOUNTRY"));
                configurationsModel.setRequirecountry(jsonObject.optBoolean("REQUIRECOUNTRY"));
                configurationsModel.setDisplayphone(jsonObject.optBoolean("DISPLAYPHONE"));
                configurationsModel.setRequirephone(jsonObject.optBoolean("REQUIREPHONE"));
                configurationsModel.setDisplayemergency(jsonObject.optBoolean("DISPLAYEMERGENCY"));
                configurationsModel.setRequireemergency(jsonObject.optBoolean("REQUIREEMERGENCY"));
                configurationsModel.setDisplaygender(jsonObject.optBoolean("DISPLAYGENDER"));
                configurationsModel.setRequiregender(jsonObject.optBoolean("REQUIREGENDER"));
                configurationsModel.setDisplaybirthday(jsonObject.optBoolean("DISPLAYBIRTHDAY"));
                configurationsModel.setRequirebirthday(jsonObject.optBoolean("REQUIREBIRTHDAY"));
                configurationsModel.setDisplaycreditcard(jsonObject.optBoolean("DISPLAYCREDITCARD"));
                configurationsModel.setRequirecreditcard(jsonObject.optBoolean("REQUIRECREDITCARD"));
                configurationsModel.setDisplayweight(jsonObject.optBoolean("DISPLAYWEIGHT"));
                configurationsModel.setRequireweight(jsonObject.optBoolean("REQUIREWEIGHT"));
                configurationsModel.setDisplayshoerental(jsonObject.optBoolean("DISPLAYSHOERENTAL"));
                configurationsModel.setRequireshoerental(jsonObject.optBoolean("REQUIRESHOERENTAL"));
                configurationsModel.setDisplayinstudio(jsonObject.optBoolean("DISPLAYINSTUDIO"));
                configurationsModel.setRequireinstudio(jsonObject.optBoolean("REQUIREINSTUDIO"));
                configurationsModel.setDisplayreferredby(jsonObject.optBoolean("DISPLAYREFERREDBY"));
                configurationsModel.setRequirereferredby(jsonObject.optBoolean("REQUIREREFERREDBY"));
                configurationsModel.setDisplayterms(jsonObject.optBoolean("DISPLAYTERMS"));
                configurationsModel.setRequireterms(jsonObject.optBoolean("REQUIRETERMS"));
                configurationsModel.setDisplayheartrate(jsonObject.optBoolean("DISPLAYHEARTRATE"));
                configurationsModel.setRequireheartrate(jsonObject.optBoolean("REQUIREHEARTRATE"));
                configurationsModel.setDisplayshoesize(jsonObject.optBoolean("DISPLAYSHOESIZE"));
                configurationsModel.setRequireshoesize(jsonObject.optBoolean("REQUIRESHOESIZE"));
                configurationsModel.setDisplayheight(jsonObject.optBoolean("DISPLAYHEIGHT"));
                configurationsModel.setRequireheight(jsonObject.optBoolean("REQUIREHEIGHT"));
                configurationsModel.setTermsandconditions(jsonObject.optString("TERMSANDCONDITIONS"));
                configurationsModel.setPrivacypolicy(jsonObject.optString("PRIVACYPOLICY"));
                configurationsModel.setLeaderboardunit(jsonObject.optString("LEADERBOARDUNIT"));
                configurationsModel.setLeaderboardunit(jsonObject.optString("LEADERBOARDUNIT"));
                configurationsModel.setWeeklygoalminimum(jsonObject.optString("WEEKLYGOALMINIMUM"));
                configurationsModel.setPERKVILLEENABLED(jsonObject.optBoolean("PERKVILLEENABLED"));
                configurationsModel.setPERKVILLETOKEN(jsonObject.optString("PERKVILLETOKEN"));
                configurationsModel.setPERKVILLEREFERRALPOINTS(jsonObject.optString("PERKVILLEREFERRALPOINTS"));
                configurationsModel.setOAUTHLOGIN(jsonObject.optBoolean("OAUTHLOGIN"));
                configurationsModel.setOAUTHURL(jsonObject.optString("OAUTHURL"));
                configurationsModel.setSCHEDULINGSYSTEMID(jsonObject.optString("SCHEDULINGSYSTEMID"));
                configurationsModel.setGUID(jsonObject.optString("GUID"));
                configurationsModel.setLISTEN360ENABLED(jsonObject.optBoolean("LISTEN360ENABLED"));
                configurationsModel.setLISTEN360KEY(jsonObject.optString("LISTEN360KEY"));
                configurationsModel.setSCHEDULINGSYSTEMID(jsonObject.optString("SCHEDULINGSYSTEMID"));
                configurationsModel.setDisplaycreditcard(jsonObject.optBoolean("DISPLAYCREDITCARD"));
                configurationsModel.setREQUIRECREDITCARD(jsonObject.optBoolean("REQUIRECREDITCARD"));
                configurationsModel.setFACILITYEMAIL(jsonObject.optString("FACILITYEMAIL"));
                // Only this flag, GUID, SCHEDULINGSYSTEMID, LEADERBOARDUNIT and one enable flag
                // from this block are mirrored to preferences. Readers of those keys see the raw
                // JSON values, and the enable flag is stored under a key name that differs from
                // its JSON key.
                Utility.setSharedPrefBooleanData(context, "DISPLAYCREDITCARD", jsonObject.optBoolean("DISPLAYCREDITCARD"));
                Utility.setSharedPrefStringData(context, "GUID", jsonObject.optString("GUID"));
                Utility.setSharedPrefStringData(context, "SCHEDULINGSYSTEMID", jsonObject.optString("SCHEDULINGSYSTEMID"));
                Utility.setSharedPrefStringData(context, "LEADERBOARDUNIT", jsonObject.optString("LEADERBOARDUNIT"));
                Utility.setSharedPrefBooleanData(context, "ISLISTEN360ENABLED", jsonObject.optBoolean("LISTEN360ENABLED"));
                configurationsModel.setSHOWCONNECTIONSTATUS(jsonObject.optBoolean("SHOWCONNECTIONSTATUS"));
                configurationsModel.setSHOWSTARTWORKOUT(jsonObject.optBoolean("SHOWSTARTWORKOUT"));


                // Each list is created before its array is checked, so the model always receives a
                // non-null list. The list is empty when the key is missing, is not an array, or
                // holds an empty array.
                ArrayList<MenuItemsModel> menuItemsModels = new ArrayList<>();
                // Status becomes true here, before the arrays are parsed. The array reads below
                // use opt methods, which do not raise JSONException.
                configurationsModel.setStatus(true);
                JSONArray menuItemsarray = jsonObject.optJSONArray("MENUITEMS");
                if (menuItemsarray != null && menuItemsarray.length() > 0) {
                    for (int i = 0; i < menuItemsarray.length(); i++) {
                        MenuItemsModel menuItemsModel = new MenuItemsModel();
                        // optJSONObject returns null for an element that is not an object, and the
                        // next optString call would then throw a NullPointerException. Every
                        // MENUITEMS element is therefore expected to be an object, and the same
                        // holds for the other four arrays.
                        JSONObject jsonObjectMenuItems = menuItemsarray.optJSONObject(i);
                        // Menu items take their facility and app ids from their own element,
                        // unlike locations, which take APPID from the top-level object.
                        menuItemsModel.setFacilityid(jsonObjectMenuItems.optString("FACILITYID"));
                        menuItemsModel.setAppid(jsonObjectMenuItems.optString("APPID"));
                        menuItemsModel.setPosition(jsonObjectMenuItems.optString("POSITION"));
                        menuItemsModel.setLabel(jsonObjectMenuItems.optString("LABEL"));
                        // The icon is set only for a non-empty value, so items without ICON keep
                        // the model's default icon.
                        if (!Utility.isValueNullOrEmpty(jsonObjectMenuItems.optString("ICON"))) {
                            // Drop the two-character prefix and the trailing character, then read the hex code point
                            String icn = jsonObjectMenuItems.optString("ICON").substring(2);
                            // The cast to char keeps only the low 16 bits, so a middle of 1F600 is
                            // stored as the char F600.
                            menuItemsModel.setIcon((char) Long.parseLong(icn.substring(0, icn.length() - 1), 16));
                        }
                        // Menu items keep the array order; POSITION is stored as text and not used
                        // for sorting here.
                        menuItemsModel.setUrl(jsonObjectMenuItems.optString("URL"));
                        menuItemsModel.setMENUID(jsonObjectMenuItems.optString("MENUID"));
                        menuItemsModel.setISHIDDEN(jsonObjectMenuItems.optBoolean("ISHIDDEN"));
                        menuItemsModels.add(menuItemsModel);
                    }
                }
                configurationsModel.setMenuItemsModels(menuItemsModels);
                ArrayList<WidgetsModel> widgetsModels = new ArrayList<>();
                JSONArray widgetsarray = jsonObject.optJSONArray("WIDGETS");
                if (widgetsarray != null && widgetsarray.length() > 0) {
                    for (int i = 0; i < widgetsarray.length(); i++) {
                        WidgetsModel widgetsModel = new WidgetsModel();
                        JSONObject jsonObjectWidgets = widgetsarray.optJSONObject(i);
                        // Widget POSITION is an int via optInt, 0 when missing, whereas menu item
                        // positions are text; height and width stay strings.
                        widgetsModel.setFacility_id(jsonObjectWidgets.optString("FACILITYID"));
                        widgetsModel.setApp_id(jsonObjectWidgets.optString("APPID"));
                        widgetsModel.setWidget_id(jsonObjectWidgets.optString("WIDGETID"));
                        widgetsModel.setPosition(jsonObjectWidgets.optInt("POSITION"));
                        widgetsModel.setUrl(jsonObjectWidgets.optString("URL"));
                        // IMAGE is stored as given; widget images do not go through the
                        // FacilityImages/Logos resolution used for the home screen image.
                        widgetsModel.setImage(jsonObjectWidgets.optString("IMAGE"));
                        widgetsModel.setmTitle(jsonObjectWidgets.optString("TITLE"));
                        widgetsModel.setmHeight(jsonObjectWidgets.optString("HEIGHT"));
                        widgetsModel.setmWidth(jsonObjectWidgets.optString("WIDTH"));
                        widgetsModels.add(widgetsModel);
                    }
                }
                configurationsModel.setWidgetsModels(widgetsModels);

                ArrayList<LocationsModel> locationsModels = new ArrayList<>();
                JSONArray locationsarray = jsonObject.optJSONArray("LOCATIONS");
                if (locationsarray != null && locationsarray.length() > 0) {
                    for (int i = 0; i < locationsarray.length(); i++) {
                        LocationsModel locationsModel = new LocationsModel();
                        // Each location element becomes one model, and the order of the LOCATIONS
                        // array is preserved in the list.
                        JSONObject jsonObjectLocations = locationsarray.optJSONObject(i);
                        locationsModel.setFacilitylocationid(jsonObjectLocations.optString("FACILITYLOCATIONID"));
                        locationsModel.setFacilityid(jsonObjectLocations.optString("FACILITYID"));
                        locationsModel.setStreet1(jsonObjectLocations.optString("STREET1"));
                        locationsModel.setCity(jsonObjectLocations.optString("CITY"));
                        locationsModel.setState(jsonObjectLocations.optString("STATE"));
                        locationsModel.setZip(jsonObjectLocations.optString("ZIP"));
                        locationsModel.setCountry(jsonObjectLocations.optString("COUNTRY"));
                        locationsModel.setPhone(jsonObjectLocations.optString("PHONE"));
                        locationsModel.setStreet2(jsonObjectLocations.optString("STREET2"));
                        locationsModel.setHours(jsonObjectLocations.optString("HOURS"));
                        locationsModel.setEmail(jsonObjectLocations.optString("EMAIL"));
                        locationsModel.setManager(jsonObjectLocations.optString("MANAGER"));
                        locationsModel.setExternalid(jsonObjectLocations.optString("EXTERNALID"));
                        locationsModel.setDescription(jsonObjectLocations.optString("DESCRIPTION"));
                        String latitude = jsonObjectLocations.optString("LATITUDE");
                        // The check matches the literal text "null", which optString produces for
                        // a JSON null, and turns it into "0.0". A missing key gives an empty
                        // string and passes through unchanged.
                        if (latitude.equals("null")) {
                            latitude = "0.0";
                        }
                        // The coordinate stays a string; any text other than "null", including
                        // non-numeric text, is passed through untouched.
                        locationsModel.setLatitude(latitude);
                        String longitude = jsonObjectLocations.optString("LONGITUDE");
                        if (longitude.equals("null")) {
                            longitude = "0.0";
                        }
                        locationsModel.setLongitude(longitude);
                        locationsModel.setServertimeoffset(jsonObjectLocations.optString("SERVERTIMEOFFSET"));
                        locationsModel.setName(jsonObjectLocations.optString("NAME"));
                        locationsModel.setPhoneext(jsonObjectLocations.optString("PHONEEXT"));
                        locationsModel.setBookingurl(jsonObjectLocations.optString("BOOKINGURL"));
                        locationsModel.setCheckouturl(jsonObjectLocations.optString("CHECKOUTURL"));
                        locationsModel.setRatingurl(jsonObjectLocations.optString("RATINGURL"));
                        locationsModel.setSocialurl(jsonObjectLocations.optString("SOCIALURL"));
                        locationsModel.setClassdetailurl(jsonObjectLocations.optString("CLASSDETAILURL"));
                        locationsModel.setLocationurl(jsonObjectLocations.optString("LOCATIONURL"));
                        locationsModel.setEmailfromname(jsonObjectLocations.optString("EMAILFROMNAME"));
                        // HIDEINPORTAL is the only boolean read per location. Fields such as
                        // ICSENABLED or DISPLAYORDER are kept as strings, so a boolean or number
                        // sent by the server arrives as text such as "true" or "3".
                        locationsModel.setHideInPortal(jsonObjectLocations.optBoolean("HIDEINPORTAL"));
                        locationsModel.setDateformat(jsonObjectLocations.optString("DATEFORMAT"));
                        locationsModel.setLocationbookingwindow(jsonObjectLocations.optString("LOCATIONBOOKINGWINDOW"));
                        locationsModel.setDisplayorder(jsonObjectLocations.optString("DISPLAYORDER"));
                        locationsModel.setIcsenabled(jsonObjectLocations.optString("ICSENABLED"));
                        locationsModel.setBookingconversion(jsonObjectLocations.optString("BOOKINGCONVERSION"));
                        locationsModel.setPurchaseconversion(jsonObjectLocations.optString("PURCHASECONVERSION"));
                        locationsModel.setMailchimpapikey(jsonObjectLocations.optString("MAILCHIMPAPIKEY"));
                        locationsModel.setMailchimplistid(jsonObjectLocations.optString("MAILCHIMPLISTID"));
                        locationsModel.setMailchimpenabled(jsonObjectLocations.optString("MAILCHIMPENABLED"));
                        locationsModel.setPackageheader(jsonObjectLocations.optString("PACKAGEHEADER"));
                        locationsModel.setPackagefooter(jsonObjectLocations.optString("PACKAGEFOOTER"));
                        // This key is mixed-case, and JSONObject lookups are case-sensitive, so an
                        // all-uppercase key in the response would not be picked up.
                        locationsModel.setFacilitylocationactivities(jsonObjectLocations.optString("FacilityLocationActivities"));
                        locationsModel.setFacebookurl(jsonObjectLocations.optString("FACEBOOKURL"));
                        locationsModel.setTwitterurl(jsonObjectLocations.optString("TWITTERURL"));
                        locationsModel.setINSTAGRAMURL(jsonObjectLocations.optString("INSTAGRAMURL"));
                        locationsModel.setAPPSCHEDULEURL(jsonObjectLocations.optString("APPSCHEDULEURL"));
                        locationsModel.setREDIRECTAPPID(jsonObjectLocations.optString("REDIRECTAPPID"));
                        // APPID and GUESTPASSLIMIT are read from the top-level object, not from
                        // the location element, so every location carries the same app-wide
                        // values.
                        locationsModel.setAPPID(jsonObject.optString("APPID"));
                        locationsModel.setGUESTPASSLIMIT(jsonObject.optInt("GUESTPASSLIMIT"));


                        // The list always ends with exactly seven entries, Sunday first through
                        // Saturday, each with a three-letter label. For example, a location with
                        // only MONDAYHOURS "6-9" yields "Sun: N/A", "Mon: 6-9", "Tue: N/A" and so
                        // on through "Sat: N/A".
                        ArrayList<String> daysHours = new ArrayList<>();
                        // The per-day setters run only for non-empty values, so a day without
                        // hours keeps the model's default while the list shows N/A.
                        if (!Utility.isValueNullOrEmpty(jsonObjectLocations.optString("SUNDAYHOURS"))) {
                            locationsModel.setSundayHours(jsonObjectLocations.optString("SUNDAYHOURS"));
                            daysHours.add("Sun: " + locationsModel.getSundayHours());
                        } else {
                            daysHours.add("Sun: N/A");
                        }

                        if (!Utility.isValueNullOrEmpty(jsonObjectLocations.optString("MONDAYHOURS"))) {
                            locationsModel.setMondayHours(jsonObjectLocations.optString("MONDAYHOURS"));
                            daysHours.add("Mon: " + locationsModel.getMondayHours());
                        } else {
                            daysHours.add("Mon: N/A");
                        }
                        if (!Utility.isValueNullOrEmpty(jsonObjectLocations.optString("TUESDAYHOURS"))) {
                            locationsModel.setTuesdayHours(jsonObjectLocations.optString("TUESDAYHOURS"));
                            daysHours.add("Tue: " + locationsModel.getTuesdayHours());
                        } else {
                            daysHours.add("Tue: N/A");
                        }
                        if (!Utility.isValueNullOrEmpty(jsonObjectLocations.optString("WEDNESDAYHOURS"))) {
                            locationsModel.setWednesdayHours(jsonObjectLocations.optString("WEDNESDAYHOURS"));
                            daysHours.add("Wed: " + locationsModel.getWednesdayHours());
                        } else {
                            daysHours.add("Wed: N/A");
                        }
                        if (!Utility.isValueNullOrEmpty(jsonObjectLocations.optString("THURSDAYHOURS"))) {
                            locationsModel.setThurdayHours(jsonObjectLocations.optString("THURSDAYHOURS"));
                            daysHours.add("Thu: " + locationsModel.getThurdayHours());
                        } else {
                            daysHours.add("Thu: N/A");
                        }
                        if (!Utility.isValueNullOrEmpty(jsonObjectLocations.optString("FRIDAYHOURS"))) {
                            locationsModel.setFridayHours(jsonObjectLocations.optString("FRIDAYHOURS"));
                            daysHours.add("Fri: " + locationsModel.getFridayHours());
                        } else {
                            daysHours.add("Fri: N/A");
                        }
                        if (!Utility.isValueNullOrEmpty(jsonObjectLocations.optString("SATURDAYHOURS"))) {
                            locationsModel.setSaturdayHours(jsonObjectLocations.optString("SATURDAYHOURS"));
                            daysHours.add("Sat: " + locationsModel.getSaturdayHours());
                        } else {
                            daysHours.add("Sat: N/A");
                        }

                        locationsModel.setDaysHours(daysHours);
                        locationsModels.add(locationsModel);
                    }
                }

                // DISPLAYORDER is stored on each location but not applied here, so the list stays
                // in response order.
                configurationsModel.setLocationsModels(locationsModels);

                ArrayList<ReferredbyModel> referredbyModels = new ArrayList<>();
                JSONArray referredbyarray = jsonObject.optJSONArray("REFERREDBY");
                // Referral entries are added without filtering, one model per array element, in
                // array order.
                if (referredbyarray != null && referredbyarray.length() > 0) {
                    for (int i = 0; i < referredbyarray.length(); i++) {
                        ReferredbyModel referredbyModel = new ReferredbyModel();
                        JSONObject jsonObjectReferred = referredbyarray.optJSONObject(i);
                        referredbyModel.setFacilityreferralid(jsonObjectReferred.optString("FACILITYREFERRALID"));
                        referredbyModel.setFacilityid(jsonObjectReferred.optString("FACILITYID"));
                        referredbyModel.setFacilitylocationid(jsonObjectReferred.optString("FACILITYLOCATIONID"));
                        referredbyModel.setReferraltype(jsonObjectReferred.optString("REFERRALTYPE"));
                        referredbyModels.add(referredbyModel);
                    }
                }
                configurationsModel.setReferredbyModels(referredbyModels);

                // Marketing widgets are the only filtered list. A model is built for each element
                // but added only when INACTIVE is false and Utility.CheckDates accepts the start
                // and end texts; dropped elements leave no trace in the model.
                ArrayList<MarketingWidgetsModel> marketingWidgetsArray = new ArrayList<>();
                JSONArray marketingWidgets = jsonObject.optJSONArray("MARKETINGWIDGETS");
                if (marketingWidgets != null && marketingWidgets.length() > 0) {
                    for (int i = 0; i < marketingWidgets.length(); i++) {
                        MarketingWidgetsModel marketingWidgetsModel = new MarketingWidgetsModel();
                        JSONObject jsonObjectMenuItems = marketingWidgets.optJSONObject(i);
                        marketingWidgetsModel.setFacility_id(jsonObjectMenuItems.optString("FACILITYID"));
                        marketingWidgetsModel.setApp_id(jsonObjectMenuItems.optString("APPID"));
                        marketingWidgetsModel.setPosition(jsonObjectMenuItems.optInt("POSITION"));
                        marketingWidgetsModel.setUrl(jsonObjectMenuItems.optString("URL"));
                        marketingWidgetsModel.setTitle(jsonObjectMenuItems.optString("TITLE"));
                        marketingWidgetsModel.setSub_title(jsonObjectMenuItems.optString("SUBTITLE"));
                        marketingWidgetsModel.setStart_time(jsonObjectMenuItems.optString("STARTDATETIME"));
                        marketingWidgetsModel.setEnd_time(jsonObjectMenuItems.optString("ENDDATETIME"));
                        marketingWidgetsModel.setInactive(jsonObjectMenuItems.optBoolean("INACTIVE"));
                        // CheckDates runs for every element, inactive ones included, but its
                        // result is consulted only when INACTIVE is false.
                        boolean isWithdatesorNot = Utility.CheckDates(jsonObjectMenuItems.optString("STARTDATETIME"), jsonObjectMenuItems.optString("ENDDATETIME"));
                        if (!jsonObjectMenuItems.optBoolean("INACTIVE")) {
                            if (isWithdatesorNot)
                                marketingWidgetsArray.add(marketingWidgetsModel);
                        }
                    }
                }

                // The filtered list may be shorter than the MARKETINGWIDGETS array, so indexes
                // here do not match positions in the response.
                configurationsModel.setMarketingWidgetsModel(marketingWidgetsArray);

                configurationsModel.setOUTSIDEWORKOUTSCOUNT(jsonObject.optBoolean("OUTSIDEWORKOUTSCOUNT"));
                // optBoolean already returns false for a missing key, so both branches agree on
                // the value. Either branch writes the preference, so a response without the key
                // resets it to false instead of leaving an earlier true.
                if (jsonObject.has("SHOWMEMBERSLOCATIONSPECIFIC")) {
                    configurationsModel.setSHOWMEMBERSLOCATIONSPECIFIC(jsonObject.optBoolean("SHOWMEMBERSLOCATIONSPECIFIC"));
                    Utility.setSharedPrefBooleanData(context, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC", jsonObject.optBoolean("SHOWMEMBERSLOCATIONSPECIFIC"));
                } else {
                    configurationsModel.setSHOWMEMBERSLOCATIONSPECIFIC(false);
                    Utility.setSharedPrefBooleanData(context, "IS_SHOW_MEMBERS_LOCATION_SPECIFIC", false);
                }

                // Stored in both the model and preferences; a missing key writes false to both.
                configurationsModel.setUSEHRCALORIES(jsonObject.optBoolean("USEHRCALORIES"));
                Utility.setSharedPrefBooleanData(context, "USEHRCALORIES", jsonObject.optBoolean("USEHRCALORIES"));

                // Same pattern with strings: a missing ABCPLANID stores an empty string in the
                // model and in preferences, replacing any earlier plan id.
                if (jsonObject.has("ABCPLANID")) {
                    configurationsModel.setABCPLANID(jsonObject.optString("ABCPLANID"));
                    Utility.setSharedPrefStringData(context, "ABCPLANID", jsonObject.optString("ABCPLANID"));
                } else {
                    configurationsModel.setABCPLANID("");
                    Utility.setSharedPrefStringData(context, "ABCPLANID", "");
                }

                // The phone goes to preferences under ABC_PHONE, not PHONE. The model's phone is
                // set again further down from the same key with the same result.
                if (jsonObject.has("PHONE")) {
                    configurationsModel.setPHONE(jsonObject.optString("PHONE"));
                    Utility.setSharedPrefStringData(context, "ABC_PHONE", jsonObject.optString("PHONE"));
                } else {
                    configurationsModel.setPHONE("");
                    Utility.setSharedPrefStringData(context, "ABC_PHONE", "");
                }

                // These three values are stored as raw text, without the URL resolution applied to
                // the home and secondary images.
                configurationsModel.setREFERIMAGE(jsonObject.optString("REFERIMAGE"));
                Utility.setSharedPrefStringData(context, "REFERIMAGE", jsonObject.optString("REFERIMAGE"));
                configurationsModel.setFAVORITEIMAGE(jsonObject.optString("FAVORITEIMAGE"));
                Utility.setSharedPrefStringData(context, "FAVORITEIMAGE", jsonObject.optString("FAVORITEIMAGE"));
                configurationsModel.setFACILITYURL(jsonObject.optString("FACILITYURL"));
                Utility.setSharedPrefStringData(context, "FACILITYURL", jsonObject.optString("FACILITYURL"));
                configurationsModel.setPHONE(jsonObject.optString("PHONE"));
                configurationsModel.setDEFAULTSCHEDULEPAGE(jsonObject.optString("DEFAULTSCHEDULEPAGE"));
                configurationsModel.setALLOWCREDITCARDUPDATE(jsonObject.optBoolean("ALLOWCREDITCARDUPDATE"));
                // The tab and profile display flags below are plain optBoolean copies, so any key
                // the server omits becomes false.
                configurationsModel.setSHOWHOMETAB(jsonObject.optBoolean("SHOWHOMETAB"));
                configurationsModel.setSHOWSCHEDULETAB(jsonObject.optBoolean("SHOWSCHEDULETAB"));
                configurationsModel.setSHOWWORKOUTSTAB(jsonObject.optBoolean("SHOWWORKOUTSTAB"));
                configurationsModel.setSHOWBUYTAB(jsonObject.optBoolean("SHOWBUYTAB"));
                configurationsModel.setSHOWPROFILETAB(jsonObject.optBoolean("SHOWPROFILETAB"));
                configurationsModel.setDISPLAYPROFILEGENDER(jsonObject.optBoolean("DISPLAYPROFILEGENDER"));
                configurationsModel.setDISPLAYPROFILEBIRTHDAY(jsonObject.optBoolean("DISPLAYPROFILEBIRTHDAY"));
                configurationsModel.setDISPLAYPROFILEEMERGENCY(jsonObject.optBoolean("DISPLAYPROFILEEMERGENCY"));
                configurationsModel.setDISPLAYPROFILEWEIGHT(jsonObject.optBoolean("DISPLAYPROFILEWEIGHT"));
                configurationsModel.setDISPLAYPROFILEHEARTRATE(jsonObject.optBoolean("DISPLAYPROFILEHEARTRATE"));
                configurationsModel.setDISPLAYPROFILEHEIGHT(jsonObject.optBoolean("DISPLAYPROFILEHEIGHT"));
                configurationsModel.setDISPLAYPROFILESHOESIZE(jsonObject.optBoolean("DISPLAYPROFILESHOESIZE"));
                configurationsModel.setDISPLAYPROFILESHOERENTAL(jsonObject.optBoolean("DISPLAYPROFILESHOERENTAL"));
                configurationsModel.setDISPLAYPROFILEINSTUDIO(jsonObject.optBoolean("DISPLAYPROFILEINSTUDIO"));
                configurationsModel.setDISPLAYPROFILEFIRSTNAME(jsonObject.optBoolean("DISPLAYPROFILEFIRSTNAME"));
                configurationsModel.setDISPLAYPROFILELASTNAME(jsonObject.optBoolean("DISPLAYPROFILELASTNAME"));
                configurationsModel.setDISPLAYPROFILEEMAIL(jsonObject.optBoolean("DISPLAYPROFILEEMAIL"));
                configurationsModel.setDISPLAYPROFILEPASSWORD(jsonObject.optBoolean("DISPLAYPROFILEPASSWORD"));
                configurationsModel.setDISPLAYPROFILEADDRESS(jsonObject.optBoolean("DISPLAYPROFILEADDRESS"));
                configurationsModel.setDISPLAYPROFILEADDRESS2(jsonObject.optBoolean("DISPLAYPROFILEADDRESS2"));
                configurationsModel.setDISPLAYPROFILECITY(jsonObject.optBoolean("DISPLAYPROFILECITY"));
                configurationsModel.setDISPLAYPROFILESTATE(jsonObject.optBoolean("DISPLAYPROFILESTATE"));
                configurationsModel.setDISPLAYPROFILEZIP(jsonObject.optBoolean("DISPLAYPROFILEZIP"));
                configurationsModel.setDISPLAYPROFILECOUNTRY(jsonObject.optBoolean("DISPLAYPROFILECOUNTRY"));
                configurationsModel.setDISPLAYPROFILEPHONE(jsonObject.optBoolean("DISPLAYPROFILEPHONE"));
                configurationsModel.setSHOWREGISTERBUTTON(jsonObject.optBoolean("SHOWREGISTERBUTTON"));
                configurationsModel.setTRAVELPASS(jsonObject.optBoolean("TRAVELPASS"));

                configurationsModel.setLateCancellationText(jsonObject.optString("LATECANCELLATIONTEXT"));
                // The cancellation hours go through optInt, so a missing or non-numeric value
                // gives 0, while the text beside them defaults to an empty string.
                configurationsModel.setLateCancellationHours(jsonObject.optInt("LATECANCELLATIONHOURS"));

                // A missing opt-in key reads as false.
                configurationsModel.setGDPROPTIN(jsonObject.optBoolean("GDPROPTIN"));


                // Runs only after every field above has been set, so a body rejected by the
                // constructor never replaces the cached response. The cached text is the
                // unmodified input, not the normalized values held by the model.
                Utility.setSharedPrefStringData(context, "CONFIGURATION_RESPONSE", data);

            }
        } catch (JSONException e) {
            // The opt lookups never raise JSONException, so this handler mainly catches the
            // constructor rejecting the body, and the model comes back with no other field set.
            // The stack trace goes only to standard error, and no preference is written on this
            // path.
            configurationsModel.setStatus(false);
            e.printStackTrace();
        }


        // The same instance is returned on success and on failure; list fields are non-null only
        // when the try block reached them.
        return configurationsModel;
    }

}
