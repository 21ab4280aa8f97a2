/*
 * Holds two notification flags with the inherited status and message, and each flag reads false
 * until set.
 */
package com.zalbemex.burn.models;

/**
 * The member's push notification settings.
 */
public class PushNotificationAllowModel extends Model {
    /**
     * The two flags are independent, and nothing stops both being true or both false.
     */
    private boolean OPTOUT;
    private boolean RECEIVEAUTONOTIFICATIONS;

    public boolean isOPTOUT() {
        return OPTOUT;
    }

    public void setOPTOUT(boolean OPTOUT) {
        this.OPTOUT = OPTOUT;
    }

    public boolean isRECEIVEAUTONOTIFICATIONS() {
        return RECEIVEAUTONOTIFICATIONS;
    }

    public void setRECEIVEAUTONOTIFICATIONS(boolean RECEIVEAUTONOTIFICATIONS) {
        this.RECEIVEAUTONOTIFICATIONS = RECEIVEAUTONOTIFICATIONS;
    }
}
