/*
 * Pairs a favourite class name and time with the number of classes taken, all held as text. It is
 * an element of RidesModel's name-and-time list.
 */
package com.zalbemex.burn.models;

/**
 * A favourite class and time.
 */
public class TopThreeFavNameAndTimeModel {
    private String FAVCLASSTIME;
    private String CLASSESTAKEN;
    private String FAVCLASSNAME;

    public String getFAVCLASSTIME() {
        return FAVCLASSTIME;
    }

    public void setFAVCLASSTIME(String FAVCLASSTIME) {
        this.FAVCLASSTIME = FAVCLASSTIME;
    }

    public String getCLASSESTAKEN() {
        return CLASSESTAKEN;
    }

    public void setCLASSESTAKEN(String CLASSESTAKEN) {
        this.CLASSESTAKEN = CLASSESTAKEN;
    }

    public String getFAVCLASSNAME() {
        return FAVCLASSNAME;
    }

    public void setFAVCLASSNAME(String FAVCLASSNAME) {
        this.FAVCLASSNAME = FAVCLASSNAME;
    }
}
