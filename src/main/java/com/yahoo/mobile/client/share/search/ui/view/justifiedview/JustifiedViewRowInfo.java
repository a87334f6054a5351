/*
 * A row of justified items that covers a run of consecutive photo indexes and compares with other
 * rows by those index ranges, so a binary search can find the row holding a given index.
 */
package com.yahoo.mobile.client.share.search.ui.view.justifiedview;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

import java.util.ArrayList;

public class JustifiedViewRowInfo implements Comparable {
    public int startIndex;
    ArrayList items = new ArrayList();
    @SuppressFBWarnings("EQ_COMPARETO_USE_OBJECT_EQUALS")
	public int compareTo(JustifiedViewRowInfo row) {
        int firstEndIndex = startIndex + this.items.size() - 1;
        int secondEndIndex = row.startIndex + row.items.size() - 1;
        return firstEndIndex < row.startIndex ? -1 : secondEndIndex < startIndex ? 1 : 0;
    }

    @Override
    public int compareTo(Object item) {
        return this.compareTo((JustifiedViewRowInfo) item);
    }

    public ArrayList getItems() {
        return items;
    }


    /**
     * Taken from the first item, since justification gives all items in a row one height; 0 for an
     * empty row.
     */
    public double getRowHeight() {
        return items.size() > 0 ? ((JustifiedItem) items.get(0)).displaySize.getHeight() : 0;
    }

}
