/*
 * Watches one EditText while the user types and keeps its error marker in step with whether the
 * field has text. In name mode it first strips every space and writes the result back, then checks
 * emptiness. The two Utility calls hold the visible error state, and the watcher keeps no text of
 * its own.
 */
package com.zalbemex.burn.utils;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class RegistrationTextWatcher implements TextWatcher {

    private EditText editText;
    private Context mContext;

    /**
     * Defaults to false, so the two-argument constructor never strips spaces.
     */
    private boolean mIsName;

    public RegistrationTextWatcher(Context mContext, EditText editText) {
        this.editText = editText;
        this.mContext = mContext;
    }

    public RegistrationTextWatcher(Context mContext, EditText editText, boolean isName) {
        this.editText = editText;
        this.mContext = mContext;
        this.mIsName = isName;
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String text = charSequence.toString().trim();

        // The setText below fires this watcher again, and that second pass finds no spaces, so it
        // adds just one extra call. Example: "Ann Lee " trims to "Ann Lee", then becomes "AnnLee".
        if (mIsName&&text.length()>0 &&text.contains(" ")){
            text = text.replace(" ","");
            editText.setText(text);
            // Puts the cursor at the end of the rewritten text.
            editText.setSelection(editText.getText().length());

        }

        // Reads the field itself, not the trimmed copy, so a field holding only spaces counts as
        // filled in either mode.
        if (editText.getText() != null && editText.getText().toString().length() > 0) {
            Utility.removeFocusError(editText, mContext);

        } else {
            Utility.requestFocusError(editText, mContext);

        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
