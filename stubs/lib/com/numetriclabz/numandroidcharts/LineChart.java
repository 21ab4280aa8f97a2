/* Stand-in for numAndroidCharts (com.numetriclabz.numandroidcharts, not served on Maven Central): only the members this app calls. */
package com.numetriclabz.numandroidcharts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws its points as plain lines on a Canvas: the horizontal axis runs from the smallest to the largest x,
 * the vertical one from 0 to the largest y. Points are joined in order, as a line or as steps (each point's
 * value held from the previous x up to its own); a point whose x goes back starts a new line, so it only
 * widens the scale.
 */
public class LineChart extends View {

    protected final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<ChartData> points = new ArrayList<>();
    private boolean stepline;
    private float circleSize;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        linePaint.setColor(Color.WHITE);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setData(List<ChartData> data) {
        points.clear();
        if (data != null) {
            points.addAll(data);
        }
        invalidate();
    }

    protected List<ChartData> getPoints() {
        return points;
    }

    public void setStepline(boolean stepline) {
        this.stepline = stepline;
        invalidate();
    }

    /** Zoom and pan are not supported: the chart never reacts to touch, whatever is asked. */
    public void setGesture(boolean gesture) {
    }

    /** Radius of the dot drawn at each point, in dp; 0 draws none. */
    public void setCircleSize(float circleSize) {
        this.circleSize = circleSize;
        invalidate();
    }

    protected float minX() {
        float min = points.isEmpty() ? 0 : Float.MAX_VALUE;
        for (ChartData point : points) {
            min = Math.min(min, point.getX());
        }
        return min;
    }

    protected float maxX() {
        float max = 0;
        for (ChartData point : points) {
            max = Math.max(max, point.getX());
        }
        return max;
    }

    protected float maxY() {
        float max = 0;
        for (ChartData point : points) {
            max = Math.max(max, point.getY());
        }
        return max;
    }

    /** Space kept free above the highest value, in pixels. */
    protected float topSpace() {
        return linePaint.getStrokeWidth();
    }

    protected float toPixelX(float x) {
        float range = maxX() - minX();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (range > 0 ? (x - minX()) / range * width : 0);
    }

    protected float toPixelY(float y) {
        float max = maxY();
        float bottom = getHeight() - getPaddingBottom();
        float height = bottom - getPaddingTop() - topSpace();
        return bottom - (max > 0 ? y / max * height : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        ChartData previous = null;
        for (ChartData point : points) {
            float x = toPixelX(point.getX());
            float y = toPixelY(point.getY());
            if (previous == null || point.getX() < previous.getX()) {
                path.moveTo(x, y);
            } else {
                if (stepline) {
                    path.lineTo(toPixelX(previous.getX()), y);
                }
                path.lineTo(x, y);
            }
            previous = point;
        }
        canvas.drawPath(path, linePaint);
        if (circleSize > 0) {
            Paint dotPaint = new Paint(linePaint);
            dotPaint.setStyle(Paint.Style.FILL);
            float radius = circleSize * getResources().getDisplayMetrics().density;
            for (ChartData point : points) {
                canvas.drawCircle(toPixelX(point.getX()), toPixelY(point.getY()), radius, dotPaint);
            }
        }
    }
}
