/*
 * Holds one class on the schedule: ids, name, start and end as strings, instructor names, spot,
 * waitlist state, booking status and flags, and it can be passed between screens because it is
 * Serializable. Beside plain accessors, four derived methods read the STARTDATETIME string, and
 * ENDDATETIME for the length, and turn it through Utility into row text, header text, a duration
 * and a numeric header id. These results therefore depend on the date formats those Utility
 * methods accept.
 */
package com.zalbemex.burn.models;

import com.zalbemex.burn.utils.Utility;

import java.io.Serializable;

/**
 * A class on the schedule. Filled by Gson: field names are the JSON keys.
 */
public class ScheduleDateModel implements Serializable {
    private int APPOINTMENTID;
    private int FACILITYLOCATIONID;
    private String NAME;
    private String STARTDATETIME;
    private String ENDDATETIME;
    private String INSTRUCTORFIRSTNAME;
    private String INSTRUCTORLASTNAME;
    private String APPICON;
    private String SPOTNUMBER;
    /**
     * Stored apart from WAITLISTPOSITION, and no code here ties the two together, so each must be
     * set on its own.
     */
    private boolean WAITLIST;
    private int WAITLISTPOSITION;
    private String BOOKINGSTATUS;
    private boolean ISFROMDATABASE;
    private String DESCRIPTION;
    private boolean ISFAVORITE;

    public int getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(int APPOINTMENTID) {
        this.APPOINTMENTID = APPOINTMENTID;
    }

    public int getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public void setFACILITYLOCATIONID(int FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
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

    public String getINSTRUCTORFIRSTNAME() {
        return INSTRUCTORFIRSTNAME;
    }

    public void setINSTRUCTORFIRSTNAME(String INSTRUCTORFIRSTNAME) {
        this.INSTRUCTORFIRSTNAME = INSTRUCTORFIRSTNAME;
    }

    public String getINSTRUCTORLASTNAME() {
        return INSTRUCTORLASTNAME;
    }

    public void setINSTRUCTORLASTNAME(String INSTRUCTORLASTNAME) {
        this.INSTRUCTORLASTNAME = INSTRUCTORLASTNAME;
    }

    public String getAPPICON() {
        return APPICON;
    }

    public void setAPPICON(String APPICON) {
        this.APPICON = APPICON;
    }

    public String getSPOTNUMBER() {
        return SPOTNUMBER;
    }

    public void setSPOTNUMBER(String SPOTNUMBER) {
        this.SPOTNUMBER = SPOTNUMBER;
    }

    public boolean isWAITLIST() {
        return WAITLIST;
    }

    public void setWAITLIST(boolean WAITLIST) {
        this.WAITLIST = WAITLIST;
    }

    public int getWAITLISTPOSITION() {
        return WAITLISTPOSITION;
    }

    public void setWAITLISTPOSITION(int WAITLISTPOSITION) {
        this.WAITLISTPOSITION = WAITLISTPOSITION;
    }

    public String getBOOKINGSTATUS() {
        return BOOKINGSTATUS;
    }

    public void setBOOKINGSTATUS(String BOOKINGSTATUS) {
        this.BOOKINGSTATUS = BOOKINGSTATUS;
    }

    public boolean isISFROMDATABASE() {
        return ISFROMDATABASE;
    }

    public void setISFROMDATABASE(boolean ISFROMDATABASE) {
        this.ISFROMDATABASE = ISFROMDATABASE;
    }

    /**
     * @return start time of the class, for the row.
     */
    public String getStartDateAsTime() {
        // Formatting is left wholly to Utility.getTime, and the start string is passed through
        // unchanged.
        return Utility.getTime(STARTDATETIME);
    }

    /**
     * @return day of the class, for the sticky header.
     */
    public String getStartDateAsText() {
        // Reads the same start string as getStartDateAsTime but formats it with
        // Utility.getConvertedDateTime, so a row and its header are both taken from one field.
        return Utility.getConvertedDateTime(STARTDATETIME);
    }

    /**
     * @return length of the class, e.g. "45 min".
     */
    public String getTimeDifference() {
        // Without both ends no length can be worked out, so an empty string is returned instead of
        // calling Utility.getDuration, which receives the whole object.
        if (STARTDATETIME == null || ENDDATETIME == null) {
            return "";
        }
        return Utility.getDuration(this);
    }

    /**
     * @return header id: the day of the class as yyyyMMdd, so that classes of one day share a header.
     */
    public long getHeaderPosition() {
        // Every dash in the formatted day is removed before parsing, so a day written as
        // yyyy-MM-dd becomes the single number yyyyMMdd and all classes of that day get the same
        // id.
        String day = Utility.getFormatedDate(STARTDATETIME);
        try {
            return Long.parseLong(day.replace("-", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public boolean isISFAVORITE() {
        return ISFAVORITE;
    }

    public void setISFAVORITE(boolean ISFAVORITE) {
        this.ISFAVORITE = ISFAVORITE;
    }
}
