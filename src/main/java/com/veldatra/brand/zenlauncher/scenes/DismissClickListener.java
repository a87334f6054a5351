package com.veldatra.brand.zenlauncher.scenes;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final GuidePopup guide;

    DismissClickListener(GuidePopup this$0) {
        guide = this$0;
    }

    @Override
    public void onClick(View view) {
        // Closes the current step and releases launcher.setupLocked.
        guide.dismiss();
    }
}
