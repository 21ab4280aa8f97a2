/*
 * Wraps one list of DeviceMemoryModel entries and, unlike Model, carries no status or message and
 * is not Serializable; the list is null until set.
 */
package com.zalbemex.burn.models;

import java.util.ArrayList;

/**
 * Heart-rate samples read from the strap memory.
 */
public class DeviceMemoryListModel {
    private ArrayList<DeviceMemoryModel> list_memory_device;

    public ArrayList<DeviceMemoryModel> getList_memory_device() {
        return list_memory_device;
    }

    public void setList_memory_device(ArrayList<DeviceMemoryModel> list_memory_device) {
        this.list_memory_device = list_memory_device;
    }
}
