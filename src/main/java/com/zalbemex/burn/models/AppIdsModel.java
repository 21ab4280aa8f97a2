package com.zalbemex.burn.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A region of the studio and its app id; the list of regions is carried in {@link #getList_ids()}.
 */
public class AppIdsModel implements Serializable {
    private String locationName;
    private String appId;
    private String COUNTRY;
    private ArrayList<AppIdsModel> list_ids;

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCOUNTRY() {
        return COUNTRY;
    }

    public void setCOUNTRY(String COUNTRY) {
        this.COUNTRY = COUNTRY;
    }

    public ArrayList<AppIdsModel> getList_ids() {
        return list_ids;
    }

    public void setList_ids(ArrayList<AppIdsModel> list_ids) {
        this.list_ids = list_ids;
    }

    /**
     * @return the regions of a group of studios: one per studio, named as its facility, with its app id and country
     */
    public static AppIdsModel fromGroup(GUIDLocationModel group) {
        AppIdsModel regions = new AppIdsModel();
        regions.list_ids = new ArrayList<>();
        for (GUIDLocationModel studio : group.getList_guids()) {
            AppIdsModel region = new AppIdsModel();
            region.locationName = studio.getmFacilityModel().getFacilityName();
            region.COUNTRY = studio.getmFacilityModel().getCountry();
            region.appId = studio.getmGuIdConfigurationsModel().getAPPID();
            regions.list_ids.add(region);
        }
        return regions;
    }

    /**
     * @return true when the region is in the United States; those regions are listed first.
     */
    public boolean isUnitedStatesLocation() {
        return "US".equalsIgnoreCase(COUNTRY) || "USA".equalsIgnoreCase(COUNTRY);
    }
}
