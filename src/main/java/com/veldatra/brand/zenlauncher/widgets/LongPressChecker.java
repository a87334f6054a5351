/*
 * Delayed task that fires a long click on the detector's view only if the view is still attached,
 * no long press has fired yet and the view handles the click, then records that it fired.
 */
package com.veldatra.brand.zenlauncher.widgets;

class LongPressChecker implements Runnable {
    final LongPressDetector detector;

    LongPressChecker(LongPressDetector detector) {
        this.detector = detector;
    }

    @Override
    public void run() {
        if (detector.view.getParent() != null && !detector.longPressPerformed &&
            detector.view.performLongClick()) {
            detector.view.clearFocus();
            detector.view.setPressed(false);
            detector.longPressPerformed = true;
        }
    }
}
