/*
 * Plain holder with one getter and setter per field and no logic. Prices and expiry values are
 * kept as strings, so any arithmetic or date handling must parse them first.
 */
package com.zalbemex.burn.models;

/**
 * A package or service on sale. Filled by Gson: field names are the JSON keys.
 */
public class BuyItemModel {
    /**
     * A boolean that is never set reads as false, so an item without this value counts as not
     * read-only.
     */
    private boolean ISREADONLY;
    private String CUSTOMTITLE;
    private String SERVICENAME;
    /**
     * Kept as raw text; no date format is fixed or checked here.
     */
    private String SERVICEEXPIRES;
    /**
     * A string, so it keeps whatever formatting the source sends; parse it before comparing or
     * summing prices.
     */
    private String PRICE;
    private String SERVICEDESCRIPTION;
    private String SERVICEBADGE;
    private String EXTERNALID;
    /**
     * An int that defaults to 0 when never set, so a zero here cannot be told apart from a missing
     * value.
     */
    private int FACILITYLOCATIONID;
    private String ICON;

    public boolean isISREADONLY() {
        return ISREADONLY;
    }

    public void setISREADONLY(boolean ISREADONLY) {
        this.ISREADONLY = ISREADONLY;
    }

    public String getCUSTOMTITLE() {
        return CUSTOMTITLE;
    }

    public void setCUSTOMTITLE(String CUSTOMTITLE) {
        this.CUSTOMTITLE = CUSTOMTITLE;
    }

    public String getSERVICENAME() {
        return SERVICENAME;
    }

    public void setSERVICENAME(String SERVICENAME) {
        this.SERVICENAME = SERVICENAME;
    }

    public String getSERVICEEXPIRES() {
        return SERVICEEXPIRES;
    }

    public void setSERVICEEXPIRES(String SERVICEEXPIRES) {
        this.SERVICEEXPIRES = SERVICEEXPIRES;
    }

    public String getPRICE() {
        return PRICE;
    }

    public void setPRICE(String PRICE) {
        this.PRICE = PRICE;
    }

    public String getSERVICEDESCRIPTION() {
        return SERVICEDESCRIPTION;
    }

    public void setSERVICEDESCRIPTION(String SERVICEDESCRIPTION) {
        this.SERVICEDESCRIPTION = SERVICEDESCRIPTION;
    }

    public String getSERVICEBADGE() {
        return SERVICEBADGE;
    }

    public void setSERVICEBADGE(String SERVICEBADGE) {
        this.SERVICEBADGE = SERVICEBADGE;
    }

    public String getEXTERNALID() {
        return EXTERNALID;
    }

    public void setEXTERNALID(String EXTERNALID) {
        this.EXTERNALID = EXTERNALID;
    }

    public int getFACILITYLOCATIONID() {
        return FACILITYLOCATIONID;
    }

    public void setFACILITYLOCATIONID(int FACILITYLOCATIONID) {
        this.FACILITYLOCATIONID = FACILITYLOCATIONID;
    }

    public String getICON() {
        return ICON;
    }

    public void setICON(String ICON) {
        this.ICON = ICON;
    }
}
