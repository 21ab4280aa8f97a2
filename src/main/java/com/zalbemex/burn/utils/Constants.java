/*
 * Holds shared string keys, literal values, integer codes and a few mutable process-wide fields
 * that other classes read by name. Most members are public static final strings whose value is the
 * key text itself, so two classes agree on a preference, extra or map key only by referring to the
 * same field. Some members are not final, so any class can reassign them at runtime, and every
 * later reader in the process sees the new value. Nothing here is computed; the class only
 * supplies names and starting values.
 */
package com.zalbemex.burn.utils;

import android.net.Uri;

public class Constants {
    /**
     * FROM and the web-view keys below are not final, so code anywhere can reassign them; the
     * literal here is only their value until that happens.
     */
    public static String FROM = "FROM";
    public static String WEBVIEW_KEY = "YOUR_WEBVIEW_KEY";
    public static String WEB_VIEW_TITLE = "WEB_VIEW_TITLE";
    public static String WEB_VIEW_URL = "WEB_VIEW_URL";
    /**
     * Mutable flag starting at true; as a static field it keeps whatever was last written for the
     * life of the process and is true again after a fresh start.
     */
    public static boolean KEY_VERSION_CHECKER = true;
    public static String IS_RESUME_DELETED = "IS_RESUME_DELETED";


    /**
     * Final, unlike several keys above, so this name cannot be swapped at runtime.
     */
    public static final String APP_PREF = "Zalbemex_Pref";
    public static String BARCODEID = "BARCODEID";
    public static final String FACILITYURL = "FACILITYURL";
    public static final String SUCCESSFULLY_UPDATED = "successfully updated";
    public static final String USER_AGE = "USER_AGE";
    public static final String PROFILE_ID = "PROFILE_ID";
    public static final String PROFILE_FIRST_NAME = "PROFILE_FIRST_NAME";
    public static final String PROFILE_LAST_NAME = "PROFILE_LAST_NAME";
    public static final String SPCAE = " ";
    public static final String PROFILE_EMAIL = "PROFILE_EMAIL";
    public static final String PROFILE_IMAGE = "PROFILE_IMAGE";
    public static final String LOCATIONS = "LOCATIONS";
    public static final String STARTTIME = "STARTTIME";
    public static final String FAVORITEIMAGE = "FAVORITEIMAGE";
    public static final String REFERIMAGE = "REFERIMAGE";
    public static final String NEW_IMAGE = "NEW_IMAGE";
    public static final String INSTRUCTOR = "INSTRUCTOR";
    public static final String KEY_FCM_TOKEN = "KEY_FCM_TOKEN";

    public static final String USER_NAME = "USER_NAME";
    public static final String CARD_DATA = "CARD_DATA";
    public static final String GUESTPASSLIMIT = "GUESTPASSLIMIT";
    public static final String HOMESCREENDATA = "HOMESCREENDATA";
    public static final String SCHEDULE_DATE = "SCHEDULE_DATE";
    public static final String SCHEDULE_DATE_MODEL = "ScheduleDateModel";
    public static String APP_ID = "APP_ID";
    public static String BOOK_APPOINTMENT = "BOOK APPOINTMENT";
    public static final String APPOINTMENTID = "APPOINTMENTID";
    public static final String INSTRUCTOR_NAME = "INSTRUCTOR_NAME";
    public static final String LOCATION_NAME = "LOCATION_NAME";
    public static final String LOCATION_ID = "LOCATION_ID";
    /**
     * The value "LEADERBOARD" differs from the field name, so code must use this field rather than
     * retyping the name as a string.
     */
    public static final String LEADER_BOARD_POSITION = "LEADERBOARD";
    public static final String LOGO = "LOGO";
    public static final String DASHBOARD = "DASHBOARD";
    public static final String DASHBOARD_DYNAMIC_TITLE = "DASHBOARD_DYNAMIC_TITLE";
    public static final String PRIMARY_LOCATION = "PRIMARY_LOCATION";
    /**
     * These keys hold lowercase or camelCase values, unlike most above; Java string comparison and
     * map lookup are case-sensitive, so only this exact casing matches.
     */
    public static final String START_DATE = "startdate";
    public static final String END_DATE = "enddate";
    public static final String INSTRUCTOR_ID = "instructorID";
    public static final String ACTIVITY_ID = "activityID";
    public static final String FACILITY_LOCATION_ID = "facilityLocationID";

