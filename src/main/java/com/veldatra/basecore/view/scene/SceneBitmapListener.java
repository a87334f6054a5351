/*
 * Callback through which SceneController delivers each finished blurred bitmap.
 */
package com.veldatra.basecore.view.scene;

import android.graphics.Bitmap;

/**
 * Receives the scene bitmaps that SceneController makes. Called on a worker thread.
 */
public interface SceneBitmapListener {

    void onBitmapReady(Bitmap bmp);
}
