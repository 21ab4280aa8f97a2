/*
 * Holds one booked session as a flat set of fields, plus the success flag and message it inherits
 * from Model. Each getter and setter stores or returns its value unchanged, with no parsing,
 * validation or cross-field checks. Model implements Serializable, so this class is serializable
 * too. Because the class declares no serialVersionUID, Java derives one from its fields, so
 * adding, removing or retyping a field stops earlier serialized copies from deserializing. Fields
 * that are never set keep Java defaults: 0 for ints, false for booleans and null for strings.
 */
package com.zalbemex.burn.models;

/**
 * The member's next booked class. Filled by Gson: field names are the JSON keys.
 */
public class NextWorkoutModel extends Model {
    /**
     * This is an int here, while PostWorkoutModel keeps its APPOINTMENTID as a String, so matching
     * the two needs a conversion: String.valueOf(1234) gives "1234", which then equals the other
     * field.
     */
    private int APPOINTMENTID;
    private String NAME;
    private int FACILITYLOCATIONID;
    private int ACTIVITYID;
    /**
     * Like every boolean in this class, this reads false when never set, so a missing value can't
     * be told apart from an explicit false.
     */
    private boolean ACTIVE;
    private String DESCRIPTION;
    /**
     * Kept as a String, although the location and activity IDs are ints, so it can't be compared
     * with them without parsing.
     */
    private String INSTRUCTORID;
    /**
     * Start and end times stay raw strings and no format is fixed or checked here, so any date
     * arithmetic needs parsing by the caller, and null comes back when unset.
     */
    private String STARTDATETIME;
    private String ENDDATETIME;
    private String EXTERNALID;
    private String EXTERNALIDALT;
    private boolean ISAVAILABLE;
    private boolean HIDDEN;
    /**
     * ISCANCELLED, ISENROLLED and ISENROLLMENT are separate flags set independently, and nothing
     * here keeps them consistent with each other.
     */
    private boolean ISCANCELLED;
    private boolean ISENROLLED;
    private boolean ISWAITLISTAVAILABLE;
    /**
     * The capacity and booking counts are stored as given, and nothing keeps TOTALBOOKED at or
     * below MAXCAPACITY or WEBBOOKED at or below WEBBOOKEDCAPACITY, so a caller computing free
     * places, say 20 - 22 = -2, has to handle negative results.
     */
    private int MAXCAPACITY;
    private int TOTALBOOKED;
    private int TOTALBOOKEDWAITLIST;
    private int WEBBOOKED;
    private int WEBBOOKEDCAPACITY;
    private String MESSAGES;
    private String DATEMODIFIED;
    private String DATEADDED;
    private int FACILITYLOCATIONRESOURCEID;
    private String DATECOMPLETED;
    /**
     * Stored as a plain int, and this class does not convert it to any colour form.
     */
    private int COLORCODE;
    private String ADDITIONALNOTES;
    private boolean STARTED;
    private boolean ISENROLLMENT;
    private boolean ISSUBSTITUTE;
    /**
     * This class fixes no unit or sign for this offset and passes it through exactly as received.
     */
    private int CANCELOFFSET;
    private boolean PTPCOMPLETED;
    private boolean ISAPPOINTMENT;
    private String LOCATIONNAME;
    private String INSTRUCTORFIRSTNAME;
    private String INSTRUCTORLASTNAME;
    /**
     * Reads 0 when unset, the same as a spot numbered 0, so code that needs to know whether a spot
     * was assigned can't rely on this value alone.
     */
    private int SPOTNUMBER;
    private int ACTIVITYTYPEID;
    private String ACTIVITYTYPENAME;
    private String ICON;
    /**
     * WAITLIST, ISWAITLISTAVAILABLE and WAITLISTPOSITION are independent, so WAITLISTPOSITION can
     * be non-zero while WAITLIST is false, since no setter looks at the others.
     */
    private boolean WAITLIST;
    private String APPICON;
    private int WAITLISTPOSITION;

    /**
     * Getters hand back the stored field directly, and for String fields that is the same object
     * the setter received.
     */
    public int getAPPOINTMENTID() {
        return APPOINTMENTID;
    }

