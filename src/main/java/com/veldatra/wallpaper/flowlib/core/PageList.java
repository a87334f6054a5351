/*
 * Wraps an ArrayList of one section's data; size and getDataCount return the same count, and get
 * throws for an index outside 0 to size minus 1.
 */
package com.veldatra.wallpaper.flowlib.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The data of one section, in order. Layouts read it through size() and get(int), the container
 * and its owner through getDataCount().
 */
public class PageList {
    private final ArrayList data = new ArrayList();

    public int size() {
        return data.size();
    }

    public int getDataCount() {
        return data.size();
    }

    public Object get(int index) {
        return data.get(index);
    }

    public void addAll(List items) {
        data.addAll(items);
    }

    public void clear() {
        data.clear();
    }
}
