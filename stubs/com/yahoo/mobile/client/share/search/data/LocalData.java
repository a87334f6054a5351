/*
 * Stand-in for the search library's core (not in the tree, not served): one local result (a place), handed between screens as a Parcelable.
 */
package com.yahoo.mobile.client.share.search.data;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalData implements Parcelable {

    private final String title;
    private final String address;
    private final String city;
    private final String state;
    private final String zip;
    private final String sourceUrl;
    private final boolean lastLocalResult;
    private final String thumbnailUrl;

    public LocalData(String title, String address, String city, String state, String zip,
            String sourceUrl, boolean lastLocalResult, String thumbnailUrl) {
        this.title = title;
        this.address = address;
        this.city = city;
        this.state = state;
        this.zip = zip;
        this.sourceUrl = sourceUrl;
        this.lastLocalResult = lastLocalResult;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getZip() {
        return zip;
    }

    public String getSourceUrl() {
        return sourceUrl;
    }

    public boolean isLastLocalResult() {
        return lastLocalResult;
    }

    /** The address of the place's picture, or null. */
    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title);
        out.writeString(address);
        out.writeString(city);
        out.writeString(state);
        out.writeString(zip);
        out.writeString(sourceUrl);
        out.writeInt(lastLocalResult ? 1 : 0);
        out.writeString(thumbnailUrl);
    }

    public static final Parcelable.Creator<LocalData> CREATOR = new Parcelable.Creator<LocalData>() {
        @Override
        public LocalData createFromParcel(Parcel in) {
            return new LocalData(in.readString(), in.readString(), in.readString(),
                    in.readString(), in.readString(), in.readString(), in.readInt() == 1,
                    in.readString());
        }

        @Override
        public LocalData[] newArray(int size) {
            return new LocalData[size];
        }
    };
}
