/*
 * Stand-in for the renamed real-time streaming SDK (com.brameren.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.brameren.pcast;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;

import com.brameren.common.Disposable;
import com.brameren.media.video.android.AndroidVideoFrame;
import com.brameren.pcast.android.AndroidVideoRenderSurface;

import java.util.Date;

/**
 * Renders a subscription into a surface. The stand-in draws nothing; once started it reports full
 * data quality and the size of its surface as the video dimensions.
 */
public final class Renderer implements Disposable {

    public interface DataQualityChangedCallback {
        void onEvent(Renderer renderer, DataQualityStatus dataQualityStatus, DataQualityReason dataQualityReason);
    }

    public interface VideoDisplayDimensionsChangedCallback {
        void onEvent(Renderer renderer, Dimensions dimensions);
    }

    public interface LastFrameRenderedReceivedCallback {
        void onEvent(Renderer renderer, AndroidVideoFrame frame);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private DataQualityChangedCallback dataQualityChangedCallback;
    private VideoDisplayDimensionsChangedCallback videoDisplayDimensionsChangedCallback;
    private LastFrameRenderedReceivedCallback lastFrameRenderedReceivedCallback;
    private Dimensions videoDisplayDimensions = new Dimensions(0, 0);
    private long startedAtMillis = System.currentTimeMillis();
    private boolean started;
    private boolean disposed;

    public RendererStartStatus start(VideoRenderSurface videoRenderSurface) {
        if (disposed) {
            return RendererStartStatus.FAILED;
        }
        if (started) {
            return RendererStartStatus.CONFLICT;
        }
        started = true;
        startedAtMillis = System.currentTimeMillis();
        final Dimensions dimensions = dimensionsOf(videoRenderSurface);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || disposed) {
                    return;
                }
                if (dataQualityChangedCallback != null) {
                    dataQualityChangedCallback.onEvent(Renderer.this, DataQualityStatus.ALL, DataQualityReason.NONE);
                }
                videoDisplayDimensions = dimensions;
                if (videoDisplayDimensionsChangedCallback != null) {
                    videoDisplayDimensionsChangedCallback.onEvent(Renderer.this, dimensions);
                }
            }
        });
        return RendererStartStatus.OK;
    }

    public RendererStartStatus startSuspended(VideoRenderSurface videoRenderSurface) {
        return start(videoRenderSurface);
    }

    public void stop() {
        started = false;
    }

    @Override
    public void dispose() {
        started = false;
        disposed = true;
        handler.removeCallbacksAndMessages(null);
    }

    public void muteAudio() {
    }

    public void unmuteAudio() {
    }

    public boolean isSeekable() {
        return !disposed;
    }

    public TimeShift seek(Date timeInUtc) {
        return new TimeShift(timeInUtc);
    }

    /**
     * The stand-in's stream begins when the renderer started.
     */
    public TimeShift seek(long offsetInMilliseconds, SeekOrigin origin) {
        return new TimeShift(new Date(startedAtMillis + offsetInMilliseconds));
    }

    public Disposable overridePlayoutDelay(long playoutDelayInMilliseconds) {
        return new Disposable() {
            @Override
            public void dispose() {
            }
        };
    }

    public Dimensions getVideoDisplayDimensions() {
        return videoDisplayDimensions;
    }

    public void setDataQualityChangedCallback(DataQualityChangedCallback callback) {
        dataQualityChangedCallback = callback;
    }

    public void setVideoDisplayDimensionsChangedCallback(VideoDisplayDimensionsChangedCallback callback) {
        videoDisplayDimensionsChangedCallback = callback;
    }

    public void setLastVideoFrameRenderedReceivedCallback(LastFrameRenderedReceivedCallback callback) {
        lastFrameRenderedReceivedCallback = callback;
    }

    /**
     * The last frame is a blank bitmap of the reported dimensions; none when nothing was rendered.
     */
    public void requestLastVideoFrameRendered() {
        final long width = videoDisplayDimensions.width;
        final long height = videoDisplayDimensions.height;
        if (!started || width <= 0 || height <= 0) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (lastFrameRenderedReceivedCallback != null && !disposed) {
                    Bitmap bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
                    lastFrameRenderedReceivedCallback.onEvent(Renderer.this, new AndroidVideoFrame(bitmap));
                }
            }
        });
    }

    private static Dimensions dimensionsOf(VideoRenderSurface videoRenderSurface) {
        if (videoRenderSurface instanceof AndroidVideoRenderSurface) {
            Rect frame = ((AndroidVideoRenderSurface) videoRenderSurface).getSurfaceFrame();
            if (frame != null) {
                return new Dimensions(frame.width(), frame.height());
            }
        }
        return new Dimensions(0, 0);
    }
}
