/*
 * Holds one set of app configuration values as a plain serializable bean: text settings, on/off
 * flags, integer limits and four lists of other model objects. Each accessor reads or writes
 * exactly one field. None of them validates, converts or supplies a default, so whatever a setter
 * receives, null or empty included, is what the matching getter later returns. Nothing here orders
 * calls or links one field to another. A new instance starts with false flags, zero ints and null
 * strings and lists until setters or direct field writes fill it. The public fields can be read
 * and written directly as well as through their accessors, and both paths share the same storage.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of an instance writes every non-static, non-transient field declared here,
 * list contents included. Any element type put in these lists must itself be serializable, or
 * writing the object fails with NotSerializableException. Adding or removing a field changes what
 * gets written.
 */
public class ConfigurationsModel extends Model implements Serializable {
    /**
     * Lists are held by reference. The setter stores the caller's list and the getter hands back
     * that same object, so changes made through either side show up in this model.
     */
    private ArrayList<MenuItemsModel> menuItemsModels;
    /**
     * Like the other list fields, this starts as null, not as an empty list, until a setter stores
     * one.
     */
    private ArrayList<WidgetsModel> widgetsModels;
    /**
     * Public, so callers may assign PHONE directly as well as through setPHONE; both paths write
     * this one field.
     */
    public String PHONE;
    public String DEFAULTSCHEDULEPAGE;
    /**
     * These profile flags are public and default to false. They are separate from the lower-case
     * display/require flags further down, so setting DISPLAYPROFILEPHONE leaves displayphone
     * unchanged, and the reverse.
     */
    public boolean DISPLAYPROFILEADDRESS, DISPLAYPROFILEADDRESS2, DISPLAYPROFILECITY, DISPLAYPROFILESTATE, DISPLAYPROFILEZIP;
    public boolean DISPLAYPROFILECOUNTRY, DISPLAYPROFILEBIRTHDAY, DISPLAYPROFILEINSTUDIO, DISPLAYPROFILESHOESIZE, DISPLAYPROFILEPHONE, DISPLAYPROFILEEMERGENCY, DISPLAYPROFILEGENDER;
    /**
     * USEHRCALORIES sits among the profile flags but has its own accessor pair at the top of the
     * class. Like its neighbours it is public and false until assigned.
     */
    public boolean DISPLAYPROFILEHEIGHT, USEHRCALORIES, DISPLAYPROFILESHOERENTAL, DISPLAYPROFILEHEARTRATE, DISPLAYPROFILEWEIGHT, DISPLAYPROFILEEMAIL, DISPLAYPROFILEPASSWORD, DISPLAYPROFILEFIRSTNAME, DISPLAYPROFILELASTNAME;
    public boolean ALLOWCREDITCARDUPDATE;
    /**
     * The tab flags default to false, so a freshly constructed model returns false for each tab
     * until each one is set.
     */
    public boolean SHOWHOMETAB;
    public boolean SHOWSCHEDULETAB;
    public boolean SHOWWORKOUTSTAB;
    public boolean SHOWBUYTAB;
    public boolean SHOWPROFILETAB;
    /**
     * GUID is a plain string with no format check; any text or null is kept as given.
     */
    private String GUID;
    /**
     * GUESTPASSLIMIT defaults to 0 and accepts any int, negatives included.
     */
    private int GUESTPASSLIMIT;
    /**
     * Image, URL and email values are plain strings; nothing here checks that they are well
     * formed.
     */
    private String HOMESCREENIMAGE, SECONDARYIMAGE, FAVORITEIMAGE, REFERIMAGE, FACILITYURL, FACILITYEMAIL;
    /**
     * The key, token and identifier strings on this line are stored and returned exactly as given,
     * without trimming or an emptiness check.
     */
    private String OAUTHURL, SCHEDULINGSYSTEMID, PERKVILLETOKEN, PERKVILLEREFERRALPOINTS, LISTEN360KEY, BASECOLOR;
    /**
     * Zone bounds and points are stored as text rather than numbers. This class never parses them,
     * so "120", "" and null are all accepted, and any caller that needs arithmetic must convert
     * them and handle parse failures itself.
     */
    private String weeklygoalminimum, leaderboardunit, zone0color, zone1color, zone2color, zone3color, zone4color, zone0start, zone0end, zone1start, zone1end;
    /**
     * Zones 0 to 4 each have a start, an end and a points string, matching the five zone colours
     * above. No field ties a zone's start to the previous zone's end.
     */
    private String zone2start, zone2end, zone3start, zone3end, zone4start, zone4end, pointszone0, pointszone1, pointszone2, pointszone3, pointszone4;
    /**
     * BUILDTARGET and ABCPLANID share this line with lower-case names but have upper-case
     * accessors (getBUILDTARGET, getABCPLANID), because accessor names follow each field's own
     * spelling.
     */
    private String termsandconditions, privacypolicy, themecolor, hrzonecalculationid, flurryapikey, facilityid, appid, logo, BUILDTARGET, ABCPLANID;
    /**
     * Unlike the string zone fields, the RPM zone bounds are ints and default to 0. Nothing checks
     * that a start is below its end or that zones do not overlap.
     */
    private int RPMZONE0START, RPMZONE0END, RPMZONE1START, RPMZONE1END, RPMZONE2START, RPMZONE2END, RPMZONE3START, RPMZONE3END, RPMZONE4START, RPMZONE4END;
    /**
     * DISPLAYKMl and displaykm are two distinct fields with separate accessors (isDISPLAYKMl,
     * isDisplaykm); writing one leaves the other as it was.
     */
    private boolean showprofilebarcode, displaykm, OAUTHLOGIN, SHOWSTARTWORKOUT, displayfirstname, requirefirstname, displaylastname, requirelastname, DISPLAYKMl;
    private boolean displayemail, requireemail, LISTEN360ENABLED, displaypassword, requirepassword, displayaddress, requireaddress, displayaddress2, requireaddress2, displaycity;
    /**
     * GDPROPTIN, TRAVELPASS and SHOWREGISTERBUTTON are private flags mixed into the registration
     * group; each starts false.
     */
    private boolean requirecountry, requirecity, displaystate, requirestate, displayzip, requirezip, displaycountry, SHOWREGISTERBUTTON, TRAVELPASS, GDPROPTIN;
    private boolean requirephone, displayemergency, requireemergency, displaygender, requiregender, displaybirthday, requirebirthday;
    private boolean displayshoerental, requireshoerental, displayinstudio, requireinstudio, displayreferredby, requirereferredby, displayterms, requireterms;
    private boolean displayheartrate, requireheartrate, displayshoesize, requireshoesize, displayheight, requireheight, displayphone;
    private boolean displayweight, requireweight;
    private boolean SHOWCONNECTIONSTATUS;
    private boolean OUTSIDEWORKOUTSCOUNT;
    /**
     * The credit-card settings come in two spellings, REQUIRECREDITCARD/requirecreditcard and
     * DISPLAYCREDITCARD/displaycreditcard. Each is a separate boolean with its own getter and
     * setter, so callers must pick the pair they mean.
     */
    private boolean PERKVILLEENABLED, ALLOWGEOCHECKIN, requirecreditcard, REQUIRECREDITCARD, DISPLAYCREDITCARD, displaycreditcard;
    /**
     * The explicit false equals the Java default for boolean, so this field starts out exactly
     * like the flags declared without an initializer.
     */
    private boolean SHOWMEMBERSLOCATIONSPECIFIC = false;

