/*
 * Pairs a favourite class time with the number of classes taken at that time. Both are kept as
 * strings, so the count has to be parsed before any arithmetic.
 */
package com.zalbemex.burn.models;

/**
 * A favourite class time.
 */
public class TopThreeFavTimeModel {
    private String FAVCLASSTIME;
    private String CLASSESTAKEN;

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
}
