package com.veldatra.brand.zenlauncher.wallpaper;

import com.veldatra.wallpaper.flowlib.core.LoadingListener;
import com.veldatra.wallpaper.flowlib.model.LoadingItem;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;

class FlowStateListener implements LoadingListener {

    final OnlineWallpaperActivity activity;

    FlowStateListener(OnlineWallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadStart() {
        // A new dialog replaces loadingDialog on every load start; message 11 shows the bottom tip.
        activity.loadingDialog = new LoadingDialog(activity);
        activity.loadingDialog.showWithCallback(false, activity);
        activity.handler.obtainMessage(11).sendToTarget();
    }

    @Override
    public void onLoadEnd() {
        // Requires onLoadStart to have run first, since loadingDialog is used without a null check.
        activity.loadingDialog.hideAnimated();
        activity.handler.obtainMessage(55).sendToTarget();
    }

    @Override
    public void onLoadingItemChanged(LoadingItem prevLoadingItem, LoadingItem nowLoadingItem) {
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onFlingChanged(boolean isEndOfFling) {
    }
}
