/*
 * Static helpers shared across the app's screens: font loading, keyboard and status-bar control,
 * preference storage, theme colouring, dialogs, fragment navigation, date and price formatting,
 * location lookups and one blocking HTTP POST. The class holds no mutable state; state that
 * outlives a call lives in one private SharedPreferences file that every preference helper opens
 * by the same name. Many helpers read the stored "THEME_COLOR" string through
 * getSharedPrefStringData and getThemeColor, so that key should be written before themed views or
 * dialogs are built; until then they fall back to black. Date helpers mostly take server strings
 * shaped like "yyyy-MM-dd'T'HH:mm:ss", either parsing them directly or swapping the "T" for a
 * space first. Several lookups parse the stored "REGISTRATION_RESPONSE" and
 * "CONFIGURATION_RESPONSE" JSON, so those keys must be saved before those lookups run.
 */
package com.zalbemex.burn.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.ColorUtils;
import android.text.Html;
import android.text.Spanned;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.adapters.SpinnerDialogAdapter;
import com.zalbemex.burn.app.BaseActivity;
import com.zalbemex.burn.datepicker.DatePicker;
import com.zalbemex.burn.datepicker.DatePickerDialog;
import com.zalbemex.burn.datepicker.SpinnerDatePickerDialogBuilder;
import com.zalbemex.burn.fragments.ScheduleClassFragment;
import com.zalbemex.burn.fragments.ScheduleDateFragment;
import com.zalbemex.burn.fragments.ScheduleInstructorFragment;
import com.zalbemex.burn.models.ConfigurationsModel;
import com.zalbemex.burn.models.CustomAddModel;
import com.zalbemex.burn.models.LocationsModel;
import com.zalbemex.burn.models.LoginModel;
import com.zalbemex.burn.models.RegistrationModel;
import com.zalbemex.burn.models.ScheduleDateModel;
import com.zalbemex.burn.models.WidgetsModel;
import com.zalbemex.burn.parser.ConfigurationsParser;
import com.zalbemex.burn.parser.LoginParser;
import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

import timber.log.Timber;

/**
 * Holds only static methods and constants; callers use it without an instance, and every
 * preference method shares the same file name so values written by one are visible to the others.
 */
public class Utility {


    /**
     * Dialog id passed to showSettingDialog; with this value the dialog's settings button opens
     * the general system settings screen.
     */
    public static final int NO_INTERNET_CONNECTION = 1;
    /**
     * Dialog id for showSettingDialog that opens the location-source settings screen; it is
     * private, so outside callers can only pass its value as a literal.
     */
    private static final int NO_GPS_ACCESS = 2;

    /**
     * This method is used to set translucent status bar.
     */
    public static void setTranslateStatusBar(Activity activity) {
        // Below API 21 the method does nothing, because the window flags and setStatusBarColor
        // used here exist only from that level.
        if (Build.VERSION.SDK_INT >= 21) {
            // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets the content draw under the status bar
            // while keeping insets steady as bars show and hide.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            Window w = activity.getWindow();
            // The window only paints a custom status-bar colour when it draws the system bar
            // backgrounds itself, so this flag must be set before setStatusBarColor.
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(getColor(activity, R.color.transparent));
        }
    }

    public static boolean isMarshmallowOS() {
        // Greater than 22 means API 23 or later, the first level with runtime permissions.
        return Build.VERSION.SDK_INT > 22;
    }

    public static int getColor(Context activity, int colorID) {
        // From API 23 ContextCompat resolves the colour against the context's theme; older levels
        // use the theme-less Resources lookup, which is the only one they offer.
        if (Build.VERSION.SDK_INT >= 23) {
            return ContextCompat.getColor(activity, colorID);
        } else {
            return activity.getResources().getColor(colorID);
        }


    }

    /**
     * Builds a new Typeface from the assets folder on every call; nothing is cached, so callers
     * that style many views may want to keep the result. A missing asset file makes
     * createFromAsset throw.
     */
    public static Typeface setTypeFace_fm(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fm-fonts.ttf");
        return typefaceNormal;
    }


    public static Typeface setTypeFace_fm_new(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fm-new-fonts.ttf");
        return typefaceNormal;
    }


    /**
     * Used to get 'fontawesome-webfont.ttf' font
     *
     * @param context
     * @return
     */
    public static Typeface getFontAwesomeWebFont(Context context) {
        // Loads the icon font from assets; like the other font helpers, each call creates a fresh
        // Typeface, so repeated use in list rows repeats the asset read.
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return typefaceNormal;
    }


