/*
 * Ad SDK listener of the shuffle screen that places the delivered ad view into the main layout.
 */
package com.midenix.shuffle;

import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * The ad slot of the shuffle screen: a loaded ad is shown at the top of the screen.
 */
public class ShuffleAdListener implements com.pingstart.adsdk.a_2.AdListener {

    private final ShuffleActivity activity;

    public ShuffleAdListener(ShuffleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(View ad) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Full width, its own height, pinned to the top; each loaded ad is added as one more
        // child.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        activity.mainView.addView(ad, params);
    }

    @Override
    public void onAdError(String error) {
        // A failed ad is only logged, leaving the screen unchanged.
        Log.i("ShuffleAdListener", "no ad: " + error);
    }
}
