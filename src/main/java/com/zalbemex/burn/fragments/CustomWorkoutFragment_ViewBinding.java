/*
 * Binds a CustomWorkoutFragment to its layout with ButterKnife. The constructor assigns about
 * thirty required views to the fragment's fields. It attaches debounced click listeners to eight
 * of them, each forwarding to one fragment method: backNavigation for the discard button and the
 * toolbar icon, then saveData, getImageList, showDistance, deviceScan, showGallery and showHours.
 * unbind nulls every assigned field, detaches all eight listeners, and throws if called again.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class CustomWorkoutFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind nulls it first, so any later unbind fails at the guard.
   */
  private CustomWorkoutFragment target;

  /**
   * Each of the eight view fields below holds one clickable view, kept only so unbind can detach
   * its listener. Non-clickable views are assigned to the fragment and not kept here.
   */
  private View view2131296325;

  private View view2131296344;

  private View view2131296737;

  private View view2131296683;

  private View view2131296565;

  private View view2131296650;

  private View view2131296631;

  private View view2131296684;

  @UiThread
  public CustomWorkoutFragment_ViewBinding(final CustomWorkoutFragment target, View source) {
    this.target = target;

    View view;
    // A required LinearLayout lookup: it throws if the id is missing from the layout or the view
    // has a different class.
    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    target.tv_workout_name = Utils.findRequiredViewAsType(source, R.id.tv_workout_name, "field 'tv_workout_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // btn_discard is both a field and a click target. The description string names both, so a
    // failed lookup reports which method needed it.
    view = Utils.findRequiredView(source, R.id.btn_discard, "field 'btn_discard' and method 'backNavigation'");
    target.btn_discard = Utils.castView(view, R.id.btn_discard, "field 'btn_discard'", Button.class);
    view2131296325 = view;
    // The listener captures target. Debouncing ignores taps that come in before an earlier tap has
    // been handled, so one burst of taps leads to one backNavigation call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // Taps on btn_save call saveData. The view is stored so its listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveData'");
    target.btn_save = Utils.castView(view, R.id.btn_save, "field 'btn_save'", Button.class);
    view2131296344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
    // lly_add_activity is a LinearLayout used as a click target, and its taps call getImageList.
    view = Utils.findRequiredView(source, R.id.lly_add_activity, "field 'lly_add_activity' and method 'getImageList'");
    target.lly_add_activity = Utils.castView(view, R.id.lly_add_activity, "field 'lly_add_activity'", LinearLayout.class);
    view2131296737 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImageList();
      }
    });
    // llDistance is a clickable LinearLayout, and its taps call showDistance.
    view = Utils.findRequiredView(source, R.id.llDistance, "field 'llDistance' and method 'showDistance'");
    target.llDistance = Utils.castView(view, R.id.llDistance, "field 'llDistance'", LinearLayout.class);
    view2131296683 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDistance();
      }
    });
    // Label, notes field, title and icon lookups with no listeners: each is required and
    // type-checked.
    target.tv_notes_lable = Utils.findRequiredViewAsType(source, R.id.tv_notes_lable, "field 'tv_notes_lable'", TextView.class);
    target.et_notes = Utils.findRequiredViewAsType(source, R.id.et_notes, "field 'et_notes'", EditText.class);
    target.tv_add_activity_lable = Utils.findRequiredViewAsType(source, R.id.tv_add_activity_lable, "field 'tv_add_activity_lable'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_custom_icon = Utils.findRequiredViewAsType(source, R.id.tv_custom_icon, "field 'tv_custom_icon'", TextView.class);
    // img_device_scan_icon must be an ImageView, and its taps call deviceScan.
    view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "field 'img_device_scan_icon' and method 'deviceScan'");
    target.img_device_scan_icon = Utils.castView(view, R.id.img_device_scan_icon, "field 'img_device_scan_icon'", ImageView.class);
    view2131296565 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deviceScan();
      }
    });
    // A second route to backNavigation: both this toolbar icon and btn_discard call the same
    // fragment method.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'backNavigation'");
    target.iv_toolbar_left_icon = Utils.castView(view, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backNavigation();
      }
    });
    // Twelve required TextViews, in groups of three (image, value and label) for hour, distance,
    // calories and points. None has a listener.
    target.tv_img_hour = Utils.findRequiredViewAsType(source, R.id.tv_img_hour, "field 'tv_img_hour'", TextView.class);
    target.tv_value_hour = Utils.findRequiredViewAsType(source, R.id.tv_value_hour, "field 'tv_value_hour'", TextView.class);
    target.tv_value_lable_hour = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_hour, "field 'tv_value_lable_hour'", TextView.class);
    target.tv_img_distance = Utils.findRequiredViewAsType(source, R.id.tv_img_distance, "field 'tv_img_distance'", TextView.class);
    target.tv_value_distance = Utils.findRequiredViewAsType(source, R.id.tv_value_distance, "field 'tv_value_distance'", TextView.class);
    target.tv_value_lable_distance = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_distance, "field 'tv_value_lable_distance'", TextView.class);
    target.tv_img_calories = Utils.findRequiredViewAsType(source, R.id.tv_img_calories, "field 'tv_img_calories'", TextView.class);
    target.tv_value_calories = Utils.findRequiredViewAsType(source, R.id.tv_value_calories, "field 'tv_value_calories'", TextView.class);
    target.tv_value_lable_calories = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_calories, "field 'tv_value_lable_calories'", TextView.class);
    target.tv_img_points = Utils.findRequiredViewAsType(source, R.id.tv_img_points, "field 'tv_img_points'", TextView.class);
    target.tv_value_points = Utils.findRequiredViewAsType(source, R.id.tv_value_points, "field 'tv_value_points'", TextView.class);
    target.tv_value_lable_points = Utils.findRequiredViewAsType(source, R.id.tv_value_lable_points, "field 'tv_value_lable_points'", TextView.class);
    // iv_img must be an ImageView, and its taps call showGallery.
    view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'showGallery'");
    target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showGallery();
      }
    });
    // Four more required TextViews, bound without listeners.
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_edit_icon = Utils.findRequiredViewAsType(source, R.id.tv_edit_icon, "field 'tv_edit_icon'", TextView.class);
    target.tv_distance_edit_icon = Utils.findRequiredViewAsType(source, R.id.tv_distance_edit_icon, "field 'tv_distance_edit_icon'", TextView.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    // llHours is a clickable LinearLayout, and its taps call showHours.
    view = Utils.findRequiredView(source, R.id.llHours, "field 'llHours' and method 'showHours'");
    target.llHours = Utils.castView(view, R.id.llHours, "field 'llHours'", LinearLayout.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showHours();
      }
    });
    // Last lookup. It is a required LinearLayout, and a failure here leaves every earlier field
    // already assigned.
    target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomWorkoutFragment target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each fragment field the constructor set, so the fragment stops referring to views
    // from this layout.
    target.lly_readings = null;
    target.tv_workout_name = null;
    target.tv_location = null;
    target.tv_date = null;
    target.btn_discard = null;
    target.btn_save = null;
    target.lly_add_activity = null;
    target.llDistance = null;
    target.tv_notes_lable = null;
    target.et_notes = null;
    target.tv_add_activity_lable = null;
    target.tv_toolbar_title = null;
    target.tv_custom_icon = null;
    target.img_device_scan_icon = null;
    target.iv_toolbar_left_icon = null;
    target.tv_img_hour = null;
    target.tv_value_hour = null;
    target.tv_value_lable_hour = null;
    target.tv_img_distance = null;
    target.tv_value_distance = null;
    target.tv_value_lable_distance = null;
    target.tv_img_calories = null;
    target.tv_value_calories = null;
    target.tv_value_lable_calories = null;
    target.tv_img_points = null;
    target.tv_value_points = null;
    target.tv_value_lable_points = null;
    target.iv_img = null;
    target.tv_add = null;
    target.tv_edit_icon = null;
    target.tv_distance_edit_icon = null;
    target.tv_add_image = null;
    target.llHours = null;
    target.ll_gallery = null;

    // Each clickable view has its listener removed and its field nulled. This drops the fragment
    // references the eight listeners captured.
    view2131296325.setOnClickListener(null);
    view2131296325 = null;
    view2131296344.setOnClickListener(null);
    view2131296344 = null;
    view2131296737.setOnClickListener(null);
    view2131296737 = null;
    view2131296683.setOnClickListener(null);
    view2131296683 = null;
    view2131296565.setOnClickListener(null);
    view2131296565 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
  }
}
