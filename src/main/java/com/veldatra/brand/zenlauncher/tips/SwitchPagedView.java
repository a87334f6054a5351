/*
 * Lays out all children as full-size pages in a row and scrolls horizontally so that one page
 * fills the view at a time. A horizontal drag past the touch slop is taken from the children, and
 * the view follows the finger while it moves. On release it picks a target page from the fling
 * velocity or from the nearest page. snapToPage then animates there through the Scroller, which
 * computeScroll advances frame by frame; currentPage changes as soon as a snap starts, not when
 * the animation ends.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Pager of the tips screen: every child fills the view, side by side, and a horizontal swipe or
 * setCurrentPage snaps to one of them. The listener hears of every change of page.
 */
public class SwitchPagedView extends ViewGroup {

    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    /**
     * Obtained on the first touch event and recycled on up or cancel, so each tracker lives for
     * one gesture.
     */
    private VelocityTracker velocityTracker;
    private OnPageChangedListener listener;
    private int currentPage = 0;
    private float downX;
    private float lastX;
    /**
     * True while this view owns the gesture; while it is true, onInterceptTouchEvent keeps the
     * events away from the children.
     */
    private boolean dragging;

    public SwitchPagedView(Context context) {
        this(context, null);
    }

    public SwitchPagedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
    }

    void setOnPageChangedListener(OnPageChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        snapToPage(page);
    }

    /**
     * Pages outside 0..count-1 are clamped. The listener runs only when the page changes.
     */
    private void snapToPage(int page) {
        // With no children this clamps to 0: min gives -1 first, then max raises it to 0.
        page = Math.max(0, Math.min(page, getChildCount() - 1));
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        // Before the first layout there is no width: onLayout scrolls to the page instead.
        if (getWidth() > 0) {
            int delta = page * getWidth() - getScrollX();
            // The duration grows with the distance but is capped: a 300 px move lasts 400 ms,
            // while a full page on a 1080 px wide view lasts 500 ms.
            scroller.startScroll(getScrollX(), 0, delta, 0, Math.min(Math.abs(delta) + 100, 500));
            invalidate();
        }
        // currentPage and the listener change at once, before the animation ends; snapping again
        // to the same page only re-centers it.
        if (page != currentPage) {
            currentPage = page;
            if (listener != null) {
                listener.onPageChanged(page);
            }
        }
    }

    @Override
    public void computeScroll() {
        // True while the animation runs; each frame scrolls to the new x and asks for another
        // frame until the animation finishes.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Every child is forced to exactly the view's size so that each one is a full page.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Page i sits at x = i * width, so a scrollX of page * width shows that page.
            child.layout(i * width, 0, (i + 1) * width, b - t);
        }
        // This runs only when no snap is running, so a layout pass mid-animation does not cut the
        // animation short; it also applies a page that was set before the first layout.
        if (scroller.isFinished()) {
            scrollTo(currentPage * width, 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // A down during a snap animation is taken at once, so touching a moving pager
                // stops it instead of reaching a child.
                dragging = !scroller.isFinished();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal distance is checked; lastX moves to the point where the drag
                // began, so the first scroll does not jump by the slop.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    dragging = true;
                    lastX = ev.getX();
                }
                break;
            default:
                break;
        }
        // Returning true sends the rest of the gesture to onTouchEvent and cancels it for the
        // child.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Catching the pager mid-animation leaves it where it is, under the finger.
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                downX = lastX = ev.getX();
                break;
            case MotionEvent.ACTION_MOVE: {
                // Scrolling moves opposite to the finger, so dragging right scrolls toward earlier
                // pages; it is clamped between the first and the last page, with no overscroll.
                int maxScroll = Math.max(0, (getChildCount() - 1) * getWidth());
                int x = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(x, maxScroll)), 0);
                lastX = ev.getX();
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // A fling moves one page its way; a slow release snaps to the nearest page.
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = velocityTracker.getXVelocity();
                int page;
                // A positive velocity means the finger moved right, which goes back one page.
                if (velocity > minFlingVelocity) {
                    page = currentPage - 1;
                } else if (velocity < -minFlingVelocity) {
                    page = currentPage + 1;
                } else {
                    // Finds the nearest page by rounding scrollX over the width: at scrollX 600
                    // with a width of 1080, (600 + 540) / 1080 = 1.
                    page = getWidth() > 0 ? (getScrollX() + getWidth() / 2) / getWidth()
                            : currentPage;
                }
                // snapToPage clamps the page, so a fling past the first or last page stays where
                // it is.
                snapToPage(page);
                velocityTracker.recycle();
                velocityTracker = null;
                dragging = false;
                break;
            }
            default:
                break;
        }
        // Always consumes the event, so this view keeps the whole gesture even when no child took
        // the down.
        return true;
    }
}
