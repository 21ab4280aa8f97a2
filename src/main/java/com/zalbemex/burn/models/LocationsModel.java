/*
 * Describes one studio location with its address, contact details, links, per-day hours and
 * assorted settings, as a flat set of private fields. Every accessor reads or writes its field
 * directly, with no validation, parsing or copying. The class implements Serializable but declares
 * no serialVersionUID, so Java derives one from the class shape. Adding, removing or retyping a
 * field therefore changes that value and stops copies serialized earlier from loading.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A studio location.
 */
public class LocationsModel implements Serializable {
    /**
     * Ids are Strings, so they must be compared with equals and not with ==. Text that differs
     * counts as a different id: "7" and "07" do not match.
     */
    private String facilitylocationid;
    private String facilityid;
    private String street1;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String phone;
    private String street2;
    private String hours;
    private String email;
    private String manager;
    private String externalid;
    private String description;
    /**
     * Latitude and longitude are text. To use them as numbers a caller must parse them. For
     * example, Double.parseDouble("40.5") gives 40.5, while null throws NullPointerException and
     * non-numeric text throws NumberFormatException.
     */
    private String latitude;
    private String longitude;
    /**
     * Raw text. The class records no unit or format, so any offset arithmetic depends on the
     * caller's parsing.
     */
    private String servertimeoffset;
    private String name;
    private String phoneext;
    private String bookingurl;
    private String checkouturl;
    private String ratingurl;
    private String socialurl;
    private String classdetailurl;
    private String locationurl;
    private String emailfromname;
    /**
     * A primitive boolean, so a location that was never given a value reads as false.
     */
    private boolean hideInPortal;
    private String dateformat;
    private String locationbookingwindow;
    /**
     * Stored as a String. If locations are sorted on it as text, "10" comes before "2", so a
     * numeric order needs the values parsed first.
     */
    private String displayorder;
    /**
     * This and the other enabled-style flags below are Strings. The class does not say which text
     * means enabled.
     */
    private String icsenabled;
    private String bookingconversion;
    private String purchaseconversion;
    /**
     * Stored exactly as given, like the other service settings around it. Nothing here reads or
     * checks it.
     */
    private String mailchimpapikey;
    private String mailchimplistid;
    private String mailchimpenabled;
    private String packageheader;
    private String packagefooter;
    private String facilitylocationactivities;
    private String facebookurl;
    private String twitterurl;
    private String INSTAGRAMURL;
    private String APPSCHEDULEURL;
    private String REDIRECTAPPID;
    private String APPID;
    /**
     * The hours exist in two shapes: seven separate day strings and the daysHours list below.
     * Nothing in the class keeps the two in step, so code that fills one and reads the other will
     * see stale or null values.
     */
    private String sundayHours;
    private String mondayHours;
    private String tuesdayHours;
    private String wednesdayHours;
    private String thurdayHours;
    private String fridayHours;
    private String saturdayHours;
    /**
     * The list is stored and returned by reference, with no copy. It is null until set, and its
     * length and order are whatever the setter's caller supplied.
     */
    private ArrayList<String> daysHours;
    /**
     * A primitive int, so it reads 0 until set. An explicit 0 from the source looks the same as a
     * missing value.
     */
    private int GUESTPASSLIMIT;

    public String getFacilitylocationid() {
        return facilitylocationid;
    }

    public void setFacilitylocationid(String facilitylocationid) {
        this.facilitylocationid = facilitylocationid;
    }

    public String getFacilityid() {
        return facilityid;
    }

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setManager(String manager) {
        this.manager = manager;
    }

    public String getExternalid() {
        return externalid;
    }

