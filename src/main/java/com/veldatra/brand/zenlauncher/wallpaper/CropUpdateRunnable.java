/*
 * Runs on the activity's handler to add the crop selector and redraw cropView. Only when cropView
 * then holds exactly one selector is that selector stored as the activity's cropSelector and
 * focused.
 */
package com.veldatra.brand.zenlauncher.wallpaper;

import com.veldatra.wallpaper.croplib.CropSelector;

class CropUpdateRunnable implements Runnable {

    final CropHelper helper;

    CropUpdateRunnable(CropHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.updateCrop();

        helper.activity.cropView.invalidate();
        if (helper.activity.cropView.selectors.size() == 1) {
            helper.activity.cropSelector = (CropSelector) helper.activity.cropView.selectors.get(0);
            helper.activity.cropSelector.setFocused(true);
        }
    }
}
