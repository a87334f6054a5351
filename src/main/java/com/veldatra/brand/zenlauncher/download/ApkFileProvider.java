/*
 * Serves the APKs kept in the app's private download folder to other apps through content URIs
 * instead of file paths. getAuthority and getDownloadDir give the authority and folder that the
 * saving and URI-building code relies on. openFile maps a URI back to a file in that folder and
 * opens it read only. The other provider methods change nothing and return empty results.
 */
package com.veldatra.brand.zenlauncher.download;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Lets the package installer read an APK that ApkDownloadTask saved: content://AUTHORITY/name
 * opens the file of that name in the download folder, read only. Apps may not pass file paths
 * to each other from API 24.
 */
public class ApkFileProvider extends ContentProvider {

    static String getAuthority(Context context) {
        return context.getPackageName() + ".apkfiles";
    }

    static File getDownloadDir(Context context) {
        File dir = new File(context.getFilesDir(), "download");
        // The mkdirs result is ignored; the folder is created whenever it is missing, so callers
        // can write to the returned path at once.
        dir.mkdirs();
        return dir;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getDownloadDir(getContext()), new File(uri.getPath()).getName());
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        // Every URI is reported as an APK, whatever its file name.
        return "application/vnd.android.package-archive";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
