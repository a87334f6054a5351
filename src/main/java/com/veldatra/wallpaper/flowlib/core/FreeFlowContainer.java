/*
 * Turns a PageLayout's computed bounds into child views, creating views only for the items in
 * sight. Setting a layout or adapter, or calling notifyDataChanged, marks the pages dirty. The
 * next onLayout then rebuilds them, clamps the scroll and calls layoutVisibleItems, which every
 * scroll step also calls to add, reuse and remove views. Drags and OverScroller flings move the
 * vertical scroll. Reaching the bottom calls checkEnd, which sets loading and asks the
 * FlowListener for more. The load ends when a rebuild is laid out, or else on the next message
 * after loadMore. Content coordinates are view coordinates plus scroll, minus the layout's start
 * offset.
 */
package com.veldatra.wallpaper.flowlib.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.veldatra.wallpaper.flowlib.layout.PageLayout;
import com.veldatra.wallpaper.flowlib.model.LoadingItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Shows the items of an adapter's first section where a PageLayout places them, with views only
 * for the items on screen (the others' views are reused). It scrolls vertically, flings, reports
 * taps on items and asks its FlowListener for more data when scrolled to the end.
 */
public class FreeFlowContainer extends AbsLayoutContainer {
    private PageLayout layout;
    private FlowAdapter adapter;
    private FlowListener bottomListener;
    private ContainerListener containerListener;
    private LoadingListener loadingListener;

    /** The items that have a view now, keyed by their data. */
    private final HashMap shownItems = new HashMap();
    /**
     * Views of items that left the view, reused last in, first out as convertView for items coming
     * into view.
     */
    private final ArrayList recycledViews = new ArrayList();
    /**
     * True until onLayout has run buildPages for the current data and size; it starts true so the
     * first layout builds.
     */
    private boolean pagesDirty = true;

    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private float downY;
    private float lastY;
    private boolean dragging;
    private boolean flinging;

    /**
     * True from checkEnd until endLoad; while it is set, checkEnd asks for nothing more.
     */
    private boolean loading;
    private LoadingItem loadingItem;

    public FreeFlowContainer(Context context) {
        this(context, null);
    }

    public FreeFlowContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FreeFlowContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    public void setToBottomListener(FlowListener listener) {
        bottomListener = listener;
    }

    public void setContainerListener(ContainerListener listener) {
        containerListener = listener;
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLayout(PageLayout layout) {
        this.layout = layout;
        // The adapter must reach the layout before the pages are built, and notifyDataChanged
        // schedules that build for the next layout pass.
        if (adapter != null) {
            layout.setPageProvider(adapter);
        }
        notifyDataChanged(true);
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        if (layout != null) {
            layout.setPageProvider(adapter);
        }
        notifyDataChanged(true);
    }

    /**
     * The adapter's data changed: the pages are built again at the next layout. With reset the
     * views are dropped and the container scrolls back to its start.
     */
    public void notifyDataChanged(boolean reset) {
        if (reset) {
            removeAllViewsInLayout();
            shownItems.clear();
            recycledViews.clear();
            // The loading flag is left alone here; a load in progress ends in the onLayout that
            // rebuilds the pages.
            scroller.forceFinished(true);
            scrollTo(0, 0);
            if (loadingListener != null) {
                loadingListener.onReset();
            }
        }
        pagesDirty = true;
        requestLayout();
        invalidate();
    }

    private boolean isReady() {
        // A zero width means no layout pass has given a size yet, so onLayout and onTouchEvent do
        // nothing until then.
        return layout != null && adapter != null && getWidth() > 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the size the parent offers; children are measured to their item bounds in
        // layoutVisibleItems, not here.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Layouts compute bounds from the view size, so a new size needs the pages built again.
        pagesDirty = true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (!isReady()) {
            return;
        }
        // Read before the flag is cleared, so the listener call and load end below happen only in
        // a pass that rebuilt.
        boolean rebuilt = pagesDirty;
        if (pagesDirty) {
            pagesDirty = false;
            // The size must be given before buildPages, which computes bounds from the size last
            // passed.
            layout.onSizeChanged(getWidth(), getHeight());
            layout.buildPages();
            // items whose bounds changed get laid out again below
            for (Iterator it = shownItems.values().iterator(); it.hasNext(); ) {
                ((FlowItem) it.next()).bounds = null;
            }
        }
        // Shrunk content can leave the scroll past the new end; a scroll of 900 with a new maximum
        // of 400 becomes 400.
        scrollTo(0, clampScroll(getScrollY()));
        layoutVisibleItems();
        if (rebuilt) {
            if (containerListener != null) {
                containerListener.onContainerUpdated(this);
            }
            if (loading) {
                // New data being laid out is the sign that the load asked for in checkEnd has
                // arrived.
                endLoad();
            }
        }
    }

    private int getMaxScroll() {
        // A start offset of 100, content 2000 tall and a view 1200 tall give 900; content shorter
        // than the view gives 0, so it cannot scroll.
        return Math.max(0, layout.getStartOffset() + layout.getContentHeight() - getHeight());
    }

    private int clampScroll(int y) {
        return Math.max(0, Math.min(y, getMaxScroll()));
    }

    /**
     * Gives a view to every page in sight and takes it from every page out of sight.
     */
    private void layoutVisibleItems() {
        // The layout works in content coordinates, so the start offset is taken off the scroll.
        Map visible = layout.getVisiblePages(getScrollX(), getScrollY() - layout.getStartOffset());
        for (Iterator it = shownItems.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            if (!visible.containsKey(entry.getKey())) {
                View view = ((FlowItem) entry.getValue()).view;
                removeViewInLayout(view);
                recycledViews.add(view);
                it.remove();
            }
        }
        for (Iterator it = visible.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry entry = (Map.Entry) it.next();
            Page page = (Page) entry.getValue();
            FlowItem item = (FlowItem) shownItems.get(entry.getKey());
            if (item == null) {
                View convertView = recycledViews.isEmpty() ? null
                        : (View) recycledViews.remove(recycledViews.size() - 1);
                item = new FlowItem();
                item.index = page.index;
                item.data = entry.getKey();
                item.view = adapter.getItemView(0, page.index, convertView, this);
                LayoutParams params = item.view.getLayoutParams();
                // addViewInLayout adds the view without requesting another layout, since this runs
                // inside onLayout and on every scroll step.
                addViewInLayout(item.view, -1, params != null ? params
                        : new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT), true);
                shownItems.put(entry.getKey(), item);
                page.loaded = true;
            }
            // Bounds are copied, not shared, so a later change to page.bounds shows up here as
            // inequality and lays the view out again. New items, and those cleared in onLayout,
            // have null bounds and are always laid out.
            if (item.bounds == null || !item.bounds.equals(page.bounds)) {
                item.index = page.index;
                item.bounds = new Rect(page.bounds);
                Rect b = item.bounds;
                item.view.measure(MeasureSpec.makeMeasureSpec(b.width(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(b.height(), MeasureSpec.EXACTLY));
                // The view is placed at its content position shifted down by the start offset;
                // scrolling then moves it on screen without a new layout.
                item.view.layout(b.left, b.top + layout.getStartOffset(), b.right,
                        b.bottom + layout.getStartOffset());
            }
        }
        invalidate();
    }

    private void scrollToY(int y) {
        int clamped = clampScroll(y);
        // Only a real change moves views, so fling frames pinned at either end do no work.
        if (clamped != getScrollY()) {
            scrollTo(0, clamped);
            layoutVisibleItems();
        }
    }

    /**
     * The item shown at view point x, y, or null.
     */
    private FlowItem findItemAt(float x, float y) {
        // View to content coordinates: a tap at y 300 with scroll 900 and start offset 100 is
        // content y 1100.
        int cx = (int) x + getScrollX();
        int cy = (int) y + getScrollY() - layout.getStartOffset();
        // Only items with views are searched, as only they can be on screen; where bounds overlap,
        // the first in map order wins.
        for (Iterator it = shownItems.values().iterator(); it.hasNext(); ) {
            FlowItem item = (FlowItem) it.next();
            if (item.bounds != null && item.bounds.contains(cx, cy)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isReady()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        boolean vertical = layout.isVerticalScroll();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling and reports its end; if the finger then lifts
                // without dragging, the touch also counts as a tap.
                if (!scroller.isFinished()) {
                    scroller.forceFinished(true);
                    endFling();
                }
                downY = event.getY();
                lastY = downY;
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts only past the touch slop and only for vertical layouts; from
                // then on the parent may not intercept the gesture.
                if (!dragging && vertical && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // lastY is the previous event, not the down point, so the slop is not jumped
                    // over: a finger moving from 500 to 460 scrolls the content by 40.
                    scrollToY(getScrollY() + (int) (lastY - event.getY()));
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // Velocity is in pixels per second, capped at the system maximum; moving the
                    // finger up gives a negative value, hence the sign change for a fling that
                    // raises the scroll.
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        scroller.fling(0, getScrollY(), 0, -velocity, 0, 0, 0, getMaxScroll());
                        flinging = true;
                        if (loadingListener != null) {
                            loadingListener.onFlingChanged(false);
                        }
                        postInvalidateOnAnimation();
                    } else {
                        // A slow release at the bottom asks for more at once; after a fling,
                        // computeScroll does so when the fling stops.
                        checkEnd();
                    }
                } else {
                    // No drag means a tap, which clicks the item under the finger.
                    FlowItem item = findItemAt(event.getX(), event.getY());
                    if (item != null) {
                        playSoundEffect(android.view.SoundEffectConstants.CLICK);
                        performItemClick(item);
                    }
                }
                recycleVelocityTracker();
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                recycleVelocityTracker();
                dragging = false;
                break;
            default:
                break;
        }
        return true;
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    public void computeScroll() {
        // Each frame moves to the scroller's position and asks for another frame until the fling
        // is done.
        if (scroller.computeScrollOffset()) {
            scrollToY(scroller.getCurrY());
            postInvalidateOnAnimation();
        } else if (flinging) {
            endFling();
            checkEnd();
        }
    }

    private void endFling() {
        flinging = false;
        if (loadingListener != null) {
            loadingListener.onFlingChanged(true);
        }
    }

    /**
     * At the end of content taller than the view, asks the FlowListener for more.
     */
    private void checkEnd() {
        // With a maximum of 900, only a scroll of 900 passes; content that fits the view never
        // loads more.
        if (bottomListener == null || loading || getMaxScroll() <= 0
                || getScrollY() < getMaxScroll()) {
            return;
        }
        loading = true;
        PageList pages = adapter.getSection(0);
        LoadingItem previous = loadingItem;
        int last = pages.getDataCount() - 1;
        // An empty section gives index -1 and null data.
        loadingItem = new LoadingItem(last, last >= 0 ? pages.get(last) : null);
        if (loadingListener != null) {
            loadingListener.onLoadStart();
            loadingListener.onLoadingItemChanged(previous, loadingItem);
        }
        bottomListener.loadMore();
        // Data that loadMore posts arrives before this runs; when none came, the load ends here.
        post(new Runnable() {
            public void run() {
                // A dirty flag means notifyDataChanged came, and the onLayout that rebuilds will
                // end the load instead.
                if (loading && !pagesDirty) {
                    endLoad();
                }
            }
        });
    }

    private void endLoad() {
        // Clearing the flag lets checkEnd ask again at the next end.
        loading = false;
        if (loadingListener != null) {
            loadingListener.onLoadEnd();
        }
    }
}
