package com.veldatra.brand.zenlauncher.android.adapter;

/**
 * Base class for items.
 */
public class BaseItem {

}