    /**
     * Used to get 'Simple-Line-Icons.ttf' font
     *
     * @param context
     * @return
     */
    public static Typeface getSimpleLineIcons(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "Simple-Line-Icons.ttf");
        return typefaceNormal;
    }

    /**
     * Used to get 'matireal_icons_regular.ttf' font
     *
     * @param context
     * @return
     */
    public static Typeface getMaterialIconsRegular(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "matireal_icons_regular.ttf");
        return typefaceNormal;
    }


    /**
     * Used to get 'Oswald-Regular.ttf' font
     *
     * @param context
     * @return
     */
    public static Typeface getOswaldRegular(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "Oswald-Regular.ttf");
        return typefaceNormal;
    }
    /**
     * Used to get 'Oswald-Light.ttf' font
     *
     * @param context
     * @return
     */
    public static Typeface getOswaldLight(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "Oswald-Light.ttf");
        return typefaceNormal;
    }



    /**
     * Used to get 'Oswald-Bold.ttf' font
     *
     * @param context
     * @return
     */
    public static Typeface getOswaldBold(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "Oswald-Bold.ttf");
        return typefaceNormal;
    }


    /**
     * used to get 'foundation-icons.ttf' fonts.
     *
     * @param context
     * @return
     */
    public static Typeface getFoundationIcons(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "foundation-icons.ttf");
        return typefaceNormal;
    }

    /**
     * used to get the moon icons font.
     *
     * @param context
     * @return
     */
    public static Typeface getMoonIcons(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "icomoon.ttf");
        return typefaceNormal;
    }

    /**
     * used to get 'All_icons-Regular.ttf' fonts.
     *
     * @param context
     * @return
     */
    public static Typeface getThemeIcons(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "All_icons-Regular.ttf");
        return typefaceNormal;
    }


    /**
     * This method is used to hide Keyboard.
     *
     * @param context: context of activity.
     * @param view:    view.
     */
    public static void hideSoftKeyboard(Activity context, View view) {
        // Uses the window token of the given view, so the view must be attached to a window or the
        // hide request has no effect.
        InputMethodManager inputMethodManager = (InputMethodManager) context
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getApplicationWindowToken(), 0);
    }

    /**
     * This method is used to hide Keyboard.
     *
     * @param context: context of activity.
     */
    public static void hideSoftKeyPad(Context context) {
        // The cast sits outside the try, so a context that is not an Activity throws
        // ClassCastException to the caller rather than being swallowed.
        final Activity activity = (Activity) context;
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Activity.INPUT_METHOD_SERVICE);
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // caught and printed, leaving the keyboard as it was.
            inputMethodManager.hideSoftInputFromWindow(activity
                    .getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getResourcesString(Context context, int id) {
        // Returns null for a null context or the sentinel id -1 instead of throwing, so callers
        // can pass an unset id safely.
        return context == null || id == -1 ? null : context.getResources().getString(id);
    }

    /**
     * Check the string is empty or not.
     *
     * @param value: th string to check empty or not.
     * @return regarding boolean value.
     */
    public static boolean isValueNullOrEmpty(String value) {
        // Besides null and blank text, the literal strings "null" and "0.0" also count as empty,
        // so a zero price or a serialized null is treated as missing; "0" is not.
        if (value == null || value.equals("") || value.equals("0.0") ||
                value.equals("null") ||
                value.trim().length() == 0) {
            return true;
        }
        return false;
    }


    /**
     * Show short toast message
     *
     * @param context
     * @param message
     */
    public static void showToastMessage(Context context, String message) {
        try {
            // Messages that isValueNullOrEmpty rejects, including "null" and "0.0", are silently
            // skipped, as is a null context.
            if (!isValueNullOrEmpty(message) && context != null) {
                // The application context keeps the toast from holding a reference to a
                // short-lived activity.
                Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showLog used for showing log message
     *
     * @param tag     TAG name to identify log
     * @param message Message to be displayed
     */
    public static void showLog(String tag, String message) {
        // Timber only prints when a Tree has been planted elsewhere; otherwise the message is
        // dropped.
        Timber.tag(tag).d(message);
    }


    /**
     * This method is used to get drawable for selected id
     *
     * @param context: context of activity
     * @param id:      id of drawable
     * @return: Drawable object.
     */
    public static Drawable getDrawable(Context context, int id) {

        // ContextCompat is used from API 21, where theme-aware drawable loading exists; older
        // levels fall back to the deprecated Resources call.
        if (Build.VERSION.SDK_INT >= 21) {
            return ContextCompat.getDrawable(context, id);
        } else {
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * This method is used to save preference value and can use it later.
     *
     * @param context: context of activity
     * @param key:     key to identify the value
     * @param value:   value to be set.
     */
    public static void setSharedPrefBooleanData(Context context, String key, boolean value) {
        // Mode 0 is Context.MODE_PRIVATE. This setter has no null check, so a null context throws
        // here, unlike the string and int setters.
        SharedPreferences pref = context.getSharedPreferences("Zalbemex_Pref",
                0); // 0 - for private mode

        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // apply writes to memory at once and to disk in the background, so a read right after
        // returns the new value.
        editor.apply();
    }


    /**
     * This method is used to get saved preference value
     *
     * @param context: context of activity
     * @param key:     key to identify the value
     * @return:The value of the key .     true if value set or else return false.
     */
    public static boolean getSharedPrefBooleanData(Context context, String key) {
        SharedPreferences pref = context
                .getSharedPreferences("Zalbemex_Pref", 0);
        // An absent key reads as false, so a stored false and a never-set key look the same.
        boolean value = pref.getBoolean(key, false);

        return value;
    }


    /**
     * This method is used to save string value of preference
     *
     * @param context: context of activity
     * @param key:     key to identify the value
     * @param value:   value to be set.
     */
    public static void setSharedPrefStringData(Context context, String key, String value) {
        // A null context makes this a no-op; any exception while writing is caught and printed, so
        // the caller never learns the write failed.
        if (context == null) {

        } else {
            try {

                SharedPreferences pref = context.getSharedPreferences("Zalbemex_Pref",
                        0); // 0 - for private mode


                SharedPreferences.Editor editor = pref.edit();
                editor.putString(key, value);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * This method is used to save int value of preference
     *
     * @param context: context of activity
     * @param key:     key to identify the value
     * @param value:   value to be set.
     */
    public static void setSharedPrefIntData(Context context, String key, int value) {
        // Same contract as the string setter: null context is ignored and write errors are
        // swallowed.
        if (context == null) {

        } else {
            try {

                SharedPreferences pref = context.getSharedPreferences("Zalbemex_Pref",
                        0); // 0 - for private mode


                SharedPreferences.Editor editor = pref.edit();
                editor.putInt(key, value);
                editor.apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * This method is used to get string value of preference
     *
     * @param context: context of activity
     * @param key:     key to identify the value
     * @return: The value of the key.     value if it has been set.
     */
    public static String getSharedPrefStringData(Context context, String key) {
        // Defaults to the empty string, which is also what a null context produces because the
        // resulting exception is caught. Callers such as getThemeColor rely on that empty value.
        String val = "";
        try {
            SharedPreferences pref = context
                    .getSharedPreferences("Zalbemex_Pref", 0);
            val = pref.getString(key, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }


    /**
     * This method is used to get int value of preference
     *
     * @param context: context of activity
     * @param key:     key to identify the value
     * @return: The value of the key.     value if it has been set.
     */
    public static int getSharedPrefIntData(Context context, String key) {
        // An absent key or a failure both yield 0, so a stored 0 cannot be told apart from a
        // missing one.
        int val = 0;
        try {
            SharedPreferences pref = context
                    .getSharedPreferences("Zalbemex_Pref", 0);
            val = pref.getInt(key, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * This method is used for loading image in android application.
     *
     * @param vwImageView:   ImageView on which image is set after download
     * @param fileUrl:       Url of the file.
     * @param pb:            used to show and hide the progress while downloading image
     * @param placeHolderId: id of the drawable to set as placeholder until image gets downloadeed.
     */
    public static void universalImageLoaderPicLoading(final ImageView vwImageView, String fileUrl, final ProgressBar pb, int placeHolderId) {
        // One options object serves loading, empty-URI and failure states with the same
        // placeholder. Images are cached in memory and on disk, EXIF orientation is honoured and
        // RGB_565 halves memory per pixel compared with ARGB_8888 at the cost of transparency.
        final DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(placeHolderId) // resource or drawable
                .showImageForEmptyUri(placeHolderId) // resource or drawable
                .showImageOnFail(placeHolderId) // resource or drawable
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565).build();

        // ImageLoader.getInstance must have been initialised elsewhere before this runs. The
        // progress bar is optional; with one, the listener shows it at start and hides it on both
        // success and failure.
        if (pb != null) {
            ImageLoader.getInstance().displayImage(fileUrl, vwImageView,
                    options, new SimpleImageLoadingListener() {

                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                            pb.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view,
                                                    FailReason failReason) {
                            pb.setVisibility(View.GONE);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri,
                                                      View view, Bitmap loadedImage) {
                            pb.setVisibility(View.GONE);
                        }
                    });
        } else {
            ImageLoader.getInstance().displayImage(fileUrl, vwImageView,
                    options);
        }
    }


    /**
     * This method is used to convert bitmap image to string.
     *
     * @param bitmap: Bitmap image to be converted.
     * @return: string value as the result.
     */
    public static String bitMapToString(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();
        // Base64.DEFAULT breaks the encoded text into lines, so the returned string contains
        // newline characters.
        String encodedBitmap = android.util.Base64.encodeToString(b,
                android.util.Base64.DEFAULT);
        return encodedBitmap;
    }

    public static Bitmap getRotatedBitmap(int rotate, String photoPath) {

        Bitmap rotatedBitmap;
        File imgFile = new File(photoPath);

        // decodeFile returns null when the file cannot be read; with a non-zero angle that null is
        // then dereferenced.
        Bitmap bitMap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
        // An angle of 0 returns the decoded bitmap untouched; any other angle builds a rotated
        // copy through a Matrix.
        if (rotate != 0) {

            int w = bitMap.getWidth();
            int h = bitMap.getHeight();

            Matrix mtx = new Matrix();
            mtx.postRotate(rotate);
            rotatedBitmap = Bitmap.createBitmap(bitMap, 0, 0, w, h, mtx, false);
            // The source bitmap is recycled after the copy is made, so only the rotated bitmap may
            // be used afterwards.
            bitMap.recycle();
            return rotatedBitmap;
        }

        return bitMap;
    }


    /**
     * Reformats a date string into the "MM-dd-yyyy" shape. If parsing fails the date stays null
     * and format throws, so callers must pass a value the input pattern accepts.
     */
    private static String readDateFormat(String date) {

        String inputPattern = "yyyy-mm-dd";
        String outputPattern = "MM-dd-yyyy";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date dates = null;
        try {
            dates = inputFormat.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        date = outputFormat.format(dates);
        return date;
    }



    public static int getScreenWidth() {
        // Resources.getSystem gives the whole display's metrics without any context, in physical
        // pixels rather than the current window's size.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }


    public static boolean isNetworkAvailable(Context context) {
        try {
            // Wi-Fi or mobile counts as available when either is connected or still connecting.
            // Any exception during the check is caught and reported as no connection.
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            return cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTED ||
                    cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() == NetworkInfo.State.CONNECTING ||
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTED ||
                    cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState() == NetworkInfo.State.CONNECTING;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;

    }

    /**
     * The OK button only closes the dialog; the settings button routes on id, and ids other than
     * the two constants close it without opening anything.
     */
    public static AlertDialog showSettingDialog(final Context context, String message, String title, final int id) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setTitle(title)
                .setPositiveButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setNegativeButton(R.string.alert_dialog_setting, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        switch (id) {
                            case NO_INTERNET_CONNECTION:
                                context.startActivity(new Intent(Settings.ACTION_SETTINGS));
                                break;
                            case NO_GPS_ACCESS:
                                context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                                break;
                        }
                    }
                }).create();
    }


    /**
     * Show alert when GPS is disabled.
     *
     * @param message Message which need to gets displayed.
     */
    public static AlertDialog showGPSEnableDialog(final Context context, String message) {
        // Positive and negative roles are swapped here: the positive button shows the cancel text
        // and does nothing, while the negative button shows OK and opens location settings.
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(R.string.alert_dialog_cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setNegativeButton(R.string.alert_dialog_ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        context.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }
                }).create();
    }

    /**
     * Runs the task with no parameters by forwarding a null varargs array to the overload below.
     */
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(T asyncTask) {
        execute(asyncTask, (P[]) null);
    }

    @SuppressLint("NewApi")
    @SafeVarargs
    public static <P, T extends AsyncTask<P, ?, ?>> void execute(
            T asyncTask, P... params) {
        // From API 11 a plain execute runs tasks one after another on a single background thread;
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets tasks started here run in parallel.
        if (Build.VERSION.SDK_INT >= 11) {
            Executor executor = AsyncTask.THREAD_POOL_EXECUTOR;

            asyncTask.executeOnExecutor(executor, params);
        } else {
            asyncTask.execute(params);
        }
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission passes if either this app or, during an IPC call, the
        // calling process holds the permission.
        int res = context.checkCallingOrSelfPermission(permission);
        return (res == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Converts integer prices to string with comma delimiters
     */
    public static String convertPriceToString(long price) {
        // Zero short-circuits to "0"; other values get comma grouping every three digits, so
        // 1234567 becomes "1,234,567" and -1234 becomes "-1,234".
        if (price != 0) {
            DecimalFormat formatter = new DecimalFormat("#,###,###,###");
            return formatter.format(price);
        }
        return "0";
    }

    public static String convertFirstLetterToUpperCase(String input) {
        // Only the first character is upper-cased and the rest is left as given; an empty string
        // comes back unchanged and null throws.
        if (input.length() > 0) {
            String temp = input.substring(0, 1).toUpperCase();
            return temp + input.substring(1);
        }
        return input;
    }

    public static String getHexaColor(String hexaColor) {
        String newStr = "";
        // Expands three-digit shorthand: "#abc" becomes "#aabbcc". Any input whose length is not 4
        // returns the empty string.
        if (hexaColor.length() == 4) {
            char first = hexaColor.charAt(1);
            char second = hexaColor.charAt(2);
            char third = hexaColor.charAt(3);
            newStr = "#" + first + first + second + second + third + third;

        }
        return newStr;
    }

    /*
   * showCustomOKDialog used to show OK Dialog popup
   *
   * @param context - Activity Context
   * @param message - the string resource to be displayed on the popup message
   *             creates custom popup with OK button
   * */
    public static void showCustomOKOnlyDialog(Context context, @StringRes int message) {
        // Resolves the string resource and hands off to the String overload, which in turn reaches
        // the listener overload with a null listener.
        String messageString = context.getString(message);
        showCustomOKOnlyDialog(context, messageString);

    }


    /**
     * Show only ok button dialog
     *
     * @param context
     * @param message
     */
    public static void showCustomOKOnlyDialog(final Context context, String message) {
        showCustomOKOnlyDialog(context, message, null);

    }


    /**
     * Show only ok button dialog with click listener for ok button
     *
     * @param context
     * @param message
     */
    public static void showCustomOKOnlyDialog(final Context context, String message, final View.OnClickListener dialogOkClickListener) {
        // Builds a title-less dialog from the OK layout, widens it to the full screen width, gives
        // it the shared dialog animation and styles the button with the theme colour and the
        // Oswald fonts.
        final Dialog dialog_confirm = new Dialog(context);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_confirm.setContentView(R.layout.dialog_ok);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog_confirm.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
            //This makes the dialog take up the full width
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        if (dialog_confirm.getWindow() != null)
            dialog_confirm.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button btn_ok = (Button) dialog_confirm.findViewById(R.id.btn_ok);
        btn_ok.setBackgroundColor(getThemeColor(context));

        TextView tv_msg = (TextView) dialog_confirm.findViewById(R.id.txt_heading);
        tv_msg.setTypeface(getOswaldLight(context));
        btn_ok.setBackgroundColor(getThemeColor(context));
        btn_ok.setTypeface(getOswaldRegular(context));
        tv_msg.setText(message);

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The caller's listener runs before the dialog is dismissed, so it still sees the
                // dialog as showing.
                if (dialogOkClickListener != null) {
                    dialogOkClickListener.onClick(view);
                }
                dialog_confirm.dismiss();
            }
        });

        dialog_confirm.show();

    }


    /**
     * This method used to get theme color from application data
     *
     * @param context Context
     */
    public static int getThemeColor(Context context) {
        try {
            // An empty or missing "THEME_COLOR" gives black; a stored value Color.parseColor
            // cannot read also falls back to black through the catch.
            if (isValueNullOrEmpty(getSharedPrefStringData(context, "THEME_COLOR"))) {
                return Color.parseColor("#000000");
            } else {
                return Color.parseColor(getSharedPrefStringData(context, "THEME_COLOR"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Color.parseColor("#000000");
        }
    }

    /**
     * This method used to get theme color with forty percent alpha from application data
     *
     * @param context Context
     */
    public static int getThemeColorFourty(Context context) {
        try {
            if (isValueNullOrEmpty(getSharedPrefStringData(context, "THEME_COLOR"))) {
                return Color.parseColor("#66000000");
            } else {
                // The first character (the "#") is dropped and "66" is put in front as the alpha
                // byte, so "#FF0000" becomes "#66FF0000": 0x66 is 102, about 40 percent of 255. A
                // stored value that already carries alpha yields ten hex digits, parseColor
                // throws, and the fallback is used.
                return Color.parseColor("#66" + getSharedPrefStringData(context, "THEME_COLOR").substring(1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Color.parseColor("#66000000");
        }
    }

    /**
     * Method to calculate and set age to shared pref.
     *
     * @param context
     * @param dob
     */
    public static void setUserAge(String dob, Context context) {
        // Expects dob to start with "yyyy-MM-dd": year from characters 0 to 4, month from 5 to 7
        // and day from 8 to 10. Shorter text throws StringIndexOutOfBoundsException and non-digits
        // throw NumberFormatException.
        if (!isValueNullOrEmpty(dob)) {

            int year = Integer.parseInt(dob.substring(0, 4));
            // One is subtracted because Calendar months count from 0, which is what getAge
            // compares against.
            int month = Integer.parseInt(dob.substring(5, 7)) - 1;
            int day = Integer.parseInt(dob.substring(8, 10));

            int age = getAge(year, month, day);

            // The age is stored as a string under "USER_AGE", so readers must use
            // getSharedPrefStringData.
            setSharedPrefStringData(context, "USER_AGE", "" + age);

        }
    }

    public static int getAge(int year, int month, int day) {

        // Today's year, month and day are read first, then the same calendar is moved to the birth
        // date for the comparison.
        GregorianCalendar cal = new GregorianCalendar();
        int y, m, d, a;

        y = cal.get(Calendar.YEAR);
        m = cal.get(Calendar.MONTH);
        d = cal.get(Calendar.DAY_OF_MONTH);
        cal.set(year, month, day);
        // Starts from the plain year difference and subtracts one when this year's birthday is
        // still ahead: an earlier current month, or the same month with an earlier day.
        a = y - cal.get(Calendar.YEAR);
        if ((m < cal.get(Calendar.MONTH))
                || ((m == cal.get(Calendar.MONTH)) && (d < cal
                .get(Calendar.DAY_OF_MONTH)))) {
            --a;
        }
        // The result is clamped: zero or negative ages become 1, and anything over 100 becomes 35,
        // so the method never returns a value outside 1 to 100.
        if (a <= 0) {
            a = 1;
        } else if (a > 100) {
            a = 35;
        }

        return (a);
    }


    /**
     * List of side menu icon. we defined it unified so that it will not required to calculate for it again and again.
     *
     * @return char array list of side menu icons
     */
    public static char[] getSideMenuItemsListIcons() {
        // Returns a new empty array on each call.
        return new char[]{};
    }


    public static Typeface setTypeFace_fontawesome(Context context) {
        Typeface typefaceNormal = Typeface.createFromAsset(context.getAssets(), "fontawesome-webfont.ttf");
        return typefaceNormal;
    }


    /**
     * Sets color of switch when it is checked
     *
     * @param color     The color to set on
     * @param isChecked
     * @param mySwitch  Switch View item
     */
    public static void checkedModeUI(int color, boolean isChecked, Switch mySwitch) {

        // The thumb and track are tinted with MULTIPLY, which scales each channel of the existing
        // drawable by the colour; on levels below JELLY_BEAN nothing changes.
        if (isChecked) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                mySwitch.getThumbDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                mySwitch.getTrackDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                mySwitch.getThumbDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
                mySwitch.getTrackDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
            }
        }
    }

    public static Spanned fromHtml(String html) {
        Spanned result;
        // From API 24 the flag-taking overload is required; FROM_HTML_MODE_LEGACY keeps the older
        // single-argument behaviour, so output matches on all levels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            result = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            result = Html.fromHtml(html);
        }
        return result;
    }


    /**
     * Set dialog properties.
     * setting width of dialog.
     * setting of animations.
     *
     * @param dialog1 Dialog instance
     * @param context Context instance
     */
    public static void setDialogProperties(Dialog dialog1, Activity context) {


        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog1.getWindow();
        // Besides the dialog, the host activity's own window is set to full width and wrapped
        // height.
        context.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        if (window != null) {
            // The dialog's current attributes are copied first so that only width, height and
            // animation are overridden.
            lp.copyFrom(window.getAttributes());
        }
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog1.setCancelable(true);
        if (dialog1.getWindow() != null)
            dialog1.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    }

    public static void navigateDashBoardFragment(final Fragment fragment, final String tag, final Bundle argumentBundle, final FragmentActivity fragmentActivity) {
        // The Handler binds to the calling thread's looper, so the transaction runs after the
        // current message finishes; calling from a thread without a looper throws.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager().beginTransaction();

                if (argumentBundle != null)
                    fragment.setArguments(argumentBundle);
                // The new fragment replaces whatever is in the main content frame and the change
                // is added to the back stack under the tag, so Back restores the previous
                // fragment.
                transaction.replace(R.id.content_frame, fragment, tag);
                transaction.addToBackStack(tag);
                transaction.commit();
            }
        });
    }

    /**
     * Navigate Schedule Class Fragments to next.
     *
     * @param fragment      that particular fragment want to navigate
     * @param tag           for distinguish
     * @param argumentBundle which send the information
     * @param fragmentActivity  base Activity
     */
    public static void navigateDashBoardScheduleFragment(Fragment fragment, String tag, Bundle argumentBundle, FragmentActivity fragmentActivity) {
        // Swaps fragments inside the schedule frame without adding a back-stack entry, so Back
        // does not step through schedule tabs.
        FragmentTransaction transaction = fragmentActivity.getSupportFragmentManager()
                .beginTransaction();

        if (argumentBundle != null)
            fragment.setArguments(argumentBundle);

        transaction.replace(R.id.schedule_content_frame, fragment, tag);
        if (!tag.equalsIgnoreCase(ScheduleDateFragment.TAG) ||
                !tag.equalsIgnoreCase(ScheduleClassFragment.TAG) ||
                !tag.equalsIgnoreCase(ScheduleInstructorFragment.TAG))
            transaction.commit();
    }



    public static void saveContactNumbers(StringBuilder contactNumbers, final FragmentActivity fragmentActivity) {
        // New numbers are put in front of the existing comma-separated list stored under
        // "MOBILE_NUMBERS"; an empty list is overwritten with the new numbers alone.
        String oldContact = getSharedPrefStringData(fragmentActivity, "MOBILE_NUMBERS");
        if (!isValueNullOrEmpty(oldContact)) {
            setSharedPrefStringData(fragmentActivity, "MOBILE_NUMBERS", contactNumbers.toString() + "," + oldContact);
        } else {
            setSharedPrefStringData(fragmentActivity, "MOBILE_NUMBERS", contactNumbers.toString());
        }
    }

    public static void saveGuestPassesContactNumbers(StringBuilder contactNumbers, final FragmentActivity fragmentActivity) {
        // Writes the same "MOBILE_NUMBERS" key in the same way as saveContactNumbers, so
        // guest-pass numbers and contact numbers end up in one shared list.
        String oldContact = getSharedPrefStringData(fragmentActivity, "MOBILE_NUMBERS");
        if (!isValueNullOrEmpty(oldContact)) {
            setSharedPrefStringData(fragmentActivity, "MOBILE_NUMBERS", contactNumbers.toString() + "," + oldContact);
        } else {
            setSharedPrefStringData(fragmentActivity, "MOBILE_NUMBERS", contactNumbers.toString());
        }
    }

    public static Drawable getCircleThemeColorForProfile(Context context) {

        Drawable bg = context.getResources().getDrawable(R.drawable.circuler_textview_padding);
        // LightingColorFilter multiplies each channel by the theme colour and then adds the theme
        // colour, so light pixels saturate toward the theme hue.
        bg.setColorFilter(new LightingColorFilter(getThemeColor(context), getThemeColor(context)));

        return bg;
    }

    /**
     * This method used to get theme color with transparency
     *
     * @param context DashboardActivity
     */
    public static int getTransparentThemeColor(DashboardActivity context) {
        try {
            if (isValueNullOrEmpty(getSharedPrefStringData(context, "THEME_COLOR"))) {
                return Color.parseColor("#000000");
            } else {
                // Alpha 200 of 255 keeps the theme colour at about 78 percent opacity; the
                // fallback black is fully opaque.
                return ColorUtils.setAlphaComponent(Color.parseColor(getSharedPrefStringData(context, "THEME_COLOR")), 200);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Color.parseColor("#000000");
        }
    }

    public static GradientDrawable getCircleThemeColor(Context context) {
        // A new oval drawable is made on each call, so tinting one view never changes another.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);

        gradientDrawable.setColor(getThemeColor(context));
        return gradientDrawable;
    }


    public static void setThemeColorToImage(Activity activity, ImageView imageView) {
        // Image tint lists exist only from API 21; older devices keep the untinted image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageTintList(ColorStateList.valueOf(Utility.getThemeColor(activity)));
        }
    }

    public static void setFourtyPercentThemeColorToImage(Activity activity, ImageView imageView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageTintList(ColorStateList.valueOf(Utility.getThemeColorFourty(activity)));
        }
    }

    /**
     * This method will check device is compatible with BLE and if not then
     * show a popup to user
     *
     * @return true if device supports BLE or else false
     */
    public static boolean isBleSupported(Activity activity) {
        // Use this check to determine whether BLE is supported on the device.
        // Then you can
        // selectively disable BLE-related features.
        if (!activity.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_BLUETOOTH_LE)) {
            // When the feature is missing the user sees a one-button dialog and the caller gets
            // false; nothing is shown when BLE is present.
            showCustomOKOnlyDialog(activity, getResourcesString(activity, R.string.ble_not_supported));
            return false;
        }
        return true;
    }

    /**
     * Converts the date string into a display format followed by a day number suffix.
     *
     * @param dateString to be converted.
     * @return converted date string, or empty string when parsing fails.
     */
    public static String getConvertedDateTime(String dateString) {

        String dt = "";
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = originalFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            DateFormat targetFormat = new SimpleDateFormat("EEEE, MMMM d");
            // The result is the English-style weekday, month name and day number from the target
            // format, followed by the suffix for that day, e.g. day 3 gets "rd". Any parse error
            // leaves the empty string.
            dt = targetFormat.format(originalFormat.parse(dateString)) +
                    getDayNumberSuffix(Integer.parseInt(new SimpleDateFormat("dd").format(originalFormat.parse(dateString))));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return dt;
    }

    /**
     * Get Time from string dateTime
     *
     * @param dateString - Time + DateTime
     * @return dateTime
     */

    public static String getTime(String dateString) {

        String dt = "";
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = originalFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            // Gives a 12-hour clock with an AM or PM marker, e.g. 14:05:00 becomes "02:05 PM".
            DateFormat targetFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            dt = targetFormat.format(originalFormat.parse(dateString));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return dt;
    }

    /**
     * Get date Date.
     *
     * @param dateString
     * @return
     */

    public static String getDateTime(String dateString) {
        String dt = "";
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = originalFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();

            cal.setTime(date);
            // Keeps only the date part, reordered to month, day and year with slashes.
            DateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
            dt = targetFormat.format(originalFormat.parse(dateString));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return dt;
    }


    /**
     * Method use to get date
     *
     * @param dateString
     * @return boolean to check for next class date is today date
     */
    public static boolean getIsToday(String dateString, String targetDate) {
        boolean isEqual = false;
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = originalFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

            // Comparison is on the "yyyy-MM-dd" text, ignoring time, so targetDate must use that
            // exact shape. Parse errors return false.
            isEqual = (targetFormat.format(originalFormat.parse(dateString))).equalsIgnoreCase(targetDate);
        } catch (Exception exception) {
            return false;
        }
        if (isEqual) return true;
        else return false;
    }

    /**
     * This method is used to get date in format yyyy-MM-dd
     *
     * @param dateString date to be converted
     * @return converted date
     */
    public static String getFormatedDate(String dateString) {
        String dt = "";
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = originalFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            // Drops the time part of the server string; unparseable input gives the empty string.
            dt = targetFormat.format(originalFormat.parse(dateString));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return dt;
    }

    /**
     * Get Position to update BG if class is registered or checked IN.
     *
     * @param dateString
     * @return Position to update bg.
     */

    public static int getUpdateBgPosition(String dateString, ArrayList<String> listOfDates) {
        String dt = "";
        try {
            DateFormat originalFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
            Date date = originalFormat.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);

            DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            dt = targetFormat.format(originalFormat.parse(dateString));
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // The index comes from matching the "yyyy-MM-dd" text in the list; no match gives -1, and
        // a parse failure searches for the empty string.
        return listOfDates.indexOf(dt);
    }

    /**
     * Get duration of Class.
     *
     * @param scheduleDateModel as input for get duration of Class.
     * @return Duration in minutes.
     */

    public static String getDuration(ScheduleDateModel scheduleDateModel) {
        // The "T" is replaced with a space so the string fits the "yyyy-MM-dd HH:mm:ss" pattern.
        String startTime = scheduleDateModel.getSTARTDATETIME().replace("T", " ");
        String endTime = scheduleDateModel.getENDDATETIME().replace("T", " ");
        long mills = 0;

        if ((startTime != null && !startTime.equals("")) || endTime != null && !endTime.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date d1 = null;
            Date d2;

            try {
                d1 = format.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                d2 = format.parse(endTime);
                System.out.println(d1);

            } catch (ParseException e) {
                d2 = null;
                e.printStackTrace();
            }

            //Get the Difference Time
            if (d2 != null && d1 != null) {
                // Milliseconds are divided by 1000 and then by 60, truncating toward zero: a
                // 10:00:00 start and 10:45:30 end give "45 min". If either time fails to parse the
                // result is "0 min".
                mills = ((d2.getTime() - d1.getTime()) / 1000) / 60;
            }
        }
        return mills + " min";
    }


    /**
     * Check whether time is before or after.
     *
     * @param datetime
     * @return
     */
    public static boolean isTimeAfterCurrentTime(String datetime) {

        String startTime = datetime.replace("T", " ");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        boolean isTimeAfter = false;
        try {
            Date currentTime = simpleDateFormat.parse(startTime);
            // The current time is formatted and parsed back so its milliseconds are dropped; a
            // start equal to now, to the second, counts as after.
            Date otherTime = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            // The test is inclusive: a start at or after the current second returns true, an
            // earlier one or a parse failure returns false.
            if (currentTime.getTime() >= otherTime.getTime()) isTimeAfter = true;
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return isTimeAfter;
    }


    /**
     *  Check for late cancellation when class is cancelled.
     * @param startDate
     * @param cancellationHours
     * @return
     */
    public static boolean isLateCancellation(String startDate, int cancellationHours) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        boolean isLate = false;
        try {
            Date classDate = simpleDateFormat.parse(startDate);

            Calendar currentCal = Calendar.getInstance();
            currentCal.set(GregorianCalendar.MILLISECOND, 0);
            // Milliseconds are cleared and the time round-tripped through the same pattern so both
            // dates carry whole seconds in the same time zone.
            Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(currentCal.getTime()));

            long diffMillisecond = classDate.getTime() - currentDate.getTime();

            // toHours truncates: a class 90 minutes away yields 1, so with cancellationHours of 2
            // the cancellation counts as late. A class already started gives a negative difference
            // and is always late.
            int diffInHour = (int) TimeUnit.MILLISECONDS.toHours(diffMillisecond);

            if (diffInHour < cancellationHours) isLate = true;

        } catch (ParseException e) {
            e.printStackTrace();

        }
        return isLate;
    }

    /**
     * This method checks if the next class date is before the given current date
     *
     * @param currentDate Current date to check with
     * @param nextClass   next class date
     * @return
     */
    public static boolean isNextClassIsBefore(String currentDate, String nextClass) {
        boolean afterCurrentTime = false;

        String currentFormateDate = currentDate.replace("T", " ");
        String targetFormatNextClassDate = nextClass.replace("T", " ");

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        try {
            Date currentDateFormate = simpleDateFormat.parse(currentFormateDate);
            Date nextClassDate = simpleDateFormat.parse(targetFormatNextClassDate);
            // True when the next class is at or before the given current time; parse failures
            // return false.
            if (currentDateFormate.getTime() >= nextClassDate.getTime()) afterCurrentTime = true;
        } catch (ParseException e) {
            e.printStackTrace();

        }
        return afterCurrentTime;
    }

    public static String covertWordToPrice(String value) {

        DecimalFormat df = new DecimalFormat("##.00");

        if (value != null && !value.equals("null") && !value.equals("")) {
            String price = "";

            // The value is parsed as a double and cast to long, so any fraction is dropped:
            // "1234.99" becomes 1234.
            BigDecimal priceBig = BigDecimal.valueOf((long) Double.parseDouble(value));

            price = (priceBig.toPlainString());

            if (price.contains(".")) {
                String array[] = price.replace(".", " ").split(" ");
                price = (array[0]);
            }

            // Integer.parseInt throws NumberFormatException for values beyond the int range, so
            // very large prices end in an exception rather than null.
            int val = Integer.parseInt(price);


            price = "" + val;


            // Up to three digits are returned as is, so "999" stays "999".
            if (price.length() <= 3) {
                return price;
            } else if (price.length() <= 7) {
                // Four to seven digits are divided by 1000 and the decimal point replaced with a
                // comma: "12345" gives 12.345 and then "12,345", while "1000" gives "1,0".
                float priceFloat = Float.parseFloat(price) / 1000;
                price = "" + priceFloat;
                price = price.replace(".", ",");

                return price;
            } else if (price.length() <= 7) {
                float priceFloat = Float.parseFloat(price) / 100000;
                price = checkZeoAfterDecimal(df.format(priceFloat)) + "";
                return price;
            } else if (price.length() <= 9) {
                // Eight or nine digits are divided by ten million and formatted with two decimals,
                // then trimmed: "12345678" gives 1.2345678, "1.23" after formatting, and stays
                // "1.23".
                float priceFloat = Float.parseFloat(price) / 10000000;
                price = checkZeoAfterDecimal(df.format(priceFloat)) + "";
                return price;
            } else {
                return null;
            }
        }
        return null;
    }

    public static String covertWordToPriceInThousands(String value) {

        DecimalFormat df = new DecimalFormat("##.00");

        if (value != null && !value.equals("null") && !value.equals("")) {
            String price = "";

            BigDecimal priceBig = BigDecimal.valueOf((long) Double.parseDouble(value));

            price = (priceBig.toPlainString());

            if (price.contains(".")) {
                String array[] = price.replace(".", " ").split(" ");
                price = (array[0]);
            }

            int val = Integer.parseInt(price);


            price = "" + val;


            // Same scale as covertWordToPrice for up to seven digits: three or fewer unchanged,
            // four to seven shown as thousands with a comma, e.g. "5000" gives "5,0".
            if (price.length() <= 3) {
                return price;
            } else if (price.length() <= 7) {
                float priceFloat = Float.parseFloat(price) / 1000;
                price = "" + priceFloat;
                price = price.replace(".", ",");
                return price;
            } else if (price.length() <= 9) {
                float priceFloat = Float.parseFloat(price) / 10000000;
                price = checkZeoAfterDecimal(df.format(priceFloat)) + "";
                return price;
            } else {
                return null;
            }
        }
        return null;
    }

    private static String checkZeoAfterDecimal(String value) {

        // Trims trailing zeros from a two-decimal string: "5.00" becomes "5", "1.50" becomes "1.5"
        // and "1.23" is returned unchanged.
        if (value.contains(".00")) {
            int u = (int) Float.parseFloat(value);
            return String.valueOf(u);
        } else if (value.substring(value.length() - 1).equals("0")) {
            return value.substring(0, value.length() - 1);
        }

        return value;

    }

    public static void setThemeColorToBackground(View view, Context context) {
        try {
            ((GradientDrawable) view.getBackground()).setColor(getThemeColor(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the date range from a week or a month ago up to today.
     *
     * @return
     */
    public static String getMonthDurationValues(String timeType) {
        Calendar cal = Calendar.getInstance();
        String current = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(cal.getTime());

        Calendar previousMonthCal = Calendar.getInstance();
        // "week" (any case) subtracts one week; every other value subtracts one calendar month,
        // not 30 days.
        if (timeType.equalsIgnoreCase("week")) {
            previousMonthCal.add(Calendar.WEEK_OF_MONTH, -1);
        } else
            previousMonthCal.add(Calendar.MONTH, -1);

        String previous_MonthYear = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(previousMonthCal.getTime());
        showLog("previous_MonthYear", previous_MonthYear + "/" + current);
        // The range is returned as "MM-dd-yyyy/MM-dd-yyyy", earlier date first, formatted in the
        // device's default locale.
        return previous_MonthYear + "/" + current;
    }

    /**
     * get the suffix for a day number
     *
     * @param day:for day of month
     * @return suffix of the number
     */
    public static String getDayNumberSuffix(int day) {
        try {
            // 11, 12 and 13 are checked before the last-digit switch because they take "th"
            // although they end in 1, 2 and 3; so 21 gives "st", 12 gives "th" and 23 gives "rd".
            if (day >= 11 && day <= 13) {
                return "th";
            }
            switch (day % 10) {
                case 1:
                    return "st";
                case 2:
                    return "nd";
                case 3:
                    return "rd";
                default:
                    return "th";
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * Method to check for date range
     *
     * @param startDate   StartDate to check for
     * @param expiredDate Expiry date for the first date
     * @return
     */
    public static boolean CheckDates(String startDate, String expiredDate) {
        boolean b = false;
        SimpleDateFormat dfDate = new SimpleDateFormat("yyyy-MM-dd");
        // Only the part before "T" is compared, so the time of day is ignored; a string with no
        // "T" is used whole.
        String[] separated = startDate.split("T");
        String[] separatedExpiredDate = expiredDate.split("T");
        String d1_str = separated[0];
        String d2_str = separatedExpiredDate[0];
        Calendar cal = Calendar.getInstance();
        try {
            // Today is formatted and reparsed to midnight, then checked against the range:
            // strictly between start and expiry, or equal to either end, returns true, so both
            // ends are included. Parse errors return false.
            if (((dfDate.parse(dfDate.format(cal.getTime()))).after(dfDate.parse(d1_str))
                    && ((dfDate.parse(dfDate.format(cal.getTime()))).before(dfDate.parse(d2_str)))) || ((dfDate.parse(d1_str)).equals(dfDate.parse(dfDate.format(cal.getTime()))))
                    || dfDate.parse(d2_str).equals(dfDate.parse(dfDate.format(cal.getTime())))) {
                b = true;
            } else {
                b = false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * Get duration of Class.
     *
     * @param startTime as start time of class.
     * @param endTime   as end time of class.
     * @return Duration in minutes.
     */
    public static String getDuration(String startTime, String endTime) {
        startTime = startTime.replace("T", " ");
        endTime = endTime.replace("T", " ");
        long mills = 0;

        if ((startTime != null && !startTime.equals("")) || endTime != null && !endTime.equals("")) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            Date d1 = null;
            Date d2;

            try {
                d1 = format.parse(startTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            try {
                d2 = format.parse(endTime);
                System.out.println(d1);

            } catch (ParseException e) {
                d2 = null;
                e.printStackTrace();
            }

            //Get the Difference Time
            if (d2 != null && d1 != null) {
                // Same arithmetic as the model-based overload: whole minutes between the two
                // times, truncated, or "0 min" when either fails to parse.
                mills = ((d2.getTime() - d1.getTime()) / 1000) / 60;
            }
        }
        return mills + " min";
    }

    /**
     * Remove Focus error.
     *
     * @param view
     * @param context
     */
    public static void removeFocusError(View view, Context context) {
        // Restores the neutral border drawable; setBackground needs API 16.
        view.setBackground(Utility.getDrawable(context, R.drawable.boder_et_un_select));
    }

    /**
     * Set Focus error.
     *
     * @param view
     * @param context
     */
    public static void requestFocusError(View view, Context context) {
        // The error border is tinted with the theme colour through MULTIPLY, and the view is then
        // asked for focus so the user lands on the failing field.
        Drawable drawable = getDrawable(context, R.drawable.border_et_error);
        drawable.setColorFilter(new PorterDuffColorFilter(Utility.getThemeColor(context), PorterDuff.Mode.MULTIPLY));
        view.setBackground(drawable);


        view.requestFocus();
    }


    /**
     * Check widget is there or not .
     *
     * @param configurationsModel
     * @param widgetID
     * @return
     */

    public static boolean isWidgetThere(ConfigurationsModel configurationsModel, String widgetID) {
        boolean isTrue = false;
        // A null widget list returns false. Otherwise the loop returns true at the first id that
        // matches ignoring case; a widget with a null id throws.
        if (configurationsModel.getWidgetsModels() != null) {
            for (int counter = 0; counter < configurationsModel.getWidgetsModels().size(); counter++) {
                if (configurationsModel.getWidgetsModels().get(counter).getWidget_id().equalsIgnoreCase(widgetID))
                    return true;
            }
        } else {
            return isTrue;
        }
        return isTrue;
    }


    /**
     * this method is used to return the time part of a date-time string.
     *
     * @param time;
     * @return
     */
    public static String setTimeyy(String time) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        SimpleDateFormat timeformate = new SimpleDateFormat("MM/dd/yy", Locale.US);
        Date datetime = null;

        if (!isValueNullOrEmpty(time)) {
            try {
                String d1 = time.replace("T", " ");

                // The "T" is swapped for a space before parsing; the output keeps month, day and
                // two-digit year, and the substring keeps all eight characters of "MM/dd/yy".
                // Empty or unparseable input returns "".
                datetime = df.parse(d1);
                d1 = timeformate.format(datetime);
                d1 = d1.substring(0, 8);
                return d1;
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        return "";
    }


    /**
     * Change marker color.
     *
     * @param context           activity context
     * @param replacementColour marker color need to change
     * @return image for marker
     */

    public static Bitmap changeBitmapColor(Context context, int replacementColour) {

        Bitmap sourceBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_map_marker);
        // The copy is cropped one pixel short on the right and bottom of the marker image.
        Bitmap resultBitmap = Bitmap.createBitmap(sourceBitmap, 0, 0, sourceBitmap.getWidth() - 1, sourceBitmap.getHeight() - 1);
        Paint paint = new Paint();
        // With a multiply colour and zero add, each channel is scaled by the replacement colour,
        // so white areas take the new colour and black stays black.
        LightingColorFilter filter = new LightingColorFilter(replacementColour, 0);
        paint.setColorFilter(filter);
        Canvas canvas = new Canvas(resultBitmap);

        canvas.drawBitmap(resultBitmap, 0, 0, paint);

        return resultBitmap;
    }


    /**
     * Converts the price in format like 1,123
     *
     * @param price Price to be adjusted.
     * @return Adjusted price in format like 1,123
     */
    public static String convertPriceToString(int price) {
        if (price != 0) {
            // The int is widened to long and formatted with the same grouping as the long
            // overload, e.g. 1123 becomes "1,123".
            long value = new Integer(price).longValue();
            DecimalFormat formatter = new DecimalFormat("#,###,###,###");
            return formatter.format(value);
        }
        return "0";
    }

    public static String getTodayDateFormat() {

        Calendar cal = Calendar.getInstance();
        // Uses the device's default locale and time zone, producing e.g. a 24-hour "HH:mm:ss" time
        // after the date.
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dt = targetFormat.format(cal.getTime());
        return dt;
    }

    public static void setSharedPrefLongData(Context context, String key, long value) {
        SharedPreferences pref = context.getSharedPreferences("Zalbemex_Pref",
                0); // 0 - for private mode

        SharedPreferences.Editor editor = pref.edit();
        editor.putLong(key, value);
        // Unlike the other setters this uses commit, which writes to disk synchronously on the
        // calling thread.
        editor.commit();
    }


    public static void removeUserPrefData(Context context, String key) {
        try {
            // Removes one key from the shared preference file; errors, including a null context,
            // are printed and ignored.
            context.getSharedPreferences("Zalbemex_Pref", 0).edit().remove(key).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Show permission enable dialog.
     *
     * @param context context of activated.
     * @param message message to be displayed.
     */
    public static void showEnablePermissionDialog(final Activity context, String message) {
        final Dialog dialog1 = new Dialog(context);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_permissions_alert_layout);
        Window window1 = dialog1.getWindow();
        // The dialog fills the screen and its window background is transparent, so only the themed
        // layout shows.
        window1.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window1.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside do not close it, but the Back key still cancels the dialog.
        dialog1.setCanceledOnTouchOutside(false);
        dialog1.setCancelable(true);

        RelativeLayout relativeLayout = (RelativeLayout) dialog1.findViewById(R.id.rl_main);
        relativeLayout.setBackgroundColor(Utility.getThemeColor(context));

        Button btnOk = (Button) dialog1.findViewById(R.id.btn_ok);
        TextView tv_message = (TextView) dialog1.findViewById(R.id.tv_enable_permission);
        tv_message.setTypeface(Utility.getOswaldLight(context));
        btnOk.setTypeface(Utility.getOswaldRegular(context));
        tv_message.setText(message);


        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // OK first sends a Back press to the activity, which may close the screen, and
                // then dismisses the dialog.
                context.onBackPressed();
                dialog1.dismiss();
            }
        });


        dialog1.show();
    }


    public static String editDOB(String date) {
        String dob = null;
        if (!isValueNullOrEmpty(date)) {
            // Expects "yyyy-MM-dd" at the start and returns "MM/dd/yyyy"; empty input gives null,
            // and shorter text throws.
            String yearDuplicate = date.substring(0, 4);
            dob = date.substring(5, 7) + "/" + date.substring(8, 10) + "/" + yearDuplicate;
        }
        return dob;
    }


    /**
     * Show dialog for selecting the date.
     *
     * @param activity Context of activity for showing dialog.
     * @param title    title of dialog
     * @param editText Edittext to update selected date in it.
     */
    @SuppressLint("SimpleDateFormat")
    public static void showDateOfBirthDialog(final com.zalbemex.burn.app.BaseActivity activity, String title, final EditText editText) {
        final Calendar cal = Calendar.getInstance();
        // The picker opens on the date already in the field when it parses as "MM/dd/yyyy";
        // otherwise it opens on today.
        if (!Utility.isValueNullOrEmpty(editText.getText().toString())) {

            try {
                cal.setTime(new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH).parse(editText.getText().toString()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);


        new SpinnerDatePickerDialogBuilder()
                .context(activity)
                .title(title)
                .defaultDate(year, month, day)
                .callback(new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The picker's month is zero-based, so both branches add one; the text is
                        // not zero-padded, e.g. month index 2 and day 5 start as "3/5/", and
                        // SimpleDateFormat still reads that back on the next open.
                        if (monthOfYear == 0) {
                            editText.setText((1) + "/" + dayOfMonth + "/" + year);
                        } else {
                            editText.setText((monthOfYear + 1) + "/" + dayOfMonth + "/" + year);
                        }

                    }
                })
                .build()
                .show();
    }

    /**
     * Show alert dialog the list of items as content and single item selection.
     *
     * @param baseActivity
     * @param title        title of dialog
     * @param mItems       list of items
     * @param editText     Edittext to update selected item in it.
     */
    public static void showSpinnerDialog(final BaseActivity baseActivity, String title, final List<String> mItems, final EditText editText) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(baseActivity);
        LayoutInflater inflater = (LayoutInflater) baseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A custom header layout replaces the default title so it can carry the theme colour and
        // bold Oswald font.
        View customTitle = inflater.inflate(R.layout.layout_include_dialog_header, null);

        TextView textView1 = (TextView) customTitle.findViewById(R.id.tv_alert_dialog_title);
        textView1.setBackgroundColor(getThemeColor(baseActivity));

        textView1.setTypeface(Utility.getOswaldRegular(baseActivity), Typeface.BOLD);
        builderSingle.setCustomTitle(customTitle);
        textView1.setText(title);

        final SpinnerDialogAdapter spinnerDialogAdapter = new SpinnerDialogAdapter(baseActivity, 100, mItems);

        builderSingle.setAdapter(spinnerDialogAdapter, new DialogInterface.OnClickListener() {
            @Override
            @SuppressLint("SetTextI18n")
            public void onClick(DialogInterface dialog, int which) {
                // The chosen item's text goes into the EditText; a list dialog built with
                // setAdapter closes on its own after a tap.
                String strName = spinnerDialogAdapter.getItem(which);
                editText.setText("" + strName);


            }
        });
        builderSingle.show();
    }

    /**
     * Checks the input string against the numeric pattern.
     *
     * @param number
     * @return
     */
    public static boolean isNumeric(String number) {
        String regex = "\\d+";
        // matches tests the whole string, so one or more ASCII or Unicode digits are needed: "123"
        // passes, "" and "-1" and "1.5" fail, and null throws.
        return number.matches(regex);
    }

    public static String getReturnTimeFormate(double timeInSeconds) {
        // Seconds become milliseconds since the epoch and are formatted in GMT so no zone offset
        // shifts the clock: 3725 seconds prints "01:02:05", trimmed here to "01:02". Values of a
        // day or more wrap, so 86400 gives "00:00".
        Date date = new Date((long) (timeInSeconds * 1000));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        Utility.showLog("Total time formate", "<><>" + simpleDateFormat.format(date));
        return simpleDateFormat.format(date).substring(0, 5);
    }

    /**
     * Convert seconds to a formatted time string.
     *
     * @param timeInSeconds
     * @return
     */
    public static String getReturnTimeFormateWithSeconds(double timeInSeconds) {
        Date date = new Date((long) (timeInSeconds * 1000));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Same GMT conversion as getReturnTimeFormate but keeps the seconds, so 3725 gives
        // "01:02:05".
        return simpleDateFormat.format(date) + "";
    }

    /**
     * Set color on image view.
     *
     * @param activity Context of activity.
     * @param imageView ImageView to set color on it.
     * @param color User input color to set on imageView color.
     */
    public static void setColorToImage(Activity activity, ImageView imageView, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Tinting needs API 21; older devices leave the image as it is.
            imageView.setImageTintList(ColorStateList.valueOf(color));
        }
    }

    /**
     * Show permission enable dialog.
     *
     * @param context context of activated.
     * @param message message to be displayed.
     */
    public static void showCustomPermissionDialog(final Context context, String message, String title) {
        // Builds the same themed OK dialog as showCustomOKOnlyDialog, but the button leads to
        // settings instead of only closing.
        final Dialog dialog_confirm = new Dialog(context);
        dialog_confirm.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_confirm.setContentView(R.layout.dialog_ok);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();

        Window window = dialog_confirm.getWindow();
        if (window != null) {
            lp.copyFrom(window.getAttributes());
        }
        //This makes the dialog take up the full width
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        if (dialog_confirm.getWindow() != null)
            dialog_confirm.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        Button btn_ok = (Button) dialog_confirm.findViewById(R.id.btn_ok);
        btn_ok.setBackgroundColor(getThemeColor(context));

        TextView tv_msg = (TextView) dialog_confirm.findViewById(R.id.txt_heading);
        tv_msg.setTypeface(getOswaldLight(context));
        btn_ok.setBackgroundColor(getThemeColor(context));
        btn_ok.setTypeface(getOswaldRegular(context));
        tv_msg.setText(message);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the app-details settings screen for a fixed package is
                // started, so it is not left behind when the user returns.
                dialog_confirm.dismiss();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:com.zalbemex.bodytempyoga"));
                context.startActivity(intent);
            }
        });


        dialog_confirm.show();
    }


    /**
     * this method used to get theme color with different transparency
     *
     * @param context    DashobadActivity
     * @param dimenValue provide transparency
     */
    public static int getTransparentThemeColor(DashboardActivity context, int dimenValue) {
        try {
            if (isValueNullOrEmpty(getSharedPrefStringData(context, "THEME_COLOR"))) {
                return Color.parseColor("#000000");
            } else {
                // dimenValue is the alpha from 0 to 255; ColorUtils throws for anything outside
                // that range, and the catch then returns opaque black.
                return ColorUtils.setAlphaComponent(Color.parseColor(getSharedPrefStringData(context, "THEME_COLOR")), dimenValue);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return Color.parseColor("#000000");
        }
    }


    /**
     * Method to return the {@link java.util.ArrayList} from comma separated string.
     *
     * @param activity_targetList Comma separated string.
     * @return {@link java.util.ArrayList} of float type.
     * Values are fetched from comma separated string.
     */
    public static ArrayList<Float> convertStringToArray(String activity_targetList) {
        if (!isValueNullOrEmpty(activity_targetList)) {
            // Splits on commas and parses each piece as a float, so "1.5,2,3" gives [1.5, 2.0,
            // 3.0]. Empty input returns null, and any piece that is not a number throws
            // NumberFormatException.
            String[] listOfTergets = activity_targetList.split(",");
            ArrayList<Float> temp_activityTargetList = new ArrayList<>();
            for (int i = 0; i < listOfTergets.length; i++) {
                temp_activityTargetList.add(Float.parseFloat(listOfTergets[i]));
            }
            return temp_activityTargetList;

        }
        return null;
    }


    public static String addHttpsToUrl(String url) {
        String refinedURl;
        if (!url.contains("http")) {
            refinedURl = "https://" + url;
        } else {
            refinedURl = url;
        }
        return refinedURl;

    }


    public static ArrayList<CustomAddModel> getCustomAddModelListData(BaseActivity baseActivity) {
        // Builds a new list of 37 fixed entries on each call, so callers may change it freely.
        // Each entry pairs an image, a label, a code string that is empty for some entries, and a
        // number.
        ArrayList<CustomAddModel> customAddModelArrayList = new ArrayList<>();
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_base_ball, "Baseball", "0047", 4));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_basket_ball, "Basketball", "0048", 6));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_bootcamp, "Bootcamp", "0049", 5));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_boxing, "Boxing", "", 5.5f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_cycling, "Cycling", "0021", 7.5f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_dancing, "Dancing", "", 7.3f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_elliptical_trainer, "Elliptical Trainer", "", 7));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_exerciseclass, "Exercise Class", "", 3));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_footbai, "Football", "", 8));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_golf, "Golf", "0050", 4.8F));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_hiking, "Hiking", "0051", 5.3f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.icon_kickboxing, "KickBoxing", "0052", 10.3f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_martial_arts, "Martial Arts", "0053", 5.3f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_pilates, "Pilates", "0054", 3));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_racquetball, "Racquetball", "0055", 10));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_rowing, "Rowing", "0056", 6));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_running, "Running", "0026", 7));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_skiing, "Skiing,Downhill", "0057", 6));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_soccer, "Soccer", "0058", 10));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_softball, "Softball", "0059", 5));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_stairstepper, "Stairstepper", "", 9));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_surfing, "Surfing", "0061", 3));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_swimming, "Swimming", "0062", 4));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_tae_kwon_do, "Tae Kwon Do", "0063", 10.3F));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_tai_chi, "Tai Chi", "0064", 3));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_tennis, "Tennis", "0065", 7));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_volleyball, "Volleyball", "0066", 6));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_walking, "Walking", "0067", 3.8F));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_weightlifting, "Weightlifting", "0068", 6));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_yord_work, "Yard Work", "0069", 4));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_yoga, "Yoga", "", 4));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.custom_bg, "Other", "", 32));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_squash, "Squash", "", 7.3f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_table_tennis, "Table tennis", "", 4));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_rollerblading, "Rollerblading", "", 9.8f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_rockclimbing, "Rock climbing", "", 7.5f));
        customAddModelArrayList.add(new CustomAddModel(R.drawable.img_horse_back, "Horseback Riding", "", 5.5f));

        return customAddModelArrayList;
    }

    public static String getCurrentDateByYear() {
        Calendar cal = Calendar.getInstance();
        // Today's date as "yyyy-MM-dd" in the default locale, the same shape getIsToday compares
        // against.
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dt = targetFormat.format(cal.getTime());
        return dt;
    }


    /**
     * This method is used to get the single date
     */
    public static String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        DateFormat targetFormat = new SimpleDateFormat("MM-dd-yyyy");
        String dt = targetFormat.format(cal.getTime());
        return dt;
    }


    /**
     * This method is used to get the single date
     */
    public static String getCurrentDateBySlash() {
        Calendar cal = Calendar.getInstance();
        DateFormat targetFormat = new SimpleDateFormat("MM/dd/yyyy");
        String dt = targetFormat.format(cal.getTime());
        return dt;
    }


    /**
     * This method return before  30 Days date from current date.
     *
     * @return
     */
    public static String getBeforeMonthCurrentDate() {
        Calendar cal = Calendar.getInstance();
        // Subtracts exactly 30 days, unlike getMonthDurationValues, which moves back one calendar
        // month.
        cal.add(Calendar.DATE, -30);
        DateFormat targetFormat = new SimpleDateFormat("MM-dd-yyyy");
        String dt = targetFormat.format(cal.getTime());
        return dt;
    }

    /**
     * This method return  before 7 Days date from current date.
     *
     * @return
     */
    public static String getBeforeWeekCurrentDate() {
        Calendar cal = Calendar.getInstance();
        // Seven days back, formatted "MM-dd-yyyy" like getCurrentDate.
        cal.add(Calendar.DATE, -7);
        DateFormat targetFormat = new SimpleDateFormat("MM-dd-yyyy");
        String dt = targetFormat.format(cal.getTime());
        return dt;
    }


    public static String getCurrentTime() {
        Calendar cal = Calendar.getInstance();
        DateFormat targetFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dt = targetFormat.format(cal.getTime());
        return dt;
    }

    /**
     * @return getPackageName from url
     */

    public static String getPackageName(String stringPKG) {
        // Splits on "=" and takes the third piece, so the text needs at least two "=" signs:
        // "a=b=c" gives "c", and fewer pieces throw ArrayIndexOutOfBoundsException.
        String separated[] = stringPKG.split("=");
        String packageName = separated[2];
        return packageName;
    }

    /**
     * Method to calculate and set age to shared pref.
     *
     * @param context
     * @param
     */
    public static void getUserAge(LoginModel loginModel, Context context) {
        // Same parsing, clamping and "USER_AGE" storage as setUserAge, reading the birth date from
        // the login model.
        if (!isValueNullOrEmpty(loginModel.getBirthdate())) {

            int year = Integer.parseInt(loginModel.getBirthdate().substring(0, 4));
            int month = Integer.parseInt(loginModel.getBirthdate().substring(5, 7)) - 1;
            int day = Integer.parseInt(loginModel.getBirthdate().substring(8, 10));
            int age = getAge(year, month, day);

            setSharedPrefStringData(context, "USER_AGE", "" + age);
        }
    }

    /**
     * Method to calculate and set age to shared pref.
     *
     * @param context
     * @param
     */
    public static void getUserAge(RegistrationModel registrationModel, Context context) {
        // Same as the login overload but for the registration model's birth date.
        if (!isValueNullOrEmpty(registrationModel.getBirthdate())) {

            int year = Integer.parseInt(registrationModel.getBirthdate().substring(0, 4));
            int month = Integer.parseInt(registrationModel.getBirthdate().substring(5, 7)) - 1;
            int day = Integer.parseInt(registrationModel.getBirthdate().substring(8, 10));
            int age = getAge(year, month, day);

            setSharedPrefStringData(context, "USER_AGE", "" + age);

        }
    }

    public static boolean urlValidator(String url) {
        try {
            // new URL rejects unknown schemes and toURI then rejects text that breaks URI syntax,
            // such as an unescaped space; either failure returns false.
            new URL(url).toURI();
            return true;
        } catch (URISyntaxException exception) {
            return false;
        } catch (MalformedURLException exception) {
            return false;
        }
    }

    /**
     * Get location name
     *
     * @param locationId
     * @return
     */
    public static String getLocationName(String locationId, ConfigurationsModel configurationsModel) {
        String nameOfLocation = "";
        // Case-insensitive scan that stops at the first match; no list or no match returns "", and
        // a null locationId throws once the list has entries.
        if (configurationsModel.getLocationsModels() != null && configurationsModel.getLocationsModels().size() > 0)
            for (int counter = 0; counter < configurationsModel.getLocationsModels().size(); counter++) {

                if (locationId.equalsIgnoreCase(configurationsModel.getLocationsModels().get(counter).getFacilitylocationid())) {
                    nameOfLocation = configurationsModel.getLocationsModels().get(counter).getName();
                    break;
                }
            }
        return nameOfLocation;
    }

    /**
     * Get location name with State
     *
     * @param locationId
     * @return
     */
    public static String getLocationNameWithState(String locationId, ConfigurationsModel configurationsModel) {
        String nameOfLocation = "";
        if (configurationsModel.getLocationsModels() != null && configurationsModel.getLocationsModels().size() > 0)
            for (int counter = 0; counter < configurationsModel.getLocationsModels().size(); counter++) {

                if (locationId.equalsIgnoreCase(configurationsModel.getLocationsModels().get(counter).getFacilitylocationid())) {
                    // Returns "name, state" for the first matching location, or "" when none
                    // match.
                    nameOfLocation = configurationsModel.getLocationsModels().get(counter).getName() + ", " +
                            configurationsModel.getLocationsModels().get(counter).getState();
                    break;
                }
            }
        return nameOfLocation;
    }


    public static double getLatitude(String locationId, ConfigurationsModel configurationsModel) {

        // Returns the first matching location's latitude; 0 is returned when the model, list or
        // match is missing or the value is empty, so callers cannot tell those cases from a real
        // 0. A non-numeric value throws.
        if (configurationsModel != null && configurationsModel.getLocationsModels() != null)
            for (int counter = 0; counter < configurationsModel.getLocationsModels().size(); counter++) {
                if (configurationsModel.getLocationsModels().get(counter).getFacilitylocationid().equalsIgnoreCase(locationId)) {
                    if (!isValueNullOrEmpty(configurationsModel.getLocationsModels().get(counter).getLatitude())) {
                        return Double.parseDouble(configurationsModel.getLocationsModels().get(counter).getLatitude());
                    } else {
                        return 0;
                    }
                }

            }
        return 0;
    }

    public static double getLongitude(String locationId, ConfigurationsModel configurationsModel) {

        // Mirror of getLatitude for longitude, with the same 0 fallback.
        if (configurationsModel != null && configurationsModel.getLocationsModels() != null)
            for (int counter = 0; counter < configurationsModel.getLocationsModels().size(); counter++) {
                if (configurationsModel.getLocationsModels().get(counter).getFacilitylocationid().equalsIgnoreCase(locationId)) {
                    if (!isValueNullOrEmpty(configurationsModel.getLocationsModels().get(counter).getLongitude())) {
                        return Double.parseDouble(configurationsModel.getLocationsModels().get(counter).getLongitude());
                    } else {
                        return 0;
                    }
                }


            }
        return 0;
    }


    public static int getThemeFontColor(Context context) {
        return getColor(context, R.color.ventcolor);
    }

    public static String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        try {
            String[] proj = {MediaStore.Images.Media.DATA};
            // Queries only the DATA column of the content URI; the cursor must have at least one
            // row, and it is closed in finally even when reading throws.
            cursor = context.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }



    /**
     * Returns the current time formatted for notifications.
     */
    public static String getCurrentTimeForNotification() {
        // 12-hour time with an AM/PM marker in the device's default locale.
        DateFormat targetFormat = new SimpleDateFormat("hh:mm a");
        String dt = targetFormat.format(Calendar.getInstance().getTime());
        return dt;
    }



    /**
     * Builds the display name from the theme name.
     *
     * @param themeName theme name
     */
    public static String getZalbemexName(String themeName) {
        String finalThemeName;
        try {
            // A dash-separated name has its second part parsed as an integer and placed after a
            // fixed uppercase prefix, so "name-07" ends with " 7"; a space works the same way.
            // Text with neither is returned unchanged.
            if (themeName.contains("-")) {
                String[] separated = themeName.split("-");
                finalThemeName = "ZALBEMEX " + Integer.parseInt(separated[1]);
            } else if (themeName.contains(" ")) {
                String[] separated = themeName.split(" ");
                finalThemeName = "ZALBEMEX " + Integer.parseInt(separated[1]);
            } else {
                finalThemeName = themeName;
            }

        } catch (Exception e) {
            // A second part that is missing or not a number ends here, and the original name is
            // returned.
            e.printStackTrace();
            return themeName;

        }
        return finalThemeName;
    }

    public static String httpPostRequestToServerWithHeaderCookies(String url, Object entity, Context mContext) {
        HttpResponse response = null;
        String responseString = null;
        HttpEntity entityResponse = null;
        HttpPost httpPost = new HttpPost(url);
        HttpParams httpParameters = new BasicHttpParams();
        // Connection and socket-read timeouts are both 30 seconds. This call blocks, so it must
        // run off the main thread, where Android throws on network access.
        HttpConnectionParams.setConnectionTimeout(httpParameters, 30 * 1000);
        HttpConnectionParams.setSoTimeout(httpParameters, 30 * 1000);
        DefaultHttpClient client = new DefaultHttpClient(httpParameters);

        // The authorization header is taken from the token stored under the key read here; an
        // unset key sends an empty header.
        httpPost.setHeader("authorization", getSharedPrefStringData(mContext, "FITBIT_TOKEN"));
        httpPost.setParams(httpParameters);
        try {
            if (entity != null)
                httpPost.setEntity(new UrlEncodedFormEntity((List<? extends NameValuePair>) entity));
            response = client.execute(httpPost);
            entityResponse = response.getEntity();

            int responseCode = response.getStatusLine().getStatusCode();
            Utility.showLog("Response code", "" + responseCode);
            // Only 200 and 201 responses are read; every other status, and any exception, returns
            // null.
            if (responseCode == 200 || responseCode == 201) {
                InputStream is = entityResponse.getContent();
                // The body is decoded as ISO-8859-1 line by line; empty lines are skipped and each
                // kept line gets a trailing newline.
                BufferedReader reader = new BufferedReader(new InputStreamReader(is,
                        "iso-8859-1"), 8);
                StringBuilder stringBuilder = new StringBuilder();
                String line = null;
                while ((line = reader.readLine()) != null) {
                    if (line.length() > 0) {
                        stringBuilder.append(line + "\n");
                    }
                }
                responseString = stringBuilder.toString();
                is.close();
            } else {
                responseString = null;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return responseString;
    }

    /**
     * This method will read the params from the specified key value
     *
     * @param values
     * @return
     */
    public static List<NameValuePair> getParams(HashMap<String, String> values) {
        // A null map returns null, which the POST helper treats as no body.
        if (values == null)
            return null;

        List<NameValuePair> params = new ArrayList<NameValuePair>();

        // Pair order follows HashMap iteration, which is unspecified, so parameter order in the
        // request is not fixed.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            NameValuePair param = new BasicNameValuePair(entry.getKey(), entry.getValue());
            params.add(param);
        }

        return params;
    }


    /**
     * used to convert dp to pixel
     * @param dp pixels to be converted
     * @param context context of activity
     * @return pixel
     */
    public static int convertDpToPixel(int dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Scales by densityDpi over the 160 dpi baseline and truncates: at 480 dpi the factor is
        // 3, so 16 dp gives 48 px.
        final int pixel = (int) (dp * (metrics.densityDpi / (float) DisplayMetrics.DENSITY_DEFAULT));
        return pixel;
    }


    /**
     * Method to get the LocationsModel name from locationIds
     *
     * @param primaryLocationId
     * @return
     */
    public static String getLocationName(Context ctx, String primaryLocationId) {
        String nameOfLocation = "";
        // With no id given, the primary location id is read from the stored registration response,
        // so that key must be saved first.
        if (Utility.isValueNullOrEmpty(primaryLocationId)) {
            LoginParser parser = new LoginParser();
            String regResponse = Utility.getSharedPrefStringData(ctx, "REGISTRATION_RESPONSE");

            Timber.d("REG RESPONSE: %1$s", regResponse);
            LoginModel loginModel = (LoginModel) parser.parseResponse(regResponse, ctx);
            primaryLocationId = loginModel.getPrimarylocationid();

        }
        if (!Utility.isValueNullOrEmpty(primaryLocationId)) {
            ConfigurationsParser configParser = new ConfigurationsParser();
            String locationJsonResponse = Utility.getSharedPrefStringData(ctx, "CONFIGURATION_RESPONSE");
            ConfigurationsModel configurationsModel = (ConfigurationsModel) configParser.parseResponse(locationJsonResponse, ctx);


            // Unlike the model-based overload this loop does not stop early and compares ids
            // case-sensitively, so with duplicate ids the last match wins.
            for (int locationCount = 0; locationCount < configurationsModel.getLocationsModels().size(); locationCount++) {
                if (configurationsModel.getLocationsModels().get(locationCount).getFacilitylocationid().equals(primaryLocationId)) {
                    nameOfLocation = configurationsModel.getLocationsModels().get(locationCount).getName();
                }
            }
        }

        return nameOfLocation;
    }


    /**
     * Log flurry event
     *
     * @param filterOption
     */
    public static void postFlurryEvent(String filterOption, String filterType) {
        // The event carries one parameter, "Location", set to filterOption, and is logged under
        // the name given in filterType.
        Map<String, String> articleParams = new HashMap<String, String>();
        articleParams.put("Location", filterOption);
        FlurryAgent.logEvent(filterType, articleParams);

    }


    /**
     * Getting Widgets Model from widgets.
     *
     * @param widgetID:String
     * @param widgetsModels:ArrayList<WidgetsModel>
     * @return:WidgetsModel
     */

    public static WidgetsModel getWidgetsWithID(String widgetID, ArrayList<WidgetsModel> widgetsModels) {
        // Linear, case-insensitive search returning the first widget whose id matches, or null
        // when none does; a null list throws.
        for (int counter = 0; counter < widgetsModels.size(); counter++) {
            if (widgetsModels.get(counter).getWidget_id().equalsIgnoreCase(widgetID)) {
                return widgetsModels.get(counter);
            }
        }
        return null;
    }

    /**
     * Get Locations Model from Locations.
     *
     * @param locationID: String
     * @param locationsModels : ArrayList<LocationsModel>
     * @return:LocationsModel
     */
    public static LocationsModel getLocationWithID(String locationID, ArrayList<LocationsModel> locationsModels) {
        // Returns the first location whose facility id matches ignoring case, or null; callers
        // must check for null before use.
        for (int counter = 0; counter < locationsModels.size(); counter++) {
            if (locationsModels.get(counter).getFacilitylocationid().equalsIgnoreCase(locationID)) {
                return locationsModels.get(counter);
            }
        }
        return null;
    }
}
