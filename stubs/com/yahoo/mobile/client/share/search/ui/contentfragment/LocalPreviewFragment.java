/*
 * Stand-in for the search library's core (not in the tree, not served): one page of the local preview: the
 * result handed in its arguments (LocalPreviewActivity.LOCAL_ITEM_PARCEL_KEY). A tap on its web
 * address opens the address in the plug-in's web previewer.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldatra.zenlauncher.R;
import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.settings.SearchSettings;
import com.yahoo.mobile.client.share.search.ui.activity.LocalPreviewActivity;

public class LocalPreviewFragment extends ContentFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View page = inflater.inflate(R.layout.yssdk_local_preview, container, false);
        final LocalData data = getArguments()
                .getParcelable(LocalPreviewActivity.LOCAL_ITEM_PARCEL_KEY);
        ((TextView) page.findViewById(R.id.local_title)).setText(data.getTitle());
        ((TextView) page.findViewById(R.id.local_address1)).setText(data.getAddress());
        ((TextView) page.findViewById(R.id.local_address2)).setText(data.getCity() + " "
                + data.getState() + " " + data.getZip());
        TextView website = (TextView) page.findViewById(R.id.local_website);
        website.setText(data.getSourceUrl());
        website.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(SearchSettings.getInstance().getFactory().getWebPreviewer()
                        .getIntent(getActivity(), data.getSourceUrl(), null));
            }
        });
        return page;
    }
}
