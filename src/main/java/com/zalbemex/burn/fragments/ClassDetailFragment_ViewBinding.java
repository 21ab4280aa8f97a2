/*
 * Binds a ClassDetailFragment to its layout with ButterKnife. The constructor fills the image and
 * text fields and wires three debounced click targets: the back icon calls navigateBack, the
 * schedule button calls scheduleClassDialog and the favourite icon calls favouriteApiCall. unbind
 * clears every field it set, removes the three listeners, and throws if it is called again.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class ClassDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null value means the bindings have already been
   * cleared.
   */
  private ClassDetailFragment target;

  /**
   * These three view fields exist only so unbind can reach the clickable views and detach their
   * listeners.
   */
  private View view2131297054;

  private View view2131296345;

  private View view2131296625;

  @UiThread
  public ClassDetailFragment_ViewBinding(final ClassDetailFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup with a type check: a missing view or a view that is not an ImageView throws
    // before anything after it is bound.
    target.img_class = Utils.findRequiredViewAsType(source, R.id.img_class, "field 'img_class'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_back_icon, "field 'tv_back_icon' and method 'navigateBack'");
    target.tv_back_icon = Utils.castView(view, R.id.tv_back_icon, "field 'tv_back_icon'", TextView.class);
    view2131297054 = view;
    // The listener keeps a reference to target until unbind removes it. Debouncing ignores repeat
    // taps that come in before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateBack();
      }
    });
    // The six text lookups here are plain required TextViews with no listeners, so they are not
    // stored on the binding.
    target.tv_class_name = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tv_class_name'", TextView.class);
    target.tv_day = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tv_day'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_instructor_name = Utils.findRequiredViewAsType(source, R.id.tv_instructor_name, "field 'tv_instructor_name'", TextView.class);
    target.tv_currently_class_full = Utils.findRequiredViewAsType(source, R.id.tv_currently_class_full, "field 'tv_currently_class_full'", TextView.class);
    // The view is stored before its listener is attached so that unbind can later call
    // setOnClickListener(null) on it.
    view = Utils.findRequiredView(source, R.id.btn_schedule_class, "field 'btn_schedule_class' and method 'scheduleClassDialog'");
    target.btn_schedule_class = Utils.castView(view, R.id.btn_schedule_class, "field 'btn_schedule_class'", Button.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.scheduleClassDialog();
      }
    });
    target.img_instructor = Utils.findRequiredViewAsType(source, R.id.img_instructor, "field 'img_instructor'", ImageView.class);
    // Like the schedule button, iv_favourite is a required, type-checked view whose taps call
    // favouriteApiCall.
    view = Utils.findRequiredView(source, R.id.iv_favourite, "field 'iv_favourite' and method 'favouriteApiCall'");
    target.iv_favourite = Utils.castView(view, R.id.iv_favourite, "field 'iv_favourite'", ImageView.class);
    view2131296625 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favouriteApiCall();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailFragment target = this.target;
    // Prevents a double unbind, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_class = null;
    target.tv_back_icon = null;
    target.tv_class_name = null;
    target.tv_day = null;
    target.tv_time = null;
    target.tv_description = null;
    target.tv_instructor_name = null;
    target.tv_currently_class_full = null;
    target.btn_schedule_class = null;
    target.img_instructor = null;
    target.iv_favourite = null;

    // Detaching each listener releases the fragment reference captured in the constructor.
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
  }
}
