/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.pcast;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.phenixrts.common.Disposable;
import com.phenixrts.media.video.android.AndroidVideoFrame;

import java.util.Date;

/**
 * Renders a subscription into a surface. The stand-in draws nothing; once started it reports full
 * data quality and, as the video dimensions, the size the track's bandwidth limit allows (none or
 * from 5 Mbps: 1920x1080, from 2.5 Mbps 1280x720, from 1 Mbps 960x540, from 500 kbps 640x360, else 426x240),
 * again whenever the limit changes.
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
    private final MediaStreamTrack videoTrack;
    private DataQualityChangedCallback dataQualityChangedCallback;
    private VideoDisplayDimensionsChangedCallback videoDisplayDimensionsChangedCallback;
    private LastFrameRenderedReceivedCallback lastFrameRenderedReceivedCallback;
    private Dimensions videoDisplayDimensions = new Dimensions(0, 0);
    private long startedAtMillis = System.currentTimeMillis();
    private boolean started;
    private boolean disposed;

    public Renderer(MediaStreamTrack videoTrack) {
        this.videoTrack = videoTrack;
        videoTrack.setRenderer(this);
    }

    public RendererStartStatus start(VideoRenderSurface videoRenderSurface) {
        if (disposed) {
            return RendererStartStatus.FAILED;
        }
        if (started) {
            return RendererStartStatus.CONFLICT;
        }
        started = true;
        startedAtMillis = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!started || disposed) {
                    return;
                }
                if (dataQualityChangedCallback != null) {
                    dataQualityChangedCallback.onEvent(Renderer.this, DataQualityStatus.ALL, DataQualityReason.NONE);
                }
                reportDimensions();
            }
        });
        return RendererStartStatus.OK;
    }

    /** Called by the track when its bandwidth limit changes (on any thread). */
    void onBandwidthLimitChanged() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (started && !disposed) {
                    reportDimensions();
                }
            }
        });
    }

    private void reportDimensions() {
        long limit = videoTrack.getBandwidthLimit();
        Dimensions dimensions = limit < 0 || limit >= 5_000_000 ? new Dimensions(1920, 1080)
                : limit >= 2_500_000 ? new Dimensions(1280, 720)
                : limit >= 1_000_000 ? new Dimensions(960, 540)
                : limit >= 500_000 ? new Dimensions(640, 360)
                : new Dimensions(426, 240);
        videoDisplayDimensions = dimensions;
        if (videoDisplayDimensionsChangedCallback != null) {
            videoDisplayDimensionsChangedCallback.onEvent(this, dimensions);
        }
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
}
