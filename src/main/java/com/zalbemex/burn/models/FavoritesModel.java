/*
 * Bundles monthly and yearly visit counts with four lists, each held in its own element type. The
 * counts are ints that default to 0, while the lists stay null until set, so callers must check
 * for null before iterating. No length limit is enforced: the names say three, but a list of any
 * size is kept as given.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * The member's visits and favourite days, times, classes and instructors.
 */
public class FavoritesModel extends Model {
    /**
     * Both visit counts default to 0 when never set, so zero visits and a missing count look the
     * same.
     */
    private int TOTALVISITSTHISMONTH;
    private int TOTALVISITSTHISYEAR;
    /**
     * Null until set; an empty list and a missing one must be handled separately by callers.
     */
    private ArrayList<TopThreeDaysModel> TOPTHREEFAVDAYOFWEEK;
    private ArrayList<TopThreeFavTimeModel> TOPTHREEFAVTIME;
    private ArrayList<TopThreeFavNameAndTimeModel> TOPTHREEFAVNAMEANDTIME;
    /**
     * The field name is kept as it stands, and its getter and setter mirror it.
     */
    private ArrayList<TopThreeFavInstructorModel> TOPTHREEFAVEINSTRUCTORS;

    public int getTOTALVISITSTHISMONTH() {
        return TOTALVISITSTHISMONTH;
    }

    public void setTOTALVISITSTHISMONTH(int TOTALVISITSTHISMONTH) {
        this.TOTALVISITSTHISMONTH = TOTALVISITSTHISMONTH;
    }

    public int getTOTALVISITSTHISYEAR() {
        return TOTALVISITSTHISYEAR;
    }

    public void setTOTALVISITSTHISYEAR(int TOTALVISITSTHISYEAR) {
        this.TOTALVISITSTHISYEAR = TOTALVISITSTHISYEAR;
    }

    public ArrayList<TopThreeDaysModel> getTOPTHREEFAVDAYOFWEEK() {
        return TOPTHREEFAVDAYOFWEEK;
    }

    public void setTOPTHREEFAVDAYOFWEEK(ArrayList<TopThreeDaysModel> TOPTHREEFAVDAYOFWEEK) {
        this.TOPTHREEFAVDAYOFWEEK = TOPTHREEFAVDAYOFWEEK;
    }

    public ArrayList<TopThreeFavTimeModel> getTOPTHREEFAVTIME() {
        return TOPTHREEFAVTIME;
    }

    public void setTOPTHREEFAVTIME(ArrayList<TopThreeFavTimeModel> TOPTHREEFAVTIME) {
        this.TOPTHREEFAVTIME = TOPTHREEFAVTIME;
    }

    public ArrayList<TopThreeFavNameAndTimeModel> getTOPTHREEFAVNAMEANDTIME() {
        return TOPTHREEFAVNAMEANDTIME;
    }

    public void setTOPTHREEFAVNAMEANDTIME(ArrayList<TopThreeFavNameAndTimeModel> TOPTHREEFAVNAMEANDTIME) {
        this.TOPTHREEFAVNAMEANDTIME = TOPTHREEFAVNAMEANDTIME;
    }

    public ArrayList<TopThreeFavInstructorModel> getTOPTHREEFAVEINSTRUCTORS() {
        return TOPTHREEFAVEINSTRUCTORS;
    }

    public void setTOPTHREEFAVEINSTRUCTORS(ArrayList<TopThreeFavInstructorModel> TOPTHREEFAVEINSTRUCTORS) {
        this.TOPTHREEFAVEINSTRUCTORS = TOPTHREEFAVEINSTRUCTORS;
    }
}
