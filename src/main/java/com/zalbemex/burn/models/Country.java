/*
 * Maps one country entry through @SerializedName, so the Java field names can differ from the
 * upper-case JSON keys. The nested Countries type holds the list at the root of the file.
 */
package com.zalbemex.burn.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A country of assets/country.json.
 */
public class Country {
    @SerializedName("ABBREVIATION")
    private String abbreviation;
    @SerializedName("COUNTRYID")
    private int countryId;
    @SerializedName("NAME")
    private String name;

    public String getAbbreviation() {
        return abbreviation;
    }

    public void setAbbreviation(String abbreviation) {
        this.abbreviation = abbreviation;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Root of assets/country.json.
     */
    public static class Countries {
        private List<Country> countries;

        public List<Country> getCountries() {
            return countries;
        }
    }
}
