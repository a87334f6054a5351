/*
 * On any broadcast it receives, saves the current favorites through FavoriteManager and then
 * refreshes the launcher's favorites; the intent's action and extras are ignored.
 */
package com.veldatra.brand.zenlauncher;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;

class LauncherReloadReceiver extends BroadcastReceiver {

    final Launcher launcher;

    LauncherReloadReceiver(Launcher l) {
        launcher = l;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        FavoriteManager.saveFavorites(launcher);
        launcher.refreshFavorites();
    }

}
