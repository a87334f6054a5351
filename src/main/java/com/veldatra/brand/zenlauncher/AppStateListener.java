/*
 * Callback run by LauncherAppState.notifyAppStateChanged while callbackEnabled is true.
 */
package com.veldatra.brand.zenlauncher;

public interface AppStateListener {

    void onAppStateChanged();
}
