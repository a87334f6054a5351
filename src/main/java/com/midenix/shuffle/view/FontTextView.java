/*
 * TextView that replaces its typeface in the constructor.
 */
package com.midenix.shuffle.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The shuffle screens' text: the light sans-serif face.
 */
public class FontTextView extends TextView {

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so this face overrides any typeface given in the layout attributes.
        setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));
    }
}
