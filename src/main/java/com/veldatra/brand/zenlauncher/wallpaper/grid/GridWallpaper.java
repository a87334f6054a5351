/*
 * Places wallpaper pages on a vertically scrolling grid made of rows of three. onSizeChanged sets
 * the cell sizes from the view width. buildPages then turns each entry of page list 0 into a Page
 * whose bounds sit in that grid and stores it in pageRects by key. getPage, getVisiblePages and
 * getContentHeight read those results. buildPages must follow onSizeChanged, or every rect is
 * empty; the other methods need buildPages first, since pageList and pageRects start null.
 */
package com.veldatra.brand.zenlauncher.wallpaper.grid;

import android.graphics.Rect;

import com.veldatra.wallpaper.flowlib.core.Page;
import com.veldatra.wallpaper.flowlib.core.PageList;
import com.veldatra.wallpaper.flowlib.layout.BaseLayout;
import com.veldatra.wallpaper.flowlib.layout.PageLayout;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class GridWallpaper extends BaseLayout implements
        PageLayout {
    private PageList pageList;
    private HashMap pageRects;

    private int columnWidth;
    private int rowHeight;
    private int narrowWidth;
    private int narrowHeight;

    @Override
    public Page getPage(Object pageId) {
        return (Page) pageRects.get(pageId);
    }

    @Override
    public void buildPages() {
        pageRects = new HashMap();
        pageList = pageProvider.getPageList(0);

        // Rows of three pages: one wide page beside two stacked narrow ones,
        // the sides swapping on every odd row.
        for (int i = 0; i < pageList.size(); i++) {
            int line = i / 3;
            Page page = new Page();
            page.loaded = false;
            page.index = i;
            page.type = 0;
            page.key = pageList.get(i);
            Rect rect = new Rect();
            // Slot 0 is the wide page, and slots 1 and 2 are the narrow ones stacked top and
            // bottom; odd rows mirror this. With width 900, i = 3 is in row 1 and gets rect
            // 0..600, shifted right 300 to 300..900. i = 4 gets 600..900, shifted left 600 to
            // 0..300, with top 500 and bottom 750.
            switch (i % 3) {
                case 0:
                    rect.left = 0;
                    rect.right = columnWidth;
                    rect.top = line * rowHeight;
                    rect.bottom = rect.top + rowHeight;
                    if (line % 2 != 0) {
                        rect.offset(narrowWidth, 0);
                    }
                    break;
                case 1:
                    rect.left = columnWidth;
                    rect.right = columnWidth + narrowWidth;
                    rect.top = line * rowHeight;
                    rect.bottom = rect.top + narrowHeight;
                    if (line % 2 != 0) {
                        rect.offset(-columnWidth, 0);
                    }
                    break;
                case 2:
                    rect.left = columnWidth;
                    rect.right = columnWidth + narrowWidth;
                    rect.top = line * rowHeight + narrowHeight;
                    rect.bottom = rect.top + narrowHeight;
                    if (line % 2 != 0) {
                        rect.offset(-columnWidth, 0);
                    }
                    break;
            }
            page.bounds = rect;
            // Pages are keyed by their list entry, so a repeated entry replaces the earlier page.
            pageRects.put(pageList.get(i), page);
        }

    }

    @Override
    public void onSizeChanged(int width, int height) {
        super.onSizeChanged(width, height);
        // Width 900 gives columnWidth 600, rowHeight 500, narrowWidth 300 and narrowHeight 250, so
        // two narrow heights fill one row. Integer division can leave a gap: width 1000 gives 666
        // plus 333.
        columnWidth = width / 3 * 2;
        rowHeight = columnWidth * 5 / 6;
        narrowWidth = width / 3;
        narrowHeight = narrowWidth * 5 / 6;
    }

    @Override
    public int getContentHeight() {
        // Counts started rows too: 7 pages give 3 * rowHeight.
        return (pageList.size() + 2) / 3 * rowHeight;
    }

    public HashMap getPagesInRect(int scrollX, int scrollY) {
        // Scans every page, not only nearby rows. Rect.intersects needs real overlap, so a page
        // whose edge only touches the viewport is left out.
        final Rect r = new Rect(scrollX, scrollY, scrollX + viewWidth, scrollY + viewHeight);
        final HashMap hashMap = new HashMap();
        final Iterator iter = pageRects.entrySet().iterator();
        while (iter.hasNext()) {
            final Map.Entry entry = (Map.Entry) iter.next();
            Page page = (Page) entry.getValue();
            if (Rect.intersects(page.bounds, r)) {
                hashMap.put(entry.getKey(), page);
            }
        }
        return hashMap;
    }

    @Override
    public boolean isVerticalScroll() {
        return true;
    }

    @Override
    public boolean isHorizontalScroll() {
        return false;
    }

    @Override
    public int getStartOffset() {
        return 0;
    }

    @Override
    public Map getVisiblePages(int scrollX, int scrollY) {
        return getPagesInRect(scrollX, scrollY);
    }
}
