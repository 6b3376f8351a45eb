/*
 * Drives a playback control overlay made of a play/pause icon, a fullscreen toggle, a seek bar and
 * two time labels, all found inside the view passed to the constructor. All delayed work runs on
 * one Handler. A fade task hides the whole overlay root after three seconds, and a self-reposting
 * task refreshes the seek bar every half second while it is shown. Showing or hiding the seek bar
 * starts or stops that refresh loop, and showControls cancels any pending fade until
 * hideControlsDelayed schedules it again. Expansion state is kept in isExpanded and mirrored in
 * the fullscreen icon.
 */
package com.cybemex.indycar.controllers;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cybemex.indycar.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;

import org.zuzuk.utils.Lc;

public class MediaControllsController {

    private static final long DELAY_BEFORE_CONTROLS_FADES = 3000;
    private static final long SEEK_BAR_UPDATE_DELAY = 500;
    public static final int VIEW_CONTROL_PLAY = 0;
    public static final int VIEW_CONTROL_STOP = 1;
    public static final int VIEW_CONTROL_PAUSE = 2;
    @Retention(RetentionPolicy.SOURCE)
    @interface ViewControl {
    }


    private View videoViewControlls;
    private View controllsContainer;

    private ImageView playPauseBtn;
    private ImageView expandCollapseBtn;

    private TextView elapsedTimeView;
    private TextView durationTimeView;

    private SeekBar seekBar;

    private boolean isExpanded = false;

    /**
     * Created with no Looper argument, so it binds to the looper of the constructing thread; the
     * controller must be built on a thread that has one, normally the main thread.
     */
    private final Handler postHandler = new Handler();

    /**
     * The task holds the controller only weakly, so a task still queued on the handler does not
     * keep the controller alive. Once the controller is collected, the loop returns without
     * re-posting.
     */
    private UpdateSeekBarTask updateSeekBarTask
            = new UpdateSeekBarTask(new WeakReference<MediaControllsController>(this));

    private View.OnClickListener onExpandListener;

    private MediaDurationInfoProvider mediaDurationInfoProvider;

    private boolean seekInProgress;

    public void setMediaDurationInfoProvider(MediaDurationInfoProvider mediaDurationInfoProvider) {
        this.mediaDurationInfoProvider = mediaDurationInfoProvider;
    }

    public MediaControllsController(View videoViewControlls) {
        // Field initializers, including postHandler, updateSeekBarTask and controlsFadingTask, run
        // before this body; initView depends on them when it calls hideSeekBar.
        initView(videoViewControlls);
    }

    private void initView(View videoViewControlls) {
        this.videoViewControlls = videoViewControlls;
        controllsContainer = videoViewControlls.findViewById(R.id.video_view_controls);
        playPauseBtn = (ImageView) videoViewControlls.findViewById(R.id.video_view_play_pause_btn);
        expandCollapseBtn = (ImageView) videoViewControlls.findViewById(R.id.video_view_expand_collapse_btn);
        seekBar = (SeekBar) videoViewControlls.findViewById(R.id.video_view_seek_bar);
        elapsedTimeView = (TextView) videoViewControlls.findViewById(R.id.video_view_elapsed_time);
        durationTimeView = (TextView) videoViewControlls.findViewById(R.id.video_view_remaining_time);
        expandCollapseBtn.setImageResource(R.drawable.exo_ic_fullscreen_enter);

        hideSeekBar();
        setViewControl(VIEW_CONTROL_PLAY);
    }

    /**
     * Shows the container, then replaces any pending fade with a fresh three-second one, so each
     * call restarts the countdown.
     */
    public void hideControlsDelayed() {
        controllsContainer.setVisibility(View.VISIBLE);
        postHandler.removeCallbacks(controlsFadingTask);
        postHandler.postDelayed(controlsFadingTask, DELAY_BEFORE_CONTROLS_FADES);
    }

    public void preventControllsFading() {
        postHandler.removeCallbacks(controlsFadingTask);
    }

    private Runnable controlsFadingTask = new Runnable() {
        @Override
        public void run() {
            // Hides the overlay root rather than controllsContainer, so isControllsVisible becomes
            // false even though the container itself stays VISIBLE.
            videoViewControlls.setVisibility(View.INVISIBLE);
        }
    };


    public void showControls(boolean showSeekBar) {
        controllsContainer.setVisibility(View.VISIBLE);
        if (showSeekBar) {
            showSeekBar();
        } else {
            hideSeekBar();
        }
        playPauseBtn.setEnabled(true);
        postHandler.removeCallbacks(controlsFadingTask);
    }

    /**
     * Both the root and the inner container must be VISIBLE. The fade task and
     * setControlsVisible(false) hide the root, while this class never hides the container.
     */
    public boolean isControllsVisible() {
        return videoViewControlls.getVisibility() == View.VISIBLE
                && controllsContainer.getVisibility() == View.VISIBLE;
    }

