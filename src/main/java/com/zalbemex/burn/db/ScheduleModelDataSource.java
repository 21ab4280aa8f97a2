/*
 * Deletes a stored schedule row by appointment id. Each call opens a writable database through
 * DatabaseHandler and closes it before returning, so no connection is kept between calls.
 */
package com.zalbemex.burn.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Booked classes kept on the device (upcoming classes marked ISFROMDATABASE).
 */
public class ScheduleModelDataSource
{
    /**
     * Set by open() and closed by close() within a single public call.
     */
    private SQLiteDatabase mDatabase;
    private DatabaseHandler mHandler;

    public ScheduleModelDataSource(Context mContext)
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

    /**
     * Removes a booked class.
     *
     * @param appointmentId APPOINTMENTID of the class
     */
    public int delete(String appointmentId)
    {
        open();
        // The id is bound as a selection argument rather than pasted into the SQL. The result is
        // the number of rows removed, 0 when no row has that APPOINTMENTID.
        int deletedRows = mDatabase.delete(DatabaseHandler.TABLE_SCHEDULE, "APPOINTMENTID = ?",
                new String[]{appointmentId});
        close();
        return deletedRows;
    }
}
