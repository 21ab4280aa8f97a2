/*
 * Supplies month and year choices and shows a list of strings in a full-screen dialog. Tapping an
 * entry writes it into the given EditText, clears that field's error marker and closes the dialog.
 * Entries are plain strings, so the field receives the text exactly as listed.
 */
package com.zalbemex.burn.utils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;

import java.util.ArrayList;

public class UpdateInfoValidations {


    /**
     * Get month list
     *
     * @return
     */
    public ArrayList<String> getMonthList() {
        ArrayList<String> monthList = new ArrayList<>();

        // Two-digit, zero-padded strings from "01" to "12".
        monthList.add("01");
        monthList.add("02");
        monthList.add("03");
        monthList.add("04");
        monthList.add("05");
        monthList.add("06");
        monthList.add("07");
        monthList.add("08");
        monthList.add("09");
        monthList.add("10");
        monthList.add("11");
        monthList.add("12");

        return monthList;

    }

    /**
     * Get year list
     *
     * @return
     */
    public ArrayList<String> getYearList() {
        ArrayList<String> yearList = new ArrayList<>();

        // Twenty fixed years from 2017: i=0 gives "2017" and i=19 gives "2036", whatever the
        // current date.
        for (int i = 0; i < 20; i++) {
            yearList.add("" + (i + 2017));
        }

        return yearList;
    }

    /**
     * display spinner dialog
     *
     * @param edit_text
     * @param list
     * @param mContext
     */
    public void diaplaySpinnerForSelection(final EditText edit_text, ArrayList<String> list, final Activity mContext, String title) {

        final Dialog dialog_location = new Dialog(mContext);

        dialog_location.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_location.setContentView(R.layout.dialog_spinner);

        TextView tv_heading = (TextView) dialog_location.findViewById(R.id.tv_heading);

        tv_heading.setTypeface(Utility.getOswaldRegular(mContext), Typeface.BOLD);
        tv_heading.setBackgroundColor(Utility.getThemeColor(mContext));
        tv_heading.setText(title);

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog_location.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }

        dialog_location.setCancelable(true);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        // A transparent window background lets the dialog layout draw without the default frame
        // behind it.
        if (dialog_location.getWindow() != null)
            dialog_location.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        LinearLayout lly_parent = (LinearLayout) dialog_location.findViewById(R.id.lly_parent);
        // One row per entry, in list order; an empty list leaves only the heading.
        for (int i = 0; i < list.size(); i++) {

            LayoutInflater inflator = mContext.getLayoutInflater();

            // Inflated without a parent, so layout_ attributes on the row's root tag are not
            // applied when it is added.
            LinearLayout child = (LinearLayout) inflator.inflate(R.layout.row_spinner_dialog, null);
            TextView tv_title = (TextView) child.findViewById(R.id.tv_title);
            tv_title.setTypeface(Utility.getOswaldLight(mContext));
            tv_title.setText(list.get(i));

            lly_parent.addView(child);

            // Keeps the entry as the tag so the click handler reads back this row's value.
            tv_title.setTag(list.get(i));

            tv_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String value = (String) v.getTag();

                    edit_text.setText(value);
                    // The field now has a value, so any error marker on it is cleared.
                    Utility.removeFocusError(edit_text, mContext);
                    dialog_location.dismiss();

                }
            });

        }

        // Back still closes the dialog, as setCancelable(true) allows, but a tap outside it does
        // not.
        dialog_location.setCanceledOnTouchOutside(false);
        dialog_location.show();
    }
}
