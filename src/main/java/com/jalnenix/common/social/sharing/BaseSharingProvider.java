package com.jalnenix.common.social.sharing;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import timber.log.Timber;

/**
 * Shares a {@link Shareable} to some target.
 */
public abstract class BaseSharingProvider {

    public abstract void share(Shareable shareable);

    /**
     * Stores the bitmap in the device's image collection, so that other apps can read it.
     *
     * @return content URI of the stored image, or null if it could not be stored
     */
    @Nullable
    protected Uri saveImageToShare(@NonNull Bitmap image, @NonNull Context context) {
        final String url = MediaStore.Images.Media.insertImage(context.getContentResolver(), image, null, null);
        if (url == null) {
            Timber.w("Image to share was not saved");
            return null;
        }
        return Uri.parse(url);
    }
}
