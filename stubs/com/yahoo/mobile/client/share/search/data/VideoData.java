/*
 * Stand-in for the search library's core (not in the tree, not served): one video result.
 */
package com.yahoo.mobile.client.share.search.data;

public class VideoData {

    private final String title;
    private final String age;
    private final String displayUrl;
    private final String duration;
    private final String thumbnailUrl;
    private final String videoUrl;

    public VideoData(String title, String age, String displayUrl, String duration,
            String thumbnailUrl, String videoUrl) {
        this.title = title;
        this.age = age;
        this.displayUrl = displayUrl;
        this.duration = duration;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAge() {
        return age;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public String getDuration() {
        return duration;
    }

    public String getEscapedThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    /** Nothing is downloaded for a video row beyond its thumbnail, which the image loader keeps. */
    public void removeDownloads() {
    }
}
