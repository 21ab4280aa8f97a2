/*
 * Carries the remaining credit count as a string, so an empty or non-numeric value must be handled
 * before doing arithmetic.
 */
package com.zalbemex.burn.models;

/**
 * The member's remaining class credits.
 */
public class CreditsRemainingModel extends Model {
    private String creditsremaining;

    public String getCreditsremaining() {
        return creditsremaining;
    }

    public void setCreditsremaining(String creditsremaining) {
        this.creditsremaining = creditsremaining;
    }
}
