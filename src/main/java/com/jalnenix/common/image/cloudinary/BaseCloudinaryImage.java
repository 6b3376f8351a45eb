package com.jalnenix.common.image.cloudinary;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of the image models that Cloudinary URL builders take. Subclasses write their own fields
 * after calling {@link #writeToParcel} and read them after calling the Parcel constructor.
 */
public abstract class BaseCloudinaryImage implements Parcelable {

    protected BaseCloudinaryImage() {
    }

    protected BaseCloudinaryImage(Parcel in) {
        // The base holds no fields of its own
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base holds no fields of its own
    }
}