    /**
     * Null until set, so getLocationsModels returns null rather than an empty list on a new
     * instance; iterate only after a null check.
     */
    private ArrayList<LocationsModel> locationsModels;
    private ArrayList<ReferredbyModel> referredbyModels;
    private ArrayList<MarketingWidgetsModel> marketingWidgetsModel;
    /**
     * Late-cancellation text and hours are independent: setting one neither derives nor checks the
     * other.
     */
    private String lateCancellationText;
    /**
     * Starts at 0, so a new model reports zero hours until a value is set; 0 or negative values
     * are accepted unchanged.
     */
    private int lateCancellationHours;

    /**
     * Reads the public USEHRCALORIES field, so a direct assignment to that field is visible here
     * too.
     */
    public boolean isUSEHRCALORIES() {
        return USEHRCALORIES;
    }

    /**
     * Writes the public field; this has the same effect as assigning USEHRCALORIES directly.
     */
    public void setUSEHRCALORIES(boolean USEHRCALORIES) {
        this.USEHRCALORIES = USEHRCALORIES;
    }

    public String getHOMESCREENIMAGE() {
        return HOMESCREENIMAGE;
    }

    public void setHOMESCREENIMAGE(String HOMESCREENIMAGE) {
        this.HOMESCREENIMAGE = HOMESCREENIMAGE;
    }

    public String getSECONDARYIMAGE() {
        return SECONDARYIMAGE;
    }

    public void setSECONDARYIMAGE(String SECONDARYIMAGE) {
        this.SECONDARYIMAGE = SECONDARYIMAGE;
    }

    public String getPHONE() {
        return PHONE;
    }

    /**
     * Stores PHONE as given, with no formatting or check of its characters.
     */
    public void setPHONE(String PHONE) {
        this.PHONE = PHONE;
    }

    public String getDEFAULTSCHEDULEPAGE() {
        return DEFAULTSCHEDULEPAGE;
    }

    public void setDEFAULTSCHEDULEPAGE(String DEFAULTSCHEDULEPAGE) {
        this.DEFAULTSCHEDULEPAGE = DEFAULTSCHEDULEPAGE;
    }

    public boolean isALLOWCREDITCARDUPDATE() {
        return ALLOWCREDITCARDUPDATE;
    }

    public void setALLOWCREDITCARDUPDATE(boolean ALLOWCREDITCARDUPDATE) {
        this.ALLOWCREDITCARDUPDATE = ALLOWCREDITCARDUPDATE;
    }

    /**
     * Returns the flag as last stored, which is false on a new instance.
     */
    public boolean isSHOWHOMETAB() {
        return SHOWHOMETAB;
    }

    public void setSHOWHOMETAB(boolean SHOWHOMETAB) {
        this.SHOWHOMETAB = SHOWHOMETAB;
    }

    public boolean isSHOWSCHEDULETAB() {
        return SHOWSCHEDULETAB;
    }

    public void setSHOWSCHEDULETAB(boolean SHOWSCHEDULETAB) {
        this.SHOWSCHEDULETAB = SHOWSCHEDULETAB;
    }

    public boolean isSHOWWORKOUTSTAB() {
        return SHOWWORKOUTSTAB;
    }

    public void setSHOWWORKOUTSTAB(boolean SHOWWORKOUTSTAB) {
        this.SHOWWORKOUTSTAB = SHOWWORKOUTSTAB;
    }

    public boolean isSHOWBUYTAB() {
        return SHOWBUYTAB;
    }

    public void setSHOWBUYTAB(boolean SHOWBUYTAB) {
        this.SHOWBUYTAB = SHOWBUYTAB;
    }

    public boolean isSHOWPROFILETAB() {
        return SHOWPROFILETAB;
    }

    public void setSHOWPROFILETAB(boolean SHOWPROFILETAB) {
        this.SHOWPROFILETAB = SHOWPROFILETAB;
    }

