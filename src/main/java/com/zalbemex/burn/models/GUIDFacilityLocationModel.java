/*
 * Adds a LocationsModel list to Model's status and message; the setter keeps the caller's list
 * itself, so later edits to it show here.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Locations of the facilities of one enterprise.
 */
public class GUIDFacilityLocationModel extends Model {
    private ArrayList<LocationsModel> locationsModels;

    public ArrayList<LocationsModel> getLocationsModels() {
        return locationsModels;
    }

    public void setLocationsModels(ArrayList<LocationsModel> locationsModels) {
        this.locationsModels = locationsModels;
    }
}
