package com.veldatra.brand.zenlauncher;

/**
 * row and column start at -1, and name starts null.
 */
class LoadResult {
    public String name;
    public int row = -1;
    public int column = -1;
}
