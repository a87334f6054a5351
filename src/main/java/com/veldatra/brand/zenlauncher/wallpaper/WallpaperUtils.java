/*
 * Applies a bitmap as the system wallpaper. setWallpaper crops and scales it to the screen with
 * scaleBitmap, encodes it as a full-quality JPEG through toJpegStream and hands that stream to
 * WallpaperManager. setDefaultWallpaper does the same for the bundled drawable, after
 * saveDefaultWallpaper writes a one-time JPEG copy to external storage.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Environment;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class WallpaperUtils {

    /**
     * Scales by the target-to-source ratio of the side that the target's aspect fills and trims
     * cropX or cropY from both edges. Example: 2000x1000 to 1080x1920 gives scale 1.92, desw 562,
     * cropX 719, region 562x1000. Returns null if createBitmap throws; the input is not recycled.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int desWidth, int desHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float cropX = 0, cropY = 0;
        float scale = 0;
        // Cross-multiplying compares width/height with desWidth/desHeight without division. A
        // greater product means the source is relatively wider, so it is fitted by height and
        // cropped at left and right.
        if (width * desHeight > height * desWidth) {
            scale = (float) desHeight / height;
            // Integer division truncates here, and a zero desHeight throws ArithmeticException
            // outside the try.
            int desw = desWidth * height / desHeight;
            cropX = (width - desw) / 2;
        } else if (width * desHeight < height * desWidth) {
            scale = (float) desWidth / width;
            int desh = desHeight * width / desWidth;
            cropY = (height - desh) / 2;
        } else {
            scale = (float) desWidth / width;
        }

        matrix.postScale(scale, scale);

        int cx = (int) cropX;
        int cy = (int) cropY;
        // The same offset comes off both edges, so an odd surplus keeps one extra pixel: a width
        // of 2000 with desw 563 gives cx 718 and a width of 564.
        width = width - 2 * cx;
        height = height - 2 * cy;

        Bitmap tmpbitmap = null;
        try {
            // With filter set to true the scaled result is smoothed; the 562x1000 region scaled by
            // 1.92 comes out at about 1079x1920.
            tmpbitmap = Bitmap.createBitmap(bitmap, cx, cy, width, height, matrix, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tmpbitmap;
    }

    public static void setDefaultWallpaper(Activity context) {
        /**
         * apply wallpaper
         */

        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Decodes at 32-bit ARGB without dithering; a failed decode returns null, and then nothing
        // is saved or applied.
        opts.inDither = false;

        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bmp = BitmapFactory.decodeResource(
                context.getResources(), R.drawable.wallpaper, opts);
        if (bmp != null) {
            WallpaperUtils.saveDefaultWallpaper(bmp);
            WallpaperUtils.setWallpaper(context, bmp);
        }
    }

    public static void saveDefaultWallpaper(Bitmap bm) {

        // Nothing is saved unless storage is mounted for writing, because the read-only state is a
        // different value from MEDIA_MOUNTED.
        if (WallpaperUtils.isExternalStorageMounted()) {
            /**
             * create wallpaper dir
             */
            File externalStroageDir = Environment.getExternalStorageDirectory();
            String pathName = externalStroageDir.getPath()
                    + "/zenlauncher/wallpaper";
            File wallpaperDir = new File(pathName);
            // If the directory cannot be created, opening the file below throws
            // FileNotFoundException, which is an IOException, so the catch handles it.
            if (!wallpaperDir.exists()) {
                wallpaperDir.mkdirs();
            }
            /**
             * save wallpaper
             */
            File desFile = new File(wallpaperDir.getPath() + "/default.jpg");
            // An existing default.jpg is left in place, so only the first saved wallpaper is kept.
            if (!desFile.exists()) {
                try (BufferedOutputStream bos = new BufferedOutputStream(
                        new FileOutputStream(desFile))) {
                    bm.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                    bos.flush();
                } catch (IOException e) {
                    e.printStackTrace();
                    // a partial copy would never be overwritten
                    desFile.delete();
                }
            }
        }
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * Returns true only after setStream completes; a null input or a failed scale returns false
     * and leaves the current wallpaper unchanged.
     */
    public static boolean setWallpaper(Activity context, Bitmap bm) {
        boolean result = false;
        InputStream imagein = null;
        try {
            if (bm != null) {

                int screenWidth = ScreenUtils.getScreenWidth(context);
                int screenHeight = ScreenUtils.getScreenHeight(context);
                bm = scaleBitmap(bm, screenWidth, screenHeight);

                if (bm == null) {
                    return result;
                }

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
                // The desired size matches the screen-sized bitmap just produced, and the cached
                // wallpaper is dropped before the new one is set.
                wallpaperManager.suggestDesiredDimensions(screenWidth, screenHeight);
                wallpaperManager.forgetLoadedWallpaper();
                imagein = toJpegStream(bm);
                wallpaperManager.setStream(imagein);
                imagein.close();
                bm.recycle();
                // Clearing bm after recycling stops the finally block from recycling it a second
                // time; that block still recycles the scaled bitmap when an IOException cuts these
                // steps short.
                bm = null;
                result = true;
            }
        } catch (IOException e) {
            // Only IOException is caught; other exceptions propagate after the finally block has
            // closed the stream and recycled the bitmap.
            e.printStackTrace();
        } finally {
            if (imagein != null) {
                try {
                    imagein.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (bm != null && !bm.isRecycled()) {
                bm.recycle();
            }
        }
        return result;
    }

    public static InputStream toJpegStream(Bitmap bm) {
        ByteArrayOutputStream jpegByteArrayOutput = new ByteArrayOutputStream();
        // toByteArray copies the encoded bytes, so the returned stream reads its own array after
        // the output stream is closed.
        bm.compress(Bitmap.CompressFormat.JPEG, 100, jpegByteArrayOutput);
        ByteArrayInputStream jpegByteArrayInput = new ByteArrayInputStream(
                jpegByteArrayOutput.toByteArray());
        if (jpegByteArrayOutput != null) {
            try {
                jpegByteArrayOutput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return jpegByteArrayInput;
    }

}