    /**
     * Returns DISPLAYPROFILEGENDER, not displaygender; the two are set separately.
     */
    public boolean isDISPLAYPROFILEGENDER() {
        return DISPLAYPROFILEGENDER;
    }

    public void setDISPLAYPROFILEGENDER(boolean DISPLAYPROFILEGENDER) {
        this.DISPLAYPROFILEGENDER = DISPLAYPROFILEGENDER;
    }

    public boolean isDISPLAYPROFILEBIRTHDAY() {
        return DISPLAYPROFILEBIRTHDAY;
    }

    public void setDISPLAYPROFILEBIRTHDAY(boolean DISPLAYPROFILEBIRTHDAY) {
        this.DISPLAYPROFILEBIRTHDAY = DISPLAYPROFILEBIRTHDAY;
    }

    public boolean isDISPLAYPROFILEEMERGENCY() {
        return DISPLAYPROFILEEMERGENCY;
    }

    public void setDISPLAYPROFILEEMERGENCY(boolean DISPLAYPROFILEEMERGENCY) {
        this.DISPLAYPROFILEEMERGENCY = DISPLAYPROFILEEMERGENCY;
    }

    public boolean isDISPLAYPROFILEWEIGHT() {
        return DISPLAYPROFILEWEIGHT;
    }

    public void setDISPLAYPROFILEWEIGHT(boolean DISPLAYPROFILEWEIGHT) {
        this.DISPLAYPROFILEWEIGHT = DISPLAYPROFILEWEIGHT;
    }

    public boolean isDISPLAYPROFILEHEARTRATE() {
        return DISPLAYPROFILEHEARTRATE;
    }

    public void setDISPLAYPROFILEHEARTRATE(boolean DISPLAYPROFILEHEARTRATE) {
        this.DISPLAYPROFILEHEARTRATE = DISPLAYPROFILEHEARTRATE;
    }

    public boolean isDISPLAYPROFILEHEIGHT() {
        return DISPLAYPROFILEHEIGHT;
    }

    public void setDISPLAYPROFILEHEIGHT(boolean DISPLAYPROFILEHEIGHT) {
        this.DISPLAYPROFILEHEIGHT = DISPLAYPROFILEHEIGHT;
    }

    public boolean isDISPLAYPROFILESHOESIZE() {
        return DISPLAYPROFILESHOESIZE;
    }

    public void setDISPLAYPROFILESHOESIZE(boolean DISPLAYPROFILESHOESIZE) {
        this.DISPLAYPROFILESHOESIZE = DISPLAYPROFILESHOESIZE;
    }

    public boolean isDISPLAYPROFILESHOERENTAL() {
        return DISPLAYPROFILESHOERENTAL;
    }

    public void setDISPLAYPROFILESHOERENTAL(boolean DISPLAYPROFILESHOERENTAL) {
        this.DISPLAYPROFILESHOERENTAL = DISPLAYPROFILESHOERENTAL;
    }

    public boolean isDISPLAYPROFILEINSTUDIO() {
        return DISPLAYPROFILEINSTUDIO;
    }

    public void setDISPLAYPROFILEINSTUDIO(boolean DISPLAYPROFILEINSTUDIO) {
        this.DISPLAYPROFILEINSTUDIO = DISPLAYPROFILEINSTUDIO;
    }

    public boolean isDISPLAYPROFILEFIRSTNAME() {
        return DISPLAYPROFILEFIRSTNAME;
    }

    public void setDISPLAYPROFILEFIRSTNAME(boolean DISPLAYPROFILEFIRSTNAME) {
        this.DISPLAYPROFILEFIRSTNAME = DISPLAYPROFILEFIRSTNAME;
    }

    public boolean isDISPLAYPROFILELASTNAME() {
        return DISPLAYPROFILELASTNAME;
    }

    public void setDISPLAYPROFILELASTNAME(boolean DISPLAYPROFILELASTNAME) {
        this.DISPLAYPROFILELASTNAME = DISPLAYPROFILELASTNAME;
    }

    public boolean isDISPLAYPROFILEEMAIL() {
        return DISPLAYPROFILEEMAIL;
    }

    public void setDISPLAYPROFILEEMAIL(boolean DISPLAYPROFILEEMAIL) {
        this.DISPLAYPROFILEEMAIL = DISPLAYPROFILEEMAIL;
    }

    public boolean isDISPLAYPROFILEPASSWORD() {
        return DISPLAYPROFILEPASSWORD;
    }

    public void setDISPLAYPROFILEPASSWORD(boolean DISPLAYPROFILEPASSWORD) {
        this.DISPLAYPROFILEPASSWORD = DISPLAYPROFILEPASSWORD;
    }

    public boolean isDISPLAYPROFILEADDRESS() {
        return DISPLAYPROFILEADDRESS;
    }

    public void setDISPLAYPROFILEADDRESS(boolean DISPLAYPROFILEADDRESS) {
        this.DISPLAYPROFILEADDRESS = DISPLAYPROFILEADDRESS;
    }

    public boolean isDISPLAYPROFILEADDRESS2() {
        return DISPLAYPROFILEADDRESS2;
    }

    public void setDISPLAYPROFILEADDRESS2(boolean DISPLAYPROFILEADDRESS2) {
        this.DISPLAYPROFILEADDRESS2 = DISPLAYPROFILEADDRESS2;
    }

    public boolean isDISPLAYPROFILECITY() {
        return DISPLAYPROFILECITY;
    }

    public void setDISPLAYPROFILECITY(boolean DISPLAYPROFILECITY) {
        this.DISPLAYPROFILECITY = DISPLAYPROFILECITY;
    }

    public boolean isDISPLAYPROFILESTATE() {
        return DISPLAYPROFILESTATE;
    }

