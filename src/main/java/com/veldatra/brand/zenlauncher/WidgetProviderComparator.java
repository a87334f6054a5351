/*
 * Comparator that sorts widget providers by label using a Collator for the default locale.
 */
package com.veldatra.brand.zenlauncher;

import android.appwidget.AppWidgetProviderInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders widget providers by label, as the current locale sorts text.
 */
class WidgetProviderComparator implements Comparator<AppWidgetProviderInfo> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(AppWidgetProviderInfo a, AppWidgetProviderInfo b) {
        // String.valueOf turns a null label into the text "null", so a provider without a label
        // sorts as that word instead of throwing.
        return collator.compare(String.valueOf(a.label), String.valueOf(b.label));
    }
}
