/*
 * Carries the check-in count as text in data, so parse it before any arithmetic.
 */
package com.zalbemex.burn.models;

/**
 * Number of check-ins.
 */
public class CheckinsModel extends Model {
    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
