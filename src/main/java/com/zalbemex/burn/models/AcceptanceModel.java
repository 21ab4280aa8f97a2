package com.zalbemex.burn.models;

/**
 * Whether the member has accepted the GDPR terms.
 */
public class AcceptanceModel extends Model {
    /**
     * Defaults to false, so a value never set reads as not accepted.
     */
    private boolean gdpr;

    public boolean isGdpr() {
        return gdpr;
    }

    public void setGdpr(boolean gdpr) {
        this.gdpr = gdpr;
    }
}
