/*
 * Stand-in for the search library's core (not in the tree, not served): one suggestion or history row.
 */
package com.yahoo.mobile.client.share.search.data;

public class SearchAssistData {

    private final String tip;
    private final String label;
    private final int type;
    private final long mrk;
    private String historyEventType;

    public SearchAssistData(String tip, String label, int type) {
        this(tip, label, type, null);
    }

    public SearchAssistData(String tip, String label, int type, Long mrk) {
        this.tip = tip;
        this.label = label;
        this.type = type;
        this.mrk = mrk == null ? 0 : mrk;
    }

    public String getTip() {
        return tip;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public long getMrk() {
        return mrk;
    }

    public void setHistoryEventType(String historyEventType) {
        this.historyEventType = historyEventType;
    }
}
