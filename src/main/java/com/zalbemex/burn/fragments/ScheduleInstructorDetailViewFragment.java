/*
 * Shows one instructor's classes, reusing the whole date-schedule flow from its parent with its
 * own layout. The instructor comes from the arguments and is read in setViews. The base
 * onCreateView calls setViews before the first day is selected, so the instructor id filter is
 * ready for the first request. A three-page pager shows the instructor, with a row of dots that
 * follows the page.
 */
package com.zalbemex.burn.fragments;

import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalbemex.burn.R;
import com.zalbemex.burn.adapters.SchedulePagerAdapter;
import com.zalbemex.burn.models.ScheduleInstructorModel;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

/**
 * An instructor: pages with the photo and social links, the bio and the playlist, and the
 * instructor's classes by date. Argument {@link Constants#INSTRUCTOR}: the ScheduleInstructorModel.
 */
public class ScheduleInstructorDetailViewFragment extends ScheduleDateFragment {

    /**
     * Pages of the instructor pager: photo, bio, playlist
     */
    public static int mNumberOfPages = 3;

    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.ll_dots)
    LinearLayout ll_dots;
    @BindView(R.id.tv_back_icon)
    TextView tv_back_icon;

    private ScheduleInstructorModel mScheduleInstructorModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_schedule_instructor_detail_view;
    }

    @Override
    void setViews() {
        super.setViews();
        tv_back_icon.setTypeface(Utility.setTypeFace_fontawesome(mParent));
        // A missing model leaves the pager empty and sends the schedule request with no instructor
        // filter.
        mScheduleInstructorModel = getArguments() == null ? null
                : (ScheduleInstructorModel) getArguments().getSerializable(Constants.INSTRUCTOR);
        if (mScheduleInstructorModel == null) {
            return;
        }
        // A limit of one less than the page count keeps every page alive while the user swipes
        // between them.
        view_pager.setOffscreenPageLimit(mNumberOfPages - 1);
        view_pager.setAdapter(new SchedulePagerAdapter(mParent, mScheduleInstructorModel));
        ll_dots.removeAllViews();
        // One dot is created per page; the dot's index matches the page position used by
        // setSelectedDot.
        for (int i = 0; i < mNumberOfPages; i++) {
            TextView dot = new TextView(mParent);
            dot.setText("\u25CF");
            dot.setPadding(6, 0, 6, 0);
            ll_dots.addView(dot);
        }
        setSelectedDot(0);
        view_pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                setSelectedDot(position);
            }
        });
    }

    private void setSelectedDot(int position) {
        for (int i = 0; i < ll_dots.getChildCount(); i++) {
            ((TextView) ll_dots.getChildAt(i)).setTextColor(i == position ? Utility.getThemeColor(mParent)
                    : Utility.getColor(mParent, R.color.very_dark_gray));
        }
    }

    @Override
    protected void addScheduleFilter(Uri.Builder builder) {
        if (mScheduleInstructorModel != null) {
            // This adds the instructor id to the base date query, so only this instructor's
            // classes come back.
            builder.appendQueryParameter(Constants.INSTRUCTOR_ID, String.valueOf(mScheduleInstructorModel.getINSTRUCTORID()));
        }
    }

    @OnClick(R.id.tv_back_icon)
    void navigateBack() {
        getFragmentManager().popBackStack();
    }
}
