/*
 * Image model for an image stored in Cloudinary, given by its id and an optional space (folder)
 * prefix. As a Parcelable, it writes the base class state, then the id, then the space, and reads
 * them back in that order.
 */
package com.jalnenix.common.image.cloudinary;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class CloudinaryStorageImage extends BaseCloudinaryImage
{
    /**
     * Required; the Parcel constructor rejects a null id.
     */
    private final String imageId;
    /**
     * May be null, and is read back without a check.
     */
    private final String cloudinarySpace;

    public CloudinaryStorageImage(String imageId, String cloudinarySpace)
    {
        this.imageId = imageId;
        this.cloudinarySpace = cloudinarySpace;
    }


    /**
     * Field order here must match writeToParcel, or the id and space would be swapped.
     */
    protected CloudinaryStorageImage(Parcel in) {
        super(in);
        this.imageId = Objects.requireNonNull(in.readString());
        this.cloudinarySpace = in.readString();
    }

    public String getCloudinarySpace() {
        return cloudinarySpace;
    }

    public String getImageId() {
        return imageId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.imageId);
        dest.writeString(this.cloudinarySpace);
    }

    /**
     * Used by Parcel to rebuild instances and arrays of this type.
     */
    public static final Parcelable.Creator<CloudinaryStorageImage> CREATOR = new Parcelable.Creator<CloudinaryStorageImage>() {
        @Override
        public CloudinaryStorageImage createFromParcel(final Parcel source) {
            return new CloudinaryStorageImage(source);
        }

        @Override
        public CloudinaryStorageImage[] newArray(final int size) {
            return new CloudinaryStorageImage[size];
        }
    };
}
