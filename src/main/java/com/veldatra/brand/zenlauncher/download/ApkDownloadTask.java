package com.veldatra.brand.zenlauncher.download;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an APK with a progress notification; when it is complete, the notification opens the
 * package installer on it. The file is served to the installer by ApkFileProvider.
 */
public class ApkDownloadTask extends AsyncTask<String, Integer, File> {

    private static final String CHANNEL_ID = "apk_download";

    private final Context context;
    private final int notificationId;
    private final String title;
    private final int iconRes;
    private final NotificationManager notificationManager;

    public ApkDownloadTask(Context context, int notificationId, String title, int iconRes) {
        this.context = context.getApplicationContext();
        this.notificationId = notificationId;
        this.title = title;
        this.iconRes = iconRes;
        notificationManager = (NotificationManager) this.context.getSystemService(
                Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title,
                    NotificationManager.IMPORTANCE_LOW));
        }
    }

    private Notification.Builder builder() {
        Notification.Builder builder = Build.VERSION.SDK_INT >= 26
                ? new Notification.Builder(context, CHANNEL_ID) : new Notification.Builder(context);
        return builder.setSmallIcon(iconRes).setContentTitle(title);
    }

    @Override
    protected void onPreExecute() {
        notificationManager.notify(notificationId, builder().setProgress(100, 0, true)
                .setOngoing(true).build());
    }

    /**
     * Saves to the app's download folder under the URL's file name. Returns null on any failure;
     * a partial file is deleted.
     */
    @Override
    protected File doInBackground(String... urls) {
        String url = urls[0];
        File file = new File(ApkFileProvider.getDownloadDir(context),
                url.substring(url.lastIndexOf('/') + 1));
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setInstanceFollowRedirects(true);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            int length = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (length > 0 && (int) (done * 100 / length) != lastPercent) {
                        lastPercent = (int) (done * 100 / length);
                        publishProgress(lastPercent);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            return file;
        } catch (Exception e) {
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        notificationManager.notify(notificationId, builder().setProgress(100, values[0], false)
                .setOngoing(true).build());
    }

    /**
     * A finished download replaces the progress with a notification that installs the file; a
     * failed one just removes it.
     */
    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            notificationManager.cancel(notificationId);
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.parse("content://" + ApkFileProvider.getAuthority(context) + "/"
                + file.getName()), "application/vnd.android.package-archive");
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent pending = PendingIntent.getActivity(context, notificationId, install,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        notificationManager.notify(notificationId, builder().setContentIntent(pending)
                .setAutoCancel(true).build());
    }
}
