/*
 * Wraps the list of ScheduleDateModel entries as a Model result. The getter returns the stored
 * list, which is null until set.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Classes of the schedule.
 */
public class ScheduleDateListModel extends Model {
    private ArrayList<ScheduleDateModel> scheduleDateModels;

    public ArrayList<ScheduleDateModel> getScheduleDateModels() {
        return scheduleDateModels;
    }

    public void setScheduleDateModels(ArrayList<ScheduleDateModel> scheduleDateModels) {
        this.scheduleDateModels = scheduleDateModels;
    }
}
