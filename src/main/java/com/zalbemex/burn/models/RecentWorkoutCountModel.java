package com.zalbemex.burn.models;

/**
 * Workouts in and outside the studio this week and this month. Filled by Gson: field names are the JSON keys.
 */
public class RecentWorkoutCountModel extends Model {
    private int INSIDEMONTH;
    private int INSIDEWEEK;
    private int OUTSIDEMONTH;
    private int OUTSIDEWEEK;

    public int getINSIDEMONTH() {
        return INSIDEMONTH;
    }

    public void setINSIDEMONTH(int INSIDEMONTH) {
        this.INSIDEMONTH = INSIDEMONTH;
    }

    public int getINSIDEWEEK() {
        return INSIDEWEEK;
    }

    public void setINSIDEWEEK(int INSIDEWEEK) {
        this.INSIDEWEEK = INSIDEWEEK;
    }

    public int getOUTSIDEMONTH() {
        return OUTSIDEMONTH;
    }

    public void setOUTSIDEMONTH(int OUTSIDEMONTH) {
        this.OUTSIDEMONTH = OUTSIDEMONTH;
    }

    public int getOUTSIDEWEEK() {
        return OUTSIDEWEEK;
    }

    public void setOUTSIDEWEEK(int OUTSIDEWEEK) {
        this.OUTSIDEWEEK = OUTSIDEWEEK;
    }
}