    /**
     * Ten keys for five start/end pairs numbered 0 to 4; the HRT group below and the five ZONE
     * colour keys use the same 0-to-4 numbering.
     */
    public static final String RPM0START = "ROSTART";
    public static final String RPM0END = "ROEND";
    public static final String RPM1START = "R1START";
    public static final String RPM1END = "R1END";
    public static final String RPM2START = "R2START";
    public static final String RPM2END = "R2END";
    public static final String RPM3START = "R3START";
    public static final String RPM3END = "R3END";
    public static final String RPM4START = "R4START";
    public static final String RPM4END = "R4END";
    public static final String HRT0START = "HRT0START";
    public static final String HRT0END = "HRT0END";
    public static final String HRT1START = "HRT1START";
    public static final String HRT1END = "HRT1END";
    public static final String HRT2START = "HRT2START";
    public static final String HRT2END = "HRT2END";
    public static final String HRT3START = "HRT3START";
    public static final String HRT3END = "HRT3END";
    public static final String HRT4START = "HRT4START";
    public static final String HRT4END = "HRT4END";
    public static final String ZONE0_PREF_KEY = "ZONE0COLOR";
    public static final String ZONE1_PREF_KEY = "ZONE1COLOR";
    public static final String ZONE2_PREF_KEY = "ZONE2COLOR";
    public static final String ZONE3_PREF_KEY = "ZONE3COLOR";
    public static final String ZONE4_PREF_KEY = "ZONE4COLOR";
    public static final String FORGOT_USERNAME = "FORGOT_USERNAME";
    public static final String FORGOT_TYPE = "FORGOT_TYPE";
    public static final String FORGOT_PASSWORD = "FORGOT_PASSWORD";
    public static final String CONFIGURATION_RESPONSE = "CONFIGURATION_RESPONSE";
    public static final String REGISTRATION_RESPONSE = "REGISTRATION_RESPONSE";
    public static final String STATUS_LOGIN = "STATUS_LOGIN";
    public static final String STATUS_WEB_LOGIN = "STATUS_WEB_LOGIN";
    public static final String DEVICE_TOKEN = "DEVICE_TOKEN";
    public static final String MOBILE_NUMBERS = "MOBILE_NUMBERS";
    /**
     * Lowercase "message", so a lookup written as "MESSAGE" would not find the same entry.
     */
    public static final String MESSAGE = "message";
    public static final String PRIMARYLOCATIONID = "PRIMARYLOCATIONID";
    public static final String THEME_COLOR = "THEME_COLOR";
    public static final String THEME_FONT_COLOR = "THEME_FONT_COLOR";
    public static final String WEEK = "week";
    public static final String MONTH = "month";
    public static final String LEADERBOARDUNIT = "LEADERBOARDUNIT";
    public static final String CURRENTMONTH = "CURRENTMONTH";
    /**
     * DEVICETYPE and DEVICEID are non-final and hold no characters until some code assigns them.
     */
    public static String DEVICETYPE = "";
    public static String DEVICEID = "";
    public static final String GUID = "GUID";
    /**
     * Pattern in SimpleDateFormat syntax: four-digit year, month, day, a quoted literal T, then
     * 24-hour hour, minutes and seconds, with no time zone and no fraction of a second in
     * formatted output.
     */
    public static final String TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String USEHRCALORIES = "USEHRCALORIES";
    public static final String MAXHEARTRATEOVERRIDE = "MAXHEARTRATEOVERRIDE";
    public static final String PUSHALLOWED = "PUSHALLOWED";

    public static final String WORKOUTS = "WORKOUTS";
    public static final  String ISLISTEN360ENABLED = "ISLISTEN360ENABLED";
    public static final String DISPLAYCREDITCARD = "DISPLAYCREDITCARD";
    /**
     * None of the integer codes further down equals 1, so this code and those stay distinguishable
     * in one switch.
     */
    public static final int KEY_LOGIN_PROFILE_PICTURE = 1;

