/*
 * Builds a PopupWindow around one inflated layout, vertical or horizontal, whose tracks group
 * receives one row per addItem. Three parallel lists keep each row's AppItem, group and view at
 * the same index, and setExtraVisible walks them to show or hide the group 1 rows. show measures
 * the content, places the window beside the anchor on the side with more room, and moves the
 * matching arrow under the anchor's centre. hide or a row tap dismisses the window, and onDismiss
 * passes the dismissal on.
 */
package com.veldatra.zenlauncher.common.dialog.menu;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.model.ItemInfo;
import com.veldatra.zenlauncher.R;

import java.util.ArrayList;

/**
 * A popup menu of AppItems shown next to an anchor view, with an arrow pointing at it: above the
 * anchor when there is more room above, else below. Tapping a row calls the ItemActionCallback
 * with (this, position, item id), then closes the menu; every close calls the DismissCallback.
 * Items added in group 1 (uninstall) can be hidden for one showing with disableUninstall();
 * refresh() and reset() show them again.
 */
public class ActionSource implements PopupWindow.OnDismissListener {

    /**
     * Values of the orientation argument; any value other than VERTICAL selects the horizontal
     * layouts.
     */
    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    /** Group of the item that disableUninstall hides (the uninstall row). */
    private static final int GROUP_EXTRA = 1;

    /** setAlignment value: the menu is centred on the anchor instead of starting at its left. */
    private static final int ALIGN_CENTER = 2;

    private final Context context;
    private final int orientation;
    private final PopupWindow window;
    private final View rootView;
    private final ViewGroup tracks;
    private final ImageView arrowUp;
    private final ImageView arrowDown;

    /**
     * Parallel lists: index i of each belongs to the same row, in the order the rows were added.
     */
    private final ArrayList<AppItem> items = new ArrayList<AppItem>();
    private final ArrayList<Integer> groups = new ArrayList<Integer>();
    private final ArrayList<View> itemViews = new ArrayList<View>();

    private ItemActionCallback actionCallback;
    private DismissCallback dismissCallback;
    private ItemInfo item;
    /**
     * Gap in dp, turned to pixels in show; 0 until set.
     */
    private int distance;
    /**
     * Only ALIGN_CENTER changes placement; any other value starts the menu at the anchor's left.
     */
    private int alignment;

    /**
     * @param orientation VERTICAL lists the rows top to bottom, HORIZONTAL side by side.
     */
    public ActionSource(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
        rootView = LayoutInflater.from(context).inflate(
                orientation == VERTICAL ? R.layout.popup_vertical : R.layout.popup_horizontal,
                null);
        tracks = (ViewGroup) rootView.findViewById(R.id.tracks);
        arrowUp = (ImageView) rootView.findViewById(R.id.arrow_up);
        arrowDown = (ImageView) rootView.findViewById(R.id.arrow_down);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        window = new PopupWindow(context);
        window.setContentView(rootView);
        window.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, so only the inflated layout shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setTouchable(true);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // Every dismiss, whether from hide, a row tap or the window itself, reaches onDismiss and
        // so the DismissCallback.
        window.setOnDismissListener(this);
    }

    public void addItem(AppItem appItem, int group) {
        View view = LayoutInflater.from(context).inflate(orientation == VERTICAL
                ? R.layout.action_item_vertical : R.layout.action_item_horizontal, tracks, false);
        ImageView icon = (ImageView) view.findViewById(R.id.iv_icon);
        TextView title = (TextView) view.findViewById(R.id.tv_title);
        if (appItem.icon != null) {
            icon.setImageDrawable(appItem.icon);
        } else {
            icon.setVisibility(View.GONE);
        }
        if (appItem.label != null) {
            title.setText(appItem.label);
        } else {
            title.setVisibility(View.GONE);
        }
        // The position counts every row added before, hidden or not, so it does not shift when
        // uninstall is hidden.
        final int position = items.size();
        final int itemId = appItem.id;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionCallback != null) {
                    // The callback runs while the menu is still showing; hide follows, and then
                    // the DismissCallback.
                    actionCallback.onItemAction(ActionSource.this, position, itemId);
                }
                hide();
            }
        });
        view.setFocusable(true);
        view.setClickable(true);
        items.add(appItem);
        groups.add(group);
        itemViews.add(view);
        tracks.addView(view);
    }

    /** Gap in dp between the anchor and the menu. */
    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setListener(ItemActionCallback callback) {
        actionCallback = callback;
    }

    public void setListener(DismissCallback callback) {
        dismissCallback = callback;
    }

    /** The launcher item the menu was opened for. */
    public ItemInfo getItem() {
        return item;
    }

    public void setItem(ItemInfo item) {
        this.item = item;
    }

    public void disableUninstall() {
        setExtraVisible(false);
    }

    /** Shows every row again. */
    public void refresh() {
        setExtraVisible(true);
    }

    /**
     * Shows every row again. The item stays: a screen the menu started (ChangeAppIcon) reads it
     * after the menu has closed.
     */
    public void reset() {
        refresh();
    }

    private void setExtraVisible(boolean visible) {
        for (int i = 0; i < itemViews.size(); i++) {
            // Only rows added with group 1 change; the others keep their visibility.
            if (groups.get(i) == GROUP_EXTRA) {
                itemViews.get(i).setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void hide() {
        window.dismiss();
    }

    public void showAt(View anchor) {
        show(anchor);
    }

    public void show(View anchor) {
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        Rect anchorRect = new Rect(location[0], location[1], location[0] + anchor.getWidth(),
                location[1] + anchor.getHeight());

        // Measured with no limit to get the size used to place the window; the arrow width
        // measured here also sets the arrow's margin below.
        rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int rootWidth = rootView.getMeasuredWidth();
        int rootHeight = rootView.getMeasuredHeight();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;
        int gap = (int) (distance * metrics.density);

        int x;
        if (alignment == ALIGN_CENTER) {
            x = anchorRect.centerX() - rootWidth / 2;
        } else {
            x = anchorRect.left;
        }
        // Keeps the menu on screen: anchor left 1000, a menu 300 wide and a screen 1080 wide give
        // x = min(1000, 780) = 780.
        x = Math.max(0, Math.min(x, screenWidth - rootWidth));

        // Above only when there is strictly more room above. With the anchor from 300 to 400 on a
        // 1920 screen, 300 is not above 1520, so the menu goes below at y = 400 + gap. A distance
        // of 8 dp at density 3 gives a gap of 24.
        boolean above = anchorRect.top > screenHeight - anchorRect.bottom;
        int y;
        if (above) {
            // Clamped at 0 so a menu taller than the room above cannot start above the screen.
            y = Math.max(0, anchorRect.top - rootHeight - gap);
        } else {
            y = anchorRect.bottom + gap;
        }

        ImageView shown = above ? arrowDown : arrowUp;
        ImageView hidden = above ? arrowUp : arrowDown;
        // INVISIBLE keeps the hidden arrow's space, so the measured height holds whichever arrow
        // shows.
        hidden.setVisibility(View.INVISIBLE);
        shown.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams params =
                (ViewGroup.MarginLayoutParams) shown.getLayoutParams();
        // Centres the arrow on the anchor, measured from the menu's left: anchor centre 1050, x
        // 780 and an arrow 40 wide give a margin of 250, and the margin never goes negative.
        params.leftMargin = Math.max(0, anchorRect.centerX() - x - shown.getMeasuredWidth() / 2);
        shown.setLayoutParams(params);

        window.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
    }

    @Override
    public void onDismiss() {
        if (dismissCallback != null) {
            dismissCallback.onDismiss();
        }
    }
}
