/*
 * Builds the hint popup once from its layout and reuses it. init loads the hint text, and show and
 * dismiss check isShowing first, so repeated calls do nothing. The context passed in must be the
 * Launcher, which supplies both the anchor view and the pick action.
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

/**
 * Full-width popup anchored to the bottom of the drag layer. A tap on it (its +) picks a widget; a
 * touch outside closes it, so the pages can be switched again.
 */
public class WidgetHintPopup {
    private View contentView;
    private PopupWindow popupWindow;
    private Launcher launcher;

    public WidgetHintPopup(Context context) {
        // The cast throws unless the context is a Launcher.
        launcher = (Launcher) context;
        contentView = LayoutInflater.from(context).inflate(R.layout.widget_hint_layout, null);
        // The status bar spacer is shown only when translucency is supported, the API is KitKat or
        // later and the launcher uses a translucent status bar.
        if (!ScreenUtils.isTranslucentUnsupported() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
            && LauncherAppState.isTranslucentStatusBar(launcher)) {
            contentView.findViewById(R.id.widget_hint_status_bar).setVisibility(View.VISIBLE);
        }
        int width = ScreenUtils.getScreenWidth(context);
        // The width is fixed at the screen width when the popup is built; the height wraps the
        // content.
        popupWindow = new PopupWindow(contentView, width, LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.appwidget_popup_anim);
        popupWindow.setOutsideTouchable(true);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                launcher.pickWidget();
            }
        });
    }

    public void init() {
        setHintText();
    }

    public void setHintText() {
        TextView hintTextView = (TextView) contentView.findViewById(R.id.widget_hint_text);
        // The text is loaded when init runs, not at construction.
        hintTextView.setText(StringResources.getString(launcher, R.string.widgets_wizard_add));
    }

    public void show() {
        if (!popupWindow.isShowing()) {
            // Anchored at gravity bottom with no offset.
            popupWindow.showAtLocation(
                launcher.getDragLayer(), Gravity.BOTTOM, 0, 0);
        }
    }

    public void dismiss() {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }
}
