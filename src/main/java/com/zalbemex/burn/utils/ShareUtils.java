/*
 * Shares text or screen images through Android send intents and through the Facebook SDK share
 * dialog. The static helpers either send an ACTION_SEND intent to one app or pass it through a
 * custom chooser that lists every other app able to take that content type. Screen images are
 * captured from a view's drawing cache and saved to the media store to get a URI string. The
 * instance path shows a Facebook ShareDialog whose results arrive through a CallbackManager, so
 * the host activity must pass its onActivityResult to fbOnActivityResult for those callbacks to
 * run.
 */
package com.zalbemex.burn.utils;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.View;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.zalbemex.burn.app.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ShareUtils {

    private BaseActivity parent;
    /**
     * Shared by the login and share callbacks registered in shareWithFacebook; fbOnActivityResult
     * passes activity results into it.
     */
    private CallbackManager mCallbackManager;


    public ShareUtils(BaseActivity parent) {
        this.parent = parent;
        mCallbackManager = CallbackManager.Factory.create();
    }

    /**
     * Get Root view Bitmap
     *
     * @param rootView
     * @return
     */
    public static Bitmap getBitmapOFRootView(View rootView) {
        View rootview = rootView;
        // With the drawing cache enabled, getDrawingCache can return a bitmap of the view as
        // drawn; the cache stays enabled afterwards.
        rootview.setDrawingCacheEnabled(true);
        return rootview.getDrawingCache();
    }

    /**
     * Get Saved Image URI
     *
     * @param parent
     * @param bmp
     * @return
     */
    public static String getImageFilePath(BaseActivity parent, Bitmap bmp) {
        // Saves the bitmap to the shared image store with the title "ZALBEMEX SHARE" and returns
        // its content URI as a string, or null if the insert fails.
        return MediaStore.Images.Media.insertImage(parent.getContentResolver(), bmp, "ZALBEMEX SHARE", null);

    }

    /**
     * Image share  common
     *
     * @param parent
     * @param message
     * @param imagePath
     */
    public static void shareImageIntent(BaseActivity parent, String message, String imagePath) {
        // These packages are left out of the custom chooser's list of apps.
        String packageNames[] = {"com.instagram.android", "com.facebook.katana"};
        Uri uri = Uri.parse(imagePath);
        Intent share = new Intent(Intent.ACTION_SEND);
        // Lets the receiving app read the image behind the content URI.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.putExtra(Intent.EXTRA_TEXT, message);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");

        parent.startActivity(ShareUtils.generateCustomChooserIntent(parent, share, packageNames));
    }

    public static void shareWithInstagramIntent(BaseActivity parent, String message, String imagePath) {
        // A null path, as getImageFilePath returns when saving fails, shows a notice instead of
        // sharing.
        if (imagePath == null) {
            Utility.showCustomOKOnlyDialog(parent, "This option is currently not available.");
            return;
        }
        Uri uri = Uri.parse(imagePath);
        Intent share = new Intent(Intent.ACTION_SEND);
        // Setting the package limits the chooser to Instagram's own targets; isAppAvailable tells
        // whether the app is installed.
        share.setPackage("com.instagram.android");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.putExtra(Intent.EXTRA_TEXT, message);
        share.putExtra(Intent.EXTRA_TITLE, message);
        share.putExtra(Intent.EXTRA_STREAM, uri);
        share.setType("image/*");

        parent.startActivity(Intent.createChooser(share, "Share"));
    }

    public static void shareTextIntent(BaseActivity parent, String message) {
        // Same exclusion list as shareImageIntent, used here for plain-text shares.
        String packageNames[] = {"com.instagram.android", "com.facebook.katana"};
        Intent share = new Intent(Intent.ACTION_SEND);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.putExtra(Intent.EXTRA_TEXT, message);
        share.setType("text/plain");

        parent.startActivity(ShareUtils.generateCustomChooserIntent(parent, share, packageNames));
    }

    public static void shareTextWithInstagramIntent(BaseActivity parent, String message) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.instagram.android");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.putExtra(Intent.EXTRA_TEXT, message);
        share.setType("text/plain");

        parent.startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * Sends plain text straight to the Facebook app, without the SDK dialog that shareWithFacebook
     * uses.
     */
    public static void shareWithFacebookIntent(BaseActivity parent, String message) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setPackage("com.facebook.katana");
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        share.putExtra(Intent.EXTRA_TEXT, message);
        share.setType("text/plain");

        parent.startActivity(Intent.createChooser(share, "Share"));
    }

    /**
     * Facebook availability
     *
     * @param parent
     * @return
     */
    public static boolean isFacebookAppAvailable(BaseActivity parent) {
        PackageManager pm = parent.getPackageManager();
        try {
            // getPackageInfo throws NameNotFoundException when the package is not installed, and
            // that is how absence is detected; the returned info is not used.
            pm.getPackageInfo("com.facebook.katana", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Instagram availability
     *
     * @param parent
     * @return
     */
    public static boolean isAppAvailable(BaseActivity parent) {
        PackageManager pm = parent.getPackageManager();
        try {
            // Same check as isFacebookAppAvailable, applied to the Instagram package.
            pm.getPackageInfo("com.instagram.android", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;

        }


    }

    /**
     * share custom menu
     *
     * @param parent
     * @param chooserIntent
     * @param selectedAppPackages
     * @return
     */
    private static Intent generateCustomChooserIntent(BaseActivity parent, Intent chooserIntent, String[] selectedAppPackages) {
        List<Intent> extraIntents = new ArrayList<>();
        List<HashMap<String, String>> appDetails = new ArrayList<>();
        // A bare intent with only the action and MIME type finds every app that can receive this
        // kind of share, ignoring the original's extras.
        Intent baseIntent = new Intent(chooserIntent.getAction());
        baseIntent.setType(chooserIntent.getType());

        List<ResolveInfo> allowedApps = parent.getPackageManager().queryIntentActivities(baseIntent, 0);
        if (!allowedApps.isEmpty()) {
            for (ResolveInfo app : allowedApps) {
                // Apps in selectedAppPackages are dropped. Every other activity becomes its own
                // entry, so an app with several share activities shows up several times.
                if (app.activityInfo != null && !Arrays.asList(selectedAppPackages).contains(app.activityInfo.packageName)) {
                    HashMap<String, String> appInfo = new HashMap<>();
                    appInfo.put("packageName", app.activityInfo.packageName);
                    appInfo.put("className", app.activityInfo.name);
                    appInfo.put("simpleName", String.valueOf(app.activityInfo.loadLabel(parent.getPackageManager())));
                    appDetails.add(appInfo);
                }
            }

            if (!appDetails.isEmpty()) {
                // Sorts entries by their visible label so the chooser lists them alphabetically.
                Collections.sort(appDetails, new Comparator<HashMap<String, String>>() {
                    @Override
                    public int compare(HashMap<String, String> first, HashMap<String, String> second) {
                        return first.get("simpleName").compareTo(second.get("simpleName"));
                    }
                });
                for (HashMap<String, String> app : appDetails) {
                    // Each target gets a copy of the original intent, with its extras and flags,
                    // pinned to one activity by package and class.
                    Intent intent = (Intent) chooserIntent.clone();
                    intent.setPackage(app.get("packageName"));
                    intent.setClassName(app.get("packageName"), app.get("className"));
                    extraIntents.add(intent);
                }
                // createChooser needs one main intent, so the last sorted entry becomes that
                // intent and the rest go into EXTRA_INITIAL_INTENTS. Example: for sorted targets
                // A, B, C, C is the main intent and A and B are extras.
                Intent firstIntent = extraIntents.remove(extraIntents.size() - 1);
                Intent chooser = Intent.createChooser(firstIntent, "Share");
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extraIntents.toArray(new Parcelable[]{}));
                return chooser;
            }
        }

        // Used when no app resolves or every app that resolves is excluded: the system chooser
        // over the original intent.
        return Intent.createChooser(chooserIntent, "Share");
    }

    /*
    ===================================================================================

    Facebook Share

    ===================================================================================
    */


    public void shareWithFacebook(String text, Bitmap bitmap) {
        // Saves the bitmap with the text as both title and description; the content URI it returns
        // is given to SharePhoto as the image URL.
        String url = MediaStore.Images.Media.insertImage(parent.getContentResolver(), bitmap, text, text);
        if (url == null) {
            Utility.showCustomOKOnlyDialog(parent, "This option is currently not available.");
            return;
        }
        Uri uri = Uri.parse(url);
        SharePhoto sharePhoto = new SharePhoto.Builder().setImageUrl(uri).setCaption(text).build();
        SharePhotoContent content = new SharePhotoContent.Builder().addPhoto(sharePhoto).build();

        ShareDialog shareDialog = new ShareDialog(parent);

        // Login errors also show the notice; login success and cancel are ignored.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onError(FacebookException error) {
                Utility.showCustomOKOnlyDialog(parent, "This option is currently not available.");
            }
        });
        // Share results reach shareCallback only after fbOnActivityResult hands the activity
        // result to mCallbackManager.
        shareDialog.registerCallback(mCallbackManager, shareCallback);

        // AUTOMATIC lets the SDK choose which share mode to use on this device.
        shareDialog.show(content, ShareDialog.Mode.AUTOMATIC);
    }


    /**
     * Although it appears after shareWithFacebook, this field is set when the instance is built,
     * before any method can run.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {

        @Override
        public void onSuccess(Sharer.Result result) {
            // When there is no post ID nothing is shown, so a success without an ID stays silent.
            if (result != null && result.getPostId() != null) {// when post get's successful Facebook Post ID is returned

                Utility.showCustomOKOnlyDialog(parent, "Thank you for sharing on Facebook!");
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException fe) {
            Utility.showCustomOKOnlyDialog(parent, "This option is currently not available.");
        }
    };

    public void fbOnActivityResult(int requestCode, int resultCode, Intent data) {
        // The constructor always creates the manager; this check only guards the call.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


}
