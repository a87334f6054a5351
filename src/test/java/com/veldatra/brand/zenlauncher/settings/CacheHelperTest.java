/*
 * Fills the app's cache directory with files of known size. It then checks the reported size from
 * CacheHelper, its synchronous clean, and its background start, which is polled through isBusy.
 */
package com.veldatra.brand.zenlauncher.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen's cache row and the home key's background clean. */
@RunWith(RobolectricTestRunner.class)
public class CacheHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private File cached(String path, int bytes) throws Exception {
        File file = new File(context.getCacheDir(), path);
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[bytes]);
        out.close();
        return file;
    }

    @Test
    public void cleanEmptiesTheCacheAndStartCleansInTheBackground() throws Exception {
        CacheHelper helper = new CacheHelper(context);
        assertTrue(helper.isCacheEmpty());
        // A fresh helper over an empty cache reports no size.
        assertNull(helper.getStatus());

        File picture = cached("wallpaper/a.jpg", 300);
        cached("b.json", 20);
        helper.release();
        // After release, the status is the byte total across subfolders: 300 + 20 = 320.
        assertEquals(Long.valueOf(320), helper.getStatus());
        assertFalse(helper.isCacheEmpty());

        helper.clean();
        assertFalse(picture.exists());
        // clean removes the files and their emptied subfolders but keeps the cache directory
        // itself.
        assertFalse(picture.getParentFile().exists());
        assertTrue(context.getCacheDir().exists());
        assertTrue(helper.isCacheEmpty());

        File again = cached("c.png", 10);
        helper.start();
        // Polls for up to a second at 10 ms for the background clean to finish.
        for (int i = 0; i < 100 && helper.isBusy(); i++) {
            Thread.sleep(10);
        }
        assertFalse(helper.isBusy());
        assertFalse(again.exists());
    }
}
