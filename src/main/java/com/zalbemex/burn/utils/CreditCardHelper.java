/*
 * Recognises card brands from digit strings, checks numbers with the Luhn checksum and supplies
 * brand icons. getCreditCardType maps a space-free number to one of the CC_ codes, and
 * setCardSymbol and getCCIconDrawable turn that code into a drawable. isValidCreditCardNumber
 * strips spaces before running luhnAlgorithm.
 */
package com.zalbemex.burn.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.content.res.AppCompatResources;
import android.view.Gravity;
import android.widget.TextView;

import com.zalbemex.burn.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CreditCardHelper {
    /**
     * Source retention makes this annotation a lint check only: it flags ints outside the five CC_
     * codes at build time and leaves nothing at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CC_UNKNOWN, CC_VISA, CC_AMEX, CC_MASTERCARD, CC_DISCOVER})
    public @interface CreditCardType {


    }

    public static final int CC_UNKNOWN = 0;

    public static final int CC_VISA = 1;
    public static final int CC_AMEX = 2;
    public static final int CC_MASTERCARD = 3;
    public static final int CC_DISCOVER = 4;

    public static boolean isValidCreditCardNumber(String ccNumber) {
        ccNumber = ccNumber.replace(" ", "");
        boolean isValid = luhnAlgorithm(ccNumber);
        return isValid;
    }

    /**
     * Each pattern needs a full-length string of digits only, so spaced or partial input yields
     * CC_UNKNOWN. Visa starts with 4 and has 13, 15, 16, 18 or 19 digits; Amex is 34 or 37 plus 13
     * digits; Mastercard is 16 digits starting 51 to 55 or 2221 to 2720; Discover is 16 digits
     * starting 6011 or 65. The leading digits do not overlap, so the order of the tests does not
     * change the result.
     */
    public static int getCreditCardType(String ccNumber) {
        int type;
        if (ccNumber == null) {
            type = CC_UNKNOWN;
        } else if (ccNumber.matches("^4[0-9]{12}(?:[0-9]{3})?(?:[0-9]{2,3})?$")) {
            type = CC_VISA;
        } else if (ccNumber.matches("^3[47][0-9]{13}$")) {
            type = CC_AMEX;
        } else if (ccNumber.matches("^5[1-5][0-9]{14}$|^2(?:2(?:2[1-9]|[3-9]\\d)|[3-6]\\d\\d|7(?:[01]\\d|20))\\d{12}$")) {
            type = CC_MASTERCARD;
        } else if (ccNumber.matches("^6(?:011|5[0-9]{2})[0-9]{12}$")) {
            type = CC_DISCOVER;
        } else {
            type = CC_UNKNOWN;
        }
        return type;
    }


    /**
     * Walks the digits from the right: even positions are added as they are, and odd ones are
     * doubled and lose 9 when the digit is 5 or more, which equals summing the two digits of a
     * product of 10 or more. Example: "59" reversed is 9 then 5, giving 9 plus (10 minus 9), which
     * is 10 and divisible by 10, so it passes.
     */
    public static boolean luhnAlgorithm(String ccNumber) {
        String clean = ccNumber.replaceAll("\\s+", "");
        String reversed = new StringBuffer(clean).reverse().toString();
        int total = 0;
        int tempTotal = 0;
        for (int i = 0; i < reversed.length(); i++) {
            int temp = Character.digit(reversed.charAt(i), 10);
            if (i % 2 == 0) {
                total += temp;
            } else {
                tempTotal += 2 * temp;
                if (temp >= 5) {
                    tempTotal -= 9;
                }
            }
        }
        if ((total + tempTotal) % 10 == 0) {
            return true;
        }
        return false;
    }

    /**
     * Uses the small, enabled icon, placed at the start or end in relative terms, so right-to-left
     * layouts mirror it; any gravity other than START or END clears both sides, and top and bottom
     * are always cleared.
     */
    public static void setCardSymbol(TextView et, int type, int gravity) {
        Drawable icon = getCCIconDrawable(type, et.getContext(), false, false);
        TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(et, gravity == Gravity.START ? icon : null, null,
                gravity == Gravity.END ? icon : null, null);
    }

    /**
     * isDisabled takes precedence over addBorder, which picks the large variant over the small
     * one; CC_UNKNOWN and any unlisted value return null.
     */
    public static Drawable getCCIconDrawable(@CreditCardType int type, Context context, boolean isDisabled, boolean addBorder) {
        switch (type) {
            case CC_UNKNOWN:
                return null;
            case CC_VISA:
                return AppCompatResources
                        .getDrawable(context, isDisabled ? R.drawable.cc_visa_disabled : addBorder ? R.drawable.cc_visa_lg : R.drawable.cc_visa_sm);
            case CC_MASTERCARD:
                return AppCompatResources
                        .getDrawable(context, isDisabled ? R.drawable.cc_mc_disabled : addBorder ? R.drawable.cc_mc_lg : R.drawable.cc_mc_sm);
            case CC_DISCOVER:
                return AppCompatResources
                        .getDrawable(context, isDisabled ? R.drawable.cc_disc_disabled : addBorder ? R.drawable.cc_disc_lg : R.drawable.cc_disc_sm);
            case CC_AMEX:
                return AppCompatResources
                        .getDrawable(context, isDisabled ? R.drawable.cc_amex_disabled : addBorder ? R.drawable.cc_amex_lg : R.drawable.cc_amex_sm);
            default:
                return null;
        }
    }

}