    public void setAPPOINTMENTID(int APPOINTMENTID) {
        this.APPOINTMENTID = APPOINTMENTID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public int getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public void setFACILITYLOCATIONID(int FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public int getACTIVITYID() {
        return ACTIVITYID;
    }

    public void setACTIVITYID(int ACTIVITYID) {
        this.ACTIVITYID = ACTIVITYID;
    }

    /**
     * Boolean accessors put is and set in front of the raw upper-case field name, which gives
     * isACTIVE and isISAVAILABLE; keep that pattern when adding fields so accessor names stay
     * predictable.
     */
    public boolean isACTIVE() {
        return ACTIVE;
    }

    public void setACTIVE(boolean ACTIVE) {
        this.ACTIVE = ACTIVE;
    }

    public String getDESCRIPTION() {
        return DESCRIPTION;
    }

    public void setDESCRIPTION(String DESCRIPTION) {
        this.DESCRIPTION = DESCRIPTION;
    }

    public String getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(String INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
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

    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public String getEXTERNALIDALT() {
        return EXTERNALIDALT;
    }

    public void setEXTERNALIDALT(String EXTERNALIDALT) {
        this.EXTERNALIDALT = EXTERNALIDALT;
    }

    public boolean isISAVAILABLE() {
        return ISAVAILABLE;
    }

    public void setISAVAILABLE(boolean ISAVAILABLE) {
        this.ISAVAILABLE = ISAVAILABLE;
    }

    public boolean isHIDDEN() {
        return HIDDEN;
    }

    public void setHIDDEN(boolean HIDDEN) {
        this.HIDDEN = HIDDEN;
    }

    public boolean isISCANCELLED() {
        return ISCANCELLED;
    }

    public void setISCANCELLED(boolean ISCANCELLED) {
        this.ISCANCELLED = ISCANCELLED;
    }

    public boolean isISENROLLED() {
        return ISENROLLED;
    }

    public void setISENROLLED(boolean ISENROLLED) {
        this.ISENROLLED = ISENROLLED;
    }

    public boolean isISWAITLISTAVAILABLE() {
        return ISWAITLISTAVAILABLE;
    }

    public void setISWAITLISTAVAILABLE(boolean ISWAITLISTAVAILABLE) {
        this.ISWAITLISTAVAILABLE = ISWAITLISTAVAILABLE;
    }

    public int getMAXCAPACITY() {
        return MAXCAPACITY;
    }

    public void setMAXCAPACITY(int MAXCAPACITY) {
        this.MAXCAPACITY = MAXCAPACITY;
    }

    public int getTOTALBOOKED() {
        return TOTALBOOKED;
    }

    public void setTOTALBOOKED(int TOTALBOOKED) {
        this.TOTALBOOKED = TOTALBOOKED;
    }

    public int getTOTALBOOKEDWAITLIST() {
        return TOTALBOOKEDWAITLIST;
    }

    public void setTOTALBOOKEDWAITLIST(int TOTALBOOKEDWAITLIST) {
        this.TOTALBOOKEDWAITLIST = TOTALBOOKEDWAITLIST;
    }

    public int getWEBBOOKED() {
        return WEBBOOKED;
    }

    public void setWEBBOOKED(int WEBBOOKED) {
        this.WEBBOOKED = WEBBOOKED;
    }

    public int getWEBBOOKEDCAPACITY() {
        return WEBBOOKEDCAPACITY;
    }

    public void setWEBBOOKEDCAPACITY(int WEBBOOKEDCAPACITY) {
        this.WEBBOOKEDCAPACITY = WEBBOOKEDCAPACITY;
    }

    public String getMESSAGES() {
        return MESSAGES;
    }

    public void setMESSAGES(String MESSAGES) {
        this.MESSAGES = MESSAGES;
    }

    public String getDATEMODIFIED() {
        return DATEMODIFIED;
    }

    public void setDATEMODIFIED(String DATEMODIFIED) {
        this.DATEMODIFIED = DATEMODIFIED;
    }

    public String getDATEADDED() {
        return DATEADDED;
    }

    public void setDATEADDED(String DATEADDED) {
        this.DATEADDED = DATEADDED;
    }

    public int getFACILITYLOCATIONRESOURCEID() {
        return FACILITYLOCATIONRESOURCEID;
    }

    public void setFACILITYLOCATIONRESOURCEID(int FACILITYLOCATIONRESOURCEID) {
        this.FACILITYLOCATIONRESOURCEID = FACILITYLOCATIONRESOURCEID;
    }

    public String getDATECOMPLETED() {
        return DATECOMPLETED;
    }

    public void setDATECOMPLETED(String DATECOMPLETED) {
        this.DATECOMPLETED = DATECOMPLETED;
    }

    public int getCOLORCODE() {
        return COLORCODE;
    }

    public void setCOLORCODE(int COLORCODE) {
        this.COLORCODE = COLORCODE;
    }

    public String getADDITIONALNOTES() {
        return ADDITIONALNOTES;
    }

    public void setADDITIONALNOTES(String ADDITIONALNOTES) {
        this.ADDITIONALNOTES = ADDITIONALNOTES;
    }

    public boolean isSTARTED() {
        return STARTED;
    }

    public void setSTARTED(boolean STARTED) {
        this.STARTED = STARTED;
    }

    public boolean isISENROLLMENT() {
        return ISENROLLMENT;
    }

    public void setISENROLLMENT(boolean ISENROLLMENT) {
        this.ISENROLLMENT = ISENROLLMENT;
    }

    public boolean isISSUBSTITUTE() {
        return ISSUBSTITUTE;
    }

    public void setISSUBSTITUTE(boolean ISSUBSTITUTE) {
        this.ISSUBSTITUTE = ISSUBSTITUTE;
    }

    public int getCANCELOFFSET() {
        return CANCELOFFSET;
    }

    public void setCANCELOFFSET(int CANCELOFFSET) {
        this.CANCELOFFSET = CANCELOFFSET;
    }

    public boolean isPTPCOMPLETED() {
        return PTPCOMPLETED;
    }

    public void setPTPCOMPLETED(boolean PTPCOMPLETED) {
        this.PTPCOMPLETED = PTPCOMPLETED;
    }

    public boolean isISAPPOINTMENT() {
        return ISAPPOINTMENT;
    }

    public void setISAPPOINTMENT(boolean ISAPPOINTMENT) {
        this.ISAPPOINTMENT = ISAPPOINTMENT;
    }

    /**
     * LOCATIONNAME and the instructor's first and last names are separate strings, so any display
     * text joining them must handle any part being null.
     */
    public String getLOCATIONNAME() {
        return LOCATIONNAME;
    }

    public void setLOCATIONNAME(String LOCATIONNAME) {
        this.LOCATIONNAME = LOCATIONNAME;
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

    public int getSPOTNUMBER() {
        return SPOTNUMBER;
    }

    public void setSPOTNUMBER(int SPOTNUMBER) {
        this.SPOTNUMBER = SPOTNUMBER;
    }

    public int getACTIVITYTYPEID() {
        return ACTIVITYTYPEID;
    }

    public void setACTIVITYTYPEID(int ACTIVITYTYPEID) {
        this.ACTIVITYTYPEID = ACTIVITYTYPEID;
    }

    public String getACTIVITYTYPENAME() {
        return ACTIVITYTYPENAME;
    }

    public void setACTIVITYTYPENAME(String ACTIVITYTYPENAME) {
        this.ACTIVITYTYPENAME = ACTIVITYTYPENAME;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }

    public boolean isWAITLIST() {
        return WAITLIST;
    }

    public void setWAITLIST(boolean WAITLIST) {
        this.WAITLIST = WAITLIST;
    }

    public String getAPPICON() {
        return APPICON;
    }

    public void setAPPICON(String APPICON) {
        this.APPICON = APPICON;
    }

    public int getWAITLISTPOSITION() {
        return WAITLISTPOSITION;
    }

    /**
     * Accepts any int, including negatives, since no range check is made.
     */
    public void setWAITLISTPOSITION(int WAITLISTPOSITION) {
        this.WAITLISTPOSITION = WAITLISTPOSITION;
    }
}
