/*
 * Makes a small blurred picture of the wallpaper. update measures the screen on the calling
 * thread; a background task then draws the wallpaper centred and cropped into a bitmap an eighth
 * of the screen's size, blurs it in place and gives it to the listener. Nothing is delivered when
 * the wallpaper cannot be read or is null.
 */
package com.veldatra.basecore.view.scene;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.veldatra.basecore.util.BackgroundExecutor;
import com.veldatra.basecore.util.ScreenUtils;

/**
 * Makes a blurred copy of the current wallpaper, cut to the screen's shape, and hands it to the
 * listener. The work runs on a worker thread; the listener is called there.
 */
public class SceneController {

    /** The bitmap is made at 1/SCALE of the screen size; scaling it back up softens it further. */
    private static final int SCALE = 8;
    /**
     * Each average covers 2*4+1 = 9 pixels of a row or column.
     */
    private static final int RADIUS = 4;
    private static final int PASSES = 2;

    private final Context context;
    private final SceneBitmapListener listener;

    public SceneController(Context context, SceneBitmapListener listener) {
        // The application context, where there is one, keeps a long-lived controller from holding
        // an activity.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    /** Asks for a new scene bitmap; the listener receives it once it is made. */
    public void update() {
        // Max keeps each side at least 1 pixel, since createBitmap rejects zero; e.g. 1080x1920
        // becomes 135x240.
        final int width = Math.max(1, ScreenUtils.getScreenWidth(context) / SCALE);
        final int height = Math.max(1, ScreenUtils.getScreenHeight(context) / SCALE);
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bmp = makeScene(width, height);
                if (bmp != null) {
                    listener.onBitmapReady(bmp);
                }
            }
        });
    }

    private Bitmap makeScene(int width, int height) {
        Drawable wallpaper;
        try {
            wallpaper = WallpaperManager.getInstance(context).getDrawable();
        } catch (SecurityException e) {
            // Reading the wallpaper needs a storage permission on newer releases.
            return null;
        }
        if (wallpaper == null) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // A drawable reporting no intrinsic size (-1) is treated as already the bitmap's size.
        int dw = wallpaper.getIntrinsicWidth() > 0 ? wallpaper.getIntrinsicWidth() : width;
        int dh = wallpaper.getIntrinsicHeight() > 0 ? wallpaper.getIntrinsicHeight() : height;
        // Scaled to cover the bitmap and centred, like the middle page of the home screen.
        float scale = Math.max((float) width / dw, (float) height / dh);
        // e.g. a 1440x1280 wallpaper into 135x240 gives scale max(0.09375, 0.1875) = 0.1875, drawn
        // 270x240 at left -67, so the sides are cropped.
        int sw = Math.round(dw * scale);
        int sh = Math.round(dh * scale);
        int left = (width - sw) / 2;
        int top = (height - sh) / 2;
        wallpaper.setBounds(left, top, left + sw, top + sh);
        wallpaper.draw(new Canvas(bmp));
        blur(bmp);
        return bmp;
    }

    /** Box blur, horizontal then vertical, repeated PASSES times. */
    private static void blur(Bitmap bmp) {
        int w = bmp.getWidth();
        int h = bmp.getHeight();
        // Each pass blurs rows from pixels into temp, then columns from temp back into pixels, so
        // the result ends in pixels.
        int[] pixels = new int[w * h];
        int[] temp = new int[w * h];
        bmp.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < PASSES; pass++) {
            // Rows: w pixels each, h of them, neighbours 1 apart, rows w apart.
            boxBlur(pixels, temp, w, h, 1, w);
            // Columns: h pixels each, w of them, neighbours w apart, columns 1 apart.
            boxBlur(temp, pixels, h, w, w, 1);
        }
        bmp.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * Blurs `lines` lines of `length` pixels each: pixel i of a line is at line * lineStep +
     * i * step. Edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int length, int lines, int step, int lineStep) {
        int size = RADIUS * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            // Primes the sums with the window centred on pixel 0; indices before the start repeat
            // the edge pixel through clamp.
            for (int i = -RADIUS; i <= RADIUS; i++) {
                int p = in[base + clamp(i, length) * step];
                a += p >>> 24;
                r += (p >> 16) & 0xFF;
                g += (p >> 8) & 0xFF;
                b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // A channel sum is at most 9*255 = 2295, so each quotient fits 8 bits and channels
                // never overlap; alpha uses >>> to stay unsigned.
                out[base + i * step] = ((a / size) << 24) | ((r / size) << 16) | ((g / size) << 8) | (b / size);
                // Slides the window one step: the pixel entering at i+RADIUS+1 is added and the
                // one leaving at i-RADIUS dropped, keeping each output's cost fixed.
                int add = in[base + clamp(i + RADIUS + 1, length) * step];
                int drop = in[base + clamp(i - RADIUS, length) * step];
                a += (add >>> 24) - (drop >>> 24);
                r += ((add >> 16) & 0xFF) - ((drop >> 16) & 0xFF);
                g += ((add >> 8) & 0xFF) - ((drop >> 8) & 0xFF);
                b += (add & 0xFF) - (drop & 0xFF);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }
}
