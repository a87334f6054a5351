/*
 * Mutable holder for a single app-store advertisement: an id, display text, package name, image
 * and tracking URLs, a pre-click flag and a size string. Setters fill every field, and the values
 * are read back through getters or one debug string.
 */
package com.veldatra.brand.zenlauncher.appstore.model;

public class AppStoreAd {
    /**
     * adId, description, noticeUrl and preClick have setters but no getters, so toString is the
     * only member here that reads them.
     */
    private int adId;
    private String title;
    private String description;

    private String packageName;
    private String iconUrl;
    private String imageUrl;
    private String impressionUrl;
    private String clickUrl;
    private String noticeUrl;
    private boolean preClick;
    /**
     * Size is kept as text, so this class imposes no unit or numeric format on it.
     */
    private String appSize;

    public String getTitle() {
        return title;
    }

    public void setAdId(int adId) {
        this.adId = adId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPreClick(boolean preClick) {
        this.preClick = preClick;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public String getAppSize() {
        return appSize;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setNoticeUrl(String noticeUrl) {
        this.noticeUrl = noticeUrl;
    }

    public void setAppSize(String appSize) {
        this.appSize = appSize;
    }

    @Override
    public String toString() {
        // Concatenates every field into one line keyed by snake_case names and wraps string values
        // in single quotes, so a title of Foo prints as title='Foo'; a null field prints as null.
        return "AppStoreAd{" + "id=" + adId + ", title='" + title + '\'' + ", desc='" + description
                + '\'' + ", package_name='" + packageName + '\'' + ", icon_url='" + iconUrl + '\''
                + ", image_url='" + imageUrl + '\'' + ", impression_url='" + impressionUrl + '\''
                + ", click_url='" + clickUrl + '\'' + ", notice_url='" + noticeUrl + '\''
                + ", pre_click=" + preClick + ", app_size='" + appSize + '\'' + '}';
    }
}
