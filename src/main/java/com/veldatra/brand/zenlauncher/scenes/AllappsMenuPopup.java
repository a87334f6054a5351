package com.veldatra.brand.zenlauncher.scenes;

import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.veldatra.brand.zenlauncher.R;
import com.veldatra.zenlauncher.common.StringResources;
import com.veldatra.zenlauncher.common.widget.popup.ActionPopup;

/**
 * The all-apps overflow menu: search, tips and settings rows, each handled by
 * AllappsToolbarClickListener, shown below the menu button.
 */
class AllappsMenuPopup extends ActionPopup {

    private final PopupWindow window;

    AllappsMenuPopup(Allapps allapps, TextView label) {
        super(allapps.launcher, 1);
        View content = LayoutInflater.from(allapps.launcher).inflate(R.layout.popup_allapp_overmenu, null);
        AllappsToolbarClickListener listener = new AllappsToolbarClickListener(allapps, label, this);
        setRow(content, R.id.layout_popup_search, R.id.popup_search_text, R.string.search_text_hint, listener);
        setRow(content, R.id.layout_popup_tips, R.id.popup_tips_text, R.string.tips_setting, listener);
        setRow(content, R.id.layout_popup_settings, R.id.popup_settings_text, R.string.settings, listener);
        window = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setOnDismissListener(this);
    }

    private static void setRow(View content, int rowId, int textId, int stringId,
            View.OnClickListener listener) {
        content.findViewById(rowId).setOnClickListener(listener);
        ((TextView) content.findViewById(textId)).setText(
                StringResources.getString(content.getContext(), stringId));
    }

    @Override
    public void show(View anchor) {
        window.showAsDropDown(anchor);
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }

    @Override
    public void hide() {
        window.dismiss();
    }
}
