package com.zalbemex.burn.graphs;

import android.content.Context;
import android.util.AttributeSet;

import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * Heart-rate (or RPM) line of a workout: one point per minute, scaled to the largest value given.
 */
public class LineChart extends com.numetriclabz.numandroidcharts.LineChart {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param data   the points, x = minute, y = value
     * @param labels the time marks under the graph; the adapters lay them out in their own row below the chart
     */
    public void setData(List<ChartData> data, ArrayList<String> labels) {
        setData(data);
    }
}
