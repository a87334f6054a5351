/*
 * Routes touches between the launcher's views and SceneHelper. Every intercepted event records the
 * finger position, which startDrag later reads. Once a drag is active, the layer consumes the
 * gesture and forwards moves, the release and cancels to the helper.
 */
package com.veldatra.brand.zenlauncher.scenes.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.veldatra.brand.zenlauncher.Launcher;

/**
 * The launcher's root view. It follows every touch for the scene helper and, while a speed-dial
 * bubble is dragged, takes the gesture from the views below and moves the bubble with it.
 */
public class DragLayer extends FrameLayout {

    /**
     * Set by setup; every touch dereferences it, so setup must run before the first event reaches
     * this view.
     */
    private SceneHelper helper;

    public DragLayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(Launcher launcher, SceneHelper helper) {
        this.helper = helper;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Recorded on every event, even with no drag, because startDrag takes its grab offset from
        // the last touch and has no event of its own.
        helper.setTouch(ev.getX(), ev.getY());
        if (helper.isDragging()) {
            // The event that starts the takeover is not delivered again, so it is handled here.
            onTouchEvent(ev);
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!helper.isDragging()) {
            return super.onTouchEvent(ev);
        }
        // ACTION_MASK strips the pointer index bits, so a second finger's pointer down or up falls
        // to default and is ignored.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_MOVE:
                helper.drag(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
                // The final position is applied before drop, so the target slot is the one under
                // the lifted finger.
                helper.drag(ev.getX(), ev.getY());
                helper.drop();
                break;
            case MotionEvent.ACTION_CANCEL:
                helper.reset();
                break;
            default:
                break;
        }
        // While dragging, every action is consumed, even ignored ones, so nothing below receives
        // the gesture.
        return true;
    }
}