    public void setDISPLAYPROFILESTATE(boolean DISPLAYPROFILESTATE) {
        this.DISPLAYPROFILESTATE = DISPLAYPROFILESTATE;
    }

    public boolean isDISPLAYPROFILEZIP() {
        return DISPLAYPROFILEZIP;
    }

    public void setDISPLAYPROFILEZIP(boolean DISPLAYPROFILEZIP) {
        this.DISPLAYPROFILEZIP = DISPLAYPROFILEZIP;
    }

    public boolean isDISPLAYPROFILECOUNTRY() {
        return DISPLAYPROFILECOUNTRY;
    }

    public void setDISPLAYPROFILECOUNTRY(boolean DISPLAYPROFILECOUNTRY) {
        this.DISPLAYPROFILECOUNTRY = DISPLAYPROFILECOUNTRY;
    }

    public boolean isDISPLAYPROFILEPHONE() {
        return DISPLAYPROFILEPHONE;
    }

    public void setDISPLAYPROFILEPHONE(boolean DISPLAYPROFILEPHONE) {
        this.DISPLAYPROFILEPHONE = DISPLAYPROFILEPHONE;
    }

    /**
     * Returns null until setBUILDTARGET stores a value.
     */
    public String getBUILDTARGET() {
        return BUILDTARGET;
    }

    public void setBUILDTARGET(String BUILDTARGET) {
        this.BUILDTARGET = BUILDTARGET;
    }

    /**
     * Returns the upper-case REQUIRECREDITCARD field. isRequirecreditcard further down reads a
     * different field, so a value stored with setREQUIRECREDITCARD is not seen there.
     */
    public boolean isREQUIRECREDITCARD() {
        return REQUIRECREDITCARD;
    }

    public void setREQUIRECREDITCARD(boolean REQUIRECREDITCARD) {
        this.REQUIRECREDITCARD = REQUIRECREDITCARD;
    }

    /**
     * Same split as above: this reads DISPLAYCREDITCARD, while isDisplaycreditcard reads
     * displaycreditcard.
     */
    public boolean isDISPLAYCREDITCARD() {
        return DISPLAYCREDITCARD;
    }

    public void setDISPLAYCREDITCARD(boolean DISPLAYCREDITCARD) {
        this.DISPLAYCREDITCARD = DISPLAYCREDITCARD;
    }

    public String getABCPLANID() {
        return ABCPLANID;
    }

    public void setABCPLANID(String ABCPLANID) {
        this.ABCPLANID = ABCPLANID;
    }

    /**
     * Returns false unless setSHOWMEMBERSLOCATIONSPECIFIC(true) was called, which matches the
     * initializer on the field.
     */
    public boolean isSHOWMEMBERSLOCATIONSPECIFIC() {
        return SHOWMEMBERSLOCATIONSPECIFIC;
    }

    public void setSHOWMEMBERSLOCATIONSPECIFIC(boolean SHOWMEMBERSLOCATIONSPECIFIC) {
        this.SHOWMEMBERSLOCATIONSPECIFIC = SHOWMEMBERSLOCATIONSPECIFIC;
    }

    public boolean isSHOWCONNECTIONSTATUS() {
        return SHOWCONNECTIONSTATUS;
    }

    public void setSHOWCONNECTIONSTATUS(boolean SHOWCONNECTIONSTATUS) {
        this.SHOWCONNECTIONSTATUS = SHOWCONNECTIONSTATUS;
    }

    public boolean isSHOWSTARTWORKOUT() {
        return SHOWSTARTWORKOUT;
    }

    public void setSHOWSTARTWORKOUT(boolean SHOWSTARTWORKOUT) {
        this.SHOWSTARTWORKOUT = SHOWSTARTWORKOUT;
    }

    /**
     * The key string is stored and returned as given; no trimming or emptiness check is done, so
     * "" comes back as "".
     */
    public String getLISTEN360KEY() {
        return LISTEN360KEY;
    }

    public void setLISTEN360KEY(String LISTEN360KEY) {
        this.LISTEN360KEY = LISTEN360KEY;
    }

    public boolean isLISTEN360ENABLED() {
        return LISTEN360ENABLED;
    }

    public void setLISTEN360ENABLED(boolean LISTEN360ENABLED) {
        this.LISTEN360ENABLED = LISTEN360ENABLED;
    }

    public boolean isOUTSIDEWORKOUTSCOUNT() {
        return OUTSIDEWORKOUTSCOUNT;
    }

    public void setOUTSIDEWORKOUTSCOUNT(boolean OUTSIDEWORKOUTSCOUNT) {
        this.OUTSIDEWORKOUTSCOUNT = OUTSIDEWORKOUTSCOUNT;
    }

    public String getPERKVILLEREFERRALPOINTS() {
        return PERKVILLEREFERRALPOINTS;
    }

    public void setPERKVILLEREFERRALPOINTS(String PERKVILLEREFERRALPOINTS) {
        this.PERKVILLEREFERRALPOINTS = PERKVILLEREFERRALPOINTS;
    }

    /**
     * Reads DISPLAYKMl only; setDisplaykm does not affect this result.
     */
    public boolean isDISPLAYKMl() {
        return DISPLAYKMl;
    }

    public void setDISPLAYKMl(boolean DISPLAYKMl) {
        this.DISPLAYKMl = DISPLAYKMl;
    }

    public boolean isPERKVILLEENABLED() {
        return PERKVILLEENABLED;
    }

    public void setPERKVILLEENABLED(boolean PERKVILLEENABLED) {
        this.PERKVILLEENABLED = PERKVILLEENABLED;
    }

    public String getPERKVILLETOKEN() {
        return PERKVILLETOKEN;
    }

