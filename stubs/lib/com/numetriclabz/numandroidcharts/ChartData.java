/* Stand-in for numAndroidCharts (com.numetriclabz.numandroidcharts, not served on Maven Central): only the members this app calls. */
package com.numetriclabz.numandroidcharts;

/**
 * One point of a chart: its value (y) and its place on the horizontal axis (x).
 */
public class ChartData {

    private final float y;
    private final float x;

    public ChartData(float y, float x) {
        this.y = y;
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public float getX() {
        return x;
    }
}
