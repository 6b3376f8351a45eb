/*
 * Extends UnicastVideoView with a second block that takes the video's place when live video is
 * blocked. On each MAIN_CONFIGURATION_v2 event it checks the app state and the live-video feature
 * flag. For a blocked live item it stops playback, shows the configured feature-disabled message
 * and hides the video block. In every other case it shows the video block and hides the message
 * block. initialize runs the base setup on this class's own layout and then looks up both blocks
 * and the message view.
 */
package com.cybemex.indycar.ui.views.video;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel.MainConfiguration.AppState;
import com.cybemex.indycar.R;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;

import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.events.EventListener;

@BroadcastEvents( {
        @EventAnnotation("MAIN_CONFIGURATION_v2")
} )
public class VideoNotAvailableView extends UnicastVideoView implements EventListener{

    private View notAvailableBlock;
    private View originalVideoViewBlock;
    private TextView notAvailableMessage;

    public VideoNotAvailableView(Context context) {
        super(context);
    }

    public VideoNotAvailableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VideoNotAvailableView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getContentRootViewResource() {
        return R.layout.video_view_with_na;
    }

    @Override
    public void onEvent(Context context, String name, Intent intent) {
        // super runs first, so the base connectivity handling still happens.
        super.onEvent(context, name, intent);
        switch (name) {
            case "MAIN_CONFIGURATION_v2":
                displayLiveVideoBlockedView(context);
                break;
        }
    }

    @Override
    protected void initialize(Context context) {
        super.initialize(context);
        originalVideoViewBlock = findViewById(R.id.video_view_block);
        notAvailableBlock = findViewById(R.id.not_available_block);
        notAvailableMessage = (TextView)findViewById(R.id.not_available_message);
        // The progress bar and ticker of the message block start hidden.
        findViewById(R.id.not_available_progress_bar).setVisibility(View.GONE);
        findViewById(R.id.not_available_ticker).setVisibility(View.GONE);
    }

    private boolean isLiveVideoBlocked(Context context) {
        MainConfigurationModel.MainConfiguration mainConfiguration =
                Config.ApplicationState.get(context);
        // Live video is blocked when the app state is anything other than LIVE or when the
        // LIVE_VIDEO feature is not live; either one is enough.
        boolean appIsNotLive = mainConfiguration.appState != AppState.LIVE;
        return appIsNotLive || !Config.LiveFeatureConfiguration.isFeatureLive(context, Feature.LIVE_VIDEO);
    }

    private void displayLiveVideoBlockedView(Context context) {
        if (isLiveVideoBlocked(context) && isLiveVideo()) {
            // Stopping first sends the VideoStopped broadcast and shows the slate before the video
            // block is hidden.
            if (playbackController.isPlaying()) {
                stop();
            }
            notAvailableMessage.setText(Config.UiMessagesConfiguration.getUiMessageByTag(getContext(),
                    UiMessageInfo.FeatureDisabled));
            originalVideoViewBlock.setVisibility(GONE);
            notAvailableBlock.setVisibility(VISIBLE);
        } else {
            notAvailableBlock.setVisibility(GONE);
            originalVideoViewBlock.setVisibility(VISIBLE);
        }
    }
}
