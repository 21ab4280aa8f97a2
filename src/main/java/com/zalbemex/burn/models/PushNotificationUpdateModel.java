/*
 * Extends Model with the device and profile ids and the notification settings; values pass through
 * unchanged and unset ones stay null or false.
 */
package com.zalbemex.burn.models;

/**
 * Result of updating the push notification settings.
 */
public class PushNotificationUpdateModel extends Model {
    /**
     * mobile_device_id, mobile_device_type and profile_mobile_device_id have setters but no
     * getters, so only code reaching the fields directly can read them.
     */
    private String mobile_device_id;
    private String mobile_device_type;
    /**
     * optout is a string while RECEIVEAUTONOTIFICATIONS is a boolean; nothing here keeps the two
     * consistent.
     */
    private String optout;
    private boolean RECEIVEAUTONOTIFICATIONS;
    private String profile_id;
    private String profile_mobile_device_id;

    public void setMobile_device_id(String mobile_device_id) {
        this.mobile_device_id = mobile_device_id;
    }

    public void setMobile_device_type(String mobile_device_type) {
        this.mobile_device_type = mobile_device_type;
    }

    public String getOptout() {
        return optout;
    }

    public void setOptout(String optout) {
        this.optout = optout;
    }

    public boolean isRECEIVEAUTONOTIFICATIONS() {
        return RECEIVEAUTONOTIFICATIONS;
    }

    public void setRECEIVEAUTONOTIFICATIONS(boolean RECEIVEAUTONOTIFICATIONS) {
        this.RECEIVEAUTONOTIFICATIONS = RECEIVEAUTONOTIFICATIONS;
    }

    public String getProfile_id() {
        return profile_id;
    }

    public void setProfile_id(String profile_id) {
        this.profile_id = profile_id;
    }

    public void setProfile_mobile_device_id(String profile_mobile_device_id) {
        this.profile_mobile_device_id = profile_mobile_device_id;
    }
}
