/*
 * Brings the model's app list in line with the package manager after a package event, then reports
 * the differences. Per package it re-queries launcher activities, drops entries that no longer
 * resolve, refreshes changed ones, and hands every resolved activity to mModelData.add. The
 * gathered additions are then saved and bound, along with the updated and removed lists, through
 * the model's executor.
 */
package com.veldatra.brand.zenlauncher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.veldatra.brand.zenlauncher.model.ItemInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Applies a package broadcast on the worker thread: op 1 added, 2 changed, 3 removed, 4 made
 * unavailable. The model's app list follows the package's launchable activities, new apps get
 * their rows, and the launcher is told what was added, updated and removed.
 */
class ModelUpdateTask implements Runnable {
    final LauncherModel model;
    final int op;
    final String[] packages;

    ModelUpdateTask(LauncherModel model, int op, String[] packages) {
        this.model = model;
        this.op = op;
        this.packages = packages;
    }

    @Override
    public void run() {
        final Context context = model.mApp.getContext();
        PackageManager pm = context.getPackageManager();
        ArrayList<ItemInfo> data = model.mModelData.data;
        final ArrayList<ItemInfo> updated = new ArrayList<ItemInfo>();
        final ArrayList<ItemInfo> removed = new ArrayList<ItemInfo>();
        // Removed (3) and unavailable (4) packages skip the activity query, leaving infos empty,
        // so every listed entry of theirs is removed.
        boolean gone = op == 3 || op == 4;

        // Changed and removed packages may have new icons, or none.
        if (op != 1) {
            model.mIconCache.flush();
        }
        for (String packageName : packages) {
            // The launcher lists no activity of its own package, as LoaderTask does.
            if (LauncherModel.isOwnPackage(packageName)) {
                continue;
            }
            List<ResolveInfo> infos = Collections.emptyList();
            if (!gone) {
                Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                mainIntent.setPackage(packageName);
                infos = pm.queryIntentActivities(mainIntent, 0);
            }
            // Walks backwards so data.remove(i) does not shift entries still to be visited.
            for (int i = data.size() - 1; i >= 0; i--) {
                ItemInfo item = data.get(i);
                if (packageName.equals(item.componentName.getPackageName())) {
                    ResolveInfo info = findActivity(infos, item.componentName);
                    // An entry whose activity no longer resolves is removed under any op; e.g. an
                    // update dropping one of two launcher activities removes just that one.
                    if (info == null) {
                        data.remove(i);
                        removed.add(item);
                    } else if (op == 2) {
                        // A throwaway ItemInfo supplies the new title and icon, so the existing
                        // object keeps its identity.
                        ItemInfo fresh = new ItemInfo(pm, info, model.mIconCache, null);
                        item.title = fresh.title;
                        item.iconBitmap = fresh.iconBitmap;
                        updated.add(item);
                    }
                }
            }
            for (ResolveInfo info : infos) {
                model.mModelData.add(new ItemInfo(pm, info, model.mIconCache, null));
            }
        }

        // Taken and replaced with a fresh list before use, so this task owns its additions and the
        // next task starts empty.
        final ArrayList<ItemInfo> added = model.mModelData.added;
        model.mModelData.added = new ArrayList<ItemInfo>();
        for (ItemInfo item : added) {
            // Rows are written even when no callbacks are registered, so the database keeps up
            // with the model.
            LauncherModel.addItemToDatabase(context, item);
        }

        final LauncherCallbacks callbacks = model.mCallbacks != null ? model.mCallbacks.get() : null;
        if (callbacks == null) {
            return;
        }
        if (!added.isEmpty()) {
            model.runOnExecutor(new CallbackBindTask(model, callbacks, added));
        }
        if (!updated.isEmpty()) {
            model.runOnExecutor(new Runnable() {
                public void run() {
                    // Skips the bind if the callbacks were replaced before this runnable ran.
                    if (callbacks == model.mCallbacks.get()) {
                        callbacks.bindAppsUpdated(updated);
                        callbacks.updateAllAppsIcons(updated);
                    }
                }
            });
        }
        final ArrayList<String> packageNames = new ArrayList<String>();
        // Only removed or unavailable packages are reported by name; a change reports just the
        // removed entries.
        if (gone) {
            packageNames.addAll(Arrays.asList(packages));
        }
        if (!packageNames.isEmpty() || !removed.isEmpty()) {
            // Unavailable (4) is reported as not permanent; removed and changed as permanent.
            final boolean permanent = op != 4;
            model.runOnExecutor(new Runnable() {
                public void run() {
                    if (callbacks == model.mCallbacks.get()) {
                        callbacks.bindComponentsRemoved(packageNames, removed, permanent);
                    }
                }
            });
        }
    }

    private static ResolveInfo findActivity(List<ResolveInfo> infos, ComponentName component) {
        for (ResolveInfo info : infos) {
            if (info.activityInfo.packageName.equals(component.getPackageName())
                    && info.activityInfo.name.equals(component.getClassName())) {
                return info;
            }
        }
        return null;
    }
}
