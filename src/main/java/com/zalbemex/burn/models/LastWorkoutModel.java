/*
 * Stores one workout's per-zone times and calories, heart-rate and power figures, ranking, text
 * fields and display lists, each behind a getter and setter, plus a list of further instances of
 * the same class. Nothing is computed or checked: values pass in and out unchanged, numbers stay
 * 0, the flag false, and strings and lists null until set. Every field type is serializable and
 * the class extends Model, so an instance together with its nested list can go through Java
 * serialization as one graph.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * A finished workout (filled by Gson: field names are the JSON keys), or the list of them.
 */
public class LastWorkoutModel extends Model {
    /**
     * Heart-rate zone times for zones 0 to 4 are strings while the matching RPM times below are
     * doubles, so adding a zone's two times means parsing the string first; this class does
     * neither, and a missing string stays null rather than 0.
     */
    private String ZONE0TIME;
    private String ZONE1TIME;
    private String ZONE2TIME;
    private String ZONE3TIME;
    private String ZONE4TIME;
    /**
     * RPM zone times default to 0.0, so an unset zone cannot be told apart here from one where no
     * time was spent.
     */
    private double ZONE0RPMTIME;
    private double ZONE1RPMTIME;
    private double ZONE2RPMTIME;
    private double ZONE3RPMTIME;
    private double ZONE4RPMTIME;
    /**
     * Calories per zone are whole numbers; a workout total must be summed by the caller, e.g. 40 +
     * 95 + 120 + 60 + 10 = 325 for zones 0 to 4.
     */
    private int ZONE0CALORIES;
    private int ZONE1CALORIES;
    private int ZONE2CALORIES;
    private int ZONE3CALORIES;
    private int ZONE4CALORIES;
    /**
     * RPM calories use the same five-zone layout as the heart-rate calories above but are held
     * separately; nothing here adds the two sets together.
     */
    private int ZONE0RPMCALORIES;
    private int ZONE1RPMCALORIES;
    private int ZONE2RPMCALORIES;
    private int ZONE3RPMCALORIES;
    private int ZONE4RPMCALORIES;
    /**
     * Defaults to false, so a workout whose flag was never set reads as not editable.
     */
    private boolean ISEDITABLE;
    /**
     * The icon reference is kept as a plain string; nothing here resolves or checks it.
     */
    private String APPICON;
    /**
     * Maximum, minimum and average heart rate are independent ints; nothing here checks that MIN ≤
     * AVG ≤ MAX.
     */
    private int MAXHEARTRATE;
    private int MINHEARTRATE;
    private int AVGHEARTRATE;
    /**
     * The completion date is kept as unparsed text; any ordering or formatting of workouts by date
     * needs parsing by the caller.
     */
    private String DATECOMPLETED;
    private int POINTS;
    private double DISTANCE;
    /**
     * Participant count and rank are stored side by side with no check that RANK lies between 1
     * and PARTICIPANTS; a 0 in either is also what an unset value reads as.
     */
    private int PARTICIPANTS;
    private int RANK;
    /**
     * Power, watt, speed and distance figures are doubles with no unit fixed in this class.
     */
    private double AVERAGEPOWER;
    private double MAXWATTS;
    private double AVERAGEWATTS;
    private double AVERAGESPEED;
    /**
     * Name and notes are free text kept exactly as set, null when absent.
     */
    private String NAME;
    private String NOTES;
    private String APPOINTMENTID;
    /**
     * Both breakdowns stay as single raw strings; this class neither parses nor checks their
     * content, so any use of the values inside must parse them first.
     */
    private String RPMBREAKDOWN;
    private String HEARTRATEBREAKDOWN;
    /**
     * These are four separate string lists; nothing here keeps their lengths equal, so code that
     * reads them by a shared index must check each size first.
     */
    private ArrayList<String> list_icons;
    private ArrayList<String> list_values;
    private ArrayList<String> list_names;
    private ArrayList<String> list_metrics;
    /**
     * Elements are instances of this same class; the setter stores the caller's list itself rather
     * than a copy.
     */
    private ArrayList<LastWorkoutModel> lastWorkoutModels;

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

