/*
 * A two-tab screen. One tab lists notifications stored in the local NotificationDataSource and
 * lets the user delete them by swiping; the other fetches the member's trainers from the server
 * and shows them in a grid. selectTab decides which of listView and grid_view is visible, and
 * onComplete checks that same visibility before accepting a trainer result. mNotificationModels is
 * the list the adapter shows, so a deletion updates the database, the list and the adapter
 * together. onCreateView runs initUI first because navigateNotifications needs the adapter it
 * creates.
 */
package com.zalbemex.burn.fragments;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.NotificationsAdapter;
import com.zalbemex.burn.adapters.TrainersChatAdapter;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.NotificationDataSource;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.models.TrainerChatModel;
import com.zalbemex.burn.parser.TrainerChatParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

/**
 * Notifications screen (side menu CHAT): the pushes stored on the device, deletable by swipe,
 * and a second tab with the trainers the member can chat with.
 */
public class NotificationsFragment extends Fragment implements IAsyncCaller {

    public static String TAG = "NotificationsFragment";

    @BindView(R.id.tv_name_header)
    TextView tv_name_header;
    @BindView(R.id.tv_notifications)
    TextView tv_notifications;
    @BindView(R.id.view_notifications)
    View view_notifications;
    @BindView(R.id.tv_trainer_Chat)
    TextView tv_trainer_Chat;
    @BindView(R.id.view_trainer_Chat)
    View view_trainer_Chat;
    @BindView(R.id.listView)
    SwipeMenuListView listView;
    @BindView(R.id.grid_view)
    GridView grid_view;
    @BindView(R.id.ll_no_data)
    LinearLayout ll_no_data;
    @BindView(R.id.ll_full_layout)
    LinearLayout ll_full_layout;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    TextView iv_no_data;
    @BindView(R.id.img_bg)
    ImageView img_bg;

    private DashboardActivity mParent;
    private NotificationDataSource mNotificationDataSource;
    /**
     * The list is replaced wholesale on each reload rather than edited in place, so each
     * replacement is passed to the adapter through updateAdapter.
     */
    private ArrayList<NotificationModel> mNotificationModels = new ArrayList<>();
    private NotificationsAdapter mNotificationsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notifications, container, false);
        ButterKnife.bind(this, view);
        mParent = (DashboardActivity) getActivity();
        mNotificationDataSource = new NotificationDataSource(mParent);
        // Must come before navigateNotifications, which calls updateAdapter on the adapter created
        // here.
        initUI();
        navigateNotifications();
        return view;
    }

    private void initUI() {
        tv_name_header.setTypeface(Utility.getOswaldRegular(mParent));
        tv_notifications.setTypeface(Utility.getOswaldRegular(mParent));
        tv_trainer_Chat.setTypeface(Utility.getOswaldRegular(mParent));
        tv_no_data.setTypeface(Utility.getOswaldLight(mParent));
        iv_no_data.setTypeface(Utility.getThemeIcons(mParent));
        iv_no_data.setTextColor(Utility.getThemeColor(mParent));
        view_notifications.setBackgroundColor(Utility.getThemeColor(mParent));
        view_trainer_Chat.setBackgroundColor(Utility.getThemeColor(mParent));

        mNotificationsAdapter = new NotificationsAdapter(mParent, mNotificationModels);
        listView.setAdapter(mNotificationsAdapter);
        // Every row gets the same single Delete item, 90 dp wide and in the theme colour.
        listView.setMenuCreator(new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(mParent);
                deleteItem.setBackground(new ColorDrawable(Utility.getThemeColor(mParent)));
                deleteItem.setWidth(Utility.convertDpToPixel(90, mParent));
                deleteItem.setTitle(Utility.getResourcesString(mParent, R.string.dashb_delete));
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        });
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // The swiped row's position indexes mNotificationModels, which matches the rows
                // because the adapter was given that same list.
                deleteNotification(position);
                // Returning false lets the swipe-menu library close the menu after the click.
                return false;
            }
        });
    }

    /**
     * Removes one stored notification from the device and the list.
     */
    private void deleteNotification(int position) {
        // The model is deleted from storage before it is removed from the list, since the removal
        // would shift what this index points at.
        mNotificationDataSource.deleteData(mNotificationModels.get(position));
        mNotificationModels.remove(position);
        mNotificationsAdapter.updateAdapter(mNotificationModels);
        // Deleting the last notification switches straight to the empty-state message.
        showNoData(mNotificationModels.isEmpty(), R.string.dashb_no_notifications);
    }

    private void showNoData(boolean isEmpty, int messageId) {
        ll_no_data.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // The message is set even while the layout is hidden, so it is already correct if the list
        // later becomes empty.
        tv_no_data.setText(messageId);
    }

    private void selectTab(boolean notifications) {
        // The underlines use INVISIBLE so the tab headers keep their height, while the content
        // views use GONE so the active tab takes the whole area.
        view_notifications.setVisibility(notifications ? View.VISIBLE : View.INVISIBLE);
        view_trainer_Chat.setVisibility(notifications ? View.INVISIBLE : View.VISIBLE);
        tv_notifications.setAlpha(notifications ? 1f : 0.5f);
        tv_trainer_Chat.setAlpha(notifications ? 0.5f : 1f);
        listView.setVisibility(notifications ? View.VISIBLE : View.GONE);
        grid_view.setVisibility(notifications ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.rl_notifications)
    void navigateNotifications() {
        selectTab(true);
        // Reloads from storage on every tap of this tab, so notifications stored since the last
        // visit appear. A null result is treated as an empty list.
        ArrayList<NotificationModel> stored = mNotificationDataSource.selectAll();
        mNotificationModels = stored != null ? stored : new ArrayList<NotificationModel>();
        mNotificationsAdapter.updateAdapter(mNotificationModels);
        showNoData(mNotificationModels.isEmpty(), R.string.dashb_no_notifications);
    }

    @OnClick(R.id.rl_trainer_Chat)
    void navigateTrainerChat() {
        selectTab(false);
        // Hides any empty state left by the notifications tab while the trainers request runs;
        // onComplete sets the real state.
        showNoData(false, R.string.dashb_no_trainers);
        // The request path is the profile endpoint followed by the stored profile id and
        // "/trainers", for example base + "123/trainers".
        String url = APIUrls.GET_LOGIN_RESPONSE + Utility.getSharedPrefStringData(mParent, "PROFILE_ID") + "/trainers";
        Utility.execute(new ServerJSONAsyncTask(mParent, Utility.getResourcesString(mParent, R.string.please_wait), true,
                url, null, APIConstants.REQUEST_TYPE.GET, this, new TrainerChatParser()));
    }

    @OnClick(R.id.iv_tool_back)
    void backNavigation() {
        mParent.onBackPressed();
    }

    @Override
    public void onComplete(Model model) {
        // The result is dropped if the fragment is no longer added, or if the user has switched
        // back to notifications and the grid is hidden.
        if (model instanceof TrainerChatModel && isAdded() && grid_view.getVisibility() == View.VISIBLE) {
            ArrayList<TrainerChatModel> trainers = ((TrainerChatModel) model).getTrainerChatModels();
            // A missing trainer list is treated as empty, so the adapter and the empty-state check
            // both get a non-null list.
            if (trainers == null) {
                trainers = new ArrayList<>();
            }
            grid_view.setAdapter(new TrainersChatAdapter(mParent, trainers));
            showNoData(trainers.isEmpty(), R.string.dashb_no_trainers);
        }
    }
}
