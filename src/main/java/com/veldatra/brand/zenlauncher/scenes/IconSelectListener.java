package com.veldatra.brand.zenlauncher.scenes;

import android.graphics.Bitmap;

import com.veldatra.brand.zenlauncher.android.adapter.OnImageSelectedListener;

class IconSelectListener implements OnImageSelectedListener {

    final ContactListDialog picker;

    IconSelectListener(ContactListDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onImageSelected(Bitmap icon, String fileName) {
        // Icons are matched by reference: the picker's cells show the items' own bitmaps.
        int i = 0;
        for (; i < picker.items.size(); i++) {
            if (picker.items.get(i).iconBitmap == icon) {
                break;
            }
        }
        // fall back to the first item when no icon matches
        if (i >= picker.items.size()) {
            i = 0;
        }

        picker.headerIcon.setImageBitmap(picker.items.get(i).iconBitmap);
        picker.title.setText(picker.items.get(i).title);

        picker.current = picker.items.get(i);
    }
}
