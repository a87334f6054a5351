/*
 * Runs MonitorService's loop about once a second for as long as running is true. While the screen
 * is off it closes the current record once. While the screen is on, staying in the same app
 * extends that record and adds a usage tick, and switching apps closes the previous record and
 * starts a new one. Broadcasts flagged by FavoriteManager are sent from here. On exit the thread
 * stores the final record if a clear was requested, then resets the shared session state.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.content.Intent;

import com.veldatra.basecore.util.ForegroundAppUtils;
import com.veldatra.basecore.util.TimeProvider;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.tips.TipOverlayManager;

class MonitorThread extends Thread {
    final MonitorService service;

    MonitorThread(MonitorService service, String name) {
        super(name);
        this.service = service;
    }

    @Override
    public void run() {
        while (MonitorService.running) {
            if (LauncherModel.sScreenOff) {
                // Records are stored only for candidate packages. Setting currentPackage to null
                // makes this happen once per screen-off, and the next foreground app then starts a
                // fresh record.
                if (MonitorService.currentPackage != null &&
                    FavoriteManager.findCandidate(
                        MonitorService.currentPackage) != null) {
                    MonitorService.saveCurrentRecord();
                    MonitorService.currentPackage = null;
                }

                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                }
            } else {
                String pkg = ForegroundAppUtils.getForegroundPackage(
                    MonitorService.appContext);
                if (pkg != null) {
                    if (pkg.equals(MonitorService.currentPackage)) {
                        // duration counts loop ticks, one per second of sleep.
                        MonitorService.currentRecord.duration++;
                    } else {
                        // app switched (from currentPackage to pkg)

                        if (MonitorService.currentPackage != null &&
                            FavoriteManager.findCandidate
                            (MonitorService.currentPackage) != null) {
                            // A record that a report already stored is updated with its end time
                            // and released; otherwise saveCurrentRecord adds it.
                            if (MonitorService.pendingRecord != null) {
                                MonitorService.pendingRecord
                                    .endTime = TimeProvider
                                    .getCurrentTime();
                                LauncherModel.updateUsageRecord(MonitorService
                                        .appContext,
                                    MonitorService.pendingRecord
                                );
                                MonitorService.pendingRecord =
                                    null;
                            } else {
                                MonitorService
                                    .saveCurrentRecord();
                            }
                        }
                        // The same record object is reused for the new app; its packageName is
                        // filled in only when it is stored.
                        MonitorService.currentRecord.startTime =
                            TimeProvider.getCurrentTime();
                        MonitorService.currentRecord.duration = 1;
                    }

                    // On the same app the tick goes through recordUsage's count. On a switch,
                    // recordUse raises the score at once and that tick is not counted.
                    if (FavoriteManager.findCandidate(pkg) != null) { // app on candidate list
                        if (pkg.equals(MonitorService.currentPackage)) {
                            service.recordUsage(pkg);
                        } else { // app switched
                            FavoriteManager.recordUse(pkg);
                        }
                    }

                    MonitorService.currentPackage = pkg;
                    // This is checked every tick, so a favorites change that needs showing is
                    // broadcast within about a second.
                    if (FavoriteManager.needsUpdateBroadcast) {
                        final Intent intent = new Intent(
                            "com.zen.favorite.update"
                        );
                        service.sendBroadcast(intent);
                        FavoriteManager.needsUpdateBroadcast = false;
                    }

                    // elapsedSeconds only advances on screen-on ticks with a known foreground app.
                    // It first exceeds 1800 on tick 1801 and is then reset.
                    if (MonitorService.elapsedSeconds > 1800) { // check for favorite list update every 30 minutes
                        MonitorService.elapsedSeconds = 0;
                        if (FavoriteManager.listChanged) {
                            final Intent intent = new Intent(
                                "com.zen.favorite.update"
                            );
                            service.sendBroadcast(intent);
                            FavoriteManager.listChanged = false;
                        }
                    }

                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException ie) {
                        // An interrupted sleep skips both counters for that tick.
                        continue;
                    }
                    MonitorService.elapsedSeconds++;

                    ++TipOverlayManager.totalSeconds;
                } else {
                    // No foreground app could be told (e.g. no usage access): wait for the next tick.
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                    }
                }
            }
        }

        // When a clear was requested, the open record is stored with TimeProvider's stop time,
        // updating its row if a report already added it, and then all counts are wiped.
        if (MonitorService.clearRequested) {
            if (!LauncherModel.sScreenOff &&
                MonitorService.currentPackage != null &&
                FavoriteManager.findCandidate(
                    MonitorService.currentPackage) != null) {
                MonitorService.currentRecord.endTime = TimeProvider.getStopTime();
                MonitorService.currentRecord.packageName =
                    MonitorService.currentPackage;
                // A record that a report already stored as pending has its row; it is updated.
                if (MonitorService.pendingRecord == MonitorService.currentRecord) {
                    LauncherModel.updateUsageRecord(MonitorService.appContext,
                        MonitorService.currentRecord);
                } else {
                    LauncherModel.addUsageRecord(MonitorService.appContext,
                        MonitorService.currentRecord);
                }
            }

            MonitorService.usageCounts.clear();
            MonitorService.clearRequested = false;
        }

        // Reset so that the next onCreate starts a clean session; currentRecord stays null until
        // that onCreate creates a new one.
        MonitorService.currentPackage = null;
        MonitorService.elapsedSeconds = 0;
        MonitorService.currentRecord = null;
        MonitorService.pendingRecord = null;
    }
}
