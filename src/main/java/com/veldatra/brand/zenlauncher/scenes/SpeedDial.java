package com.veldatra.brand.zenlauncher.scenes;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.LauncherModel;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.changeicon.db.ChangeIconRepository;
import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.brand.zenlauncher.model.ShortcutInfo;
import com.veldatra.brand.zenlauncher.scenes.utils.SceneHelper;

import java.util.ArrayList;

/**
 * The home page's shortcuts: up to MAX_ITEMS bubbles in a grid of COLUMNS x ROWS slots, in the
 * order of their stored positions. A long press selects a bubble for editing: the others fade,
 * the search bar (primaryView) gives way to the edit bar (secondaryView) with change icon and
 * delete, and the bubble follows the finger until it is dropped on another slot.
 */
public class SpeedDial extends FrameLayout {

    static final int MAX_ITEMS = 8;
    private static final int COLUMNS = 4;
    private static final int ROWS = 2;
    /** Tags of the edit bar's buttons, handled by Launcher.onClick. */
    private static final int TAG_CHANGE_ICON = 256;
    private static final int TAG_DELETE = 257;
    /** How far the other bubbles fade while one is being edited. */
    private static final float EDIT_FADE = 0.6f;

    private Launcher launcher;
    private SceneHelper helper;

    ArrayList<BubbleView> bubbleViews = new ArrayList<BubbleView>();
    public BubbleView selectedBubble;
    View centerView;
    View primaryView;
    View secondaryView;
    float translateDistance;
    float toggleAt;

    private boolean editMode;
    private BubbleView removedBubble;
    private int bubbleSize;
    private int offsetX;
    private int offsetY;
    private int callCount;
    private int messageCount;

    private final ValueAnimator fadeAnimator;
    private final ValueAnimator centerAnimator;
    private AnimatorSet barAnimator;

    public SpeedDial(Context context, AttributeSet attrs) {
        super(context, attrs);
        fadeAnimator = ValueAnimator.ofFloat(0.0f, EDIT_FADE);
        fadeAnimator.setDuration(300L);
        fadeAnimator.addUpdateListener(new SpeedDialFadeListener(this));
        fadeAnimator.addListener(new SpeedDialAnimEndListener(this));

        centerAnimator = ValueAnimator.ofFloat(1.0f, 0.0f);
        centerAnimator.setDuration(300L);
        centerAnimator.addUpdateListener(new SpeedDialCenterAlphaListener(this));
        centerAnimator.addListener(new SpeedDialAnimEndListener(this));
    }

    public void setup(Launcher launcher, SceneHelper helper) {
        this.launcher = launcher;
        this.helper = helper;
        primaryView = launcher.findViewById(R.id.search_bottom);
        secondaryView = launcher.findViewById(R.id.edit_bottom_view);
        View changeIcon = secondaryView.findViewById(R.id.edit_bottom_change_icon);
        changeIcon.setTag(TAG_CHANGE_ICON);
        changeIcon.setOnClickListener(launcher);
        View delete = secondaryView.findViewById(R.id.edit_bottom_delete);
        delete.setTag(TAG_DELETE);
        delete.setOnClickListener(launcher);
    }

    public boolean isFull() {
        return bubbleViews.size() >= MAX_ITEMS;
    }

    /**
     * Adds a bubble for the shortcut after the others; layoutItems places it.
     */
    public void addItem(ShortcutInfo info) {
        BubbleView bubble = new BubbleView(getContext());
        bubble.launcher = launcher;
        bubble.setTag(info);
        bubble.setImageBitmap(info.icon);
        bubble.setOnClickListener(launcher);
        bubble.setOnLongClickListener(launcher);
        bubble.setAlpha(0.0f);
        bubbleViews.add(bubble);
        addView(bubble);
        ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeIn.setDuration(300L);
        fadeIn.addUpdateListener(new BubbleFadeListener(bubble));
        fadeIn.start();
    }

    /**
     * Places every bubble in the slot of its index.
     */
    public void layoutItems() {
        placeItems(null);
    }

    /**
     * Places the bubbles after one was added and stores them.
     */
    public void refresh() {
        layoutItems();
        helper.save();
    }

    /**
     * Sets each bubble's origin to the slot of its index. Without a moved bubble they jump there;
     * otherwise the others glide there and the moved one is left to its own animation.
     */
    private void placeItems(BubbleView moved) {
        for (int i = 0; i < bubbleViews.size(); i++) {
            BubbleView bubble = bubbleViews.get(i);
            bubble.originX = slotX(i);
            bubble.originY = slotY(i);
            if (moved == null) {
                bubble.setTranslationX(bubble.originX);
                bubble.setTranslationY(bubble.originY);
            } else if (bubble != moved) {
                bubble.animateTo(2);
            }
        }
    }

