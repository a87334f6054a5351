/*
 * TextView subclass that adds no behaviour; it only gives layouts a named type that has the
 * two-argument inflation constructor.
 */
package com.veldatra.brand.zenlauncher.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text view of the picker's group titles and cells.
 */
public class HandyTextView extends TextView {

    public HandyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
