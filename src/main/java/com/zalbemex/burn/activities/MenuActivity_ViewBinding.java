/*
 * Does the same job for MenuActivity, plus one click handler. The close image is found as a plain
 * View, cast into the activity's field, and given a listener that calls the activity's back(). The
 * binding keeps that View so unbind can remove the listener after it clears the fields.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;
import com.zalbemex.burn.customviews.CircularImageView;

public class MenuActivity_ViewBinding implements Unbinder {
    private MenuActivity target;

    private View closeView;

    @UiThread
    public MenuActivity_ViewBinding(MenuActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MenuActivity_ViewBinding(final MenuActivity target, View source) {
        this.target = target;

        target.img_drawer_user = Utils.findRequiredViewAsType(source, R.id.img_drawer_user, "field 'img_drawer_user'", CircularImageView.class);
        target.tv_drawer_user_name = Utils.findRequiredViewAsType(source, R.id.tv_drawer_user_name, "field 'tv_drawer_user_name'", TextView.class);
        // The message names both the field and back(), because this one view serves both.
        closeView = Utils.findRequiredView(source, R.id.img_close, "field 'img_close' and method 'back'");
        target.img_close = Utils.castView(closeView, R.id.img_close, "field 'img_close'", ImageView.class);
        // The debouncing listener ignores clicks that arrive in quick succession, so a double tap
        // does not run back() twice.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
        target.tv_check_in = Utils.findRequiredViewAsType(source, R.id.tv_check_in, "field 'tv_check_in'", TextView.class);
        target.list_menu = Utils.findRequiredViewAsType(source, R.id.list_menu, "field 'list_menu'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img_drawer_user = null;
        target.tv_drawer_user_name = null;
        target.img_close = null;
        target.tv_check_in = null;
        target.list_menu = null;

        // Removing the listener drops the anonymous class's reference to the activity. It must run
        // before closeView is set to null.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
