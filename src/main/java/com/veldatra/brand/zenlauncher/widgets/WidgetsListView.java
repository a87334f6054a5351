/*
 * A ListView that lets the user reorder placed widgets by dragging a bitmap copy of the
 * long-pressed row. onLongClick snapshots the row, hides the real widget and sets animating.
 * onTouchEvent then moves the copy, calls onItemsChanged to swap it with a passed neighbour and
 * refreshFooter to scroll at the edges, and refreshList animates the copy back onto its row. setup
 * hands this view to the scroll, layout, pre-draw and animation listeners, and setup must run
 * before any long press.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;

/**
 * The widgets page: one row per placed widget and the adapter's footer. A long press on a widget
 * selects it, opens the widget menu (remove, add, done) and lifts the widget, which then follows
 * the finger; passing a neighbour swaps the two (saved by the adapter) and the list scrolls at its
 * edges. On release the widget settles into its row; it stays selected until the list collapses.
 */
public class WidgetsListView extends ListView implements View.OnLongClickListener {

    /** The row of the lifted widget; its content is hidden while the copy is dragged. */
    static final class HeaderPanel {
        final View contentView;

        HeaderPanel(View contentView) {
            this.contentView = contentView;
        }
    }

    Launcher launcher;
    WidgetListAdapter adapter;
    WidgetMenuPopup menu;
    /** A widget is lifted and follows the finger. */
    boolean animating;
    HeaderPanel headerPanel;
    /** Ids of the lifted widget's neighbours above and below, -1 for none. */
    long dragId = -1;
    long lastDragId = -1;
    /** The picture of the lifted widget, drawn over the list. */
    BitmapDrawable dragView;
    /** How far the list has scrolled under the lifted widget. */
    int scrollOffset;
    /** The list is scrolling at an edge under the lifted widget. */
    boolean needsFooterUpdate;
    /** The finger went up while the list was still scrolling; the drop waits for idle. */
    boolean needsRefresh;
    /** The selected (lifted) widget's adapter id, -1 for none. */
    long selectedId = -1;
    /**
     * Read by refreshList to decide whether to drop now or wait. No method in this class changes
     * it, and it starts idle.
     */
    int scrollState = AbsListView.OnScrollListener.SCROLL_STATE_IDLE;

    /**
     * The row bounds at the moment of lifting. The copy's top is this top plus the finger travel
     * plus scrollOffset.
     */
    private final Rect dragStartBounds = new Rect();
    private final Rect dragBounds = new Rect();
    /**
     * downY is moved to the finger after each swap, so lastY - downY is the travel since the last
     * swap, not since the press.
     */
    private int downY = -1;
    private int lastY = -1;
    private final int edgeScroll;
    private final Drawable selectionFrame;

    public WidgetsListView(Context context) {
        this(context, null);
    }

