/*
 * Holds thirteen string values, each behind its own getter and setter, and does nothing else: no
 * checks, trimming or defaults. Every field stays null until set, and a setter accepts null or
 * empty text as is. Implementing Serializable lets the whole object go through Java serialization
 * as one value. Since no serialVersionUID is declared, the runtime derives one from the class
 * shape, so adding, removing or retyping a field makes copies written before the change fail to
 * read back.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * Values of the first registration step, carried to the second.
 */
public class BasicInfoDataTransferModel implements Serializable {
    private String mLocation;
    private String mFirst_name;
    private String mLast_name;
    private String mEmail;
    /**
     * The password is kept as given, in the same form as the other fields, and is written out with
     * them whenever the object is serialized.
     */
    private String mPassword;
    private String mAddressOne;
    private String mAddressTwo;
    /**
     * Zip code, state, country and city are separate free strings; nothing here checks that they
     * agree with one another.
     */
    private String mZip_Code;
    private String mState;
    private String mCountry;
    private String mCity;
    private String mPhone_number;
    private String mUser_name;

    public String getmLocation() {
        return mLocation;
    }

    public void setmLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public String getmFirst_name() {
        return mFirst_name;
    }

    public void setmFirst_name(String mFirst_name) {
        this.mFirst_name = mFirst_name;
    }

    public String getmLast_name() {
        return mLast_name;
    }

    public void setmLast_name(String mLast_name) {
        this.mLast_name = mLast_name;
    }

    public String getmEmail() {
        return mEmail;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public String getmPassword() {
        return mPassword;
    }

    public void setmPassword(String mPassword) {
        this.mPassword = mPassword;
    }

    public String getmAddressOne() {
        return mAddressOne;
    }

    public void setmAddressOne(String mAddressOne) {
        this.mAddressOne = mAddressOne;
    }

    public String getmAddressTwo() {
        return mAddressTwo;
    }

    public void setmAddressTwo(String mAddressTwo) {
        this.mAddressTwo = mAddressTwo;
    }

    public String getmZip_Code() {
        return mZip_Code;
    }

    public void setmZip_Code(String mZip_Code) {
        this.mZip_Code = mZip_Code;
    }

    public String getmState() {
        return mState;
    }

    public void setmState(String mState) {
        this.mState = mState;
    }

    public String getmCountry() {
        return mCountry;
    }

    public void setmCountry(String mCountry) {
        this.mCountry = mCountry;
    }

    public String getmCity() {
        return mCity;
    }

    public void setmCity(String mCity) {
        this.mCity = mCity;
    }

    public String getmPhone_number() {
        return mPhone_number;
    }

    public void setmPhone_number(String mPhone_number) {
        this.mPhone_number = mPhone_number;
    }

    public String getmUser_name() {
        return mUser_name;
    }

    public void setmUser_name(String mUser_name) {
        this.mUser_name = mUser_name;
    }
}
