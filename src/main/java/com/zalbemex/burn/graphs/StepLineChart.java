package com.zalbemex.burn.graphs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.zalbemex.burn.R;
import com.zalbemex.burn.utils.Utility;
import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.List;

/**
 * Time in each heart-rate zone as steps, one per zone, each with its label (the time spent) written above it.
 */
public class StepLineChart extends com.numetriclabz.numandroidcharts.LineChart {

    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<String> labels = new ArrayList<>();

    public StepLineChart(Context context) {
        super(context);
        init();
    }

    public StepLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        labelPaint.setColor(Utility.getColor(getContext(), R.color.white));
        labelPaint.setTypeface(Utility.getOswaldRegular(getContext()));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param data   the origin (0,0), then one point per zone: x = zone number, y = time in the zone
     * @param labels one label per point, in the same order ("" for the origin)
     */
    public void setData(List<ChartData> data, ArrayList<String> labels) {
        this.labels.clear();
        if (labels != null) {
            this.labels.addAll(labels);
        }
        setData(data);
    }

    @Override
    protected float topSpace() {
        return super.topSpace() + labelPaint.getTextSize() * 1.5f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        List<ChartData> points = getPoints();
        for (int i = 1; i < points.size() && i < labels.size(); i++) {
            float left = toPixelX(points.get(i - 1).getX());
            float right = toPixelX(points.get(i).getX());
            float top = toPixelY(points.get(i).getY());
            canvas.drawText(labels.get(i), (left + right) / 2, top - labelPaint.getTextSize() / 2, labelPaint);
        }
    }
}
