/*
 * Runs a SimpleExoPlayer on its own HandlerThread. prepare, play, stop and release each post a
 * Runnable to the worker handler, so all player work runs on that one thread in posting order and
 * none of it blocks the caller. prepare must be called before the others, because their tasks
 * dereference the player that its task creates. Player state changes are translated into
 * RenderDevicePlaybackStatus values, and player errors into permanent failures, for the
 * IRenderDeviceListener. Two seconds after release, the main thread quits the worker thread.
 */
package com.phenixrts.media.android.exoplayer2;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.phenixrts.media.IRenderDeviceListener;
import com.phenixrts.media.RenderDevicePlaybackStatus;
import com.phenixrts.media.android.IPlayerRenderDevice;

/**
 * IPlayerRenderDevice which delegates all action to android exoplayer
 */
final class PlayerRenderDevice implements IPlayerRenderDevice {

    /**
     * Delay after release before the worker thread is quit
     */
    private final static int CLOSE_WORKER_THREAD_DELAY_MILLIS = 2000;

    /**
     * Main thread handler is responsible for quitting the worker thread after "release" calls
     */
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Worker thread is used to execute all player statements in order, off the UI thread
     */
    private final HandlerThread handlerThread = new HandlerThread("Exoplayer 2 handler thread");
    /**
     * Bound to the worker looper; every task is posted here, and the handler is also given to the
     * factory when the player is created.
     */
    private final Handler workerThreadHandler;
    private final ExoplayerFactory playerFactory;
    private final IRenderDeviceListener renderDeviceListener;

    private SurfaceHolder surfaceHolder;
    private SimpleExoPlayer player;

    public PlayerRenderDevice(ExoplayerFactory factory, SurfaceHolder surfaceHolder, IRenderDeviceListener listener) {
        // The thread must be started before getLooper, which otherwise returns null.
        handlerThread.start();
        workerThreadHandler = new Handler(handlerThread.getLooper());

        playerFactory = factory;
        this.surfaceHolder = surfaceHolder;
        renderDeviceListener = listener;
    }

    public final void prepare() {
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // Created inside the worker task so that creation and every later player call
                // happen on the same thread.
                player = playerFactory.createPlayer(workerThreadHandler, new EventLogger());
                player.addListener(new ExoToPhenixStateForwarder());
                player.setVideoSurfaceHolder(surfaceHolder);
            }
        });
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void release() {
        // Release runs on the worker thread, so it is ordered after pending worker tasks.
        // It assumes prepare was called, so prepare's task has already created the player.
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                surfaceHolder = null;
                player.release();
            }
        });

        mainThreadHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Quitting the looper drops messages still queued, so calls posted after this
                // fires never run; the 2000 ms delay gives the release task time to execute first.
                handlerThread.quit();
            }
        }, CLOSE_WORKER_THREAD_DELAY_MILLIS);
    }

    @Override
    public void play() {
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // The forwarder reports PLAYING once the player reaches STATE_READY with
                // playWhenReady true.
                player.setPlayWhenReady(true);
            }
        });
    }

    @Override
    public void stop() {
        workerThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                player.stop();
            }
        });
    }

    private class ExoToPhenixStateForwarder extends Player.DefaultEventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            // STATE_IDLE maps to READY, and STATE_BUFFERING has no case, so no status is sent
            // while buffering. For example, STATE_READY with playWhenReady false reports PAUSED.
            switch (playbackState) {
                case Player.STATE_IDLE:
                    renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.READY);
                    break;
                case Player.STATE_READY:
                    if (playWhenReady) {
                        renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.PLAYING);
                    } else {
                        renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.PAUSED);
                    }
                    break;
                case Player.STATE_ENDED:
                    renderDeviceListener.onPlaybackStatusChanged(RenderDevicePlaybackStatus.ENDED);
                    break;
            }
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            renderDeviceListener.onPermanentFailure(error);
        }
    }

}
