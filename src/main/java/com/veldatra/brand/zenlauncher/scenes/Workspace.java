/*
 * On the pager's page 2, a horizontal swipe scrolls the all-apps panel between 0 (home) and its
 * width (fully open). onInterceptTouchEvent records each touch start and claims the gesture in two
 * cases: determineScrollDirection accepts a swipe, or checkEdgeTouch finds a touch at the edge
 * while the panel is open. onTouchEvent then drags with scrollByWithFade, which fades and shrinks
 * the favorite content in step. On release, a fling or settleScroll picks the target;
 * animateScrollTo feeds the Scroller applied in computeScroll, and setFadeAnimation runs the
 * shared ValueAnimator. Nothing is intercepted while launcher.setupLocked is set.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.android.view.DefinedScrollView;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.brand.zenlauncher.favorite.FavoriteScene;

public class Workspace extends FrameLayout {

  private Context context;

  private SwitchPagedView pagedView;
  /**
   * Its horizontal scroll holds the swipe state: 0 is home and getWidth() is fully open.
   */
  Allapps allApps;
  FavoriteScene favoriteScene;
  private DefinedScrollView scrollView;

  private Scroller scroller;
  private VelocityTracker velocityTracker;
  private int maxFlingVelocity;
  private int touchSlop;
  private int minFlingVelocity;

  // -1: undetermined, 0: swiping toward all apps, 1: swiping back
  private int swipeDirection = -1;
  /**
   * Set on DOWN only when the pager is on page 2; while it is false, MOVE and UP handling is
   * skipped.
   */
  private boolean isTouchStarted;
  /**
   * Once set, MOVE events drag the panel instead of testing the direction.
   */
  private boolean isHorizontal;
  /**
   * Makes the intercept claim the gesture on DOWN, before any movement.
   */
  private boolean isAtEdge;

  private int activePointerId = -1;

  /**
   * One animator, created in initScrollers, is reused for every fade; updates go to
   * animatorUpdateListener and its end to animatorListener.
   */
  private ValueAnimator animator;

  private ValueAnimator.AnimatorUpdateListener animatorUpdateListener =
      new WorkspaceFadeScaleListener(this);
  private Animator.AnimatorListener animatorListener = new WorkspaceAnimEndListener(this);

  /**
   * All-apps guide task posted by setFadeAnimation, kept so it can be removed.
   */
  private Runnable pendingRunnable = null;

  /**
   * Reference point, updated when determineScrollDirection sees movement past the slop and on each
   * drag step.
   */
  private float lastMotionX;
  private float lastMotionY;

  Launcher launcher;

  public Workspace(Context context) {
    super(context);
    this.context = context;
  }

  public Workspace(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.context = context;
  }

  public Workspace(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.context = context;
  }

  /**
   * 重置zenlauncher
   */
  public void restoreWorkspace() {
    // Animates the panel to 0 and fades the favorite content back to full opacity over 600 ms.
    scrollToHome();
    setFadeAnimation(false, 600);
  }

  /**
   * 返回主页
   */
  public void scrollToHome() {
    // Dismisses an open all-apps popup first; the scroll then uses the 600 ms duration that zero
    // velocity gives.
    if (allApps.popup != null && allApps.popup.isShowing()) {
      allApps.popup.dismiss();
    }
    animateScroll(0, 0);
  }

  /**
   * Jumps home without animation. The animator is ended first, so its final update runs before,
   * not after, the alpha and scale values set below.
   */
  public void resetScroll() {
    if (!scroller.isFinished()) {
      scroller.abortAnimation();
    }

    if (animator.isRunning()) {
      animator.end();
    }

    allApps.scrollTo(0, 0);

    favoriteScene.contentLayout.setAlpha(1.0f);
    favoriteScene.contentLayout.setScaleX(1.0f);
    favoriteScene.contentLayout.setScaleY(1.0f);

    favoriteScene.backgroundView.setAlpha(0.0f);
  }

  /**
   * The passed duration is replaced by one derived from distance and velocity. Example: width
   * 1000, deltaX 500 gives proportion 0.5; sinInterpolate(0.5) is 0, so distance is 500. Velocity
   * 5000 gives 4 * round(100) = 400 ms; velocity 2000 gives 1000, capped to 600; velocity 0 gives
   * 600. The result is returned so callers can time the fade.
   */
  private int animateScrollTo(int whichPos, int duration, int velocity) {
    int currentPos = allApps.getScrollX();
    int deltaX = whichPos - currentPos;
    int width = allApps.getWidth();
    int halfWidth = width / 2;
    float distanceProportion = Math.min(1.0f, 1.0f * Math.abs(deltaX) / width);
    float distance = halfWidth + halfWidth * sinInterpolate(distanceProportion);
    velocity = Math.abs(velocity);
    duration =
        velocity > 0 ? 4 * Math.round(1000 * Math.abs(distance / velocity)) : 600;

    duration = Math.min(duration, 600);
    if (!scroller.isFinished()) {
      scroller.abortAnimation();
    }
    scroller.startScroll(currentPos, 0, deltaX, 0, duration);
    invalidate();
    return duration;
  }

  /**
   * Any running fade is ended so it does not fight the drag. The scroll is clamped to 0..width,
   * and the fraction p drives the favorite content: alpha 1 - p, scale 1 - 0.1p, and background
   * alpha 1.5p when the scene is enabled. Example: width 1000, scroll 400 gives p 0.4, alpha 0.6,
   * scale 0.96, background 0.6.
   */
  private void scrollByWithFade(int deltaX) {
    if (animator.isRunning()) {
      animator.end();
    }
    if (allApps.getScrollX() + deltaX < 0) {
      allApps.scrollTo(0, 0);

      favoriteScene.contentLayout.setAlpha(1.0f);
      favoriteScene.contentLayout.setScaleX(1.0f);
      favoriteScene.contentLayout.setScaleY(1.0f);

      if (favoriteScene.isSceneEnabled()) {
        favoriteScene.backgroundView.setAlpha(0.0f);
      }
    } else if (allApps.getScrollX() + deltaX > allApps.getWidth()) {
      allApps.scrollTo(allApps.getWidth(), 0);

      favoriteScene.contentLayout.setAlpha(0.0f);
      favoriteScene.contentLayout.setScaleX(0.9f);
      favoriteScene.contentLayout.setScaleY(0.9f);

      if (favoriteScene.isSceneEnabled()) {
        favoriteScene.backgroundView.setAlpha(1.0f);
      }
    } else {
      allApps.scrollBy(deltaX, 0);

      float percentage = allApps.getScrollX() / (float) allApps.getWidth();
      favoriteScene.contentLayout.setAlpha(1.0f - percentage * 1.0f);
      float scaleX = percentage * (1.0f - 0.9f);
      favoriteScene.contentLayout.setScaleX(1.0f - scaleX);
      favoriteScene.contentLayout.setScaleY(1.0f - scaleX);

      if (favoriteScene.isSceneEnabled()) {
        float alpha = percentage * 1.5f;
        favoriteScene.backgroundView.setAlpha(alpha);
      }
    }
  }

  /**
   * With velocity 0, the scroll always takes 600 ms.
   */
  private void animateScroll(final int whichPos, final int duration) {
    animateScrollTo(whichPos, duration, 0);
  }

  private void addToVelocityTracker(MotionEvent motionEvent) {
    if (velocityTracker == null) {
      velocityTracker = VelocityTracker.obtain();
    }

    velocityTracker.addMovement(motionEvent);
  }

  /**
   * Starts from the content's current alpha, so an interrupted fade continues from where it
   * stopped. A fade-out with the guide flag set also locks setup and posts the guide 620 ms later,
   * replacing any earlier task.
   */
  private void setFadeAnimation(boolean isFadeOut, int duration) {
    if (animator.isRunning()) {
      animator.end();
    }

    if (isFadeOut) {
      animator.setFloatValues(favoriteScene.contentLayout.getAlpha(), 0.0f);

      if (LauncherSettings.isGuideAllapp()) {
        launcher.setupLocked = true;
        removeCallbacks(pendingRunnable);
        pendingRunnable = new AllappsGuideTask(this);
        postDelayed(pendingRunnable, 620);
      }
    } else {
      animator.setFloatValues(favoriteScene.contentLayout.getAlpha(), 1.0f);
    }

    animator.setDuration(duration);
    animator.start();
  }

  /**
   * Runs only while the nested scroll view is idle, no popup is open and the direction is not yet
   * 1. Past touchSlop, a larger vertical move clears isHorizontal. Moving right with the panel
   * more than half open starts a swipe back. Moving left with the panel at 0 starts a swipe toward
   * all apps. Moving right at 0 only records 1, which stops further checks this gesture. A panel
   * between 0 and half open is ignored.
   */
  private void determineScrollDirection(MotionEvent motionEvent) {
    int pointerIndex = motionEvent.findPointerIndex(activePointerId);

    if (pointerIndex != -1 && !scrollView.isScrolling() && swipeDirection != 1
        && !Launcher.getInstance().hasOpenPopups()) {
      float x = motionEvent.getX(pointerIndex);
      int xDiff = (int) (Math.abs(x - lastMotionX));

      float y = motionEvent.getY(pointerIndex);
      int yDiff = (int) (Math.abs(y - lastMotionY));

      boolean xPaged = xDiff >= touchSlop;
      boolean yPaged = yDiff >= touchSlop;

      if (xPaged || yPaged) {
        if (xDiff < yDiff) {
          isHorizontal = false;
        } else {
          if (allApps.getScrollX() > 0) {
            if (allApps.getScrollX() > allApps.getWidth() / 2) {
              if (x - lastMotionX > 0) {
                isHorizontal = true;
                isAtEdge = false;
                swipeDirection = 1;
              }
            }
          } else {
            if (x - lastMotionX < 0) {
              isHorizontal = true;
              isAtEdge = false;
              swipeDirection = 0;
            } else {
              if (allApps.getScrollX() <= 0) {
                if (x - lastMotionX > 0) {
                  swipeDirection = 1;
                }
              }
            }
          }
        }

        lastMotionX = x;
        lastMotionY = y;
      }
    }
  }

  /**
   * Called from onFinishInflate; the animator is built only once, even if this runs again.
   */
  private void initScrollers() {
    scroller = new Scroller(context, new EaseOutQuintInterpolatorAlt());

    ViewConfiguration configuration = ViewConfiguration.get(context);
    maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();

    touchSlop = context.getResources().getDimensionPixelSize(R.dimen.touch_slop);
    minFlingVelocity = context.getResources().getDimensionPixelSize(R.dimen.min_fling_velocity);

    if (animator == null) {
      animator = ValueAnimator.ofFloat(0.0f, 1.0f);
      animator.setInterpolator(new EaseOutQuintInterpolatorAlt());
      animator.setDuration(600L);
      animator.addUpdateListener(animatorUpdateListener);
      animator.addListener(animatorListener);
    }
  }

  private void recycleVelocityTracker() {
    if (velocityTracker != null) {
      velocityTracker.clear();
      velocityTracker.recycle();
      velocityTracker = null;
    }
  }

  private void resetTouchState() {
    recycleVelocityTracker();
    activePointerId = -1;
    isTouchStarted = false;
    isHorizontal = false;
    isAtEdge = false;
    swipeDirection = -1;
  }

  /**
   * True when DOWN lands in the strip from 0 to screenWidth minus the panel width while the panel
   * is fully open. Example: screen 1080, panel 900 gives x 0..180.
   */
  private void checkEdgeTouch() {
    if (lastMotionX >= 0 && lastMotionX <= ScreenUtils.getScreenWidth(context) - allApps.getWidth()) {
      if (allApps.getScrollX() == allApps.getWidth()) {
        isAtEdge = true;
      }
    }
  }

  /**
   * Uses a quarter-width threshold from the side the swipe started on. Example: width 1000,
   * direction 1, scroll 700; the panel has come back 300 > 250, so it goes home. With no
   * direction, it always goes home.
   */
  private void settleScroll() {
    switch (swipeDirection) {
      case 0:
        if (allApps.getScrollX() > allApps.getWidth() / 4) {
          animateScroll(allApps.getWidth(), 0);
          setFadeAnimation(true, 600);
        } else {
          scrollToHome();
          setFadeAnimation(false, 600);
        }
        break;
      case 1:
        if (allApps.getWidth() - allApps.getScrollX() > allApps.getWidth() / 4) {
          scrollToHome();
          setFadeAnimation(false, 600);
        } else {
          animateScroll(allApps.getWidth(), 0);
          setFadeAnimation(true, 600);
        }
        break;
      default:
        scrollToHome();
        setFadeAnimation(false, 600);
        break;
    }
  }

  /**
   * Returns 0 at input 0.5 and is symmetric about it; used only to shape the distance in
   * animateScrollTo.
   */
  float sinInterpolate(float input) {
    return (float) Math.sin((input - 0.5f) * 0.4712389167638204);
  }

  /**
   * True whenever the panel is off home, including mid-animation.
   */
  public boolean isScrolled() {
    return allApps.getScrollX() != 0;
  }

  public boolean isAllAppsSelectionMode() {
    return allApps.selectionMode;
  }

  public void resetAllApps() {
    allApps.reset();
  }

  /**
   * Applies the Scroller to allApps rather than to this view, skipping scrollTo when x is
   * unchanged, and redraws until the animation finishes.
   */
  @Override
  public void computeScroll() {
    if (!scroller.isFinished()) {
      if (scroller.computeScrollOffset()) {
        int oldX = allApps.getScrollX();
        int x = scroller.getCurrX();
        if (oldX != x) {
          allApps.scrollTo(x, 0);
        }
        invalidate();
      }
    }
  }

  /**
   * Removes a posted guide and releases setupLocked; does nothing when none is pending.
   */
  public void cancelPendingAction() {
    if (pendingRunnable != null) {
      this.removeCallbacks(pendingRunnable);
      launcher.setupLocked = false;
      pendingRunnable = null;
    }
  }

  /**
   * Children with these ids must exist. Scroller and animator are created here, before any touch
   * or restore call.
   */
  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    pagedView = (SwitchPagedView) findViewById(R.id.switch_page);
    allApps = (Allapps) findViewById(R.id.all_app);
    scrollView = (DefinedScrollView) findViewById(R.id.defined_scroll_view);
    favoriteScene = (FavoriteScene) findViewById(R.id.rl_favorite_scene);
    initScrollers();
  }

  /**
   * Besides tracking, a DOWN off page 2 sends an open panel home. A second finger lifting resets
   * the whole gesture. The claim is refused in selection mode.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
    boolean shouldIntercept = false;

    if (!launcher.setupLocked) {
      addToVelocityTracker(motionEvent);

      switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_MOVE:
          if (isTouchStarted) {
            if (activePointerId != -1) {
              determineScrollDirection(motionEvent);
            }
          }

          break;
        case MotionEvent.ACTION_DOWN:
          if (pagedView.getCurrentPage() == 2) {
            isTouchStarted = true;

            lastMotionX = motionEvent.getX();
            lastMotionY = motionEvent.getY();

            activePointerId = motionEvent.getPointerId(0);
            swipeDirection = -1;

            checkEdgeTouch();
          } else {
            isTouchStarted = false;
            if (allApps.getScrollX() > 0) {
              scrollToHome();
            }
          }
          break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
          resetTouchState();
          break;
        case MotionEvent.ACTION_POINTER_UP:
          resetTouchState();
          break;
        default:
          break;
      }

      shouldIntercept = false;
      if (isHorizontal || isAtEdge) {
        if (!isAllAppsSelectionMode()) {
          shouldIntercept = true;
        }
      }
    }

    return shouldIntercept;
  }

  /**
   * Always returns true to keep receiving the gesture.
   */
  @Override
  public boolean onTouchEvent(MotionEvent motionEvent) {
    super.onTouchEvent(motionEvent);
    addToVelocityTracker(motionEvent);

    switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
      case MotionEvent.ACTION_DOWN:
        if (pagedView.getCurrentPage() == 2) {
          isTouchStarted = true;

          lastMotionX = motionEvent.getX();
          lastMotionY = motionEvent.getY();

          activePointerId = motionEvent.getPointerId(0);

          swipeDirection = -1;

          checkEdgeTouch();
        } else {
          isTouchStarted = false;
          if (allApps.getScrollX() > 0) {
            scrollToHome();
          }
        }

        break;

      case MotionEvent.ACTION_MOVE:
        if (isTouchStarted) {
          if (isHorizontal) {
            int pointerIndex = motionEvent.findPointerIndex(activePointerId);
            if (pointerIndex != -1) {
              float x = motionEvent.getX(pointerIndex);
              // Positive when the finger moves left, opening the panel further.
              int deltaX = (int) (lastMotionX - x);

              scrollByWithFade(deltaX);
              lastMotionX = x;
            }
          } else {
            determineScrollDirection(motionEvent);
          }
        }
        break;
      case MotionEvent.ACTION_UP:
        if (isTouchStarted) {
          if (isHorizontal) {
            // A rightward fling goes home and a leftward fling opens the panel; each fade lasts
            // one fifth of the scroll time, for example 400 ms gives 80 ms. Slower releases use
            // settleScroll.
            velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
            int velocityX = (int) velocityTracker.getXVelocity(activePointerId);

            boolean fastEnough = (velocityX > minFlingVelocity);
            if (fastEnough) {
              setFadeAnimation(false, animateScrollTo(0, 0, velocityX) / 5);
            } else {
              boolean fastEnoughLeft = (velocityX < -minFlingVelocity);
              if (fastEnoughLeft) {
                setFadeAnimation(true, animateScrollTo(allApps.getWidth(), 0, velocityX) / 5);
              } else {
                settleScroll();
              }
            }
          } else {
            if (isAtEdge) {
              scrollToHome();
              setFadeAnimation(false, 600);
            } else {
              scrollToHome();
              setFadeAnimation(false, 600);
            }
          }
        }
        resetTouchState();
        break;
      case MotionEvent.ACTION_CANCEL:
        if (isTouchStarted) {
          // A cancelled drag settles by the quarter rule instead of stopping mid-way.
          if (isHorizontal) {
            settleScroll();
          }
        }
        resetTouchState();
        break;
      case MotionEvent.ACTION_POINTER_UP:
        if (isTouchStarted) {
          // A second finger lifting ends the drag the same way as a cancel.
          if (isHorizontal) {
            settleScroll();
          }
        }
        resetTouchState();
        break;
    }

    return true;
  }

  /**
   * Must run before any touch reaches this view.
   */
  public void setup(Launcher launcher) {
    this.launcher = launcher;
  }
}
