/*
 * Image view that hands model loads to its own ImageModelLoadingManager and reports each size
 * change to it. A model held back until layout is then loaded once the view has a size.
 */
package com.jalnenix.common.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * {@link FrescoLoadingImageView} that also loads image models, whose URL its
 * {@link ImageModelLoadingManager} builds for the view size.
 */
public class FrescoModelLoadingImageView extends FrescoLoadingImageView {

    /**
     * Created together with the view; callers set its URL builder through
     * getImageModelLoadingManager before loading models.
     */
    private final ImageModelLoadingManager imageModelLoadingManager = new ImageModelLoadingManager(this);

    public FrescoModelLoadingImageView(Context context) {
        super(context);
    }

    public FrescoModelLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrescoModelLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ImageModelLoadingManager getImageModelLoadingManager() {
        return imageModelLoadingManager;
    }

    /**
     * A null model clears the image.
     */
    public void load(@Nullable Object imageModel) {
        imageModelLoadingManager.load(imageModel);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The manager reloads only when a model is pending and both sides are above zero.
        imageModelLoadingManager.onSizeChanged(w, h);
    }
}
