/*
 * Holds six calorie figures as Strings with plain accessors; it does not extend Model, so it
 * carries no status or message and is not Serializable.
 */
package com.zalbemex.burn.models;

/**
 * Calories burned this week and this month, for the home screen. Filled by Gson: field names are the JSON keys.
 */
public class RecentCaloriesModel {
    /**
     * Week and month values are text, so parse them before arithmetic: "300" + "250" joins to
     * "300250" rather than 550.
     */
    private String WEEKAVERAGE;
    /**
     * Nothing keeps the high at or below the total, or the average at or below the high, and
     * values are stored exactly as set.
     */
    private String WEEKHIGH;
    private String WEEKTOTAL;
    private String MONTHAVERAGE;
    private String MONTHHIGH;
    private String MONTHTOTAL;

    public String getWEEKAVERAGE() {
        return WEEKAVERAGE;
    }

    public void setWEEKAVERAGE(String WEEKAVERAGE) {
        this.WEEKAVERAGE = WEEKAVERAGE;
    }

    public String getWEEKHIGH() {
        return WEEKHIGH;
    }

    public void setWEEKHIGH(String WEEKHIGH) {
        this.WEEKHIGH = WEEKHIGH;
    }

    public String getWEEKTOTAL() {
        return WEEKTOTAL;
    }

    public void setWEEKTOTAL(String WEEKTOTAL) {
        this.WEEKTOTAL = WEEKTOTAL;
    }

    public String getMONTHAVERAGE() {
        return MONTHAVERAGE;
    }

    public void setMONTHAVERAGE(String MONTHAVERAGE) {
        this.MONTHAVERAGE = MONTHAVERAGE;
    }

    public String getMONTHHIGH() {
        return MONTHHIGH;
    }

    public void setMONTHHIGH(String MONTHHIGH) {
        this.MONTHHIGH = MONTHHIGH;
    }

    public String getMONTHTOTAL() {
        return MONTHTOTAL;
    }

    public void setMONTHTOTAL(String MONTHTOTAL) {
        this.MONTHTOTAL = MONTHTOTAL;
    }
}
