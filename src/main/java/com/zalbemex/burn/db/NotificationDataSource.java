/*
 * Stores received notifications in the notifications table and reads them back for display. Each
 * public method opens the database, runs one insert, delete or query, and closes it again, so no
 * connection is held between calls. deleteData finds a notification by its time, title and body
 * rather than by row id.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.NotificationModel;

import java.util.ArrayList;

/**
 * Push notifications received, kept for the notifications screen.
 */
public class NotificationDataSource
{
    private SQLiteDatabase mDatabase;
    private DatabaseHandler mHandler;

    /**
     * A non-null context is required; without one no handler exists and open leaves the database
     * null.
     */
    public NotificationDataSource(Context mContext)
    {
        if (mContext != null)
        {
            this.mHandler = new DatabaseHandler(mContext);
        }
    }

    private void open()
    {
        if (mHandler != null)
        {
            mDatabase = mHandler.getWritableDatabase();
        }
    }

    private void close()
    {
        // mDatabase keeps the closed object until the next open replaces it.
        if (mDatabase != null)
        {
            mDatabase.close();
        }
    }

    public long insertData(NotificationModel model)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("instructor_image", model.getInstructor_image());
        contentValues.put("instructor_name", model.getInstructor_name());
        contentValues.put("body", model.getBody());
        contentValues.put("class_name", model.getClass_name());
        contentValues.put("attachment_url", model.getAttachment_url());
        contentValues.put("category", model.getCategory());
        contentValues.put("appointmentid", model.getAppointmentid());
        contentValues.put("icon", model.getIcon());
        contentValues.put("title", model.getTitle());
        contentValues.put("url", model.getUrl());
        contentValues.put("time", model.getTime());
        // Fields are stored as given, so a null getter value becomes a NULL column.
        contentValues.put("isopened", model.getIsopened());
        open();
        long lastInsertedRow = mDatabase.insert(DatabaseHandler.TABLE_NOTIFICATIONS, null, contentValues);
        close();
        return lastInsertedRow;
    }

    /**
     * Deletes a saved notification, found by its time, title and body.
     */
    public int deleteData(NotificationModel model)
    {
        // COALESCE turns NULL columns into empty strings, and nonNull does the same to the model's
        // values, so a notification with no title still matches its row.
        String match = "COALESCE(time, '') = ? AND COALESCE(title, '') = ? AND COALESCE(body, '') = ?";
        String[] args = {nonNull(model.getTime()), nonNull(model.getTitle()), nonNull(model.getBody())};
        open();
        // The subquery picks the lowest matching _id, so only one row is removed even when the
        // same notification was saved twice. For example, identical rows 4 and 7 lead to deleting
        // 4 and keeping 7. With no match, MIN is NULL, nothing equals it, and 0 is returned.
        int deletedRows = mDatabase.delete(DatabaseHandler.TABLE_NOTIFICATIONS, "_id = (SELECT MIN(_id) FROM "
                + DatabaseHandler.TABLE_NOTIFICATIONS + " WHERE " + match + ")", args);
        close();
        return deletedRows;
    }

    /**
     * Selection arguments are bound as strings, so null is passed as the empty string that
     * COALESCE also produces.
     */
    private String nonNull(String value)
    {
        return value == null ? "" : value;
    }

    /**
     * @return the saved notifications, newest first; empty if there are none
     */
    public ArrayList<NotificationModel> selectAll()
    {
        ArrayList<NotificationModel> mNotificationsList = new ArrayList<>();
        open();
        // A null column list selects every column, and ordering by _id descending puts the latest
        // insert first.
        Cursor cursor = mDatabase.query(DatabaseHandler.TABLE_NOTIFICATIONS, null, null, null, null, null, "_id DESC");
        while (cursor.moveToNext())
        {
            NotificationModel model = new NotificationModel();
            model.setInstructor_image(cursor.getString(cursor.getColumnIndex("instructor_image")));
            model.setInstructor_name(cursor.getString(cursor.getColumnIndex("instructor_name")));
            model.setBody(cursor.getString(cursor.getColumnIndex("body")));
            model.setClass_name(cursor.getString(cursor.getColumnIndex("class_name")));
            model.setAttachment_url(cursor.getString(cursor.getColumnIndex("attachment_url")));
            model.setCategory(cursor.getString(cursor.getColumnIndex("category")));
            model.setAppointmentid(cursor.getString(cursor.getColumnIndex("appointmentid")));
            model.setIcon(cursor.getString(cursor.getColumnIndex("icon")));
            model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            model.setUrl(cursor.getString(cursor.getColumnIndex("url")));
            model.setTime(cursor.getString(cursor.getColumnIndex("time")));
            model.setIsopened(cursor.getString(cursor.getColumnIndex("isopened")));
            mNotificationsList.add(model);
        }
        cursor.close();
        close();
        return mNotificationsList;
    }
}
