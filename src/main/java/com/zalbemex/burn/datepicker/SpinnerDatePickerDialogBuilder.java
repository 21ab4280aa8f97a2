/*
 * Collects the settings of a DatePickerDialog through chained setters that each return the
 * builder, and creates the dialog in build. The starting date defaults to today unless defaultDate
 * replaces it.
 */
package com.zalbemex.burn.datepicker;

import android.content.Context;

import java.util.Calendar;

/**
 * Fluent builder of a {@link DatePickerDialog}:
 * {@code new SpinnerDatePickerDialogBuilder().context(c).title(t).defaultDate(y, m, d).callback(l).build().show()}.
 */
public class SpinnerDatePickerDialogBuilder {

    private Context context;
    private String title;
    private DatePickerDialog.OnDateSetListener callBack;
    private int year;
    private int monthOfYear;
    private int dayOfMonth;

    public SpinnerDatePickerDialogBuilder() {
        // Calendar's month is already zero-based, matching what the dialog expects.
        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        monthOfYear = today.get(Calendar.MONTH);
        dayOfMonth = today.get(Calendar.DAY_OF_MONTH);
    }

    public SpinnerDatePickerDialogBuilder context(Context context) {
        this.context = context;
        return this;
    }

    public SpinnerDatePickerDialogBuilder title(String title) {
        this.title = title;
        return this;
    }

    public SpinnerDatePickerDialogBuilder callback(DatePickerDialog.OnDateSetListener callBack) {
        this.callBack = callBack;
        return this;
    }

    /**
     * @param monthIndexedFromZero month index, 0 = January
     */
    public SpinnerDatePickerDialogBuilder defaultDate(int year, int monthIndexedFromZero, int day) {
        // The values go to DatePicker.init as given, with no range check here.
        this.year = year;
        this.monthOfYear = monthIndexedFromZero;
        this.dayOfMonth = day;
        return this;
    }

    public DatePickerDialog build() {
        // A context is the only required setting. Title and callback may stay null, giving a
        // dialog with no title whose OK reports nothing.
        if (context == null) {
            throw new IllegalArgumentException("Context must not be null");
        }
        return new DatePickerDialog(context, title, callBack, year, monthOfYear, dayOfMonth);
    }
}
