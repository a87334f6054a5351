/*
 * Hides the all-apps view whenever the popup this listener is registered on is dismissed, by
 * calling hide on the shared Allapps.
 */
package com.veldatra.brand.zenlauncher.scenes;

import com.veldatra.zenlauncher.common.widget.popup.OnPopupDismissListener;

class AllappsDismissListener implements OnPopupDismissListener {

    final Allapps allapps;

    AllappsDismissListener(Allapps allapps) {
        this.allapps = allapps;
    }

    @Override
    public void onDismiss() {
        allapps.hide();
    }

}
