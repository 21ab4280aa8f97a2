/*
 * Shows a table of five heart-rate zones taken from the stored configuration response, one
 * RecyclerView row per zone with its colour, range and points per minute. onCreateView parses the
 * saved configuration into mZones, a five-by-four string array. The inner ZonePointsAdapter reads
 * that array directly by position. When no configuration is stored, mZones stays empty, the
 * adapter reports zero rows and the empty-state layout is shown instead of the list. The back icon
 * hands navigation to the hosting DashboardActivity.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.utils.Utility;

/**
 * How leaderboard points are earned: the studio's five heart-rate zones (config ZONE0..4 colour, start, end)
 * with the points each minute in the zone is worth (config POINTSZONE0..4).
 */
public class LeaderBoardPointFragment extends Fragment {

    public static String TAG = "LeaderBoardPointFragment";

    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;

    private DashboardActivity mParent;
    /**
     * Starts as a zero-length array rather than null, so getItemCount and the visibility checks
     * work when no configuration has been saved. Each inner array holds colour, start, end and
     * points at indexes 0 to 3.
     */
    private String[][] mZones = new String[0][];

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board_point, container, false);
        ButterKnife.bind(this, view);
        // The cast means only a DashboardActivity can host this fragment. The adapter also uses
        // mParent for fonts and for the fallback colour.
        mParent = (DashboardActivity) getActivity();
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));

        // The configuration is read from shared preferences, not fetched, so the table reflects
        // whatever response was last saved under this key.
        String configResponse = Utility.getSharedPrefStringData(mParent, "CONFIGURATION_RESPONSE");
        if (!Utility.isValueNullOrEmpty(configResponse)) {
            ConfigurationsModel config = (ConfigurationsModel) new ConfigurationsParser().parseResponse(configResponse, mParent);
            // colour, start %, end %, points per minute for zones 1..5
            mZones = new String[][]{
                    {config.getZone0color(), config.getZone0start(), config.getZone0end(), config.getPointszone0()},
                    {config.getZone1color(), config.getZone1start(), config.getZone1end(), config.getPointszone1()},
                    {config.getZone2color(), config.getZone2start(), config.getZone2end(), config.getPointszone2()},
                    {config.getZone3color(), config.getZone3start(), config.getZone3end(), config.getPointszone3()},
                    {config.getZone4color(), config.getZone4start(), config.getZone4end(), config.getPointszone4()}};
        }
        rv_data.setLayoutManager(new LinearLayoutManager(mParent));
        // The adapter is attached even when mZones is empty, in which case it reports zero rows.
        rv_data.setAdapter(new ZonePointsAdapter());
        // Exactly one of the empty-state layout and the list is visible, depending on whether any
        // zone rows were built.
        ll_no_data.setVisibility(mZones.length == 0 ? View.VISIBLE : View.GONE);
        rv_data.setVisibility(mZones.length == 0 ? View.GONE : View.VISIBLE);
        return view;
    }

    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        mParent.onBackPressed();
    }

    /**
     * One row per zone: colour swatch, "ZONE n", heart-rate range and points per minute.
     */
    private class ZonePointsAdapter extends RecyclerView.Adapter<ZonePointsAdapter.ZoneHolder> {

        @Override
        public ZoneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ZoneHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leader_board_point, parent, false));
        }

        @Override
        public void onBindViewHolder(ZoneHolder holder, int position) {
            String[] zone = mZones[position];
            try {
                // Color.parseColor throws on a malformed or null value, so such a zone falls back
                // to the theme colour instead of failing the bind.
                holder.view_zone_color.setBackgroundColor(Color.parseColor(zone[0]));
            } catch (Exception e) {
                holder.view_zone_color.setBackgroundColor(Utility.getThemeColor(mParent));
            }
            // Rows are numbered from one, so position 0 (config ZONE0) is labelled as zone 1
            // through the formatted string resource.
            holder.tv_zone_name.setText(getString(R.string.dashb_zone, position + 1));
            // Start and end are passed as the raw configured strings; any unit or separator comes
            // from the string resource.
            holder.tv_zone_range.setText(getString(R.string.dashb_zone_range, zone[1], zone[2]));
            holder.tv_zone_points.setText(getString(R.string.dashb_points_per_minute, zone[3]));
        }

        @Override
        public int getItemCount() {
            return mZones.length;
        }

        /**
         * Views are looked up and fonts set once per holder, so each bind only sets the colour and
         * the text.
         */
        class ZoneHolder extends RecyclerView.ViewHolder {
            View view_zone_color;
            TextView tv_zone_name, tv_zone_range, tv_zone_points;

            ZoneHolder(View itemView) {
                super(itemView);
                view_zone_color = itemView.findViewById(R.id.view_zone_color);
                tv_zone_name = (TextView) itemView.findViewById(R.id.tv_zone_name);
                tv_zone_range = (TextView) itemView.findViewById(R.id.tv_zone_range);
                tv_zone_points = (TextView) itemView.findViewById(R.id.tv_zone_points);
                tv_zone_name.setTypeface(Utility.getOswaldRegular(mParent));
                tv_zone_range.setTypeface(Utility.getOswaldLight(mParent));
                tv_zone_points.setTypeface(Utility.getOswaldRegular(mParent));
            }
        }
    }
}
