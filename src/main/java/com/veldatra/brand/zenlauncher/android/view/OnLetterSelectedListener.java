/*
 * Single-method callback that receives the letter as a string.
 */
package com.veldatra.brand.zenlauncher.android.view;

/**
 * Told the letter under the finger whenever it changes on a LetterListView.
 */
public interface OnLetterSelectedListener {
    void onLetterSelected(String letter);
}