    public void setPERKVILLETOKEN(String PERKVILLETOKEN) {
        this.PERKVILLETOKEN = PERKVILLETOKEN;
    }

    public boolean isOAUTHLOGIN() {
        return OAUTHLOGIN;
    }

    public void setOAUTHLOGIN(boolean OAUTHLOGIN) {
        this.OAUTHLOGIN = OAUTHLOGIN;
    }

    /**
     * Returns the stored URL string without parsing it, so a malformed value comes back unchanged.
     */
    public String getOAUTHURL() {
        return OAUTHURL;
    }

    public void setOAUTHURL(String OAUTHURL) {
        this.OAUTHURL = OAUTHURL;
    }

    public String getSCHEDULINGSYSTEMID() {
        return SCHEDULINGSYSTEMID;
    }

    public void setSCHEDULINGSYSTEMID(String SCHEDULINGSYSTEMID) {
        this.SCHEDULINGSYSTEMID = SCHEDULINGSYSTEMID;
    }

    /**
     * Returns null until setGUID stores a value.
     */
    public String getGUID() {
        return GUID;
    }

    public void setGUID(String GUID) {
        this.GUID = GUID;
    }

    /**
     * Returns 0 on a new instance, the int default, since no initializer sets a zone bound.
     */
    public int getRPMZONE0START() {
        return RPMZONE0START;
    }

    /**
     * Stores the value without comparing it to RPMZONE0END. For example, setRPMZONE0START(80)
     * after setRPMZONE0END(60) leaves start at 80 and end at 60.
     */
    public void setRPMZONE0START(int RPMZONE0START) {
        this.RPMZONE0START = RPMZONE0START;
    }

    public int getRPMZONE0END() {
        return RPMZONE0END;
    }

    public void setRPMZONE0END(int RPMZONE0END) {
        this.RPMZONE0END = RPMZONE0END;
    }

    public int getRPMZONE1START() {
        return RPMZONE1START;
    }

    public void setRPMZONE1START(int RPMZONE1START) {
        this.RPMZONE1START = RPMZONE1START;
    }

    public int getRPMZONE1END() {
        return RPMZONE1END;
    }

    public void setRPMZONE1END(int RPMZONE1END) {
        this.RPMZONE1END = RPMZONE1END;
    }

    public int getRPMZONE2START() {
        return RPMZONE2START;
    }

    public void setRPMZONE2START(int RPMZONE2START) {
        this.RPMZONE2START = RPMZONE2START;
    }

    public int getRPMZONE2END() {
        return RPMZONE2END;
    }

    public void setRPMZONE2END(int RPMZONE2END) {
        this.RPMZONE2END = RPMZONE2END;
    }

    public int getRPMZONE3START() {
        return RPMZONE3START;
    }

    public void setRPMZONE3START(int RPMZONE3START) {
        this.RPMZONE3START = RPMZONE3START;
    }

    public int getRPMZONE3END() {
        return RPMZONE3END;
    }

    public void setRPMZONE3END(int RPMZONE3END) {
        this.RPMZONE3END = RPMZONE3END;
    }

    public int getRPMZONE4START() {
        return RPMZONE4START;
    }

    public void setRPMZONE4START(int RPMZONE4START) {
        this.RPMZONE4START = RPMZONE4START;
    }

    public int getRPMZONE4END() {
        return RPMZONE4END;
    }

    /**
     * Last of the RPM setters; like the others it accepts any int, including negatives.
     */
    public void setRPMZONE4END(int RPMZONE4END) {
        this.RPMZONE4END = RPMZONE4END;
    }

    /**
     * Returns the colour text unchanged, whatever string setBASECOLOR last received.
     */
    public String getBASECOLOR() {
        return BASECOLOR;
    }

    public void setBASECOLOR(String BASECOLOR) {
        this.BASECOLOR = BASECOLOR;
    }

    public String getFlurryapikey() {
        return flurryapikey;
    }

    public void setFlurryapikey(String flurryapikey) {
        this.flurryapikey = flurryapikey;
    }

    public String getFacilityid() {
        return facilityid;
    }

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public boolean isShowprofilebarcode() {
        return showprofilebarcode;
    }

    public void setShowprofilebarcode(boolean showprofilebarcode) {
        this.showprofilebarcode = showprofilebarcode;
    }

    public String getThemecolor() {
        return themecolor;
    }

    public void setThemecolor(String themecolor) {
        this.themecolor = themecolor;
    }

    /**
     * Colour strings pass through untouched; no format is checked here.
     */
    public String getZone0color() {
        return zone0color;
    }

    public void setZone0color(String zone0color) {
        this.zone0color = zone0color;
    }

    public String getZone1color() {
        return zone1color;
    }

    public void setZone1color(String zone1color) {
        this.zone1color = zone1color;
    }

    public String getZone2color() {
        return zone2color;
    }

    public void setZone2color(String zone2color) {
        this.zone2color = zone2color;
    }

    public String getZone3color() {
        return zone3color;
    }

    public void setZone3color(String zone3color) {
        this.zone3color = zone3color;
    }

    public String getZone4color() {
        return zone4color;
    }

    public void setZone4color(String zone4color) {
        this.zone4color = zone4color;
    }

    /**
     * Returns the raw string. For example, after setZone0start("95") this yields "95", not the
     * number 95, so comparisons must parse the value first.
     */
    public String getZone0start() {
        return zone0start;
    }

    public void setZone0start(String zone0start) {
        this.zone0start = zone0start;
    }

    public String getZone0end() {
        return zone0end;
    }

    public void setZone0end(String zone0end) {
        this.zone0end = zone0end;
    }

    public String getZone1start() {
        return zone1start;
    }

