package com.veldatra.brand.zenlauncher.wallpaper.local;

import com.veldatra.brand.zenlauncher.R;

import android.view.View;
import android.widget.ImageView;

/**
 * Keeps a cell's root view and looks up its thumbnail ImageView only on the first request, caching
 * it so later binds skip findViewById.
 */
public class ViewHolder {
    private View itemView;
    private ImageView thumbnail;

    public ViewHolder(View view) {
        itemView = view;
    }

    public ImageView getThumbnail() {
        if (thumbnail == null) {
            thumbnail = (ImageView) itemView.findViewById(R.id.thumbnail);
        }
        return thumbnail;
    }

}
