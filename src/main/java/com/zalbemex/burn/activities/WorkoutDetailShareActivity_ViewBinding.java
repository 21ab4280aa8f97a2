/*
 * Binds the workout share screen's views into the activity's fields and wires four of them (back,
 * share, Instagram, Facebook) to the activity's handler methods. Any view that is missing from the
 * layout or has the wrong type makes the constructor fail. Clicks go through debouncing listeners,
 * which ignore further taps until the main thread re-enables clicks. The binding must be undone
 * once with unbind, which clears the fields and listeners; a second call throws.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

/**
 * The target is held until unbind; the four clickable views are kept so their listeners can be
 * removed later.
 */
public class WorkoutDetailShareActivity_ViewBinding implements Unbinder {
  private WorkoutDetailShareActivity target;

  private View viewToolBack;

  private View viewShare;

  private View viewInstaGramIcon;

  private View viewFacebookIcon;

  @UiThread
  public WorkoutDetailShareActivity_ViewBinding(WorkoutDetailShareActivity target) {
    // Using the window's decor view as the root lets every id in the activity's content be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutDetailShareActivity_ViewBinding(final WorkoutDetailShareActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so a layout without this view fails here rather
    // than leaving a null field. The description names both the field and the click method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    viewToolBack = view;
    // A quick double tap runs navigateToBack only once, because the debouncing listener drops
    // clicks until the main thread re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareWithAll'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithAll();
      }
    });
    // Views without click handlers are found and cast to their type in one step.
    target.rl_screen_shot = Utils.findRequiredViewAsType(source, R.id.rl_screen_shot, "field 'rl_screen_shot'", RelativeLayout.class);
    target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
    target.tv_workout_name = Utils.findRequiredViewAsType(source, R.id.tv_workout_name, "field 'tv_workout_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    target.tv_say_something = Utils.findRequiredViewAsType(source, R.id.tv_say_something, "field 'tv_say_something'", TextView.class);
    target.edt_say_something = Utils.findRequiredViewAsType(source, R.id.edt_say_something, "field 'edt_say_something'", EditText.class);
    target.iv_share_gallery = Utils.findRequiredViewAsType(source, R.id.iv_share_gallery, "field 'iv_share_gallery'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'shareWithInstagram'");
    target.tv_insta_gram_icon = Utils.castView(view, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
    viewInstaGramIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithInstagram();
      }
    });
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'shareWithFacebook'");
    target.tv_facebook_icon = Utils.castView(view, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
    viewFacebookIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithFacebook();
      }
    });
    target.rl_share_gallery = Utils.findRequiredViewAsType(source, R.id.rl_share_gallery, "field 'rl_share_gallery'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailShareActivity target = this.target;
    // Nulling the target first is what makes a repeated unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_tool_back = null;
    target.tv_share = null;
    target.rl_screen_shot = null;
    target.tv_mode_icon = null;
    target.tv_workout_name = null;
    target.tv_location = null;
    target.tv_date = null;
    target.iv_logo = null;
    target.tv_no_data = null;
    target.lly_readings = null;
    target.tv_say_something = null;
    target.edt_say_something = null;
    target.iv_share_gallery = null;
    target.tv_insta_gram_icon = null;
    target.tv_toolbar_title = null;
    target.tv_facebook_icon = null;
    target.rl_share_gallery = null;

    // Removing the listeners means the anonymous listeners, which refer to the activity, are no
    // longer reachable from the views after unbind.
    viewToolBack.setOnClickListener(null);
    viewToolBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewInstaGramIcon.setOnClickListener(null);
    viewInstaGramIcon = null;
    viewFacebookIcon.setOnClickListener(null);
    viewFacebookIcon = null;
  }
}
