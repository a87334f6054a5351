/*
 * Shows one wallpaper for cropping and sets the chosen region as the device wallpaper. The image
 * source is either a download that onCreate starts from the intent extras or the intent's data
 * URI. showImage takes a URI or a bitmap, decodes a screen-sized copy into bitmapHolder for
 * cropView and keeps the full source in sourceUri or sourceBitmap, so cropSelectedRegion can
 * decode the chosen rectangle at full resolution through BitmapRegionDecoder. The listener and
 * runnable classes of this package reach into the package-private fields, and
 * DetailActivityHandler switches the views between the retry and loaded states. releaseResources
 * recycles the bitmaps after a successful apply, on back, on destroy and when a crop decode fails.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import com.veldatra.brand.zenlauncher.R;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.wallpaper.croplib.BitmapHolder;
import com.veldatra.wallpaper.croplib.CropCallbacks;
import com.veldatra.wallpaper.croplib.CropImageView;
import com.veldatra.wallpaper.croplib.CropSelector;
import com.veldatra.wallpaper.croplib.CropUtils;
import com.veldatra.wallpaper.croplib.MonitoredActivity;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.dialog.LoadingDialog;
import com.veldatra.zenlauncher.common.dialog.LoadingDialogCancelCallback;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DetailAndCropActivity extends MonitoredActivity implements
        CropCallbacks,
        LoadingDialogCancelCallback {

    /**
     * The full-size source is sourceUri when set, else sourceBitmap; loadImage and
     * decodeCroppedBitmap both check the URI first, so it wins when both are set.
     */
    Uri sourceUri;
    Bitmap sourceBitmap;
    CropImageView cropView;
    CropSelector cropSelector;
    /**
     * Holds the screen-sized, possibly subsampled copy shown in cropView; releaseResources
     * recycles it and sets it to null.
     */
    BitmapHolder bitmapHolder;
    Button applyButton;
    ImageView previewView;
    ImageButton saveButton;
    View retryView;

    /**
     * Holds the current download; onCreate and DownloadClickListener cancel an unfinished one
     * before replacing it.
     */
    DownloadWallpaperTask downloadTask;
    /**
     * Both are read from the intent extras: downloadUrl is reused by the retry listener, and
     * downloadName becomes the file name in saveImage.
     */
    String downloadUrl;
    String downloadName;
    /**
     * These are placeholders until loadImage overwrites them with the real screen size.
     */
    int screenWidth = 9;
    int screenHeight = 16;
    /**
     * Holds the rotation taken from the source path for URIs and 0 for bitmaps;
     * decodeCroppedBitmap uses it to map the crop rectangle back onto the unrotated source.
     */
    private int rotation;
    /**
     * Holds the power-of-two subsampling used for bitmapHolder, set by computeSampleSize and
     * passed to getCropRect.
     */
    private int sampleSize;
    /**
     * Output cap for a crop. It applies only when both are positive, so the defaults of 0 keep the
     * crop at its own size.
     */
    private int maxWidth = 0;
    private int maxHeight = 0;
    /**
     * Set while a crop runs and reported through isCropping(); while set, cropSelectedRegion
     * returns null. A failed apply clears it.
     */
    private boolean isCropping;

    LoadingDialog loadingDialog = null;

    /**
     * DownloadClickListener reads this and ignores retry clicks while it is true.
     */
    boolean downloading = false;

    /**
     * Created with the activity on the main thread, so it runs on the main looper; the listeners,
     * runnables and CropUtils all share it.
     */
    Handler handler = new DetailActivityHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.layout_wallpaper_detail);

        // initViews must come first, because both branches below need the views and the else
        // branch uses saveButton.
        initViews();

        final Bundle extras = getIntent().getExtras();

        if (extras != null) {

            // A missing key gives null, which is passed on to the task unchanged.
            downloadUrl = extras.getString("download_url");
            downloadName = extras.getString("download_name");

            if (downloadTask != null
                    && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
                downloadTask.cancel(true);
                downloadTask = null;
            }

            downloadTask = new DownloadWallpaperTask(this);
            downloadTask.execute(downloadUrl);
        } else {
            // In this branch sourceBitmap stays null, so SaveClickListener would do nothing;
            // hiding the save button matches that.
            saveButton.setVisibility(View.INVISIBLE);
            Uri imageUri = getIntent().getData();
            showImage(imageUri, null);
        }
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public boolean isCropping() {
        return isCropping;
    }

    private void initViews() {

        retryView = findViewById(R.id.refresh_button);
        retryView.setOnClickListener(new DownloadClickListener(this));

        applyButton = (Button) findViewById(R.id.apply);
        applyButton.setOnClickListener(new ApplyClickListener(this));

        previewView = (ImageView) findViewById(R.id.preview);
        previewView.setOnClickListener(new PreviewClickListener(this));

        saveButton = (ImageButton) findViewById(R.id.save);
        saveButton.setOnClickListener(new SaveClickListener(this));

        cropView = (CropImageView) findViewById(R.id.crop_image);
        // Registers this activity as the crop view's CropCallbacks, through which isCropping is
        // reported.
        cropView.cropCallbacks = this;
        cropView.center(true, true);
        // Bitmaps the crop view drops go to RecycleCropCallback, which recycles them at once.
        cropView.setRecycler(new RecycleCropCallback(this));

        TextView titleView = (TextView) findViewById(R.id.wallpaper_detail_title);
        titleView.setText(StringResources.getString(this, R.string.wallpaper));
        TextView retry = (TextView) findViewById(R.id.refresh_text);
        retry.setText(StringResources.getString(this, R.string.refresh));
        Button apply = (Button) findViewById(R.id.apply);
        apply.setText(StringResources.getString(this, R.string.menu_apply));

    }

    @Override
    public boolean onSearchRequested() {
        // Returning false keeps the search key from starting a search on this screen.
        return false;
    }

    @Override
    protected void onDestroy() {
        // Each step of releaseResources tolerates an earlier release, so running it again here
        // after an apply or back press does no harm.
        releaseResources();
        super.onDestroy();
    }

    private void showPreview() {

        // No view work is done once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // bitmapHolder is whatever loadImage left; when decoding threw, it keeps its earlier
        // value, which is null at first.
        cropView.setImageRotateBitmapResetBase(bitmapHolder, true);

        // prepare the crop view in the background while a progress message is shown
        CropUtils.startBackgroundJob(this, null,
                getResources().getString(R.string.wait_progress), new ApplyCropRunnable(this), handler);
    }

    /**
     * Crops the selection and sets it as wallpaper. On success the bitmaps are released and the
     * online list below this screen comes back to the top; on failure a toast is shown, the screen
     * stays and may crop again. cropSelectedRegion returns null before a selector exists or while a
     * crop runs, and that null goes to setWallpaper as it is.
     */
    final void applyWallpaper() {
        final Bitmap bitmap = cropSelectedRegion();

        if (WallpaperUtils.setWallpaper(this, bitmap)) {
            Toast.makeText(this,
                    StringResources.getString(this, R.string.wallpaper_setting_success), Toast.LENGTH_LONG)
                    .show();
            releaseResources();
            // With CLEAR_TOP and SINGLE_TOP, an existing list activity in the task is reused
            // through onNewIntent, and the activities above it, this one included, are finished.
            startActivity(new Intent(this,OnlineWallpaperActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        } else {
            isCropping = false;
            Toast.makeText(this,
                    StringResources.getString(this, R.string.wallpaper_setting_failed), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * loadImage must run first, because showPreview hands the bitmapHolder that it fills to
     * cropView. Either argument may be null.
     */
    void showImage(Uri uri, Bitmap bitmap) {
        loadImage(uri, bitmap);
        showPreview();
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to <external
     * storage>/zenlauncher/wallpaper/<filePath>. Nothing happens when the name is empty or storage
     * is not mounted. An existing file is left untouched but still reported as saved. Write errors
     * are only logged, with no toast, and the partial file is deleted.
     */
    public void saveImage(final Bitmap bitmap, final String filePath) {
        if (TextUtils.isEmpty(filePath) || !WallpaperUtils.isExternalStorageMounted()) {
            return;
        }

        // 保存图片的文件夹
        File path = Environment.getExternalStorageDirectory();

        File appPath = new File(path.getPath() + "/zenlauncher/wallpaper");
        if (!appPath.exists()) {
            // When mkdirs cannot create the folder, opening the file below throws
            // FileNotFoundException, which is only logged.
            appPath.mkdirs();
        }

        File file = new File(appPath.getPath(), filePath);

        if (file.exists()) {
            Toast.makeText(this,
                    StringResources.getString(this, R.string.wallpaper_local_saved),
                    Toast.LENGTH_LONG).show();
        } else {
            // try-with-resources closes the stream before either catch runs, so the delete in the
            // IOException branch acts on a closed file. FileNotFoundException must be caught first
            // because it extends IOException; it means the file was never opened, so nothing is
            // deleted.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                Toast.makeText(this,
                        StringResources.getString(this, R.string.wallpaper_local_saved),
                        Toast.LENGTH_LONG).show();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }
        }
    }

    /**
     * Does the same write as saveImage but without any toast. It returns a Uri built from the
     * file's absolute path, or null when the name is empty, storage is not mounted or the write
     * left no file. An existing file is returned without being rewritten. Uri.parse on a plain
     * path such as <storage>/zenlauncher/wallpaper/a.jpg gives a Uri with no scheme.
     */
    Uri saveBitmapFile(Bitmap bitmap, final String filePath) {
        Uri returnUri = null;

        if (TextUtils.isEmpty(filePath) || !WallpaperUtils.isExternalStorageMounted()) {
            return returnUri;
        }

        // 保存图片的文件夹
        File path = Environment.getExternalStorageDirectory();

        File appPath = new File(path.getPath() + "/zenlauncher/wallpaper");
        if (!appPath.exists()) {
            appPath.mkdirs();
        }

        File file = new File(appPath.getPath(), filePath);

        if (file.exists()) {
            returnUri = Uri.parse(file.getAbsolutePath());
        } else {
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
                file.delete();
            }

            // Rechecking existence covers both failures: FileNotFoundException leaves no file and
            // the IOException branch deletes it, so either way null is returned.
            if (file.exists()) {
                returnUri = Uri.parse(file.getAbsolutePath());
            }
        }
        return returnUri;
    }

    /**
     * Fills bitmapHolder with a screen-sized decode of the source and records rotation and
     * sampleSize for later crops. Errors, including OutOfMemoryError, are only logged and leave
     * bitmapHolder as it was. With both arguments null, only the screen size and source fields
     * change.
     */
    private void loadImage(Uri source, final Bitmap bitmap) {

        InputStream source_is = null;
        screenWidth = ScreenUtils.getScreenWidth(this);
        screenHeight = ScreenUtils.getScreenHeight(this);
        sourceUri = source;
        sourceBitmap = bitmap;

        if (sourceUri != null) {
            String path = CropUtils.getImagePath(this, getContentResolver(), sourceUri);
            rotation = CropUtils.getImageRotation(path);

            try {

                // The URI is opened twice, once inside computeSampleSize to read the bounds and
                // again here to decode, because the first read consumes its stream. A
                // FileNotFoundException from either open lands in the IOException catch.
                sampleSize = computeSampleSize(source, null);
                source_is = getContentResolver().openInputStream(source);
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;

                Bitmap tmp = BitmapFactory.decodeStream(source_is, null,
                        decodeOptions);
                bitmapHolder = new BitmapHolder(tmp, rotation);

            } catch (IOException e) {
                Log.e("DetailAndCropActivity", "Error reading image: " + e.getMessage(), e);
            } catch (OutOfMemoryError e) {
                Log.e("DetailAndCropActivity", "OOM reading image: " + e.getMessage(), e);
            } finally {
                CropUtils.closeSilently(source_is);
            }

        } else if (sourceBitmap != null) {
            rotation = 0;

            try {

                sampleSize = computeSampleSize(null, bitmap);
                // The bitmap is re-encoded to a JPEG stream so it can be decoded with
                // inSampleSize; sourceBitmap itself is left unchanged for cropping and saving.
                source_is = WallpaperUtils.toJpegStream(bitmap);
                BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
                decodeOptions.inSampleSize = sampleSize;

                Bitmap tmp = BitmapFactory.decodeStream(source_is, null,
                        decodeOptions);
                bitmapHolder = new BitmapHolder(tmp, rotation);

            } catch (IOException e) {
                Log.e("DetailAndCropActivity", "Error reading image: " + e.getMessage(), e);
            } catch (OutOfMemoryError e) {
                Log.e("DetailAndCropActivity", "OOM reading image: " + e.getMessage(), e);
            } finally {
                CropUtils.closeSilently(source_is);
            }
        }
    }

    /**
     * The local screenWidth and screenHeight shadow the fields of the same names. With both
     * arguments null, the result is 1.
     */
    private int computeSampleSize(Uri source, Bitmap bitmap) throws FileNotFoundException {
        int sampleSize = 1;
        int screenWidth = ScreenUtils.getScreenWidth(this);
        int screenHeight = ScreenUtils.getScreenHeight(this);

        // smallest power-of-two sample size that makes the image fit within the screen
        if (source != null) {
            BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
            decodeOptions.inJustDecodeBounds = true;
            InputStream source_is = null;

            try {
                source_is = getContentResolver().openInputStream(source);
                BitmapFactory.decodeStream(source_is, null, decodeOptions);
            } finally {
                CropUtils.closeSilently(source_is);
            }

            // Example: a 4000x3000 image on a 1080x1920 screen. Height 3000 > 1920 gives 2 (1500
            // fits); the width loop continues from 2, 4000/2 = 2000 > 1080 gives 4, and 4000/4 =
            // 1000 fits, so the result is 4. Integer division is used. When the bounds could not
            // be read, both sizes are -1 and the result stays 1.
            sampleSize = 1;
            for (int imageHeight = decodeOptions.outHeight; (imageHeight / sampleSize) > screenHeight; sampleSize <<= 1) {
            }
            while (decodeOptions.outWidth / sampleSize > screenWidth) {
                sampleSize <<= 1;
            }
        } else if (bitmap != null) {
            sampleSize = 1;
            for (int imageHeight = bitmap.getHeight(); (imageHeight / sampleSize) > screenHeight; sampleSize <<= 1) {
            }
            while (bitmap.getWidth() / sampleSize > screenWidth) {
                sampleSize <<= 1;
            }
        }

        return sampleSize;
    }

    /**
     * Returns the selected rectangle decoded from the full source and capped to maxWidth by
     * maxHeight with its aspect ratio kept, or null when decoding fails.
     */
    private Bitmap cropSelectedRegion() {
        Bitmap selectedBitmap = null;
        if (cropSelector == null || isCropping) {
            return null;
        }
        // Until a failed apply clears it, later calls return null at the check above.
        isCropping = true;

        Rect cropRect = cropSelector.getCropRect(sampleSize);
        int width = cropRect.width();
        int height = cropRect.height();
        if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
            // Example: a 3000x2000 crop with a 1920x1080 cap. Ratio 1.5 is below 1920/1080 ≈ 1.78,
            // so height becomes 1080 and width becomes (int)(1620 + .5) = 1620. A crop wider than
            // the cap's ratio is fitted by width instead, and the + .5f rounds to nearest.
            float ratio = (float) width / (float) height;
            if ((float) maxWidth / (float) maxHeight > ratio) {
                height = maxHeight;
                width = (int) (height * ratio + .5f);
            } else {
                width = maxWidth;
                height = (int) (width / ratio + .5f);
            }
        }

        // Decode region
        try {
            // width and height only size the output; cropRect alone selects the source pixels.
            selectedBitmap = decodeCroppedBitmap(cropRect, width, height);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException means the rectangle lies outside the image, so the
            // screen is closed and null is returned.
            releaseResources();
            finish();
        }

        return selectedBitmap;
    }

    /**
     * Opens the same source that loadImage used and decodes only the given rectangle at full
     * resolution, with no subsampling. It then rotates the result and scales it to outWidth by
     * outHeight. IOException and OutOfMemoryError free the bitmaps, finish the activity and return
     * whatever bitmap was assigned so far. IllegalArgumentException passes up to the caller.
     */
    private Bitmap decodeCroppedBitmap(Rect rect, int outWidth, int outHeight) {
        InputStream source_is = null;
        Bitmap bitmap = null;
        try {
            // bitmap regin加载
            if (sourceUri != null) {
                source_is = getContentResolver().openInputStream(sourceUri);
            } else if (sourceBitmap != null) {
                source_is = WallpaperUtils.toJpegStream(sourceBitmap);
            }
            BitmapRegionDecoder decoder = BitmapRegionDecoder.newInstance(
                    source_is, false);
            int imageW = decoder.getWidth();
            int imageH = decoder.getHeight();

            // Example: rotation 90 on a 4000x3000 source shown as 3000x4000. The shown rect
            // (0,0,100,200) rotated by -90 maps to (0,-100,200,0). Its top is negative, so it is
            // offset by imageH to (0,2900,200,3000), which is the source's bottom-left strip, 200
            // wide and 100 tall.
            if (rotation != 0) {
                // Adjust crop selection by rotation for decoder
                Matrix matrix = new Matrix();
                matrix.setRotate(-rotation);
                RectF adjusted = new RectF();
                matrix.mapRect(adjusted, new RectF(rect));
                adjusted.offset(adjusted.left < 0 ? imageW : 0,
                        adjusted.top < 0 ? imageH : 0);
                rect = new Rect((int) adjusted.left, (int) adjusted.top,
                        (int) adjusted.right, (int) adjusted.bottom);
            }

            // Decode region and scale it down if necessary
            try {
                // Default options mean no subsampling, so the region comes out at source
                // resolution.
                bitmap = decoder.decodeRegion(rect,
                        new BitmapFactory.Options());

                // Turns the region back by rotation, then only scales down. Example: a 2000x1000
                // region with a 1080x540 target scales by 0.54 on both axes. A region already
                // within the target keeps its native size.
                int shownWidth = rotation % 180 == 0 ? rect.width() : rect.height();
                int shownHeight = rotation % 180 == 0 ? rect.height() : rect.width();
                if (rotation != 0 || shownWidth > outWidth || shownHeight > outHeight) {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    matrix.postScale((float) outWidth / shownWidth,
                            (float) outHeight / shownHeight);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                            bitmap.getWidth(), bitmap.getHeight(), matrix,
                            true);
                }
            } catch (IllegalArgumentException iae) {
                throw new IllegalArgumentException("Rectangle " + rect
                        + " is outside of the image ("
                        + imageW + "," + imageH + "," + rotation + ")", iae);
            } finally {
                // The decoder is freed in finally so its native memory is released even when
                // decodeRegion throws.
                decoder.recycle();
            }
        } catch (IOException e) {
            // If createBitmap runs out of memory after the region has decoded, bitmap still holds
            // that unrotated region and is returned after the screen closes.
            releaseResources();
            finish();
        } catch (OutOfMemoryError e) {
            releaseResources();
            finish();
        } finally {
            // This closes the source stream on every path, including the rethrown
            // IllegalArgumentException.
            CropUtils.closeSilently(source_is);
        }

        return bitmap;
    }

    /**
     * Frees everything the crop screen holds. It can run repeatedly, because each bitmap step
     * checks for null or recycled and nulls what it frees, while cropView is only cleared.
     * Afterwards sourceBitmap is null, so SaveClickListener stops posting saves.
     */
    private void releaseResources() {

        if (cropView != null) {
            cropView.selectors.clear();
            cropView.clearImage();
        }

        if (bitmapHolder != null) {
            bitmapHolder.recycle();
            bitmapHolder = null;
        }

        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
            sourceBitmap = null;
        }

        // This is only a request to the runtime; a collection is not guaranteed.
        System.gc();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here; repeats of a held key fall to the else
        // branch. super still runs so the base back handling applies, then the dialog is hidden
        // and the bitmaps are freed, and true marks the event as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            super.onKeyDown(keyCode, event);
            if (loadingDialog != null) {
                loadingDialog.hideAnimated();
            }
            releaseResources();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
