/*
 * Scroll view that keeps a scrolling flag for other views to query, and shows or hides its
 * recommend section according to a setting. Each scroll step sets the flag and restarts a 100 ms
 * timer that clears it. Attaching registers a receiver for NO_RECOMMEND_ACTION and applies the
 * setting, and every such broadcast applies it again.
 */
package com.veldatra.brand.zenlauncher.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.brand.zenlauncher.util.AppBroadcasts;

/**
 * The favorites page's vertical scroller (recently used and recommended apps). It reports while it
 * scrolls, so the workspace does not take a vertical scroll for a horizontal swipe, and shows the
 * recommended apps only while that setting is on.
 */
public class DefinedScrollView extends ScrollView {

    public static final String NO_RECOMMEND_ACTION =
            "com.veldatra.brand.zenlauncher.android.view.DefinedScrollView.NO_RECOMMEND_ACTION";

    private boolean scrolling;

    /**
     * Posted on this view's handler, so it runs on the UI thread, and only once the timer has not
     * been restarted in the meantime.
     */
    private final Runnable scrollEnded = new Runnable() {
        @Override
        public void run() {
            scrolling = false;
        }
    };

    private final BroadcastReceiver recommendReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showRecommend();
        }
    };

    public DefinedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True from the first scroll step until 100 ms pass without one, so a fling counts too.
     */
    public boolean isScrolling() {
        return scrolling;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        scrolling = true;
        // Removing the pending runnable first pushes the deadline back: steps at 0 ms and 60 ms
        // clear the flag at 160 ms, not at 100 ms.
        removeCallbacks(scrollEnded);
        postDelayed(scrollEnded, 100);
    }

    private void showRecommend() {
        // The broadcast carries no data; the current setting decides the outcome, so any later
        // broadcast simply applies it again.
        int visibility = LauncherSettings.isSettingRecommend() ? View.VISIBLE : View.GONE;
        // Both views are looked up among this view's descendants on every call, so they must exist
        // in its layout.
        findViewById(R.id.tv_recommend).setVisibility(visibility);
        findViewById(R.id.gv_recommend).setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        IntentFilter filter = new IntentFilter(NO_RECOMMEND_ACTION);
        AppBroadcasts.register(getContext(), recommendReceiver, filter);
        // Applies the setting once on attach, because a broadcast sent while the view was detached
        // was not received.
        showRecommend();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(recommendReceiver);
    }
}
