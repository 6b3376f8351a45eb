package com.jalnenix.common.social.sharing;

import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Content for a {@link BaseSharingProvider}: text, a link and an image, each optional.
 */
public interface Shareable {

    @Nullable
    String getText();

    @Nullable
    String getUrl();

    /**
     * @return title of the app chooser
     */
    @Nullable
    String getDialogTitle();

    @Nullable
    Uri getImageUri();

    @Nullable
    Bitmap getImage();
}