    public double getZONE0RPMTIME() {
        return ZONE0RPMTIME;
    }

    public void setZONE0RPMTIME(double ZONE0RPMTIME) {
        this.ZONE0RPMTIME = ZONE0RPMTIME;
    }

    public double getZONE1RPMTIME() {
        return ZONE1RPMTIME;
    }

    public void setZONE1RPMTIME(double ZONE1RPMTIME) {
        this.ZONE1RPMTIME = ZONE1RPMTIME;
    }

    public double getZONE2RPMTIME() {
        return ZONE2RPMTIME;
    }

    public void setZONE2RPMTIME(double ZONE2RPMTIME) {
        this.ZONE2RPMTIME = ZONE2RPMTIME;
    }

    public double getZONE3RPMTIME() {
        return ZONE3RPMTIME;
    }

    public void setZONE3RPMTIME(double ZONE3RPMTIME) {
        this.ZONE3RPMTIME = ZONE3RPMTIME;
    }

    public double getZONE4RPMTIME() {
        return ZONE4RPMTIME;
    }

    public void setZONE4RPMTIME(double ZONE4RPMTIME) {
        this.ZONE4RPMTIME = ZONE4RPMTIME;
    }

    public int getZONE0CALORIES() {
        return ZONE0CALORIES;
    }

    public void setZONE0CALORIES(int ZONE0CALORIES) {
        this.ZONE0CALORIES = ZONE0CALORIES;
    }

    public int getZONE1CALORIES() {
        return ZONE1CALORIES;
    }

    public void setZONE1CALORIES(int ZONE1CALORIES) {
        this.ZONE1CALORIES = ZONE1CALORIES;
    }

    public int getZONE2CALORIES() {
        return ZONE2CALORIES;
    }

    public void setZONE2CALORIES(int ZONE2CALORIES) {
        this.ZONE2CALORIES = ZONE2CALORIES;
    }

    public int getZONE3CALORIES() {
        return ZONE3CALORIES;
    }

    public void setZONE3CALORIES(int ZONE3CALORIES) {
        this.ZONE3CALORIES = ZONE3CALORIES;
    }

    public int getZONE4CALORIES() {
        return ZONE4CALORIES;
    }

    public void setZONE4CALORIES(int ZONE4CALORIES) {
        this.ZONE4CALORIES = ZONE4CALORIES;
    }

    public int getZONE0RPMCALORIES() {
        return ZONE0RPMCALORIES;
    }

    public void setZONE0RPMCALORIES(int ZONE0RPMCALORIES) {
        this.ZONE0RPMCALORIES = ZONE0RPMCALORIES;
    }

    public int getZONE1RPMCALORIES() {
        return ZONE1RPMCALORIES;
    }

    public void setZONE1RPMCALORIES(int ZONE1RPMCALORIES) {
        this.ZONE1RPMCALORIES = ZONE1RPMCALORIES;
    }

    public int getZONE2RPMCALORIES() {
        return ZONE2RPMCALORIES;
    }

    public void setZONE2RPMCALORIES(int ZONE2RPMCALORIES) {
        this.ZONE2RPMCALORIES = ZONE2RPMCALORIES;
    }

    public int getZONE3RPMCALORIES() {
        return ZONE3RPMCALORIES;
    }

    public void setZONE3RPMCALORIES(int ZONE3RPMCALORIES) {
        this.ZONE3RPMCALORIES = ZONE3RPMCALORIES;
    }

    public int getZONE4RPMCALORIES() {
        return ZONE4RPMCALORIES;
    }

    public void setZONE4RPMCALORIES(int ZONE4RPMCALORIES) {
        this.ZONE4RPMCALORIES = ZONE4RPMCALORIES;
    }

    public boolean isISEDITABLE() {
        return ISEDITABLE;
    }

    public void setISEDITABLE(boolean ISEDITABLE) {
        this.ISEDITABLE = ISEDITABLE;
    }

    public String getAPPICON() {
        return APPICON;
    }

    public void setAPPICON(String APPICON) {
        this.APPICON = APPICON;
    }

    public int getMAXHEARTRATE() {
        return MAXHEARTRATE;
    }