    public WidgetsListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 15 dp in pixels, for example 30 px at density 2. Each edge-scroll step moves the list
        // this far.
        edgeScroll = (int) (15 * getResources().getDisplayMetrics().density);
        selectionFrame = getResources().getDrawable(R.drawable.widget_select);
    }

    public void setup(Launcher launcher) {
        this.launcher = launcher;
        // Without setup, launcher is null, and onLongClick would fail at showWidgetsList.
        setOnScrollListener(new ScrollTracker(this));
        getViewTreeObserver().addOnGlobalLayoutListener(new ChildLayoutListener(this));
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // Any adapter other than a WidgetListAdapter throws ClassCastException here. All the drag
        // code depends on its id and position lookups.
        this.adapter = (WidgetListAdapter) adapter;
    }

    /** The selected widget, or null. */
    public LauncherAppWidgetInfo getSelectInfo() {
        int position = adapter.getPositionForId(selectedId);
        return position >= 0 ? (LauncherAppWidgetInfo) adapter.getItem(position) : null;
    }

    /** Ends the selection: the menu closes and the room kept for it goes. */
    public void collapse() {
        selectedId = -1;
        adapter.hideExpandedView();
        if (menu != null) {
            menu.dismissMenu();
        }
        invalidate();
    }

    /** Drops a drag at once and collapses. */
    public void reset() {
        // Runs only while a drag is live or its drop is waiting for the scroll to stop. It clears
        // the flags, shows the real widget again and drops the copy without the settle animation.
        if (animating || needsRefresh) {
            resetDrag();
            if (headerPanel != null) {
                headerPanel.contentView.setVisibility(View.VISIBLE);
            }
            dragId = -1;
            lastDragId = -1;
            dragView = null;
        }
        collapse();
    }

    @Override
    public boolean onLongClick(View v) {
        int position = getPositionForView(v);
        // Refuses while a copy is already lifted, and when v is not a row of this list or its item
        // is null.
        if (animating || position == INVALID_POSITION || adapter.getItem(position) == null) {
            return false;
        }
        selectedId = adapter.getItemId(position);
        launcher.showWidgetsList();
        // refreshFooter treats this many pixels at the bottom of the list as taken by the menu.
        adapter.setExpandedHeight(getResources().getDimensionPixelSize(
                R.dimen.widget_menu_height));

        View row = getChildAt(position - getFirstVisiblePosition());
        // Math.max(1, …) keeps createBitmap from throwing on a row with zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, row.getWidth()),
                Math.max(1, row.getHeight()), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(bitmap));
        dragView = new BitmapDrawable(getResources(), bitmap);
        dragStartBounds.set(row.getLeft(), row.getTop(), row.getRight(), row.getBottom());
        dragBounds.set(dragStartBounds);
        dragView.setBounds(dragBounds);
        // The item's hostView is hidden while the copy stands over its row. In this class, only
        // reset makes it visible again.
        headerPanel = new HeaderPanel(((LauncherAppWidgetInfo) adapter.getItem(position)).hostView);
        headerPanel.contentView.setVisibility(View.INVISIBLE);
        scrollOffset = 0;
        // lastY holds the y of the last down or move event. Travel is therefore measured from
        // where the finger was when the press became long.
        downY = lastY;
        animating = true;
        updateSelection(selectedId);
        invalidate();
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = (int) ev.getY();
            lastY = downY;
        }
        // While a copy is lifted, every event is taken from the rows, so the widget under the
        // finger never sees the drag.
        return animating || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getY();
                lastY = downY;
                break;
            case MotionEvent.ACTION_MOVE:
                lastY = (int) ev.getY();
                if (animating) {
                    // Example: start top 200, finger moved from 300 to 340, scrollOffset 0, so the
                    // copy's top is 240.
                    dragBounds.offsetTo(dragStartBounds.left,
                            dragStartBounds.top + lastY - downY + scrollOffset);
                    dragView.setBounds(dragBounds);
                    invalidate();
                    onItemsChanged();
                    // Cleared before refreshFooter, which sets it again only if it starts an edge
                    // scroll on this move.
                    needsFooterUpdate = false;
                    refreshFooter();
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (animating) {
                    // The drop may be put off: refreshList sets needsRefresh and returns if the
                    // list is still scrolling.
                    refreshList();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View selected = findViewForId(selectedId);
        // The frame is skipped during a drag, because the real row is hidden under the copy. It
        // shows again once animating is false, for as long as selectedId holds.
        if (selected != null && !animating) {
            selectionFrame.setBounds(selected.getLeft(), selected.getTop(), selected.getRight(),
                    selected.getBottom());
            selectionFrame.draw(canvas);
        }
        // The copy is drawn after the rows, so it sits on top of every row whenever it is set.
        if (dragView != null) {
            dragView.draw(canvas);
        }
    }

    /** The row showing the item with this adapter id, or null when it is off screen. */
    View findViewForId(long id) {
        // getChildAt returns null for an index outside the visible children, so a row scrolled off
        // screen gives null.
        int position = adapter != null ? adapter.getPositionForId(id) : -1;
        if (position < 0) {
            return null;
        }
        return getChildAt(position - getFirstVisiblePosition());
    }

    /** Notes the neighbours of the lifted widget. */
    void updateSelection(long id) {
        int position = adapter.getPositionForId(id);
        dragId = adapter.getItemId(position - 1);
        lastDragId = adapter.getItemId(position + 1);
    }

    /** Swaps the lifted widget with the neighbour it passed, animating the neighbour. */
    void onItemsChanged() {
        // The same top as the copy's bounds. Example: it passes the neighbour below when it
        // reaches 260 against below.getTop() of 250.
        int dragTop = dragStartBounds.top + scrollOffset + lastY - downY;
        View below = findViewForId(lastDragId);
        View above = findViewForId(dragId);
        // A neighbour that is off screen (null view) cannot be passed. Only the rows directly
        // above and below are compared, so one move swaps at most one step.
        boolean isBelow = below != null && dragTop > below.getTop();
        boolean isAbove = above != null && dragTop < above.getTop();
        if (!isBelow && !isAbove) {
            return;
        }
        long switchId = isBelow ? lastDragId : dragId;
        View switchView = isBelow ? below : above;
        int from = adapter.getPositionForId(selectedId);
        int to = adapter.getPositionForId(switchId);
        adapter.swap(from, to);
        // The travel before this swap is handed to the animator. Later travel then counts from the
        // finger's current place.
        int offset = lastY - downY;
        downY = lastY;
        updateSelection(selectedId);
        ViewTreeObserver observer = getViewTreeObserver();
        // The listener runs before the next draw, after the swap has laid out the rows again. It
        // gets the neighbour's top from before the swap.
        observer.addOnPreDrawListener(new PreDrawAnimator(this, observer, switchId, offset,
                switchView.getTop()));
    }

    /** Scrolls when the lifted widget reaches the top, or the menu above the bottom. */
    void refreshFooter() {
        // Scrolls up only when offset > 0 and the copy's top is at or above 0. Scrolls down only
        // when more content remains and the copy reaches the menu band, for example bottom >= 850
        // for a height of 1000 and a menu of 150.
        int offset = computeVerticalScrollOffset();
        int bottom = getHeight() - adapter.getExpandedHeight();
        if (dragBounds.top <= 0 && offset > 0) {
            smoothScrollBy(-edgeScroll, 0);
            needsFooterUpdate = true;
        } else if (dragBounds.bottom >= bottom
                && offset + computeVerticalScrollExtent() < computeVerticalScrollRange()) {
            smoothScrollBy(edgeScroll, 0);
            needsFooterUpdate = true;
        } else {
            needsFooterUpdate = false;
        }
    }

    /** Drops the lifted widget into its row, once the list has stopped scrolling. */
    void refreshList() {
        // Returns unless a drag is live or a drop was put off, so a second call after the drop
        // does nothing.
        if (!animating && !needsRefresh) {
            return;
        }
        animating = false;
        needsFooterUpdate = false;
        // While the list scrolls, the row's final top is not settled. needsRefresh marks the drop
        // so a later call, with animating now false, can finish it.
        if (scrollState != AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            needsRefresh = true;
            return;
        }
        needsRefresh = false;
        View row = findViewForId(selectedId);
        // For an off-screen row, dragBounds stays where the finger left it, and the copy animates
        // to its current place.
        if (row != null) {
            dragBounds.offsetTo(dragStartBounds.left, row.getTop());
        }
        // The target is a new Rect, so later changes to dragBounds do not move the end point of a
        // running animation.
        ObjectAnimator animator = ObjectAnimator.ofObject(dragView, "bounds", new RectEvaluator(),
                new Rect(dragBounds));
        animator.addUpdateListener(new AnimationRedrawListener(this));
        animator.addListener(new DragEndListener(this));
        animator.start();
    }

    /** Clears the drag flags. */
    void resetDrag() {
        // Leaves dragView, the neighbour ids and the hidden row as they are; reset clears those
        // itself.
        animating = false;
        needsFooterUpdate = false;
        needsRefresh = false;
        scrollOffset = 0;
    }
}
