/*
 * Starts MonitorService on message 0 and stops it on message 1, using the application context held
 * by the model. Other message codes do nothing, and so does either case when that context is null.
 */
package com.veldatra.brand.zenlauncher;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.veldatra.brand.zenlauncher.favorite.MonitorService;

/**
 * The handler to deal with service start and stop
 */
class MonitorServiceHandler extends Handler {
    final LauncherModel model;

    MonitorServiceHandler(LauncherModel model) {
        this.model = model;
    }

    @Override
    public void handleMessage(Message msg) {
        // The base Handler.handleMessage does nothing, so calling it first changes no behaviour.
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                if (model.mApp.getContext() != null) {
                    model.mApp.getContext().startService(new Intent(model.mApp.getContext(),
                            MonitorService.class));
                }
                break;
            case 1:
                if (model.mApp.getContext() != null) {
                    model.mApp.getContext().stopService(new Intent(model.mApp.getContext(),
                            MonitorService.class));
                }
                break;
        }
    }
}
