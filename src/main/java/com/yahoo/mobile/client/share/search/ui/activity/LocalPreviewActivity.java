/*
 * Shows local search results as pages in a ViewPager, one LocalPreviewFragment per LocalData item
 * taken from the launching intent, opening at the requested position. A custom action bar header
 * supplies back and share controls. In pick mode (SDK_MODE extra equal to 5), an options menu with
 * send, copy and open replaces the share button. sendCurrentItem reads the item on the pager's
 * current page, then either returns it as the activity result in pick mode or passes its title,
 * address and URL to the configured share handler. The menu and share handlers use the pager's
 * current page as an index into mLocalDataList, which works because the fragments are built in the
 * same order as that list.
 */
package com.yahoo.mobile.client.share.search.ui.activity;

import android.app.ActionBar;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yahoo.mobile.client.resources.DrawableRes;
import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.ui.contentfragment.ContentFragment;
import com.yahoo.mobile.client.share.search.ui.contentfragment.LocalPreviewFragment;
import com.yahoo.mobile.client.share.search.util.SearchIntentFactory;
import com.yahoo.mobile.client.share.search.util.SearchTypefaces;

import java.util.ArrayList;
import java.util.List;

public class LocalPreviewActivity extends FragmentActivity {
    public static final String LOCAL_PARCEL_KEY = "localdata";
    public static final String LOCAL_POSITION_KEY = "local_position";
    public static final String LOCAL_QUERY = "local_query";
    public static final String LOCAL_SHARE_BOOLEAN = "local_share_boolean";
    /**
     * This key names the item both in each fragment's arguments and in the pick-mode result
     * intent.
     */
    public static final String LOCAL_ITEM_PARCEL_KEY = "localdataitem";
    private static final String tag = LocalPreviewActivity.class.getSimpleName();
    private ArrayList<LocalData> mLocalDataList;
    private List<ContentFragment> mFragments;
    private PreviewPagerAdapter mAdapter;
    private ViewPager mViewPager;
    /**
     * Declared static, so the start page is held at class level rather than per activity instance.
     */
    private static int mInitialPosition;
    private View mHeaderView;
    private ImageView backIcon;
    /**
     * Passed to every fragment, and it decides whether sendCurrentItem returns the item or shares
     * it.
     */
    private boolean pickMode;
    private TextView shareButton;
    /**
     * These fields are set by sendCurrentItem from the current item, with "" in place of any null
     * field.
     */
    private String sourceUrl;
    private String address;
    private String title;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setCustomView(R.layout.yssdk_local_preview_header);
        actionBar.setBackgroundDrawable(getResources().getDrawable(DrawableRes.yssdk_transparent_background));
        mHeaderView = actionBar.getCustomView();
        // The back and share listeners are attached only when the custom header inflated;
        // otherwise backIcon and shareButton stay null.
        if (mHeaderView != null) {
            backIcon = (ImageView) mHeaderView.findViewById(R.id.preview_back_icon);
            shareButton = (TextView) mHeaderView.findViewById(R.id.share_button);
            shareButton.setTypeface(SearchTypefaces.getTypeface(this));
            backIcon.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    cancelAndFinish();
                }
            });
            shareButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    sendCurrentItem();
                }
            });
        }
        setContentView(R.layout.yssdk_local_preview_activity);
        Intent intent = getIntent();
        if(intent != null){
        	if (intent.hasExtra(LOCAL_PARCEL_KEY)) {
        		mLocalDataList = getIntent().getExtras().getParcelableArrayList(LOCAL_PARCEL_KEY);
        		// getInt gives 0 when the position extra is absent, so the pager then opens on the
        		// first page.
        		mInitialPosition = getIntent().getExtras().getInt(LOCAL_POSITION_KEY);
        		// Pick mode is only recognised when the list extra is also present, because this
        		// check is nested inside that branch.
        		if(intent.hasExtra("SDK_MODE")
        			  && getIntent().getExtras().getInt("SDK_MODE") == 5) {
        			pickMode = true;
        		}
        	}
        	
        }
        mFragments = new ArrayList<ContentFragment>();
        // If the list extra is missing or empty, mFragments stays empty and the pager shows no
        // pages.
        if (mLocalDataList != null && mLocalDataList.size() > 0) {
            for (LocalData localData : mLocalDataList) {
                ContentFragment fragment = new LocalPreviewFragment();
                Bundle b = new Bundle();
                b.putParcelable(LOCAL_ITEM_PARCEL_KEY, localData);
                b.putBoolean(LOCAL_SHARE_BOOLEAN, pickMode);
                fragment.setArguments(b);
                mFragments.add(fragment);
            }
        }
        mAdapter = new PreviewPagerAdapter(this, getSupportFragmentManager(), mFragments);
        mViewPager = (ViewPager) findViewById(R.id.local_viewpager);
        mViewPager.setAdapter(mAdapter);
        // The start page is set after setAdapter so that it applies to an adapter that already
        // holds its pages.
        mViewPager.setCurrentItem(mInitialPosition);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (pickMode) {
        	getMenuInflater().inflate(R.menu.menu_local_preview, menu);
        	// This is the one place that reads shareButton outside onCreate, so it relies on the
        	// header having inflated.
        	shareButton.setVisibility(View.GONE);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        } else if (item.getItemId() == R.id.menu_send) {
            sendCurrentItem();
        } else if (item.getItemId() == R.id.menu_copy) {
        	ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // The page index is used directly as the index into mLocalDataList.
            int position = mViewPager.getCurrentItem();
            clipboard.setPrimaryClip(ClipData.newPlainText("label", mLocalDataList.get(position).getSourceUrl()));
        } else if (item.getItemId() == R.id.menu_open) {
            int position = mViewPager.getCurrentItem();
            SearchIntentFactory.openUrl(this, mLocalDataList.get(position).getSourceUrl());
        }
        // Every branch falls through to super, so the return value is the superclass's result even
        // for handled items.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes the preview without returning an item.
     */
    private void cancelAndFinish() {
        // The empty intent with RESULT_CANCELED lets a caller waiting for a result see the preview
        // as cancelled.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    /**
     * Shares the current item, or in pick mode returns it to the caller.
     */
    final void sendCurrentItem() {
        // Opened without the list extra, the preview has no item to send.
        if (mLocalDataList == null || mLocalDataList.isEmpty()) {
            return;
        }
        int position = mViewPager.getCurrentItem();
        LocalData data = mLocalDataList.get(position);
        
        if (data.getSourceUrl() != null) {
            sourceUrl = data.getSourceUrl();
        } else {
            sourceUrl = "";
        }
        if (data.getTitle() != null) {
            title = data.getTitle();
        } else {
            title = "";
        }
        // An address is built only when all four parts are present: "1 Main St", "Springfield",
        // "IL" and "62701" give "1 Main St\nSpringfield IL 62701". If any part is null, the
        // address is "".
        if (data.getAddress() != null && data.getCity() != null &&
                data.getState() != null && data.getZip() != null) {
            address = data.getAddress() + "\n" + data.getCity() + " " +
                    data.getState() + " "  + data.getZip();
        } else {
            address = "";
        }
        
		if (pickMode) {
			Intent returnIntent = new Intent();
			// The whole LocalData parcel goes back under LOCAL_ITEM_PARCEL_KEY, and the activity
			// then closes.
			returnIntent.putExtra(LOCAL_ITEM_PARCEL_KEY, data);
			setResult(RESULT_OK, returnIntent);
			finish();
		} else {
			Uri uri = Uri.parse(sourceUrl);
			// The share text is the address, a blank line, then the URL; with an empty address it
			// begins with the two line breaks.
			String extra = address + (uri == null ? "" : "\n\n" + sourceUrl);
                    // The share handler comes from SearchSettings and receives the support
                    // fragment manager along with the "share_fragment" tag.
                    SearchSettings.getInstance().getShare().share(
                            LocalPreviewActivity.this,
                            uri.toString(),
                            getString(R.string.yssdk_share_via),
                            title,
                            extra,
                            getSupportFragmentManager(),
                            "share_fragment");
		}
    }

}
