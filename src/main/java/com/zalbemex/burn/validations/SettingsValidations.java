/*
 * Builds three full-screen, title-less dialogs on a DashboardActivity: terms content shown as
 * plain scrolling text, the same kind of content rendered as HTML in a WebView, and a feedback
 * form. The methods share no state, and each follows the same order. Each requests no title before
 * setContentView, as Android requires. It then sizes and styles the window, looks up views in the
 * inflated layout, wires the back icon to dismiss, and shows the dialog.
 */
package com.zalbemex.burn.validations;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.utils.Utility;

public class SettingsValidations {


    /**
     * Shows the content as plain text: fromHtml parses the markup and toString drops its styling,
     * while ScrollingMovementMethod lets the TextView scroll text longer than the screen.
     */
    public void displayTermsAndConditions(DashboardActivity context, String mTermsContent) {

        final Dialog dialogTermsandConditions = new Dialog(context);

        dialogTermsandConditions.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogTermsandConditions.setContentView(R.layout.dialog_terms_conditions);
        if (dialogTermsandConditions.getWindow() != null) {
            dialogTermsandConditions.getWindow().setGravity(Gravity.CENTER);
        }
        dialogTermsandConditions.setCanceledOnTouchOutside(true);
        // Full width and height with a transparent window background, so only the layout's own
        // drawing is visible.
        dialogTermsandConditions.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogTermsandConditions.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Replaces the true set above: touching outside does nothing, while back still closes the
        // dialog because it stays cancelable.
        dialogTermsandConditions.setCanceledOnTouchOutside(false);
        dialogTermsandConditions.setCancelable(true);


        TextView tv_terms_conditions = (TextView) dialogTermsandConditions.findViewById(R.id.tv_terms_conditions);
        tv_terms_conditions.setTypeface(Utility.getOswaldRegular(context));
        tv_terms_conditions.setText(Utility.fromHtml(mTermsContent).toString());
        tv_terms_conditions.setMovementMethod(new ScrollingMovementMethod());

        TextView tv_toolbar_title = (TextView) dialogTermsandConditions.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(context));
        tv_toolbar_title.setText(Utility.getResourcesString(context, R.string.str_privacy_policy));

        ImageView iv_tool_back = (ImageView) dialogTermsandConditions.findViewById(R.id.iv_tool_back);
        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogTermsandConditions.dismiss();

            }
        });

        dialogTermsandConditions.show();

    }

    /**
     * Renders the content as HTML in a WebView instead of flattening it to text. The title is a
     * fixed string rather than a resource. Touching outside closes this dialog, since
     * setCanceledOnTouchOutside is only set to true here.
     */
    public void displayTermsAndConditionsHtml(DashboardActivity context, String mTermsContent) {

        final Dialog dialogShare = new Dialog(context);

        dialogShare.requestWindowFeature(Window.FEATURE_NO_TITLE);

        dialogShare.setContentView(R.layout.dialog_terms_conditions_webview);

        if (dialogShare.getWindow() != null) {

            dialogShare.getWindow().setGravity(Gravity.CENTER);
        }
        dialogShare.setCanceledOnTouchOutside(true);

        dialogShare.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogShare.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        TextView tv_toolbar_title = (TextView) dialogShare.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldRegular(context));
        tv_toolbar_title.setText("PRIVACY POLICY");

        try {
            WebView web_terms_conditions = (WebView) dialogShare.findViewById(R.id.web_terms_conditions);
            // With a null base URL, relative links and images in the content have no base page to
            // resolve against. Any exception while finding or loading the view is only printed, so
            // the dialog still opens.
            web_terms_conditions.loadDataWithBaseURL(null, mTermsContent, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }



        ImageView iv_tool_back = (ImageView) dialogShare.findViewById(R.id.iv_tool_back);
        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogShare.dismiss();

            }


        });


        dialogShare.show();

    }

    /**
     * Shows the feedback layout on a white full-screen window, with fonts and the theme colour
     * applied. The back icon dismisses it; as with the terms text dialog, back closes it but
     * outside touches do not.
     */
    public void displayFeedBackDialog(DashboardActivity context, String url) {
        final Dialog dialogfeedback = new Dialog(context);
        dialogfeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogfeedback.setContentView(R.layout.dialog_feed_back);
        if (dialogfeedback.getWindow() != null) {
            dialogfeedback.getWindow().setGravity(Gravity.CENTER);
        }
        dialogfeedback.setCanceledOnTouchOutside(true);
        dialogfeedback.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialogfeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        dialogfeedback.setCanceledOnTouchOutside(false);
        dialogfeedback.setCancelable(true);

        TextView tv_let_us_lable = (TextView) dialogfeedback.findViewById(R.id.tv_let_us_lable);
        tv_let_us_lable.setTypeface(Utility.getOswaldRegular(context));

        Button btn_submit = (Button) dialogfeedback.findViewById(R.id.btn_submit);
        btn_submit.setTypeface(Utility.getOswaldRegular(context));
        btn_submit.setBackgroundColor(Utility.getThemeColor(context));

        final TextView tv_toolbar_title = (TextView) dialogfeedback.findViewById(R.id.tv_toolbar_title);
        tv_toolbar_title.setTypeface(Utility.getOswaldLight(context));

        tv_toolbar_title.setText(Utility.getResourcesString(context, R.string.str_feedback));
        EditText edt_enter_text = (EditText) dialogfeedback.findViewById(R.id.edt_enter_text);
        edt_enter_text.setTypeface(Utility.getOswaldLight(context));

        ImageView iv_tool_back = (ImageView) dialogfeedback.findViewById(R.id.iv_tool_back);
        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogfeedback.dismiss();

            }
        });


        dialogfeedback.show();

    }

}