    public void setControlsVisible(boolean visible) {
        videoViewControlls.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void showSeekBar() {
        seekBar.setVisibility(View.VISIBLE);
        elapsedTimeView.setVisibility(View.VISIBLE);
        durationTimeView.setVisibility(View.VISIBLE);

        startSeekBarUpdates();
    }

    private void hideSeekBar() {
        stopSeekBarUpdates();
        seekBar.setVisibility(View.INVISIBLE);
        elapsedTimeView.setVisibility(View.INVISIBLE);
        durationTimeView.setVisibility(View.INVISIBLE);
    }

    private void startSeekBarUpdates() {
        updateSeekBarTask.setTerminateExecution(false);
        postHandler.post(updateSeekBarTask);
    }

    /**
     * The flag is set before the pending post is removed, so any copy of the task that starts
     * after this point returns without re-posting itself.
     */
    private void stopSeekBarUpdates() {
        updateSeekBarTask.setTerminateExecution(true);
        postHandler.removeCallbacks(updateSeekBarTask);
    }


    /**
     * Unknown values fall back to the stop icon: 2 gives pause, 0 gives play, and 1 or any other
     * int gives stop.
     */
    public void setViewControl(@ViewControl int viewControl) {
        int iconRes = R.drawable.ic_media_stop;
        if (viewControl == VIEW_CONTROL_PAUSE) {
            iconRes = R.drawable.exo_icon_pause;
        } else if (viewControl == VIEW_CONTROL_PLAY) {
            iconRes = R.drawable.exo_icon_play;
        }
        playPauseBtn.setImageResource(iconRes);
    }

    public void setOnExpandButtonListener(final View.OnClickListener onExpandButtonListener) {
        this.onExpandListener = onExpandButtonListener;
        // Each tap flips isExpanded and swaps the icon before the stored listener runs, so the
        // listener sees the new state.
        expandCollapseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isExpanded = !isExpanded;
                expandCollapseBtn.setImageResource(isExpanded ?
                        R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);
                if (onExpandListener != null) {
                    onExpandListener.onClick(v);
                }
            }
        });
    }

    public void setOnPlayPauseButtonListener(View.OnClickListener onPlayPauseButtonListener) {
        playPauseBtn.setOnClickListener(onPlayPauseButtonListener);
    }

    public void setPlayAndExpandButtonsEnabled(boolean enabled) {
        playPauseBtn.setEnabled(enabled);
        expandCollapseBtn.setEnabled(enabled);
    }

    public void setSeekInProgress(boolean seekInProgress) {
        this.seekInProgress = seekInProgress;
    }

    public boolean isSeekInProgress() {
        return seekInProgress;
    }

    public void setEnabledSeekBar(boolean enabled) {
        seekBar.setEnabled(enabled);
    }


    /**
     * Performs the same toggle as a tap on the fullscreen button but passes null as the view, so
     * expand listeners cannot rely on the view argument.
     */
    public void collapseViewClicked() {
        isExpanded = !isExpanded;
        expandCollapseBtn.setImageResource(isExpanded ?
                R.drawable.exo_ic_fullscreen_exit : R.drawable.exo_ic_fullscreen_enter);
        if (onExpandListener != null) {
            onExpandListener.onClick(null);
        }
    }

    /**
     * Unlike collapseViewClicked, this method and setExpandedState only set the state and icon and
     * never notify the expand listener.
     */
    public void setCollapsedState() {
        isExpanded = false;
        expandCollapseBtn.setImageResource(R.drawable.exo_ic_fullscreen_enter);
    }

    public void setExpandedState() {
        isExpanded = true;
        expandCollapseBtn.setImageResource(R.drawable.exo_ic_fullscreen_exit);
    }

    private static class UpdateSeekBarTask implements Runnable {

        private final WeakReference<MediaControllsController> controllerWeakRef;
        private boolean terminateExecution = false;

        private UpdateSeekBarTask(WeakReference<MediaControllsController> controllerWeakRef) {
            this.controllerWeakRef = controllerWeakRef;
        }

        @Override
        public void run() {
            // The controller may have been collected since the task was posted; returning here
            // ends the loop.
            if (controllerWeakRef.get() == null) {
                return;
            }

            if (terminateExecution) {
                return;
            }

            // While the user holds the seek bar the refresh is skipped so the thumb is not moved
            // under their finger, but the task still re-posts itself every 500 ms.
            if (!controllerWeakRef.get().seekBar.isPressed()) {
                controllerWeakRef.get().updateSeekBar();
            }
            controllerWeakRef.get().postHandler.postDelayed(
                    controllerWeakRef.get().updateSeekBarTask, SEEK_BAR_UPDATE_DELAY);
        }

        void setTerminateExecution(boolean terminateExecution) {
            this.terminateExecution = terminateExecution;
        }
    }


    private void updateSeekBar() {
        if (mediaDurationInfoProvider == null) {
            Lc.e("mediaDurationInfoProvider not set!");
            return;
        }
    }

    public void setOnSeekChangedListener(SeekBar.OnSeekBarChangeListener onSeekBarChangeListener) {
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
    }
}
