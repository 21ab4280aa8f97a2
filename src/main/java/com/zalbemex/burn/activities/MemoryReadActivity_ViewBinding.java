/*
 * Connects the views of a MemoryReadActivity's layout to that activity's fields, and later
 * releases them. The constructor finds each view by id under a source view and assigns it, with
 * its type checked, to the matching activity field. A view that is missing or of the wrong type
 * makes that lookup throw, so the activity's content view must already be set. unbind sets the
 * same fields back to null and works only once; a second call throws.
 */
package com.zalbemex.burn.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalbemex.burn.R;

import pl.droidsonroids.gif.GifTextView;

public class MemoryReadActivity_ViewBinding implements Unbinder {
    private MemoryReadActivity target;

    @UiThread
    public MemoryReadActivity_ViewBinding(MemoryReadActivity target) {
        // The decor view is the window's root, so any id in the activity's content can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MemoryReadActivity_ViewBinding(MemoryReadActivity target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised if this view is absent.
        target.txt_syncronise = Utils.findRequiredViewAsType(source, R.id.txt_syncronise, "field 'txt_syncronise'", TextView.class);
        target.txt_download_content = Utils.findRequiredViewAsType(source, R.id.txt_download_content, "field 'txt_download_content'", TextView.class);
        target.tv_storage_quit_hint = Utils.findRequiredViewAsType(source, R.id.tv_storage_quit_hint, "field 'tv_storage_quit_hint'", TextView.class);
        target.txt_records_found = Utils.findRequiredViewAsType(source, R.id.txt_records_found, "field 'txt_records_found'", TextView.class);
        target.mLlyPost = Utils.findRequiredViewAsType(source, R.id.mLlyPost, "field 'mLlyPost'", LinearLayout.class);
        target.lly_saved_data = Utils.findRequiredViewAsType(source, R.id.lly_saved_data, "field 'lly_saved_data'", LinearLayout.class);
        target.lly_memory_dialog_top = Utils.findRequiredViewAsType(source, R.id.lly_memory_dialog_top, "field 'lly_memory_dialog_top'", LinearLayout.class);
        target.lly_download = Utils.findRequiredViewAsType(source, R.id.lly_download, "field 'lly_download'", LinearLayout.class);
    
        // This view is looked up the same way as the others, but as the GIF-capable text view
        // type.
        target.gif_phone_right_mark = Utils.findRequiredViewAsType(source,R.id.gif_phone_right_mark, "field 'gif_phone_right_mark'", GifTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and then cleared, so a repeated call finds null and
        // throws instead of clearing fields twice.
        MemoryReadActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null drops the activity's references to the views, so the old view tree
        // can be garbage-collected.
        target.txt_syncronise = null;
        target.txt_download_content = null;
        target.tv_storage_quit_hint = null;
        target.txt_records_found = null;
        target.mLlyPost = null;
        target.lly_saved_data = null;
        target.lly_memory_dialog_top = null;
        target.lly_download = null;
        target.gif_phone_right_mark=null;
    }
}
