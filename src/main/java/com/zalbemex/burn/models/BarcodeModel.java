/*
 * Holds a barcode reply as a success flag plus the barcode text in data; success is false until
 * set.
 */
package com.zalbemex.burn.models;

/**
 * The member's check-in barcode.
 */
public class BarcodeModel extends Model {
    private boolean success;
    private String data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
