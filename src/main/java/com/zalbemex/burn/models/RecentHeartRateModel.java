/*
 * Holds weekly and monthly time per heart-rate zone and per RPM band as doubles, plus average and
 * max heart rate as ints, along with the status and message from Model. Accessors store and return
 * values unchanged. Unset doubles read 0.0 and unset ints read 0, the same as genuine zeros. No
 * totals or shares are kept, so any derived figure is computed by the caller.
 */
package com.zalbemex.burn.models;

/**
 * Time spent in each heart-rate and RPM zone this week and this month. Filled by Gson: field names are the JSON keys.
 */
public class RecentHeartRateModel extends Model {
    /**
     * Zone times run from 0 to 4 for both week and month. The heart-rate names put ZONE before the
     * digit, while the RPM names put the digit straight after WEEK or MONTH, so WEEKZONE2TIME and
     * WEEK2RPMTIME are different fields.
     */
    private double WEEKZONE0TIME;
    private double WEEKZONE1TIME;
    private double WEEKZONE2TIME;
    private double WEEKZONE3TIME;
    private double WEEKZONE4TIME;
    private double MONTHZONE0TIME;
    private double MONTHZONE1TIME;
    private double MONTHZONE2TIME;
    private double MONTHZONE3TIME;
    private double MONTHZONE4TIME;
    /**
     * A share of the week's RPM time, such as 15.0 out of a five-band sum of 60.0, gives 0.25. If
     * all five are 0.0 the division yields NaN rather than an exception, since these are doubles.
     */
    private double WEEK0RPMTIME;
    private double WEEK1RPMTIME;
    private double WEEK2RPMTIME;
    private double WEEK3RPMTIME;
    private double WEEK4RPMTIME;
    private double MONTH0RPMTIME;
    private double MONTH1RPMTIME;
    private double MONTH2RPMTIME;
    private double MONTH3RPMTIME;
    private double MONTH4RPMTIME;
    /**
     * Heart-rate figures are ints, unlike the zone times, and nothing checks that the average
     * stays at or below the max, for either the week or the month.
     */
    private int MONTHAVERAGEHR;
    private int MONTHMAXHR;
    private int WEEKMAXHR;
    private int WEEKAVERAGEHR;

    /**
     * Each getter returns the stored double as is, with no rounding or unit conversion.
     */
    public double getWEEKZONE0TIME() {
        return WEEKZONE0TIME;
    }

    public void setWEEKZONE0TIME(double WEEKZONE0TIME) {
        this.WEEKZONE0TIME = WEEKZONE0TIME;
    }

    public double getWEEKZONE1TIME() {
        return WEEKZONE1TIME;
    }

    public void setWEEKZONE1TIME(double WEEKZONE1TIME) {
        this.WEEKZONE1TIME = WEEKZONE1TIME;
    }

    public double getWEEKZONE2TIME() {
        return WEEKZONE2TIME;
    }

    public void setWEEKZONE2TIME(double WEEKZONE2TIME) {
        this.WEEKZONE2TIME = WEEKZONE2TIME;
    }

    public double getWEEKZONE3TIME() {
        return WEEKZONE3TIME;
    }

    public void setWEEKZONE3TIME(double WEEKZONE3TIME) {
        this.WEEKZONE3TIME = WEEKZONE3TIME;
    }

    public double getWEEKZONE4TIME() {
        return WEEKZONE4TIME;
    }

    public void setWEEKZONE4TIME(double WEEKZONE4TIME) {
        this.WEEKZONE4TIME = WEEKZONE4TIME;
    }

    public double getMONTHZONE0TIME() {
        return MONTHZONE0TIME;
    }

    public void setMONTHZONE0TIME(double MONTHZONE0TIME) {
        this.MONTHZONE0TIME = MONTHZONE0TIME;
    }

    public double getMONTHZONE1TIME() {
        return MONTHZONE1TIME;
    }

    public void setMONTHZONE1TIME(double MONTHZONE1TIME) {
        this.MONTHZONE1TIME = MONTHZONE1TIME;
    }

    public double getMONTHZONE2TIME() {
        return MONTHZONE2TIME;
    }

    public void setMONTHZONE2TIME(double MONTHZONE2TIME) {
        this.MONTHZONE2TIME = MONTHZONE2TIME;
    }

