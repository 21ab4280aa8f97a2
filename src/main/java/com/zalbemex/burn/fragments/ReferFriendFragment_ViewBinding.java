/*
 * Connects the view fields of ReferFriendFragment to views found by id under a layout root, and
 * sends clicks on five of those views to fragment methods. The constructor must run once against
 * the inflated root before the fragment reads any of these fields. unbind reverses that work by
 * nulling each field and detaching each listener. Between the two calls, the five view fields hold
 * the clickable views so that unbind can still reach them after the fragment's own fields are
 * cleared.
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

public class ReferFriendFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until the first unbind, which
   * uses null as its already-unbound marker.
   */
  private ReferFriendFragment target;

  /**
   * Holds the share view so unbind can remove its click listener after target.tv_share has been
   * nulled. The other four view fields below do the same for their own views.
   */
  private View view2131297235;

  private View view2131297162;

  private View view2131297119;

  private View view2131296603;

  private View view2131296649;

  /**
   * Each lookup throws IllegalStateException, naming the quoted field, if the id is absent from
   * source. castView also throws if the view has a different type, so a layout mismatch fails here
   * rather than later through a null or wrong-typed field.
   */
  @UiThread
  public ReferFriendFragment_ViewBinding(final ReferFriendFragment target, View source) {
    this.target = target;

    View view;
    target.rv_contacts = Utils.findRequiredViewAsType(source, R.id.rv_contacts, "field 'rv_contacts'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    // view_line is bound as a plain View, so any view type with this id is accepted.
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tv_refer_lable = Utils.findRequiredViewAsType(source, R.id.tv_refer_lable, "field 'tv_refer_lable'", TextView.class);
    target.tv_no_contacts = Utils.findRequiredViewAsType(source, R.id.tv_no_contacts, "field 'tv_no_contacts'", TextView.class);
    target.ll_empty_view = Utils.findRequiredViewAsType(source, R.id.ll_empty_view, "field 'll_empty_view'", LinearLayout.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    // Each clickable view goes through the same steps: it is fetched once into the local view,
    // cast into its fragment field, kept in a view field, and given a DebouncingOnClickListener.
    // That listener drops further clicks until the main thread re-enables it, so a fast double tap
    // starts one share instead of two.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareWithLocalShare'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131297235 = view;
    // The anonymous listener captures the final target parameter, which is why unbind has to
    // detach it explicitly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithLocalShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'shareWithInstagram'");
    target.tv_insta_gram_icon = Utils.castView(view, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithInstagram();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'shareWithFacebook'");
    target.tv_facebook_icon = Utils.castView(view, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithFacebook();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_icon, "field 'iv_add_icon' and method 'addIcon'");
    // iv_add_icon is cast to TextView, so the layout view with this id must be a TextView or this
    // call throws.
    target.iv_add_icon = Utils.castView(view, R.id.iv_add_icon, "field 'iv_add_icon'", TextView.class);
    view2131296603 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296649 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    // These last two views take no listener, so no view field keeps them.
    target.img_refer = Utils.findRequiredViewAsType(source, R.id.img_refer, "field 'img_refer'", ImageView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field before any other work makes a second unbind
    // throw instead of repeating the cleanup.
    ReferFriendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the view tree, so the views can be
    // freed while the fragment object itself remains.
    target.rv_contacts = null;
    target.edt_search = null;
    target.view_line = null;
    target.tv_refer_lable = null;
    target.tv_no_contacts = null;
    target.ll_empty_view = null;
    target.tv_toolbar_title = null;
    target.tv_share = null;
    target.tv_insta_gram_icon = null;
    target.tv_facebook_icon = null;
    target.iv_add_icon = null;
    target.iv_tool_back = null;
    target.img_refer = null;
    target.tv_message = null;

    // Removing each listener drops the reference it captured to the fragment; the view field is
    // cleared right after.
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131296603.setOnClickListener(null);
    view2131296603 = null;
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
  }
}
