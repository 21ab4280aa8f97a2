/*
 * Connects ShareWorkoutActivity's annotated fields to views found under its window's decor view,
 * and wires the back, share, Instagram and Facebook views to their handler methods through click
 * listeners. Every lookup is required and typed, and each clickable view is also kept in a private
 * field of its own. unbind nulls every field of the target and removes the four listeners, which
 * breaks the listeners' reference to the activity; it can run only once.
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

public class ShareWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ShareWorkoutActivity target;

  /**
   * Each of these four fields holds one clickable view so that unbind can still reach it after the
   * target's fields are cleared.
   */
  private View view2131296649;

  private View view2131297235;

  private View view2131297162;

  private View view2131297119;

  @UiThread
  public ShareWorkoutActivity_ViewBinding(ShareWorkoutActivity target) {
    // Uses the activity's decor view as the root, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareWorkoutActivity_ViewBinding(final ShareWorkoutActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast to the declared type in one call; the description string
    // names the field for the library's error message.
    target.edt_say_something = Utils.findRequiredViewAsType(source, R.id.edt_say_something, "field 'edt_say_something'", EditText.class);
    target.tv_say_something = Utils.findRequiredViewAsType(source, R.id.tv_say_something, "field 'tv_say_something'", TextView.class);
    target.tv_heading = Utils.findRequiredViewAsType(source, R.id.tv_heading, "field 'tv_heading'", TextView.class);
    target.tv_place = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tv_place'", TextView.class);
    target.tv_camera = Utils.findRequiredViewAsType(source, R.id.tv_camera, "field 'tv_camera'", TextView.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    target.tv_add_image_lable = Utils.findRequiredViewAsType(source, R.id.tv_add_image_lable, "field 'tv_add_image_lable'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    // Views that also carry a handler are found once, cast into the target field, stored locally,
    // and given a listener that calls the bound method.
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view2131296649 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    target.rl_screen_shot = Utils.findRequiredViewAsType(source, R.id.rl_screen_shot, "field 'rl_screen_shot'", RelativeLayout.class);
    target.rl_share_workout = Utils.findRequiredViewAsType(source, R.id.rl_share_workout, "field 'rl_share_workout'", RelativeLayout.class);
    target.rl_share_gallery = Utils.findRequiredViewAsType(source, R.id.rl_share_gallery, "field 'rl_share_gallery'", RelativeLayout.class);
    target.iv_share_gallery = Utils.findRequiredViewAsType(source, R.id.iv_share_gallery, "field 'iv_share_gallery'", ImageView.class);
    target.iv_logo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'iv_logo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'shareWithAll'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    view2131297235 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareWithAll();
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
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareWorkoutActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, so this binding keeps no reference to
    // the activity.
    this.target = null;

    target.edt_say_something = null;
    target.tv_say_something = null;
    target.tv_heading = null;
    target.tv_place = null;
    target.tv_camera = null;
    target.tv_add_image = null;
    target.tv_add_image_lable = null;
    target.tv_toolbar_title = null;
    target.lly_readings = null;
    target.iv_tool_back = null;
    target.rl_screen_shot = null;
    target.rl_share_workout = null;
    target.rl_share_gallery = null;
    target.iv_share_gallery = null;
    target.iv_logo = null;
    target.tv_share = null;
    target.tv_insta_gram_icon = null;
    target.tv_facebook_icon = null;
    target.tv_no_data = null;

    // Each listener captures the activity, so removing it lets the views outlive the activity
    // without holding it.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;
    view2131297235.setOnClickListener(null);
    view2131297235 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
  }
}
