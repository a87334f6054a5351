/*
 * Stand-in for the search library's core (not in the tree, not served): one photo result.
 */
package com.yahoo.mobile.client.share.search.data;

public class PhotoData {

    private final String title;
    private final String thumbnailUrl;
    private final String photoUrl;
    private final int thumbWidth;
    private final int thumbHeight;
    private int imgPos;

    public PhotoData(String title, String thumbnailUrl, String photoUrl, int thumbWidth,
            int thumbHeight) {
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.photoUrl = photoUrl;
        this.thumbWidth = thumbWidth;
        this.thumbHeight = thumbHeight;
    }

    public String getTitle() {
        return title;
    }

    public String getEscapedThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getEscapedPhotoUrl() {
        return photoUrl;
    }

    public int getThumbWidth() {
        return thumbWidth;
    }

    public int getThumbHeight() {
        return thumbHeight;
    }

    public int getImgPos() {
        return imgPos;
    }

    public void setImgPos(int imgPos) {
        this.imgPos = imgPos;
    }
}
