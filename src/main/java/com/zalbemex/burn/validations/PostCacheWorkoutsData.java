/*
 * Finds locally stored workouts and either offers to resume an unfinished one or uploads finished
 * ones to the server one at a time. postDataToServer must run first, because it sets the context,
 * the data source, the record list and currentIndex that every other method reads. Posting is a
 * chain: postDataServer marks and saves a record and sends it, then onComplete (or the save alert
 * on a rejected post) advances currentIndex and posts the next record, so only one request is in
 * flight at a time. When the index passes the end of the list, the upload dialog closes, the
 * dashboard opens and the stored data is cleared.
 */
package com.zalbemex.burn.validations;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.activities.StartWorkoutActivity;
import com.zalbemex.burn.asynctask.IAsyncCaller;
import com.zalbemex.burn.asynctask.ServerJSONAsyncTask;
import com.zalbemex.burn.db.PostWorkoutDataSource;
import com.zalbemex.burn.models.DbPostWorkoutModel;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.PostWorkoutParser;
import com.zalbemex.burn.utils.APIConstants;
import com.zalbemex.burn.utils.APIUrls;
import com.zalbemex.burn.utils.Constants;
import com.zalbemex.burn.utils.Utility;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * On resume workout offline data will be displayed to user here can save data to the server
 * or resume workout from where user stopped
 */

public class PostCacheWorkoutsData implements IAsyncCaller
{
    /**
     * Activity that hosts the dialogs, runs the async requests and starts the next screens; it is
     * set only in postDataToServer.
     */
    private Activity mContext;
    /**
     * Data source shared by the whole posting chain; it is created anew on each postDataToServer
     * call.
     */
    private PostWorkoutDataSource postWorkoutDataSource;
    /**
     * Records loaded by selectAll("1") for the resume prompt, or by selectAll("0") for the upload
     * prompt; currentIndex indexes into this list.
     */
    private ArrayList<DbPostWorkoutModel> arrayPostWorkoutModels;
    /**
     * Sent as the ignoreOverlappingAppointments query value. It becomes true only after the user
     * confirms a rejected post in the save alert, and it goes back to false on success or discard.
     */
    private boolean isIgnoreOverlappingAppointments = false;
    private Dialog resume_workout_dialog;
    private Dialog post_workout_dialog;
    /**
     * Position of the record being posted. It goes up by one after each success or discard, and
     * the chain stops once it reaches the list size.
     */
    private int currentIndex = 0;

    /**
     * This method is to post workouts data which are stored in DB because of network issue
     *
     * @param context from where method called
     */
    public void postDataToServer(Activity context)
    {
        // Resets the chain so a repeated call, such as the one from the resume dialog's save
        // button, starts again at the first record.
        currentIndex = 0;
        this.mContext = context;
        postWorkoutDataSource = new PostWorkoutDataSource(mContext);
        // Records selected with "1" are offered for resume and take priority over uploading.
        arrayPostWorkoutModels = postWorkoutDataSource.selectAll("1");

        if (arrayPostWorkoutModels != null && arrayPostWorkoutModels.size() > 0)
        {
            workoutResumeAlert();
        } else
        {
            // The "0" records are only loaded when a network is available. Otherwise the list
            // stays as the empty or null "1" result, so the check below fails and no dialog
            // appears.
            if (Utility.isNetworkAvailable(mContext))
            {
                arrayPostWorkoutModels = postWorkoutDataSource.selectAll("0");
            }

            if (arrayPostWorkoutModels != null && arrayPostWorkoutModels.size() > 0)
            {
                post_workout_dialog = new Dialog(mContext);
                post_workout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                post_workout_dialog.setContentView(R.layout.dialog_device_post_workout);
                WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

                Window window = post_workout_dialog.getWindow();
                if (window != null)
                {
                    lp.copyFrom(window.getAttributes());
                }
                post_workout_dialog.setCancelable(true);
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                if (post_workout_dialog.getWindow() != null)
                    post_workout_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                post_workout_dialog.setCanceledOnTouchOutside(false);
                TextView txt_no = (TextView) post_workout_dialog.findViewById(R.id.txt_content);
                Button btn_yes = (Button) post_workout_dialog.findViewById(R.id.btn_post);
                Button btn_no = (Button) post_workout_dialog.findViewById(R.id.btn_cancel);
                btn_yes.setTypeface(Utility.getOswaldRegular(mContext));
                btn_no.setTypeface(Utility.getOswaldRegular(mContext));
                txt_no.setTypeface(Utility.getOswaldRegular(mContext));
                btn_no.setBackgroundColor(Utility.getThemeColor((mContext)));
                btn_yes.setBackgroundColor(Utility.getThemeColor((mContext)));
                btn_yes.setTextColor(Utility.getThemeFontColor((mContext)));
                btn_yes.setTypeface(Utility.getOswaldRegular(mContext));
                // Builds the prompt from the record count, for example three records give "3
                // Workouts Found do you want to post to the server?".
                txt_no.setText(arrayPostWorkoutModels.size() + " Workouts Found do you want to post to the server?");
                btn_no.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Declining closes the prompt and calls clearData, so no record is posted.
                        post_workout_dialog.dismiss();
                        postWorkoutDataSource.clearData();
                    }
                });

