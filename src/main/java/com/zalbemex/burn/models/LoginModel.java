/*
 * Carries a member's account data: an access token plus profile, contact, emergency-contact, body,
 * heart-rate-zone and address fields. It extends Model and holds data only; every getter returns
 * the stored value and every setter overwrites it with no checks. The int and boolean fields
 * default to 0 and false, so a source that omitted them can't be told apart from one that sent
 * zero or false. The String and token fields default to null.
 */
package com.zalbemex.burn.models;

/**
 * The logged-in member: token, profile and address.
 */
public class LoginModel extends Model {
    /**
     * The AccessToken is stored by reference and stays null until setToken is called.
     */
    private AccessToken token;
    private String barcodeid;
    /**
     * The profile id and the barcode id above are independent Strings. Nothing here links or
     * checks them against each other.
     */
    private String profileid;
    private String firstname;
    private String lastname;
    private String gender;
    private String email;
    /**
     * The birth date is a String with no enforced format. Parsing it, and handling a null or
     * malformed value, is left to the caller.
     */
    private String birthdate;
    /**
     * Opt-in flags are primitive booleans, so each one reads false until it is set.
     */
    private boolean optin;
    private boolean screenoptin;
    private String emergencyname;
    private String emergencyemail;
    private String emergencyphone;
    private String emergencyrelationship;
    /**
     * Height is split into whole feet and extra inches as two ints. For example, 5 and 10 together
     * mean 70 inches (5 * 12 + 10). Nothing here keeps the inches below 12 or converts between the
     * two.
     */
    private int heightfeet;
    private int heightinches;
    /**
     * An int with no unit recorded in the class.
     */
    private int weight;
    private String nickname;
    private String shoesize;
    private String externalid;
    private boolean active;
    private boolean shoerental;
    /**
     * Three phone numbers held separately as free text, with no format enforced.
     */
    private String homephone;
    private String workphone;
    private String mobilephone;
    private String notes;
    /**
     * Five heart-rate zones, numbered 0 to 4, each with a start value here and an end value
     * further down. The class does not check that a start is below its end or that zones don't
     * overlap. For example, a start of 120 with an end of 100 is stored as given, so code that
     * relies on ordered ranges must check them itself.
     */
    private int hrzone0start;
    private int hrzone1start;
    private int hrzone2start;
    private int hrzone3start;
    private int hrzone4start;
    private int hrzone0end;
    private int hrzone1end;
    private int hrzone2end;
    private int hrzone3end;
    private int hrzone4end;
    /**
     * A plain flag stored beside the zone values. The class does not use it to choose between
     * those zones and any others.
     */
    private boolean useprofilezones;
    /**
     * An int that reads 0 until set. The class gives 0 no special meaning, so any code that treats
     * 0 as "no override" must handle that itself.
     */
    private int maxheartrateoverride;
    private String deviceid;
    private boolean challengeoptin;
    private boolean firsttimevisitor;
    private boolean isvip;
    private String image;
    private String referral;
    private String facebookid;
    /**
     * Stored as plain text beside the facebookid field. The class only holds the two values and
     * does nothing else with them.
     */
    private String facebooktoken;
    /**
     * The location id is a String, so matching it against a location's id needs equals, and the
     * text must match exactly.
     */
    private String primarylocationid;
    private String profileaddressid;
    /**
     * The address parts are separate Strings, with profileaddressid beside them. Nothing ties them
     * to the profileAddresses field below or keeps the two in step.
     */
    private String street1;
    private String street2;
    private String city;
    private String state;
    private String zip;
    private String country;
    private String company;
    /**
     * A single String, not a list. Any structure inside it has to be parsed by the caller.
     */
    private String profileAddresses;
    private String login;

    public AccessToken getToken() {
        return token;
    }

    public void setToken(AccessToken token) {
        this.token = token;
    }

    public void setBarcodeid(String barcodeid) {
        this.barcodeid = barcodeid;
    }

    public String getProfileid() {
        return profileid;
    }

    public void setProfileid(String profileid) {
        this.profileid = profileid;
    }

