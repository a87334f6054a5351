/*
 * Feeds the preview ViewPager from a prebuilt list of fragments, taking its page count and page
 * content straight from that list.
 */
package com.yahoo.mobile.client.share.search.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.yahoo.mobile.client.share.search.ui.contentfragment.ContentFragment;

import java.util.List;

final class PreviewPagerAdapter extends FragmentPagerAdapter {
    private List<ContentFragment> fragments;
    final LocalPreviewActivity activity;

    /**
     * Creates a new PreviewPagerAdapter.
     * @param fragments The list of fragments for the ViewPager.
     */
    public PreviewPagerAdapter(LocalPreviewActivity activity, FragmentManager fm, List<ContentFragment> fragments) {
        super(fm);
        this.activity = activity;
        // The caller's list itself is kept, and getCount and getItem read it on every call.
        this.fragments = fragments;
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager holds no fragment for the
        // position, so each listed fragment is handed out once per page.
        return fragments.get(position);
    }

}
