package com.veldatra.zenlauncher;

/**
 * Each int array lists the attribute IDs of one declare-styleable group for
 * obtainStyledAttributes. Each int constant beside it is an index into that array and into the
 * TypedArray it returns.
 */
public final class R$styleable {

    /**
     * Indexes follow array position, not declaration order. CropImageView_showCircle is 2, so it
     * reads the third entry, 2130771971.
     */
    public static final int[] CropImageView = { 2130771969, 2130771970, 2130771971,
            2130771972 };

    public static final int CropImageView_highlightColor = 0;

    public static final int CropImageView_showCircle = 2;

    public static final int CropImageView_showHandles = 3;

    public static final int CropImageView_showThirds = 1;

    public static final int[] Default = { 2130771973, 2130771974, 2130771975, 2130771976,
            2130771977, 2130771978, 2130771979, 2130771980 };

    public static final int Default_className = 0;

    public static final int Default_icon = 3;

    public static final int Default_iconName = 6;

    public static final int Default_intent = 7;

    public static final int Default_packageName = 1;

    public static final int Default_position = 2;

    public static final int Default_title = 4;

    public static final int Default_uri = 5;

    /**
     * Ten entries, so valid NumberProgressBar indexes run from 0 to 9. Adding an attribute means
     * growing the array and the indexes together.
     */
    public static final int[] NumberProgressBar = { 2130771981, 2130771982, 2130771983,
            2130771984, 2130771985,
            2130771986, 2130771987, 2130771988,
            2130771989, 2130771990 };

    public static final int NumberProgressBar_max = 1;

    public static final int NumberProgressBar_progress = 0;

    public static final int NumberProgressBar_progress_reached_bar_height = 4;

    public static final int NumberProgressBar_progress_reached_color = 3;

    public static final int NumberProgressBar_progress_text_color = 7;

    public static final int NumberProgressBar_progress_text_offset = 8;

    public static final int NumberProgressBar_progress_text_size = 6;

    public static final int NumberProgressBar_progress_text_visibility = 9;

    public static final int NumberProgressBar_progress_unreached_bar_height = 5;

    public static final int NumberProgressBar_progress_unreached_color = 2;

    /**
     * The trailing comma is legal Java and adds no entry. The array holds eight IDs, indexes 0 to
     * 7.
     */
    public static final int[] PagedView = { 2130771991, 2130771992,
            2130771993, 2130771994, 2130771995,
            2130771996, 2130771997, 2130771998, };

    public static final int PagedView_pageIndicator = 7;

    public static final int PagedView_pageLayoutHeightGap = 1;

    public static final int PagedView_pageLayoutPaddingBottom = 3;

    public static final int PagedView_pageLayoutPaddingLeft = 4;

    public static final int PagedView_pageLayoutPaddingRight = 5;

    public static final int PagedView_pageLayoutPaddingTop = 2;

    public static final int PagedView_pageLayoutWidthGap = 0;

    public static final int PagedView_pageSpacing = 6;

    public static final int[] SelectableCell = { 2130771999, 2130772000 };

    public static final int SelectableCell_checked = 0;

    public static final int SelectableCell_cornerButtonGravity = 1;

    public static final int[] zenlauncher = { 2130772001, 2130772002, 2130772003 };

    public static final int zenlauncher_aspect_ratio = 0;

    public static final int zenlauncher_height_weight = 2;

    public static final int zenlauncher_width_weight = 1;

}
