/*
 * Wraps a DatePicker in an alert dialog with OK and Cancel and sets its starting date at
 * construction. On OK it passes the picker and its year, zero-based month and day to the listener.
 */
package com.zalbemex.burn.datepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Dialog holding a spinner {@link DatePicker}; OK reports the chosen date to the listener.
 * Built with {@link SpinnerDatePickerDialogBuilder}.
 */
public class DatePickerDialog extends AlertDialog implements DialogInterface.OnClickListener {

    /**
     * Receives the date chosen in the dialog.
     */
    public interface OnDateSetListener {
        /**
         * @param monthOfYear month index, 0 = January
         */
        void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth);
    }

    private final DatePicker mDatePicker;
    private final OnDateSetListener mCallBack;

    /**
     * Package-private, so code outside this package goes through SpinnerDatePickerDialogBuilder. A
     * null title leaves the dialog without one.
     */
    DatePickerDialog(Context context, String title, OnDateSetListener callBack, int year, int monthOfYear, int dayOfMonth) {
        super(context);
        mCallBack = callBack;
        if (title != null) {
            setTitle(title);
        }
        mDatePicker = new DatePicker(context);
        mDatePicker.init(year, monthOfYear, dayOfMonth);
        setView(mDatePicker);
        // Both buttons share this dialog's onClick, which tells them apart by which.
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), this);
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel), this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Cancel, and OK without a listener, only close the dialog.
        if (which == BUTTON_POSITIVE && mCallBack != null) {
            mDatePicker.clearFocus();
            mCallBack.onDateSet(mDatePicker, mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth());
        }
    }

    public DatePicker getDatePicker() {
        return mDatePicker;
    }
}
