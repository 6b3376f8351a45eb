package com.jalnenix.common.image;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco view that loads an image by URL. Fresco must be initialized before it is inflated.
 */
public class FrescoLoadingImageView extends SimpleDraweeView {

    public FrescoLoadingImageView(Context context) {
        super(context);
    }

    public FrescoLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null or empty URL clears the image.
     */
    public void loadImage(@Nullable String imageUrl) {
        setImageURI(TextUtils.isEmpty(imageUrl) ? null : Uri.parse(imageUrl));
    }
}
