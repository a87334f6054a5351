/*
 * Splits items into rows for a fixed width and target height, then scales each row to fill the
 * width exactly. First each item is scaled to rowHeight and appended to the current row while that
 * keeps the row nearer the width than stopping would. Then a last row with fewer than two items
 * joins the previous row. Finally each row is scaled so its widths plus the gaps equal the width.
 */
package com.yahoo.mobile.client.share.search.ui.view.justifiedview;

import java.util.ArrayList;

public final class RowJustifier {

    public static ArrayList layoutRows(ArrayList sizes, double width, double rowHeight, double spacing) {

        ArrayList result = new ArrayList();

        double rowWidth = 0;
        JustifiedViewRowInfo row = new JustifiedViewRowInfo();
        result.add(row);
        
        for (JustifiedItem item : (ArrayList<JustifiedItem>) sizes) {

	        // item.resize sets displaySize from originalSize times the ratio; a 400x300 thumbnail
	        // at rowHeight 150 gets ratio 0.5 and width 200.
	        double resizeRatio = rowHeight / item.originalSize.getHeight();
	        item.resize(item.originalSize, resizeRatio);

            double itemWidth = item.displaySize.getWidth();

            // An item joins the row when the row is empty, when it fits, when the overshoot is
            // smaller than the gap left unfilled, or while the row has fewer than two items; with
            // width 1000, a row at 900 and an item of 200, 100 < 100 fails and a new row starts.
            double overshoot = (rowWidth + itemWidth - width);

            if (rowWidth == 0 || (overshoot <= 0 ||
                    overshoot < width - rowWidth) ||
                    row.getItems().size() < 2) {
                rowWidth += itemWidth;
            } else {
                row = new JustifiedViewRowInfo();
                result.add(row);
                rowWidth = itemWidth;
            }
            row.getItems().add(item);
        }

        // An empty input still returns one row with no items.
        int resultSize = result.size();
        if (resultSize > 1 && row.getItems().size() < 2) {
            JustifiedViewRowInfo lastRow = (JustifiedViewRowInfo) result.get(result.size() - 2);
            lastRow.getItems().addAll(row.getItems());
            result.remove(result.size() - 1);
        }
        for (JustifiedViewRowInfo rowInfo : (ArrayList<JustifiedViewRowInfo>) result) {

            double rowWidthSum = 0;

            for (JustifiedItem rowItem : (ArrayList<JustifiedItem>) rowInfo.getItems()) {
                rowWidthSum += rowItem.displaySize.getWidth();
            }
            // Example: width 1000, spacing 10, items 300, 300, 400 give quota 980 and ratio 0.98,
            // so widths become 294, 294, 392.
            double quotaSpace = width - (rowInfo.getItems().size() - 1) * spacing;
            double resizeRatio = quotaSpace / rowWidthSum;

            for (JustifiedItem rowItem : (ArrayList<JustifiedItem>) rowInfo.getItems()) {
                rowItem.resize(rowItem.displaySize, resizeRatio);
            }

        }
        
        return result;

    }

}
