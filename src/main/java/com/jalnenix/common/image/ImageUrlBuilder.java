package com.jalnenix.common.image;

import androidx.annotation.NonNull;

/**
 * Turns an image model into the URL to load for a view of a given size.
 */
public interface ImageUrlBuilder {

    /**
     * @param imageModel model to build the URL for
     * @param width      width of the view in pixels
     * @param height     height of the view in pixels
     */
    String buildUrl(@NonNull Object imageModel, int width, int height);

    /**
     * @return true if the URL depends on the view size, so the view must be measured before
     * {@link #buildUrl} is called
     */
    boolean isSizeNecessary(@NonNull Object imageModel);
}
