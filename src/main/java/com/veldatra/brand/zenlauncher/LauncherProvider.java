/*
 * Serves the launcher's SQLite tables through content URIs, with ProviderUriParams turning each
 * URI and selection into a table and where clause. insert, bulkInsert and update stamp a
 * "modified" time. Each row written through insertRow must already carry an "_id", taken from the
 * helper's id generators. Changes notify observers unless the URI's notify parameter holds
 * something other than "true". onCreate registers the provider with LauncherAppState so static
 * model helpers can fetch ids. The default apps and workspace are seeded once, guarded by flags in
 * shared preferences.
 */
package com.veldatra.brand.zenlauncher;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

import java.util.ArrayList;
import java.util.HashMap;

public class LauncherProvider extends ContentProvider {

    static final String AUTHORITY = "com.veldatra.brand.zenlauncher.settings";

    private LauncherDatabaseHelper mOpenHelper;

    private void addModifiedTime(ContentValues values) {
        values.put("modified", System.currentTimeMillis());
    }

    /**
     * Notifies when notify is absent or "true"; any other value, such as "false", suppresses the
     * notification.
     */
    private void notifyUriChanged(Uri uri) {
        String notify = uri.getQueryParameter("notify");
        if (notify == null || "true".equals(notify)) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Throws RuntimeException when values has no _id; otherwise returns SQLiteDatabase.insert's
     * row id, which is -1 on error.
     */
    static long insertRow(LauncherDatabaseHelper db, SQLiteDatabase database,
            String table, String nullColumnHack,
            ContentValues values) {

        if (!values.containsKey("_id")) {
            if(!values.containsKey("_id")){
                throw new RuntimeException("Error: attempting to add item without specifying an id");
            }
        }

        return database.insert(table, nullColumnHack, values);
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {

        ProviderUriParams param = new ProviderUriParams(uri);
        SQLiteDatabase database = mOpenHelper.getWritableDatabase();
        // All rows are inserted in a single transaction.
        database.beginTransaction();
        try {
            for (ContentValues contentValues : values) {
                addModifiedTime(contentValues);
                // contentValues must contain _id
                long rowId = insertRow(mOpenHelper, database,
                        param.table, null, contentValues);
                // A failed row returns 0 before setTransactionSuccessful is called, so
                // endTransaction rolls back the rows already written and no change is notified.
                if (rowId < 0)
                    return 0;

            }
            database.setTransactionSuccessful();

        } finally {
            database.endTransaction();
        }

        notifyUriChanged(uri);

        // On success every row is counted; for example, 3 values return 3.
        return values.length;
    }

    /**
     * Runs only while the EMPTY_TABLE_APPS_CREATED flag is set. The flag is removed but committed
     * only after loadApps returns, so if loading throws, the flag stays and the next call tries
     * again. The provider's synchronized methods share one monitor, so seeding and setApps do not
     * interleave.
     */
    public synchronized void loadDefaultApps(ArrayList<ItemInfo> appList) {

        final LauncherDatabaseHelper openHelper = mOpenHelper;
        String spKey = LauncherAppState.getSharedPreferencesName();
        SharedPreferences sp = getContext().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        if (sp.getBoolean("EMPTY_TABLE_APPS_CREATED",
                false)) {

            SharedPreferences.Editor editor = sp.edit();
            editor.remove("EMPTY_TABLE_APPS_CREATED");

            // Populate the database with the default apps
            openHelper.loadApps(appList,
                    openHelper.getWritableDatabase(),
                    2131099649);

            editor.commit();
        }
    }

    /**
     * Called on every load: the first one fills the table with the default apps; then every app
     * gets its stored row id, matched by component, and an app with no row (installed while the
     * launcher was not running) gets a new row.
     */
    public synchronized void setApps(ArrayList<ItemInfo> appList) {
        loadDefaultApps(appList);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        // Keyed by component; when two rows share a component, the later row in the cursor wins.
        HashMap<ComponentName, Long> ids = new HashMap<ComponentName, Long>();
        Cursor c = db.query(FavoritesContract.TABLE, new String[] {"_id", "intent"},
                null, null, null, null, null);
        try {
            while (c.moveToNext()) {
                try {
                    ids.put(Intent.parseUri(c.getString(1), 0).getComponent(), c.getLong(0));
                } catch (Exception e) {
                    // a row with no parsable intent matches no app
                }
            }
        } finally {
            c.close();
        }
        for (ItemInfo app : appList) {
            Long id = ids.get(app.componentName);
            if (id != null) {
                app.id = id;
            } else {
                // The new id comes from the same generator as getNextAppId, so ids from both paths
                // stay distinct.
                app.id = mOpenHelper.generateNewAppId();
                ContentValues values = new ContentValues();
                app.writeToValues(values);
                values.put("_id", app.id);
                addModifiedTime(values);
                insertRow(mOpenHelper, db, FavoritesContract.TABLE, null, values);
            }
        }
    }

    /**
     * With the flag set and workspaceResourceId 0, the id stored under
     * DEFAULT_WORKSPACE_RESOURCE_ID is used, or the built-in default if none is stored. A nonzero
     * id is used and also saved for later calls. As in loadDefaultApps, the flag removal is
     * committed only after loading returns.
     */
    public synchronized void loadDefaultWorkspace(int workspaceResourceId) {
        final LauncherDatabaseHelper openHelper = mOpenHelper;
        String spKey = LauncherAppState.getSharedPreferencesName();
        SharedPreferences sp = getContext().getSharedPreferences(spKey,
                Context.MODE_PRIVATE);
        if (sp.getBoolean("EMPTY_TABLE_SHORTCUTS_CREATED", false)) {
            int origWorkspaceResId = (workspaceResourceId == 0) ?
                    sp.getInt("DEFAULT_WORKSPACE_RESOURCE_ID", 2131099650) : workspaceResourceId ;
            SharedPreferences.Editor editor = sp.edit();
            editor.remove("EMPTY_TABLE_SHORTCUTS_CREATED");
            // Remember the given workspace resource
            if (workspaceResourceId != 0) {
                editor.putInt("DEFAULT_WORKSPACE_RESOURCE_ID", workspaceResourceId);
            }

            // Populate the database from the workspace resource
            openHelper.loadWorkspace(
                    openHelper.getWritableDatabase(), origWorkspaceResId);
            editor.commit();
        }
    }

    /**
     * Thin delegates to the helper's generators; addItemToDatabase uses them to assign ids before
     * its insert is queued.
     */
    public long getNextTipRecordId() {
        return mOpenHelper.generateNewTipRecordId();
    }

    public long getNextUsageRecordId() {
        return mOpenHelper.generateNewUsageRecordId();
    }

    public long getNextShortcutId() {
        return mOpenHelper.generateNewShortcutId();
    }

    public long getNextAppId() {
        return mOpenHelper.generateNewAppId();
    }

    public long getNextWidgetId() {
        return mOpenHelper.generateNewWidgetId();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        ProviderUriParams params = new ProviderUriParams(uri, selection, selectionArgs);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        int count = db.delete(params.table, params.selection, params.selectionArgs);
        // Observers are notified only when at least one row was deleted.
        if(count > 0)
            notifyUriChanged(uri);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        ProviderUriParams params = new ProviderUriParams(uri, null, null);
        // When the parsed params have an empty selection, the result is the dir type
        // "vnd.android.cursor.dir/" plus the table; otherwise it is the item type.
        return TextUtils.isEmpty(params.selection)
                ? "vnd.android.cursor.dir/" + params.table
                : "vnd.android.cursor.item/" + params.table;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ProviderUriParams params = new ProviderUriParams(uri);
        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        addModifiedTime(values);

        long rowId = insertRow(mOpenHelper, db, params.table, null, values);
        // A row id of 0 or less returns null without notifying. Otherwise the row id is appended
        // to the URI, and observers of that URI are notified.
        if (rowId <= 0)
            return null;

        uri = ContentUris.withAppendedId(uri, rowId);
        notifyUriChanged(uri);

        return uri;
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        mOpenHelper = new LauncherDatabaseHelper(context);
        // Registering here lets addItemToDatabase, which returns early while getProvider is null,
        // start saving items.
        LauncherAppState.setProvider(this);

        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
            String[] selectionArgs, String sortOrder) {
        ProviderUriParams params = new ProviderUriParams(uri, selection, selectionArgs);
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(params.table);

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();

        Cursor result = qb.query(db, projection, params.selection, params.selectionArgs, null, null, sortOrder);
        // Registers the cursor on this URI so it sees the notifyChange calls made by the write
        // methods.
        result.setNotificationUri(getContext().getContentResolver(), uri);
        return result;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
            String[] selectionArgs) {
        ProviderUriParams params = new ProviderUriParams(uri, selection, selectionArgs);
        // The modified time is added even when no row ends up matching the selection.
        addModifiedTime(values);

        SQLiteDatabase db = mOpenHelper.getWritableDatabase();
        int count = db.update(params.table, values, params.selection, params.selectionArgs);
        // Observers are notified only when at least one row changed.
        if(count > 0)
            notifyUriChanged(uri);
        return count;
    }
}
