/*
 * Holds one instructor's photo address, first and last name, biography and three social-profile
 * links as strings, plus a numeric id. It is Serializable, so it can be handed between screens in
 * an Intent or Bundle.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * An instructor. Filled by Gson: field names are the JSON keys.
 */
public class ScheduleInstructorModel implements Serializable {
    private String IMAGE;
    private String FIRSTNAME;
    private String LASTNAME;
    private String FACEBOOKURL;
    private String INSTAGRAMURL;
    private String BIO;
    private String SPOTIFYURL;
    /**
     * The id has only a getter, so it keeps whatever Gson read, or 0 when the key is absent.
     */
    private int INSTRUCTORID;

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getFIRSTNAME() {
        return FIRSTNAME;
    }

    public void setFIRSTNAME(String FIRSTNAME) {
        this.FIRSTNAME = FIRSTNAME;
    }

    public String getLASTNAME() {
        return LASTNAME;
    }

    public void setLASTNAME(String LASTNAME) {
        this.LASTNAME = LASTNAME;
    }

    public String getFACEBOOKURL() {
        return FACEBOOKURL;
    }

    public void setFACEBOOKURL(String FACEBOOKURL) {
        this.FACEBOOKURL = FACEBOOKURL;
    }

    public String getINSTAGRAMURL() {
        return INSTAGRAMURL;
    }

    public void setINSTAGRAMURL(String INSTAGRAMURL) {
        this.INSTAGRAMURL = INSTAGRAMURL;
    }

    public String getBIO() {
        return BIO;
    }

    public void setBIO(String BIO) {
        this.BIO = BIO;
    }

    public String getSPOTIFYURL() {
        return SPOTIFYURL;
    }

    public void setSPOTIFYURL(String SPOTIFYURL) {
        this.SPOTIFYURL = SPOTIFYURL;
    }

    public int getINSTRUCTORID() {
        return INSTRUCTORID;
    }
}
