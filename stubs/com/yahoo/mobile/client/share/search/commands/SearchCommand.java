/*
 * Stand-in for the search library's core (not in the tree, not served): the progress states of a search command.
 */
package com.yahoo.mobile.client.share.search.commands;

public class SearchCommand {

    public enum SearchProgressEnum {
        STARTING, COMPLETED
    }
}
