/*
 * Finds the four views that SelectStateLocationActivity marks with BindView, assigns them to its
 * fields, and clears them on unbind; both constructors are marked for the UI thread.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SelectStateLocationActivity_ViewBinding implements Unbinder {
  private SelectStateLocationActivity target;

  @UiThread
  public SelectStateLocationActivity_ViewBinding(SelectStateLocationActivity target) {
    // Uses the activity window's decor view as the default lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectStateLocationActivity_ViewBinding(SelectStateLocationActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field in its message, if the id is absent or the view has the
    // wrong type.
    target.edt_select_state = Utils.findRequiredViewAsType(source, R.id.edt_select_state, "field 'edt_select_state'", EditText.class);
    target.edt_select_location = Utils.findRequiredViewAsType(source, R.id.edt_select_location, "field 'edt_select_location'", EditText.class);
    target.btn_next = Utils.findRequiredViewAsType(source, R.id.btn_next, "field 'btn_next'", Button.class);
    target.txt_heading = Utils.findRequiredViewAsType(source, R.id.txt_heading, "field 'txt_heading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectStateLocationActivity target = this.target;
    // Clearing the target before the fields makes any repeat call fail here; overrides must call
    // this method, as CallSuper marks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_select_state = null;
    target.edt_select_location = null;
    target.btn_next = null;
    target.txt_heading = null;
  }
}
