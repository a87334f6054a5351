/*
 * Click handler of the picture screen's wallpaper button, reading the bitmap that
 * PictureLoadListener stored on the activity.
 */
package com.midenix.shuffle;

import android.app.WallpaperManager;
import android.util.Log;
import android.view.View;

import java.io.IOException;

/**
 * "Set as wallpaper": sets the loaded picture as the wallpaper and ends the picture screen with
 * result 200, on which the shuffle screen tells that it is done. Before the picture has loaded
 * the tap does nothing.
 */
public class SetWallpaperClickListener implements View.OnClickListener {

    private final ShufflePictureActivity activity;

    public SetWallpaperClickListener(ShufflePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.bitmap == null) {
            return;
        }
        activity.wallpaperManager = WallpaperManager.getInstance(activity);
        try {
            activity.wallpaperManager.setBitmap(activity.bitmap);
            // 200 is the result code that answers the start with request 100 made by BaseCard.
            activity.setResult(200);
            activity.finish();
        } catch (IOException e) {
            // On failure the screen stays open and no result is set, so the user can tap again.
            Log.w("SetWallpaper", "could not set the wallpaper", e);
        }
    }
}
