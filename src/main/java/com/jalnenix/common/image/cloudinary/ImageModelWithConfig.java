package com.jalnenix.common.image.cloudinary;

/**
 * An image model together with the configuration to build its URL with.
 *
 * @param <C> configuration type
 * @param <M> image model type
 */
public class ImageModelWithConfig<C, M> {
    public final M imageModel;
    public final C config;

    public ImageModelWithConfig(M imageModel, C config) {
        this.imageModel = imageModel;
        this.config = config;
    }
}
