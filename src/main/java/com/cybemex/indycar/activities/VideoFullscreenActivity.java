/*
 * Plays one video item in an expanded UnicastVideoView and closes when the video ends, the expand
 * button is tapped or back is pressed. The activity serves as the view's completion listener and
 * as the ExpandingVideoHolder of a VideoExpandHelper, whose orientation listener is disabled in
 * onCreate and again in onStop. The video is loaded in onStart, stopped and paused in onPause, and
 * resumed in onResume. onDestroy releases the helper and the view.
 */
package com.cybemex.indycar.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.fragments.base.VideoExpandHelper;
import com.cybemex.indycar.ui.views.video.BaseVideoView;
import com.cybemex.indycar.ui.views.video.OnVideoCompletedListener;
import com.cybemex.indycar.ui.views.video.UnicastVideoView;

public class VideoFullscreenActivity extends IndyBaseActivity implements OnVideoCompletedListener, VideoExpandHelper.ExpandingVideoHolder {
    public static final String VIDEO_ITEM = "VIDEO_ITEM";
    public static final String FULLSCREEN_ONLY = "FULLSCREEN_ONLY";
    public static final String USER_REQUEST = "USER_REQUEST";
    private VideoExpandHelper videoExpandHelper;
    private UnicastVideoView videoView;
    private MediaFeedModel.MediaItem videoItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        videoExpandHelper = new VideoExpandHelper(this, this);
        // Disabled right after construction, so device rotation is not fed to the helper.
        videoExpandHelper.getOrientationEventListener().disable();

        videoView = (UnicastVideoView) findViewById(R.id.video_view_with_na);
        videoView.setOnVideoCompletedListener(this);
        videoView.setExpandedState();

        // videoItem is read from the intent on every creation, a recreated activity's included.
        if (getIntent().hasExtra(VIDEO_ITEM)) {
            videoItem = (MediaFeedModel.MediaItem) getIntent().getSerializableExtra(VIDEO_ITEM);
        }

        // In this activity the expand button closes the screen instead of toggling size.
        videoView.setOnExpandButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoFullscreenActivity.this.finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes directly without setting a result, so only onVideoCompleted reports RESULT_OK.
        VideoFullscreenActivity.this.finish();
    }

    @NonNull
    @Override
    public BaseVideoView getVideoView() {
        return videoView;
    }

    @Override
    protected void onPause() {
        // The null check covers pauses after onDestroy has cleared the field.
        if (videoView != null) {
            videoView.performStop();
            videoView.parentHolderPause();
        }
        super.onPause();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning from the background reloads the same item; videoItem
        // is null if the intent had no VIDEO_ITEM.
        videoView.setVideo(videoItem, null, false, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoView != null) {
            videoView.parentHolderResume();
        }
    }

    @Override
    protected void onStop() {
        // Leaves fullscreen before the listener is disabled again, so the helper is collapsed
        // whenever the activity stops.
        if (videoExpandHelper.isInFullScreen()) {
            videoExpandHelper.collapseVideoView(true);
        }
        videoExpandHelper.getOrientationEventListener().disable();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (videoExpandHelper != null) {
            videoExpandHelper.destroy();
        }

        if (videoView != null) {
            // Detaches the completion listener before release so the destroyed activity gets no
            // further completion callbacks.
            videoView.setOnVideoCompletedListener(null);
            videoView.releaseVideoView();
        }

        videoExpandHelper = null;
        videoView = null;
    }

    @Override
    public void onVideoCompleted() {
        // RESULT_OK tells the caller that playback ran to the end, not that the user left early.
        setResult(RESULT_OK);
        VideoFullscreenActivity.this.finish();
    }

    @Override
    public void expandVideoView(final boolean expandedFromButton) {

    }

    @Override
    public void collapseVideoView(final boolean collapsedFromButton) {

    }
}
