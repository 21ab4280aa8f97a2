/*
 * Shows the custom activities from Utility.getCustomAddModelListData in a grid and returns the
 * tapped one to the fragment that opened it. A tap passes that model to setSelectedActivity on the
 * target fragment when the target is a CustomWorkoutFragment, then goes back a screen. The
 * toolbar's left icon goes back without choosing anything.
 */
package com.zalbemex.burn.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.CustomAddActivityAdapter;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Grid of activities for a custom workout. The chosen one goes back to the {@link CustomWorkoutFragment}
 * set as target fragment.
 */
public class CustomAddActivityFragment extends Fragment {

    public static String TAG = "CustomAddActivityFragment";

    @BindView(R.id.grid_view)
    GridView grid_view;
    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.img_device_scan_icon)
    ImageView img_device_scan_icon;
    @BindView(R.id.iv_toolbar_left_icon)
    ImageView iv_toolbar_left_icon;

    private DashboardActivity mParent;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_custom_add_activity, container, false);
        ButterKnife.bind(this, view);
        // The cast needs the host to be a DashboardActivity, or it throws ClassCastException.
        mParent = (DashboardActivity) getActivity();
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        img_device_scan_icon.setVisibility(View.INVISIBLE);

        // One list feeds both the adapter and the click listener, so a clicked position indexes
        // the same model the grid drew. It is final so the anonymous listener can read it.
        final ArrayList<CustomAddModel> activities = Utility.getCustomAddModelListData(mParent);
        grid_view.setAdapter(new CustomAddActivityAdapter(mParent, activities));
        grid_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // instanceof is false for a null target, so with no target set a tap only goes
                // back.
                if (getTargetFragment() instanceof CustomWorkoutFragment) {
                    ((CustomWorkoutFragment) getTargetFragment()).setSelectedActivity(activities.get(position));
                }
                // Goes back after every tap, whether or not a target took the model.
                mParent.onBackPressed();
            }
        });
        return view;
    }

    @OnClick(R.id.iv_toolbar_left_icon)
    void backNavigation() {
        mParent.onBackPressed();
    }
}
