package com.zalbemex.burn.customviews;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalbemex.burn.utils.Utility;

import timber.log.Timber;

/**
 * Modal "please wait" dialog: a spinner with an optional message.
 */
public class CustomProgressDialog extends Dialog {

    private final TextView mMessageView;

    public CustomProgressDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int padding = Utility.convertDpToPixel(16, context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);

        ProgressBar progressBar = new ProgressBar(context);
        layout.addView(progressBar);

        mMessageView = new TextView(context);
        mMessageView.setPadding(padding, 0, 0, 0);
        mMessageView.setTypeface(Utility.getOswaldLight(context));
        layout.addView(mMessageView);

        setContentView(layout);
    }

    /**
     * Shows the dialog with the given message.
     *
     * @param message text beside the spinner, or null/empty for the spinner alone
     */
    public void showProgress(String message) {
        mMessageView.setText(message);
        mMessageView.setVisibility(Utility.isValueNullOrEmpty(message) ? View.GONE : View.VISIBLE);
        if (!isShowing()) {
            show();
        }
    }

    /**
     * Hides the dialog if it is showing.
     */
    public void dismissProgress() {
        if (isShowing()) {
            try {
                dismiss();
            } catch (IllegalArgumentException e) {
                // the activity's window is already gone
                Timber.d("Progress dialog outlived its window");
            }
        }
    }
}
