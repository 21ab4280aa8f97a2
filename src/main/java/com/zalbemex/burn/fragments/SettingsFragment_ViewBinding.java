/*
 * Connects a settings screen's views to a SettingsFragment. Ten view fields are looked up in
 * source, and nine of those views get click listeners that call the fragment's navigation and
 * toggle methods. The notification ImageView and TextView both call callNotification, and the two
 * reminder views both call callReminder, so either view of a pair runs the same handler. Each
 * clickable view is also held in a private field so unbind can detach its listener after nulling
 * the fragment's fields. unbind works once per binding.
 */
package com.zalbemex.burn.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the views. unbind sets it to null to mark the binding as cleared.
   */
  private SettingsFragment target;

  /**
   * Each of the nine View fields holds one clickable view so unbind can remove its listener; the
   * fragment's own fields are cleared separately.
   */
  private View view7f0903c4;

  private View view7f0903bd;

  private View view7f0903b2;

  private View view7f0903c3;

  private View view7f09019a;

  private View view7f090390;

  private View view7f0903c5;

  private View view7f0903ce;

  private View view7f0903cf;

  /**
   * Must run on the UI thread. A missing id or a view of the wrong class makes the helper throw
   * with the quoted description, and earlier fields stay set on target.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    // Every clickable view here follows one pattern: find it once, cast it and store it on the
    // fragment, keep the raw view for unbind, then attach a debounced listener that calls a single
    // fragment method.
    view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tv_privacy_policy' and method 'navigateToTermsandCondition'");
    target.tv_privacy_policy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tv_privacy_policy'", TextView.class);
    view7f0903c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToTermsandCondition();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rate_app, "field 'tv_rate_app' and method 'navigateRateApp'");
    target.tv_rate_app = Utils.castView(view, R.id.tv_rate_app, "field 'tv_rate_app'", TextView.class);
    view7f0903bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateRateApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "field 'tv_feedback' and method 'navigateFeedback'");
    target.tv_feedback = Utils.castView(view, R.id.tv_feedback, "field 'tv_feedback'", TextView.class);
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateFeedback();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_str_authorise_fitbit, "field 'tv_str_authorise_fitbit' and method 'navigateToFitbit'");
    target.tv_str_authorise_fitbit = Utils.castView(view, R.id.tv_str_authorise_fitbit, "field 'tv_str_authorise_fitbit'", TextView.class);
    view7f0903c3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToFitbit();
      }
    });
    // The toolbar title is only displayed, so it is bound by type in one step and gets no listener
    // or private field.
    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tool_back, "field 'iv_tool_back' and method 'navigateToBack'");
    target.iv_tool_back = Utils.castView(view, R.id.iv_tool_back, "field 'iv_tool_back'", ImageView.class);
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToBack();
      }
    });
    // sw_notification_action is an ImageView and sw_notification below is a TextView. Both call
    // callNotification, so the handler runs the same way whichever one is tapped.
    view = Utils.findRequiredView(source, R.id.sw_notification_action, "field 'sw_notification_action' and method 'callNotification'");
    target.sw_notification_action = Utils.castView(view, R.id.sw_notification_action, "field 'sw_notification_action'", ImageView.class);
    view7f090390 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callNotification();
      }
    });
    // The reminders use the same pairing: this ImageView and the sw_reminder TextView both call
    // callReminder.
    view = Utils.findRequiredView(source, R.id.sw_reminder_action, "field 'sw_reminder_action' and method 'callReminder'");
    target.sw_reminder_action = Utils.castView(view, R.id.sw_reminder_action, "field 'sw_reminder_action'", ImageView.class);
    view7f0903c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callReminder();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_notification, "field 'sw_notification' and method 'callNotification'");
    target.sw_notification = Utils.castView(view, R.id.sw_notification, "field 'sw_notification'", TextView.class);
    view7f0903ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callNotification();
      }
    });
    view = Utils.findRequiredView(source, R.id.sw_reminder, "field 'sw_reminder' and method 'callReminder'");
    target.sw_reminder = Utils.castView(view, R.id.sw_reminder, "field 'sw_reminder'", TextView.class);
    view7f0903cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.callReminder();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A null target means unbind already ran. Throwing here stops the code below from calling
    // setOnClickListener on view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_privacy_policy = null;
    target.tv_rate_app = null;
    target.tv_feedback = null;
    target.tv_str_authorise_fitbit = null;
    target.tv_toolbar_title = null;
    target.iv_tool_back = null;
    target.sw_notification_action = null;
    target.sw_reminder_action = null;
    target.sw_notification = null;
    target.sw_reminder = null;

    // Nine listeners are removed, one per stored view, which releases the anonymous classes
    // holding target.
    view7f0903c4.setOnClickListener(null);
    view7f0903c4 = null;
    view7f0903bd.setOnClickListener(null);
    view7f0903bd = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f0903c3.setOnClickListener(null);
    view7f0903c3 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
    view7f090390.setOnClickListener(null);
    view7f090390 = null;
    view7f0903c5.setOnClickListener(null);
    view7f0903c5 = null;
    view7f0903ce.setOnClickListener(null);
    view7f0903ce = null;
    view7f0903cf.setOnClickListener(null);
    view7f0903cf = null;
  }
}
