package com.zalbemex.burn.models;

/**
 * The spot booked in a class.
 */
public class SpotNumberModel extends Model {
    private String spot;

    public String getSpot() {
        return spot;
    }

    public void setSpot(String spot) {
        this.spot = spot;
    }
}
