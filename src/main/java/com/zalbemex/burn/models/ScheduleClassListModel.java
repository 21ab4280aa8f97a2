/*
 * Wraps a list of schedule class types so it travels as one Model. The list is null until set, and
 * the getter returns the stored list itself, not a copy.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Class types of the schedule.
 */
public class ScheduleClassListModel extends Model {
    private ArrayList<ScheduleClassModel> scheduleClassModels;

    public ArrayList<ScheduleClassModel> getScheduleClassModels() {
        return scheduleClassModels;
    }

    public void setScheduleClassModels(ArrayList<ScheduleClassModel> scheduleClassModels) {
        this.scheduleClassModels = scheduleClassModels;
    }
}
