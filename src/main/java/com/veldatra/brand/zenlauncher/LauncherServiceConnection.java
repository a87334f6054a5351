/*
 * Receives the notice service binder, wraps it as INoticeService in launcher.noticeService, then
 * asks ZenSetting to update the launcher layout.
 */
package com.veldatra.brand.zenlauncher;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.notice.aidl.INoticeService;
import com.veldatra.brand.zenlauncher.scenes.ZenSetting;

/**
 * 与服务建立联系
 */
class LauncherServiceConnection implements ServiceConnection {
    final Launcher launcher;

    LauncherServiceConnection(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        launcher.noticeService = INoticeService.Stub.asInterface(binder);
        // Runs after the field is assigned, so the layout update happens with the service already
        // stored on the launcher.
        ZenSetting.updateLauncherLayout();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared when the service drops, so readers of launcher.noticeService must expect null.
        launcher.noticeService = null;
    }
}
