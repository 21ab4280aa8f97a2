/*
 * Shows month, day and year wheels in a row and keeps the day wheel's maximum equal to the length
 * of the chosen month. One listener on the month and year wheels recomputes that limit after each
 * change. init sets a date and the getters read it back, the month always as a zero-based index.
 */
package com.zalbemex.burn.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Calendar;

/**
 * Spinner-style date widget: month, day and year wheels side by side.
 * Years run from 1900 to the current year (it is used for birthdays).
 */
public class DatePicker extends LinearLayout {

    private final NumberPicker mMonthPicker;
    private final NumberPicker mDayPicker;
    private final NumberPicker mYearPicker;

    public DatePicker(Context context) {
        this(context, null);
    }

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);

        mMonthPicker = addPicker(context, 0, 11);
        // Only the first twelve short names are kept, one for each wheel value from 0 to 11.
        mMonthPicker.setDisplayedValues(Arrays.copyOf(new DateFormatSymbols().getShortMonths(), 12));
        mDayPicker = addPicker(context, 1, 31);
        mYearPicker = addPicker(context, 1900, Calendar.getInstance().get(Calendar.YEAR));
        mYearPicker.setWrapSelectorWheel(false);

        NumberPicker.OnValueChangeListener listener = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        // The day wheel needs no listener, since the chosen day never changes the month's length.
        mMonthPicker.setOnValueChangedListener(listener);
        mYearPicker.setOnValueChangedListener(listener);
    }

    private NumberPicker addPicker(Context context, int min, int max) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(8, 0, 8, 0);
        addView(picker, params);
        return picker;
    }

    /**
     * Sets the shown date.
     *
     * @param monthOfYear month index, 0 = January
     */
    public void init(int year, int monthOfYear, int dayOfMonth) {
        mYearPicker.setValue(year);
        mMonthPicker.setValue(monthOfYear);
        // The limit is updated between month and day so that the day is checked against the new
        // month, not the one shown before. For example, after a February date, day 31 of January
        // would otherwise be tested against February's 28 days.
        updateDays();
        mDayPicker.setValue(dayOfMonth);
    }

    /** Keeps the day wheel within the length of the chosen month. */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // After clear(), only the year, the month and day 1 decide the result. For example,
        // February 2024 gives 29 and February 2023 gives 28, and a larger chosen day drops to the
        // new maximum.
        calendar.set(mYearPicker.getValue(), mMonthPicker.getValue(), 1);
        mDayPicker.setMaxValue(calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public int getYear() {
        return mYearPicker.getValue();
    }

    /** @return month index, 0 = January */
    public int getMonth() {
        return mMonthPicker.getValue();
    }

    public int getDayOfMonth() {
        return mDayPicker.getValue();
    }
}
