package com.zalbemex.burn.asynctask;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import com.zalbemex.burn.customviews.CustomProgressDialog;
import com.zalbemex.burn.models.Model;
import com.zalbemex.burn.parser.Parser;
import com.zalbemex.burn.utils.APIConstants.REQUEST_TYPE;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Holds what a server call needs (url, body, verb, parser, caller, files) and shows a progress
 * dialog while it runs. Subclasses do the request in {@link #doInBackground(Void...)}.
 */
public abstract class BaseAsyncTask extends AsyncTask<Void, Void, Integer> {

    protected String mUrl;
    protected JSONObject mParams;
    protected REQUEST_TYPE mRequestType;
    protected IAsyncCaller caller;
    protected Parser<? extends Model> parser;
    protected String mFileParamName;
    protected File file;
    protected ArrayList<File> mFiles;

    private final Context mBaseContext;
    private final boolean mShowDialog;
    private final String mDialogMessage;
    private CustomProgressDialog mProgressDialog;

    /**
     * @param context       a reference to the {@link Context}
     * @param dialogMessage message to show in the progress dialog
     * @param showDialog    whether to show the progress dialog
     * @param url           url to which the request is made
     * @param params        JSON body of the request, or null
     * @param requestType   HTTP verb
     * @param caller        told the result on the main thread
     * @param parser        turns the response into a model
     */
    public BaseAsyncTask(Context context, String dialogMessage, boolean showDialog, String url,
                         JSONObject params, REQUEST_TYPE requestType, IAsyncCaller caller,
                         Parser<? extends Model> parser) {
        this.mBaseContext = context;
        this.mDialogMessage = dialogMessage;
        this.mShowDialog = showDialog;
        this.mUrl = url;
        this.mParams = params;
        this.mRequestType = requestType;
        this.caller = caller;
        this.parser = parser;
    }

    /**
     * Same as above, for an upload of one file or of a list of files.
     *
     * @param fileParamName form field name of the upload
     * @param file          single file to upload, or null
     * @param files         files to upload, or null
     */
    public BaseAsyncTask(Context context, String dialogMessage, boolean showDialog, String url,
                         JSONObject params, REQUEST_TYPE requestType, IAsyncCaller caller,
                         Parser<? extends Model> parser, String fileParamName, File file,
                         ArrayList<File> files) {
        this(context, dialogMessage, showDialog, url, params, requestType, caller, parser);
        this.mFileParamName = fileParamName;
        this.file = file;
        this.mFiles = files;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (mShowDialog && mBaseContext instanceof Activity && !((Activity) mBaseContext).isFinishing()) {
            mProgressDialog = new CustomProgressDialog(mBaseContext);
            mProgressDialog.showProgress(mDialogMessage);
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        super.onPostExecute(result);
        dismissProgressDialog();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        if (mProgressDialog != null) {
            mProgressDialog.dismissProgress();
            mProgressDialog = null;
        }
    }
}
