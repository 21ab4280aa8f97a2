/*
 * Carries whether the card update succeeded, plus a string payload. success defaults to false, so
 * a result that was never set reads as a failure.
 */
package com.zalbemex.burn.models;

/**
 * Result of updating the credit card.
 */
public class UpdateCreditCardModel extends Model {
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