    public double getMONTHZONE3TIME() {
        return MONTHZONE3TIME;
    }

    public void setMONTHZONE3TIME(double MONTHZONE3TIME) {
        this.MONTHZONE3TIME = MONTHZONE3TIME;
    }

    public double getMONTHZONE4TIME() {
        return MONTHZONE4TIME;
    }

    public void setMONTHZONE4TIME(double MONTHZONE4TIME) {
        this.MONTHZONE4TIME = MONTHZONE4TIME;
    }

    /**
     * The RPM getters mirror the zone getters one to one, so keep both sets of five in step when
     * adding a band.
     */
    public double getWEEK0RPMTIME() {
        return WEEK0RPMTIME;
    }

    public void setWEEK0RPMTIME(double WEEK0RPMTIME) {
        this.WEEK0RPMTIME = WEEK0RPMTIME;
    }

    public double getWEEK1RPMTIME() {
        return WEEK1RPMTIME;
    }

    public void setWEEK1RPMTIME(double WEEK1RPMTIME) {
        this.WEEK1RPMTIME = WEEK1RPMTIME;
    }

    public double getWEEK2RPMTIME() {
        return WEEK2RPMTIME;
    }

    public void setWEEK2RPMTIME(double WEEK2RPMTIME) {
        this.WEEK2RPMTIME = WEEK2RPMTIME;
    }

    public double getWEEK3RPMTIME() {
        return WEEK3RPMTIME;
    }

    public void setWEEK3RPMTIME(double WEEK3RPMTIME) {
        this.WEEK3RPMTIME = WEEK3RPMTIME;
    }

    public double getWEEK4RPMTIME() {
        return WEEK4RPMTIME;
    }

    public void setWEEK4RPMTIME(double WEEK4RPMTIME) {
        this.WEEK4RPMTIME = WEEK4RPMTIME;
    }

    public double getMONTH0RPMTIME() {
        return MONTH0RPMTIME;
    }

    public void setMONTH0RPMTIME(double MONTH0RPMTIME) {
        this.MONTH0RPMTIME = MONTH0RPMTIME;
    }

    public double getMONTH1RPMTIME() {
        return MONTH1RPMTIME;
    }

    public void setMONTH1RPMTIME(double MONTH1RPMTIME) {
        this.MONTH1RPMTIME = MONTH1RPMTIME;
    }

    public double getMONTH2RPMTIME() {
        return MONTH2RPMTIME;
    }

    public void setMONTH2RPMTIME(double MONTH2RPMTIME) {
        this.MONTH2RPMTIME = MONTH2RPMTIME;
    }

    public double getMONTH3RPMTIME() {
        return MONTH3RPMTIME;
    }

    public void setMONTH3RPMTIME(double MONTH3RPMTIME) {
        this.MONTH3RPMTIME = MONTH3RPMTIME;
    }

    public double getMONTH4RPMTIME() {
        return MONTH4RPMTIME;
    }

    public void setMONTH4RPMTIME(double MONTH4RPMTIME) {
        this.MONTH4RPMTIME = MONTH4RPMTIME;
    }

    /**
     * Returns the int as stored. Convert to double before averaging it with other values to avoid
     * integer division: (130 + 135) / 2 is 132 in int arithmetic and 132.5 as doubles.
     */
    public int getMONTHAVERAGEHR() {
        return MONTHAVERAGEHR;
    }

    public void setMONTHAVERAGEHR(int MONTHAVERAGEHR) {
        this.MONTHAVERAGEHR = MONTHAVERAGEHR;
    }

    public int getMONTHMAXHR() {
        return MONTHMAXHR;
    }

    public void setMONTHMAXHR(int MONTHMAXHR) {
        this.MONTHMAXHR = MONTHMAXHR;
    }

    public int getWEEKMAXHR() {
        return WEEKMAXHR;
    }

    public void setWEEKMAXHR(int WEEKMAXHR) {
        this.WEEKMAXHR = WEEKMAXHR;
    }

    public int getWEEKAVERAGEHR() {
        return WEEKAVERAGEHR;
    }

    /**
     * Accepts any int, and keeps negatives or values above the max.
     */
    public void setWEEKAVERAGEHR(int WEEKAVERAGEHR) {
        this.WEEKAVERAGEHR = WEEKAVERAGEHR;
    }
}
