/*
 * Frame layout that keeps an aspect ratio and holds one TextureView, which each constructor
 * creates and adds through initialize. The ratio is passed as height divided by width and starts
 * at 0.5625.
 */
package com.cybemex.indycar.ui.views;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.util.AttributeSet;
import android.view.TextureView;

import org.zuzuk.ui.views.AspectRatioFrameLayout;

public class ResizableSurfaceViewContainerView extends AspectRatioFrameLayout {

    private TextureView surfaceView;
    public static final float DEFAULT_WIDESCREEN_ASPECT = 0.5625f;

    public ResizableSurfaceViewContainerView(Context context) {
        super(context);
        initialize();
    }

    public ResizableSurfaceViewContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initialize();
    }

    public ResizableSurfaceViewContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    private void initialize() {
        setAspectRatio(DEFAULT_WIDESCREEN_ASPECT);
        surfaceView = new TextureView(getContext());
        addView(surfaceView);
    }

    /**
     * A 1280 by 720 video gives 720 / 1280 = 0.5625; a zero or negative size falls back to the
     * default instead of dividing by zero.
     */
    public void onVideoSizeChanged(int width, int height) {
        if(height > 0 && width > 0)
            setAspectRatio(height / (float) width);
        else
            setAspectRatio(DEFAULT_WIDESCREEN_ASPECT);
    }

    public TextureView getSurfaceView() {
        return this.surfaceView;
    }

    /**
     * TextureView returns null here until its surface texture is available.
     */
    public SurfaceTexture getHolder() {
        return surfaceView.getSurfaceTexture();
    }
}
