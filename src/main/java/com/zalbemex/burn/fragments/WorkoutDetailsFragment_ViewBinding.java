/*
 * Attaches a WorkoutDetailsFragment to its layout. The constructor finds twenty views by id and
 * assigns them to the fragment's fields. It also sets debounced click listeners on four views that
 * call the fragment's discard, save, back and workouts-navigation methods. unbind undoes this by
 * nulling those fields and removing each listener through the View references this object keeps.
 * Construction needs an inflated layout and the UI thread, and unbind succeeds only once, throwing
 * on any later call.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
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

public class WorkoutDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private WorkoutDetailsFragment target;

  private View btn_discard_view;
  private View btn_save_view;
  private View iv_toolbar_left_icon_view;
  /**
   * The only reference this class keeps to the scan icon, since the fragment has no field for it;
   * unbind needs it to remove the navigateToWorkouts listener.
   */
  private View scan_icon_view;

  @UiThread
  public WorkoutDetailsFragment_ViewBinding(final WorkoutDetailsFragment target, View source) {
    this.target = target;

    // Every lookup searches the tree under source and throws if the id is absent or the view has a
    // different class, so a layout mismatch fails here rather than later.
    target.lly_readings = Utils.findRequiredViewAsType(source, R.id.lly_readings, "field 'lly_readings'", LinearLayout.class);
    target.tv_workout_name = Utils.findRequiredViewAsType(source, R.id.tv_workout_name, "field 'tv_workout_name'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    // Found once as a plain View, saved in btn_discard_view for unbind, then cast to Button for
    // the fragment field.
    target.btn_discard = Utils.castView(btn_discard_view = Utils.findRequiredView(source, R.id.btn_discard, "field 'btn_discard' and method 'discardWorkOut'"), R.id.btn_discard, "field 'btn_discard'", Button.class);
    // The debouncing listener ignores a tap that arrives before the previous click's handling
    // completes, so a fast double tap on discard runs discardWorkOut once.
    btn_discard_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discardWorkOut();
      }
    });
    target.btn_save = Utils.castView(btn_save_view = Utils.findRequiredView(source, R.id.btn_save, "field 'btn_save' and method 'saveData'"), R.id.btn_save, "field 'btn_save'", Button.class);
    btn_save_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saveData();
      }
    });
    target.lly_add_activity = Utils.findRequiredViewAsType(source, R.id.lly_add_activity, "field 'lly_add_activity'", LinearLayout.class);
    target.tv_notes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tv_notes'", TextView.class);
    target.tv_time_in_zones_lable = Utils.findRequiredViewAsType(source, R.id.tv_time_in_zones_label, "field 'tv_time_in_zones_lable'", TextView.class);
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    target.tv_mode_icon = Utils.findRequiredViewAsType(source, R.id.tv_mode_icon, "field 'tv_mode_icon'", TextView.class);
    target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
    target.iv_toolbar_left_icon = Utils.castView(iv_toolbar_left_icon_view = Utils.findRequiredView(source, R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon' and method 'navigateToBack'"), R.id.iv_toolbar_left_icon, "field 'iv_toolbar_left_icon'", ImageView.class);
    iv_toolbar_left_icon_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    target.ll_dots = Utils.findRequiredViewAsType(source, R.id.ll_dots, "field 'll_dots'", LinearLayout.class);
    // Cast to EditText, so the view at this id must be an EditText or a subclass; any other type
    // fails the bind.
    target.tv_notes_lable = Utils.findRequiredViewAsType(source, R.id.tv_notes_lable, "field 'tv_notes_lable'", EditText.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    target.tv_add_image = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tv_add_image'", TextView.class);
    target.view_pager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'view_pager'", ViewPager.class);
    target.ll_gallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'll_gallery'", LinearLayout.class);
    // Bound for its click only: the view is not stored on the fragment, and the description names
    // just the method, so a missing id reports which handler could not be wired.
    scan_icon_view = Utils.findRequiredView(source, R.id.img_device_scan_icon, "method 'navigateToWorkouts'");
    scan_icon_view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToWorkouts();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailsFragment target = this.target;
    // Any call after the first fails here, before the fragment's fields are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lly_readings = null;
    target.tv_workout_name = null;
    target.tv_location = null;
    target.tv_date = null;
    target.btn_discard = null;
    target.btn_save = null;
    target.lly_add_activity = null;
    target.tv_notes = null;
    target.tv_time_in_zones_lable = null;
    target.tv_toolbar_title = null;
    target.tv_mode_icon = null;
    target.tv_no_data = null;
    target.iv_toolbar_left_icon = null;
    target.ll_dots = null;
    target.tv_notes_lable = null;
    target.iv_img = null;
    target.tv_add = null;
    target.tv_add_image = null;
    target.view_pager = null;
    target.ll_gallery = null;

    // Listeners are removed through this object's own references, because the fragment fields
    // above are already null and the scan icon never had one; clearing each listener also drops
    // its captured reference to the fragment.
    btn_discard_view.setOnClickListener(null);
    btn_discard_view = null;
    btn_save_view.setOnClickListener(null);
    btn_save_view = null;
    iv_toolbar_left_icon_view.setOnClickListener(null);
    iv_toolbar_left_icon_view = null;
    scan_icon_view.setOnClickListener(null);
    scan_icon_view = null;
  }
}
