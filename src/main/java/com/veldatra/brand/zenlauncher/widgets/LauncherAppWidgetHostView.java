/*
 * Lets the launcher take a long press from a placed widget. Each touch that starts posts a delayed
 * check on a LongPressDetector, and the end or cancel of the touch withdraws it. Once the detector
 * reports a long press, the next intercepted event takes the gesture away from the widget's views.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.appwidget.AppWidgetHostView;
import android.content.Context;
import android.view.MotionEvent;

/**
 * Host view of a placed widget. A press held for 500 ms makes a long click, even over the
 * widget's own clickable views, and the rest of that touch no longer reaches them.
 */
public class LauncherAppWidgetHostView extends AppWidgetHostView {
    private final LongPressDetector longPressDetector;

    public LauncherAppWidgetHostView(Context context) {
        super(context);
        longPressDetector = new LongPressDetector(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // After a long press, the first intercepted event clears the detector and returns true.
        // The children then get a cancel, and the rest of the gesture comes to this view.
        if (longPressDetector.isLongPressPerformed()) {
            longPressDetector.cancelLongPressCheck();
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                longPressDetector.postLongPressCheck();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                longPressDetector.cancelLongPressCheck();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void cancelLongPress() {
        super.cancelLongPress();
        // Also withdraws the detector's pending check, so a cancel from a parent stops both long
        // presses.
        longPressDetector.cancelLongPressCheck();
    }

    @Override
    public int getDescendantFocusability() {
        // Blocking descendants keeps focus on the host view, so the widget's own views never take
        // focus.
        return FOCUS_BLOCK_DESCENDANTS;
    }
}
