/*
 * Carries a saved workout's figures along with the status and message inherited from Model, plus
 * its own error and error_message strings. Every metric, ID and count is a String, so numeric use
 * needs parsing by the caller, and null comes back for anything never set. Getters and setters
 * pass values through unchanged, so any numeric meaning, unit or format is handled outside this
 * class. Three String lists sit beside the scalar fields.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * A workout as the server saved it.
 */
public class PostWorkoutModel extends Model {
    /**
     * This is a String here but an int in NextWorkoutModel, so String.valueOf(1234).equals("1234")
     * is how the two line up.
     */
    private String APPOINTMENTID;
    /**
     * The average and max figures are text: Double.parseDouble("12.5") works where
     * Integer.parseInt("12.5") throws NumberFormatException, so pick the parser to match the
     * value's form and guard against null.
     */
    private String AVERAGEPOWER;
    private String AVERAGESPEED;
    private String AVERAGEWATTS;
    /**
     * AVGHEARTRATE, MAXHEARTRATE and MINHEARTRATE are stored without checks, so nothing ensures
     * MIN <= AVG <= MAX; compare them only after parsing, since "95" sorts above "110" as strings.
     */
    private String AVGHEARTRATE;
    private String CHECKEDIN;
    /**
     * DEVICEID and LOANERDEVICEID are separate strings that are set independently.
     */
    private String DEVICEID;
    /**
     * No unit is fixed for DISTANCE in this class, and it is returned exactly as set.
     */
    private String DISTANCE;
    private String EXTERNALID;
    private String FACILITYLOCATIONRESOURCESPOTID;
    /**
     * Breakdown fields hold whatever string was set, and this class does not split or decode them.
     */
    private String HEARTRATEBREAKDOWN;
    private String INSTRUCTORRATING;
    private String INTERVAL;
    private String LOANERDEVICEID;
    private String MAXHEARTRATE;
    private String MAXPOWER;
    private String MAXSPEED;
    private String MAXWATTS;
    private String MINHEARTRATE;
    private String PAIDBY;
    /**
     * PARTICIPANTS and RANK are text, so sorting them as strings puts "10" before "9"; parse them
     * to int before comparing.
     */
    private String PARTICIPANTS;
    private String PROFILEAPPOINTMENTID;
    /**
     * PROFILEID and PROFILEAPPOINTMENTID are set independently and never checked against each
     * other.
     */
    private String PROFILEID;
    private String PTP;
    private String RANK;
    private String RPMBREAKDOWN;
    private String WAITLIST;
    private String WATTSBREAKDOWN;
    /**
     * The ZONE fields repeat five suffixes (CALORIES, PTPTIME, RPMCALORIES, RPMTIME and TIME) for
     * zones 0 through 4; keep the five groups in step when adding or renaming a suffix.
     */
    private String ZONE0CALORIES;
    private String ZONE0PTPTIME;
    private String ZONE0RPMCALORIES;
    private String ZONE0RPMTIME;
    private String ZONE0TIME;
    private String ZONE1CALORIES;
    private String ZONE1PTPTIME;
    private String ZONE1RPMCALORIES;
    private String ZONE1RPMTIME;
    private String ZONE1TIME;
    private String ZONE2CALORIES;
    private String ZONE2PTPTIME;
    private String ZONE2RPMCALORIES;
    private String ZONE2RPMTIME;
    private String ZONE2TIME;
    private String ZONE3CALORIES;
    private String ZONE3PTPTIME;
    private String ZONE3RPMCALORIES;
    private String ZONE3RPMTIME;
    private String ZONE3TIME;
    private String ZONE4CALORIES;
    private String ZONE4PTPTIME;
    private String ZONE4RPMCALORIES;
    private String ZONE4RPMTIME;
    private String ZONE4TIME;
    /**
     * POINTS is text like the other figures, so parse it before adding it to other point totals.
     */
    private String POINTS;
    /**
     * This NAME is a String with no link to NextWorkoutModel's NAME, and the two classes share
     * nothing beyond Model.
     */
    private String NAME;
    /**
     * These are separate from Model's status and message, and setting one does not change the
     * other, so code checking for failure has to decide which to read.
     */
    private String error;
    private String error_message;
    /**
     * The three lists are independent and nothing here keeps their lengths equal, so reading them
     * by a shared index needs each size checked first.
     */
    private ArrayList<String> list_icons;
    private ArrayList<String> list_values;
    private ArrayList<String> list_names;

