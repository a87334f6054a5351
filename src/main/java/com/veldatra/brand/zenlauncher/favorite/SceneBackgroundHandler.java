/*
 * Sets each Bitmap posted by FavoriteScene.onBitmapReady as the background of the scene's
 * backgroundView, on the handler's thread. msg.obj must be a Bitmap. Each one is wrapped in a new
 * BitmapDrawable built from the scene's resources and applied with setBackground on API 16 and
 * above, or the older setter below that.
 */
package com.veldatra.brand.zenlauncher.favorite;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

class SceneBackgroundHandler extends Handler {
    final FavoriteScene scene;

    SceneBackgroundHandler(FavoriteScene scene) {
        this.scene = scene;
    }

    @SuppressLint("NewApi")
    @Override
    public void handleMessage(Message msg) {
        Bitmap bmp = (Bitmap) msg.obj;
        if (Build.VERSION.SDK_INT >= 16) {
            scene.backgroundView.setBackground(new BitmapDrawable(scene
                .getResources(), bmp));
        } else {
            scene.backgroundView.setBackgroundDrawable(new BitmapDrawable(scene
                .getResources(), bmp));
        }
    }
}
