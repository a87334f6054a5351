/*
 * Keeps a static, process-wide ranking of apps by usage score. candidateList holds the items whose
 * scores are tracked, and favoriteList holds the subset currently ranked as favorites; both are
 * matched by package name. Usage reports arrive through recordUse, which raises scores, adds
 * candidates to the favorites and sets listChanged or needsUpdateBroadcast, and MonitorThread
 * turns those flags into update broadcasts. sort, decayScores and saveFavorites reorder, age and
 * persist the scores.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.model.ItemInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class FavoriteManager {
    /**
     * Holds ItemInfo items, at most one per package, because addFavorite and recordUse both add
     * only after findFavorite misses.
     */
    public static ArrayList favoriteList = new ArrayList();
    /**
     * ItemInfo items whose scores are tracked; favorites are drawn from here, and saveFavorites
     * persists from here rather than from favoriteList.
     */
    public static ArrayList candidateList = new ArrayList();
    /**
     * Packages on the speed dial; sort() drops their favorites, as the home page already shows
     * them.
     */
    private static List speedDialPackages = new ArrayList();

    /**
     * Set when an existing favorite's score rises; MonitorThread broadcasts an update and clears
     * it at its 30-minute check.
     */
    public static boolean listChanged = false;
    /**
     * Set when a favorites change should be shown at once; MonitorThread broadcasts an update and
     * clears it on its next tick.
     */
    public static boolean needsUpdateBroadcast = false;

    /**
     * Clears only the favorites and the two flags; candidateList and speedDialPackages keep their
     * contents.
     */
    public static void reset() {
        favoriteList.clear();
        listChanged = false;
        needsUpdateBroadcast = false;
    }

    /**
     * Removes from candidateList every candidate whose package has a home activity (ACTION_MAIN
     * with CATEGORY_HOME), then at most one item that Launcher reports as a notice package and one
     * it reports as an icon-UI package.
     */
    public static void pruneFavorites(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_HOME);
        List lst = pm.queryIntentActivities(mainIntent, 0);
        // If no home activity resolves, nothing is removed, including the notice and icon-UI
        // items.
        if (lst == null || lst.isEmpty()) {
            return;
        } else {
            for (int i = 0; i < lst.size(); i++) {
                ResolveInfo ri = (ResolveInfo) lst.get(i);
                if (ri.activityInfo != null) {
                    // findCandidate returns the first match, so at most one item is removed per
                    // home activity.
                    ItemInfo item = findCandidate(ri.activityInfo.applicationInfo.packageName);
                    if (item != null) {
                        candidateList.remove(item);
                    }
                }
            }

            Iterator it;
            for (it = candidateList.iterator(); it.hasNext(); ) {
                ItemInfo item = (ItemInfo) it.next();
                if (item.componentName.getPackageName() != null) {
                    if (Launcher.isNoticePackage(item.componentName.getPackageName())) {
                        candidateList.remove(item);
                        // Leaving the loop right after the remove keeps the iterator from being
                        // advanced over a list it no longer matches.
                        break;
                    }
                }
            }

            for (it = candidateList.iterator(); it.hasNext(); ) {
                ItemInfo item = (ItemInfo) it.next();
                if (item.componentName.getPackageName() != null) {
                    if (Launcher.isIconUiPackage(item.componentName.getPackageName())) {
                        candidateList.remove(item);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Linear search by package name; returns the first match, or null.
     */
    private static ItemInfo findFavorite(String pName) {
        Iterator it;
        for (it = favoriteList.iterator(); it.hasNext(); ) {
            ItemInfo item = (ItemInfo) it.next();
            if (item.componentName.getPackageName().equals(pName)) {
                return item;
            }
        }
        return null;
    }

    public static ItemInfo findCandidate(String pName) {
        Iterator it;
        for (it = candidateList.iterator(); it.hasNext(); ) {
            ItemInfo item = (ItemInfo) it.next();
            if (item.componentName.getPackageName().equals(pName)) {
                return item;
            }
        }
        return null;
    }

    /**
     * An item whose package is already a favorite is ignored.
     */
    public static void addFavorite(ItemInfo item) {
        if (findFavorite(item.componentName.getPackageName()) == null) {
            favoriteList.add(item);
        }
    }

    /**
     * names are package-name Strings. Each name is resolved through candidateList, and the
     * matching item is removed from favoriteList; names with no candidate are skipped.
     */
    public static void removeFavorites(ArrayList names) {
        String pName;
        for (Iterator it = names.iterator(); it.hasNext(); ) {
            pName = (String) it.next();
            final ItemInfo item = findCandidate(pName);
            if (item != null) {
                favoriteList.remove(item);
            }
        }
    }

    public static void removeFavorite(ItemInfo item) {
        favoriteList.remove(item);
    }

    /**
     * Lowers every favorite's score by 3, then applies a floor by position. For j below 16 the
     * floor is threshold - j, where threshold = min(count, 16) + 1, so the floor falls by one per
     * place; from index 16 on the floor is 1. Example: with 5 favorites the threshold is 6, a
     * score of 4 at j=0 drops to 1 and is raised to 6, and the floor at j=4 is 2.
     */
    public static void decayScores() {
        int favCount = favoriteList.size();
        int weightThreshold = 1;
        if (favCount < 16) {
            weightThreshold = favCount + 1;
        } else {
            weightThreshold = 16 + 1;
        }
        for (int j = 0; j < favCount; j++) {
            ItemInfo item = (ItemInfo) favoriteList.get(j);
            item.score -= 3;
            if (j < 16) {
                if (item.score < weightThreshold - j) {
                    item.score = weightThreshold - j;
                }
            } else {
                if (item.score < 1) item.score = 1;
            }
        }
    }

    /**
     * True when there are more than 16 favorites and some item past index 15 outscores the item at
     * index 15. This reads list order as rank, so it relies on an earlier sort. Example: with 18
     * items, a score of 9 at index 17 against 8 at index 15 gives true.
     */
    private static boolean isOverflowing() {
        final int count = favoriteList.size();
        if (count > 16) {
            for (int i = 16; i < count; i++) {
                final ItemInfo item = (ItemInfo) favoriteList.get(i);
                if (item.score > ((ItemInfo) favoriteList.get(
                    16 - 1)).score) {
                    return true;
                }
            }
        }
        return false;
    }

    public static void setPackageNames(List packageNames) {
        // The given list object itself is kept, and sort consults it on each call.
        speedDialPackages = packageNames;
    }

    /**
     * Drops the favorites whose package is on the speed dial, then orders by score, highest first.
     */
    public static void sort() {
        for (Iterator it = favoriteList.iterator(); it.hasNext(); ) {
            if (speedDialPackages.contains(((ItemInfo) it.next()).componentName.getPackageName())) {
                // Iterator.remove is used so that removing inside the loop does not throw
                // ConcurrentModificationException.
                it.remove();
            }
        }
        Collections.sort(favoriteList, new FavoriteComparator());
    }

    public static boolean restoreFavorite(String pkg) {
        final ItemInfo item = findCandidate(pkg);
        // Only a known candidate with a positive score is re-added. The method returns true even
        // when the item was already a favorite, since addFavorite then skips it without error.
        if (item == null || item.score <= 0) {
            return false;
        } else {
            addFavorite(item);
            return true;
        }
    }

    public static void saveFavorites(Context context) {
        // Only candidates with a score above 0 are stored; LauncherModel does the persisting.
        final ArrayList stored = new ArrayList();
        for (Iterator it = candidateList.iterator(); it.hasNext(); ) {
            final ItemInfo item = (ItemInfo) it.next();
            if (item.score > 0) {
                stored.add(item);
            }
        }
        LauncherModel.saveFavoriteItems(context, stored);
    }

    /**
     * Packages that are neither favorites nor candidates are ignored. A new favorite gets +1 and
     * is appended, with an immediate broadcast requested only if fewer than 16 favorites existed
     * before it. An existing favorite gets +1 and sets listChanged, and it also requests an
     * immediate broadcast when isOverflowing finds the order past index 15 is out of date.
     */
    public static void recordUse(String pkg) {
        final ItemInfo item = findFavorite(pkg);
        if (item == null) {
            final ItemInfo candidate = findCandidate(pkg);
            if (candidate != null) {
                candidate.score++;
                if (favoriteList.size() < 16) {
                    needsUpdateBroadcast = true;
                }
                favoriteList.add(candidate);
            }
        } else {
            item.score++;
            if (isOverflowing()) {
                needsUpdateBroadcast = true;
            }
            listChanged = true;
        }
    }
}
