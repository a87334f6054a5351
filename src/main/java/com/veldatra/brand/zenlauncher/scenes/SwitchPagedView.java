/*
 * A horizontal pager that lays its children side by side, each at the full measured size, and
 * moves between them by scrolling itself. onInterceptTouchEvent claims a gesture once
 * determineDragDirection sees a mostly horizontal move past touchSlop. onTouchEvent then drags the
 * content with scrollByClamped and, on release, picks a target page from fling velocity or
 * distance. snapToPage updates the Launcher (widget selector, dropdowns, loader) and starts a
 * Scroller that computeScroll applies frame by frame. setup must be called before any touch or
 * snap, since those paths dereference launcher.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.brand.zenlauncher.tips.TouchSlopHelper;

public class SwitchPagedView extends ViewGroup {

  /**
   * Units argument for computeCurrentVelocity, so velocities come out in pixels per second.
   */
  private static final int ONE_SECOND = 1000;

  private Context context;

  private Scroller scroller;
  private VelocityTracker velocityTracker;
  // 0: rest, 1: scrolling horizontally, 2: scrolling vertically
  private int touchState;
  /**
   * Pixels a finger must travel on either axis before a drag direction is chosen; also the net
   * travel from downX that a fling needs on release.
   */
  private int touchSlop;
  private int minFlingVelocity;
  private int maxFlingVelocity;
  /**
   * Id of the pointer captured on ACTION_DOWN whose coordinates drive the drag; -1 while no
   * gesture is tracked.
   */
  private int activePointerId = -1;

  /**
   * Drag anchor: each drag move scrolls by the difference from this x and then replaces it.
   */
  private float lastMotionX;
  private float lastMotionY;

  /**
   * Page shown or being animated to; snapToPage sets it before the scroll starts.
   */
  private int currentPage;
  /**
   * Refreshed in onMeasure and onLayout; while it is 0, touch handling falls back to the ViewGroup
   * defaults.
   */
  private int pageCount;
  private int pageWidth;
  private int pageHeight;
  private float pagingTouchSlop;
  /**
   * X where the gesture began, compared with lastMotionX on release so that a fling also needs
   * real net travel.
   */
  private float downX;

  Launcher launcher;

  /**
   * Delayed favorite-guide task, kept so a later snap or cancelPendingAction can remove it before
   * it runs.
   */
  private Runnable pendingRunnable = null;

  public SwitchPagedView(Context context, AttributeSet attrs) {
    super(context, attrs);

    this.context = context;
    initView();
  }

  private void initView() {
    scroller = new Scroller(this.getContext(), new EaseOutQuintInterpolator());

    touchState = 0;
    currentPage = 1;

    // Starts on page 1; pageWidth is only set in onMeasure, so the screen width gives the initial
    // offset.
    scrollTo(currentPage * ScreenUtils.getScreenWidth(context), 0);

    final ViewConfiguration configuration = ViewConfiguration.get(getContext());
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    pagingTouchSlop = TouchSlopHelper.getPagingTouchSlop(configuration);

    touchSlop = context.getResources().getDimensionPixelSize(R.dimen.touch_slop);
    minFlingVelocity = context.getResources().getDimensionPixelSize(R.dimen.min_fling_velocity);
  }

  /**
   * When the widget setting is off, a request for page 0 does nothing at all. Otherwise the
   * Launcher side effects run first, then the Scroller goes from the current scroll to whichPage *
   * pageWidth. Example: pageWidth 1080, scrollX 1300, whichPage 1 gives delta -220, a 220-pixel
   * scroll left over duration ms.
   */
  private void snapToPage(int whichPage, int duration) {
    if (LauncherSettings.isSettingWidget() || whichPage != 0) {
      if (whichPage == 0) {
        launcher.getWidgetsList().invalidate();
      }
      // The empty widgets page shows the hint whose + picks the first widget; other pages hide it.
      if (whichPage == 0 && launcher.getWidgetsList().getCount() == 0) {
        launcher.showWidgetSelector();
      } else {
        launcher.hideWidgetSelector();
      }
      if (whichPage != 1) {
        launcher.dismissDropdowns();
      }
      if (whichPage == 2) {
        launcher.initLoader();
        if (launcher.initialLoadDone) {
          // After the initial load, the guide flag raises setupLocked and posts the guide 520 ms
          // later; any earlier task is removed first, so repeated snaps leave at most one pending.
          if (LauncherSettings.isGuideFavorite()) {
            launcher.setupLocked = true;
            removeCallbacks(pendingRunnable);
            pendingRunnable = new FavoriteGuideTask(this);
            postDelayed(pendingRunnable, 520);
          }
        }
      }
      currentPage = whichPage;
      int newX = currentPage * pageWidth;
      final int delta = newX - getScrollX();
      // A running snap is stopped so the new one starts from the scroll position read above.
      if (!scroller.isFinished()) {
        scroller.abortAnimation();
      }
      // When already aligned, no animation starts; invalidate still runs.
      if (delta != 0) {
        scroller.startScroll(getScrollX(), 0, delta, 0, duration);
      }
      invalidate();
    }
  }

  /**
   * The tracker is created on the first event of a gesture; recycleVelocityTracker nulls it, so
   * the next gesture gets a fresh one.
   */
  private void addToVelocityTracker(MotionEvent motionEvent) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }

    velocityTracker.addMovement(motionEvent);
  }

  /**
   * Decides only while touchState is 0. Once either axis reaches touchSlop, the larger movement
   * wins, and ties count as horizontal. Example with touchSlop 16: dx 20, dy 12 gives state 1; dx
   * 10, dy 18 gives state 2. Horizontal also moves lastMotionX to the current x, so the drag
   * starts without jumping by the slop distance.
   */
  private void determineDragDirection(MotionEvent motionEvent) {
    int pointerIndex = motionEvent.findPointerIndex(activePointerId);
    boolean isDragDirectionUndetermined = touchState == 0;

    if (pointerIndex != -1 && isDragDirectionUndetermined) {
      float x = motionEvent.getX(pointerIndex);
      int xDiff = (int) Math.abs(x - lastMotionX);

      float y = motionEvent.getY(pointerIndex);
      final int yDiff = (int) Math.abs(y - lastMotionY);

      final boolean xPaged = xDiff >= touchSlop;
      final boolean yPaged = yDiff >= touchSlop;

      if (xPaged || yPaged) {
        if (xDiff < yDiff) {
          touchState = 2;
        } else {
          touchState = 1;
          lastMotionX = x;
        }
      }
    }
  }

  /**
   * Ends the gesture; downX and the last motion coordinates are left as they were.
   */
  private void resetTouchState() {
    recycleVelocityTracker();
    touchState = 0;
    activePointerId = -1;
  }

  private void recycleVelocityTracker() {
    if (velocityTracker != null) {
      velocityTracker.clear();
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }

  /**
   * Keeps the scroll between the first allowed page and the last page; minScrollX stays at
   * pageWidth unless the widget setting is on, so page 0 cannot be dragged into view. Example:
   * pageWidth 1080, 3 pages, scrollX 2100, deltaX 100 gives 2200 > 2160, so it scrolls to 2160.
   */
  public void scrollByClamped(int deltaX) {
    int minScrollX = LauncherSettings.isSettingWidget() ? 0 : pageWidth;
    if (getScrollX() + deltaX < minScrollX) {
      scrollTo(minScrollX, 0);
    } else if (getScrollX() + deltaX > (pageCount - 1) * pageWidth) {
      scrollTo((pageCount - 1) * pageWidth, 0);
    } else {
      scrollBy(deltaX, 0);
    }
  }

  /**
   * Precondition: call only after measuring, because a pageWidth of 0 makes the remainder a
   * division by zero.
   */
  public boolean isMidPage() {
    return getScrollX() % pageWidth != 0;
  }

  /**
   * Removes a posted favorite guide and releases setupLocked; does nothing when none is pending.
   */
  public void cancelPendingAction() {
    if (pendingRunnable != null) {
      this.removeCallbacks(pendingRunnable);
      launcher.setupLocked = false;
      pendingRunnable = null;
    }
  }

  public void snapToPageSmooth(int whichPage) {
    snapToPage(whichPage, 500);
  }

  /**
   * Moves one page only when the scroll has drifted more than a quarter page from currentPage's
   * position; otherwise it returns to currentPage. Example: pageWidth 1080, currentPage 1, scrollX
   * 1400 gives deltaX -320; 320 > 270, so it goes to page 2.
   */
  public void snapToNearestPage() {
    int whichPage = currentPage;
    int newX = currentPage * pageWidth;
    int deltaX = newX - getScrollX();

    if (currentPage > 0 && deltaX > pageWidth / 4) {
      // 向左
      if (--whichPage == 0) {

      }
    } else if (currentPage < pageCount - 1 && -deltaX > pageWidth / 4) {
      // 向右
      whichPage++;
    }

    snapToPage(whichPage, 500);
  }

  /**
   * Called while drawing; copies each Scroller step into the scroll position and invalidates again
   * until the animation ends.
   */
  @Override
  public void computeScroll() {
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), scroller.getCurrY());
      invalidate();
    }
  }

  /**
   * While the launcher has popups open or allApps is busy, nothing is tracked or intercepted. Once
   * touchState is 1, MOVE events are claimed at once without running the switch again.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    boolean shouldIntercept = false;

    if (!launcher.hasOpenPopups() && !launcher.allApps.isBusy()) {
      addToVelocityTracker(motionEvent);

      if (pageCount <= 0) {
        shouldIntercept = super.onInterceptTouchEvent(motionEvent);
      } else if ((motionEvent.getAction() != MotionEvent.ACTION_MOVE)
          || (touchState != 1)) {

        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {

          case MotionEvent.ACTION_MOVE:
            if (activePointerId != -1) {
              determineDragDirection(motionEvent);
            }

            break;
          case MotionEvent.ACTION_DOWN:
            lastMotionX = motionEvent.getX();
            lastMotionY = motionEvent.getY();
            downX = lastMotionX;

            // DOWN starts a new gesture at rest, with the first pointer as the active one.
            touchState = 0;
            activePointerId = motionEvent.getPointerId(0);
            break;
          case MotionEvent.ACTION_UP:
          case MotionEvent.ACTION_CANCEL:
            resetTouchState();
            break;
          // A lifted secondary pointer only drops the velocity samples; the active pointer is
          // kept.
          case MotionEvent.ACTION_POINTER_UP:
            recycleVelocityTracker();
            break;
          default:
            break;
        }

        // The only time we want to intercept motion events is if we are in the
        // drag mode.
        shouldIntercept = touchState == 1;
      } else {
        shouldIntercept = true;
      }
    } else {
      shouldIntercept = false;
    }

    return shouldIntercept;
  }

  /**
   * Child i starts at x = i * pageWidth. GONE children are not laid out but still take their slot,
   * so page numbers and scroll offsets stay aligned.
   */
  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    pageCount = getChildCount();

    int childLeft = 0;
    for (int i = 0; i < pageCount; i++) {
      final View child = getChildAt(i);
      if (child.getVisibility() != View.GONE) {
        child.layout(childLeft, 0, childLeft + pageWidth, 0 + pageHeight);
      }
      childLeft += pageWidth;
    }
  }

  /**
   * Uses the spec sizes unchanged for itself and as the page size, and measures each child with
   * the same specs so every page fills the view.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int specWidthSize = MeasureSpec.getSize(widthMeasureSpec);
    int specHeightSize = MeasureSpec.getSize(heightMeasureSpec);

    pageWidth = specWidthSize;
    pageHeight = specHeightSize;
    setMeasuredDimension(specWidthSize, specHeightSize);

    pageCount = getChildCount();

    for (int i = 0; i < pageCount; i++) {
      getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  /**
   * super runs first for every event. Apart from the fallback path, this returns true so the view
   * keeps receiving the rest of the gesture.
   */
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    boolean shouldConsume = true;
    super.onTouchEvent(motionEvent);

    if ((pageCount <= 0) || launcher.allApps.isBusy()) {
      shouldConsume = super.onTouchEvent(motionEvent);
    } else {
      addToVelocityTracker(motionEvent);

      switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
          // When intercept already saw this DOWN, it recorded lastMotionX and downX, xDiff is 0, so
          // nothing is reset here. The snap animation is only aborted for a DOWN that lands at least
          // pagingTouchSlop away from the last recorded x.
          int xDiff = (int) Math.abs(motionEvent.getX() - lastMotionX);
          boolean xTrap = xDiff < pagingTouchSlop;
          if (!xTrap) {
            if (!scroller.isFinished()) {
              scroller.abortAnimation();
            }

            lastMotionX = motionEvent.getX();
            lastMotionY = motionEvent.getY();
            downX = lastMotionX;
            activePointerId = motionEvent.getPointerId(0);
          }
          break;
        case MotionEvent.ACTION_MOVE:
          if (touchState == 1) {
            int pointerIndex = motionEvent.findPointerIndex(activePointerId);
            if (pointerIndex != -1) {
              float x = motionEvent.getX(pointerIndex);
              // Positive when the finger moves left, which scrolls toward higher pages.
              int deltaX = (int) (lastMotionX - x);
              scrollByClamped(deltaX);
              lastMotionX = x;
            }
          } else {
            determineDragDirection(motionEvent);
          }
          break;
        case MotionEvent.ACTION_UP:
          if (touchState == 1) {
            // Velocity is capped at maxFlingVelocity. A rightward fling goes back a page and a
            // leftward one goes forward; either needs more than touchSlop of travel since DOWN,
            // otherwise the nearest page wins. Example: minFlingVelocity 400, velocityX 900 after
            // 200 px rightward on page 2 gives page 1.
            velocityTracker.computeCurrentVelocity(ONE_SECOND, maxFlingVelocity);
            int velocityX = (int) velocityTracker.getXVelocity(activePointerId);
            boolean farEnough = Math.abs(lastMotionX - downX) > touchSlop;

            if (farEnough && velocityX > minFlingVelocity && currentPage > 0) {
              snapToPageSmooth(currentPage - 1);
              if (currentPage - 1 == 0) {

              }
            } else if (farEnough && velocityX < -minFlingVelocity && currentPage < pageCount - 1) {
              snapToPageSmooth(currentPage + 1);
            } else {
              snapToNearestPage();
            }
          }
          resetTouchState();
          break;
        case MotionEvent.ACTION_CANCEL:
          // A cancelled drag settles on the nearest page rather than stopping between pages.
          if (touchState == 1) {
            snapToNearestPage();
          }
          resetTouchState();
          break;
        case MotionEvent.ACTION_POINTER_UP:
          recycleVelocityTracker();
          break;
      }
    }

    return shouldConsume;
  }

  public int getCurrentPage() {
    return currentPage;
  }

  /**
   * Must run before any touch or snap reaches this view.
   */
  public void setup(Launcher launcher) {
    this.launcher = launcher;
  }
}
