/*
 * Retries a download when the retry view is clicked. With a network and no download in progress,
 * it cancels any unfinished task and starts a new DownloadWallpaperTask for the activity's
 * downloadUrl; offline or while downloading, the click does nothing.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.os.AsyncTask;
import android.view.View;

import com.veldatra.basecore.util.NetworkUtils;

class DownloadClickListener implements View.OnClickListener {

    final DetailAndCropActivity activity;

    DownloadClickListener(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (NetworkUtils.isNetworkAvailable(activity) && !activity.downloading) {
            if (activity.downloadTask != null
                    && activity.downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
                activity.downloadTask.cancel(true);
            }

            activity.downloadTask = new DownloadWallpaperTask(activity);
            activity.downloadTask.execute(activity.downloadUrl);
        }
    }
}
