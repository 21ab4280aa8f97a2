/*
 * Reports which scheduling back end the app is set up for by reading a stored ID string from
 * shared preferences and comparing it with fixed codes. Each check reads the preference again, so
 * the answer follows any later change to the stored value. Comparison is exact string equality, so
 * a value with no matching code makes every check false.
 */
package com.zalbemex.burn.utils;

import android.content.Context;

public class SchedulingSystemHelper
{
    /**
     * Codes must match exactly, so a stored "02" or " 2" matches nothing.
     */
    private static final String ABC_FINANCIAL = "2";
    private static final String FITMETRIXAPI = "4";
    private static final String CUSTOM_API = "5";
    private static final String CLUBREADY = "6";
    private static final String GYMMASTER = "7";
    private static final String ZINGFIT = "8";
    private static final String FRONT_DESK = "9";
    /**
     * Because equality is exact, the two-digit codes "10" to "14" never count as this "1".
     */
    private static final String MINDBODY = "1";
    private static final String LIFETIME_FITNESS = "10";
    private static final String MOTIONSOFT = "11";
    private static final String ZENOTI = "12";
    private static final String GROUP_EX_PRO = "13";
    private static final String CLUBWARE = "14";

    public static boolean isMindbody(Context context)
    {
        return MINDBODY.equals(getCurrentSchedulingID(context));
    }

    public static boolean isAbcFinancial(Context context)
    {
        return ABC_FINANCIAL.equals(getCurrentSchedulingID(context));
    }

    /**
     * Matches the FITMETRIXAPI code, "4".
     */
    public static boolean isZalbemexApi(Context context)
    {
        return FITMETRIXAPI.equals(getCurrentSchedulingID(context));
    }

    public static boolean isCustomApi(Context context)
    {
        return CUSTOM_API.equals(getCurrentSchedulingID(context));
    }

    public static boolean isClubReady(Context context)
    {
        return CLUBREADY.equals(getCurrentSchedulingID(context));
    }

    public static boolean isGymMaster(Context context)
    {
        return GYMMASTER.equals(getCurrentSchedulingID(context));
    }

    public static boolean isZingFit(Context context)
    {
        return ZINGFIT.equals(getCurrentSchedulingID(context));
    }

    public static boolean isFrontDesk(Context context)
    {
        return FRONT_DESK.equals(getCurrentSchedulingID(context));
    }

    public static boolean isLifetimeFitness(Context context)
    {
        return LIFETIME_FITNESS.equals(getCurrentSchedulingID(context));
    }

    public static boolean isMotionSoft(Context context)
    {
        return MOTIONSOFT.equals(getCurrentSchedulingID(context));
    }

    public static boolean isZenoti(Context context)
    {
        return ZENOTI.equals(getCurrentSchedulingID(context));
    }

    public static boolean isGroupExPro(Context context)
    {
        return GROUP_EX_PRO.equals(getCurrentSchedulingID(context));
    }

    /**
     * The highest code listed is "14"; a new back end needs both a constant and a check method.
     */
    public static boolean isClubWare(Context context)
    {
        return CLUBWARE.equals(getCurrentSchedulingID(context));
    }


    /**
     * Every caller invokes equals on its constant, so a null from this lookup gives false rather
     * than an exception.
     */
    private static String getCurrentSchedulingID(Context context)
    {
        return Utility.getSharedPrefStringData(context, "SCHEDULINGSYSTEMID");

    }


}
