package com.zalbemex.burn.models;

/**
 * Points earned this week, this month and in all. Filled by Gson: field names are the JSON keys.
 */
public class RecentPointsModel extends Model {
    private int WEEKPOINTS;
    private int MONTHPOINTS;
    private int LIFETIMEPOINTS;

    public int getWEEKPOINTS() {
        return WEEKPOINTS;
    }

    public void setWEEKPOINTS(int WEEKPOINTS) {
        this.WEEKPOINTS = WEEKPOINTS;
    }

    public int getMONTHPOINTS() {
        return MONTHPOINTS;
    }

    public void setMONTHPOINTS(int MONTHPOINTS) {
        this.MONTHPOINTS = MONTHPOINTS;
    }

    public int getLIFETIMEPOINTS() {
        return LIFETIMEPOINTS;
    }

    public void setLIFETIMEPOINTS(int LIFETIMEPOINTS) {
        this.LIFETIMEPOINTS = LIFETIMEPOINTS;
    }
}
