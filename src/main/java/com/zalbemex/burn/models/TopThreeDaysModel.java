/*
 * Pairs a day of the week with the number of classes taken on that day, both held as text. It is
 * an element of RidesModel's favourite-day list.
 */
package com.zalbemex.burn.models;

/**
 * A favourite day of the week.
 */
public class TopThreeDaysModel {
    private String FAVDAYOFWEEK;
    private String CLASSESTAKEN;

    public String getFAVDAYOFWEEK() {
        return FAVDAYOFWEEK;
    }

    public void setFAVDAYOFWEEK(String FAVDAYOFWEEK) {
        this.FAVDAYOFWEEK = FAVDAYOFWEEK;
    }

    public String getCLASSESTAKEN() {
        return CLASSESTAKEN;
    }

    public void setCLASSESTAKEN(String CLASSESTAKEN) {
        this.CLASSESTAKEN = CLASSESTAKEN;
    }
}
