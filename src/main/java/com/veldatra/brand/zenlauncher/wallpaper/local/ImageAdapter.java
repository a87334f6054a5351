/*
 * Binds one thumbnail cell in gridView for each ImageItem, reusing recycled cells through a
 * ViewHolder kept as the cell's tag. Each bind gives the ImageView a new tag and asks
 * DrawableLoader for the image. A cached drawable shows at once; otherwise a placeholder shows
 * until ImageLoadListener finds the view by that tag.
 */
package com.veldatra.brand.zenlauncher.wallpaper.local;

import com.veldatra.brand.zenlauncher.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

public class ImageAdapter extends BaseAdapter {

    private Context context;
    private List items;
    private DrawableLoader loader;
    private static int tagCounter = 0;
    private static String tagPrefix = "LocalWallpaper";
    GridView gridView;

    public ImageAdapter(Context context, List items, GridView gridView) {
        this.context = context;
        this.items = items;
        loader = new DrawableLoader();
        this.gridView = gridView;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.wallpaper_thumb_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        ImageItem item = (ImageItem) getItem(position);
        String path = item.getPath();

        ImageView imageView = holder.getThumbnail();
        // The tag is the path plus the static counter, so "/x/a.jpg" and 7 give "/x/a.jpg7". The
        // counter grows on every bind across all adapters, so a recycled cell gets a new tag and a
        // late result meant for its old tag finds no view.
        String tag = path + tagCounter;
        imageView.setTag(tag);
        Drawable drawable;
        tagCounter++;
        drawable = loader.loadDrawable(path, tag,
                new ImageLoadListener(this));
        // The placeholder goes in the background and the image is cleared, so a recycled cell
        // drops its old picture.
        if (drawable == null) {
            imageView.setImageDrawable(null);
            imageView.setBackgroundResource(R.drawable.cell_default_folder);
        } else {
            imageView.setImageDrawable(drawable);
        }
        return view;
    }

}
