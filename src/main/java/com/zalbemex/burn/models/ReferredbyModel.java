/*
 * Holds four string values for one registration choice: three identifiers and a referral type. All
 * are null until set, and being Serializable the object can be put in an Intent or Bundle.
 */
package com.zalbemex.burn.models;

import java.io.Serializable;

/**
 * A "referred by" choice of the registration form.
 */
public class ReferredbyModel implements Serializable {
    private String facilityreferralid;
    private String facilityid;
    private String facilitylocationid;
    private String referraltype;

    public void setFacilityreferralid(String facilityreferralid) {
        this.facilityreferralid = facilityreferralid;
    }

    public String getFacilityid() {
        return facilityid;
    }

    public void setFacilityid(String facilityid) {
        this.facilityid = facilityid;
    }

    public String getFacilitylocationid() {
        return facilitylocationid;
    }

    public void setFacilitylocationid(String facilitylocationid) {
        this.facilitylocationid = facilitylocationid;
    }

    /**
     * Returned exactly as stored, because nothing here limits the referral type to a fixed set of
     * values.
     */
    public String getReferraltype() {
        return referraltype;
    }

    public void setReferraltype(String referraltype) {
        this.referraltype = referraltype;
    }
}