    public static final String KEY_TOKEN_RECEIVER = "KEY_TOKEN_RECEIVER";
    /**
     * Holds "profileID", a different string from PROFILE_ID ("PROFILE_ID"), so the two keys are
     * not interchangeable.
     */
    public static final String PROFILE_ID_API = "profileID";
    public static final String POSITION = "position";
    public static final String WORKOUT_TYPE = "WORKOUT_TYPE";
    public static final String PAGE_INDEX = "pageIndex";
    public static final String PAGE_SIZE = "pageSize";
    /**
     * Three distinct states numbered 1 to 3 with no zero, so an int left at its Java default of 0
     * matches none of them.
     */
    public static final int MOTIONSOFT_NOT_REGISTERED = 1;
    public static final int MOTIONSOFT_REGISTERED = 2;
    public static final int MOTIONSOFT_NOT_SUPPORT = 3;

    public static final String KEY_MULTILOCATION_NAME = "KEY_MULTILOCATION_NAME";
    public static final String KEY_MULTILOCATION_ID = "KEY_MULTILOCATION_ID";
    public static final String SCHEDULINGSYSTEMID = "SCHEDULINGSYSTEMID";
    public static final String ABCPLANID = "ABCPLANID";
    public static final String ABC_PHONE = "ABC_PHONE";
    public static final String LOCATION_SCHEDULE_APP_ID = "LOCATION_SCHEDULE_APP_ID";
    public static final String CONNECTED_DEVICE_ADDRESS = "CONNECTED_DEVICE_ADDRESS";
    /**
     * Non-final, unlike its neighbours, so the key text itself can be reassigned at runtime.
     */
    public static String IS_DEVICE_TOKEN_SUBMITTED = "IS_DEVICE_TOKEN_SUBMITTED";
    public static final String IS_SHOW_MEMBERS_LOCATION_SPECIFIC = "IS_SHOW_MEMBERS_LOCATION_SPECIFIC";
    public static final String IS_PROFILE_FIRST_TIME = "ISPROFILEFIRSTTIME";
    public static final String IS_NOTIFICATIONS_FIRST_TIME = "ISNOTIFICATIONSFIRSTTIME";

    /**
     * Mixed-case value "iSAppSignInOrSignup"; a retyped key with different casing names a
     * different entry, so reads and writes should go through this field.
     */
    public static final String PREF_KEY_IS_APP_SIGNIN_OR_SIGNUP = "iSAppSignInOrSignup";

    public static final String FITBIT_TOKEN = "FITBIT_TOKEN";
    public static final String FITBIT_USER_ID = "FITBIT_USER_ID";

    public static final String HOME_VIEW_FAVOURITE = "HOME_VIEW_FAVOURITE";

    /**
     * Booking-status values are lowercase and three contain hyphens; equals is case-sensitive, so
     * incoming text must match this exact spelling to be recognised.
     */
    public static final String SCHEDULE_BOOKING_STATUS_BOOKABLE = "bookable";
    public static final String SCHEDULE_BOOKING_STATUS_MODIFY = "modify";
    public static final String SCHEDULE_BOOKING_STATUS_HIDDEN = "hidden";
    public static final String SCHEDULE_BOOKING_STATUS_FULL = "full";
    public static final String SCHEDULE_BOOKING_STATUS_WAITLIST = "waitlist";
    public static final String SCHEDULE_BOOKING_STATUS_AFTER_WINDOW = "after-window";
    public static final String SCHEDULE_BOOKING_STATUS_BEFORE_WINDOW = "before-window";
    public static final String SCHEDULE_BOOKING_STATUS_NOT_BOOKABLE = "not-bookable";

    /**
     * Every integer code in this block and the next is distinct (0, 2, 5 to 8, 12, 15, 30 to 33,
     * 38, 39, 43 to 45), so a switch over them has no two labels with the same value; a new code
     * must avoid these numbers, since Java rejects duplicate case labels at compile time.
     */
    public static final int CALENDAR_PERMISSION = 5;
    public static final int WEARABLE_LOCATION_PERMISSION = 6;
    public static final int WORKOUT_LOCATION_PERMISSION = 7;
    public static final int CUSTOM_WORKOUT_LOCATION_PERMISSION = 8;
    public static final int CAMERA_PERMISSION = 0;
    public static final int LOCATION_PERMISSION = 2;
    public final static String INTENT_CAMERA_KEY = "INTENT_CAMERA_KEY";
    public final static String INTENT_CAMERA_WHERE_FROM_KEY = "INTENT_CAMERA_WHERE_FROM_KEY";
    public final static String INTENT_PROFILE_PIC_CAMERA_KEY = "INTENT_PROFILE_PIC_CAMERA_KEY";
    public final static String INTENT_PROFILE_PIC_GALLERY_KEY = "INTENT_PROFILE_PIC_GALLERY_KEY";

