/*
 * Maps one JSON object onto camel-case fields through the SerializedName keys. The nested States
 * class is the root object, whose "states" array becomes its list.
 */
package com.zalbemex.burn.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A state of assets/states.json.
 */
public class State {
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
     * Root of assets/states.json.
     */
    public static class States {
        /**
         * This field has no annotation, so the JSON key must be exactly "states", and the list
         * stays null when that key is missing.
         */
        private List<State> states;

        public List<State> getStates() {
            return states;
        }
    }
}
