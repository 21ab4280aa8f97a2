/* Stand-in for com.ly.heart_library, the heart-rate strap's SDK (not served on Maven Central; no strap on this host): only the members this app calls, fed through HeartBleService's static strap methods. */
package com.ly.heart_library;

/**
 * One heart-rate record: when it was taken ("yyyy-MM-dd HH:mm:ss") and the beats per minute.
 */
public class HeartRateDataInfo {

    private final String heartRateTime;
    private final int heartRateNum;

    public HeartRateDataInfo(String heartRateTime, int heartRateNum) {
        this.heartRateTime = heartRateTime;
        this.heartRateNum = heartRateNum;
    }

    public String getHeartRateTime() {
        return heartRateTime;
    }

    public int getHeartRateNum() {
        return heartRateNum;
    }
}