    public void setZone1start(String zone1start) {
        this.zone1start = zone1start;
    }

    public String getZone1end() {
        return zone1end;
    }

    public void setZone1end(String zone1end) {
        this.zone1end = zone1end;
    }

    public String getZone2start() {
        return zone2start;
    }

    public void setZone2start(String zone2start) {
        this.zone2start = zone2start;
    }

    public String getZone2end() {
        return zone2end;
    }

    public void setZone2end(String zone2end) {
        this.zone2end = zone2end;
    }

    public String getZone3start() {
        return zone3start;
    }

    public void setZone3start(String zone3start) {
        this.zone3start = zone3start;
    }

    public String getZone3end() {
        return zone3end;
    }

    public void setZone3end(String zone3end) {
        this.zone3end = zone3end;
    }

    public String getZone4start() {
        return zone4start;
    }

    public void setZone4start(String zone4start) {
        this.zone4start = zone4start;
    }

    public String getZone4end() {
        return zone4end;
    }

    public void setZone4end(String zone4end) {
        this.zone4end = zone4end;
    }

    /**
     * Points per zone are also text. Adding "10" and "5" as strings would concatenate them into
     * "105", so callers must parse before summing.
     */
    public String getPointszone0() {
        return pointszone0;
    }

    public void setPointszone0(String pointszone0) {
        this.pointszone0 = pointszone0;
    }

    public String getPointszone1() {
        return pointszone1;
    }

    public void setPointszone1(String pointszone1) {
        this.pointszone1 = pointszone1;
    }

    public String getPointszone2() {
        return pointszone2;
    }

    public void setPointszone2(String pointszone2) {
        this.pointszone2 = pointszone2;
    }

    public String getPointszone3() {
        return pointszone3;
    }

    public void setPointszone3(String pointszone3) {
        this.pointszone3 = pointszone3;
    }

    public String getPointszone4() {
        return pointszone4;
    }

    public void setPointszone4(String pointszone4) {
        this.pointszone4 = pointszone4;
    }

    /**
     * The identifier is kept as text and is not interpreted by this class.
     */
    public String getHrzonecalculationid() {
        return hrzonecalculationid;
    }

    public void setHrzonecalculationid(String hrzonecalculationid) {
        this.hrzonecalculationid = hrzonecalculationid;
    }

    /**
     * Registration display flag, independent of DISPLAYPROFILEFIRSTNAME, which
     * isDISPLAYPROFILEFIRSTNAME reads.
     */
    public boolean isDisplayfirstname() {
        return displayfirstname;
    }

    public void setDisplayfirstname(boolean displayfirstname) {
        this.displayfirstname = displayfirstname;
    }

    /**
     * No link to displayfirstname is enforced, so a model can hold requirefirstname true while
     * displayfirstname is false.
     */
    public boolean isRequirefirstname() {
        return requirefirstname;
    }

    public void setRequirefirstname(boolean requirefirstname) {
        this.requirefirstname = requirefirstname;
    }

    public boolean isDisplaylastname() {
        return displaylastname;
    }

    public void setDisplaylastname(boolean displaylastname) {
        this.displaylastname = displaylastname;
    }

    public boolean isRequirelastname() {
        return requirelastname;
    }

    public void setRequirelastname(boolean requirelastname) {
        this.requirelastname = requirelastname;
    }

    public boolean isDisplayemail() {
        return displayemail;
    }

    public void setDisplayemail(boolean displayemail) {
        this.displayemail = displayemail;
    }

    public boolean isDisplaypassword() {
        return displaypassword;
    }

    public void setDisplaypassword(boolean displaypassword) {
        this.displaypassword = displaypassword;
    }

    /**
     * Independent of displaypassword; the two flags can be set in any combination.
     */
    public boolean isRequirepassword() {
        return requirepassword;
    }

    public void setRequirepassword(boolean requirepassword) {
        this.requirepassword = requirepassword;
    }

    public boolean isDisplayaddress() {
        return displayaddress;
    }

    public void setDisplayaddress(boolean displayaddress) {
        this.displayaddress = displayaddress;
    }

    public boolean isRequireaddress() {
        return requireaddress;
    }

    public void setRequireaddress(boolean requireaddress) {
        this.requireaddress = requireaddress;
    }

    public boolean isDisplayaddress2() {
        return displayaddress2;
    }

    public void setDisplayaddress2(boolean displayaddress2) {
        this.displayaddress2 = displayaddress2;
    }

    public boolean isRequireaddress2() {
        return requireaddress2;
    }

    public void setRequireaddress2(boolean requireaddress2) {
        this.requireaddress2 = requireaddress2;
    }

    public boolean isDisplaycity() {
        return displaycity;
    }

    public void setDisplaycity(boolean displaycity) {
        this.displaycity = displaycity;
    }

    public boolean isRequirecity() {
        return requirecity;
    }

    public void setRequirecity(boolean requirecity) {
        this.requirecity = requirecity;
    }

    public boolean isDisplaystate() {
        return displaystate;
    }

    public void setDisplaystate(boolean displaystate) {
        this.displaystate = displaystate;
    }

    public boolean isRequirestate() {
        return requirestate;
    }

    public void setRequirestate(boolean requirestate) {
        this.requirestate = requirestate;
    }

    public boolean isDisplayzip() {
        return displayzip;
    }

    public void setDisplayzip(boolean displayzip) {
        this.displayzip = displayzip;
    }

    public boolean isRequirezip() {
        return requirezip;
    }

    public void setRequirezip(boolean requirezip) {
        this.requirezip = requirezip;
    }

    public boolean isDisplaycountry() {
        return displaycountry;
    }

    public void setDisplaycountry(boolean displaycountry) {
        this.displaycountry = displaycountry;
    }

