/*
 * Static helpers that turn tap and long-press requests into View.performHapticFeedback calls and a
 * checked state into setSelected. Every alias only forwards to click or longClick, so changing
 * those two changes the feedback at every call site.
 */
package com.veldatra.zenlauncher.common.ui.feedback;

import android.view.HapticFeedbackConstants;
import android.view.View;

/**
 * Touch feedback on views: a light vibration for a tap, a stronger one for a long press, and the
 * selected state for a checked item. Callers use several names for the same tap and long press.
 */
public class ClickFeedback {

    public static void click(View view) {
        // Whether the device actually vibrates also depends on the view's and the system's haptic
        // settings; the boolean result of the call is dropped.
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
    }

    public static void longClick(View view) {
        view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
    }

    public static void perform(View view) {
        click(view);
    }

    public static void playClick(View view) {
        click(view);
    }

    public static void playFeedback(View view) {
        click(view);
    }

    public static void playClickEffect(View view) {
        click(view);
    }

    public static void playLongClick(View view) {
        longClick(view);
    }

    public static void playLongFeedback(View view) {
        longClick(view);
    }

    /** Shows the view as checked or not through its selected state. */
    public static void setCheckedState(View view, boolean checked) {
        // Only drawables and colors with a selected-state entry change their look; nothing else
        // about the view changes.
        view.setSelected(checked);
    }
}
