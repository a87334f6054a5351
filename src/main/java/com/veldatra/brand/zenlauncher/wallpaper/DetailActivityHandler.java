/*
 * Switches DetailAndCropActivity between its failed-load and loaded states by message code,
 * writing the activity's views directly. The handler is created with the activity on the main
 * thread, so messages are handled there. Runnables posted through the same handler by
 * ApplyCropRunnable and SaveClickListener run without reaching handleMessage.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class DetailActivityHandler extends Handler {

    final DetailAndCropActivity activity;

    DetailActivityHandler(DetailAndCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // show the retry view and disable the actions
            case 0: {
                // loadingDialog may be null, so it is checked first; the loaded case below leaves
                // the dialog alone.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.hideAnimated();
                }
                activity.cropView.setVisibility(View.INVISIBLE);
                activity.retryView.setVisibility(View.VISIBLE);
                activity.applyButton.setEnabled(false);
                activity.previewView.setEnabled(false);
                activity.saveButton.setEnabled(false);
                break;
            }
            // show the image and enable the actions
            case 11: {
                activity.cropView.setVisibility(View.VISIBLE);
                activity.retryView.setVisibility(View.INVISIBLE);
                activity.applyButton.setEnabled(true);
                activity.previewView.setEnabled(true);
                activity.saveButton.setEnabled(true);
                break;
            }
            default: {
                break;
            }
        }

    }

}
