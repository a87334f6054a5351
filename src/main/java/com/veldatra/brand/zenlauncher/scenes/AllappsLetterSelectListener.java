/*
 * Scrolls the all-apps list to the first position Allapps reports for a chosen index letter; a
 * result of -1 leaves the list where it is.
 */
package com.veldatra.brand.zenlauncher.scenes;

import com.veldatra.brand.zenlauncher.android.view.OnAllappsLetterSelectedListener;

class AllappsLetterSelectListener implements OnAllappsLetterSelectedListener {

    final Allapps allapps;

    AllappsLetterSelectListener(Allapps allapps) {
        this.allapps = allapps;
    }

    @Override
    public void onLetterSelected(String cha) {
        int pos = allapps.positionForLetter(cha);
        if (pos != -1) {
            allapps.listView.setSelection(pos);
        }
    }

}
