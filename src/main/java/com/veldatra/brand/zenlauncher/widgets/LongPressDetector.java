/*
 * Times a 500 ms long press for one view: a post schedules a LongPressChecker on a Handler of the
 * constructing thread's looper, and a cancel removes it and clears the performed flag.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.os.Handler;
import android.view.View;

public class LongPressDetector {
    private Handler handler = new Handler();
    private LongPressChecker checker;
    boolean longPressPerformed;
    View view;

    public LongPressDetector(View view) {
        this.view = view;
    }

    public void postLongPressCheck() {
        // The checker stays set after it runs, so a new check is scheduled only after
        // cancelLongPressCheck.
        if (checker == null) {
            longPressPerformed = false;
            checker = new LongPressChecker(this);
            handler.postDelayed(checker, 500);
        }
    }

    public void cancelLongPressCheck() {
        longPressPerformed = false;
        if (checker != null) {
            handler.removeCallbacks(checker);
            checker = null;
        }
    }

    public boolean isLongPressPerformed() {
        return longPressPerformed;
    }
}
