/*
 * Holds one facility's address, contact, status and identifier fields as Gson fills them from JSON
 * with upper-case keys named by each SerializedName. Every field is nullable and starts as null,
 * so a key missing from the JSON leaves its field null.
 */
package com.zalbemex.burn.models

import com.google.gson.annotations.SerializedName

class FacilityModel {
    @SerializedName("STREET1")
    var street1: String? = null

    @SerializedName("STREET2")
    var street2: String? = null

    @SerializedName("CITY")
    var city: String? = null

    @SerializedName("STATE")
    var state: String? = null

    @SerializedName("ZIP")
    var zip: String? = null

    @SerializedName("PHONE")
    var phone: String? = null

    @SerializedName("FACILITYNAME")
    var facilityName: String? = null

    @SerializedName("FACILITYDESCRIPTION")
    var facilityDescription: String? = null

    /**
     * ACTIVE maps to a Boolean, while DATAACTIVE below is kept as raw text.
     */
    @SerializedName("ACTIVE")
    var active: Boolean? = null

    @SerializedName("DATAACTIVE")
    var dataActive: String? = null

    @SerializedName("COUNTRY")
    var country: String? = null

    @SerializedName("FACILITYURL")
    var facilityUrl: String? = null

    @SerializedName("EXTERNALID")
    var externalId: String? = null

    @SerializedName("EMAIL")
    var email: String? = null

    @SerializedName("FACILITYID")
    var facilityid: Int? = null
}