    /**
     * Value "INTENT_PHOTO_GALLEY" omits the _KEY suffix, unlike the fields just above whose values
     * repeat their names.
     */
    public final static String INTENT_PHOTO_GALLEY_KEY = "INTENT_PHOTO_GALLEY";

    public static String NAME_WORKOUT = "NAME_WORKOUT";
    public static String WORKOUT_CONTINUE = "WORKOUT_CONTINUE";

    /**
     * The value "POSTWORKOUT" has no underscore, unlike the field name.
     */
    public static final String POST_WORKOUT = "POSTWORKOUT";

    public static final int CONTACT_PERMISSION_REFER_FRIEND = 31;
    public static final int CALENDAR_PERMISSION_WEB = 15;
    public static final int SMS_PERMISSION_REFER_FRIEND = 30;
    public static final int SMS_PERMISSION_REFER_FRIEND_INNER = 38;
    public static final int SMS_PERMISSION_REFER_FRIEND_INNER_TELEPHONE = 39;
    public static final int CONTACT_PERMISSION_GUEST_PASS = 32;
    public static final int SMS_PERMISSION_GUEST_PASS = 33;
    public static final int SMS_PERMISSION_GUEST_PASS_INNER = 43;
    public static final int READ_PHONE_STATE_PERMISSION_GUEST_PASS = 44;
    public static final int READ_PHONE_STATE_PERMISSION_GUEST_PASS_INNER = 45;
    public static final int LOCATION_CALL_PERMISSION = 12;
    public static final String SP_WORKOUTS_WIDGETS_RESPONSE = "SP_WORKOUTS_WIDGETS_RESPONSE";
    public static final String SP_HEART_RATE_WIDGETS_RESPONSE = "SP_HEART_RATE_WIDGETS_RESPONSE";
    public static final String SP_CALORIES_WIDGETS_RESPONSE = "SP_CALORIES_WIDGETS_RESPONSE";
    public static final String SP_LASTWORKOUT_WIDGETS_RESPONSE = "SP_LASTWORKOUT_WIDGETS_RESPONSE";

    /**
     * Static Uri with no initializer, so it is null until some code assigns it; one value serves
     * the whole process and is gone after a process restart.
     */
    public static Uri PROFILE_PIC_URI;


    //Events declaration
    public static final String FLURRY_EVENT_CLASS_BOOKED = "Class_Booked";
    /**
     * Mixed-case names such as "Class_Booked", unlike the upper-case keys elsewhere, so matching
     * them needs this exact spelling.
     */
    public static final String FLURRY_PARAMETER_LOCATION = "Location";
    public static final String FLURRY_EVENT_REGISTRATION = "Registration";
    public static final String FLURRY_EVENT_PURCHASE = "Purchase";

    public static final String IS_GEO_FENCE_ADDED = "IS_GEO_FENCE_ADDED";
    public static final String IS_PUSH_ALLOW = "IS_PUSH_ALLOW";
    public static final String IS_GDPR_ACCEPTANCE = "IS_GDPR_ACCEPTANCE";

    /**
     * SHARE_ keys are non-final, and SHARE_GALLEY keeps that spelling in both name and value.
     */
    public static String SHARE_GALLEY = "SHARE_GALLEY";
    public static String SHARE_URL = "SHARE_URL";
    public static String SHARE_WORKOUT = "SHARE_WORKOUT";

    /**
     * Mutable static flags with these starting values; one write changes what every reader in the
     * process sees, and a new process starts from these defaults again.
     */
    public static boolean IS_RESUME_DELETED_VALUE = false;

    public static String FROM_RESUME_WORKOUT = "FROM_RESUME_WORKOUT";

    public static boolean ISVISIBLEFOOTER=true;


    public static boolean IS_FROM_WORKOUTS=true;


}
