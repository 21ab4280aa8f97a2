/*
 * Holds one entry that pairs a configuration object with a facility object, and can also carry a
 * list of further entries of its own type, so one instance can stand for a single item or wrap
 * many. It extends Model and adds only plain fields with direct getters and setters.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * A facility of an enterprise with its configuration, or the list of them.
 */
public class GUIDLocationModel extends Model {
    private GuIdConfigurationsModel mGuIdConfigurationsModel;
    /**
     * Nested entries of this same class. The list is stored and returned by reference, so changes
     * made through the getter show up in this object.
     */
    private ArrayList<GUIDLocationModel> list_guids;
    private FacilityModel mFacilityModel;

    public GuIdConfigurationsModel getmGuIdConfigurationsModel() {
        return mGuIdConfigurationsModel;
    }

    public void setmGuIdConfigurationsModel(GuIdConfigurationsModel mGuIdConfigurationsModel) {
        this.mGuIdConfigurationsModel = mGuIdConfigurationsModel;
    }

    public ArrayList<GUIDLocationModel> getList_guids() {
        return list_guids;
    }

    public void setList_guids(ArrayList<GUIDLocationModel> list_guids) {
        this.list_guids = list_guids;
    }

    public FacilityModel getmFacilityModel() {
        return mFacilityModel;
    }

    public void setmFacilityModel(FacilityModel mFacilityModel) {
        this.mFacilityModel = mFacilityModel;
    }
}
