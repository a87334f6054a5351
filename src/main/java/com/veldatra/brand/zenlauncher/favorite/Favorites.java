package com.veldatra.brand.zenlauncher.favorite;

/**
 * FavoriteManager under the name that the shortcut menu uses; its static members, such as
 * removeFavorite(ItemInfo), are FavoriteManager's.
 */
public class Favorites extends FavoriteManager {
}
