/*
 * Holds one contact's name and number plus two flags. It does not extend Model, so it is not one
 * of the reply types passed to onComplete.
 */
package com.zalbemex.burn.models;

/**
 * A phone contact to refer or to send a guest pass to.
 */
public class ContactModel {
    private String displayName;
    private String phoneNumber;
    /**
     * Defaults to false when never set.
     */
    private boolean remove;
    /**
     * Defaults to false; its getter keeps the field's prefix as ismContacts_Flow.
     */
    private boolean mContacts_Flow;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }

    public boolean ismContacts_Flow() {
        return mContacts_Flow;
    }

    public void setmContacts_Flow(boolean mContacts_Flow) {
        this.mContacts_Flow = mContacts_Flow;
    }
}
