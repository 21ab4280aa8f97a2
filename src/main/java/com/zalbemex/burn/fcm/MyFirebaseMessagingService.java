/*
 * Turns each incoming push message's data payload into a NotificationModel, saves it through
 * NotificationDataSource, then shows a custom notification that opens DashboardActivity when
 * tapped. onMessageReceived fills both the model and the instance fields such as body, category
 * and the image URLs, and sendNotification reads those same fields, so parsing must finish before
 * the notification is built. Images for the expanded layout are downloaded over HTTP while the
 * notification is built, and the instructor picture is clipped to a rounded shape. Every
 * notification is posted with ID 0, so a new one replaces the one already shown.
 */
package com.zalbemex.burn.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.zalbemex.burn.R;
import com.zalbemex.burn.activities.DashboardActivity;
import com.zalbemex.burn.db.NotificationDataSource;
import com.zalbemex.burn.models.NotificationModel;
import com.zalbemex.burn.utils.Utility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;

/**
 * Receives push messages from the server, stores them and shows a notification.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService
{
    //Variables should be initialize in class level
    private String instructorimage, instructor, body, classname, attachment_url, category, appointmentid, icon, title, url, time ;

    //Creating instance of NotificationModel
    NotificationModel mNotificationModel;

    /**
     * Method used for receiving a remoteMessage from firebase notification
     *
     * @param remoteMessage contains a one notification from server, data about notification.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Any exception from parsing, saving or displaying is caught below and only its stack
        // trace is printed; if the failure comes after the insert, the saved record stays.
        try
        {
            // Only the data payload's key-value pairs are read here.
            Map<String, String> mObject = remoteMessage.getData();
            mNotificationModel = new NotificationModel();
            // Clears the values left by the previous message, so a key missing from this one
            // leaves its field null instead of stale.
            instructorimage = instructor = body = classname = attachment_url = category = appointmentid = icon = title = url = time = null;

            //Check the key
            for (Map.Entry<String, String> entry : mObject.entrySet())
            {
                //Get Data from remoteMessage
                if (entry.getKey().equalsIgnoreCase("instructor-image"))
                {
                    // Keys are compared ignoring case, so "Instructor-Image" also matches, and any
                    // key outside the ten handled here is skipped; the model gets "" for a null or
                    // empty value while the field keeps the raw value.
                    instructorimage = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(instructorimage))
                    {
                        mNotificationModel.setInstructor_image(instructorimage);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setInstructor_image("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("instructor-name"))
                {
                    instructor = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(instructor))
                    {
                        mNotificationModel.setInstructor_name(instructor);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setInstructor_name("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("body"))
                {
                    body = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(body))
                    {
                        mNotificationModel.setBody(body);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setBody("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("class-name"))
                {
                    classname = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(classname))
                    {
                        mNotificationModel.setClass_name(classname);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setClass_name("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("attachment-url"))
                {
                    attachment_url = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(attachment_url))
                    {
                        mNotificationModel.setAttachment_url(attachment_url);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setAttachment_url("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("category"))
                {
                    category = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(category))
                    {
                        mNotificationModel.setCategory(category);
                    }
                    else
                    {
                        // Unlike the other keys, a null or empty category is stored as received
                        // instead of being replaced with an empty string.
                        mNotificationModel.setCategory(category);
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("appointmentid"))
                {
                    appointmentid = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(appointmentid))
                    {
                        mNotificationModel.setAppointmentid(appointmentid);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setAppointmentid("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("appicon"))
                {
                    icon = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(icon))
                    {
                        mNotificationModel.setIcon(icon);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setIcon("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("title"))
                {
                    title = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(title))
                    {
                        mNotificationModel.setTitle(title);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setTitle("");
                    }
                }
                else if (entry.getKey().equalsIgnoreCase("url"))
                {
                    url = entry.getValue();

                    //Check the string is empty or not
                    if (!Utility.isValueNullOrEmpty(url))
                    {
                        mNotificationModel.setUrl(url);
                    }
                    else
                    {
                        //Set default value if string is empty
                        mNotificationModel.setUrl("");
                    }
                }
                // Set inside the loop, so it is rewritten for every entry and the last write
                // stands; with an empty payload the loop never runs and neither time nor isopened
                // is set.
                mNotificationModel.setTime(Utility.getCurrentTime());

                mNotificationModel.setIsopened("false");
            }

            //Make insert operation of dataList into database
            NotificationDataSource mNotificationDataSource = new NotificationDataSource(MyFirebaseMessagingService.this);
            // Saved before sendNotification runs, so the record exists even if building or posting
            // the notification throws.
            mNotificationDataSource.insertData(mNotificationModel);

            //Show the notification
            sendNotification();
        }
        catch (Exception mException)
        {
            mException.printStackTrace();
        }
    }

    /**
     * Builds and shows the notification with its collapsed and expanded layouts.
     */
    private void sendNotification()
    {
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Check the version of OS for android 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            // From Android 8.0 a notification must name a channel; creating channel_01 again with
            // the same values is a no-op, so doing it for every message changes nothing.
            String channel_id_01 = "channel_01";
            String strChannelName = getString(R.string.app_name);
            NotificationChannel channel = new NotificationChannel(channel_id_01, strChannelName, NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
        // The channel ID is attached separately below on Android 8.0 and later.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(MyFirebaseMessagingService.this);
        Intent mIntent = new Intent(this, DashboardActivity.class);
        // Open the dashboard with the notification data when tapped
        mIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Extras carry the raw field values, which are null for keys absent from the payload; the
        // model extra needs NotificationModel to be Parcelable or Serializable for a putExtra
        // overload to accept it.
        mIntent.putExtra("instructor-image", instructorimage);
        mIntent.putExtra("instructor-name", instructor);
        mIntent.putExtra("classname", classname);
        mIntent.putExtra("from", "notification");
        mIntent.putExtra("category", category);
        mIntent.putExtra("appointmentid", appointmentid);
        mIntent.putExtra("notification_model", mNotificationModel);
        // The request code is the current time in milliseconds truncated to an int, so
        // notifications made at different moments get their own PendingIntent and extras instead
        // of matching an earlier one; FLAG_ONE_SHOT lets each be fired once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, (int) System.currentTimeMillis(), mIntent, PendingIntent.FLAG_ONE_SHOT);
        notificationBuilder.setContentIntent(pendingIntent);
        notificationBuilder.setTicker(getResources().getString(R.string.custom_notification));
        notificationBuilder.setSmallIcon(R.drawable.icon_pushnotification);
        // Tapping the notification also dismisses it.
        notificationBuilder.setAutoCancel(true);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            notificationBuilder.setChannelId("channel_01");
        }

        //Creating a instance of the notification
        Notification notification = notificationBuilder.build();

        //Collapsed layout
        RemoteViews smallView = new RemoteViews(getPackageName(), R.layout.notification);

        // The shown time comes from the local formatter below, not from the time stored in the
        // model.
        String currentTime = getCurrentTime();

        //Set the body text and time
        smallView.setTextViewText(R.id.mtxtTitle_one, body);
        smallView.setTextViewText(R.id.mTxtDate_one, currentTime);
        notification.contentView = smallView;

        // Expanded layout
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            RemoteViews expandedView = new RemoteViews(getPackageName(), R.layout.custom_notification);

            expandedView.setTextViewText(R.id.txt_expanded_text, body);

            // A null or empty category falls through to the last branch; only "feedback" keeps the
            // instructor image visible, while "Appointment" shows Class Reminder and hides it.
            if (!Utility.isValueNullOrEmpty(category) && category.equalsIgnoreCase("feedback"))
            {
                expandedView.setTextViewText(R.id.txt_bottom_heading, "Rate Your Experience");
            }
            else if (!Utility.isValueNullOrEmpty(category) && category.equalsIgnoreCase("appointment"))
            {
                expandedView.setTextViewText(R.id.txt_bottom_heading, "Class Reminder");
                expandedView.setViewVisibility(R.id.img_instructor, View.GONE);
            }
            else
            {
                expandedView.setTextViewText(R.id.txt_bottom_heading, "More details...");
                expandedView.setViewVisibility(R.id.img_instructor, View.GONE);
            }

            // Downloaded and set whatever the category, so when the image view is hidden the
            // bitmap is fetched but not shown; null means no image was obtained and the layout's
            // own image stays.
            Bitmap bitmap = getBitmapForInstructor(instructorimage);
            if(bitmap != null)
            {
                expandedView.setImageViewBitmap(R.id.img_instructor, bitmap);
            }

            // The attachment is downloaded without rounding and used as the expanded background.
            Bitmap expandedBackgroundImage = getBitmap(attachment_url);
            if (expandedBackgroundImage != null)
            {
                expandedView.setImageViewBitmap(R.id.img_expand_bg, expandedBackgroundImage);
            }

            notification.bigContentView = expandedView;
        }
        // Posting with the fixed ID 0 and no tag replaces any earlier notification from this app
        // that used ID 0 instead of stacking.
        notificationManager.notify(0, notification);
    }

    private String getCurrentTime()
    {
        String currentTime = "";
        // The pattern gives a 12-hour clock with an AM/PM marker in the default locale, so 14:05
        // becomes 02:05 PM.
        DateFormat df = new SimpleDateFormat("hh:mm a");
        Date today = Calendar.getInstance().getTime();
        currentTime = df.format(today);
        return currentTime;
    }

    private Bitmap getBitmapForInstructor(String instructorimage)
    {
        Bitmap bitmap = null;
        // A null or empty URL, an IOException (a malformed URL included) or data BitmapFactory
        // cannot decode all yield null.
        if (!Utility.isValueNullOrEmpty(instructorimage))
        {
            try
            {
                URL url = new URL(instructorimage);
                // A URL whose connection is not HTTP or HTTPS fails this cast with a
                // ClassCastException, which is not caught here and reaches the catch in
                // onMessageReceived.
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                // The download runs synchronously on the calling thread, so the notification is
                // posted only after it finishes or fails.
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                //For compressing actual image
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();

                if (bitmap != null)
                {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 50, outStream);
                    // The rounded copy made from the decoded bitmap is what gets returned.
                    bitmap = getRoundShapedBitmap(bitmap);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Same download and null rules as getBitmapForInstructor, applied to whatever URL is passed,
     * but the decoded image is returned without rounding.
     */
    private Bitmap getBitmap(String instructorimage)
    {
        Bitmap bitmap = null;
        if (!Utility.isValueNullOrEmpty(instructorimage))
        {
            try
            {
                URL url = new URL(instructorimage);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                InputStream input = connection.getInputStream();
                bitmap = BitmapFactory.decodeStream(input);
                //For compressing actual image
                ByteArrayOutputStream outStream = new ByteArrayOutputStream();
                if (bitmap != null)
                {
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 70, outStream);
                }
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    private Bitmap getRoundShapedBitmap(Bitmap bitmap)
    {
        Bitmap output;

        int width, height;

        width = bitmap.getWidth();
        // Both sizes come from the width, so the mask and copied area are a width-by-width square;
        // a 200x300 image gives a 200x300 output with only its top 200x200 square filled and the
        // rest transparent.
        height = bitmap.getWidth();

        // Create a new bitmap with a same size of input bitmap
        output = Bitmap.createBitmap(width, bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        // Mask colour
        final int color = 0xff424242;

        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();

        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);

        // Clears the canvas to fully transparent so pixels outside the mask stay see-through.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        // A radius of 180 exceeds half of a 200x200 square, so the rounded rect is drawn as a
        // circle; a 400x400 image instead gets a square with 180-pixel corners.
        canvas.drawRoundRect(rectF, 180.0F, 180.0F, paint);

        // SRC_IN keeps the bitmap's pixels only where the mask is opaque, so the mask colour
        // itself never shows.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // Source and destination rects are the same, so the pixels are copied without scaling.
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