    public String getFirstname() {
        return firstname;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public String getLastname() {
        return lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public boolean isOptin() {
        return optin;
    }

    public void setOptin(boolean optin) {
        this.optin = optin;
    }

    public boolean isScreenoptin() {
        return screenoptin;
    }

    public void setScreenoptin(boolean screenoptin) {
        this.screenoptin = screenoptin;
    }

    public String getEmergencyname() {
        return emergencyname;
    }

    public void setEmergencyname(String emergencyname) {
        this.emergencyname = emergencyname;
    }

    public String getEmergencyemail() {
        return emergencyemail;
    }

    public void setEmergencyemail(String emergencyemail) {
        this.emergencyemail = emergencyemail;
    }

    public String getEmergencyphone() {
        return emergencyphone;
    }

    public void setEmergencyphone(String emergencyphone) {
        this.emergencyphone = emergencyphone;
    }

    public String getEmergencyrelationship() {
        return emergencyrelationship;
    }

    public void setEmergencyrelationship(String emergencyrelationship) {
        this.emergencyrelationship = emergencyrelationship;
    }

    public int getHeightfeet() {
        return heightfeet;
    }

    public void setHeightfeet(int heightfeet) {
        this.heightfeet = heightfeet;
    }

    public int getHeightinches() {
        return heightinches;
    }

    public void setHeightinches(int heightinches) {
        this.heightinches = heightinches;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getShoesize() {
        return shoesize;
    }

    public void setShoesize(String shoesize) {
        this.shoesize = shoesize;
    }

    public String getExternalid() {
        return externalid;
    }

    public void setExternalid(String externalid) {
        this.externalid = externalid;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isShoerental() {
        return shoerental;
    }

    public void setShoerental(boolean shoerental) {
        this.shoerental = shoerental;
    }

    public String getHomephone() {
        return homephone;
    }

    public void setHomephone(String homephone) {
        this.homephone = homephone;
    }

    public String getWorkphone() {
        return workphone;
    }

    public void setWorkphone(String workphone) {
        this.workphone = workphone;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getHrzone0start() {
        return hrzone0start;
    }

    public void setHrzone0start(int hrzone0start) {
        this.hrzone0start = hrzone0start;
    }

    public int getHrzone1start() {
        return hrzone1start;
    }

    public void setHrzone1start(int hrzone1start) {
        this.hrzone1start = hrzone1start;
    }

    public int getHrzone2start() {
        return hrzone2start;
    }

    public void setHrzone2start(int hrzone2start) {
        this.hrzone2start = hrzone2start;
    }

    public int getHrzone3start() {
        return hrzone3start;
    }

    public void setHrzone3start(int hrzone3start) {
        this.hrzone3start = hrzone3start;
    }

    public int getHrzone4start() {
        return hrzone4start;
    }

    public void setHrzone4start(int hrzone4start) {
        this.hrzone4start = hrzone4start;
    }

    public int getHrzone0end() {
        return hrzone0end;
    }

    public void setHrzone0end(int hrzone0end) {
        this.hrzone0end = hrzone0end;
    }

    public int getHrzone1end() {
        return hrzone1end;
    }

    public void setHrzone1end(int hrzone1end) {
        this.hrzone1end = hrzone1end;
    }

    public int getHrzone2end() {
        return hrzone2end;
    }

    public void setHrzone2end(int hrzone2end) {
        this.hrzone2end = hrzone2end;
    }

    public int getHrzone3end() {
        return hrzone3end;
    }

    public void setHrzone3end(int hrzone3end) {
        this.hrzone3end = hrzone3end;
    }

    public int getHrzone4end() {
        return hrzone4end;
    }

    public void setHrzone4end(int hrzone4end) {
        this.hrzone4end = hrzone4end;
    }

    public boolean isUseprofilezones() {
        return useprofilezones;
    }

    public void setUseprofilezones(boolean useprofilezones) {
        this.useprofilezones = useprofilezones;
    }

    public int getMaxheartrateoverride() {
        return maxheartrateoverride;
    }

    public void setMaxheartrateoverride(int maxheartrateoverride) {
        this.maxheartrateoverride = maxheartrateoverride;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public boolean isChallengeoptin() {
        return challengeoptin;
    }

    public void setChallengeoptin(boolean challengeoptin) {
        this.challengeoptin = challengeoptin;
    }

    public boolean isFirsttimevisitor() {
        return firsttimevisitor;
    }

    public void setFirsttimevisitor(boolean firsttimevisitor) {
        this.firsttimevisitor = firsttimevisitor;
    }

    public boolean isvip() {
        return isvip;
    }

    public void setIsvip(boolean isvip) {
        this.isvip = isvip;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReferral() {
        return referral;
    }

    public void setReferral(String referral) {
        this.referral = referral;
    }

    public String getFacebookid() {
        return facebookid;
    }

    public void setFacebookid(String facebookid) {
        this.facebookid = facebookid;
    }

    public String getFacebooktoken() {
        return facebooktoken;
    }

    public void setFacebooktoken(String facebooktoken) {
        this.facebooktoken = facebooktoken;
    }

    public String getPrimarylocationid() {
        return primarylocationid;
    }

    public void setPrimarylocationid(String primarylocationid) {
        this.primarylocationid = primarylocationid;
    }

    public String getProfileaddressid() {
        return profileaddressid;
    }

    public void setProfileaddressid(String profileaddressid) {
        this.profileaddressid = profileaddressid;
    }

    public String getStreet1() {
        return street1;
    }

    public void setStreet1(String street1) {
        this.street1 = street1;
    }

    public String getStreet2() {
        return street2;
    }

    public void setStreet2(String street2) {
        this.street2 = street2;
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

    public void setCompany(String company) {
        this.company = company;
    }

    public void setProfileAddresses(String profileAddresses) {
        this.profileAddresses = profileAddresses;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
