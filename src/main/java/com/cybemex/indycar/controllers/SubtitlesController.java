/*
 * Controls subtitle display for a video through a toggle view that switches subtitles on and off
 * and a text view that shows the current cue. Flags live in volatile fields and are written at
 * once on the calling thread. Every view change is posted to a Handler on the main looper, so view
 * updates happen on the main thread whichever thread calls the public methods. Tapping the toggle
 * calls enableSubtitle with the opposite of the current flag, which also notifies the optional
 * listener.
 */
package com.cybemex.indycar.controllers;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class SubtitlesController {

    private TextView subtitlesTextView;
    private TextView subtitlesSwitchView;

    protected volatile boolean videoSubtitlesEnabled;
    protected volatile boolean videoHasSubtitles;

    protected volatile String lastSubtitleValue;

    private Handler postHandler;

    public interface OnSubtitleButtonClickListener {
        void onSubtitleButtonClick(boolean isSubtitlesEnabled);
    }

    private OnSubtitleButtonClickListener onSubtitlesButtonClickListener;

    private Context context;


    public SubtitlesController(Context context, TextView subtitlesTextView, TextView subtitlesSwitchView) {
        this.context = context;
        this.subtitlesTextView = subtitlesTextView;
        this.subtitlesSwitchView = subtitlesSwitchView;

        subtitlesSwitchView.setOnClickListener(onSubtitleSwitchClickListener);
        postHandler = new Handler(context.getMainLooper());
    }

    private View.OnClickListener onSubtitleSwitchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            enableSubtitle(!videoSubtitlesEnabled);
        }
    };

    public boolean isSubtitlesEnabled() {
        return videoSubtitlesEnabled;
    }

    public void resetSubtitles() {
        lastSubtitleValue = null;
        videoHasSubtitles = false;
        // The listener is cleared before enableSubtitle(false), so a listener set before the reset
        // is not told about it when the posted task runs.
        onSubtitlesButtonClickListener = null;

        setVideoHasSubtitles(false);
        enableSubtitle(false);
    }

    public void setVideoHasSubtitles(final boolean hasSubtitles) {
        this.videoHasSubtitles = hasSubtitles;

        postHandler.post(new Runnable() {
            @Override
            public void run() {
                subtitlesSwitchView.setVisibility(hasSubtitles ? View.VISIBLE : View.INVISIBLE);
            }
        });
    }

    public void enableSubtitle(final boolean enable) {
        videoSubtitlesEnabled = enable;

        postHandler.post(new Runnable() {
            @Override
            public void run() {
                // The runnable reads videoSubtitlesEnabled when it runs, not enable. After two
                // quick calls, both updates use the latest flag, while the listener still receives
                // each call's own value.
                subtitlesSwitchView.setTextColor(ContextCompat.getColor(context, videoSubtitlesEnabled ? android.R.color.white : android.R.color.darker_gray));
                subtitlesTextView.setVisibility(videoSubtitlesEnabled ? View.VISIBLE : View.INVISIBLE);
                if (onSubtitlesButtonClickListener != null) {
                    onSubtitlesButtonClickListener.onSubtitleButtonClick(enable);
                }
            }
        });
    }

    public void displayText(final String text) {
        // The flag is checked on the calling thread, so cues that arrive while subtitles are off
        // are dropped, not kept for later.
        if (videoSubtitlesEnabled) {
            postHandler.post(new Runnable() {
                @Override
                public void run() {
                    subtitlesTextView.setText(text);
                }
            });
        }
    }

    public boolean videoHasSubtitles() {
        return videoHasSubtitles;
    }

    public void setOnSubtitlesButtonClickListener(OnSubtitleButtonClickListener onSubtitlesButtonClickListener) {
        this.onSubtitlesButtonClickListener = onSubtitlesButtonClickListener;
    }

}
