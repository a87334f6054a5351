/*
 * Draws a full-screen guide overlay for one of three steps: each step inflates its own layout into
 * a new PopupWindow, copies the look of live launcher views into bitmaps so they appear
 * highlighted above the overlay, places bubbles and a close button by translation beside them, and
 * fades them in. The four float animators are built once in the constructor and shared by every
 * step; they write alpha through listener classes that read the package fields topIcon,
 * middleIcon, bubbleOne, bubbleTwo, bubbleThree, closeButton and mode. So show must store mode,
 * and a step must assign those fields, before its animator set starts. Closing through the button
 * or dismiss releases the popup and clears the launcher's setupLocked flag.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldatra.basecore.util.DensityUtils;
import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.favorite.SpeedyContainer;
import com.veldatra.brand.zenlauncher.scenes.utils.DragLayer;
import com.veldatra.zenlauncher.common.StringResources;

import java.util.ArrayList;

// 引导界面弹窗
public class GuidePopup {
    /**
     * Holds the popup of the step last shown; dismiss closes it and sets it back to null.
     */
    private PopupWindow popup = null;
    private LayoutInflater inflater;
    private DragLayer dragLayer;
    private Launcher launcher;
    private SpeedDial speedDial;
    private GridView gridView;
    private SpeedyContainer container;
    /**
     * Screen size in pixels, read once at construction and used for fallback, bubble and close
     * button positions.
     */
    private int screenWidth, screenHeight;
    /**
     * Each animator runs from 0 to 1 over 500 ms; fadeIn waits 500 ms and delayedFade 200 ms,
     * while buttonFade's delay is set again by each step because the same instance is reused.
     */
    private ValueAnimator fadeInAnimator, delayedFadeAnimator, thirdFadeAnimator, buttonFadeAnimator;
    private Interpolator interpolator;
    /**
     * These views are reassigned by each step and read by the alpha listeners while the animations
     * run.
     */
    ImageView topIcon, middleIcon;
    View bubbleOne, bubbleTwo, bubbleThree;
    Button closeButton;
    /**
     * The step passed to show; PrimaryAlphaListener and SecondaryAlphaListener check it to skip
     * the icon a step does not assign.
     */
    int mode;

    public GuidePopup(Launcher context) {
        launcher = context;
        dragLayer = launcher.getDragLayer();
        speedDial = launcher.getSpeedDial();
        gridView = launcher.getFavoriteGrid();
        container = launcher.getSpeedyContainer();
        screenWidth = ScreenUtils.getScreenWidth(launcher);
        screenHeight = ScreenUtils.getScreenHeight(launcher);
        inflater = LayoutInflater.from(launcher);
        interpolator = AnimationUtils.loadInterpolator(launcher, android.R.anim.accelerate_interpolator);

        fadeInAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        fadeInAnimator.setDuration(500L);
        fadeInAnimator.setStartDelay(500L);
        fadeInAnimator.setInterpolator(interpolator);
        fadeInAnimator.addUpdateListener(new PrimaryAlphaListener(this));

        delayedFadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        delayedFadeAnimator.setDuration(500L);
        delayedFadeAnimator.setStartDelay(200L);
        delayedFadeAnimator.setInterpolator(interpolator);
        delayedFadeAnimator.addUpdateListener(new SecondaryAlphaListener(this));

        thirdFadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        thirdFadeAnimator.setDuration(500L);
        thirdFadeAnimator.setInterpolator(interpolator);
        thirdFadeAnimator.addUpdateListener(new ThirdAlphaListener(this));

        buttonFadeAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        buttonFadeAnimator.setDuration(500L);
        buttonFadeAnimator.setInterpolator(interpolator);
        buttonFadeAnimator.addUpdateListener(new ButtonAlphaListener(this));
    }

    // 获取View对应的bitmap
    private Bitmap captureView(View originalView) {
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0, so the
        // view must already be laid out; this is why the step methods test getWidth() > 0 before
        // choosing the capture path.
        Bitmap icon = Bitmap.createBitmap(originalView.getWidth(), originalView.getHeight(), Bitmap.Config.ARGB_8888);
        // draw renders the view and its children at its own origin, regardless of where it sits on
        // screen.
        originalView.draw(new Canvas(icon));
        return icon;
    }

    // 根据drawable生成bitmap
    private BitmapDrawable createIconDrawable(int resId, int iconWidth, int iconHeight, int padding) {
        // The resource is first scaled into an iconWidth by iconHeight bitmap before it is framed.
        Bitmap iconBitmap = Bitmap.createBitmap(iconWidth, iconHeight, Bitmap.Config.ARGB_8888);
        Canvas iconCanvas = new Canvas(iconBitmap);

        Rect iconBounds = new Rect(0, 0, iconWidth, iconHeight);
        Drawable iconDrawable = launcher.getResources().getDrawable(resId);
        iconDrawable.setBounds(iconBounds);
        iconDrawable.draw(iconCanvas);

        // 加上边距后在上层绘制外框图
        Bitmap bitmap = Bitmap.createBitmap(iconWidth + padding, iconHeight + padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Offsetting by padding / 2 centres the icon: with iconWidth 80 and padding 40 the result
        // is 120 by 120 and the icon covers 20 to 100 on both axes; an odd padding leaves the
        // extra pixel on the right and bottom.
        canvas.drawBitmap(iconBitmap, padding / 2, padding / 2, null);
        Rect bounds = new Rect(0, 0, iconWidth + padding, iconHeight + padding);
        // The ic_bg frame is stretched over the whole padded bitmap and drawn after the icon, so
        // it lies on top.
        Drawable addCircleDrawable = launcher.getResources().getDrawable(R.drawable.ic_bg);
        addCircleDrawable.setBounds(bounds);
        addCircleDrawable.draw(canvas);

        return new BitmapDrawable(launcher.getResources(), bitmap);
    }

    // 生成高亮区域图标
    private BitmapDrawable createHighlightDrawable(View originalView, int padding, boolean needRing) {
        // padding widens the bitmap equally on both axes with the capture centred, as in
        // createIconDrawable; a padding of 0 keeps the capture at the view's own size.
        Bitmap captureBitmap = captureView(originalView);
        Bitmap highlightBitmap = Bitmap.createBitmap(originalView.getWidth() + padding, originalView.getHeight() +
                padding, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(highlightBitmap);
        canvas.drawBitmap(captureBitmap, padding / 2, padding / 2, null);

        // needRing adds the ic_bg frame over the capture; step 2 passes false for the container so
        // it is copied plain.
        if (needRing) {
            Rect bounds = new Rect(0, 0, originalView.getWidth() + padding, originalView.getHeight() + padding);
            Drawable addCircleDrawable = launcher.getResources().getDrawable(R.drawable.ic_bg);
            addCircleDrawable.setBounds(bounds);
            addCircleDrawable.draw(canvas);
        }

        return new BitmapDrawable(launcher.getResources(), highlightBitmap);
    }

    // 显示第一个步骤的气泡
    private void showFirstStep() {
        // 添加ContentView
        View inflate = inflater.inflate(R.layout.popup_first, null);
        // -1 is MATCH_PARENT for width and height, so the overlay takes the full size of its
        // parent.
        popup = new PopupWindow(inflate, -1, -1);

        int x, y;

        // 添加第一个气泡
        int padding = DensityUtils.dipToPx(launcher, 30);
        // bubbleOne is placed 30dp from the left and 40% of the way down: on a 2000 px tall screen
        // that is y = 800.
        int top = screenHeight * 4 / 10;
        bubbleOne = inflate.findViewById(R.id.guide_bubble_one);
        TextView bubbleText = (TextView) inflate.findViewById(R.id.guide_bubble_one_text);
        bubbleText.setText(StringResources.getString(launcher, R.string.first_bubble));
        bubbleOne.setTranslationX(padding);
        bubbleOne.setTranslationY(top);
        bubbleOne.setAlpha(0.0f);

        // 高亮第一个BubbleView
        middleIcon = (ImageView) inflate.findViewById(R.id.guide_top_icon);
        // The first speed dial bubble is captured only if it exists and has been laid out;
        // otherwise a generic folder icon is drawn near the bottom left.
        ArrayList<BubbleView> bubbleViews = speedDial.getBubbleViews();
        if (bubbleViews.size() > 0 && bubbleViews.get(0).getWidth() > 0) {
            Rect rect = new Rect();
            bubbleViews.get(0).getGlobalVisibleRect(rect);
            BitmapDrawable topDrawable = createHighlightDrawable(bubbleViews.get(0), 0, true);
            middleIcon.setImageDrawable(topDrawable);
            middleIcon.setTranslationX(rect.left);
            middleIcon.setTranslationY(rect.top);
            int topSize = topDrawable.getIntrinsicWidth();
            // bubbleTwo overlaps the highlight by two fifths of its width: a 100 px capture whose
            // rect ends at right 150 and bottom 300 gives x = 110, y = 260.
            x = rect.right - topSize * 2 / 5;
            y = rect.bottom - topSize * 2 / 5;
        } else {
            // Fallback icon sits 60dp from the left and 180dp above the bottom; createIconDrawable
            // returns a bitmap 1.5 times iconSize wide, but bubbleTwo is anchored iconSize from
            // the icon's top-left corner.
            int iconX = DensityUtils.dipToPx(launcher, 60);
            int iconY = screenHeight - DensityUtils.dipToPx(launcher, 180);
            int iconSize = DensityUtils.dipToPx(launcher, 40);
            BitmapDrawable topIconDrawable = createIconDrawable(R.drawable.ic_op_file_folder, iconSize, iconSize, iconSize
                    / 2);
            middleIcon.setImageDrawable(topIconDrawable);
            middleIcon.setTranslationX(iconX);
            middleIcon.setTranslationY(iconY);
            x = iconX + iconSize;
            y = iconY + iconSize;
        }
        // In this step middleIcon holds the guide_top_icon view; SecondaryAlphaListener fades it
        // up from this 0, while PrimaryAlphaListener skips topIcon in mode 1.
        middleIcon.setAlpha(0.0f);

        // 添加第二个气泡
        bubbleTwo = inflate.findViewById(R.id.guide_bubble_two);
        TextView bubbleTVTwo = (TextView) inflate.findViewById(R.id.guide_bubble_two_text);
        bubbleTVTwo.setText(StringResources.getString(launcher, R.string.second_bubble));
        bubbleTwo.setTranslationX(x);
        bubbleTwo.setTranslationY(y);
        bubbleTwo.setAlpha(0.0f);

        // 按钮关闭引导
        positionCloseButton(inflate);

        // 显示PopupWindow
        popup.setAnimationStyle(R.style.PopupAnimation);
        // Shown at the top of dragLayer's window with no offset.
        popup.showAtLocation(dragLayer, Gravity.TOP, 0, 0);

        AnimatorSet showStepAnimator = new AnimatorSet();
        // Step 2 leaves a 200 ms delay on the shared button animator, so it is reset here.
        // Timeline: delayedFade runs 200 to 700 ms (middleIcon, bubbleTwo), fadeIn 500 to 1000 ms
        // (bubbleOne), then the button 1000 to 1500 ms.
        buttonFadeAnimator.setStartDelay(0L);
        showStepAnimator.play(fadeInAnimator).with(delayedFadeAnimator);
        showStepAnimator.play(buttonFadeAnimator).after(fadeInAnimator);
        showStepAnimator.start();
    }

    /**
     * Places the close button 100dp from the right edge and 65dp above the bottom, wires it to
     * dismiss and hides it until buttonFadeAnimator raises its alpha; every step calls this so
     * closeButton refers to the current layout's button.
     */
    private void positionCloseButton(View inflate) {
        int y;
        int x;
        x = screenWidth - DensityUtils.dipToPx(launcher, 100);
        y = screenHeight - DensityUtils.dipToPx(launcher, 65);
        closeButton = (Button) inflate.findViewById(R.id.guide_close_button);
        closeButton.setTranslationX(x);
        closeButton.setTranslationY(y);
        closeButton.setOnClickListener(new DismissClickListener(this));
        closeButton.setAlpha(0.0f);
    }

    // 显示第二个步骤的气泡
    private void showSecondStep() {
        // 添加ContentView
        View inflate = inflater.inflate(R.layout.popup_second, null);
        popup = new PopupWindow(inflate, -1, -1);

        int firstTranslationX, firstTranslationY;
        int secondTranslationX, secondTranslationY;
        Rect rect = new Rect();
        topIcon = (ImageView) inflate.findViewById(R.id.guide_top_icon);
        // The first favorite grid cell is highlighted only when the grid exists, has children and
        // that child is laid out.
        if (gridView != null && gridView.getChildCount() > 0 && gridView.getChildAt(0).getWidth() > 0) {
            View prevView = gridView.getChildAt(0);
            prevView.getGlobalVisibleRect(rect);
            // Half the cell width is added as padding and the icon is shifted back by padding / 2
            // so the capture lines up with the real cell: an 80 px cell at left 100, top 200 gives
            // padding 40 and a 120 px drawable placed at (80, 180).
            int padding = prevView.getWidth() / 2;
            BitmapDrawable topDrawable = createHighlightDrawable(prevView, padding, true);
            topIcon.setImageDrawable(topDrawable);
            topIcon.setTranslationX(rect.left - padding / 2);
            topIcon.setTranslationY(rect.top - padding / 2);
            int topSize = topDrawable.getIntrinsicWidth();
            // With that 120 px drawable and a rect ending at right 180, bottom 280, bubbleOne
            // lands at (150, 250), a quarter of the drawable inside the corner.
            firstTranslationX = rect.right - topSize / 4;
            firstTranslationY = rect.bottom - topSize / 4;
        } else {
            int iconX = DensityUtils.dipToPx(launcher, 20);
            int iconY = DensityUtils.dipToPx(launcher, 80);
            int iconSize = DensityUtils.dipToPx(launcher, 40);
            BitmapDrawable topIconDrawable = createIconDrawable(R.drawable.ic_op_file_folder, iconSize, iconSize, iconSize
                    / 2);
            topIcon.setImageDrawable(topIconDrawable);
            topIcon.setTranslationX(iconX);
            topIcon.setTranslationY(iconY);
            firstTranslationX = iconX + iconSize;
            firstTranslationY = iconY + iconSize;
        }
        // middleIcon is not assigned in this step, which is why SecondaryAlphaListener skips it in
        // mode 2.
        topIcon.setAlpha(0.0f);

        // 添加第一个气泡
        bubbleOne = inflate.findViewById(R.id.guide_bubble_one);
        TextView bubbleOneText = (TextView) inflate.findViewById(R.id.guide_bubble_one_text);
        bubbleOneText.setText(StringResources.getString(launcher, R.string.third_bubble));
        bubbleOne.setTranslationX(firstTranslationX);
        bubbleOne.setTranslationY(firstTranslationY);
        bubbleOne.setAlpha(0.0f);

        // 添加第二个气泡
        bubbleTwo = inflate.findViewById(R.id.guide_bubble_two);
        TextView bubbleTVTwo = (TextView) inflate.findViewById(R.id.guide_bubble_two_text);
        bubbleTVTwo.setText(StringResources.getString(launcher, R.string.fourth_bubble));
        // bubbleTwo goes 30dp from the left at 30% of the screen height.
        int secTop = screenHeight * 3 / 10;
        secondTranslationX = DensityUtils.dipToPx(launcher, 30);
        secondTranslationY = secTop;
        bubbleTwo.setTranslationX(secondTranslationX);
        bubbleTwo.setTranslationY(secondTranslationY);
        bubbleTwo.setAlpha(0.0f);

        // 添加第三个气泡
        bubbleThree = inflate.findViewById(R.id.guide_bubble_three);
        TextView bubbleTVThree = (TextView) inflate.findViewById(R.id.guide_bubble_three_text);
        bubbleTVThree.setText(StringResources.getString(launcher, R.string.fifth_bubble));
        // rect is reused and now holds the container's bounds; bubbleThree sits 220dp from the
        // right edge and 130dp above the container's top.
        container.getGlobalVisibleRect(rect);
        int thirdTranslationX = screenWidth - DensityUtils.dipToPx(launcher, 220);
        int thirdTranslationY = rect.top - DensityUtils.dipToPx(launcher, 130);
        bubbleThree.setTranslationX(thirdTranslationX);
        bubbleThree.setTranslationY(thirdTranslationY);
        bubbleThree.setAlpha(0);

        // 截取DragLayer中的目标视图
        View cellLayout = dragLayer.findViewById(R.id.speedy_container);
        cellLayout.getGlobalVisibleRect(rect);
        BitmapDrawable iconDrawable = createHighlightDrawable(cellLayout, 0, false);
        ImageView dragIcon = (ImageView) inflate.findViewById(R.id.guide_drag_icon);
        dragIcon.setImageDrawable(iconDrawable);
        dragIcon.setTranslationX(rect.left);
        dragIcon.setTranslationY(rect.top);

        // 按钮关闭引导
        positionCloseButton(inflate);

        // 显示PopupWindow
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.showAtLocation(dragLayer, Gravity.TOP, 0, 0);

        AnimatorSet showStepAnimator = new AnimatorSet();
        // Timeline: delayedFade 200 to 700 ms (bubbleTwo), fadeIn 500 to 1000 ms (topIcon,
        // bubbleOne), thirdFade 1000 to 1500 ms (bubbleThree), and the button starts with
        // thirdFade but 200 ms later, 1200 to 1700 ms.
        buttonFadeAnimator.setStartDelay(200);
        showStepAnimator.play(fadeInAnimator).with(delayedFadeAnimator);
        showStepAnimator.play(thirdFadeAnimator).after(fadeInAnimator);
        showStepAnimator.play(thirdFadeAnimator).with(buttonFadeAnimator);
        showStepAnimator.start();
    }

    // 显示第三个步骤的气泡
    private void showThirdStep() {
        // 添加ContentView
        View inflate = inflater.inflate(R.layout.popup_third, null);
        popup = new PopupWindow(inflate, -1, -1);

        // 添加第一个气泡
        Rect rect = new Rect();
        // Anchored to the all_apps_button_divide view inside allApps; its global rect places both
        // topIcon and bubbleOne.
        View openAppDrawer = launcher.allApps.findViewById(R.id.all_apps_button_divide);
        topIcon = (ImageView) inflate.findViewById(R.id.guide_top_icon);
        int padding = DensityUtils.dipToPx(launcher, 20);
        // Width, height and padding are all 20dp, so the framed select-all icon is 40dp square
        // with the glyph inset 10dp on each side.
        BitmapDrawable iconDrawable = createIconDrawable(R.drawable.ic_op_select_all, padding, padding, padding);
        topIcon.setImageDrawable(iconDrawable);
        openAppDrawer.getGlobalVisibleRect(rect);
        // topIcon's left edge is 1.5 paddings left of the anchor's right edge and half a padding
        // above its top: with padding 40 px and a rect with right 1000, top 100, that is (940,
        // 80).
        topIcon.setTranslationX(rect.right - padding * 3 / 2);
        topIcon.setTranslationY(rect.top - padding / 2);
        topIcon.setAlpha(0.0f);

        int firstTranslationX;
        // bubbleOne drops a quarter of the framed icon's width below the anchor's bottom; its left
        // edge is 215dp plus a quarter padding left of the anchor's right edge.
        int firstTranslationY = rect.bottom - iconDrawable.getIntrinsicWidth() / 4;
        firstTranslationX = rect.right - DensityUtils.dipToPx(launcher, 215) - padding / 4;
        bubbleOne = inflate.findViewById(R.id.guide_bubble_one);
        TextView bubbleOneText = (TextView) inflate.findViewById(R.id.guide_bubble_one_text);
        bubbleOneText.setText(StringResources.getString(launcher, R.string.first_apps_bubble));
        bubbleOne.setTranslationX(firstTranslationX);
        bubbleOne.setTranslationY(firstTranslationY);
        bubbleOne.setAlpha(0.0f);

        // 添加第二个气泡
        middleIcon = (ImageView) inflate.findViewById(R.id.guide_middle_icon);
        View prevView = launcher.allApps.getMiddleView();
        int secondTranslationX;
        int secondTranslationY;
        if (prevView != null && prevView.getWidth() > 0) {
            // padding is reused and becomes half the middle view's width, the same highlight
            // scheme as in step 2.
            padding = prevView.getWidth() / 2;
            BitmapDrawable drawable = createHighlightDrawable(prevView, padding, true);
            prevView.getGlobalVisibleRect(rect);
            middleIcon.setImageDrawable(drawable);
            middleIcon.setTranslationX(rect.left - padding / 2);
            middleIcon.setTranslationY(rect.top - padding / 2);
            int size = drawable.getIntrinsicWidth();
            secondTranslationX = rect.right - size / 4;
            secondTranslationY = rect.bottom - size / 4;
        } else {
            // Fallback folder icon at 90dp from the left and halfway down the screen.
            int iconX = DensityUtils.dipToPx(launcher, 90);
            int iconY = screenHeight / 2;
            int iconSize = DensityUtils.dipToPx(launcher, 40);
            BitmapDrawable iconFolder = createIconDrawable(R.drawable.ic_op_file_folder,
                    iconSize, iconSize, iconSize / 2);
            middleIcon.setImageDrawable(iconFolder);
            middleIcon.setTranslationX(iconX);
            middleIcon.setTranslationY(iconY);
            secondTranslationX = iconX + iconSize;
            secondTranslationY = iconY + iconSize;
        }
        middleIcon.setAlpha(0.0f);

        bubbleTwo = inflate.findViewById(R.id.guide_bubble_two);
        TextView bubbleTVTwo = (TextView) inflate.findViewById(R.id.guide_bubble_two_text);
        bubbleTVTwo.setText(StringResources.getString(launcher, R.string.second_apps_bubble));
        bubbleTwo.setTranslationX(secondTranslationX);
        bubbleTwo.setTranslationY(secondTranslationY);
        bubbleTwo.setAlpha(0.0f);

        // 按钮关闭引导
        positionCloseButton(inflate);

        // 显示PopupWindow
        popup.setAnimationStyle(R.style.PopupAnimation);
        popup.showAtLocation(dragLayer, Gravity.TOP, 0, 0);

        AnimatorSet showStepAnimator = new AnimatorSet();
        // Reset because step 2 may have left a 200 ms delay on the shared animator; the timeline
        // then matches step 1, with fadeIn also fading topIcon here.
        buttonFadeAnimator.setStartDelay(0);
        showStepAnimator.play(fadeInAnimator).with(delayedFadeAnimator);
        showStepAnimator.play(buttonFadeAnimator).after(fadeInAnimator);
        showStepAnimator.start();
    }

    /**
     * Stores mode first because the alpha listeners read it while animating, then builds the
     * matching step; any value other than 1, 2 or 3 only updates mode and shows nothing.
     */
    public void show(int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                showFirstStep();
                break;
            case 2:
                showSecondStep();
                break;
            case 3:
                showThirdStep();
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing when no popup is held, so a second call is a no-op; otherwise closes the popup
     * if still showing, drops the reference and clears launcher.setupLocked.
     */
    public void dismiss() {
        if (popup != null) {
            if (popup.isShowing()) {
                popup.dismiss();
            }
            popup = null;
            launcher.setupLocked = false;
        }
    }
}
