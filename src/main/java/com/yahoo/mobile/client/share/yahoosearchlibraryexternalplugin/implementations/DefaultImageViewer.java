package com.yahoo.mobile.client.share.yahoosearchlibraryexternalplugin.implementations;

import com.yahoo.mobile.client.share.search.interfaces.IImageViewer;

/**
 * The plug-in's photo viewer; the library opens photos itself.
 */
final class DefaultImageViewer implements IImageViewer {
}
