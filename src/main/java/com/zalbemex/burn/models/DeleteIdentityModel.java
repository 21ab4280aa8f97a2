package com.zalbemex.burn.models;

/**
 * Result of deleting the member account.
 */
public class DeleteIdentityModel extends Model {
    private Boolean value;

    public Boolean getValue() {
        return value;
    }

    public void setValue(Boolean value) {
        this.value = value;
    }
}
