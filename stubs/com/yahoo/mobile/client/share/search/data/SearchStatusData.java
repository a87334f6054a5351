/*
 * Stand-in for the search library's core (not in the tree, not served): a status answer of the search server (code, suggestion, spelling).
 */
package com.yahoo.mobile.client.share.search.data;

import android.content.Context;

public class SearchStatusData {

    private final int statusCode;
    private final String suggestion;
    private final String spellcheck;

    public SearchStatusData(int statusCode, String suggestion, String spellcheck) {
        this.statusCode = statusCode;
        this.suggestion = suggestion;
        this.spellcheck = spellcheck;
    }

    public int getmStatusCode() {
        return statusCode;
    }

    public String getmSuggestion() {
        return suggestion;
    }

    public String getmSpellcheck() {
        return spellcheck;
    }

    public String getStatusMessage(Context context, int statusCode, String suggestion,
            String spellcheck) {
        return spellcheck != null ? spellcheck : suggestion != null ? suggestion : "";
    }
}
