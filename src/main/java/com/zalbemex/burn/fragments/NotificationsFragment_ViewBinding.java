/*
 * Binds a NotificationsFragment to its layout. Twelve views are stored on fragment fields, and
 * three further views receive only debounced click listeners, which call navigateNotifications,
 * navigateTrainerChat and backNavigation. Those three views are held in private fields, not on the
 * fragment, solely so that unbind can detach their listeners. unbind nulls the twelve fields,
 * clears the three listeners and throws if called a second time.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.zalbemex.burn.R;

public class NotificationsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind uses null to detect that it has already run.
   */
  private NotificationsFragment target;

  private View notificationsView;

  private View trainerChatView;

  private View toolBackView;

  @UiThread
  public NotificationsFragment_ViewBinding(final NotificationsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_name_header = Utils.findRequiredViewAsType(source, R.id.tv_name_header, "field 'tv_name_header'", TextView.class);
    target.tv_notifications = Utils.findRequiredViewAsType(source, R.id.tv_notifications, "field 'tv_notifications'", TextView.class);
    // view_notifications and view_trainer_Chat are taken as plain View with no cast, so any widget
    // class under those ids satisfies the binding.
    target.view_notifications = Utils.findRequiredView(source, R.id.view_notifications, "field 'view_notifications'");
    target.tv_trainer_Chat = Utils.findRequiredViewAsType(source, R.id.tv_trainer_Chat, "field 'tv_trainer_Chat'", TextView.class);
    target.view_trainer_Chat = Utils.findRequiredView(source, R.id.view_trainer_Chat, "field 'view_trainer_Chat'");
    // Fails with IllegalStateException unless the view under R.id.listView is a SwipeMenuListView
    // or a subclass of it.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", SwipeMenuListView.class);
    target.grid_view = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'grid_view'", GridView.class);
    target.ll_no_data = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'll_no_data'", LinearLayout.class);
    target.ll_full_layout = Utils.findRequiredViewAsType(source, R.id.ll_full_layout, "field 'll_full_layout'", LinearLayout.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_no_data = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'iv_no_data'", TextView.class);
    target.img_bg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'img_bg'", ImageView.class);
    // Only the click is wanted from rl_notifications, so the view is kept in notificationsView
    // rather than on the fragment; the same holds for the trainer-chat row and the back arrow
    // below.
    view = Utils.findRequiredView(source, R.id.rl_notifications, "method 'navigateNotifications'");
    notificationsView = view;
    // Because DebouncingOnClickListener uses a shared debounce flag, tapping the notifications and
    // trainer-chat rows before the next frame runs only the first handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateNotifications();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_trainer_Chat, "method 'navigateTrainerChat'");
    trainerChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateTrainerChat();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "method 'backNavigation'");
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The check comes before any nulling, so a repeated call fails fast instead of throwing a
    // NullPointerException on notificationsView.
    NotificationsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_name_header = null;
    target.tv_notifications = null;
    target.view_notifications = null;
    target.tv_trainer_Chat = null;
    target.view_trainer_Chat = null;
    target.listView = null;
    target.grid_view = null;
    target.ll_no_data = null;
    target.ll_full_layout = null;
    target.tv_no_data = null;
    target.iv_no_data = null;
    target.img_bg = null;

    // Each listener closure captures target, so leaving one attached would keep the fragment
    // reachable from that view.
    notificationsView.setOnClickListener(null);
    notificationsView = null;
    trainerChatView.setOnClickListener(null);
    trainerChatView = null;
    toolBackView.setOnClickListener(null);
    toolBackView = null;
  }
}
