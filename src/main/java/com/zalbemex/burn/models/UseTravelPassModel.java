/*
 * Holds a pass limit and the remaining passes as two independent ints, plus a code string. Nothing
 * here keeps remaining within the limit, so callers compare the two themselves.
 */
package com.zalbemex.burn.models;

/**
 * The member's travel passes.
 */
public class UseTravelPassModel extends Model {
    private int passlimit;
    private int remaining;
    private String code;

    public int getPasslimit() {
        return passlimit;
    }

    public void setPasslimit(int passlimit) {
        this.passlimit = passlimit;
    }

    public int getRemaining() {
        return remaining;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
