/*
 * Runs the setup and refreshes of the tips screen on the looper of the thread that created the
 * handler, working directly on the pager and gallery of the TipsSetting activity.
 */
package com.veldatra.brand.zenlauncher.tips;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;

import com.veldatra.brand.zenlauncher.R;

/**
 * Message 11 builds the tips screen: one tip card a day in the pager and its date in the
 * gallery, both on the selected page. Message 33 refills the card of the page in obj.
 */
class TipsHandler extends Handler {

    final TipsSetting settings;

    TipsHandler(TipsSetting settings) {
        super();
        this.settings = settings;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 11: {
                // helper and controller are created here, so any use of them in TipsSetting must
                // wait until message 11 has been handled.
                settings.helper = new TipsHelper();
                settings.controller = new TipsController(settings);
                LayoutInflater inflater = LayoutInflater.from(settings);
                // Pages are added in day order, so a child's index equals its daysAgo and the page
                // in message 33 matches the same day.
                for (int i = 0; i < TipsHelper.DAYS; i++) {
                    View tipView = inflater.inflate(R.layout.tips_view, settings.pagedView, false);
                    settings.pagedView.addView(tipView);
                    settings.updateTipView(tipView, i);
                }
                // getDayLabels uses the same today-first order, so a gallery position and a pager
                // page name the same day.
                settings.gallery.setAdapter(new ArrayAdapter<String>(settings,
                        R.layout.tip_date_gallery_item, R.id.date, settings.helper.getDayLabels()));
                // Both views move to the saved page only after the pages exist, because
                // setCurrentPage clamps to the child count.
                settings.pagedView.setCurrentPage(TipsSetting.selectedPage);
                settings.gallery.setSelection(TipsSetting.selectedPage);
                break;
            }
            case 33: {
                // obj must be an Integer; unboxing a null throws.
                int page = (Integer) msg.obj;
                View tipView = settings.pagedView.getChildAt(page);
                // A page index past the added pages gives null and is skipped.
                if (tipView != null) {
                    settings.updateTipView(tipView, page);
                }
                break;
            }
        }
    }
}
