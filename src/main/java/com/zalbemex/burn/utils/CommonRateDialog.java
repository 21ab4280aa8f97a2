/*
 * Shows a full-screen feedback form, posts the typed text to the profile feedback endpoint, and on
 * a successful reply swaps the form for a thank-you panel. displayFeedBackDialog stores the
 * context, the type and the two panel layouts in fields, and submitRatingData and onComplete read
 * them later, so it must run first. The submit button checks for non-blank text and a network
 * connection before calling submitRatingData. That method sends the request through
 * ServerJSONAsyncTask with this object as the caller, and the parsed reply comes back to
 * onComplete.
 */
package com.zalbemex.burn.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.models.SubmitRatingModel;
import com.zalbemex.burn.parser.SubmitRatingParser;

import org.json.JSONObject;

/**
 * Implementing IAsyncCaller lets this object be passed to ServerJSONAsyncTask as the receiver of
 * its result model.
 */
public class CommonRateDialog implements IAsyncCaller {
    private Context mContext;
    /**
     * Sent unchanged as the TYPE field of the feedback request.
     */
    private String mType = "";

    /**
     * Kept as fields because onComplete toggles them after the request returns, so they refer to
     * the most recently built dialog.
     */
    private LinearLayout ll_top, ll_bottom;

    public void displayFeedBackDialog(Context context, String type) {
        mContext = context;
        mType = type;
        final Dialog dialogfeedback = new Dialog(context);
        dialogfeedback.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogfeedback.setContentView(R.layout.dialog_feed_back);
        if (dialogfeedback.getWindow() != null)
            dialogfeedback.getWindow().setGravity(Gravity.CENTER);
        dialogfeedback.setCanceledOnTouchOutside(true);
        dialogfeedback.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialogfeedback.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // This later call overrides the earlier true, so touches outside do not close the dialog,
        // while setCancelable(true) still lets the back key close it.
        dialogfeedback.setCanceledOnTouchOutside(false);
        dialogfeedback.setCancelable(true);

        ll_top = (LinearLayout) dialogfeedback.findViewById(R.id.ll_top);
        ll_bottom = (LinearLayout) dialogfeedback.findViewById(R.id.ll_bottom);

        TextView tv_let_us_know_lable = (TextView) dialogfeedback.findViewById(R.id.tv_let_us_lable);
        tv_let_us_know_lable.setTypeface(Utility.getOswaldRegular(context));

        final Button btn_submit = (Button) dialogfeedback.findViewById(R.id.btn_submit);
        btn_submit.setTypeface(Utility.getOswaldRegular(context));

        btn_submit.setBackgroundColor(Utility.getThemeColor(context));
        btn_submit.setTextColor(Utility.getThemeFontColor(context));

        TextView tv_toolbar_title = (TextView) dialogfeedback.findViewById(R.id.tv_toolbar_title);

        ImageView iv_dialog_name_success = (ImageView) dialogfeedback.findViewById(R.id.iv_dialog_name_success);
        TextView tv_dialog_thanks_success = (TextView) dialogfeedback.findViewById(R.id.tv_dialog_thanks_success);

        tv_toolbar_title.setTypeface(Utility.getOswaldLight(context));
        Drawable d = Utility.getDrawable(mContext, R.drawable.icon_right_mark);
        // SRC_IN keeps the icon's alpha shape but paints it in the theme color, so the check mark
        // matches the submit button.
        d.setColorFilter(new PorterDuffColorFilter(Utility.getThemeColor(mContext), PorterDuff.Mode.SRC_IN));

        iv_dialog_name_success.setImageDrawable(d);

        tv_dialog_thanks_success.setTypeface(Utility.getOswaldLight(context));
        tv_dialog_thanks_success.setTextColor(Utility.getThemeColor(mContext));

        tv_toolbar_title.setText(Utility.getResourcesString(context, R.string.str_feedback));

        final EditText edt_enter_text = (EditText) dialogfeedback.findViewById(R.id.edt_enter_text);
        edt_enter_text.setTypeface(Utility.getOswaldLight(context));

        ImageView iv_tool_back = (ImageView) dialogfeedback.findViewById(R.id.iv_tool_back);

        iv_tool_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogfeedback.dismiss();
            }
        });

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so whitespace-only input counts as empty and shows
                // the error dialog instead of sending a request.
                if (!Utility.isValueNullOrEmpty(edt_enter_text.getText().toString().trim())) {
                    final String strReview = edt_enter_text.getText().toString().trim();
                    if (Utility.isNetworkAvailable(mContext))
                        submitRatingData(0, strReview);
                    else {
                        // When offline, no request is made and the form stays open for another
                        // attempt.
                        Utility.showSettingDialog(mContext, Utility.getResourcesString(mContext, R.string.no_internet_msg), Utility.getResourcesString(mContext, R.string.no_internet_title), 1).show();
                    }
                } else
                    Utility.showCustomOKOnlyDialog(mContext, Utility.getResourcesString(mContext, R.string.err_enter_feedback));

            }
        });
        dialogfeedback.show();
    }
    /**
     * The submit button always passes rating 0, because this form has no rating input.
     */
    private void submitRatingData(float rating, String strReview) {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put("FEEDBACKID", "0");
            // Concatenating a float with an empty string gives its decimal form, so rating 0 is
            // sent as "0.0".
            json.put("RATING", rating + "");
            json.put("COMMENT", strReview);
            json.put("TYPE", mType);
            // PROFILEID is read from shared preferences and is not checked for presence here.
            json.put("PROFILEID", Utility.getSharedPrefStringData(mContext, "PROFILE_ID"));

            if (!Utility.isValueNullOrEmpty("")) {
                json.put("RECIPIENTID", "");
            } else {
                json.put("RECIPIENTID", Utility.getSharedPrefStringData(mContext, "PRIMARYLOCATIONID"));
            }

        } catch (Exception e) {
            // A JSON error is only printed, and the request below still goes out with whatever
            // fields were added before it.
            e.printStackTrace();
        }
        // Example: HOME_URL ends in "api/app/" and APP_ID adds its own slash, so the result is
        // base/api/app/<APP_ID>/profile/feedback.
        String url = APIUrls.HOME_URL + APIUrls.APP_ID + APIUrls.API_PROFILE_PATH + "/feedback";

        SubmitRatingParser mSubmitRatingParser = new SubmitRatingParser();
        // POST with the built JSON, where SubmitRatingParser turns the reply into a
        // SubmitRatingModel and this object receives it in onComplete.
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), true, url, json,
                APIConstants.REQUEST_TYPE.POST, this, mSubmitRatingParser));
    }
    private GradientDrawable shapeWeekSelect() {

        GradientDrawable shape = new GradientDrawable();
        shape.setShape(GradientDrawable.RECTANGLE);
        // The eight values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so every corner is rounded by 8 pixels.
        shape.setCornerRadii(new float[]{8, 8, 8, 8, 8, 8, 8, 8});

        shape.setColor(Utility.getThemeColor(mContext));

        return shape;
    }

    @Override
    public void onComplete(Model model) {
        // Null results and models of other types are ignored silently.
        if (model != null) {
            if (model instanceof SubmitRatingModel) {
                SubmitRatingModel mSubmitRatingModel = (SubmitRatingModel) model;
                // A true status hides the form panel and shows the thank-you panel in the same
                // dialog; otherwise the server's message is shown and the form stays visible.
                if (mSubmitRatingModel.isStatus()) {

                    ll_top.setVisibility(View.GONE);
                    ll_bottom.setVisibility(View.VISIBLE);

                } else
                    Utility.showCustomOKOnlyDialog(mContext, mSubmitRatingModel.getMessage());
            }
        }
    }
}