    public void setExternalid(String externalid) {
        this.externalid = externalid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setServertimeoffset(String servertimeoffset) {
        this.servertimeoffset = servertimeoffset;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneext(String phoneext) {
        this.phoneext = phoneext;
    }

    public String getBookingurl() {
        return bookingurl;
    }

    public void setBookingurl(String bookingurl) {
        this.bookingurl = bookingurl;
    }

    public void setCheckouturl(String checkouturl) {
        this.checkouturl = checkouturl;
    }

    public void setRatingurl(String ratingurl) {
        this.ratingurl = ratingurl;
    }

    public void setSocialurl(String socialurl) {
        this.socialurl = socialurl;
    }

    public void setClassdetailurl(String classdetailurl) {
        this.classdetailurl = classdetailurl;
    }

    public void setLocationurl(String locationurl) {
        this.locationurl = locationurl;
    }

    public void setEmailfromname(String emailfromname) {
        this.emailfromname = emailfromname;
    }

    public boolean isHideInPortal() {
        return hideInPortal;
    }

    public void setHideInPortal(boolean hideInPortal) {
        this.hideInPortal = hideInPortal;
    }

    public void setDateformat(String dateformat) {
        this.dateformat = dateformat;
    }

    public void setLocationbookingwindow(String locationbookingwindow) {
        this.locationbookingwindow = locationbookingwindow;
    }

    public void setDisplayorder(String displayorder) {
        this.displayorder = displayorder;
    }

    public void setIcsenabled(String icsenabled) {
        this.icsenabled = icsenabled;
    }

    public void setBookingconversion(String bookingconversion) {
        this.bookingconversion = bookingconversion;
    }

    public void setPurchaseconversion(String purchaseconversion) {
        this.purchaseconversion = purchaseconversion;
    }

    public void setMailchimpapikey(String mailchimpapikey) {
        this.mailchimpapikey = mailchimpapikey;
    }

    public void setMailchimplistid(String mailchimplistid) {
        this.mailchimplistid = mailchimplistid;
    }

    public void setMailchimpenabled(String mailchimpenabled) {
        this.mailchimpenabled = mailchimpenabled;
    }

    public void setPackageheader(String packageheader) {
        this.packageheader = packageheader;
    }

    public void setPackagefooter(String packagefooter) {
        this.packagefooter = packagefooter;
    }

    public void setFacilitylocationactivities(String facilitylocationactivities) {
        this.facilitylocationactivities = facilitylocationactivities;
    }

    public String getFacebookurl() {
        return facebookurl;
    }

    public void setFacebookurl(String facebookurl) {
        this.facebookurl = facebookurl;
    }

    public String getTwitterurl() {
        return twitterurl;
    }

    public void setTwitterurl(String twitterurl) {
        this.twitterurl = twitterurl;
    }

    public String getINSTAGRAMURL() {
        return INSTAGRAMURL;
    }

    public void setINSTAGRAMURL(String INSTAGRAMURL) {
        this.INSTAGRAMURL = INSTAGRAMURL;
    }

    public String getAPPSCHEDULEURL() {
        return APPSCHEDULEURL;
    }

    public void setAPPSCHEDULEURL(String APPSCHEDULEURL) {
        this.APPSCHEDULEURL = APPSCHEDULEURL;
    }

    public String getREDIRECTAPPID() {
        return REDIRECTAPPID;
    }

    public void setREDIRECTAPPID(String REDIRECTAPPID) {
        this.REDIRECTAPPID = REDIRECTAPPID;
    }

    public String getAPPID() {
        return APPID;
    }

    public void setAPPID(String APPID) {
        this.APPID = APPID;
    }

    public String getSundayHours() {
        return sundayHours;
    }

    public void setSundayHours(String sundayHours) {
        this.sundayHours = sundayHours;
    }

    public String getMondayHours() {
        return mondayHours;
    }

    public void setMondayHours(String mondayHours) {
        this.mondayHours = mondayHours;
    }

    public String getTuesdayHours() {
        return tuesdayHours;
    }

    public void setTuesdayHours(String tuesdayHours) {
        this.tuesdayHours = tuesdayHours;
    }

    public String getWednesdayHours() {
        return wednesdayHours;
    }

    public void setWednesdayHours(String wednesdayHours) {
        this.wednesdayHours = wednesdayHours;
    }

    public String getThurdayHours() {
        return thurdayHours;
    }

    public void setThurdayHours(String thurdayHours) {
        this.thurdayHours = thurdayHours;
    }

    public String getFridayHours() {
        return fridayHours;
    }

    public void setFridayHours(String fridayHours) {
        this.fridayHours = fridayHours;
    }

    public String getSaturdayHours() {
        return saturdayHours;
    }

    public void setSaturdayHours(String saturdayHours) {
        this.saturdayHours = saturdayHours;
    }

    public ArrayList<String> getDaysHours() {
        return daysHours;
    }

    /**
     * Replaces the held reference. Later edits to the list passed in show through getDaysHours,
     * and edits through the getter change that same list.
     */
    public void setDaysHours(ArrayList<String> daysHours) {
        this.daysHours = daysHours;
    }

    public int getGUESTPASSLIMIT() {
        return GUESTPASSLIMIT;
    }

    public void setGUESTPASSLIMIT(int GUESTPASSLIMIT) {
        this.GUESTPASSLIMIT = GUESTPASSLIMIT;
    }
}
