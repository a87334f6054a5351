/*
 * Helpers for the crop screens: closing streams quietly, finding a file path and an EXIF rotation
 * for an image Uri, and running work on a background thread behind a progress dialog.
 * startBackgroundJob shows the dialog, then starts a thread that runs a BackgroundJob. The
 * BackgroundJob registers with the MonitoredActivity so the dialog follows the activity's start
 * and stop. When the job returns or throws, a cleanup posted through the given Handler unregisters
 * it and dismisses the dialog; destroying the activity runs that cleanup early.
 */
package com.veldatra.wallpaper.croplib;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.Closeable;
import java.io.IOException;

public class CropUtils {

    /**
     * Accepts null and swallows any Throwable from close, so it can sit in a finally block without
     * hiding an earlier exception.
     */
    public static void closeSilently(Closeable c) {
        if (c == null) {
            return;
        }
        try {
            c.close();
        } catch (Throwable t) {
            // nothing to do
        }
    }

    /**
     * The file path of an image Uri: the path itself for a file Uri, the media store's DATA
     * column for a content Uri; null when none can be told.
     */
    public static String getImagePath(Context context, ContentResolver resolver, Uri uri) {
        if (uri == null) {
            return null;
        }
        // Any scheme other than file or content, such as http, falls through to null.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            Cursor cursor = null;
            try {
                // Only the first row is read; the finally block closes the cursor even when the
                // return inside the try is taken.
                cursor = resolver.query(uri, new String[] {MediaStore.MediaColumns.DATA},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    // getColumnIndex gives -1 when the provider returned no such column, and that
                    // case also ends in null.
                    if (index >= 0) {
                        return cursor.getString(index);
                    }
                }
            } catch (RuntimeException e) {
                // a provider without a DATA column
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return null;
    }

    /**
     * The clockwise rotation (0, 90, 180 or 270) that the file's EXIF orientation asks for; 0 for
     * a null path or an unreadable file.
     */
    public static int getImageRotation(String path) {
        if (path == null) {
            return 0;
        }
        try {
            ExifInterface exif = new ExifInterface(path);
            // Mirrored and transposed orientations, and a missing tag, all map to 0.
            switch (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_UNDEFINED)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled, runs job on a new thread and dismisses the
     * dialog through handler when the job ends, or when the activity is destroyed first.
     */
    public static void startBackgroundJob(MonitoredActivity activity, String title,
            String message, Runnable job, Handler handler) {
        // Indeterminate and not cancellable; the dialog is showing before the thread starts, so
        // the cleanup never runs ahead of it.
        ProgressDialog dialog = ProgressDialog.show(activity, title, message, true, false);
        new Thread(new BackgroundJob(activity, job, dialog, handler)).start();
    }

    private static class BackgroundJob implements MonitoredActivity.LifeCycleListener, Runnable {
        private final MonitoredActivity activity;
        private final ProgressDialog dialog;
        private final Runnable job;
        private final Handler handler;
        /**
         * Runs on the handler's thread, or directly from onActivityDestroyed; a second run has no
         * listener to remove, and ArrayList.remove of an absent entry does nothing.
         */
        private final Runnable cleanup = new Runnable() {
            public void run() {
                activity.removeLifeCycleListener(BackgroundJob.this);
                if (dialog.getWindow() != null) {
                    dialog.dismiss();
                }
            }
        };

        BackgroundJob(MonitoredActivity activity, Runnable job, ProgressDialog dialog,
                Handler handler) {
            this.activity = activity;
            this.dialog = dialog;
            this.job = job;
            this.handler = handler;
            // Registered before the thread starts, so a stop or destroy during the job already
            // reaches this listener.
            activity.addLifeCycleListener(this);
        }

        public void run() {
            try {
                job.run();
            } finally {
                // Posted in finally, so the dialog is dismissed even when the job throws.
                handler.post(cleanup);
            }
        }

        @Override
        public void onActivityStarted(MonitoredActivity activity) {
            dialog.show();
        }

        @Override
        public void onActivityStopped(MonitoredActivity activity) {
            // hide keeps the dialog, so onActivityStarted can show it again while the job still
            // runs.
            dialog.hide();
        }

        @Override
        public void onActivityDestroyed(MonitoredActivity activity) {
            cleanup.run();
            // Drops a cleanup already posted by a job that finished just before the destroy.
            handler.removeCallbacks(cleanup);
        }
    }
}
