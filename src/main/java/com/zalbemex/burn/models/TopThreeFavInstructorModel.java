/*
 * Describes one instructor in RidesModel's favourite-instructor list: id, first and last name,
 * gender, image and the count of classes taken. Every field is a String, held and returned
 * unchanged.
 */
package com.zalbemex.burn.models;

/**
 * A favourite instructor.
 */
public class TopThreeFavInstructorModel {
    private String INSTRUCTORID;
    private String FIRSTNAME;
    private String LASTNAME;
    private String GENDER;
    private String IMAGE;
    /**
     * TOTALCLASSES is text, not a number, so ordering instructors by it needs parsing first;
     * compared as strings, "10" sorts before "9".
     */
    private String TOTALCLASSES;

    public String getINSTRUCTORID() {
        return INSTRUCTORID;
    }

    public void setINSTRUCTORID(String INSTRUCTORID) {
        this.INSTRUCTORID = INSTRUCTORID;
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

    public String getGENDER() {
        return GENDER;
    }

    public void setGENDER(String GENDER) {
        this.GENDER = GENDER;
    }

    public String getIMAGE() {
        return IMAGE;
    }

    public void setIMAGE(String IMAGE) {
        this.IMAGE = IMAGE;
    }

    public String getTOTALCLASSES() {
        return TOTALCLASSES;
    }

    public void setTOTALCLASSES(String TOTALCLASSES) {
        this.TOTALCLASSES = TOTALCLASSES;
    }
}
