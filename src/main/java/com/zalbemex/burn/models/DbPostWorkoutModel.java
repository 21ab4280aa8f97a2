/*
 * Mirrors one stored workout row field by field, with a getter and setter for each column and no
 * logic. Every column except id is a String, so numbers, times and flags are kept as text and must
 * be parsed by callers. The ZONEnTIME and ZONEnCALORIES pairs split time and calories over five
 * zones numbered 0 to 4.
 */
package com.zalbemex.burn.models;

/**
 * A workout kept on the device until it is posted; one row of the post_workout table.
 */
public class DbPostWorkoutModel {
    /**
     * The only int column; it is 0 until set, for example on a model that is built in memory and
     * not yet read back from the table.
     */
    private int id;
    /**
     * Start and end times are stored as text; no format is fixed or checked here.
     */
    private String STARTDATETIME;
    private String ENDDATETIME;
    /**
     * A String here, while BuyItemModel keeps FACILITYLOCATIONID as an int, so convert one side
     * before matching them.
     */
    private String FACILITYLOCATIONID;
    private String NAME;
    private String PROFILEID;
    /**
     * One time field per zone. Total time comes from parsing and summing all five, so "10", "5",
     * "0", "0", "0" gives 15 in the same unit.
     */
    private String ZONE0TIME;
    private String ZONE1TIME;
    private String ZONE2TIME;
    private String ZONE3TIME;
    private String ZONE4TIME;
    /**
     * Calories are split by zone the same way; the workout total is the sum of the five parsed
     * values.
     */
    private String ZONE0CALORIES;
    private String ZONE1CALORIES;
    private String ZONE2CALORIES;
    private String ZONE3CALORIES;
    private String ZONE4CALORIES;
    private String DISTANCE;
    private String AVERAGESPEED;
    /**
     * Maximum, minimum and average heart rate are all text; parse them before comparing or
     * charting.
     */
    private String MAXHEARTRATE;
    private String MINHEARTRATE;
    private String AVGHEARTRATE;
    private String DEVICEID;
    /**
     * One string holding the whole breakdown; its inner layout is not defined by this class.
     */
    private String HEARTRATEBREAKDOWN;
    private String TOTALPOINTS;
    /**
     * Text rather than a boolean, so callers must compare the stored string value.
     */
    private String ISALIVE;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSTARTDATETIME() {
        return STARTDATETIME;
    }

    public void setSTARTDATETIME(String STARTDATETIME) {
        this.STARTDATETIME = STARTDATETIME;
    }

    public String getENDDATETIME() {
        return ENDDATETIME;
    }

    public void setENDDATETIME(String ENDDATETIME) {
        this.ENDDATETIME = ENDDATETIME;
    }

    public String getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public void setFACILITYLOCATIONID(String FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(String PROFILEID) {
        this.PROFILEID = PROFILEID;
    }

    public String getZONE0TIME() {
        return ZONE0TIME;
    }

    public void setZONE0TIME(String ZONE0TIME) {
        this.ZONE0TIME = ZONE0TIME;
    }

    public String getZONE1TIME() {
        return ZONE1TIME;
    }

    public void setZONE1TIME(String ZONE1TIME) {
        this.ZONE1TIME = ZONE1TIME;
    }

    public String getZONE2TIME() {
        return ZONE2TIME;
    }

    public void setZONE2TIME(String ZONE2TIME) {
        this.ZONE2TIME = ZONE2TIME;
    }

    public String getZONE3TIME() {
        return ZONE3TIME;
    }

    public void setZONE3TIME(String ZONE3TIME) {
        this.ZONE3TIME = ZONE3TIME;
    }

    public String getZONE4TIME() {
        return ZONE4TIME;
    }

    public void setZONE4TIME(String ZONE4TIME) {
        this.ZONE4TIME = ZONE4TIME;
    }

    public String getZONE0CALORIES() {
        return ZONE0CALORIES;
    }

    public void setZONE0CALORIES(String ZONE0CALORIES) {
        this.ZONE0CALORIES = ZONE0CALORIES;
    }

    public String getZONE1CALORIES() {
        return ZONE1CALORIES;
    }

    public void setZONE1CALORIES(String ZONE1CALORIES) {
        this.ZONE1CALORIES = ZONE1CALORIES;
    }

    public String getZONE2CALORIES() {
        return ZONE2CALORIES;
    }

    public void setZONE2CALORIES(String ZONE2CALORIES) {
        this.ZONE2CALORIES = ZONE2CALORIES;
    }

    public String getZONE3CALORIES() {
        return ZONE3CALORIES;
    }

    public void setZONE3CALORIES(String ZONE3CALORIES) {
        this.ZONE3CALORIES = ZONE3CALORIES;
    }

    public String getZONE4CALORIES() {
        return ZONE4CALORIES;
    }

    public void setZONE4CALORIES(String ZONE4CALORIES) {
        this.ZONE4CALORIES = ZONE4CALORIES;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getAVERAGESPEED() {
        return AVERAGESPEED;
    }

    public void setAVERAGESPEED(String AVERAGESPEED) {
        this.AVERAGESPEED = AVERAGESPEED;
    }

    public String getMAXHEARTRATE() {
        return MAXHEARTRATE;
    }

    public void setMAXHEARTRATE(String MAXHEARTRATE) {
        this.MAXHEARTRATE = MAXHEARTRATE;
    }

    public String getMINHEARTRATE() {
        return MINHEARTRATE;
    }

    public void setMINHEARTRATE(String MINHEARTRATE) {
        this.MINHEARTRATE = MINHEARTRATE;
    }

    public String getAVGHEARTRATE() {
        return AVGHEARTRATE;
    }

    public void setAVGHEARTRATE(String AVGHEARTRATE) {
        this.AVGHEARTRATE = AVGHEARTRATE;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getHEARTRATEBREAKDOWN() {
        return HEARTRATEBREAKDOWN;
    }

    public void setHEARTRATEBREAKDOWN(String HEARTRATEBREAKDOWN) {
        this.HEARTRATEBREAKDOWN = HEARTRATEBREAKDOWN;
    }

    public String getTOTALPOINTS() {
        return TOTALPOINTS;
    }

    public void setTOTALPOINTS(String TOTALPOINTS) {
        this.TOTALPOINTS = TOTALPOINTS;
    }

    public String getISALIVE() {
        return ISALIVE;
    }

    public void setISALIVE(String ISALIVE) {
        this.ISALIVE = ISALIVE;
    }
}