    public float slotX(int index) {
        float cellWidth = getWidth() / (float) COLUMNS;
        return (index % COLUMNS) * cellWidth + (cellWidth - bubbleSize) / 2 + offsetX;
    }

    public float slotY(int index) {
        float cellHeight = getHeight() / (float) ROWS;
        return (index / COLUMNS) * cellHeight + (cellHeight - bubbleSize) / 2 + offsetY;
    }

    /**
     * The index of the slot under (x, y), limited to the bubbles there are.
     */
    public int indexAt(float x, float y) {
        int column = Math.max(0, Math.min(COLUMNS - 1, (int) (x / (getWidth() / (float) COLUMNS))));
        int row = Math.max(0, Math.min(ROWS - 1, (int) (y / (getHeight() / (float) ROWS))));
        return Math.min(row * COLUMNS + column, bubbleViews.size() - 1);
    }

    /**
     * Puts the bubble at the index, the others moving up or down one slot, and sends it to the
     * helper's select position.
     */
    public void moveItem(BubbleView bubble, int index) {
        bubbleViews.remove(bubble);
        bubbleViews.add(index, bubble);
        placeItems(bubble);
        bubble.animateTo(1);
    }

    /**
     * Removes, also from the database, the bubbles that launch one of the removed or hidden apps.
     */
    public void removeItems(ArrayList items) {
        for (int i = bubbleViews.size() - 1; i >= 0; i--) {
            BubbleView bubble = bubbleViews.get(i);
            ShortcutInfo info = (ShortcutInfo) bubble.getTag();
            ComponentName component = info.intent != null ? info.intent.getComponent() : null;
            for (ItemInfo item : (ArrayList<ItemInfo>) items) {
                if (component != null && component.equals(item.componentName)) {
                    if (bubble == selectedBubble) {
                        exitEditMode();
                    }
                    bubbleViews.remove(i);
                    removeView(bubble);
                    LauncherModel.deleteItemFromDatabase(launcher, info);
                    break;
                }
            }
        }
        layoutItems();
        helper.save();
    }

    /**
     * Drops every bubble before the shortcuts are bound again.
     */
    public void clearItems() {
        exitEditMode();
        removeAllViews();
        bubbleViews.clear();
        selectedBubble = null;
        removedBubble = null;
    }

    /**
     * After binding: the call and message bubbles invite the user to install the notification
     * service while the launcher asks for it, and show the last counts.
     */
    public void onBindFinished() {
        for (BubbleView bubble : bubbleViews) {
            ShortcutInfo info = (ShortcutInfo) bubble.getTag();
            if (isCallItem(info) || isMessageItem(info)) {
                bubble.setShowNotice(launcher.shouldShowNotice(info));
            }
        }
        updateNotice(callCount, messageCount);
    }

    /**
     * Installed or updated apps: the icons are read again and the bubbles placed again.
     */
    public void reload() {
        updateIcons();
        layoutItems();
    }

    /**
     * Reads again the icons of the shortcuts that launch apps; an icon changed for a shortcut
     * (ChangeAppIcon, keyed "package/class" as the loader reads it) stays.
     */
    public void updateIcons() {
        ChangeIconRepository customIcons = new ChangeIconRepository(getContext());
        for (BubbleView bubble : bubbleViews) {
            ShortcutInfo info = (ShortcutInfo) bubble.getTag();
            if (!info.fromResource && info.intent != null) {
                ComponentName component = info.intent.getComponent();
                Bitmap custom = customIcons.findIconByPackage(
                        component.getPackageName() + "/" + component.getClassName(), 0, 0);
                info.icon = custom != null ? custom
                        : LauncherAppState.getInstance().getIconCache().getIcon(info.intent);
                bubble.setImageBitmap(info.icon);
            }
        }
    }

    /**
     * Moves the whole grid by (x, y) pixels.
     */
    public void setOffset(int x, int y) {
        offsetX = x;
        offsetY = y;
        layoutItems();
    }

    /**
     * The packages the bubbles launch, so the favorites leave them out.
     */
    public ArrayList<String> getPackageNames() {
        ArrayList<String> packageNames = new ArrayList<String>();
        for (BubbleView bubble : bubbleViews) {
            ShortcutInfo info = (ShortcutInfo) bubble.getTag();
            if (info.intent != null && info.intent.getComponent() != null) {
                packageNames.add(info.intent.getComponent().getPackageName());
            }
        }
        return packageNames;
    }

