/*
 * Jumps the picker's list to the first position for a chosen index letter; when positionForLetter
 * returns -1, the selection is left unchanged.
 */
package com.veldatra.brand.zenlauncher.scenes;

import com.veldatra.brand.zenlauncher.android.view.OnLetterSelectedListener;

class LetterSelectListener implements OnLetterSelectedListener {

    final ContactListDialog picker;

    LetterSelectListener(ContactListDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onLetterSelected(String cha) {
        int pos = picker.positionForLetter(cha);
        if (pos != -1) {
            picker.listView.setSelection(pos);
        }
    }

}
