package com.jalnenix.common.image;

import androidx.annotation.Nullable;

/**
 * Loads image models into a {@link FrescoLoadingImageView} through an {@link ImageUrlBuilder}.
 * When the builder needs the view size and the view has not been laid out yet, the model waits
 * until the view gets a size.
 */
public class ImageModelLoadingManager {

    private final FrescoLoadingImageView imageView;
    @Nullable
    private ImageUrlBuilder imageUrlBuilder;
    @Nullable
    private Object pendingModel;

    public ImageModelLoadingManager(FrescoLoadingImageView imageView) {
        this.imageView = imageView;
    }

    @Nullable
    public ImageUrlBuilder getImageUrlBuilder() {
        return imageUrlBuilder;
    }

    /**
     * @param imageUrlBuilder builder for later loads; without one a model is loaded as a URL
     *                        string
     */
    public void setImageUrlBuilder(@Nullable ImageUrlBuilder imageUrlBuilder) {
        this.imageUrlBuilder = imageUrlBuilder;
    }

    /**
     * A null model clears the image.
     */
    public void load(@Nullable Object imageModel) {
        pendingModel = null;
        if (imageModel == null) {
            imageView.loadImage(null);
        } else if (imageUrlBuilder == null) {
            imageView.loadImage(imageModel.toString());
        } else if (imageUrlBuilder.isSizeNecessary(imageModel)
                && (imageView.getWidth() == 0 || imageView.getHeight() == 0)) {
            pendingModel = imageModel;
        } else {
            imageView.loadImage(imageUrlBuilder.buildUrl(imageModel, imageView.getWidth(), imageView.getHeight()));
        }
    }

    /**
     * Called by the view when its size changes; loads a model that was waiting for the size.
     */
    void onSizeChanged(int width, int height) {
        if (pendingModel != null && width > 0 && height > 0) {
            load(pendingModel);
        }
    }
}
