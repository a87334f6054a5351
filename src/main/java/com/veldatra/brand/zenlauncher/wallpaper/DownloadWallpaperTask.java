/*
 * Downloads one image from a URL on a background thread and hands it to DetailAndCropActivity.
 * onPreExecute marks the activity as downloading, sends handler message 11 and shows a cancellable
 * loading dialog. doInBackground opens and decodes the stream, and onPostExecute passes the result
 * to showResult.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.wallpaper.croplib.CropUtils;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

import java.io.InputStream;
import java.net.URL;

class DownloadWallpaperTask extends AsyncTask<String, Void, Bitmap> {

    final DetailAndCropActivity activity;

    public DownloadWallpaperTask(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        // Only the first argument is read; executing with no arguments throws
        // ArrayIndexOutOfBoundsException here.
        String url = params[0];

        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = new URL(url).openStream();
            bitmap = BitmapFactory.decodeStream(is);
        } catch (Exception e) {
            // Any failure, such as a malformed URL or a network error, is caught and leaves bitmap
            // null, which showResult treats as a failed download; data that cannot be decoded also
            // yields null from decodeStream.
            e.printStackTrace();
        } finally {
            CropUtils.closeSilently(is);
        }
        return bitmap;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        activity.downloading = true;
        activity.handler.obtainMessage(11)
                .sendToTarget();
        activity.loadingDialog = new LoadingDialog(activity);
        // The activity receives the dialog's cancel events.
        activity.loadingDialog.setCancelCallback(activity);
        String loading = StringResources.getString(activity, R.string.crop_loading);
        activity.loadingDialog.showCancellable(loading,
                12, false);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showResult(result);
    }

    protected void onProgressUpdate(Void... values) {
        super.onProgressUpdate(values);
        if (isCancelled()) {
            return;
        }
    }

    /**
     * On null, only message 0 is sent and the dialog is not hidden here; otherwise the dialog is
     * hidden and the bitmap goes to showImage.
     */
    protected void showResult(Bitmap bitmap) {
        activity.downloading = false;
        if (bitmap == null) {
            activity.handler.obtainMessage(0)
                    .sendToTarget();
        } else {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.hideAnimated();
            }
            activity.handler.obtainMessage(11)
                    .sendToTarget();
            activity.showImage(null, bitmap);
        }
    }
}
