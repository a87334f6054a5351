/*
 * Empty class with no fields or methods; it holds no state.
 */
package com.veldatra.brand.zenlauncher;

class PlaceholderMarker {
}
