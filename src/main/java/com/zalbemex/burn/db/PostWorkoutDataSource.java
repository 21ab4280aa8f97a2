/*
 * Keeps workout summaries in the post_workout table between recording and posting. Inserting a
 * workout sets its row id on the model, and updateData and updateToOffline later write to the row
 * with that id. A model must therefore come from insertData or selectAll before it is updated.
 * selectAll splits rows by the ISALIVE text, deletePostedWorkout removes the oldest finished row
 * after a post, and each method opens and closes the database around its single statement.
 */
package com.zalbemex.burn.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalbemex.burn.models.DbPostWorkoutModel;

import java.util.ArrayList;

/**
 * Workouts kept on the device until they are posted to the server.
 * ISALIVE is "1" while the workout is in progress and "0" once it has finished and waits to be posted.
 */
public class PostWorkoutDataSource
{
    private SQLiteDatabase mDatabase;
    private DatabaseHandler mHandler;

    /**
     * A non-null context is required; without one, open never obtains a database.
     */
    public PostWorkoutDataSource(Context mContext)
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
        // The closed database object stays in the field until the next open replaces it.
        if (mDatabase != null)
        {
            mDatabase.close();
        }
    }

    /**
     * One map holding every column, ISALIVE included, serves both insert and update. A column
     * added to the table must be added here and in selectAll.
     */
    private ContentValues getContentValues(DbPostWorkoutModel model)
    {
        ContentValues contentValues = new ContentValues();
        contentValues.put("STARTDATETIME", model.getSTARTDATETIME());
        contentValues.put("ENDDATETIME", model.getENDDATETIME());
        contentValues.put("FACILITYLOCATIONID", model.getFACILITYLOCATIONID());
        contentValues.put("NAME", model.getNAME());
        contentValues.put("PROFILEID", model.getPROFILEID());
        contentValues.put("ZONE0TIME", model.getZONE0TIME());
        contentValues.put("ZONE1TIME", model.getZONE1TIME());
        contentValues.put("ZONE2TIME", model.getZONE2TIME());
        contentValues.put("ZONE3TIME", model.getZONE3TIME());
        contentValues.put("ZONE4TIME", model.getZONE4TIME());
        contentValues.put("ZONE0CALORIES", model.getZONE0CALORIES());
        contentValues.put("ZONE1CALORIES", model.getZONE1CALORIES());
        contentValues.put("ZONE2CALORIES", model.getZONE2CALORIES());
        contentValues.put("ZONE3CALORIES", model.getZONE3CALORIES());
        contentValues.put("ZONE4CALORIES", model.getZONE4CALORIES());
        contentValues.put("DISTANCE", model.getDISTANCE());
        contentValues.put("AVERAGESPEED", model.getAVERAGESPEED());
        contentValues.put("MAXHEARTRATE", model.getMAXHEARTRATE());
        contentValues.put("MINHEARTRATE", model.getMINHEARTRATE());
        contentValues.put("AVGHEARTRATE", model.getAVGHEARTRATE());
        contentValues.put("DEVICEID", model.getDEVICEID());
        contentValues.put("HEARTRATEBREAKDOWN", model.getHEARTRATEBREAKDOWN());
        contentValues.put("TOTALPOINTS", model.getTOTALPOINTS());
        // Null model values are written as NULL, so an update also overwrites existing columns
        // with NULL.
        contentValues.put("ISALIVE", model.getISALIVE());
        return contentValues;
    }

    /**
     * Saves a new workout and sets its row id on the model.
     */
    public long insertData(DbPostWorkoutModel model)
    {
        open();
        // insert returns -1 on failure. The value is cast to int for the model's id, so a failed
        // insert leaves an id of -1 that matches no row in later updates or deletes.
        long lastInsertedRow = mDatabase.insert(DatabaseHandler.TABLE_POST_WORKOUT, null, getContentValues(model));
        close();
        model.setId((int) lastInsertedRow);
        return lastInsertedRow;
    }

    /**
     * Writes the model's values to its row.
     */
    public int updateData(DbPostWorkoutModel model)
    {
        open();
        // Rewrites every column of the row whose _id equals the model's id. It returns 1, or 0 if
        // no row has that id, for example after the workout was deleted.
        int updatedRows = mDatabase.update(DatabaseHandler.TABLE_POST_WORKOUT, getContentValues(model), "_id = ?",
                new String[]{String.valueOf(model.getId())});
        close();
        return updatedRows;
    }

    /**
     * Sets the ISALIVE flag of the workout's row, e.g. "0" when an interrupted workout is kept for posting.
     */
    public int updateToOffline(DbPostWorkoutModel model, String isAlive)
    {
        ContentValues contentValues = new ContentValues();
        // Only ISALIVE is written here, so the other columns keep their stored values.
        contentValues.put("ISALIVE", isAlive);
        open();
        int updatedRows = mDatabase.update(DatabaseHandler.TABLE_POST_WORKOUT, contentValues, "_id = ?",
                new String[]{String.valueOf(model.getId())});
        close();
        // The model's flag is set whatever the row count, so it matches the database only when a
        // row was updated.
        model.setISALIVE(isAlive);
        return updatedRows;
    }

    /**
     * @param isAlive "1" for the workout in progress, "0" for finished workouts not yet posted
     * @return the matching workouts, oldest first; empty if there are none
     */
    public ArrayList<DbPostWorkoutModel> selectAll(String isAlive)
    {
        ArrayList<DbPostWorkoutModel> mWorkoutsList = new ArrayList<>();
        open();
        // The flag is compared as text, so the argument must equal the stored string exactly.
        // Ordering by _id returns workouts oldest first.
        Cursor cursor = mDatabase.query(DatabaseHandler.TABLE_POST_WORKOUT, null, "ISALIVE = ?",
                new String[]{isAlive}, null, null, "_id");
        while (cursor.moveToNext())
        {
            DbPostWorkoutModel model = new DbPostWorkoutModel();
            // The row id is read back so that later updates and deletes can find the row again.
            model.setId(cursor.getInt(cursor.getColumnIndex("_id")));
            model.setSTARTDATETIME(cursor.getString(cursor.getColumnIndex("STARTDATETIME")));
            model.setENDDATETIME(cursor.getString(cursor.getColumnIndex("ENDDATETIME")));
            model.setFACILITYLOCATIONID(cursor.getString(cursor.getColumnIndex("FACILITYLOCATIONID")));
            model.setNAME(cursor.getString(cursor.getColumnIndex("NAME")));
            model.setPROFILEID(cursor.getString(cursor.getColumnIndex("PROFILEID")));
            model.setZONE0TIME(cursor.getString(cursor.getColumnIndex("ZONE0TIME")));
            model.setZONE1TIME(cursor.getString(cursor.getColumnIndex("ZONE1TIME")));
            model.setZONE2TIME(cursor.getString(cursor.getColumnIndex("ZONE2TIME")));
            model.setZONE3TIME(cursor.getString(cursor.getColumnIndex("ZONE3TIME")));
            model.setZONE4TIME(cursor.getString(cursor.getColumnIndex("ZONE4TIME")));
            model.setZONE0CALORIES(cursor.getString(cursor.getColumnIndex("ZONE0CALORIES")));
            model.setZONE1CALORIES(cursor.getString(cursor.getColumnIndex("ZONE1CALORIES")));
            model.setZONE2CALORIES(cursor.getString(cursor.getColumnIndex("ZONE2CALORIES")));
            model.setZONE3CALORIES(cursor.getString(cursor.getColumnIndex("ZONE3CALORIES")));
            model.setZONE4CALORIES(cursor.getString(cursor.getColumnIndex("ZONE4CALORIES")));
            model.setDISTANCE(cursor.getString(cursor.getColumnIndex("DISTANCE")));
            model.setAVERAGESPEED(cursor.getString(cursor.getColumnIndex("AVERAGESPEED")));
            model.setMAXHEARTRATE(cursor.getString(cursor.getColumnIndex("MAXHEARTRATE")));
            model.setMINHEARTRATE(cursor.getString(cursor.getColumnIndex("MINHEARTRATE")));
            model.setAVGHEARTRATE(cursor.getString(cursor.getColumnIndex("AVGHEARTRATE")));
            model.setDEVICEID(cursor.getString(cursor.getColumnIndex("DEVICEID")));
            model.setHEARTRATEBREAKDOWN(cursor.getString(cursor.getColumnIndex("HEARTRATEBREAKDOWN")));
            model.setTOTALPOINTS(cursor.getString(cursor.getColumnIndex("TOTALPOINTS")));
            model.setISALIVE(cursor.getString(cursor.getColumnIndex("ISALIVE")));
            mWorkoutsList.add(model);
        }
        cursor.close();
        close();
        return mWorkoutsList;
    }

    /**
     * Deletes one workout.
     *
     * @param id row id of the workout ({@link DbPostWorkoutModel#getId()})
     */
    public int deleteSingleWorkout(int id)
    {
        open();
        // Returns 1 if a row with that id existed, otherwise 0.
        int deletedRows = mDatabase.delete(DatabaseHandler.TABLE_POST_WORKOUT, "_id = ?",
                new String[]{String.valueOf(id)});
        close();
        return deletedRows;
    }

    /**
     * Deletes the workout that has just been posted. Finished workouts are posted oldest first,
     * so it is the oldest one waiting.
     */
    public int deletePostedWorkout()
    {
        open();
        // Picks the finished row with the lowest _id, the same row that selectAll("0") lists
        // first. For example, with finished rows 2 and 5 and an in-progress row 3, row 2 is
        // deleted. With no finished row, MIN gives NULL, nothing matches, and 0 is returned.
        int deletedRows = mDatabase.delete(DatabaseHandler.TABLE_POST_WORKOUT,
                "_id = (SELECT MIN(_id) FROM " + DatabaseHandler.TABLE_POST_WORKOUT + " WHERE ISALIVE = '0')", null);
        close();
        return deletedRows;
    }

    public int clearData()
    {
        open();
        // A null where clause deletes every row, in progress and finished, and returns how many
        // there were.
        int deletedRows = mDatabase.delete(DatabaseHandler.TABLE_POST_WORKOUT, null, null);
        close();
        return deletedRows;
    }
}
