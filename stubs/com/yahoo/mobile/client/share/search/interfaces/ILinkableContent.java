/*
 * Stand-in for the search library's core (not in the tree, not served): a result page whose results a host app can pick.
 */
package com.yahoo.mobile.client.share.search.interfaces;

public interface ILinkableContent {
    void setSearchToLinkListener(ISearchToLinkListener linkListener);
}
