/*
 * Runnable posted by WidgetAdvanceHandler that advances one widget view; the handler checks that
 * the view is Advanceable before posting, so the cast holds.
 */
package com.veldatra.brand.zenlauncher;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Advanceable;

class WidgetAdvanceTask implements Runnable {
    final WidgetAdvanceHandler handler;
    final View view;

    WidgetAdvanceTask(WidgetAdvanceHandler h, View v) {
        handler = h;
        view = v;
    }

    @Override
    @SuppressLint("NewApi")
    public void run() {
        ((Advanceable) view).advance();
    }
}
