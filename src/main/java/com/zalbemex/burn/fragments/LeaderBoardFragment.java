/*
 * Shows a ranking of members for the last week or the last month, with the member's own rank and
 * points in the header above it. onCreateView sets up the profile header, shows a rank passed in
 * the arguments if there is one, and then loads the week. Each tab tap records its date range and
 * requests the ranking of all members. When that ranking arrives, onComplete refills the shared
 * list mLeaderBoardModels that the adapter reads, then requests the member's own rank over the
 * same stored range. That rank result replaces the header's rank and points.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.customviews.CircleTransform;
import com.zalbemex.burn.customviews.CircularImageViewNew;
import com.zalbemex.burn.models.LeaderBoardModel;
import com.zalbemex.burn.models.LeaderBoardRankModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.LeaderBoardParser;
import com.zalbemex.burn.parser.LeaderBoardRankParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Leaderboard (side menu LEADERBOARD): the member's own rank and points and the ranking of all members
 * for the last week or month. Arguments: {@link Constants#LEADER_BOARD_POSITION} (the member's position
 * from the home screen data, may be null) and "TITLE" (menu label).
 */
public class LeaderBoardFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "LeaderBoardFragment";

    @BindView(R.id.tv_toolbar_title)
    TextView tv_toolbar_title;
    @BindView(R.id.txt_profile_name)
    TextView txt_profile_name;
    @BindView(R.id.txt_rank_lable)
    TextView txt_rank_label;
    @BindView(R.id.txt_rank)
    TextView txt_rank;
    @BindView(R.id.txt_visits)
    TextView txt_visits;
    @BindView(R.id.tv_this_month)
    TextView tv_this_month;
    @BindView(R.id.lly_this_month)
    LinearLayout lly_this_month;
    @BindView(R.id.lly_this_week)
    LinearLayout lly_this_week;
    @BindView(R.id.tv_this_week)
    TextView tv_this_week;
    @BindView(R.id.view_this_month)
    View view_this_month;
    @BindView(R.id.view_this_week)
    View view_this_week;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.iv_profile_pic)
    CircularImageViewNew iv_profile_pic;
    @BindView(R.id.rv_data)
    RecyclerView rv_data;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_header)
    LinearLayout ll_header;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;

    private DashboardActivity mParent;
    /**
     * Shared by onComplete, which replaces its contents, and the adapter, which binds from it. It
     * is final, so the adapter always reads the same list object.
     */
    private final ArrayList<LeaderBoardModel> mLeaderBoardModels = new ArrayList<>();
    private LeaderBoardAdapter mLeaderBoardAdapter;
    /**
     * The range of the last ranking request. getOwnRank runs only after the ranking returns, and
     * it uses this range to ask for the same period.
     */
    private String mStartDate;
    private String mEndDate;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leader_board, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        initUI();
        if (getArguments() != null) {
            if (!Utility.isValueNullOrEmpty(getArguments().getString("TITLE"))) {
                tv_toolbar_title.setText(getArguments().getString("TITLE").toUpperCase());
            }
            // The position from the arguments is shown at once, before any request, and the
            // own-rank result later overwrites it.
            LeaderBoardModel position = (LeaderBoardModel) getArguments().getSerializable(Constants.LEADER_BOARD_POSITION);
            if (position != null) {
                setOwnRank(String.valueOf(position.getRANK()), String.valueOf(position.getPOINTS()));
            }
        }
        // The week tab is both the default selection and the first load.
        thisWeek();
        return view;
    }

    private void initUI() {
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(mParent));
        txt_profile_name.setTypeface(Utility.getOswaldRegular(mParent));
        txt_rank_label.setTypeface(Utility.getOswaldLight(mParent));
        txt_rank.setTypeface(Utility.getOswaldBold(mParent));
        txt_visits.setTypeface(Utility.getOswaldLight(mParent));
        tv_this_week.setTypeface(Utility.getOswaldRegular(mParent));
        tv_this_month.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        txt_rank.setTextColor(Utility.getThemeColor(mParent));
        view_this_week.setBackgroundColor(Utility.getThemeColor(mParent));
        view_this_month.setBackgroundColor(Utility.getThemeColor(mParent));

        // The name is the stored first and last name joined by a space.
        txt_profile_name.setText(Utility.getSharedPrefStringData(mParent, "PROFILE_FIRST_NAME") + " "
                + Utility.getSharedPrefStringData(mParent, "PROFILE_LAST_NAME"));
        Utility.setThemeColorToBackground(iv_profile_pic, mParent);
        String newImage = Utility.getSharedPrefStringData(mParent, "NEW_IMAGE");
        // A locally stored Base64 image (NEW_IMAGE) takes priority over the PROFILE_IMAGE URL.
        // With neither, the view keeps its current content on the theme-colour background set
        // above.
        if (!Utility.isValueNullOrEmpty(newImage)) {
            byte[] array = Base64.decode(newImage, Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeByteArray(array, 0, array.length);
            iv_profile_pic.setImageBitmap(bitmap);
        } else if (!Utility.isValueNullOrEmpty(Utility.getSharedPrefStringData(mParent, "PROFILE_IMAGE"))) {
            Picasso.with(mParent).load(Utility.getSharedPrefStringData(mParent, "PROFILE_IMAGE"))
                    .resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(iv_profile_pic);
        }

        rv_data.setLayoutManager(new LinearLayoutManager(mParent));
        mLeaderBoardAdapter = new LeaderBoardAdapter();
        rv_data.setAdapter(mLeaderBoardAdapter);
    }

    private void setOwnRank(String rank, String points) {
        // The header shows "#" plus the rank, then the formatted points and a unit. The unit is
        // LEADERBOARDUNIT when stored, otherwise the points string resource; e.g. rank 4 shows
        // "#4".
        txt_rank.setText("#" + rank);
        String unit = Utility.getSharedPrefStringData(mParent, "LEADERBOARDUNIT");
        if (Utility.isValueNullOrEmpty(unit)) {
            unit = Utility.getResourcesString(mParent, R.string.str_points);
        }
        txt_visits.setText(formatPoints(points) + " " + unit);
    }

    private static String formatPoints(String points) {
        // Falls back to the raw string when the thousands formatter returns null.
        String formatted = Utility.covertWordToPriceInThousands(points);
        return formatted != null ? formatted : points;
    }

    private void selectTab(boolean week) {
        // The active tab's underline is visible and the other is INVISIBLE, so the layout keeps
        // its space. The inactive label is dimmed to half opacity.
        view_this_week.setVisibility(week ? View.VISIBLE : View.INVISIBLE);
        view_this_month.setVisibility(week ? View.INVISIBLE : View.VISIBLE);
        tv_this_week.setAlpha(week ? 1f : 0.5f);
        tv_this_month.setAlpha(week ? 0.5f : 1f);
    }

    @OnClick(R.id.lly_this_week)
    void thisWeek() {
        selectTab(true);
        // The range runs from a week before today to today, while the month tab starts a month
        // before today.
        getLeaderBoard(Utility.getBeforeWeekCurrentDate(), Utility.getCurrentDate());
    }

    @OnClick(R.id.lly_this_month)
    void thisMonth() {
        selectTab(false);
        getLeaderBoard(Utility.getBeforeMonthCurrentDate(), Utility.getCurrentDate());
    }

    /**
     * Ranking of all members between two dates (MM-dd-yyyy): …/&lt;APPID&gt;/leaderboard?startdate=&amp;enddate=
     * then the member's own rank: …/profile/&lt;PROFILE_ID&gt;/leaderboard?startdate=&amp;enddate=
     */
    private void getLeaderBoard(String startDate, String endDate) {
        // Stored before the request, so getOwnRank can reuse them when the ranking comes back.
        mStartDate = startDate;
        mEndDate = endDate;
        // The start and end dates are added as encoded query parameters by Uri.Builder.
        String url = Uri.parse(APIUrls.HOME_URL + APIUrls.APP_ID + "leaderboard").buildUpon()
                .appendQueryParameter(Constants.START_DATE, startDate)
                .appendQueryParameter(Constants.END_DATE, endDate).build().toString();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new LeaderBoardParser()));
    }

    private void getOwnRank() {
        // Uses the same start and end dates as the last ranking request, through mStartDate and
        // mEndDate.
        String url = Uri.parse(APIUrls.GET_LOGIN_RESPONSE + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/leaderboard")
                .buildUpon()
                .appendQueryParameter(Constants.START_DATE, mStartDate)
                .appendQueryParameter(Constants.END_DATE, mEndDate).build().toString();
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), false,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new LeaderBoardRankParser()));
    }

    @OnClick(R.id.ll_header)
    void navigateToLeaderBoardPoints() {
        Utility.navigateDashBoardFragment(new LeaderBoardPointFragment(), LeaderBoardPointFragment.TAG, null, mParent);
    }

    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        // Results arriving after the fragment is detached are dropped, because both branches
        // update views.
        if (!isAdded()) {
            return;
        }
        if (model instanceof LeaderBoardModel) {
            LeaderBoardModel leaderBoardModel = (LeaderBoardModel) model;
            // The list is cleared even when the status is false, so a failed load shows the
            // no-data view rather than the previous period's rows.
            mLeaderBoardModels.clear();
            if (leaderBoardModel.isStatus() && leaderBoardModel.getLeaderBoardModels() != null) {
                mLeaderBoardModels.addAll(leaderBoardModel.getLeaderBoardModels());
            }
            mLeaderBoardAdapter.notifyDataSetChanged();
            ll_no_data.setVisibility(mLeaderBoardModels.isEmpty() ? View.VISIBLE : View.GONE);
            rv_data.setVisibility(mLeaderBoardModels.isEmpty() ? View.GONE : View.VISIBLE);
            // The own rank is requested only after the ranking has arrived, which chains the two
            // requests. A null or unrelated model skips it.
            getOwnRank();
        } else if (model instanceof LeaderBoardRankModel) {
            LeaderBoardRankModel rankModel = (LeaderBoardRankModel) model;
            // A rank of 0 or below means no rank for this period, so the header shows "-" and the
            // points text is cleared.
            if (rankModel.getRANK() > 0) {
                setOwnRank(String.valueOf(rankModel.getRANK()), String.valueOf(rankModel.getPOINTS()));
            } else {
                txt_rank.setText("-");
                txt_visits.setText("");
            }
        }
    }

    /**
     * Rows of the ranking: rank, photo, name (nickname if set) and points; the member's own row in theme colour.
     */
    private class LeaderBoardAdapter extends RecyclerView.Adapter<LeaderBoardAdapter.RankHolder> {

        @Override
        public RankHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RankHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_leader_board, parent, false));
        }

        @Override
        public void onBindViewHolder(RankHolder holder, int position) {
            LeaderBoardModel model = mLeaderBoardModels.get(position);
            holder.tv_rank.setText(String.valueOf(model.getRANK()));
            // A nickname takes precedence. Without one, the row shows the first name plus a space,
            // the last name's initial and a dot, or the first name alone when there is no last
            // name.
            String name = model.getNICKNAME();
            if (Utility.isValueNullOrEmpty(name)) {
                name = model.getFIRSTNAME() + (Utility.isValueNullOrEmpty(model.getLASTNAME()) ? ""
                        : " " + model.getLASTNAME().substring(0, 1) + ".");
            }
            holder.tv_name.setText(name);
            holder.tv_points.setText(formatPoints(String.valueOf(model.getPOINTS())));
            // The member's own row is found by comparing the row's profile id, as text, with the
            // stored PROFILE_ID, and it gets the theme colour. Rows are recycled, so every bind
            // sets the colour either way.
            boolean isOwn = String.valueOf(model.getPROFILEID()).equals(Utility.getSharedPrefStringData(mParent, "PROFILE_ID"));
            int color = isOwn ? Utility.getThemeColor(mParent) : Utility.getColor(mParent, R.color.very_dark_gray);
            holder.tv_rank.setTextColor(color);
            holder.tv_name.setTextColor(color);
            holder.tv_points.setTextColor(color);
            // An empty image path is passed as null, which makes Picasso show only the
            // placeholder. This also replaces a photo left over from a recycled row.
            Picasso.with(mParent).load(Utility.isValueNullOrEmpty(model.getIMAGE()) ? null : model.getIMAGE())
                    .resize(400, 400).transform(new CircleTransform()).placeholder(R.drawable.user_pic_place_holder).into(holder.iv_user);
        }

        @Override
        public int getItemCount() {
            return mLeaderBoardModels.size();
        }

        class RankHolder extends RecyclerView.ViewHolder {
            /**
             * The views are looked up once per holder, and their typefaces are set here rather
             * than on every bind.
             */
            TextView tv_rank, tv_name, tv_points;
            ImageView iv_user;

            RankHolder(View itemView) {
                super(itemView);
                tv_rank = (TextView) itemView.findViewById(R.id.tv_rank);
                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_points = (TextView) itemView.findViewById(R.id.tv_points);
                iv_user = (ImageView) itemView.findViewById(R.id.iv_user);
                tv_rank.setTypeface(Utility.getOswaldBold(mParent));
                tv_name.setTypeface(Utility.getOswaldRegular(mParent));
                tv_points.setTypeface(Utility.getOswaldLight(mParent));
            }
        }
    }
}