    public boolean isRequirecountry() {
        return requirecountry;
    }

    public void setRequirecountry(boolean requirecountry) {
        this.requirecountry = requirecountry;
    }

    public boolean isDisplayphone() {
        return displayphone;
    }

    public void setDisplayphone(boolean displayphone) {
        this.displayphone = displayphone;
    }

    public boolean isRequirephone() {
        return requirephone;
    }

    public void setRequirephone(boolean requirephone) {
        this.requirephone = requirephone;
    }

    public boolean isDisplayemergency() {
        return displayemergency;
    }

    public void setDisplayemergency(boolean displayemergency) {
        this.displayemergency = displayemergency;
    }

    public boolean isRequireemergency() {
        return requireemergency;
    }

    public void setRequireemergency(boolean requireemergency) {
        this.requireemergency = requireemergency;
    }

    public boolean isDisplaygender() {
        return displaygender;
    }

    public void setDisplaygender(boolean displaygender) {
        this.displaygender = displaygender;
    }

    public boolean isRequiregender() {
        return requiregender;
    }

    public void setRequiregender(boolean requiregender) {
        this.requiregender = requiregender;
    }

    public boolean isDisplaybirthday() {
        return displaybirthday;
    }

    public void setDisplaybirthday(boolean displaybirthday) {
        this.displaybirthday = displaybirthday;
    }

    public boolean isRequirebirthday() {
        return requirebirthday;
    }

    public void setRequirebirthday(boolean requirebirthday) {
        this.requirebirthday = requirebirthday;
    }

    /**
     * Reads lower-case displaycreditcard, a different field from the DISPLAYCREDITCARD behind
     * isDISPLAYCREDITCARD.
     */
    public boolean isDisplaycreditcard() {
        return displaycreditcard;
    }

    public void setDisplaycreditcard(boolean displaycreditcard) {
        this.displaycreditcard = displaycreditcard;
    }

    /**
     * Reads lower-case requirecreditcard; setREQUIRECREDITCARD does not change what this returns.
     */
    public boolean isRequirecreditcard() {
        return requirecreditcard;
    }

    public void setRequirecreditcard(boolean requirecreditcard) {
        this.requirecreditcard = requirecreditcard;
    }

    public boolean isDisplayweight() {
        return displayweight;
    }

    public void setDisplayweight(boolean displayweight) {
        this.displayweight = displayweight;
    }

    public boolean isRequireweight() {
        return requireweight;
    }

    public void setRequireweight(boolean requireweight) {
        this.requireweight = requireweight;
    }

    public boolean isDisplayshoerental() {
        return displayshoerental;
    }

    public void setDisplayshoerental(boolean displayshoerental) {
        this.displayshoerental = displayshoerental;
    }

    public boolean isRequireshoerental() {
        return requireshoerental;
    }

    public void setRequireshoerental(boolean requireshoerental) {
        this.requireshoerental = requireshoerental;
    }

    public boolean isDisplayinstudio() {
        return displayinstudio;
    }

    public void setDisplayinstudio(boolean displayinstudio) {
        this.displayinstudio = displayinstudio;
    }

    public boolean isRequireinstudio() {
        return requireinstudio;
    }

    public void setRequireinstudio(boolean requireinstudio) {
        this.requireinstudio = requireinstudio;
    }

    public boolean isDisplayreferredby() {
        return displayreferredby;
    }

    public void setDisplayreferredby(boolean displayreferredby) {
        this.displayreferredby = displayreferredby;
    }

    public boolean isRequirereferredby() {
        return requirereferredby;
    }

    public void setRequirereferredby(boolean requirereferredby) {
        this.requirereferredby = requirereferredby;
    }

    public boolean isDisplayterms() {
        return displayterms;
    }

    public void setDisplayterms(boolean displayterms) {
        this.displayterms = displayterms;
    }

    public boolean isRequireterms() {
        return requireterms;
    }

    public void setRequireterms(boolean requireterms) {
        this.requireterms = requireterms;
    }

    public boolean isDisplayheartrate() {
        return displayheartrate;
    }

    public void setDisplayheartrate(boolean displayheartrate) {
        this.displayheartrate = displayheartrate;
    }

    public boolean isRequireheartrate() {
        return requireheartrate;
    }

    public void setRequireheartrate(boolean requireheartrate) {
        this.requireheartrate = requireheartrate;
    }

    public boolean isDisplayshoesize() {
        return displayshoesize;
    }

    public void setDisplayshoesize(boolean displayshoesize) {
        this.displayshoesize = displayshoesize;
    }

    public boolean isRequireshoesize() {
        return requireshoesize;
    }

    public void setRequireshoesize(boolean requireshoesize) {
        this.requireshoesize = requireshoesize;
    }

    public boolean isDisplayheight() {
        return displayheight;
    }

    public void setDisplayheight(boolean displayheight) {
        this.displayheight = displayheight;
    }

    public boolean isRequireheight() {
        return requireheight;
    }

    public void setRequireheight(boolean requireheight) {
        this.requireheight = requireheight;
    }

    /**
     * Returns the stored text unchanged, or null if it was never set.
     */
    public String getTermsandconditions() {
        return termsandconditions;
    }

    public void setTermsandconditions(String termsandconditions) {
        this.termsandconditions = termsandconditions;
    }

