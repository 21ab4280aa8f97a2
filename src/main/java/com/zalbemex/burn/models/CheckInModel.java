/*
 * Carries one flag from a check-in reply; pastDue is false until set.
 */
package com.zalbemex.burn.models;

/**
 * Result of a check-in.
 */
public class CheckInModel extends Model {
    private boolean pastDue;

    public boolean isPastDue() {
        return pastDue;
    }

    public void setPastDue(boolean pastDue) {
        this.pastDue = pastDue;
    }
}
