/*
 * Takes one LoadingDialog through a show, an animated hide and a second show with a cancel
 * callback, on a Robolectric activity. The main looper is moved 600 ms ahead so the fade-out's
 * posted steps run before isShowing is read. After the second show, the container's alpha must be
 * back at 1, so a fade that left it transparent fails here. Cancelling the underlying Dialog must
 * reach the callback exactly once, and dismiss then closes it.
 */
package com.veldatra.zenlauncher.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.veldatra.brand.zenlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** One LoadingDialog shown, faded out and shown again, as the weather and wallpaper screens do. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {

    @Test
    public void showsAgainAfterFadingOutAndCancelReachesTheCallback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingDialog loading = new LoadingDialog(activity);
        loading.showWithText("Saving", 16, false);
        assertTrue(loading.isShowing());

        loading.hideAnimated();
        // The paused looper's clock is advanced, not just idled, so that delayed animation work
        // also runs.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertFalse(loading.isShowing());

        final int[] cancels = {0};
        loading.showWithCallback(true, new LoadingDialogCancelCallback() {
            @Override
            public void onCancel() {
                cancels[0]++;
            }
        });
        // The Dialog is taken from Robolectric's record of the most recent one, because the cancel
        // has to act on the window the second show put up.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View container = dialog.findViewById(R.id.loading_dialog_container);
        assertTrue(loading.isShowing());
        assertEquals(1f, container.getAlpha(), 0f);

        dialog.cancel();
        // Idling runs anything the cancel posted, so the count is read only after the callback had
        // its chance to run.
        ShadowLooper.idleMainLooper();
        assertEquals(1, cancels[0]);
        loading.dismiss();
        assertFalse(loading.isShowing());
    }
}
