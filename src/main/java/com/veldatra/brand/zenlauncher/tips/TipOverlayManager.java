/*
 * Shows swipeable tip popups in an overlay window and records launcher usage for them. Session
 * starts, session ends and launches are each written as a usage record of type 0, 1 or 2.
 * refreshStats reloads today's launch count and seconds into static counters that the settings
 * screen also reads. A launch, or a session start while no launches are counted, posts a check two
 * seconds later through OverlayHandler, which calls showUsageTip. That method computes a badge
 * from the counters and, if one is earned, adds or updates the popup and schedules its hide after
 * 15 seconds. Showing either the usage or the favorite popup removes the other, and swipeView
 * points at whichever was created last.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.basecore.util.TimeProvider;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.AppConfig;
import com.veldatra.brand.zenlauncher.favorite.FavoriteManager;
import com.veldatra.brand.zenlauncher.model.TipsUsageRecord;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.settings.LauncherSettings;
import com.veldatra.zenlauncher.common.StringResources;

public class TipOverlayManager implements View.OnTouchListener {

    /**
     * Launch tiers. Above launchTierHigh the top badge repeats every launchStep launches. These
     * statics are overwritten with smaller values each time an instance is built on a low-end
     * device, and the change applies to every instance.
     */
    private static int launchTierLow = 50;
    private static int launchTierMid = 125;
    private static int launchTierHigh = 200;
    private static int launchStep = 20;

    /**
     * Usage tiers in minutes: 120, 240 and 360 by default, repeating every 60 minutes above the
     * high tier.
     */
    private static int usageTierLow = 2 * 60;
    private static int usageTierMid = 4 * 60;
    private static int usageTierHigh = 6 * 60;
    private static int usageStep = 6 * 10;

    /**
     * Combined tiers count launches plus one point for each five minutes of use.
     */
    private static int combinedTierLow = 120;
    private static int combinedTierMid = 190;
    private static int combinedTierHigh = 270;
    private static int combinedStep = 20;

    /**
     * Minute tiers for one favorite's time, used only by chooseBadge.
     */
    private static int sessionTierLow = 30;
    private static int sessionTierMid = 60;
    private static int sessionTierHigh = 90;

    private WindowManager.LayoutParams popupLayoutParams;
    private WindowManager windowManager;

    /**
     * Today's totals, loaded by refreshStats. recordLaunch also raises launchCount directly in
     * memory.
     */
    public static long launchCount;
    public static long totalSeconds;

    /**
     * Output of chooseBadge and computeBadge. An icon of -1 and an angle of 0 mean no tip is
     * earned; otherwise the angle is level progress in degrees out of 360.
     */
    public static int badgeIcon = -1;
    public static float badgeAngle = 0;
    /**
     * badgeTextRes is the title picked by the last computeBadge, and shownBadgeTextRes is the last
     * title actually displayed. Comparing the two keeps a low or mid tier from showing twice in a
     * row.
     */
    private static int badgeTextRes = -1;
    private static int shownBadgeTextRes = -1;

    /**
     * Set by the constructor and onSessionStart and cleared by onSessionEnd, so a second end call
     * records no extra duration.
     */
    private boolean sessionStarted;
    /**
     * Uptime in milliseconds, which does not advance during deep sleep.
     */
    private long sessionStartTime;
    private Handler handler;
    private View popupView = null;
    private View favoritePopupView = null;

    /**
     * The tip_layout view inside the current popup. Dragging, slide-back and the hide animation
     * all act on it.
     */
    View swipeView = null;
    private float touchDownX;
    /**
     * Translation at the moment a short swipe was released; the slide-back animator scales it down
     * to zero.
     */
    float slideStartOffset;
    private ValueAnimator slideBackAnimator;

    /**
     * Becomes true when a popup is shown, and false when it is swiped away, when the hide
     * animation ends, or when a session ends with no favorite popup open.
     */
    public boolean visible;
    Context context;
    private TipsUsageRecord usageRecord;

    public TipOverlayManager(Context context) {

        // These assignments change the shared statics, so the lowered thresholds remain for the
        // rest of the process.
        if (AppConfig.lowEndDevice) {
            launchTierLow = 5;
            launchTierMid = 10;
            launchTierHigh = 15;
            launchStep = 5;

            usageTierLow = 1 * 30;
            usageTierMid = 2 * 30;
            usageTierHigh = 3 * 30;
            usageStep = 5;

            combinedTierLow = 20;
            combinedTierMid = 40;
            combinedTierHigh = 60;
            combinedStep = 10;

            sessionTierLow = 5;
            sessionTierMid = 10;
            sessionTierHigh = 15;
        }
        this.context = context;
        handler = new OverlayHandler(this);
        windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);

        usageRecord = new TipsUsageRecord();

        // A session counts as started from construction, so an onSessionEnd without an earlier
        // onSessionStart still records a duration.
        sessionStarted = true;
        sessionStartTime = SystemClock.uptimeMillis();
        initSlideAnimator();

        // Create a WindowManager.LayoutParams to set the TipOverlay location
        int w = ScreenUtils.getScreenWidth(context);
        int h = ScreenUtils.getScreenHeight(context);
        // The popup width is the shorter screen side, so it stays the same in either orientation.
        w = w <= h ? w : h;
        popupLayoutParams = new WindowManager.LayoutParams();
        // Overlay window that does not take focus, so key input still goes to the window behind
        // it. From API 26 the only overlay type allowed to apps is TYPE_APPLICATION_OVERLAY.
        popupLayoutParams.type = Build.VERSION.SDK_INT >= 26
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        popupLayoutParams.format = PixelFormat.RGBA_8888;
        popupLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        popupLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        popupLayoutParams.x = 0;
        popupLayoutParams.y = 0;
        popupLayoutParams.width = w;
        popupLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Picks a badge from one favorite's seconds using the session tiers, without setting a title.
     * The angle is minutes over the high tier: with the defaults, 45 minutes gives green and 45 *
     * 360 / 90 = 180 degrees. Below sessionTierLow the badge stays cleared, and the caller shows
     * nothing.
     */
    private void chooseBadge(long seconds) {

        badgeIcon = -1;
        badgeAngle = 0;

        long minutes = seconds / 60;

        if (minutes >= sessionTierHigh) {
            badgeIcon = R.drawable.tip_badge_blue;
            badgeAngle = 360;

        } else if (minutes >= sessionTierMid) {
            badgeIcon = R.drawable.tip_badge_pink;
            badgeAngle = (float)minutes * 360.0f / sessionTierHigh;

        } else if (minutes >= sessionTierLow) {
            badgeIcon = R.drawable.tip_badge_green;
            badgeAngle = (float)minutes * 360.0f / sessionTierHigh;
        }
    }

    /**
     * Under an hour the time is shown in minutes, otherwise in hours, each to one decimal. For
     * example, 90 seconds gives 1.5 plus the minutes unit, and 5400 seconds gives 1.5 plus the
     * hours unit.
     */
    private String formatDuration(long seconds) {

        String time;
        if (seconds < 3600) {
            time = Math.round((float)seconds / 60 * 10) / 10f
                    + StringResources.getString(context, R.string.tip_unit_mins);
        } else {
            time = Math.round((float)seconds / 60 / 60 * 10) / 10f
                    + StringResources.getString(context, R.string.tip_unit_hours);
        }

        return time;
    }

    private void initSlideAnimator() {

        Interpolator interpolator = AnimationUtils.loadInterpolator(context,
                android.R.anim.decelerate_interpolator);
        // One animator, reused for every short swipe. It runs from 1 to 0 over 500 ms with
        // deceleration, and SwipeAnimatorListener multiplies that value by slideStartOffset.
        slideBackAnimator = ValueAnimator.ofFloat(1.0f, 0);
        slideBackAnimator.setInterpolator(interpolator);
        slideBackAnimator.setDuration(500);
        slideBackAnimator.addUpdateListener(new SwipeAnimatorListener(this));

    }

    /**
     * Chooses which measure to reward. Launches win if they exceed ten times the minutes, and
     * minutes win if they exceed ten times the launches. Otherwise the score is launches plus
     * minutes divided by 5. Each measure has three tiers, and below the lowest nothing is chosen,
     * so 0 launches and 0 minutes give no badge.
     */
    private void computeBadge() {

        long minutes = totalSeconds / 60;
        long count = launchCount;

        badgeIcon = -1;
        badgeAngle = 0;
        badgeTextRes = -1;

        if (count > minutes * 10) {
            // Use launch count

            if (count >= launchTierHigh) {
                // Above the high tier a badge appears only on exact steps: with the defaults at
                // 200, 220 or 240 launches, but not at 205.
                if ((count - launchTierHigh) % launchStep == 0) {
                    badgeIcon = R.drawable.tip_badge_blue;
                    badgeAngle = 360;
                    badgeTextRes = R.string.tips_level3_launch_title;
                }

            } else if (count >= launchTierMid) {
                // The mid and low tiers are skipped when their title was the last one shown. For
                // example, 130 launches with 10 minutes gives pink at 130 * 360 / 200 = 234
                // degrees, unless pink was shown last.
                if (shownBadgeTextRes != R.string.tips_level2_launch_title) {
                    badgeIcon = R.drawable.tip_badge_pink;
                    badgeAngle = (float)count * 360.0f / launchTierHigh;

                    badgeTextRes = R.string.tips_level2_launch_title;
                }

            } else if (count >= launchTierLow) {
                if (shownBadgeTextRes != R.string.tips_level1_launch_title) {
                    badgeIcon = R.drawable.tip_badge_green;
                    badgeAngle = (float)count * 360.0f / launchTierHigh;

                    badgeTextRes = R.string.tips_level1_launch_title;
                }
            }

        } else if (minutes > count * 10) {
            // Use usage time

            if (minutes >= usageTierHigh) {
                // Above the high tier blue repeats every usageStep minutes: at 360, 420 and 480
                // with the defaults.
                if ((minutes - usageTierHigh) % usageStep == 0) {
                    badgeIcon = R.drawable.tip_badge_blue;
                    badgeAngle = 360;

                    badgeTextRes = R.string.tips_level3_usage_title;
                }

            } else if (minutes >= usageTierMid) {
                // Example with 5 launches and 300 minutes: 300 > 50, and 300 lies between 240 and
                // 359, so pink at 300 * 360 / 360 = 300 degrees.
                if (shownBadgeTextRes != R.string.tips_level2_usage_title) {
                    badgeIcon = R.drawable.tip_badge_pink;
                    badgeAngle = (float)(minutes) * 360.0f / usageTierHigh;

                    badgeTextRes = R.string.tips_level2_usage_title;
                }

            } else if (minutes >= usageTierLow) {
                if (shownBadgeTextRes != R.string.tips_level1_usage_title) {
                    badgeIcon = R.drawable.tip_badge_green;
                    badgeAngle = (float)(minutes) * 360.0f / usageTierHigh;

                    badgeTextRes = R.string.tips_level1_usage_title;
                }
            }

        } else {
            // Use combined time + count

            long combinedCount = count + minutes / 5;

            // Example with 100 launches and 500 minutes: both ten-times tests fail, giving 100 +
            // 500/5 = 200. That is below 270 but at least 190, so pink at about 267 degrees.
            if (combinedCount >= combinedTierHigh) {
                if ((combinedCount - combinedTierHigh) % combinedStep == 0) {
                    badgeIcon = R.drawable.tip_badge_blue;
                    badgeAngle = 360;

                    badgeTextRes = R.string.tips_level3_combined_title;
                }

            } else if (combinedCount >= combinedTierMid) {
                if (shownBadgeTextRes != R.string.tips_level2_combined_title) {
                    badgeIcon = R.drawable.tip_badge_pink;
                    badgeAngle = (float)combinedCount * 360.0f / combinedTierHigh;

                    badgeTextRes = R.string.tips_level2_combined_title;
                }

            } else if (combinedCount >= combinedTierLow) {
                if (shownBadgeTextRes != R.string.tips_level1_combined_title) {
                    badgeIcon = R.drawable.tip_badge_green;
                    badgeAngle = (float)combinedCount * 360.0f / combinedTierHigh;
                    badgeTextRes = R.string.tips_level1_combined_title;
                }
            }
        }

    }

    /**
     * From API 23 an overlay window needs the user's permission; without it addView throws.
     */
    private boolean canDrawOverlays() {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    final void removePopupView() {
        // Repeat calls do nothing. Clearing the field makes the next show inflate and add a new
        // view.
        if (popupView == null) {
            return;
        }

        windowManager.removeView(popupView);
        popupView = null;
    }

    final void removeFavoritePopupView() {
        if (favoritePopupView == null) {
            return;
        }

        windowManager.removeView(favoritePopupView);
        favoritePopupView = null;
    }

    /**
     * Counts a launch in memory and as a type 2 record, then posts a tip check two seconds later.
     */
    public void recordLaunch() {
        launchCount++;

        // A single usageRecord object is reused for every write, with each field overwritten
        // before each add.
        usageRecord.timestamp = TimeProvider.now();
        usageRecord.duration = 0;
        usageRecord.type = 2;
        LauncherModel.addItemToDatabase(context, usageRecord);

        scheduleCheck();
    }

    public void showFavoriteTip(String favoriteName, long seconds) {
        // Returns without showing anything if tips are off, the screen is off, overlays are not
        // permitted, no favorite matches the name, or the seconds earn no session badge.
        if (LauncherSettings.isSettingTips() && !LauncherModel.sScreenOff && canDrawOverlays()) {
            ItemInfo favorite = FavoriteManager.findCandidate(favoriteName);
            if (favorite == null) {
                return;
            }

            chooseBadge(seconds);

            if (badgeAngle <= 0) {
                return;
            }

            // The usage popup is removed first so that only the favorite popup remains.
            removePopupView();

            // An existing favorite popup is reused: only its detail, duration and icon change, and
            // no new hide message is posted.
            if (favoritePopupView == null) {

                favoritePopupView = LayoutInflater.from(context).inflate(
                        R.layout.favorite_tip_layout, null);

                favoritePopupView.setOnTouchListener(this);
                // Add the tip view to the window
                windowManager.addView(favoritePopupView, popupLayoutParams);
                // From here on, touches and the hide animation act on this popup.
                swipeView = favoritePopupView.findViewById(R.id.tip_layout);

                Animation popupAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.slidingdown);
                swipeView.startAnimation(popupAnimation);

                // hide the tip after 15 seconds
                handler.sendEmptyMessageDelayed(1, 15000);

                ((TextView)favoritePopupView.findViewById(R.id.tip_title)).setText(StringResources
                        .getString(context, R.string.check_out));

                ((TextView)favoritePopupView.findViewById(R.id.tip_subtitle))
                        .setText(StringResources.getString(context, R.string.tips_favorite));

                ((TextView)favoritePopupView.findViewById(R.id.tip_launches)).setText(StringResources
                        .getString(context, R.string.total_launches));

            }

            // The same formatted time fills both the detail sentence and the duration field.
            String time = formatDuration(seconds);

            ((TextView)favoritePopupView.findViewById(R.id.tip_launch_count)).setText(String.format(
                    StringResources.getString(context, R.string.tips_favorite_detail),
                    time, favorite.title));

            ((TextView)favoritePopupView.findViewById(R.id.tip_duration)).setText(time);
            ((ImageView)favoritePopupView.findViewById(R.id.tip_badge_icon))
                    .setImageBitmap(favorite.iconBitmap);

            favoritePopupView.invalidate();
            windowManager.updateViewLayout(favoritePopupView, popupLayoutParams);
            visible = true;
        }
    }

    /**
     * Restarts the session clock and writes a type 0 record with no duration.
     */
    public void onSessionStart() {
        sessionStarted = true;
        sessionStartTime = SystemClock.uptimeMillis();

        usageRecord.timestamp = TimeProvider.now();
        usageRecord.duration = 0;
        usageRecord.type = 0;
        LauncherModel.addItemToDatabase(context, usageRecord);

        if (launchCount == 0) {
            // no launch recorded yet, so schedule the check here
            scheduleCheck();
        }
    }

    public void onSessionEnd() {

        if (sessionStarted) {
            // Whole seconds of uptime since the session began; for example, 125500 ms elapsed
            // gives 125.
            long duration = (SystemClock.uptimeMillis() - sessionStartTime) / 1000;
            sessionStarted = false;

            usageRecord.timestamp = TimeProvider.now();
            usageRecord.duration = duration;
            usageRecord.type = 1;
            LauncherModel.addItemToDatabase(context, usageRecord);
        }

        // Cancels a pending tip check. Only the usage popup is removed here; without a favorite
        // popup left, the pending hide is dropped and no popup counts as visible.
        handler.removeMessages(0);
        removePopupView();
        if (favoritePopupView == null) {
            handler.removeMessages(1);
            visible = false;
        }
    }

    public void scheduleCheck() {
        // Each call adds one more delayed message 0 without cancelling earlier ones, so several
        // calls in a row run several checks.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    public void refreshStats() {
        // Day 0 values replace the in-memory counters, including any launches added by
        // recordLaunch since the last load.
        TipLevel tipLevel = TipLevelProvider.getTipLevel(context, 0);

        launchCount = tipLevel.getCount();
        totalSeconds = (long)tipLevel.getSeconds();

        // Writes the time since the last checkpoint and restarts the clock, so the next end or
        // refresh writes only the new interval.
        if (sessionStarted) {
            long duration = (SystemClock.uptimeMillis() - sessionStartTime) / 1000;

            usageRecord.timestamp = TimeProvider.nowStamp();
            usageRecord.duration = duration;
            usageRecord.type = 1;
            LauncherModel.addItemToDatabase(context, usageRecord);

            sessionStartTime = SystemClock.uptimeMillis();
        }
    }

    public void showUsageTip() {
        if (LauncherSettings.isSettingTips() && !LauncherModel.sScreenOff && canDrawOverlays()) {
            computeBadge();

            // computeBadge leaves the angle at 0 when nothing is earned, including a repeat of the
            // last shown low or mid title, so no popup appears.
            if (badgeAngle <= 0) {
                return;
            }

            // Stored before display so that the next check skips this low or mid title.
            shownBadgeTextRes = badgeTextRes;

            removeFavoritePopupView();

            // An existing popup only gets new text; its pending hide message is left as it is.
            if (popupView == null) {
                popupView = LayoutInflater.from(context).inflate(R.layout.tip_popup_layout, null);
                popupView.setOnTouchListener(this);
                // Add the tip view to the window
                windowManager.addView(popupView, popupLayoutParams);
                swipeView = popupView.findViewById(R.id.tip_layout);

                Animation popupAnimation = AnimationUtils.loadAnimation(context,
                        R.anim.slidingdown);
                swipeView.startAnimation(popupAnimation);

                // hide the tip after 15 seconds
                handler.sendEmptyMessageDelayed(1, 15000);

                ((TextView)popupView.findViewById(R.id.tip_title)).setText(StringResources
                        .getString(context, R.string.check_out));

                ((TextView)popupView.findViewById(R.id.tip_subtitle)).setText(StringResources
                        .getString(context, R.string.tips_subtitle));
                ((TextView)popupView.findViewById(R.id.tip_launches_times))
                        .setText(StringResources
                                .getString(context, R.string.times));
                ((TextView)popupView.findViewById(R.id.tip_launches)).setText(StringResources
                        .getString(context, R.string.total_launches));
            }

            ((TextView)popupView.findViewById(R.id.tip_launch_count)).setText(StringResources
                    .getString(context, badgeTextRes));

            ((TextView)popupView.findViewById(R.id.tip_duration)).setText(formatDuration(totalSeconds));
            ((TextView)popupView.findViewById(R.id.tip_launch_times)).setText(launchCount
                    + StringResources
                            .getString(context, R.string.tips_level_times));

            popupView.invalidate();
            windowManager.updateViewLayout(popupView, popupLayoutParams);
            visible = true;
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Pressing cancels the pending hide so the tip stays up while it is dragged.
                touchDownX = event.getX();
                handler.removeMessages(1);
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is measured from the press point. Alpha changes only within a quarter
                // of the width, so past that point it keeps its last value.
                swipeView.setTranslationX(event.getX() - touchDownX);
                float deltaX = swipeView.getTranslationX() < 0 ? -swipeView.getTranslationX()
                        : swipeView.getTranslationX();
                if (deltaX <= swipeView.getWidth() / 4) {
                    swipeView.setAlpha(1 - deltaX * 4 / swipeView.getWidth());
                }
                break;
            case MotionEvent.ACTION_UP:
                float moveX = swipeView.getTranslationX();
                float slideX = moveX < 0 ? -moveX : moveX;
                // A release beyond a quarter of the width dismisses both popups; for example, a
                // width of 400 needs more than 100 px.
                if (slideX > swipeView.getWidth() / 4) {

                    removePopupView();
                    removeFavoritePopupView();
                    visible = false;

                } else {
                    // A shorter swipe slides back from where it stopped, and the 15-second hide is
                    // posted again.
                    slideStartOffset = swipeView.getTranslationX();
                    slideBackAnimator.start();
                    handler.sendEmptyMessageDelayed(1, 15000);
                }

                break;
        }

        return false;
    }

}