    public void setMAXHEARTRATE(int MAXHEARTRATE) {
        this.MAXHEARTRATE = MAXHEARTRATE;
    }

    public int getMINHEARTRATE() {
        return MINHEARTRATE;
    }

    public void setMINHEARTRATE(int MINHEARTRATE) {
        this.MINHEARTRATE = MINHEARTRATE;
    }

    public int getAVGHEARTRATE() {
        return AVGHEARTRATE;
    }

    public void setAVGHEARTRATE(int AVGHEARTRATE) {
        this.AVGHEARTRATE = AVGHEARTRATE;
    }

    public String getDATECOMPLETED() {
        return DATECOMPLETED;
    }

    public void setDATECOMPLETED(String DATECOMPLETED) {
        this.DATECOMPLETED = DATECOMPLETED;
    }

    public int getPOINTS() {
        return POINTS;
    }

    public void setPOINTS(int POINTS) {
        this.POINTS = POINTS;
    }

    public double getDISTANCE() {
        return DISTANCE;
    }

    public void setDISTANCE(double DISTANCE) {
        this.DISTANCE = DISTANCE;
    }

    public int getPARTICIPANTS() {
        return PARTICIPANTS;
    }

    public void setPARTICIPANTS(int PARTICIPANTS) {
        this.PARTICIPANTS = PARTICIPANTS;
    }

    public int getRANK() {
        return RANK;
    }

    public void setRANK(int RANK) {
        this.RANK = RANK;
    }

    public double getAVERAGEPOWER() {
        return AVERAGEPOWER;
    }

    public void setAVERAGEPOWER(double AVERAGEPOWER) {
        this.AVERAGEPOWER = AVERAGEPOWER;
    }

    public double getMAXWATTS() {
        return MAXWATTS;
    }

    public void setMAXWATTS(double MAXWATTS) {
        this.MAXWATTS = MAXWATTS;
    }

    public double getAVERAGEWATTS() {
        return AVERAGEWATTS;
    }

    public void setAVERAGEWATTS(double AVERAGEWATTS) {
        this.AVERAGEWATTS = AVERAGEWATTS;
    }

    public double getAVERAGESPEED() {
        return AVERAGESPEED;
    }

    public void setAVERAGESPEED(double AVERAGESPEED) {
        this.AVERAGESPEED = AVERAGESPEED;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getNOTES() {
        return NOTES;
    }

    public void setNOTES(String NOTES) {
        this.NOTES = NOTES;
    }

    public String getRPMBREAKDOWN() {
        return RPMBREAKDOWN;
    }

    public void setRPMBREAKDOWN(String RPMBREAKDOWN) {
        this.RPMBREAKDOWN = RPMBREAKDOWN;
    }

    public String getHEARTRATEBREAKDOWN() {
        return HEARTRATEBREAKDOWN;
    }

    public void setHEARTRATEBREAKDOWN(String HEARTRATEBREAKDOWN) {
        this.HEARTRATEBREAKDOWN = HEARTRATEBREAKDOWN;
    }

    public ArrayList<String> getList_icons() {
        return list_icons;
    }

    public void setList_icons(ArrayList<String> list_icons) {
        this.list_icons = list_icons;
    }

    public ArrayList<String> getList_values() {
        return list_values;
    }

    public void setList_values(ArrayList<String> list_values) {
        this.list_values = list_values;
    }

    public ArrayList<String> getList_names() {
        return list_names;
    }

    public void setList_names(ArrayList<String> list_names) {
        this.list_names = list_names;
    }

    public ArrayList<String> getList_metrics() {
        return list_metrics;
    }

    public void setList_metrics(ArrayList<String> list_metrics) {
        this.list_metrics = list_metrics;
    }

    public ArrayList<LastWorkoutModel> getLastWorkoutModels() {
        return lastWorkoutModels;
    }

    public void setLastWorkoutModels(ArrayList<LastWorkoutModel> lastWorkoutModels) {
        this.lastWorkoutModels = lastWorkoutModels;
    }

    /**
     * APPOINTMENTID has this getter but no setter, so it stays null unless code writes the field
     * directly, as a reflection-based parser can.
     */
    public String getAPPOINTMENTID() {
        return APPOINTMENTID;
    }
}