                btn_yes.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        if (arrayPostWorkoutModels.size() > 0)
                        {
                            // currentIndex is 0 here because postDataToServer reset it; the later
                            // records are posted from onComplete or from the save alert.
                            postDataServer(currentIndex);
                        }

                        for (int i = 0; i < arrayPostWorkoutModels.size(); i++)
                        {
                        }

                    }
                });
                post_workout_dialog.show();
            }

        }

    }

    /**
     * Shows a full-screen prompt that lets the user continue the unfinished workout or save it so
     * that it can be uploaded.
     */
    private void workoutResumeAlert()
    {
        resume_workout_dialog = new Dialog(mContext);
        resume_workout_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        resume_workout_dialog.setContentView(R.layout.dialog_device_resume_workout);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = resume_workout_dialog.getWindow();
        if (window != null)
        {
            lp.copyFrom(window.getAttributes());
        }
        resume_workout_dialog.setCancelable(true);
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        if (resume_workout_dialog.getWindow() != null)
        {
            resume_workout_dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
        resume_workout_dialog.setCanceledOnTouchOutside(false);
        TextView txt_content = (TextView) resume_workout_dialog.findViewById(R.id.txt_content);
        Button btn_save = (Button) resume_workout_dialog.findViewById(R.id.btn_save);
        Button btn_continue = (Button) resume_workout_dialog.findViewById(R.id.btn_continue);
        btn_save.setTypeface(Utility.getOswaldRegular(mContext));
        btn_continue.setTypeface(Utility.getOswaldRegular(mContext));
        txt_content.setTypeface(Utility.getOswaldRegular(mContext));
        btn_continue.setBackgroundColor(Utility.getThemeColor((mContext)));
        btn_save.setBackgroundColor(Utility.getThemeColor((mContext)));
        btn_save.setTextColor(Utility.getThemeFontColor((mContext)));
        btn_save.setTypeface(Utility.getOswaldRegular(mContext));
        txt_content.setText(arrayPostWorkoutModels.size() + " Workout found do you want to continue?");
        btn_continue.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                resume_workout_dialog.dismiss();
                // Continuing hands over to StartWorkoutActivity with resume extras, and the
                // workout type is read from shared preferences.
                Intent in_showActivity = new Intent(mContext, StartWorkoutActivity.class);
                in_showActivity.putExtra(com.zalbemex.burn.utils.Constants.FROM_RESUME_WORKOUT, Constants.WORKOUT_CONTINUE);
                in_showActivity.putExtra("WORKOUT_TYPE", Utility.getSharedPrefStringData(mContext, "WORKOUT_TYPE"));
                in_showActivity.putExtra(com.zalbemex.burn.utils.Constants.IS_RESUME_DELETED, Constants.IS_RESUME_DELETED_VALUE);
                mContext.startActivity(in_showActivity);

            }
        });

        btn_save.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                PostWorkoutDataSource postDataSource = new PostWorkoutDataSource(mContext);
                // Only the first record of the "1" list is passed to updateToOffline with "0".
                postDataSource.updateToOffline(arrayPostWorkoutModels.get(0), "0");
                if (Utility.isNetworkAvailable(mContext))
                {
                    // Re-enters postDataToServer, which resets currentIndex and queries the store
                    // again. With no network the record stays stored and nothing is posted now.
                    postDataToServer(mContext);
                }

                resume_workout_dialog.dismiss();
            }
        });
        resume_workout_dialog.show();
    }

    /**
     * @param i index to select the workout from list
     */
    private void postDataServer(int i)
    {
        // Precondition: i must be below the list size; both callers check this before they call.
        DbPostWorkoutModel dbPostWorkoutModel = arrayPostWorkoutModels.get(i);
        // The record is marked with ISALIVE "0" and written back to the database before the
        // request is sent, so the stored row reflects the attempt even if the post fails.
        dbPostWorkoutModel.setISALIVE("0");

        updatePostWorkoutData(dbPostWorkoutModel);
        // Sends the same list element that was just updated; the reply arrives asynchronously in
        // onComplete.
        updateDataToServer(arrayPostWorkoutModels.get(i));


    }

    /**
     * @param dbPostWorkoutModel DbPostWorkoutModel is model which have all DB columns
     */
    private void updatePostWorkoutData(DbPostWorkoutModel dbPostWorkoutModel)
    {
        postWorkoutDataSource.updateData(dbPostWorkoutModel);
    }

    /**
     * Posts the workout data to the server; the response is handled in onComplete
     *
     * @param model DbPostWorkoutModel is model which have all DB columns
     */
    private void updateDataToServer(DbPostWorkoutModel model)
    {
        JSONObject jsonObject = getParamMap(model);

        // Appends the current flag as text, so the path ends in
        // "workout?ignoreOverlappingAppointments=false" unless the save alert set it to true.
        String url_search = APIUrls.HOME_URL + APIUrls.APP_ID + "workout" + "?ignoreOverlappingAppointments=" + isIgnoreOverlappingAppointments;

        PostWorkoutParser parser = new PostWorkoutParser();
        // Passes this class as the caller, so the parsed response comes back to onComplete.
        Utility.execute(new ServerJSONAsyncTask(mContext, Utility.getResourcesString(mContext, R.string.please_wait), true, url_search, jsonObject, APIConstants.REQUEST_TYPE.POST, this, parser));
    }

    /**
     * @param model DbPostWorkoutModel is model which have all DB columns
     * @return updated workout data
     */
    private JSONObject getParamMap(DbPostWorkoutModel model)
    {
        // If a put throws, the exception is only printed and the object is returned holding just
        // the fields added before the failure. The value is null only if construction itself
        // fails.
        JSONObject postWorkoutModel = null;
        try
        {
            postWorkoutModel = new JSONObject();
            postWorkoutModel.put("STARTDATETIME", model.getSTARTDATETIME());
            postWorkoutModel.put("ENDDATETIME", model.getENDDATETIME());
            postWorkoutModel.put("FACILITYLOCATIONID", model.getFACILITYLOCATIONID());
            postWorkoutModel.put("NAME", model.getNAME());
            postWorkoutModel.put("PROFILEID", model.getPROFILEID());
            postWorkoutModel.put("ZONE0TIME", model.getZONE0TIME());
            postWorkoutModel.put("ZONE1TIME", model.getZONE1TIME());
            postWorkoutModel.put("ZONE2TIME", model.getZONE2TIME());
            postWorkoutModel.put("ZONE3TIME", model.getZONE3TIME());
            postWorkoutModel.put("ZONE4TIME", model.getZONE4TIME());
            postWorkoutModel.put("ZONE0CALORIES", model.getZONE0CALORIES());
            postWorkoutModel.put("ZONE1CALORIES", model.getZONE1CALORIES());
            postWorkoutModel.put("ZONE2CALORIES", model.getZONE2CALORIES());
            postWorkoutModel.put("ZONE3CALORIES", model.getZONE3CALORIES());
            postWorkoutModel.put("ZONE4CALORIES", model.getZONE4CALORIES());
            postWorkoutModel.put("DISTANCE", model.getDISTANCE());
            postWorkoutModel.put("AVERAGESPEED", model.getAVERAGESPEED());
            postWorkoutModel.put("MAXHEARTRATE", model.getMAXHEARTRATE());
            postWorkoutModel.put("MINHEARTRATE", model.getMINHEARTRATE());
            postWorkoutModel.put("AVGHEARTRATE", model.getAVGHEARTRATE());
            postWorkoutModel.put("DEVICEID", model.getDEVICEID());
            postWorkoutModel.put("HEARTRATEBREAKDOWN", model.getHEARTRATEBREAKDOWN());
            postWorkoutModel.put("TOTALPOINTS", model.getTOTALPOINTS());

        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return postWorkoutModel;
    }

    /**
     * Shown when the server rejects a post. The user either discards the current record and moves
     * on, or resends it with overlapping appointments ignored.
     */
    private void showSaveAlert()
    {
        final Dialog mDialog_save_alert = new Dialog(mContext);
        mDialog_save_alert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog_save_alert.setContentView(R.layout.dialog_save_workout);
        mDialog_save_alert.getWindow().setLayout(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        mDialog_save_alert.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        mDialog_save_alert.setCanceledOnTouchOutside(false);
        mDialog_save_alert.setCancelable(true);
        TextView tvContent = (TextView) mDialog_save_alert.findViewById(R.id.tv_content);
        tvContent.setTypeface(Utility.getOswaldLight(mContext));
        Button btn_discard = (Button) mDialog_save_alert.findViewById(R.id.btn_discard);
        Button btn_ok = (Button) mDialog_save_alert.findViewById(R.id.btn_ok);
        btn_ok.setBackgroundColor(Utility.getThemeColor((mContext)));
        btn_discard.setBackgroundColor(Utility.getThemeColor((mContext)));
        btn_discard.setTypeface(Utility.getOswaldRegular(mContext));
        btn_ok.setTypeface(Utility.getOswaldRegular(mContext));
        btn_discard.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isIgnoreOverlappingAppointments = false;
                Utility.showLog("Data updated", "Data updated");

                PostWorkoutDataSource postDataSource = new PostWorkoutDataSource(mContext);
                // Discarding deletes only the record at currentIndex, by its id, before the chain
                // advances.
                postDataSource.deleteSingleWorkout(arrayPostWorkoutModels.get(currentIndex).getId()
                );
                mDialog_save_alert.dismiss();
                currentIndex++;
                // The same end test as in onComplete. For example, with 2 records and currentIndex
                // now 2, the chain stops, closes the upload dialog, opens the dashboard and clears
                // the data.
                if (arrayPostWorkoutModels.size() > currentIndex)
                {
                    postDataServer(currentIndex);
                } else
                {
                    post_workout_dialog.dismiss();
                    mContext.startActivity(new Intent(mContext, DashboardActivity.class));
                    postDataSource.clearData();
                }
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Setting the flag before resending makes updateDataToServer build the URL with
                // ignoreOverlappingAppointments=true. The flag stays true for any later records
                // until a success or a discard resets it.
                isIgnoreOverlappingAppointments = true;
                updateDataToServer(arrayPostWorkoutModels.get(currentIndex));
                mDialog_save_alert.cancel();
            }
        });
        mDialog_save_alert.show();
    }

    /**
     * Handles every server reply from updateDataToServer. A null model is ignored, which leaves
     * the chain stopped with the upload dialog still open.
     */
    @Override
    public void onComplete(Model model)
    {
        if (model != null)
        {
            if (model.isStatus())
            {
                // Resets the override so the next record is first sent without ignoring overlaps.
                isIgnoreOverlappingAppointments = false;
                Utility.showLog("Data updated", "Data updated");

                PostWorkoutDataSource postDataSource = new PostWorkoutDataSource(mContext);
                // Removes the posted workout rows from the store before the next record is sent.
                postDataSource.deletePostedWorkout();
                currentIndex++;
                // This advances the chain. For example, with 3 records, successes move
                // currentIndex from 0 to 1 to 2 to 3, and at 3 the else branch finishes the
                // upload.
                if (arrayPostWorkoutModels.size() > currentIndex)
                {
                    postDataServer(currentIndex);
                } else
                {
                    post_workout_dialog.dismiss();
                    mContext.startActivity(new Intent(mContext, DashboardActivity.class));
                    postDataSource.clearData();
                }
            } else
            {
                // A reply whose status is false does not advance currentIndex; the save alert
                // decides whether the same record is resent or dropped.
                showSaveAlert();
            }
        }
    }
}
