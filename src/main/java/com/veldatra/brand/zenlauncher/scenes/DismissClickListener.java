/*
 * Click handler for the guide's close button that closes the popup through GuidePopup.dismiss.
 */
package com.veldatra.brand.zenlauncher.scenes;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final GuidePopup guide;

    DismissClickListener(GuidePopup popup) {
        guide = popup;
    }

    @Override
    public void onClick(View view) {
        guide.dismiss();
    }
}
