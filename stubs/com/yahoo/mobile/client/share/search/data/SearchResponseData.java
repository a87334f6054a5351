/*
 * Stand-in for the search library's core (not in the tree, not served): the rows that one search command returned.
 */
package com.yahoo.mobile.client.share.search.data;

import java.util.ArrayList;

public class SearchResponseData {

    private final ArrayList responseList;

    public SearchResponseData(ArrayList responseList) {
        this.responseList = responseList;
    }

    public ArrayList getResponseList() {
        return responseList;
    }
}
