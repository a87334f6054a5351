/*
 * SQLite helper whose onCreate builds the changeappicons table, holding per-icon title, change
 * type, position, package, type and bitmap bytes.
 */
package com.veldatra.brand.zenlauncher.changeicon.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class ChangeIconDbHelper extends SQLiteOpenHelper {

    private final String createTableSql;

    public ChangeIconDbHelper(Context context, String name, int version) {
        super(context, name, null, version);
        // iconPosition cannot be null and takes 100 when an insert leaves it out, and _id is
        // assigned automatically.
        this.createTableSql = "CREATE TABLE changeappicons(_id INTEGER PRIMARY KEY autoincrement,"
                + "iconTitle TEXT,iconChangeType INTEGER,"
                + "iconPosition INTEGER NOT NULL DEFAULT 100,"
                + "iconPackage TEXT,iconType TEXT," + "icon BLOB )";
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Called once, when the database file is first created.
        db.execSQL(createTableSql);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

}
