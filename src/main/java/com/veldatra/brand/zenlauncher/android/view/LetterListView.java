/*
 * Letter index bar drawn as equal rows across the view's height. setLetters fixes the letters and
 * the text size, and onTouchEvent maps the finger's y position to a row and tells the listener on
 * each change. onDraw colours that row until the touch ends.
 */
package com.veldatra.brand.zenlauncher.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A vertical bar of index letters. Touching or sliding over it reports the letter under the
 * finger each time it changes.
 */
public class LetterListView extends View {

    private static final int TEXT_COLOR = 0xFF666666;
    private static final int SELECTED_COLOR = 0xFF3498DB;

    /**
     * Empty until setLetters is called, so drawing and touches do nothing before then.
     */
    private String[] letters = new String[0];
    private int selected = -1;
    private OnLetterSelectedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnTouchingLetterChangedListener(OnLetterSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the given letters top to bottom, written textSize sp high.
     */
    public void setLetters(String[] letters, int textSize) {
        this.letters = letters;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (letters.length == 0) {
            return;
        }
        // The rows share the height evenly; for example, 26 letters on a 520 px view give 20 px
        // rows.
        float rowHeight = (float) getHeight() / letters.length;
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == selected ? SELECTED_COLOR : TEXT_COLOR);
            // Subtracting half of descent plus ascent (ascent is negative) centres the glyphs on
            // the middle of the row instead of placing the baseline there.
            float y = rowHeight * i + rowHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (letters.length == 0) {
            return false;
        }
        // With a 520 px view and 26 letters, y 135 gives 6.75, which is row 6. A y just above the
        // top truncates to 0, and a y further above gives a negative row that the check below
        // rejects.
        int index = (int) (event.getY() / getHeight() * letters.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // The listener hears only changes, so moving within one row reports its letter
                // once.
                if (index != selected && index >= 0 && index < letters.length) {
                    selected = index;
                    if (listener != null) {
                        listener.onLetterSelected(letters[index]);
                    }
                    invalidate();
                }
                break;
            default:
                // Up, cancel and every other action clear the highlight without telling the
                // listener.
                selected = -1;
                invalidate();
                break;
        }
        // Returning true keeps move events arriving after the down event.
        return true;
    }
}
