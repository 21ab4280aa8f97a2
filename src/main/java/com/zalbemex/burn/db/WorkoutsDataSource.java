/*
 * Stores and reads workout records in the SQLite table workoutsDetails, mapping each row to and
 * from a WorkoutsModel. Every public method opens a writable database through the DatabaseHandler,
 * runs exactly one insert, query or delete, and closes it again, so no connection is held between
 * calls and mDatabase is only meaningful inside a call. The two list reads return null instead of
 * an empty list when the table has no rows, and the count returns -1 in that case.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.WorkoutsModel;

import java.util.ArrayList;

public class WorkoutsDataSource
{
    // Database fields
    private SQLiteDatabase mDatabase;
    /**
     * Columns fetched by selectAll; rows are read by name through getColumnIndex, so the order
     * here does not matter, and _id is fetched but never copied into the model.
     */
    private String[] mColumns = { "_id", "start_date_time", "end_date_time", "facility_location_id",
            "name", "profile_id", "zone0time", "zone1time",
            "zone2time", "zone3time", "zone4time", "zone0calories",
            "zone1calories", "zone2calories", "zone3calories", "zone4calories",
            "distance", "average_speed", "max_heart_rate", "min_heart_rate",
            "avg_heart_rate", "device_id", "heart_rate_breakdown", "total_points"};

    private Context mContext;
    private DatabaseHandler mHandler;

    /**
     * A null context leaves mHandler null, and open then never assigns mDatabase.
     */
    public WorkoutsDataSource(Context mContext)
    {
        if (mContext != null)
        {
            this.mContext = mContext;
            this.mHandler = new DatabaseHandler(this.mContext);
        }
    }

    private void open()
    {
        if (mHandler != null)
        {
            // A writable handle is taken even for the read-only queries, and each public method
            // pairs this with close.
            mDatabase = mHandler.getWritableDatabase();
        }
    }

    private void close()
    {
        // Closing does not clear the field, so mDatabase still refers to the closed database until
        // the next open replaces it.
        if (mDatabase != null)
        {
            mDatabase.close();
        }
    }

    public long insertData(WorkoutsModel model)
    {
        long lastInsertedRow;
        // The _id column is left out so SQLite assigns it; each key string must match a column
        // name of workoutsDetails.
        ContentValues contentValues = new ContentValues();
        contentValues.put("start_date_time", model.getStart_date_time());
        contentValues.put("end_date_time", model.getEnd_date_time());
        contentValues.put("facility_location_id", model.getFacility_location_id());
        contentValues.put("name", model.getName());
        contentValues.put("profile_id", model.getProfile_id());
        contentValues.put("zone0time", model.getZone0time());
        contentValues.put("zone1time", model.getZone1time());
        contentValues.put("zone2time", model.getZone2time());
        contentValues.put("zone3time", model.getZone3time());
        contentValues.put("zone4time", model.getZone4time());
        contentValues.put("zone0calories", model.getZone0calories());
        contentValues.put("zone1calories", model.getZone1calories());
        contentValues.put("zone2calories", model.getZone2calories());
        contentValues.put("zone3calories", model.getZone3calories());
        contentValues.put("zone4calories", model.getZone4calories());
        contentValues.put("distance", model.getDistance());
        contentValues.put("average_speed", model.getAverage_speed());
        contentValues.put("max_heart_rate", model.getMax_heart_rate());
        contentValues.put("min_heart_rate", model.getMin_heart_rate());
        contentValues.put("avg_heart_rate", model.getAvg_heart_rate());
        contentValues.put("device_id", model.getDevice_id());
        contentValues.put("heart_rate_breakdown", model.getHeart_rate_breakdown());
        contentValues.put("total_points", model.getTotal_points());
        open();
        // SQLiteDatabase.insert gives the new row ID, or -1 if the insert failed, and that value
        // is returned unchanged.
        lastInsertedRow = mDatabase.insert("workoutsDetails", null, contentValues);
        close();
        return lastInsertedRow;
    }

    public ArrayList<WorkoutsModel> selectAll()
    {
        // Stays null when the table is empty, so callers get null rather than an empty list; with
        // three rows the list holds three models in cursor order.
        ArrayList<WorkoutsModel> mWorkoutsDataList = null;
        open();
        // No selection and no ORDER BY, so every row is read in whatever order SQLite returns.
        Cursor cursor = mDatabase.query("workoutsDetails", mColumns, null, null, null, null, null);
        if(cursor.getCount() > 0)
        {
            mWorkoutsDataList = new ArrayList<>();
            WorkoutsModel paySheetModel;
            // A new cursor sits before the first row, so the first moveToNext lands on row 0 and
            // the loop ends after the last row.
            while (cursor.moveToNext())
            {
                paySheetModel = new WorkoutsModel();
                paySheetModel.setStart_date_time(cursor.getString(cursor.getColumnIndex("start_date_time")));
                paySheetModel.setEnd_date_time(cursor.getString(cursor.getColumnIndex("end_date_time")));
                paySheetModel.setFacility_location_id(cursor.getString(cursor.getColumnIndex("facility_location_id")));
                paySheetModel.setName(cursor.getString(cursor.getColumnIndex("name")));
                paySheetModel.setProfile_id(cursor.getString(cursor.getColumnIndex("profile_id")));
                paySheetModel.setZone0time(cursor.getString(cursor.getColumnIndex("zone0time")));
                paySheetModel.setZone1time(cursor.getString(cursor.getColumnIndex("zone1time")));
                paySheetModel.setZone2time(cursor.getString(cursor.getColumnIndex("zone2time")));
                paySheetModel.setZone3time(cursor.getString(cursor.getColumnIndex("zone3time")));
                paySheetModel.setZone4time(cursor.getString(cursor.getColumnIndex("zone4time")));
                paySheetModel.setZone0calories(cursor.getString(cursor.getColumnIndex("zone0calories")));
                paySheetModel.setZone1calories(cursor.getString(cursor.getColumnIndex("zone1calories")));
                paySheetModel.setZone2calories(cursor.getString(cursor.getColumnIndex("zone2calories")));
                paySheetModel.setZone3calories(cursor.getString(cursor.getColumnIndex("zone3calories")));
                paySheetModel.setZone4calories(cursor.getString(cursor.getColumnIndex("zone4calories")));
                paySheetModel.setDistance(cursor.getString(cursor.getColumnIndex("distance")));
                paySheetModel.setAverage_speed(cursor.getString(cursor.getColumnIndex("average_speed")));
                paySheetModel.setMax_heart_rate(cursor.getString(cursor.getColumnIndex("max_heart_rate")));
                paySheetModel.setMin_heart_rate(cursor.getString(cursor.getColumnIndex("min_heart_rate")));
                paySheetModel.setAvg_heart_rate(cursor.getString(cursor.getColumnIndex("avg_heart_rate")));
                paySheetModel.setDevice_id(cursor.getString(cursor.getColumnIndex("device_id")));
                paySheetModel.setHeart_rate_breakdown(cursor.getString(cursor.getColumnIndex("heart_rate_breakdown")));
                paySheetModel.setTotal_points(cursor.getString(cursor.getColumnIndex("total_points")));
                mWorkoutsDataList.add(paySheetModel);
            }
        }
        // The cursor is closed before the database on both the empty and non-empty paths.
        cursor.close();
        close();
        return mWorkoutsDataList;
    }

    public ArrayList<String> selectAllHeartrates()
    {
        ArrayList<String> mWorkoutsDataList = null;
        open();
        // Same null-on-empty rule as selectAll, with one breakdown string added per row.
        Cursor cursor = mDatabase.query("workoutsDetails", new String[] {"heart_rate_breakdown"}, null, null, null, null, null);
        if(cursor.getCount() > 0)
        {
            mWorkoutsDataList = new ArrayList<>();

            while (cursor.moveToNext())
            {
                mWorkoutsDataList.add(cursor.getString(cursor.getColumnIndex("heart_rate_breakdown")));
            }
        }
        cursor.close();
        close();
        return mWorkoutsDataList;
    }

    public int getWorkoutsDataCount()
    {
        // Replaced only when rows exist, so an empty table yields -1 rather than 0; with five rows
        // the result is 5.
        int mCount = -1;
        open();
        // The count comes from fetching every row's heart_rate_breakdown column and reading the
        // cursor size.
        Cursor cursor = mDatabase.query("workoutsDetails", new String[] {"heart_rate_breakdown"}, null, null, null, null, null);
        if(cursor.getCount() > 0)
        {
            mCount = cursor.getCount();
        }
        cursor.close();
        close();
        return mCount;
    }

    public int deleteWorkoutsByDate(String mWorkoutsDate)
    {
        int deletedRows = 0;
        // Rows are matched on the name column, with the argument bound as a parameter rather than
        // joined into the SQL; the result is the number of rows removed, 0 when none match.
        String where = "name = ?";
        open();
        deletedRows = mDatabase.delete("workoutsDetails",where, new String[] { mWorkoutsDate });
        close();
        return deletedRows;
    }


    public int deleteAll()
    {
        int deletedRows = 0;
        open();
        // A null where clause removes every row of workoutsDetails.
        deletedRows = mDatabase.delete("workoutsDetails", null, null);
        close();
        return deletedRows;
    }

}
