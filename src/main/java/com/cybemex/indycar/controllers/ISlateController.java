package com.cybemex.indycar.controllers;

import android.widget.ImageView;

/**
 * The slate: the picture shown over a video view while no video is playing.
 */
public interface ISlateController {

    void showSlate();

    void hideSlate();

    void setSlateScaleType(ImageView.ScaleType scaleType);
}
