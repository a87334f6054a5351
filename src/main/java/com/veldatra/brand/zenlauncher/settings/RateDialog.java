/*
 * Shows the rate prompt as a titleless dialog with three tappable rows and records the answer in
 * the rate count kept by LauncherSettings. flush shows the dialog, raises the stored count by one
 * and clears promptCount. onClick handles a row tap: for rate or feedback it pins the count at
 * MAX_PROMPTS, and it always ends with dismiss, which drops the dialog so that isShowing turns
 * false.
 */
package com.veldatra.brand.zenlauncher.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.changeicon.PlayStoreUtils;
import com.veldatra.brand.zenlauncher.scenes.ZenSettingFeedBack;
import com.veldatra.zenlauncher.common.StringResources;

/**
 * Asks for a rating in the store, offers feedback instead, or later. The launcher counts its
 * resumes in promptCount and calls flush when enough have passed; each prompt shown adds one to
 * the stored rate count, and rating or giving feedback sets it to MAX_PROMPTS, after which the
 * launcher asks no more.
 */
public class RateDialog implements View.OnClickListener {

    /**
     * The launcher prompts while the stored count is below this.
     */
    public static final int MAX_PROMPTS = 5;

    private final Context context;
    /**
     * Null until show runs and again after dismiss; each show builds a new Dialog and replaces
     * this reference.
     */
    private Dialog dialog = null;
    /**
     * Resumes counted by the launcher since the last prompt.
     */
    public int promptCount = 0;

    public RateDialog(Context context) {
        this.context = context;
    }

    /**
     * Rating happens in the store app, so the prompt is of use only while it is installed and
     * enabled.
     */
    public boolean isEnabled() {
        return PlayStoreUtils.isPackageEnabled(context, "com.android.vending");
    }

    /**
     * The launcher's prompt: shows the dialog, counts it and starts the resume count again.
     */
    public void flush() {
        show();
        // Reads the count, adds one and writes it back: with a stored 4, this prompt stores 5,
        // which equals MAX_PROMPTS, so it is the last prompt.
        LauncherSettings.setRateCount(LauncherSettings.getRateCount() + 1);
        promptCount = 0;
    }

    public void show() {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.zen_setting_rate_dialog);
        ((TextView) dialog.findViewById(R.id.rate_launcher_text)).setText(StringResources
                .getString(context, R.string.rate_launcher_title));
        ((TextView) dialog.findViewById(R.id.rate_button_encourage_text)).setText(StringResources
                .getString(context, R.string.zs_rate_button_encourage));
        ((TextView) dialog.findViewById(R.id.rate_button_feedback_text)).setText(StringResources
                .getString(context, R.string.zs_rate_button_feedback));
        ((TextView) dialog.findViewById(R.id.rate_button_later_text)).setText(StringResources
                .getString(context, R.string.zs_rate_button_later));
        // All three rows share this object as their listener, and onClick tells them apart by view
        // id.
        dialog.findViewById(R.id.rl_rate_encourage).setOnClickListener(this);
        dialog.findViewById(R.id.rl_rate_feedback).setOnClickListener(this);
        dialog.findViewById(R.id.rl_rate_later).setOnClickListener(this);
        dialog.show();
    }

    public boolean isShowing() {
        // False before the first show and after dismiss, because dialog is null then.
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_rate_encourage:
                // Setting the count to MAX_PROMPTS stops all later prompts, and it is written
                // before the app leaves for the store.
                LauncherSettings.setRateCount(MAX_PROMPTS);
                PlayStoreUtils.openPlayStore(context, "https://play.google.com/store/apps/details?id="
                        + context.getPackageName());
                break;
            case R.id.rl_rate_feedback:
                LauncherSettings.setRateCount(MAX_PROMPTS);
                context.startActivity(new Intent(context, ZenSettingFeedBack.class));
                break;
            // The later row ends up here: the count keeps the one that flush already added, so the
            // launcher may ask again.
            default:
                break;
        }
        // Every row, later included, closes the dialog and clears the reference.
        dismiss();
    }
}
