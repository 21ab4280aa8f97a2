/*
 * Connects the views of one location row to a LocationListAdapter.WorkoutListHolder using Butter
 * Knife. The constructor finds each view by id in the row's layout and stores it in the holder's
 * fields. For ten of those views it also installs a click listener that calls a holder method, and
 * keeps the view in a field of this binder so unbind can later detach that listener. Construct the
 * binder once per row view, then call unbind at most once, because a second call throws. The hours
 * label and the date arrow both send their clicks to the same hoursLayout method.
 */
package com.zalbemex.burn.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

public class LocationListAdapter$WorkoutListHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, and a later unbind uses that null to detect
   * that it is being called again.
   */
  private LocationListAdapter.WorkoutListHolder target;

  /**
   * Each of the ten View fields of this kind keeps one clickable view so unbind can remove its
   * listener; the fields differ only by name.
   */
  private View view2131297209;

  private View view2131297111;

  private View view2131297228;

  private View view2131297119;

  private View view2131297162;

  private View view2131297289;

  private View view2131297155;

  private View view2131297102;

  private View view2131296615;

  private View view2131297293;

  /**
   * Runs on the UI thread. findRequiredViewAsType and findRequiredView throw an exception when the
   * id is not found in source, and the message includes the quoted field description. castView
   * does the same when the view has another type. So every one of these ids must exist in the row
   * layout with the stated type.
   */
  @UiThread
  public LocationListAdapter$WorkoutListHolder_ViewBinding(
      final LocationListAdapter.WorkoutListHolder target, View source) {
    this.target = target;

    // Reused for each clickable view: the view is first found untyped so the same object can be
    // cast into the holder field, saved for unbind and given a listener.
    View view;
    target.tv_location_name = Utils.findRequiredViewAsType(source, R.id.tv_location_name, "field 'tv_location_name'", TextView.class);
    target.tv_address1 = Utils.findRequiredViewAsType(source, R.id.tv_address1, "field 'tv_address1'", TextView.class);
    target.tv_address2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tv_address2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone_no, "field 'tv_phone_no' and method 'callNumber'");
    target.tv_phone_no = Utils.castView(view, R.id.tv_phone_no, "field 'tv_phone_no'", TextView.class);
    view2131297209 = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main thread
    // has run the re-enable task that the accepted click posted, so a fast double tap calls
    // callNumber once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, which is why unbind has to remove it from the
        // view.
        target.callNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_email, "field 'tv_email' and method 'sendEmail'");
    target.tv_email = Utils.castView(view, R.id.tv_email, "field 'tv_email'", TextView.class);
    view2131297111 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendEmail();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_schedule, "field 'tv_schedule' and method 'navigateToScheduleFragment'");
    target.tv_schedule = Utils.castView(view, R.id.tv_schedule, "field 'tv_schedule'", TextView.class);
    view2131297228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToScheduleFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_facebook_icon, "field 'tv_facebook_icon' and method 'openFacebookUrl'");
    target.tv_facebook_icon = Utils.castView(view, R.id.tv_facebook_icon, "field 'tv_facebook_icon'", TextView.class);
    view2131297119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFacebookUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon' and method 'openInstaUrl'");
    target.tv_insta_gram_icon = Utils.castView(view, R.id.tv_insta_gram_icon, "field 'tv_insta_gram_icon'", TextView.class);
    view2131297162 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openInstaUrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_twitter, "field 'tv_twitter' and method 'openTwitterUrl'");
    target.tv_twitter = Utils.castView(view, R.id.tv_twitter, "field 'tv_twitter'", TextView.class);
    view2131297289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTwitterUrl();
      }
    });
    // tv_hours_lable is bound to hoursLayout, the same method as iv_date_arrow below, so a tap on
    // either does the same thing.
    view = Utils.findRequiredView(source, R.id.tv_hours_lable, "field 'tv_hours_lable' and method 'hoursLayout'");
    target.tv_hours_lable = Utils.castView(view, R.id.tv_hours_lable, "field 'tv_hours_lable'", TextView.class);
    view2131297155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hoursLayout();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_directions, "field 'tv_directions' and method 'navigateToGoogleMaps'");
    target.tv_directions = Utils.castView(view, R.id.tv_directions, "field 'tv_directions'", TextView.class);
    view2131297102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.navigateToGoogleMaps();
      }
    });
    // Unlike the clickable text views above, this one is cast to ImageView; a layout that uses
    // another view type for this id fails in castView.
    view = Utils.findRequiredView(source, R.id.iv_date_arrow, "field 'iv_date_arrow' and method 'hoursLayout'");
    target.iv_date_arrow = Utils.castView(view, R.id.iv_date_arrow, "field 'iv_date_arrow'", ImageView.class);
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hoursLayout();
      }
    });
    // These five views are only looked up and stored in the holder; no listener is attached to
    // them, so unbind only has to null their fields.
    target.lly_hours_lable = Utils.findRequiredViewAsType(source, R.id.lly_hours_lable, "field 'lly_hours_lable'", LinearLayout.class);
    target.lly_dates = Utils.findRequiredViewAsType(source, R.id.lly_dates, "field 'lly_dates'", LinearLayout.class);
    target.ll_home_location = Utils.findRequiredViewAsType(source, R.id.ll_home_location, "field 'll_home_location'", LinearLayout.class);
    target.tv_home_icon = Utils.findRequiredViewAsType(source, R.id.tv_home_icon, "field 'tv_home_icon'", TextView.class);
    target.tv_home_location = Utils.findRequiredViewAsType(source, R.id.tv_home_location, "field 'tv_home_location'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_use_travel_pass, "field 'tv_use_travel_pass' and method 'useTravelPass'");
    target.tv_use_travel_pass = Utils.castView(view, R.id.tv_use_travel_pass, "field 'tv_use_travel_pass'", TextView.class);
    view2131297293 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useTravelPass();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LocationListAdapter.WorkoutListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the holder's fields drops its references to the row's views.
    target.tv_location_name = null;
    target.tv_address1 = null;
    target.tv_address2 = null;
    target.tv_phone_no = null;
    target.tv_email = null;
    target.tv_schedule = null;
    target.tv_facebook_icon = null;
    target.tv_insta_gram_icon = null;
    target.tv_twitter = null;
    target.tv_hours_lable = null;
    target.tv_directions = null;
    target.iv_date_arrow = null;
    target.lly_hours_lable = null;
    target.lly_dates = null;
    target.ll_home_location = null;
    target.tv_home_icon = null;
    target.tv_home_location = null;
    target.tv_use_travel_pass = null;

    // Removing each listener releases the anonymous listener that holds target, and then the
    // stored view reference is dropped. Each of these fields is dereferenced without a null check,
    // so they rely on the constructor having run to completion.
    view2131297209.setOnClickListener(null);
    view2131297209 = null;
    view2131297111.setOnClickListener(null);
    view2131297111 = null;
    view2131297228.setOnClickListener(null);
    view2131297228 = null;
    view2131297119.setOnClickListener(null);
    view2131297119 = null;
    view2131297162.setOnClickListener(null);
    view2131297162 = null;
    view2131297289.setOnClickListener(null);
    view2131297289 = null;
    view2131297155.setOnClickListener(null);
    view2131297155 = null;
    view2131297102.setOnClickListener(null);
    view2131297102 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131297293.setOnClickListener(null);
    view2131297293 = null;
  }
}
