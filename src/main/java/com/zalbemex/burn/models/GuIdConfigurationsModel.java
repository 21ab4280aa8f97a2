/*
 * Carries the settings of one facility as plain fields, each read and written by its own getter
 * and setter, with no checks, conversion or defaults beyond Java's. Strings start as null and the
 * one boolean starts as false. Unlike several sibling models it neither extends Model nor
 * implements Serializable. Most values are kept as text, including ones that read as numbers or
 * switches, so code that uses them must do its own parsing.
 */
package com.zalbemex.burn.models;

/**
 * Configuration of one facility of an enterprise.
 */
public class GuIdConfigurationsModel {
    private String FACILITYID;
    private String APPID;
    private String LOGO;
    /**
     * This is the only boolean field. An object never given a value reports false here, while the
     * switch-like String fields below stay null until they are set.
     */
    private boolean SHOWPROFILEBARCODE;
    private String THEMECOLOR;
    private String LEADERBOARDUNIT;
    /**
     * Kept as a String although it reads as a number. Converting it with Integer.parseInt throws
     * NumberFormatException for non-numeric text, such as null or "ten", so any conversion needs a
     * guard.
     */
    private String WEEKLYGOALMINIMUM;
    /**
     * Keys for outside services, one per platform, stored exactly as given. The class neither
     * reads nor checks them.
     */
    private String FLURRYANDROIDKEY;
    private String FLURRYIOSKEY;
    private String AMAZONANDROIDKEY;
    private String AMAZONIOSKEY;
    private String ANDROIDAPIKEY;
    private String APPLEID;
    /**
     * Also a String holding a count, so it needs the same parsing guard as the weekly goal above.
     */
    private String OUTSIDEWORKOUTSCOUNT;
    private String LISTEN360KEY;
    /**
     * A switch-like value held as text. The class does not define which strings count as on; it
     * stores whatever it is given, and so do the two fields that follow.
     */
    private String LISTEN360ENABLED;
    private String SHOWCONNECTIONSTATUS;
    private String SHOWSTARTWORKOUT;

    public String getFACILITYID() {
        return FACILITYID;
    }

    public void setFACILITYID(String FACILITYID) {
        this.FACILITYID = FACILITYID;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public String getLOGO() {
        return LOGO;
    }

    public void setLOGO(String LOGO) {
        this.LOGO = LOGO;
    }

    public boolean isSHOWPROFILEBARCODE() {
        return SHOWPROFILEBARCODE;
    }

    public void setSHOWPROFILEBARCODE(boolean SHOWPROFILEBARCODE) {
        this.SHOWPROFILEBARCODE = SHOWPROFILEBARCODE;
    }

    public String getTHEMECOLOR() {
        return THEMECOLOR;
    }

    public void setTHEMECOLOR(String THEMECOLOR) {
        this.THEMECOLOR = THEMECOLOR;
    }

    public String getLEADERBOARDUNIT() {
        return LEADERBOARDUNIT;
    }

    public void setLEADERBOARDUNIT(String LEADERBOARDUNIT) {
        this.LEADERBOARDUNIT = LEADERBOARDUNIT;
    }

    public String getWEEKLYGOALMINIMUM() {
        return WEEKLYGOALMINIMUM;
    }

    public void setWEEKLYGOALMINIMUM(String WEEKLYGOALMINIMUM) {
        this.WEEKLYGOALMINIMUM = WEEKLYGOALMINIMUM;
    }

    public String getFLURRYANDROIDKEY() {
        return FLURRYANDROIDKEY;
    }

    public void setFLURRYANDROIDKEY(String FLURRYANDROIDKEY) {
        this.FLURRYANDROIDKEY = FLURRYANDROIDKEY;
    }

    public String getFLURRYIOSKEY() {
        return FLURRYIOSKEY;
    }

    public void setFLURRYIOSKEY(String FLURRYIOSKEY) {
        this.FLURRYIOSKEY = FLURRYIOSKEY;
    }

    public String getAMAZONANDROIDKEY() {
        return AMAZONANDROIDKEY;
    }

    public void setAMAZONANDROIDKEY(String AMAZONANDROIDKEY) {
        this.AMAZONANDROIDKEY = AMAZONANDROIDKEY;
    }

    public String getAMAZONIOSKEY() {
        return AMAZONIOSKEY;
    }

    public void setAMAZONIOSKEY(String AMAZONIOSKEY) {
        this.AMAZONIOSKEY = AMAZONIOSKEY;
    }

    public String getANDROIDAPIKEY() {
        return ANDROIDAPIKEY;
    }

    public void setANDROIDAPIKEY(String ANDROIDAPIKEY) {
        this.ANDROIDAPIKEY = ANDROIDAPIKEY;
    }

    public String getAPPLEID() {
        return APPLEID;
    }

    public void setAPPLEID(String APPLEID) {
        this.APPLEID = APPLEID;
    }

    public String getOUTSIDEWORKOUTSCOUNT() {
        return OUTSIDEWORKOUTSCOUNT;
    }

    public void setOUTSIDEWORKOUTSCOUNT(String OUTSIDEWORKOUTSCOUNT) {
        this.OUTSIDEWORKOUTSCOUNT = OUTSIDEWORKOUTSCOUNT;
    }

    public String getLISTEN360KEY() {
        return LISTEN360KEY;
    }

    public void setLISTEN360KEY(String LISTEN360KEY) {
        this.LISTEN360KEY = LISTEN360KEY;
    }

    public String getLISTEN360ENABLED() {
        return LISTEN360ENABLED;
    }

    public void setLISTEN360ENABLED(String LISTEN360ENABLED) {
        this.LISTEN360ENABLED = LISTEN360ENABLED;
    }

    public String getSHOWCONNECTIONSTATUS() {
        return SHOWCONNECTIONSTATUS;
    }

    public void setSHOWCONNECTIONSTATUS(String SHOWCONNECTIONSTATUS) {
        this.SHOWCONNECTIONSTATUS = SHOWCONNECTIONSTATUS;
    }

    public String getSHOWSTARTWORKOUT() {
        return SHOWSTARTWORKOUT;
    }

    public void setSHOWSTARTWORKOUT(String SHOWSTARTWORKOUT) {
        this.SHOWSTARTWORKOUT = SHOWSTARTWORKOUT;
    }
}
