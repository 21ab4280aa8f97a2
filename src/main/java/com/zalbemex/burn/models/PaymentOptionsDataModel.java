/*
 * Holds one stored card's details as eleven String fields with plain accessors; unlike
 * PaymentOptionsModel it does not extend Model, so it has no status or message and is not
 * Serializable.
 */
package com.zalbemex.burn.models;

/**
 * A stored credit card.
 */
public class PaymentOptionsDataModel {
    /**
     * Kept as a String so leading zeros survive: "0042" stays four digits, where an int would hold
     * 42.
     */
    private String LASTFOUR;
    private String CARDTYPE;
    /**
     * Month and year are also Strings, so "03" keeps its zero; comparing expiry dates needs
     * parsing first, and either may be null when unset.
     */
    private String EXPMONTH;
    private String EXPYEAR;
    /**
     * The cardholder and billing address parts are independent strings with no checks, and any of
     * them may be null.
     */
    private String CARDHOLDER;
    private String ADDRESS;
    private String CITY;
    private String STATE;
    private String POSTAL;
    private String COUNTRY;
    private String ID;

    public String getLASTFOUR() {
        return LASTFOUR;
    }

    public void setLASTFOUR(String LASTFOUR) {
        this.LASTFOUR = LASTFOUR;
    }

    public String getCARDTYPE() {
        return CARDTYPE;
    }

    public void setCARDTYPE(String CARDTYPE) {
        this.CARDTYPE = CARDTYPE;
    }

    public String getEXPMONTH() {
        return EXPMONTH;
    }

    public void setEXPMONTH(String EXPMONTH) {
        this.EXPMONTH = EXPMONTH;
    }

    public String getEXPYEAR() {
        return EXPYEAR;
    }

    public void setEXPYEAR(String EXPYEAR) {
        this.EXPYEAR = EXPYEAR;
    }

    public String getCARDHOLDER() {
        return CARDHOLDER;
    }

    public void setCARDHOLDER(String CARDHOLDER) {
        this.CARDHOLDER = CARDHOLDER;
    }

    public String getADDRESS() {
        return ADDRESS;
    }

    public void setADDRESS(String ADDRESS) {
        this.ADDRESS = ADDRESS;
    }

    public String getCITY() {
        return CITY;
    }

    public void setCITY(String CITY) {
        this.CITY = CITY;
    }

    public String getSTATE() {
        return STATE;
    }

    public void setSTATE(String STATE) {
        this.STATE = STATE;
    }

    public String getPOSTAL() {
        return POSTAL;
    }

    public void setPOSTAL(String POSTAL) {
        this.POSTAL = POSTAL;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }
}
