/*
 * Applies OnlineWallpaperActivity's UI changes on the handler's thread, chosen by message code.
 * Codes 11 and 55 show and hide bottomLayout, and 22 loads a list into the adapter. Codes 33 and
 * 44 switch between refreshLayout and wallpaperFlow and close the loading dialog. Any other code
 * is ignored.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.List;

class OnlineWallpaperHandler extends Handler {

    final OnlineWallpaperActivity activity;

    OnlineWallpaperHandler(OnlineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 11:
                // loading started: show the bottom tip
                activity.bottomLayout.setVisibility(View.VISIBLE);
                break;
            case 22: {
                // new data arrived
                List list = (List) msg.obj;
                // The sender must put a List in obj; any other type throws ClassCastException.
                activity.adapter.setItems(list);
                activity.wallpaperFlow.notifyDataChanged(false);
                // The bottom tip is hidden one second after the new items are shown, through a
                // delayed message 55.
                activity.handler.sendEmptyMessageDelayed(55, 1000L);
                break;
            }
            case 33:
                // Code 33 dismisses the dialog at once, while 44 uses hideAnimated; INVISIBLE
                // keeps each hidden view's layout space.
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.dismiss();
                }
                activity.wallpaperFlow.setVisibility(View.INVISIBLE);
                activity.refreshLayout.setVisibility(View.VISIBLE);
                break;
            case 44:
                if (activity.loadingDialog != null) {
                    activity.loadingDialog.hideAnimated();
                }
                activity.refreshLayout.setVisibility(View.INVISIBLE);
                activity.wallpaperFlow.setVisibility(View.VISIBLE);
                break;
            case 55:
                // loading finished: hide the bottom tip
                activity.bottomLayout.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }
}
