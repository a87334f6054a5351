/*
 * Runs the widget picker and the launcher's widgets page against the shadow AppWidgetManager,
 * which install fills with providers that exist only in the shadow. The picker returns the tapped
 * provider in its result under "appWidgetInfo". The launcher tests start the picker, feed that
 * result back with receiveResult, then idle the main looper so the new widget joins the list.
 * Binding is allowed on the shadow first, so no permission request interrupts adding the widget,
 * and private popups and their content views are reached with ReflectionHelpers.
 */
package com.veldatra.brand.zenlauncher.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The widget picker lists the installed providers; a picked one joins the widgets page, where a
 * long press selects it and the menu's remove button takes it off. The empty page offers the
 * selector's + for the first widget.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetsListTest {

    /**
     * Each label gets its own provider class name, so several installs give distinct providers;
     * the returned info is what a picker result carries.
     */
    private static AppWidgetProviderInfo install(String label) {
        AppWidgetProviderInfo info = new AppWidgetProviderInfo();
        info.provider = new ComponentName("com.example.widgets", "com.example.widgets." + label);
        info.label = label;
        info.minWidth = 100;
        info.minHeight = 100;
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .addInstalledProvider(info);
        return info;
    }

    @Test
    public void pickerListsTheProvidersByLabelAndReturnsTheTappedOne() {
        install("Clock");
        install("Agenda");
        SelectWidget picker = Robolectric.buildActivity(SelectWidget.class).setup().get();
        ListView list = (ListView) picker.findViewById(R.id.widget_list);
        // Both installed providers are listed.
        assertEquals(2, list.getAdapter().getCount());

        // Agenda sorts before Clock by label, so position 1 is Clock even though it was installed
        // first.
        shadowOf(list).performItemClick(1);
        AppWidgetProviderInfo picked = shadowOf(picker).getResultIntent()
                .getParcelableExtra("appWidgetInfo");
        assertEquals("Clock", picked.label);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void pickedWidgetJoinsTheListAndItsMenuRemovesIt() {
        AppWidgetProviderInfo info = install("Clock");
        // Lets the launcher bind the picked provider without asking for permission.
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .setAllowedToBindAppWidgets(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        WidgetsListView list = (WidgetsListView) launcher.findViewById(R.id.widget_view);

        launcher.pickWidget();
        Intent request = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectWidget.class.getName(), request.getComponent().getClassName());
        shadowOf(launcher).receiveResult(request, 0, new Intent().putExtra("appWidgetInfo", info));
        ShadowLooper.idleMainLooper();
        assertEquals(2, list.getAdapter().getCount()); // the widget and the footer

        LauncherAppWidgetInfo added = (LauncherAppWidgetInfo) list.getAdapter().getItem(0);
        assertEquals(info.provider, added.provider);
        // A long press selects the widget and starts moving it.
        assertTrue(added.hostView.performLongClick());
        assertEquals(added, list.getSelectInfo());
        assertTrue(launcher.isWidgetListShowing());
        long now = SystemClock.uptimeMillis();
        // Lifting the finger ends the move, and the one-second idle lets it finish animating.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, 10, 0));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(list.dragView); // the widget has settled in its row

        // The popup menu's view is private, so it is read by reflection.
        View menu = ReflectionHelpers.getField(list.menu, "contentView");
        menu.findViewById(R.id.widget_menu_open).performClick();
        ShadowLooper.idleMainLooper();
        // Removing the only widget empties the list, footer included, and hides the widget list.
        assertEquals(0, list.getAdapter().getCount());
        assertFalse(launcher.isWidgetListShowing());
    }

    @Test
    public void emptyPageOffersThePlusUntilTheFirstWidgetIsThere() {
        AppWidgetProviderInfo info = install("Clock");
        shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()))
                .setAllowedToBindAppWidgets(true);
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        // Page 0 is the widgets page, and with no widget there it shows the selector popup.
        launcher.pagedView.snapToPageSmooth(0);
        WidgetHintPopup selector = ReflectionHelpers.getField(launcher, "widgetSelector");
        assertTrue(selector.isShowing());

        View hint = ReflectionHelpers.getField(selector, "contentView");
        // Tapping the hint starts the picker, just as pickWidget does.
        hint.performClick();
        Intent request = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SelectWidget.class.getName(), request.getComponent().getClassName());
        shadowOf(launcher).receiveResult(request, 0, new Intent().putExtra("appWidgetInfo", info));
        ShadowLooper.idleMainLooper();
        assertEquals(2, launcher.getWidgetsList().getAdapter().getCount());
        // Once the first widget is there, the selector is hidden.
        assertFalse(selector.isShowing());
    }
}
