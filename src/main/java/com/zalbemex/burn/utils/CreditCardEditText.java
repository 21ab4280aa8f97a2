/*
 * AppCompat edit text that keeps its Context in a public field and can hold a BackButtonListener;
 * each of the three constructors forwards to the matching superclass constructor, so the view can
 * be built in code or inflated from XML.
 */
package com.zalbemex.burn.utils;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class CreditCardEditText extends AppCompatEditText {

    public Context context;
    BackButtonListener backButtonListener;

    public CreditCardEditText(Context context) {
        super(context);
        this.context = context;
    }

    public CreditCardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }

    public CreditCardEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
    }

    /**
     * Returning false leaves every pre-IME key, back included, unconsumed, so the keyboard and
     * default handling behave as in a plain EditText.
     */
    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return false;
    }
    public void setOnBackButtonListener(BackButtonListener listener){
        this.backButtonListener = listener;
    }

    public interface BackButtonListener{
        void onBackClick();
    }
}
