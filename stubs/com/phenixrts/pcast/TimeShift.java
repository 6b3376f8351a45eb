/*
 * Stand-in for the Phenix real-time streaming SDK (com.phenixrts.*), which no package registry
 * serves. It renders nothing: it joins channels, reports statuses, dimensions, time-shift and
 * data-quality callbacks as its callers (co.ix.vzmve) expect. Called members only.
 */
package com.phenixrts.pcast;

import android.os.Handler;
import android.os.Looper;

import com.phenixrts.common.Disposable;
import com.phenixrts.common.Observable;
import com.phenixrts.common.RequestStatus;

import java.util.Date;

/**
 * Replay of a stream from a point in time. The stand-in has no media: it reports itself ready for
 * playback, and while playing it moves the playback head on in real time (looping over the given
 * duration once loop is called).
 */
public final class TimeShift implements Disposable {

    private static final long HEAD_UPDATE_INTERVAL_MILLIS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Date startTime;
    private final Observable<Boolean> observableEnded = new Observable<>(false);
    private final Observable<RequestStatus> observableFailure = new Observable<>();
    private final Observable<Date> observablePlaybackHead;
    private final Observable<Boolean> observableReadyForPlaybackStatus = new Observable<>();
    private long headMillis;
    private long loopDurationMillis = -1;
    private long lastTickMillis;
    private boolean playing;
    private boolean disposed;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing || disposed) {
                return;
            }
            long now = System.currentTimeMillis();
            headMillis += now - lastTickMillis;
            lastTickMillis = now;
            if (loopDurationMillis > 0 && headMillis >= startTime.getTime() + loopDurationMillis) {
                headMillis = startTime.getTime();
            }
            observablePlaybackHead.setValue(new Date(headMillis));
            handler.postDelayed(this, HEAD_UPDATE_INTERVAL_MILLIS);
        }
    };

    TimeShift(Date startTime) {
        this.startTime = new Date(startTime.getTime());
        headMillis = startTime.getTime();
        observablePlaybackHead = new Observable<>(new Date(headMillis));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!disposed) {
                    observableReadyForPlaybackStatus.setValue(true);
                }
            }
        });
    }

    public Date getStartTime() {
        return new Date(startTime.getTime());
    }

    public Observable<Boolean> getObservableEnded() {
        return observableEnded;
    }

    public Observable<RequestStatus> getObservableFailure() {
        return observableFailure;
    }

    public Observable<Date> getObservablePlaybackHead() {
        return observablePlaybackHead;
    }

    public Observable<Boolean> getObservableReadyForPlaybackStatus() {
        return observableReadyForPlaybackStatus;
    }

    /**
     * The limit is ignored here and the returned handle's dispose does nothing, unlike the Phenix
     * SDK, where limitBandwidth caps the replay's bandwidth until the returned handle is disposed.
     */
    public Disposable limitBandwidth(long bandwidthLimitInBps) {
        return new Disposable() {
            @Override
            public void dispose() {
            }
        };
    }

    public void loop(long durationInMilliseconds) {
        loopDurationMillis = durationInMilliseconds;
        headMillis = startTime.getTime();
        play();
    }

    public Observable<RequestStatus> seek(long offsetInMilliseconds, SeekOrigin origin) {
        final Observable<RequestStatus> result = new Observable<>();
        if (disposed) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    result.setValue(RequestStatus.FAILED);
                }
            });
            return result;
        }
        headMillis = startTime.getTime() + offsetInMilliseconds;
        lastTickMillis = System.currentTimeMillis();
        handler.post(new Runnable() {
            @Override
            public void run() {
                observablePlaybackHead.setValue(new Date(headMillis));
                result.setValue(RequestStatus.OK);
            }
        });
        return result;
    }

    public void play() {
        if (disposed || playing) {
            return;
        }
        playing = true;
        lastTickMillis = System.currentTimeMillis();
        handler.postDelayed(tick, HEAD_UPDATE_INTERVAL_MILLIS);
    }

    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    public void stop() {
        pause();
        observableEnded.setValue(true);
    }

    @Override
    public void dispose() {
        pause();
        disposed = true;
        handler.removeCallbacksAndMessages(null);
    }
}