    public ArrayList<BubbleView> getBubbleViews() {
        return bubbleViews;
    }

    /**
     * The notification service is installed: no bubble invites to install it any more.
     */
    public void addNoticeService() {
        for (BubbleView bubble : bubbleViews) {
            bubble.setShowNotice(false);
            bubble.invalidate();
        }
    }

    /**
     * Shows the missed calls on the call bubble and the unread messages on the message bubble.
     */
    public void updateNotice(int calls, int messages) {
        callCount = calls;
        messageCount = messages;
        for (BubbleView bubble : bubbleViews) {
            ShortcutInfo info = (ShortcutInfo) bubble.getTag();
            if (isCallItem(info)) {
                bubble.setNoticeCount(calls);
            } else if (isMessageItem(info)) {
                bubble.setNoticeCount(messages);
            }
        }
    }

    private boolean isCallItem(ShortcutInfo info) {
        return launchesPackage(info, new Intent(Intent.ACTION_DIAL));
    }

    private boolean isMessageItem(ShortcutInfo info) {
        return launchesPackage(info, new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:")));
    }

    /**
     * Whether the shortcut launches the app that handles the intent.
     */
    private boolean launchesPackage(ShortcutInfo info, Intent intent) {
        ResolveInfo resolveInfo = getContext().getPackageManager().resolveActivity(intent, 0);
        return resolveInfo != null && info.intent != null && info.intent.getComponent() != null
                && resolveInfo.activityInfo.packageName.equals(info.intent.getComponent().getPackageName());
    }

    public boolean isEditMode() {
        return editMode;
    }

    /**
     * A long press: selects the bubble for editing and lets it follow the finger.
     */
    public void startDrag(BubbleView bubble) {
        if (!editMode) {
            editMode = true;
            selectedBubble = bubble;
            bubble.bringToFront();
            if (fadeAnimator.isRunning()) {
                fadeAnimator.end();
            }
            fadeAnimator.setFloatValues(0.0f, EDIT_FADE);
            fadeAnimator.start();
            swapBars(true);
        }
        helper.startDrag(bubble);
    }

    public void exitEditMode() {
        if (editMode) {
            editMode = false;
            helper.reset();
            if (fadeAnimator.isRunning()) {
                fadeAnimator.end();
            }
            fadeAnimator.setFloatValues(EDIT_FADE, 0.0f);
            fadeAnimator.start();
            swapBars(false);
        }
    }

    /**
     * Deletes the selected shortcut, also from the database; the others close the gap and edit
     * mode ends while the bubble fades out.
     */
    public void deleteSelectedIcon() {
        BubbleView bubble = selectedBubble;
        bubbleViews.remove(bubble);
        LauncherModel.deleteItemFromDatabase(launcher, (ShortcutInfo) bubble.getTag());
        removedBubble = bubble;
        placeItems(bubble);
        helper.save();
        centerAnimator.start();
        exitEditMode();
    }

    /**
     * The edit bar slides in after the search bar has slid out (or the other way), the two
     * swapping visibility when the first slide ends.
     */
    private void swapBars(boolean edit) {
        if (barAnimator != null && barAnimator.isRunning()) {
            barAnimator.end();
        }
        translateDistance = Math.max(primaryView.getHeight(), secondaryView.getHeight());
        toggleAt = 0.0f;
        ValueAnimator out = ValueAnimator.ofFloat(1.0f, 0.0f);
        ValueAnimator in = ValueAnimator.ofFloat(0.0f, 1.0f);
        out.addUpdateListener(edit ? new PrimaryTranslateListener(this) : new SecondaryTranslateListener(this));
        in.addUpdateListener(edit ? new SecondaryTranslateListener(this) : new PrimaryTranslateListener(this));
        out.setDuration(150L);
        in.setDuration(150L);
        barAnimator = new AnimatorSet();
        barAnimator.playSequentially(out, in);
        barAnimator.start();
    }

    /**
     * End of a fade: a deleted bubble leaves the view, and the selection ends with edit mode.
     */
    void finishAnimation() {
        if (!centerAnimator.isRunning()) {
            if (removedBubble != null) {
                removeView(removedBubble);
                removedBubble = null;
            }
            if (!editMode) {
                selectedBubble = null;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        bubbleSize = (int) (Math.min(width / COLUMNS, height / ROWS) * 0.8f);
        int spec = MeasureSpec.makeMeasureSpec(bubbleSize, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
        }
        if (changed) {
            layoutItems();
        }
    }
}
