/*
 * Opens DetailAndCropActivity for the tapped grid cell, passing a file URI built from the
 * activity's imagePaths at the same position. This depends on imagePaths and the adapter's items
 * being in the same order, as loadLocalImages builds them.
 */
package com.veldatra.brand.zenlauncher.wallpaper.local;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.veldatra.brand.zenlauncher.wallpaper.DetailAndCropActivity;

import java.io.File;

class ItemClickListener implements AdapterView.OnItemClickListener {

    final WallPaperLocalActivity activity;

    ItemClickListener(WallPaperLocalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position,
                            long id) {
        Intent intent = new Intent(activity,
                DetailAndCropActivity.class);
        intent.setData(Uri.fromFile(new File(((String) activity.imagePaths.get(position)))));
        activity.startActivity(intent);
    }

}
