/*
 * Stand-in for the search library's core (not in the tree, not served): the host app that picks results.
 */
package com.yahoo.mobile.client.share.search.ui.contentfragment;

import com.yahoo.mobile.client.share.search.data.LocalData;
import com.yahoo.mobile.client.share.search.data.PhotoData;
import com.yahoo.mobile.client.share.search.interfaces.ISearchToLinkListener;

public interface IYahooSearchToLinkListener extends ISearchToLinkListener {
    void onYahooLocalSelected(LocalData localData);

    void onForward(PhotoData photoData);
}
