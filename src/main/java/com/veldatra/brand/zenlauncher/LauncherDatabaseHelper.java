/*
 * Owns the launcher's SQLite file: it creates five tables, hands out row ids, and fills the apps
 * and shortcuts tables from XML defaults. The constructor opens the file, which runs onCreate on a
 * new install, then seeds each id counter from its table's largest _id, so generated ids continue
 * past existing rows. Each loader parses the resource first, then inserts through
 * LauncherProvider.insertRow inside one transaction.
 */
package com.veldatra.brand.zenlauncher;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

import org.xmlpull.v1.XmlPullParser;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The launcher database. Row ids come from the generators below, one per table, as
 * LauncherModel.addItemToDatabase uses them.
 */
class LauncherDatabaseHelper extends SQLiteOpenHelper {
    private static final String TAG = "Launcher.Database";
    private static final String DATABASE_NAME = "launcher.db";
    /**
     * A change to this number reaches onUpgrade, which does nothing, so existing tables keep their
     * schema.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Kept for resources and shared preferences, which onCreate and parse read.
     */
    private final Context mContext;
    /**
     * Largest id handed out per table; starts at the table's MAX(_id) and only grows through the
     * synchronized generators.
     */
    private long mMaxAppId;
    private long mMaxShortcutId;
    private long mMaxTipRecordId;
    private long mMaxUsageRecordId;
    private long mMaxWidgetId;

    LauncherDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        mContext = context;
        // Opens or creates the file, running onCreate first on a new install; mContext must
        // already be set because onCreate reads it, and the tables exist before the MAX queries
        // below.
        SQLiteDatabase db = getWritableDatabase();
        mMaxAppId = initializeMaxId(db, FavoritesContract.TABLE);
        mMaxShortcutId = initializeMaxId(db, ShortcutsContract.TABLE);
        mMaxTipRecordId = initializeMaxId(db, TipRecordsContract.TABLE);
        mMaxUsageRecordId = initializeMaxId(db, UsageRecordsContract.TABLE);
        mMaxWidgetId = initializeMaxId(db, AppWidgetsContract.TABLE);
    }

    /**
     * Creates the empty tables and marks the apps and shortcuts tables to be filled with the
     * defaults on first load.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + FavoritesContract.TABLE + " (_id INTEGER PRIMARY KEY,"
                + "intent TEXT,launchTimes INTEGER NOT NULL DEFAULT 0,"
                + "hide INTEGER NOT NULL DEFAULT 0,modified INTEGER NOT NULL DEFAULT 0);");
        db.execSQL("CREATE TABLE " + ShortcutsContract.TABLE + " (_id INTEGER PRIMARY KEY,"
                + "intent TEXT,iconName TEXT,position INTEGER NOT NULL DEFAULT 0,"
                + "modified INTEGER NOT NULL DEFAULT 0);");
        db.execSQL("CREATE TABLE " + TipRecordsContract.TABLE + " (_id INTEGER PRIMARY KEY,"
                + "timestamp INTEGER,duration INTEGER,type INTEGER,"
                + "modified INTEGER NOT NULL DEFAULT 0);");
        db.execSQL("CREATE TABLE " + UsageRecordsContract.TABLE + " (_id INTEGER PRIMARY KEY,"
                + "packageName TEXT,startTime INTEGER,endTime INTEGER,duration INTEGER,"
                + "modified INTEGER NOT NULL DEFAULT 0);");
        db.execSQL("CREATE TABLE " + AppWidgetsContract.TABLE + " (_id INTEGER PRIMARY KEY,"
                + "appWidgetId INTEGER NOT NULL DEFAULT -1,appWidgetProvider TEXT,"
                + "width INTEGER,height INTEGER,spanX INTEGER,spanY INTEGER,"
                + "position INTEGER NOT NULL DEFAULT 0,modified INTEGER NOT NULL DEFAULT 0);");

        SharedPreferences sp = mContext.getSharedPreferences(
                LauncherAppState.getSharedPreferencesName(), Context.MODE_PRIVATE);
        // commit writes synchronously, so the flags are stored before the open that triggered
        // onCreate returns.
        sp.edit().putBoolean("EMPTY_TABLE_APPS_CREATED", true)
                .putBoolean("EMPTY_TABLE_SHORTCUTS_CREATED", true).commit();
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    private static long initializeMaxId(SQLiteDatabase db, String table) {
        // An aggregate query returns exactly one row, whose value is NULL when the table is empty.
        Cursor c = db.rawQuery("SELECT MAX(_id) FROM " + table, null);
        try {
            return c.moveToNext() ? c.getLong(0) : 0;
        } finally {
            c.close();
        }
    }

    /**
     * Synchronized pre-increment: with mMaxAppId at 41, two concurrent callers get 42 and 43,
     * never the same id; the other generators work alike.
     */
    synchronized long generateNewAppId() {
        return ++mMaxAppId;
    }

    synchronized long generateNewShortcutId() {
        return ++mMaxShortcutId;
    }

    synchronized long generateNewTipRecordId() {
        return ++mMaxTipRecordId;
    }

    synchronized long generateNewUsageRecordId() {
        return ++mMaxUsageRecordId;
    }

    synchronized long generateNewWidgetId() {
        return ++mMaxWidgetId;
    }

    /**
     * Stores a row for every app. An app whose package the resource lists
     * (&lt;favorite packageName="..." launchTimes="..."/&gt;) starts with that launch count, so
     * it shows among the favorites. Each app gets its new row id.
     */
    void loadApps(ArrayList<ItemInfo> apps, SQLiteDatabase db, int resId) {
        // Maps package name to starting launch count. A missing launchTimes counts 0, a repeated
        // package keeps its last value, and a non-numeric value throws before any row is written.
        HashMap<String, Integer> launchTimes = new HashMap<String, Integer>();
        for (String[] attrs : parse(resId, "favorite", "packageName", "launchTimes")) {
            launchTimes.put(attrs[0], attrs[1] != null ? Integer.parseInt(attrs[1]) : 0);
        }
        // One transaction for all inserts: either every app row lands or, on an exception, none
        // does, and the writes are batched.
        db.beginTransaction();
        try {
            for (ItemInfo app : apps) {
                Integer score = launchTimes.get(app.componentName.getPackageName());
                app.score = score != null ? score : 0;
                app.id = generateNewAppId();
                ContentValues values = new ContentValues();
                // Fields from the item go first; _id and modified are then put explicitly,
                // overwriting any values writeToValues stored under those keys.
                app.writeToValues(values);
                values.put("_id", app.id);
                values.put("modified", System.currentTimeMillis());
                LauncherProvider.insertRow(this, db, FavoritesContract.TABLE, null, values);
            }
            // Without this mark endTransaction rolls everything back.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Stores the speed-dial shortcuts the resource lists
     * (&lt;shortcut intent="..." iconName="..."/&gt;), at positions 0, 1, 2... in that order.
     */
    void loadWorkspace(SQLiteDatabase db, int resId) {
        // Counts only parsed shortcut elements, so positions stay consecutive even when other tags
        // sit between them.
        int position = 0;
        db.beginTransaction();
        try {
            // Missing attributes arrive as null and are stored as NULL.
            for (String[] attrs : parse(resId, "shortcut", "intent", "iconName")) {
                ContentValues values = new ContentValues();
                values.put("_id", generateNewShortcutId());
                values.put("intent", attrs[0]);
                values.put("iconName", attrs[1]);
                values.put("position", position++);
                values.put("modified", System.currentTimeMillis());
                LauncherProvider.insertRow(this, db, ShortcutsContract.TABLE, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The named attributes of every element with the given tag, in document order.
     */
    private ArrayList<String[]> parse(int resId, String tag, String... names) {
        ArrayList<String[]> elements = new ArrayList<String[]>();
        XmlResourceParser parser = mContext.getResources().getXml(resId);
        try {
            int type;
            // Walks every event to END_DOCUMENT, so nested or repeated elements with the tag all
            // count.
            while ((type = parser.next()) != XmlPullParser.END_DOCUMENT) {
                if (type == XmlPullParser.START_TAG && tag.equals(parser.getName())) {
                    String[] attrs = new String[names.length];
                    for (int i = 0; i < names.length; i++) {
                        // A null namespace matches plain attribute names; an absent attribute
                        // yields null.
                        attrs[i] = parser.getAttributeValue(null, names[i]);
                    }
                    elements.add(attrs);
                }
            }
        } catch (Exception e) {
            // The elements read before the error are still returned, so a bad resource loads a
            // partial list rather than failing.
            Log.w(TAG, "Got exception parsing defaults.", e);
        } finally {
            parser.close();
        }
        return elements;
    }
}
