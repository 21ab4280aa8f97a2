package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.DeviceMemoryListModel;
import com.zalbemex.burn.models.DeviceMemoryModel;

import java.util.ArrayList;

/**
 * Heart-rate records downloaded from a strap's memory. Each record carries the workout it
 * belongs to ("s0", "s1", ...), so one table holds every downloaded workout.
 * <p/>
 * {@link #open()} keeps the database open for a batch of inserts until {@link #close()};
 * methods called without it open and close the database themselves.
 */
public class DeviceMemoryDataSource
{
    private SQLiteDatabase mDatabase;
    private DatabaseHandler mHandler;
    private boolean mKeptOpen;

    public DeviceMemoryDataSource(Context mContext)
    {
        if (mContext != null)
        {
            this.mHandler = new DatabaseHandler(mContext);
        }
    }

    public void open()
    {
        if (mHandler != null)
        {
            mDatabase = mHandler.getWritableDatabase();
            mKeptOpen = true;
        }
    }

    public void close()
    {
        mKeptOpen = false;
        if (mDatabase != null)
        {
            mDatabase.close();
            mDatabase = null;
        }
    }

    private SQLiteDatabase begin()
    {
        if (!mKeptOpen)
        {
            mDatabase = mHandler.getWritableDatabase();
        }
        return mDatabase;
    }

    private void end()
    {
        if (!mKeptOpen)
        {
            close();
        }
    }

    public long insertData(DeviceMemoryModel model)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("sno", model.getSno());
        contentValues.put("date", model.getDate());
        contentValues.put("heart_rate", model.getHeartRate());
        contentValues.put("workout", model.getWorkout());
        long lastInsertedRow = begin().insert(DatabaseHandler.TABLE_DEVICE_MEMORY, null, contentValues);
        end();
        return lastInsertedRow;
    }

    public int clearData()
    {
        int deletedRows = begin().delete(DatabaseHandler.TABLE_DEVICE_MEMORY, null, null);
        end();
        return deletedRows;
    }

    /**
     * @param workout workout id, e.g. "s0"
     * @return the workout's records in the order they were recorded (an empty list if none)
     */
    public DeviceMemoryListModel getAllRecords(String workout)
    {
        ArrayList<DeviceMemoryModel> records = new ArrayList<>();
        Cursor cursor = begin().query(DatabaseHandler.TABLE_DEVICE_MEMORY,
                new String[]{"sno", "date", "heart_rate", "workout"}, "workout = ?", new String[]{workout},
                null, null, "_id");
        while (cursor.moveToNext())
        {
            DeviceMemoryModel model = new DeviceMemoryModel();
            model.setSno(cursor.getString(cursor.getColumnIndex("sno")));
            model.setDate(cursor.getString(cursor.getColumnIndex("date")));
            model.setHeartRate(cursor.getString(cursor.getColumnIndex("heart_rate")));
            model.setWorkout(cursor.getString(cursor.getColumnIndex("workout")));
            records.add(model);
        }
        cursor.close();
        end();
        DeviceMemoryListModel listModel = new DeviceMemoryListModel();
        listModel.setList_memory_device(records);
        return listModel;
    }

    /**
     * Deletes the records of one workout once it has been posted or discarded.
     */
    public int removeWorkout(String workout)
    {
        int deletedRows = begin().delete(DatabaseHandler.TABLE_DEVICE_MEMORY, "workout = ?", new String[]{workout});
        end();
        return deletedRows;
    }

    /**
     * @return one line of text per stored workout: its start, end and number of records
     */
    public ArrayList<String> getIndividualPostInfo(Context context)
    {
        ArrayList<String> info = new ArrayList<>();
        Cursor cursor = begin().rawQuery("SELECT workout, MIN(date), MAX(date), COUNT(*) FROM "
                + DatabaseHandler.TABLE_DEVICE_MEMORY + " GROUP BY workout ORDER BY MIN(_id)", null);
        while (cursor.moveToNext())
        {
            info.add("Start: " + cursor.getString(1) + ", End: " + cursor.getString(2)
                    + ", Records: " + cursor.getInt(3));
        }
        cursor.close();
        end();
        return info;
    }
}
