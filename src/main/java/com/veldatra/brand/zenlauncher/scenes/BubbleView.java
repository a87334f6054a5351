package com.veldatra.brand.zenlauncher.scenes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.widget.ImageView;

import com.veldatra.brand.zenlauncher.Launcher;

/**
 * One speed-dial shortcut: its icon, tagged with its ShortcutInfo, sitting at (originX, originY)
 * in the speed dial. A red badge shows the unread count of the call or message bubble, or "!"
 * while the bubble invites the user to install the notification service.
 */
public class BubbleView extends ImageView {

    /**
     * 1 while moving to the helper's select position, 2 while moving back to the origin.
     */
    int state;
    /**
     * Moves the bubble from where it is to the target of its state; BubbleStateHandler starts it.
     */
    ValueAnimator animator;
    Launcher launcher;
    float originX, originY;

    private final Handler handler = new BubbleStateHandler(this);
    private boolean showNotice;
    private int noticeCount;
    private float fromX, fromY;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BubbleView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);

        animator = ValueAnimator.ofFloat(0.0f, 1.0f);
        animator.setDuration(250L);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                fromX = getTranslationX();
                fromY = getTranslationY();
            }
        });
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                float toX = state == 1 ? launcher.getHelper().getSelectX() : originX;
                float toY = state == 1 ? launcher.getHelper().getSelectY() : originY;
                setTranslationX(fromX + (toX - fromX) * value);
                setTranslationY(fromY + (toY - fromY) * value);
            }
        });
        animator.addListener(new BubbleAnimEndListener(this));
    }

    /**
     * Moves the bubble to the helper's select position (1) or back to its origin (2).
     */
    public void animateTo(int state) {
        handler.sendEmptyMessage(state);
    }

    public boolean getShowNotice() {
        return showNotice;
    }

    public void setShowNotice(boolean showNotice) {
        this.showNotice = showNotice;
    }

    void setNoticeCount(int count) {
        noticeCount = count;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showNotice || noticeCount > 0) {
            float radius = getWidth() / 6.0f;
            float cx = getWidth() - radius;
            float cy = radius;
            canvas.drawCircle(cx, cy, radius, badgePaint);
            textPaint.setTextSize(radius * 1.3f);
            String text = showNotice ? "!" : String.valueOf(noticeCount);
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
    }
}
