package com.zalbemex.burn.models;

/**
 * A class taught by an instructor.
 */
public class ClassModel {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
