package com.jalnenix.mobile.vzw.indycar.ui.map.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import com.jalnenix.mobile.vzw.indycar.ui.map.TrackConfig;

/**
 * Strokes the pit-lane path and the track path, both scaled to the current bounds width.
 */
public class TrackPathDrawable extends Drawable {

    /**
     * Paint for drawing track visual representation
     */
    private final Paint trackPathPaint;
    /**
     * Paint for drawing track visual representation with indication of pit zone
     */
    private final Paint trackWithPitPathPaint;
    /**
     * A track config used for this instance
     */
    private final TrackConfig trackConfig;

    /**
     * A scaled path for drawing track visual representation
     */
    private Path trackPath;
    /**
     * A scaled path for drawing track visual representation with indication of pit zone
     */
    private Path trackWithPitPath;

    /**
     * Width the paths are currently scaled to
     */
    private int width;

    public TrackPathDrawable(TrackConfig trackConfig, float trackPathStrokeWidth, float trackWithPitPathStrokeWidth, int
            paintColor) {
        this.trackConfig = trackConfig;
        trackPathPaint = new Paint();
        trackPathPaint.setStyle(Paint.Style.STROKE);
        trackPathPaint.setStrokeWidth(trackPathStrokeWidth);
        trackPathPaint.setAntiAlias(true);
        trackPathPaint.setColor(paintColor);
        // The copy shares style, colour and anti-aliasing; only the stroke width differs.
        trackWithPitPathPaint = new Paint(trackPathPaint);
        trackWithPitPathPaint.setStrokeWidth(trackWithPitPathStrokeWidth);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Only the width is used as the scale, so the track keeps its aspect ratio. Paths are
        // rebuilt only when the width changes; a width of 0 never builds them, and draw then draws
        // nothing.
        final int newWidth = right - left;
        if (width != newWidth) {
            width = newWidth;
            trackPath = trackConfig.getTrackPath().getPath(width);
            trackWithPitPath = trackConfig.getTrackWithPitPath().getPath(width);
        }
    }

    /**
     * Does actual drawing
     */
    @Override
    public void draw(Canvas canvas) {
        // The pit path is drawn first so the track stroke lies on top of it.
        if (trackWithPitPath != null)
            canvas.drawPath(trackWithPitPath, trackWithPitPathPaint);
        if (trackPath != null)
            canvas.drawPath(trackPath, trackPathPaint);
    }

    /**
     * Returns an opacity of drawing
     */
    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
    }
}
