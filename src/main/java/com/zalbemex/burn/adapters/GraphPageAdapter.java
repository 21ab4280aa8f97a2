/*
 * Supplies a ViewPager with exactly two chart pages inflated from one layout. Page 0 shows a step
 * line chart and page 1 a line chart, and the unused holder is hidden on each. Each page is filled
 * with fixed values built in setStepLineChartData or setLineChartData. The page view itself is the
 * key object returned to the pager, which is why isViewFromObject compares identity and
 * destroyItem removes that object directly.
 */
package com.zalbemex.burn.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.graphs.LineChart;
import com.zalbemex.burn.graphs.StepLineChart;
import com.numetriclabz.numandroidcharts.ChartData;

import java.util.ArrayList;
import java.util.List;

public class GraphPageAdapter extends PagerAdapter {

    /**
     * Indexed by page position in instantiateItem, so it needs at least two entries given the
     * fixed page count.
     */
    private ArrayList<String> plotList;
    private DashboardActivity dashboardActivity;
    private LayoutInflater mLayoutInflater;

    public GraphPageAdapter(DashboardActivity dashboardActivity, ArrayList<String> plotList) {
        this.dashboardActivity = dashboardActivity;
        this.plotList = plotList;
        mLayoutInflater = (LayoutInflater) dashboardActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Fixed at two regardless of plotList's size, matching the two chart kinds chosen in
        // instantiateItem.
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // Inflated without a parent and then added to the pager below.
        View view = mLayoutInflater.inflate(R.layout.row_graph_pager_item, null);

        LinearLayout linear_step_graph_holder = (LinearLayout) view.findViewById(R.id.ll_step_graph);
        LinearLayout linear_line_graph_holder = (LinearLayout) view.findViewById(R.id.ll_line_graph);

        String plotPosition = plotList.get(position);

        // Any position other than 0 takes the line chart branch.
        if (position == 0) {
            linear_step_graph_holder.setVisibility(View.VISIBLE);
            linear_line_graph_holder.setVisibility(View.GONE);

            StepLineChart stepLineChart = (StepLineChart) view.findViewById(R.id.step_chart);
            setStepLineChartData(stepLineChart);
        } else {
            linear_step_graph_holder.setVisibility(View.GONE);
            linear_line_graph_holder.setVisibility(View.VISIBLE);

            LineChart lineChart = (LineChart) view.findViewById(R.id.line_chart);
            setLineChartData(lineChart);
        }

        view.setTag(position);
        ((ViewPager) container).addView(view);

        return view;
    }

    private void setStepLineChartData(StepLineChart stepLineChart) {

        // Step mode with gestures disabled gives a static step plot.
        stepLineChart.setStepline(true);
        stepLineChart.setGesture(false);

        // Labels run parallel to the data points: the empty label sits on the origin point, and
        // each later label is the time matching its value, e.g. 10.03f with "00:10:03s".
        ArrayList<String> ylabelData = new ArrayList<>();
        ylabelData.add("");
        ylabelData.add("00:10:03s");
        ylabelData.add("00:04:57s");
        ylabelData.add("00:03:01s");
        ylabelData.add("00:07:14s");
        ylabelData.add("00:01:06s");

        List<ChartData> chartData = new ArrayList<>();
        // Each point's first value carries the time written as minutes.seconds, and the second is
        // its sequence index, 0 to 5.
        chartData.add(new ChartData(0f, 0f));
        chartData.add(new ChartData(10.03f, 1f));
        chartData.add(new ChartData(4.57f, 2f));
        chartData.add(new ChartData(3.01f, 3f));
        chartData.add(new ChartData(7.14f, 4f));
        chartData.add(new ChartData(1.06f, 5f));

        stepLineChart.setData(chartData, ylabelData);
    }

    private void setLineChartData(LineChart lineChart) {

        // Uses the same label list as the step chart, but with twelve points drawn as a plain line
        // with small circles.
        lineChart.setStepline(false);
        lineChart.setGesture(false);
        lineChart.setCircleSize(1.0f);

        ArrayList<String> ylabelData = new ArrayList<>();
        ylabelData.add("");
        ylabelData.add("00:10:03s");
        ylabelData.add("00:04:57s");
        ylabelData.add("00:03:01s");
        ylabelData.add("00:07:14s");
        ylabelData.add("00:01:06s");

        List<ChartData> chartData = new ArrayList<>();
        chartData.add(new ChartData(0.2f, 0.1f));
        chartData.add(new ChartData(1.03f, 0.4f));
        chartData.add(new ChartData(2.2f, 0.6f));
        chartData.add(new ChartData(0.2f, 0.7f));
        chartData.add(new ChartData(3.57f, 1.0f));
        chartData.add(new ChartData(1.01f, 1.3f));
        chartData.add(new ChartData(2.64f, 2.1f));
        chartData.add(new ChartData(3.06f, 2.9f));
        chartData.add(new ChartData(0.06f, 3.2f));
        chartData.add(new ChartData(4.64f, 3.9f));
        chartData.add(new ChartData(1.06f, 4.1f));
        chartData.add(new ChartData(3.06f, 4.6f));

        lineChart.setData(chartData, ylabelData);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the page view that instantiateItem added; the cast requires the inflated
        // layout's root to be a RelativeLayout.
        container.removeView((RelativeLayout) object);
    }
}
