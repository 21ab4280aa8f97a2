/*
 * Formats a card-number field as the user types and keeps a card-brand icon at its end. On each
 * insertion it strips spaces from the field's text, asks CreditCardHelper for the brand,
 * re-inserts group spaces and writes the result back only when it differs. It then repairs the
 * cursor and refreshes the icon. The write-back fires this watcher again, and that nested pass
 * stops because the text is already formatted.
 */
package com.zalbemex.burn.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.EditText;

public class CreditCardDrawableTextWatcher implements TextWatcher {


    private EditText creditCardField;


    public CreditCardDrawableTextWatcher(EditText etCreditCard) {

        creditCardField = etCreditCard;

    }

    @Override
    public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
    }

    @Override
    public void onTextChanged(CharSequence s, int i, int before, int count) {
        // When nothing was inserted, as in a pure deletion, the text is left as the user left it
        // and only the icon is refreshed.
        if (count <= 0) {
            int type = CreditCardHelper.getCreditCardType(s.toString().replace(" ", ""));
            CreditCardHelper.setCardSymbol(creditCardField, type, Gravity.END);
            return;
        }

        // Re-group the digits: Amex as 4-6-5, other cards in blocks of four
        StringBuilder stringBuilder = new StringBuilder(creditCardField.getText().toString().replace(" ", ""));
        int type = CreditCardHelper.getCreditCardType(stringBuilder.toString());
        // Spaces go in from the highest index down, so an earlier insert does not shift a later
        // index: fifteen digits 341234567890123 become 3412 345678 90123. Amex is recognised only
        // on a complete 15-digit number, so partial input is grouped in fours until then.
        if (type == CreditCardHelper.CC_AMEX) {
            if (stringBuilder.length() > 10) {
                stringBuilder.insert(10, ' ');
            }
            if (stringBuilder.length() > 4) {
                stringBuilder.insert(4, ' ');
            }
        } else {
            // Sixteen digits 1234567890123456 get spaces at 12, 8, then 4, giving 1234 5678 9012
            // 3456; any digits past 16 run on in the last group.
            if (stringBuilder.length() > 12) {
                stringBuilder.insert(12, ' ');
            }
            if (stringBuilder.length() > 8) {
                stringBuilder.insert(8, ' ');
            }
            if (stringBuilder.length() > 4) {
                stringBuilder.insert(4, ' ');

            }
        }
        // setText re-enters onTextChanged, and this comparison ends that nested call: its
        // reformatted string already equals the field, so it skips this block.
        if (!stringBuilder.toString().equals(creditCardField.getText().toString())) {
            // The cursor is read before setText replaces the text.
            int cPos = creditCardField.getSelectionStart();
            creditCardField.setText(stringBuilder.toString());
            if (type == CreditCardHelper.CC_AMEX) {
                // In the formatted Amex text, positions 5 and 12 sit just after a space. There the
                // cursor moves one place forward if more characters were added than removed, back
                // one if fewer, and is not set at all when the counts match.
                if (cPos == 5 || cPos == 12 ) {
                    if (count > before) {
                        cPos += 1;
                        creditCardField.setSelection(cPos);
                    }
                    else if (count < before) {
                        cPos -= 1;
                        creditCardField.setSelection(cPos);
                    }
                } else if (cPos < creditCardField.length()) {
                    creditCardField.setSelection(cPos);
                } else {
                    creditCardField.setSelection(creditCardField.length());
                }

            } else {
                // Same rule for four-digit groups, whose spaces put the after-space positions at
                // 5, 10 and 15.
                if (cPos == 5 || cPos == 10 || cPos == 15 ) {
                    if (count > before) {
                        cPos += 1;
                        creditCardField.setSelection(cPos);
                    }
                    else if (count < before) {
                        cPos -= 1;
                        creditCardField.setSelection(cPos);
                    }
                } else if (cPos < creditCardField.length()) {
                    creditCardField.setSelection(cPos);
                } else {
                    creditCardField.setSelection(creditCardField.length());
                }
             }

        }
        // For partial input the type is CC_UNKNOWN, whose drawable is null, so the end icon is
        // removed until a full number of a known brand is present.
        type = CreditCardHelper.getCreditCardType(s.toString().replace(" ", ""));
        CreditCardHelper.setCardSymbol(creditCardField, type, Gravity.END);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
