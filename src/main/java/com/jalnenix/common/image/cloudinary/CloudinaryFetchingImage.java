/*
 * Image model that points at a remote image URL instead of a stored image id. As a Parcelable, it
 * writes the base class state first and then the URL.
 */
package com.jalnenix.common.image.cloudinary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CloudinaryFetchingImage extends BaseCloudinaryImage {
    private final String fetchingImageUrl;

    public CloudinaryFetchingImage(final String fetchingImageUrl) {
        this.fetchingImageUrl = fetchingImageUrl;
    }

    public String getFetchingImageUrl() {
        return fetchingImageUrl;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(fetchingImageUrl);
    }

    /**
     * Reads in the same order writeToParcel writes: base state, then the URL. requireNonNull
     * throws if a null URL was written.
     */
    protected CloudinaryFetchingImage(final Parcel in) {
        super(in);
        fetchingImageUrl = Objects.requireNonNull(in.readString());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Parcel to rebuild instances and arrays of this type.
     */
    public static final Parcelable.Creator<CloudinaryFetchingImage> CREATOR = new Parcelable.Creator<CloudinaryFetchingImage>() {
        @Override
        public CloudinaryFetchingImage createFromParcel(final Parcel source) {
            return new CloudinaryFetchingImage(source);
        }

        @Override
        public CloudinaryFetchingImage[] newArray(final int size) {
            return new CloudinaryFetchingImage[size];
        }
    };
}
