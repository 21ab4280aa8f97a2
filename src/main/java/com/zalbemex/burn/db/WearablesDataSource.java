/*
 * Stores and reads paired devices in the wearables table. insertData writes an address and name,
 * isExistingAddress tells whether an address is already stored, and selectAll returns every row
 * sorted by _id. Each public method opens a writable connection through DatabaseHandler and closes
 * it before returning, so no connection is held between calls and the methods can be called in any
 * order.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.WearablesModel;

import java.util.ArrayList;

/**
 * Heart-rate straps the member has paired with, by Bluetooth address.
 */
public class WearablesDataSource
{
    private SQLiteDatabase mDatabase;
    private DatabaseHandler mHandler;

    public WearablesDataSource(Context mContext)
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
        if (mDatabase != null)
        {
            mDatabase.close();
        }
    }

    public long insertData(WearablesModel model)
    {
        long lastInsertedRow;
        ContentValues contentValues = new ContentValues();
        contentValues.put("address", model.getmAddress());
        contentValues.put("name", model.getmName());
        open();
        // Returns the new row id, or -1 when SQLite could not insert the row. This method does not
        // look for an existing address; that check is in isExistingAddress.
        lastInsertedRow = mDatabase.insert(DatabaseHandler.TABLE_WEARABLES, null, contentValues);
        close();
        return lastInsertedRow;
    }

    /**
     * @return true if a device with this address is already saved
     */
    public boolean isExistingAddress(String address)
    {
        open();
        // Only _id is fetched because the answer depends on the row count alone.
        Cursor cursor = mDatabase.query(DatabaseHandler.TABLE_WEARABLES, new String[]{"_id"}, "address = ?",
                new String[]{address}, null, null, null);
        // The cursor is closed before the database so nothing stays open after the call.
        boolean exists = cursor.getCount() > 0;
        cursor.close();
        close();
        return exists;
    }

    /**
     * @return the saved devices in the order they were paired; empty if there are none
     */
    public ArrayList<WearablesModel> selectAll()
    {
        ArrayList<WearablesModel> mWearablesList = new ArrayList<>();
        open();
        Cursor cursor = mDatabase.query(DatabaseHandler.TABLE_WEARABLES, new String[]{"address", "name"}, null,
                null, null, null, "_id");
        while (cursor.moveToNext())
        {
            WearablesModel model = new WearablesModel();
            // Column indexes are looked up by name on each row, so the result does not depend on
            // the order of the requested columns.
            model.setmAddress(cursor.getString(cursor.getColumnIndex("address")));
            model.setmName(cursor.getString(cursor.getColumnIndex("name")));
            mWearablesList.add(model);
        }
        cursor.close();
        close();
        return mWearablesList;
    }
}
