/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.pcast.android;

import android.graphics.Rect;
import android.view.SurfaceHolder;

import com.phenixrts.pcast.VideoRenderSurface;

public class AndroidVideoRenderSurface extends VideoRenderSurface {

    private volatile SurfaceHolder surfaceHolder;

    public AndroidVideoRenderSurface() {
    }

    public void setSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
    }

    /**
     * Size of the attached surface, or null without one.
     */
    public Rect getSurfaceFrame() {
        SurfaceHolder holder = surfaceHolder;
        return holder == null ? null : holder.getSurfaceFrame();
    }
}
