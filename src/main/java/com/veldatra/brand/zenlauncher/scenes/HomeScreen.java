package com.veldatra.brand.zenlauncher.scenes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.veldatra.brand.zenlauncher.R;

/**
 * The home page: weather clock, speed dial and search bar, with the speed dial's edit bar at the
 * bottom, shown in place of the search bar while a shortcut is edited.
 */
public class HomeScreen extends RelativeLayout {

    public HomeScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        LayoutInflater.from(getContext()).inflate(R.layout.home_edit_bar, this);
    }
}
