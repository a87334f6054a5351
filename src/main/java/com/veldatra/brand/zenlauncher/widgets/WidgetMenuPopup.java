/*
 * Builds a bottom popup menu once, at full screen width, with three buttons. Their listeners
 * remove the selected widget, reset the list and open the picker, or just reset the list. init
 * sets the title and registers this menu on the widgets list. show and dismissMenu check isShowing
 * first, so repeated calls have no effect.
 */
package com.veldatra.brand.zenlauncher.widgets;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldatra.basecore.util.ScreenUtils;
import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.LauncherAppState;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.StringResources;

public class WidgetMenuPopup {
    private View contentView;
    private PopupWindow popupWindow;
    Launcher launcher;

    public WidgetMenuPopup(Context context) {
        // The context must be a Launcher, or the cast throws.
        launcher = (Launcher) context;
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_picker_layout, null);
        contentView.findViewById(R.id.widget_menu_open).setOnClickListener(
            new MenuOpenClickListener(this));
        contentView.findViewById(R.id.widget_menu_add).setOnClickListener(
            new MenuAddClickListener(this));
        contentView.findViewById(R.id.widget_menu_dismiss).setOnClickListener(
            new MenuDismissClickListener(this));
        // The status bar spacer is shown only when translucency is supported, the API is KitKat or
        // later and the status bar is translucent.
        if (!ScreenUtils.isTranslucentUnsupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && LauncherAppState.isTranslucentStatusBar(launcher)) {
            contentView.findViewById(R.id.widget_menu_status_bar).setVisibility(View.VISIBLE);
        }
        int width = ScreenUtils.getScreenWidth(context);
        popupWindow = new PopupWindow(contentView, width, LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.appwidget_popup_anim);
    }

    /** Before each show: the title, and the list gets the menu it closes on collapse. */
    public void init() {
        setTitleText();
        launcher.getWidgetsList().menu = this;
    }

    public void setTitleText() {
        TextView titleView = (TextView) contentView.findViewById(R.id.widget_title);
        // The title uses the same short empty-list string as the adapter's empty text.
        titleView.setText(StringResources.getString(launcher, R.string.widgets_empty_short));
    }

    public void show() {
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(
                launcher.getDragLayer(), Gravity.BOTTOM, 0, 0);
        }
    }

    public boolean dismissMenu() {
        // Returns true only when a showing popup was closed, and false when there was nothing to
        // close.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            return true;
        }
        return false;
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
