package com.jalnenix.common.image;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

/**
 * An {@link ImageUrlBuilder} that reads its per-view configuration from the view's XML attributes.
 *
 * @param <C> configuration type
 */
public interface ConfigurableImageUrlBuilder<C> extends ImageUrlBuilder {

    /**
     * Takes the arguments of a view constructor.
     *
     * @return configuration from the attributes, or null if they set none
     */
    @Nullable
    C createConfig(Context context, @Nullable AttributeSet attrs, int defStyleAttr);
}
