/*
 * Stores a device address and name as two strings, null until their setters run, with no check on
 * their format.
 */
package com.zalbemex.burn.models;

/**
 * A paired heart-rate strap.
 */
public class WearablesModel {
    private String mAddress;
    private String mName;

    public String getmAddress() {
        return mAddress;
    }

    public void setmAddress(String mAddress) {
        this.mAddress = mAddress;
    }

    public String getmName() {
        return mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }
}