    /**
     * Getters return the field itself and setters store the given value as is, with no trimming or
     * parsing.
     */
    public String getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(String APPOINTMENTID) {
        this.APPOINTMENTID = APPOINTMENTID;
    }

    public String getAVERAGEPOWER() {
        return AVERAGEPOWER;
    }

    public void setAVERAGEPOWER(String AVERAGEPOWER) {
        this.AVERAGEPOWER = AVERAGEPOWER;
    }

    public String getAVERAGESPEED() {
        return AVERAGESPEED;
    }

    public void setAVERAGESPEED(String AVERAGESPEED) {
        this.AVERAGESPEED = AVERAGESPEED;
    }

    public String getAVERAGEWATTS() {
        return AVERAGEWATTS;
    }

    public void setAVERAGEWATTS(String AVERAGEWATTS) {
        this.AVERAGEWATTS = AVERAGEWATTS;
    }

    public String getAVGHEARTRATE() {
        return AVGHEARTRATE;
    }

    public void setAVGHEARTRATE(String AVGHEARTRATE) {
        this.AVGHEARTRATE = AVGHEARTRATE;
    }

    public void setCHECKEDIN(String CHECKEDIN) {
        this.CHECKEDIN = CHECKEDIN;
    }

    public String getDEVICEID() {
        return DEVICEID;
    }

    public void setDEVICEID(String DEVICEID) {
        this.DEVICEID = DEVICEID;
    }

