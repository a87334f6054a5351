/*
 * Works from a lazy list of cache files. scan walks the internal and external cache folders once
 * and keeps the result in files until clean or release clears it; repeated getStatus calls reuse
 * it, and files added since are not seen. start runs clean on BackgroundExecutor and keeps the
 * static busy flag up until it ends. clean deletes every file, then removes subfolders left empty,
 * but keeps the top folders.
 */
package com.veldatra.brand.zenlauncher.settings;

import android.content.Context;

import com.veldatra.basecore.util.BackgroundExecutor;

import java.io.File;
import java.util.ArrayList;

/**
 * The launcher's disk cache: every file under the app's cache folders, internal and external,
 * such as downloaded pictures. The settings screen shows its row only while the cache holds
 * something; the home key cleans it in the background.
 */
public class CacheHelper {

    /**
     * One background clean at a time in the process, whichever helper started it.
     */
    private static volatile boolean busy = false;

    /**
     * The application context is kept, so the helper holds no activity.
     */
    private final Context context;
    /**
     * The files found by the last scan; release drops them.
     */
    private ArrayList<File> files = null;

    public CacheHelper(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Bytes held by the cache, or null when it holds no file.
     */
    public Long getStatus() {
        // Example: files of 1000 and 24 bytes give 1024. No files give null, while two empty files
        // give 0, not null.
        long size = 0;
        for (File file : scan()) {
            size += file.length();
        }
        // files is the list that scan has just filled or reused, so isEmpty reflects that scan.
        return files.isEmpty() ? null : size;
    }

    public boolean isCacheEmpty() {
        return getStatus() == null;
    }

    public boolean isBusy() {
        return busy;
    }

    /**
     * Cleans on a background thread; isBusy is true until it ends.
     */
    public void start() {
        // Set before the task is queued, so isBusy is already true when start returns.
        busy = true;
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    clean();
                } finally {
                    // finally clears the flag even when clean throws.
                    busy = false;
                }
            }
        });
    }

    /**
     * Deletes every cached file at once, on the calling thread. The cache folders stay.
     */
    public void clean() {
        // Dropping the old list forces a fresh scan, so files created since the last scan are
        // deleted too.
        files = null;
        for (File file : scan()) {
            // The result of delete is not checked; a file that fails to delete stays.
            file.delete();
        }
        for (File dir : cacheDirs()) {
            deleteEmptyFolders(dir, false);
        }
        // Cleared again, so the next getStatus rescans instead of reporting the deleted files.
        files = null;
    }

    public void release() {
        files = null;
    }

    private ArrayList<File> scan() {
        // The walk runs only when no list is kept; otherwise the kept list is returned as it is.
        if (files == null) {
            files = new ArrayList<File>();
            for (File dir : cacheDirs()) {
                collect(dir, files);
            }
        }
        return files;
    }

    private ArrayList<File> cacheDirs() {
        ArrayList<File> dirs = new ArrayList<File>();
        dirs.add(context.getCacheDir());
        // getExternalCacheDir returns null when shared storage is unavailable, and that folder is
        // then left out.
        File external = context.getExternalCacheDir();
        if (external != null) {
            dirs.add(external);
        }
        return dirs;
    }

    private static void collect(File dir, ArrayList<File> out) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, which is skipped.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                collect(child, out);
            } else {
                out.add(child);
            }
        }
    }

    /**
     * Depth first: subfolders are handled before the folder itself, so a folder emptied by
     * removing its subfolders can go too. A folder still holding files fails to delete and stays,
     * and self is false for the top cache folders so they always remain.
     */
    private static void deleteEmptyFolders(File dir, boolean self) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    deleteEmptyFolders(child, true);
                }
            }
        }
        if (self) {
            dir.delete();
        }
    }
}
