/*
 * Stand-in for the search library's core (not in the tree, not served): an error of a search command.
 */
package com.yahoo.mobile.client.share.search;

import com.android.volley.VolleyError;

public class SearchError {

    private final int errorCode;
    private final int commandType;
    private final VolleyError cause;

    public SearchError(int errorCode, int commandType, VolleyError cause) {
        this.errorCode = errorCode;
        this.commandType = commandType;
        this.cause = cause;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getCommandType() {
        return commandType;
    }
}
