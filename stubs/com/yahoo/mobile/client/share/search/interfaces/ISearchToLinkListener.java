/*
 * Stand-in for the search library's core (not in the tree, not served): the host app that picks results (search-to-link).
 */
package com.yahoo.mobile.client.share.search.interfaces;

public interface ISearchToLinkListener {
}