    public String getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(String DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public void setFACILITYLOCATIONRESOURCESPOTID(String FACILITYLOCATIONRESOURCESPOTID) {
        this.FACILITYLOCATIONRESOURCESPOTID = FACILITYLOCATIONRESOURCESPOTID;
    }

    public String getHEARTRATEBREAKDOWN() {
        return HEARTRATEBREAKDOWN;
    }

    public void setHEARTRATEBREAKDOWN(String HEARTRATEBREAKDOWN) {
        this.HEARTRATEBREAKDOWN = HEARTRATEBREAKDOWN;
    }

    public void setINSTRUCTORRATING(String INSTRUCTORRATING) {
        this.INSTRUCTORRATING = INSTRUCTORRATING;
    }

    public void setINTERVAL(String INTERVAL) {
        this.INTERVAL = INTERVAL;
    }

    public void setLOANERDEVICEID(String LOANERDEVICEID) {
        this.LOANERDEVICEID = LOANERDEVICEID;
    }

    public String getMAXHEARTRATE() {
        return MAXHEARTRATE;
    }

    public void setMAXHEARTRATE(String MAXHEARTRATE) {
        this.MAXHEARTRATE = MAXHEARTRATE;
    }

    public void setMAXPOWER(String MAXPOWER) {
        this.MAXPOWER = MAXPOWER;
    }

    public void setMAXSPEED(String MAXSPEED) {
        this.MAXSPEED = MAXSPEED;
    }

    public String getMAXWATTS() {
        return MAXWATTS;
    }

    public void setMAXWATTS(String MAXWATTS) {
        this.MAXWATTS = MAXWATTS;
    }

    public String getMINHEARTRATE() {
        return MINHEARTRATE;
    }

    public void setMINHEARTRATE(String MINHEARTRATE) {
        this.MINHEARTRATE = MINHEARTRATE;
    }

    public void setPAIDBY(String PAIDBY) {
        this.PAIDBY = PAIDBY;
    }

    public String getPARTICIPANTS() {
        return PARTICIPANTS;
    }

    public void setPARTICIPANTS(String PARTICIPANTS) {
        this.PARTICIPANTS = PARTICIPANTS;
    }

    public void setPROFILEAPPOINTMENTID(String PROFILEAPPOINTMENTID) {
        this.PROFILEAPPOINTMENTID = PROFILEAPPOINTMENTID;
    }

    public String getPROFILEID() {
        return PROFILEID;
    }

    public void setPROFILEID(String PROFILEID) {
        this.PROFILEID = PROFILEID;
    }

    public void setPTP(String PTP) {
        this.PTP = PTP;
    }

    public String getRANK() {
        return RANK;
    }

    public void setRANK(String RANK) {
        this.RANK = RANK;
    }

    public String getRPMBREAKDOWN() {
        return RPMBREAKDOWN;
    }

    public void setRPMBREAKDOWN(String RPMBREAKDOWN) {
        this.RPMBREAKDOWN = RPMBREAKDOWN;
    }

    public void setWAITLIST(String WAITLIST) {
        this.WAITLIST = WAITLIST;
    }

    public void setWATTSBREAKDOWN(String WATTSBREAKDOWN) {
        this.WATTSBREAKDOWN = WATTSBREAKDOWN;
    }

    /**
     * Returns the raw text, so summing calories across zones means parsing each of the five; "120"
     * + "80" as strings joins to "12080" instead of 200.
     */
    public String getZONE0CALORIES() {
        return ZONE0CALORIES;
    }

    public void setZONE0CALORIES(String ZONE0CALORIES) {
        this.ZONE0CALORIES = ZONE0CALORIES;
    }

    public void setZONE0PTPTIME(String ZONE0PTPTIME) {
        this.ZONE0PTPTIME = ZONE0PTPTIME;
    }

    public String getZONE0RPMCALORIES() {
        return ZONE0RPMCALORIES;
    }

    public void setZONE0RPMCALORIES(String ZONE0RPMCALORIES) {
        this.ZONE0RPMCALORIES = ZONE0RPMCALORIES;
    }

    public String getZONE0RPMTIME() {
        return ZONE0RPMTIME;
    }

    public void setZONE0RPMTIME(String ZONE0RPMTIME) {
        this.ZONE0RPMTIME = ZONE0RPMTIME;
    }

    /**
     * Zone times are text with no unit fixed here, so convert them the same way before comparing
     * zones.
     */
    public String getZONE0TIME() {
        return ZONE0TIME;
    }

    public void setZONE0TIME(String ZONE0TIME) {
        this.ZONE0TIME = ZONE0TIME;
    }

    public String getZONE1CALORIES() {
        return ZONE1CALORIES;
    }

    public void setZONE1CALORIES(String ZONE1CALORIES) {
        this.ZONE1CALORIES = ZONE1CALORIES;
    }

    public void setZONE1PTPTIME(String ZONE1PTPTIME) {
        this.ZONE1PTPTIME = ZONE1PTPTIME;
    }

    public String getZONE1RPMCALORIES() {
        return ZONE1RPMCALORIES;
    }

    public void setZONE1RPMCALORIES(String ZONE1RPMCALORIES) {
        this.ZONE1RPMCALORIES = ZONE1RPMCALORIES;
    }

    public String getZONE1RPMTIME() {
        return ZONE1RPMTIME;
    }

    public void setZONE1RPMTIME(String ZONE1RPMTIME) {
        this.ZONE1RPMTIME = ZONE1RPMTIME;
    }

    public String getZONE1TIME() {
        return ZONE1TIME;
    }

    public void setZONE1TIME(String ZONE1TIME) {
        this.ZONE1TIME = ZONE1TIME;
    }

    public String getZONE2CALORIES() {
        return ZONE2CALORIES;
    }

    public void setZONE2CALORIES(String ZONE2CALORIES) {
        this.ZONE2CALORIES = ZONE2CALORIES;
    }

    public void setZONE2PTPTIME(String ZONE2PTPTIME) {
        this.ZONE2PTPTIME = ZONE2PTPTIME;
    }

    public String getZONE2RPMCALORIES() {
        return ZONE2RPMCALORIES;
    }

    public void setZONE2RPMCALORIES(String ZONE2RPMCALORIES) {
        this.ZONE2RPMCALORIES = ZONE2RPMCALORIES;
    }

    public String getZONE2RPMTIME() {
        return ZONE2RPMTIME;
    }

    public void setZONE2RPMTIME(String ZONE2RPMTIME) {
        this.ZONE2RPMTIME = ZONE2RPMTIME;
    }

    public String getZONE2TIME() {
        return ZONE2TIME;
    }

    public void setZONE2TIME(String ZONE2TIME) {
        this.ZONE2TIME = ZONE2TIME;
    }

    public String getZONE3CALORIES() {
        return ZONE3CALORIES;
    }

    public void setZONE3CALORIES(String ZONE3CALORIES) {
        this.ZONE3CALORIES = ZONE3CALORIES;
    }

    public void setZONE3PTPTIME(String ZONE3PTPTIME) {
        this.ZONE3PTPTIME = ZONE3PTPTIME;
    }

    public String getZONE3RPMCALORIES() {
        return ZONE3RPMCALORIES;
    }

    public void setZONE3RPMCALORIES(String ZONE3RPMCALORIES) {
        this.ZONE3RPMCALORIES = ZONE3RPMCALORIES;
    }

    public String getZONE3RPMTIME() {
        return ZONE3RPMTIME;
    }

    public void setZONE3RPMTIME(String ZONE3RPMTIME) {
        this.ZONE3RPMTIME = ZONE3RPMTIME;
    }

    public String getZONE3TIME() {
        return ZONE3TIME;
    }

    public void setZONE3TIME(String ZONE3TIME) {
        this.ZONE3TIME = ZONE3TIME;
    }

    public String getZONE4CALORIES() {
        return ZONE4CALORIES;
    }

    public void setZONE4CALORIES(String ZONE4CALORIES) {
        this.ZONE4CALORIES = ZONE4CALORIES;
    }

    public void setZONE4PTPTIME(String ZONE4PTPTIME) {
        this.ZONE4PTPTIME = ZONE4PTPTIME;
    }

    public String getZONE4RPMCALORIES() {
        return ZONE4RPMCALORIES;
    }

    public void setZONE4RPMCALORIES(String ZONE4RPMCALORIES) {
        this.ZONE4RPMCALORIES = ZONE4RPMCALORIES;
    }

    public String getZONE4RPMTIME() {
        return ZONE4RPMTIME;
    }

    public void setZONE4RPMTIME(String ZONE4RPMTIME) {
        this.ZONE4RPMTIME = ZONE4RPMTIME;
    }

    public String getZONE4TIME() {
        return ZONE4TIME;
    }

    public void setZONE4TIME(String ZONE4TIME) {
        this.ZONE4TIME = ZONE4TIME;
    }

    public String getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(String POINTS) {
        this.POINTS = POINTS;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    /**
     * Null until setError is called, since no default is assigned.
     */
    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    /**
     * Returned as stored, so an empty string and null are both possible and are distinct.
     */
    public String getError_message() {
        return error_message;
    }

    public void setError_message(String error_message) {
        this.error_message = error_message;
    }

    /**
     * Returns the stored list object, not a copy, so adding to it changes this model.
     */
    public ArrayList<String> getList_icons() {
        return list_icons;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes to it show up here; null
     * is accepted.
     */
    public void setList_icons(ArrayList<String> list_icons) {
        this.list_icons = list_icons;
    }

    public ArrayList<String> getList_values() {
        return list_values;
    }

    public void setList_values(ArrayList<String> list_values) {
        this.list_values = list_values;
    }

    /**
     * Like the other list getters, this hands back the live list, or null if none was set.
     */
    public ArrayList<String> getList_names() {
        return list_names;
    }

    public void setList_names(ArrayList<String> list_names) {
        this.list_names = list_names;
    }
}
