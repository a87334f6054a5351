/*
 * Builds an ActionSource popup anchored on a laid-out view, fills it with two AppItem rows and
 * checks what a tap does. Two setListener overloads register an item-action listener and a dismiss
 * listener. Both append to one shared list, so the order of the calls can be asserted. The action
 * listener also asserts that the menu is still showing, which pins the action as reported before
 * the menu closes. disableUninstall is called twice: before refresh and show, after which the row
 * is still visible, and again on the shown menu, after which it is GONE.
 */
package com.veldatra.zenlauncher.common.dialog.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** The icon menu shows its rows; a tap reports the row's AppItem id, then the menu closes. */
@RunWith(RobolectricTestRunner.class)
public class ActionSourceTest {

    @Test
    public void tapReportsItemIdThenDismisses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        FrameLayout content = new FrameLayout(activity);
        // The anchor is put in the activity's content and the looper idled, so it is attached to a
        // window with a token before show(anchor).
        content.addView(anchor, new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(content);
        ShadowLooper.idleMainLooper();

        final List<String> calls = new ArrayList<String>();
        final ActionSource menu = new ActionSource(activity, 1);
        // Ids 4 and 3 sit at positions 0 and 1, so tapping the second row must report position 1
        // with id 3, which is the "action 1 3" expected below.
        menu.addItem(new AppItem(4, "Change icon", null), 0);
        menu.addItem(new AppItem(3, "Uninstall", null), 1);
        menu.setListener(new ItemActionCallback() {
            @Override
            public void onItemAction(ActionSource source, int position, int itemId) {
                assertTrue(source == menu && source.isShowing());
                calls.add("action " + position + " " + itemId);
            }
        });
        menu.setListener(new DismissCallback() {
            @Override
            public void onDismiss() {
                calls.add("dismiss");
            }
        });
        menu.disableUninstall();
        menu.refresh();
        menu.show(anchor);
        assertTrue(menu.isShowing());

        // The rows are found through Robolectric's record of the latest PopupWindow, reading the
        // tracks container of its content view.
        ViewGroup tracks = (ViewGroup) shadowOf(activity.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.tracks);
        assertEquals(2, tracks.getChildCount());
        View uninstall = tracks.getChildAt(1);
        assertEquals("Uninstall", ((TextView) uninstall.findViewById(R.id.tv_title)).getText());
        assertEquals(View.VISIBLE, uninstall.getVisibility());

        uninstall.performClick();
        // Idling runs any work the click posted, so both callbacks have fired before the list is
        // compared.
        ShadowLooper.idleMainLooper();
        assertEquals("[action 1 3, dismiss]", calls.toString());
        assertFalse(menu.isShowing());

        menu.disableUninstall();
        assertEquals(View.GONE, uninstall.getVisibility());
    }
}
