/*
 * Provides only getCropHints, which returns a new, empty SparseArray on every call, so any caller
 * always sees no crop hints.
 */
package android.app.wallpaper;

import android.graphics.Rect;
import android.util.SparseArray;

/**
 * Test-only stand-in for an Android 16 (API 36) class. Robolectric 4.18.1's shadow of
 * WallpaperManager names it, and the SDK 35 android-all jar lacks it, so without this class every
 * WallpaperManager use fails in tests with NoClassDefFoundError. Only the member that shadow calls.
 */
public final class WallpaperDescription {

    public SparseArray<Rect> getCropHints() {
        return new SparseArray<Rect>();
    }
}
