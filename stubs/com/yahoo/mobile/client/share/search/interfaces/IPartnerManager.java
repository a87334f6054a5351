/*
 * Stand-in for the search library's core (not in the tree, not served): the plug-in's partner settings.
 */
package com.yahoo.mobile.client.share.search.interfaces;

public interface IPartnerManager {
}
