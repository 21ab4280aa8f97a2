/*
 * Defines the app's single SQLite database: six tables, each with an autoincrement _id, created
 * together in onCreate and dropped and recreated together in onUpgrade. DeviceMemoryDataSource,
 * NotificationDataSource and PostWorkoutDataSource each construct their own handler, while
 * getInstance hands out one shared handler. Queries elsewhere use the table name constants
 * declared here, so renaming a table or column means changing those queries too. Every data column
 * is TEXT, so numbers such as calories or heart rates are stored and read back as strings.
 */
package com.zalbemex.burn.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: workouts kept on the device, paired wearables, heart-rate records
 * read from a strap's memory, received notifications and booked classes.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "Zalbemex_DB";
    /**
     * Raising this version runs onUpgrade on existing installs, which discards every stored row,
     * including workouts not yet posted.
     */
    private static final int DATABASE_VERSION = 1;

    public static final String TABLE_WORKOUTS = "workoutsDetails";
    public static final String TABLE_WEARABLES = "wearables";
    public static final String TABLE_DEVICE_MEMORY = "device_memory";
    public static final String TABLE_POST_WORKOUT = "post_workout";
    public static final String TABLE_NOTIFICATIONS = "notifications";
    public static final String TABLE_SCHEDULE = "schedule";

    /**
     * This table and post_workout hold the same workout fields under different column spellings,
     * so each query must use the spelling of the table it targets.
     */
    private static final String CREATE_TABLE_WORKOUTS = "CREATE TABLE " + TABLE_WORKOUTS + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, start_date_time TEXT, end_date_time TEXT, "
            + "facility_location_id TEXT, name TEXT, profile_id TEXT, zone0time TEXT, zone1time TEXT, "
            + "zone2time TEXT, zone3time TEXT, zone4time TEXT, zone0calories TEXT, zone1calories TEXT, "
            + "zone2calories TEXT, zone3calories TEXT, zone4calories TEXT, distance TEXT, average_speed TEXT, "
            + "max_heart_rate TEXT, min_heart_rate TEXT, avg_heart_rate TEXT, device_id TEXT, "
            + "heart_rate_breakdown TEXT, total_points TEXT)";

    /**
     * UNIQUE on address makes a second row with the same address fail, and SQLiteDatabase.insert
     * then returns -1 instead of throwing.
     */
    private static final String CREATE_TABLE_WEARABLES = "CREATE TABLE " + TABLE_WEARABLES + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, address TEXT UNIQUE, name TEXT)";

    private static final String CREATE_TABLE_DEVICE_MEMORY = "CREATE TABLE " + TABLE_DEVICE_MEMORY + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, sno TEXT, date TEXT, heart_rate TEXT, workout TEXT)";

    /**
     * ISALIVE holds the in-progress or finished flag that PostWorkoutDataSource filters on.
     */
    private static final String CREATE_TABLE_POST_WORKOUT = "CREATE TABLE " + TABLE_POST_WORKOUT + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, STARTDATETIME TEXT, ENDDATETIME TEXT, "
            + "FACILITYLOCATIONID TEXT, NAME TEXT, PROFILEID TEXT, ZONE0TIME TEXT, ZONE1TIME TEXT, "
            + "ZONE2TIME TEXT, ZONE3TIME TEXT, ZONE4TIME TEXT, ZONE0CALORIES TEXT, ZONE1CALORIES TEXT, "
            + "ZONE2CALORIES TEXT, ZONE3CALORIES TEXT, ZONE4CALORIES TEXT, DISTANCE TEXT, AVERAGESPEED TEXT, "
            + "MAXHEARTRATE TEXT, MINHEARTRATE TEXT, AVGHEARTRATE TEXT, DEVICEID TEXT, "
            + "HEARTRATEBREAKDOWN TEXT, TOTALPOINTS TEXT, ISALIVE TEXT)";

    private static final String CREATE_TABLE_NOTIFICATIONS = "CREATE TABLE " + TABLE_NOTIFICATIONS + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, instructor_image TEXT, instructor_name TEXT, body TEXT, "
            + "class_name TEXT, attachment_url TEXT, category TEXT, appointmentid TEXT, icon TEXT, title TEXT, "
            + "url TEXT, time TEXT, isopened TEXT)";

    private static final String CREATE_TABLE_SCHEDULE = "CREATE TABLE " + TABLE_SCHEDULE + " ("
            + "_id INTEGER PRIMARY KEY AUTOINCREMENT, APPOINTMENTID TEXT, NAME TEXT, STARTDATETIME TEXT, "
            + "ENDDATETIME TEXT, INSTRUCTORFIRSTNAME TEXT, SPOTNUMBER TEXT, APPICON TEXT, WAITLIST TEXT, "
            + "WAITLISTPOSITION TEXT)";

    /**
     * Built lazily from the application context, so the shared handler never keeps an activity
     * alive.
     */
    private static DatabaseHandler sInstance;

    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * @return the shared handler of the app
     */
    public static synchronized DatabaseHandler getInstance(Context context) {
        // The method is synchronized on the class, so two threads calling at once still get a
        // single handler.
        if (sInstance == null) {
            sInstance = new DatabaseHandler(context.getApplicationContext());
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // onCreate runs only when the database does not yet exist, so a table added here later
        // reaches existing installs only through onUpgrade.
        db.execSQL(CREATE_TABLE_WORKOUTS);
        db.execSQL(CREATE_TABLE_WEARABLES);
        db.execSQL(CREATE_TABLE_DEVICE_MEMORY);
        db.execSQL(CREATE_TABLE_POST_WORKOUT);
        db.execSQL(CREATE_TABLE_NOTIFICATIONS);
        db.execSQL(CREATE_TABLE_SCHEDULE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // IF EXISTS lets each drop succeed even when a table is missing; onCreate then rebuilds
        // all tables empty.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WORKOUTS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_WEARABLES);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_DEVICE_MEMORY);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_POST_WORKOUT);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_NOTIFICATIONS);
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_SCHEDULE);
        onCreate(db);
    }
}
