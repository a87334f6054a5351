package com.veldatra.brand.zenlauncher.android.view;

/**
 * The all-apps panel's letter callback; a LetterListView takes it like any other.
 */
public interface OnAllappsLetterSelectedListener extends OnLetterSelectedListener {
}
