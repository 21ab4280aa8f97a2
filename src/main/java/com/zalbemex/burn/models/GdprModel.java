package com.zalbemex.burn.models;

/**
 * Result of the GDPR opt-in.
 */
public class GdprModel extends Model {
    /**
     * Defaults to false, so an unset result reads as not opted in.
     */
    private boolean gdpr;

    public boolean isGdpr() {
        return gdpr;
    }

    public void setGdpr(boolean gdpr) {
        this.gdpr = gdpr;
    }
}