    public String getPrivacypolicy() {
        return privacypolicy;
    }

    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }

    public String getLeaderboardunit() {
        return leaderboardunit;
    }

    public void setLeaderboardunit(String leaderboardunit) {
        this.leaderboardunit = leaderboardunit;
    }

    /**
     * Kept as a string, so a value like "3" must be parsed by callers before any numeric use.
     */
    public String getWeeklygoalminimum() {
        return weeklygoalminimum;
    }

    public void setWeeklygoalminimum(String weeklygoalminimum) {
        this.weeklygoalminimum = weeklygoalminimum;
    }

    /**
     * Returns the live list, not a copy: adding to or clearing the result changes this model's own
     * list.
     */
    public ArrayList<MenuItemsModel> getMenuItemsModels() {
        return menuItemsModels;
    }

    /**
     * Keeps the passed list itself, so later changes the caller makes to that list show through
     * getMenuItemsModels; null is accepted.
     */
    public void setMenuItemsModels(ArrayList<MenuItemsModel> menuItemsModels) {
        this.menuItemsModels = menuItemsModels;
    }

    /**
     * Same sharing as the menu list: the returned list is this model's own.
     */
    public ArrayList<WidgetsModel> getWidgetsModels() {
        return widgetsModels;
    }

    public void setWidgetsModels(ArrayList<WidgetsModel> widgetsModels) {
        this.widgetsModels = widgetsModels;
    }

    /**
     * Returns the live list by reference, or null if none was set.
     */
    public ArrayList<LocationsModel> getLocationsModels() {
        return locationsModels;
    }

    public void setLocationsModels(ArrayList<LocationsModel> locationsModels) {
        this.locationsModels = locationsModels;
    }

    public boolean isRequireemail() {
        return requireemail;
    }

    public void setRequireemail(boolean requireemail) {
        this.requireemail = requireemail;
    }

    /**
     * Returns null on a new instance; a list is present only once setReferredbyModels has stored
     * one.
     */
    public ArrayList<ReferredbyModel> getReferredbyModels() {
        return referredbyModels;
    }

    public void setReferredbyModels(ArrayList<ReferredbyModel> referredbyModels) {
        this.referredbyModels = referredbyModels;
    }

    /**
     * Reads displaykm, which is separate from the DISPLAYKMl behind isDISPLAYKMl.
     */
    public boolean isDisplaykm() {
        return displaykm;
    }

    public void setDisplaykm(boolean displaykm) {
        this.displaykm = displaykm;
    }

    /**
     * The method name is singular, but it returns the whole list, by reference.
     */
    public ArrayList<MarketingWidgetsModel> getMarketingWidgetsModel() {
        return marketingWidgetsModel;
    }

    /**
     * Stores the given list by reference; passing null makes the getter return null.
     */
    public void setMarketingWidgetsModel(ArrayList<MarketingWidgetsModel> marketingWidgetsModel) {
        this.marketingWidgetsModel = marketingWidgetsModel;
    }

    /**
     * Returns 0 on a new instance; no upper or lower bound is applied on read or write.
     */
    public int getGUESTPASSLIMIT() {
        return GUESTPASSLIMIT;
    }

    public void setGUESTPASSLIMIT(int GUESTPASSLIMIT) {
        this.GUESTPASSLIMIT = GUESTPASSLIMIT;
    }

    /**
     * Returns false on a new instance.
     */
    public boolean isALLOWGEOCHECKIN() {
        return ALLOWGEOCHECKIN;
    }

    public void setALLOWGEOCHECKIN(boolean ALLOWGEOCHECKIN) {
        this.ALLOWGEOCHECKIN = ALLOWGEOCHECKIN;
    }

    public String getFACILITYURL() {
        return FACILITYURL;
    }

    public void setFACILITYURL(String FACILITYURL) {
        this.FACILITYURL = FACILITYURL;
    }

    public String getREFERIMAGE() {
        return REFERIMAGE;
    }

    public void setREFERIMAGE(String REFERIMAGE) {
        this.REFERIMAGE = REFERIMAGE;
    }

    public String getFAVORITEIMAGE() {
        return FAVORITEIMAGE;
    }

    public void setFAVORITEIMAGE(String FAVORITEIMAGE) {
        this.FAVORITEIMAGE = FAVORITEIMAGE;
    }

    public String getFACILITYEMAIL() {
        return FACILITYEMAIL;
    }

    public void setFACILITYEMAIL(String FACILITYEMAIL) {
        this.FACILITYEMAIL = FACILITYEMAIL;
    }

    /**
     * Returns false until the flag is set.
     */
    public boolean isSHOWREGISTERBUTTON() {
        return SHOWREGISTERBUTTON;
    }

    public void setSHOWREGISTERBUTTON(boolean SHOWREGISTERBUTTON) {
        this.SHOWREGISTERBUTTON = SHOWREGISTERBUTTON;
    }

    public boolean isTRAVELPASS() {
        return TRAVELPASS;
    }

    public void setTRAVELPASS(boolean TRAVELPASS) {
        this.TRAVELPASS = TRAVELPASS;
    }

    /**
     * Returns the text exactly as stored; it has no link to getLateCancellationHours.
     */
    public String getLateCancellationText() {
        return lateCancellationText;
    }

    public void setLateCancellationText(String lateCancellationText) {
        this.lateCancellationText = lateCancellationText;
    }

    /**
     * Returns 0 on a new instance.
     */
    public int getLateCancellationHours() {
        return lateCancellationHours;
    }

    /**
     * Any int is kept. For example, setLateCancellationHours(-2) makes the getter return -2.
     */
    public void setLateCancellationHours(int lateCancellationHours) {
        this.lateCancellationHours = lateCancellationHours;
    }

    /**
     * Returns false unless the flag was set to true.
     */
    public boolean isGDPROPTIN() {
        return GDPROPTIN;
    }

    /**
     * Last accessor pair; like the rest, it writes only its own field and touches nothing else.
     */
    public void setGDPROPTIN(boolean GDPROPTIN) {
        this.GDPROPTIN = GDPROPTIN;
    }
}
