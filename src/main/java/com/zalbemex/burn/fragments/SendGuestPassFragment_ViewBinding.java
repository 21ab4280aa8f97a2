/*
 * Connects the views of a guest-pass screen to the fields of a SendGuestPassFragment, sends three
 * clicks to its methods, and undoes all of this in unbind. The constructor looks up each view by
 * id inside source and stores it on the target. For each of the three clickable views it also
 * keeps its own reference so the listener can be removed later. unbind may run only once per
 * binding: it nulls the fragment's view fields, then detaches each stored listener.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SendGuestPassFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets this to null, and that is how a second unbind is
   * detected.
   */
  private SendGuestPassFragment target;

  /**
   * Kept only so unbind can clear this view's click listener; the two View fields below serve the
   * same purpose.
   */
  private View view7f09019a;

  private View view7f090067;

  private View view7f090056;

  /**
   * Must run on the UI thread. Every lookup is required: a missing id, or a view that is not the
   * expected class, makes the helper throw with the quoted description in its message, and fields
   * bound before the failure stay set on target.
   */
  @UiThread
  public SendGuestPassFragment_ViewBinding(final SendGuestPassFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'backNavigation'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f09019a = view;
    // DebouncingOnClickListener ignores a click that arrives while another debounced click has not
    // yet been re-enabled on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.rv_contacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rv_contacts'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_guest_pass = Utils.findRequiredViewAsType(source, R.id.tv_guest_pass, "field 'tv_guest_pass'", TextView.class);
    target.tv_send_a_guest_pass = Utils.findRequiredViewAsType(source, R.id.tv_send_a_guest_pass, "field 'tv_send_a_guest_pass'", TextView.class);
    target.tv_you_have_sent_guest = Utils.findRequiredViewAsType(source, R.id.tv_you_have_sent_guest, "field 'tv_you_have_sent_guest'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.llNumber, "field 'llNumber'", LinearLayout.class);
    target.tv_this_month = Utils.findRequiredViewAsType(source, R.id.tv_this_month, "field 'tv_this_month'", TextView.class);
    target.lly_bg_main = Utils.findRequiredViewAsType(source, R.id.lly_bg_main, "field 'lly_bg_main'", LinearLayout.class);
    target.lly_bg_second = Utils.findRequiredViewAsType(source, R.id.lly_bg_second, "field 'lly_bg_second'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_add_icon, "field 'iv_add_icon' and method 'addIcon'");
    // Cast to TextView, so a layout change at this id must keep a TextView or a subclass there, or
    // castView throws.
    target.iv_add_icon = Utils.castView(view, R.id.iv_add_icon, "field 'iv_add_icon'", TextView.class);
    view7f090067 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addIcon();
      }
    });
    target.img_contacts = Utils.findRequiredViewAsType(source, R.id.img_contacts, "field 'img_contacts'", ImageView.class);
    // btn_refer is looked up only for its click and no fragment field receives it, so view7f090056
    // is the only reference to it.
    view = Utils.findRequiredView(source, R.id.btn_refer, "method 'referFriends'");
    view7f090056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.referFriends();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling this.target first means any later unbind call hits the
    // null check and throws IllegalStateException instead of running twice.
    SendGuestPassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tool_back = null;
    target.tv_toolbar_title = null;
    target.rv_contacts = null;
    target.edt_search = null;
    target.tv_no_contacts = null;
    target.tv_send = null;
    target.tv_guest_pass = null;
    target.tv_send_a_guest_pass = null;
    target.tv_you_have_sent_guest = null;
    target.llNumber = null;
    target.tv_this_month = null;
    target.lly_bg_main = null;
    target.lly_bg_second = null;
    target.ll_layout = null;
    target.iv_add_icon = null;
    target.img_contacts = null;

    // Removing the listeners releases the anonymous classes that capture target, so these views no
    // longer keep the fragment reachable.
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090067.setOnClickListener(null);
    view7f090067 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
