/*
 * Works in two frames: the drag layer, where touches arrive, and the speed dial, where bubble
 * translations and slots are measured; startDrag uses window locations once to find the offset
 * between them. DragLayer must report a touch before startDrag, then calls drag for each move and
 * drop or reset at the end. drop and save write the bubble order to the database through
 * LauncherModel.
 */
package com.veldatra.brand.zenlauncher.scenes.utils;

import android.content.Intent;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.scenes.BubbleView;
import com.veldatra.brand.zenlauncher.scenes.SpeedDial;

import java.util.ArrayList;

/**
 * Adds and stores the speed dial's shortcuts, and carries a bubble dragged over the speed dial:
 * the drag layer reports the finger, the bubble follows it, and the select position is the slot
 * it will drop into.
 */
public class SceneHelper {

    private final Launcher launcher;
    /**
     * Non-null exactly while a drag is going on; isDragging, and with it DragLayer's takeover,
     * depends on it.
     */
    private BubbleView dragView;
    /** The last touch on the drag layer, in its coordinates. */
    private float touchX;
    private float touchY;
    /** The speed dial's top left corner in the drag layer. */
    private float dialLeft;
    private float dialTop;
    /** Where the finger holds the dragged bubble, from its top left corner. */
    private float grabX;
    private float grabY;
    /**
     * The slot the dragged bubble would drop into; selectX and selectY hold that slot's position
     * from SpeedDial and are exposed through the getters.
     */
    private int targetIndex;
    private float selectX;
    private float selectY;

    public SceneHelper(Launcher launcher) {
        this.launcher = launcher;
    }

    public boolean isFull() {
        return launcher.getSpeedDial().isFull();
    }

    /**
     * Puts a shortcut for the intent after the others; save() stores it.
     */
    public void add(Intent intent) {
        ShortcutInfo info = new ShortcutInfo();
        info.intent = intent;
        info.icon = LauncherAppState.getInstance().getIconCache().getIcon(intent);
        SpeedDial speedDial = launcher.getSpeedDial();
        speedDial.addItem(info);
        speedDial.layoutItems();
    }

    /**
     * Stores new shortcuts and the position (index) of every moved one.
     */
    public void save() {
        ArrayList<BubbleView> bubbles = launcher.getSpeedDial().getBubbleViews();
        for (int i = 0; i < bubbles.size(); i++) {
            ShortcutInfo info = (ShortcutInfo) bubbles.get(i).getTag();
            // An id of -1 marks an item not yet in the database, so it is inserted; stored items
            // are written only when their index changed. Example: stored positions 0, 1, 2 with
            // the list now ordered B2, B0, B1 differ at every index, so all three rows are
            // updated.
            if (info.id == -1) {
                LauncherModel.addItemToDatabase(launcher, info);
            } else if (info.position != i) {
                info.position = i;
                LauncherModel.updateItemInDatabase(launcher, info);
            }
        }
    }

    public float getSelectX() {
        return selectX;
    }

    public float getSelectY() {
        return selectY;
    }

    boolean isDragging() {
        return dragView != null;
    }

    void setTouch(float x, float y) {
        touchX = x;
        touchY = y;
    }

    /**
     * From now on the bubble follows the finger, held where it was touched.
     */
    public void startDrag(BubbleView bubble) {
        SpeedDial speedDial = launcher.getSpeedDial();
        int[] dial = new int[2];
        int[] layer = new int[2];
        speedDial.getLocationInWindow(dial);
        launcher.getDragLayer().getLocationInWindow(layer);
        // The two window locations give the dial's offset inside the drag layer, which converts
        // every later touch.
        dialLeft = dial[0] - layer[0];
        dialTop = dial[1] - layer[1];
        // The grab offset is the touch minus the bubble's top left in layer coordinates. Example:
        // a touch at (300,500), the dial at (20,100) and the bubble translated to (200,350) give a
        // grab of (80,50).
        grabX = touchX - dialLeft - bubble.getTranslationX();
        grabY = touchY - dialTop - bubble.getTranslationY();
        targetIndex = speedDial.getBubbleViews().indexOf(bubble);
        selectX = speedDial.slotX(targetIndex);
        selectY = speedDial.slotY(targetIndex);
        // Setting dragView is what makes isDragging true, so DragLayer takes the events that
        // follow.
        dragView = bubble;
    }

    void drag(float x, float y) {
        setTouch(x, y);
        SpeedDial speedDial = launcher.getSpeedDial();
        // The inverse of startDrag, keeping the grab offset fixed. Continuing the example, a touch
        // at (310,520) puts the bubble at (210,370).
        float left = x - dialLeft - grabX;
        float top = y - dialTop - grabY;
        dragView.setTranslationX(left);
        dragView.setTranslationY(top);
        // The target slot is chosen by the bubble's center in speed-dial coordinates, not by the
        // finger.
        targetIndex = speedDial.indexAt(left + dragView.getWidth() / 2f, top + dragView.getHeight() / 2f);
        selectX = speedDial.slotX(targetIndex);
        selectY = speedDial.slotY(targetIndex);
    }

    /**
     * The bubble lands in the slot under it and the new order is stored.
     */
    void drop() {
        BubbleView bubble = dragView;
        // Cleared before moveItem, so isDragging is already false while the move and the save run.
        dragView = null;
        launcher.getSpeedDial().moveItem(bubble, targetIndex);
        // Every drop stores the whole new order at once.
        save();
    }

    /**
     * A drag still going on is given up: the bubble goes back to its slot.
     */
    public void reset() {
        // With no drag going on, reset does nothing; after a reset, events pass to the views below
        // again.
        if (dragView != null) {
            dragView.animateTo(2);
            dragView = null;
        }
    }
}
