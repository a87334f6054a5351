/*
 * Stand-in for the search library's core (not in the tree, not served): a query: its text, the offset of the page it asks for and how it was made.
 */
package com.yahoo.mobile.client.share.search.data;

public class SearchQuery {

    public enum SearchQueryAction {
        MANUAL, PREDEFINED, REQUERY, BACK, RESTORED, SUGGESTION, EXACT_MATCH, TRENDING, VOICE
    }

    private final String queryString;
    private final int offset;
    private final SearchQueryAction action;

    public SearchQuery(Builder builder) {
        queryString = builder.queryString;
        offset = builder.offset;
        action = builder.action;
    }

    public String getQueryString() {
        return queryString;
    }

    public int getOffset() {
        return offset;
    }

    public SearchQueryAction getAction() {
        return action;
    }

    public static class Builder {
        private String queryString;
        private int offset;
        private SearchQueryAction action = SearchQueryAction.MANUAL;

        public Builder(String queryString, SearchQueryAction action) {
            this.queryString = queryString;
            this.action = action;
        }

        public Builder(SearchQuery query) {
            queryString = query.queryString;
            offset = query.offset;
            action = query.action;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }
    }
}
