/*
 * Shows a prompt to install a notification service app and, on confirmation, fetches it in one of
 * two ways. showDialog builds an AlertDialog, shows it, swaps in a custom layout, stores the two
 * buttons in fields and then fills every text view from string resources. The open-store button
 * calls installNotificationService. That method starts an ApkDownloadTask for the direct APK link
 * when AppConfig.useApkDownload is set. Otherwise it opens the store page if the store package is
 * installed and enabled, and shows a toast if it is not. Either button then cancels the dialog.
 */
package com.veldatra.zenlauncher.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.veldatra.brand.zenlauncher.config.AppConfig;
import com.veldatra.brand.zenlauncher.download.ApkDownloadTask;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.StringResources;

/**
 * 显示通知服务应用的安装提示，并引导用户下载
 */
public class NotificationServiceDialog {

    Context context;

    /**
     * Static and post-incremented at each download, so across all instances the first task gets
     * 11, the next 12, and so on.
     */
    private static int notificationId = 11;
    /**
     * Assigned in showDialog before fillDialogText reads them; null until then.
     */
    private TextView openStoreButton;
    private TextView cancelButton;
    private String storeUrl = "https://play.google.com/store/apps/details?id=com.veldatra.notificationservice";
    private String apkUrl = "https://downloads.example/apps/NotificationService.apk";

    public NotificationServiceDialog(Context mContext) {
        this.context = mContext;
    }

    private void installNotificationService(Context mContext) {
        if (AppConfig.useApkDownload) {
            // In this mode the store check below is skipped entirely.
            new ApkDownloadTask(mContext, notificationId++, StringResources.getString(mContext,
                    2131427366), 2130903040).execute(apkUrl);
        }
        else {
            // False when the package is missing or disabled, so the store intent is started only
            // when the store package is installed and enabled.
            if (isPackageEnabled(mContext, "com.android.vending")) {
                Uri uri = Uri.parse(storeUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limited to the store's package, only the store app can handle the link, which
                // is why isPackageEnabled checks for it first.
                intent.setPackage("com.android.vending");
                // A new task lets this start from a context that is not an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            }
            else {
                // Fallback when the store package is missing or disabled; nothing is installed.
                Toast.makeText(mContext,
                        StringResources.getString(mContext, 2131427451),
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Relies on openStoreButton and cancelButton already being found, so it must run after
     * showDialog assigns them.
     */
    private void fillDialogText(Window window) {
        TextView titleView = (TextView) window.findViewById(R.id.title_text_view);
        titleView.setText(StringResources.getString(context, 2131427366));

        TextView messageView = (TextView) window.findViewById(R.id.alert_text_view);
        messageView.setText(StringResources.getString(context, 2131427725));

        TextView downloadingText = (TextView) window.findViewById(R.id.downloading_progress_text_view);
        downloadingText.setText(StringResources.getString(context, 2131427364));

        String openStoreButtonText = StringResources.getString(context, 2131427365);
        openStoreButton.setText(openStoreButtonText);

        String cancelButtonText = StringResources.getString(context, 2131427363);
        cancelButton.setText(cancelButtonText);

    }

    private boolean isPackageEnabled(Context con, String packagename) {
        boolean enabled = false;
        try {
            // Throws NameNotFoundException when the package is absent, which the catch turns into
            // false.
            con.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            // Being installed is not enough: a disabled app also yields false.
            enabled = con.getPackageManager().getApplicationInfo(packagename, 0).enabled;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    public void showDialog() {
        // Final so the click listeners below can cancel it.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.setCanceledOnTouchOutside(true);
        // Must come before window.setContentView: show creates the AlertDialog's own content,
        // which would otherwise replace the custom layout.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(2130968583);
        window.setGravity(Gravity.CENTER_HORIZONTAL);

        openStoreButton = (TextView) window.findViewById(R.id.open_store_text_view);
        cancelButton = (TextView) window.findViewById(R.id.cancel_text_view);
        openStoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the install with the constructor's context before the dialog is
                // cancelled.
                installNotificationService(context);
                dialog.cancel();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        fillDialogText(window);
    }

}
