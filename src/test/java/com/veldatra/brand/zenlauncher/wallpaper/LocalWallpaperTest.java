/*
 * Drives the local wallpaper list and the crop-and-apply detail screen under Robolectric with
 * native graphics, so bitmaps really decode, draw and compress. Each test marks external storage
 * as mounted and writes a two-coloured JPEG with saveImage into the folder the list reads. It then
 * opens a screen and checks what the shadow WallpaperManager holds, which intent was started or
 * which toast was shown. openDetail builds the detail screen on a file and returns only once its
 * crop selector exists, since apply and getCropRect rely on it. The red and blue halves let the
 * rotation test tell which way up the result is.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import static com.veldatra.brand.zenlauncher.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.AlertSettings;
import com.veldatra.brand.zenlauncher.wallpaper.local.WallPaperLocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The local wallpaper screen lists the saved images; the detail screen crops one and sets it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalWallpaperTest {

    /** A JPEG, red on its left half and blue on its right half. */
    private static File saveImage(String name, int width, int height) throws Exception {
        // The list test finds exactly this one file, so this is the folder the local screen reads.
        File dir = new File(Environment.getExternalStorageDirectory(), "zenlauncher/wallpaper");
        // mkdirs returns false when the folder already exists, so its result is not checked.
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        Canvas canvas = new Canvas(bitmap);
        // Clipping to the right half makes drawColor paint only columns width/2 to width and
        // leaves the left half red; for a 40-wide image that is columns 20 to 39.
        canvas.clipRect(width / 2, 0, width, height);
        canvas.drawColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 90 is lossy, so colours come back near pure red and blue but not
            // exact, which is why the rotation test checks ranges.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void listsSavedImagesAndOpensTheTappedOne() throws Exception {
        // Set before any activity is built, so the screens see external storage as available when
        // they list or read files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File file = saveImage("a.jpg", 40, 30);

        WallPaperLocalActivity local = Robolectric.buildActivity(WallPaperLocalActivity.class).setup().get();
        GridView grid = (GridView) local.findViewById(R.id.gridView);
        // Only a.jpg is in the folder, so the grid has one item.
        assertEquals(1, grid.getAdapter().getCount());
        // its thumbnail, decoded from the file at a quarter of each side
        ImageView thumbnail = (ImageView) grid.getChildAt(0).findViewById(R.id.thumbnail);
        // Up to 200 rounds of running the main looper and sleeping 10 ms, about two seconds in
        // all, give a thumbnail decode that finishes off the main thread time to post its result;
        // the loop stops as soon as a drawable is set.
        for (int i = 0; i < 200 && thumbnail.getDrawable() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // A quarter of each side of the 40x30 file: 40 / 4 = 10 pixels wide.
        assertEquals(10, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getWidth());

        // Tapping the item must start the detail screen with the tapped file's URI as its data,
        // the same intent shape openDetail builds.
        shadowOf(grid).performItemClick(0);
        Intent next = shadowOf(local).getNextStartedActivity();
        assertEquals(DetailAndCropActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Uri.fromFile(file), next.getData());
    }

    @Test
    public void applyCropsTheSelectionAtScreenAspectAndSetsIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 800x400 is 2:1, far wider than the portrait screen, so the crop has to cut it down to
        // the screen's shape.
        File file = saveImage("wide.jpg", 800, 400);
        DetailAndCropActivity detail = openDetail(file);

        detail.findViewById(R.id.apply).performClick();

        // The toast confirms that apply reached its success path before the bitmap is read back.
        assertEquals(detail.getString(R.string.wallpaper_setting_success), ShadowToast.getTextOfLatestToast());
        Bitmap set = shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        // the screen's aspect, not the image's 2:1
        float screen = (float) detail.getResources().getDisplayMetrics().widthPixels
                / detail.getResources().getDisplayMetrics().heightPixels;
        // The 0.03 allowance covers rounding when the crop rectangle is sized in whole pixels.
        assertEquals(screen, (float) set.getWidth() / set.getHeight(), 0.03f);
        Intent next = shadowOf(detail).getNextStartedActivity();
        // After applying, the detail screen goes back to the online screen; CLEAR_TOP closes the
        // activities above an existing one instead of stacking another copy.
        assertEquals(OnlineWallpaperActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    /** The detail screen on the image file, once its crop selector is in place. */
    private static DetailAndCropActivity openDetail(File file) throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(file));
        final DetailAndCropActivity detail =
                Robolectric.buildActivity(DetailAndCropActivity.class, intent).setup().get();
        // the selector is added by a background job that posts back to the main thread
        waitFor(() -> detail.cropSelector != null);
        return detail;
    }

    @Test
    public void selectionOfAPhotoWiderThanTheScreenStaysInsideIt() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // 3:4, wider than the 320x470 screen
        DetailAndCropActivity detail = openDetail(saveImage("photo.jpg", 300, 400));

        // The screen's aspect is 320/470 ≈ 0.68 and the photo's is 300/400 = 0.75, so at the
        // screen's aspect a 400-tall selection is about 400 × 0.68 ≈ 272 wide and fits; the
        // selection must stay within the 300x400 bounds and keep that aspect within 0.01.
        Rect selection = detail.cropSelector.getCropRect(1);
        assertTrue(selection.toString(), new Rect(0, 0, 300, 400).contains(selection));
        assertEquals(320f / 470, (float) selection.width() / selection.height(), 0.01f);
    }

    @Test
    public void applyTurnsARotatedPhotoUpright() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // stored sideways: shown turned a quarter clockwise, red on top and blue below
        File file = saveImage("turned.jpg", 600, 200);
        ExifInterface exif = new ExifInterface(file.getPath());
        // Only the EXIF orientation tag changes while the pixels stay sideways, so the screen must
        // read the tag to turn the image.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        DetailAndCropActivity detail = openDetail(file);

        detail.findViewById(R.id.apply).performClick();

        Bitmap set = shadowOf(WallpaperManager.getInstance(detail)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Points an eighth in from the top and the bottom lie well inside the red and blue halves,
        // away from the blurred JPEG edge between them; the 200 and 50 bounds allow for JPEG's
        // colour drift.
        int topRight = set.getPixel(set.getWidth() * 3 / 4, set.getHeight() / 8);
        int bottomLeft = set.getPixel(set.getWidth() / 4, set.getHeight() * 7 / 8);
        assertTrue(Color.red(topRight) > 200 && Color.blue(topRight) < 50);
        assertTrue(Color.blue(bottomLeft) > 200 && Color.red(bottomLeft) < 50);
    }

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void firstRunSetsTheDefaultWallpaperOnATallScreen() throws Exception {
        // the default wallpaper is 9:16, wider than this 9:20 screen
        AlertSettings.setFirstRun(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();

        Bitmap set = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(set);
        // The set bitmap must match the screen's 360/800 = 0.45 aspect, narrower than 9/16 =
        // 0.5625, so the default image is not set at its own shape.
        assertEquals(360f / 800, (float) set.getWidth() / set.getHeight(), 0.01f);
    }
}
