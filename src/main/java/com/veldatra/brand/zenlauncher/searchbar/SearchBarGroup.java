/*
 * Inflates its layout into itself on construction, but needs setup with the launcher before
 * refresh or a click, since both use it. refresh applies the search box and engine settings to its
 * visibility, the home container's bottom margin and the engine icon. onClick reads the engine
 * setting again, so a tap follows the current setting even before a refresh.
 */
package com.veldatra.brand.zenlauncher.searchbar;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.veldatra.brand.zenlauncher.Launcher;
import com.veldatra.brand.zenlauncher.R;
import com.veldatra.brand.zenlauncher.config.SettingStatus;
import com.yahoo.mobile.client.share.search.ui.activity.SearchActivity;

/**
 * The search bar at the bottom of the home page. It shows while the search box setting is on,
 * with the icon of the chosen engine, and a tap opens that engine: the device's web search, or the
 * search library's search screen.
 */
public class SearchBarGroup extends FrameLayout implements View.OnClickListener {

    /**
     * Null until setup; refresh and onClick dereference it.
     */
    private Launcher launcher;
    private ImageView engineIcon;

    public SearchBarGroup(Context context) {
        this(context, null);
    }

    public SearchBarGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this view makes the inflated views its children, so findViewById works
        // right after.
        LayoutInflater.from(context).inflate(R.layout.search_view, this, true);
        engineIcon = (ImageView) findViewById(R.id.iv_search_engine);
    }

    public void setup(Launcher launcher) {
        this.launcher = launcher;
        // Both the bar's background and its button open the search.
        findViewById(R.id.search_bg).setOnClickListener(this);
        findViewById(R.id.search_button).setOnClickListener(this);
    }

    /**
     * Re-reads both settings, which the search settings screen may have changed. The home page
     * keeps room for the bar only while it shows, as the search settings screen sets it.
     */
    public void refresh(Context context) {
        setVisibility(SettingStatus.isSettingSearch() ? View.VISIBLE : View.GONE);
        // The home container's params are cast to RelativeLayout params, so its parent must be a
        // RelativeLayout.
        RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) launcher.getHomeContainer()
                .getLayoutParams();
        param.bottomMargin = (int) (SettingStatus.isSettingSearch() ? getResources().getDimension(
                R.dimen.launcher_bottom_margin) : 0);
        // Setting the params back requests a new layout, so the margin change takes effect.
        launcher.getHomeContainer().setLayoutParams(param);
        // With the engine setting on, the Google icon shows and a tap sends the web search intent;
        // with it off, the other icon shows and a tap opens SearchActivity.
        engineIcon.setImageResource(SettingStatus.isSettingEngine() ? R.drawable.search_google
                : R.drawable.search_zen);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (SettingStatus.isSettingEngine()) {
            intent = new Intent(Intent.ACTION_WEB_SEARCH);
            // The search starts with an empty query.
            intent.putExtra(SearchManager.QUERY, "");
        } else {
            intent = new Intent(getContext(), SearchActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launcher.startActivitySafely(intent);
    }
}
