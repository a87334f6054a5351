/*
 * Holds two colours for suggestion rows, an accent colour and a text colour; the constructor sets
 * both and only getters read them.
 */
package com.yahoo.mobile.client.share.search.suggest;

public final class ColorScheme {
    private int accentColor;

    private int textColor;

    public ColorScheme(int accentColor, int textColor) {
        this.accentColor = accentColor;
        this.textColor = textColor;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final int getAccentColor() {
        return accentColor;
    }
}
