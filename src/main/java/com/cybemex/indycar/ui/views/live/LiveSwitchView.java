/*
 * Switches a frame between a live 2D race map and a driver's in-car video, keeping one of them as
 * the child at index 0 under the inflated toggle layout. Most changes end in updateSwitchState,
 * which removes the current content and builds a fresh map or video view from the
 * isSwitchedToLiveCamera flag and the stored driverInCarVideo. The video choice falls back to the
 * map whenever no in-car video is stored. Listeners given through the setters are kept in fields
 * so that views built later get them too. The flag and the video item survive recreation through a
 * Bundle, and restoring them rebuilds the content without autoplay.
 */
package com.cybemex.indycar.ui.views.live;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.ui.map.view.MapView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.ui.views.video.OnVideoCompletedListener;
import com.cybemex.indycar.ui.views.video.UnicastVideoView;

import org.zuzuk.utils.Lc;

public class LiveSwitchView extends FrameLayout {

    /**
     * Bundle keys used by onSaveInstanceState and onRestoreInstanceState.
     */
    public static final String SUPER_STATE = "SUPER_STATE";
    public static final String DRIVER_VIDEO = "DRIVER_VIDEO";
    public static final String IS_IN_VIDEO_STATE = "IS_IN_VIDEO_STATE";

    /**
     * True when the in-car video is the requested content; updateSwitchState resets it to false
     * when no video item is stored.
     */
    private boolean isSwitchedToLiveCamera = false;

    private OnClickListener onClickListener;
    private MapView.OnCarClickListener onCarClickListener;

    private MediaFeedModel.MediaItem driverInCarVideo;

    /**
     * Holds the current video view, or null while the map is shown; it is stopped, released and
     * nulled whenever the map replaces it.
     */
    private UnicastVideoView videoView;
    /**
     * Holds the last inflated map; it is not cleared when the video is shown.
     */
    private MapView mapView;

    private OnStateChangeListener onStateChangeListener;

    public LiveSwitchView(Context context) {
        super(context);
        initialize(context);
    }


    public LiveSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    public LiveSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        updateSwitcherButton();
        updateSwitchState();
        setKeepScreenOn(true);
    }

    /**
     * Equal items are ignored, so setting the same feed again neither reloads nor restarts
     * playback.
     */
    public void setDriverInCarVideo(MediaFeedModel.MediaItem inCarVideo) {
        if (MediaFeedModel.MediaItem.messageNanoEquals(driverInCarVideo, inCarVideo)) {
            return;
        }
        this.driverInCarVideo = inCarVideo;
        // With a video on screen, a new item replaces its source in place with autoplay, and a
        // null item sends the view back to the map. With the map on screen, the item is only
        // stored for a later switch.
        if (videoView != null) {
            if (inCarVideo != null) {
                videoView.setVideo(inCarVideo, null, true, true);
            } else {
                setSwitchedToLiveCamera(false);
                updateSwitchState();
            }
        }
        updateSwitcherButton();

    }

    public boolean hasInCarVideo() {
        return driverInCarVideo != null;
    }

    /**
     * Does nothing without an in-car video, so a caller can't switch to an empty video view.
     */
    public void showVideo() {
        if (driverInCarVideo!= null) {
            setSwitchedToLiveCamera(true);
            updateSwitchState();
            updateSwitcherButton();
        }
    }

    public void setOnCarClickListener(MapView.OnCarClickListener onCarClickListener) {
        this.onCarClickListener = onCarClickListener;
        // The listener is stored as well, because each map built later by updateSwitchState needs
        // it again.
        if (mapView != null) {
            mapView.setOnCarClickListener(onCarClickListener);
        }
    }

    private void initialize(Context context) {
        // Inflates the toggle layout into this frame; the map or video content is later inserted
        // beneath it at index 0.
        View rootView = LayoutInflater.from(context).inflate(R.layout.live_switch_view, this, true);

        final ImageView camIcon = (ImageView) rootView.findViewById(R.id.camIcon);
        final ImageView mapIcon = (ImageView) rootView.findViewById(R.id.mapIcon);

        // Each icon swaps its own and the other icon's background and image to mark the chosen
        // side, then rebuilds the content with autoplay.
        camIcon.setOnClickListener(v -> {
            camIcon.setBackground(null);
            camIcon.setImageResource(R.drawable.video);
            mapIcon.setBackgroundResource(R.drawable.cam_map_white_left_bg);
            mapIcon.setImageResource(R.drawable.map_b);
            setSwitchedToLiveCamera(true);
            isSwitchedToLiveCamera = true;

            updateSwitchState(true);
        });
        mapIcon.setOnClickListener(v -> {
            camIcon.setBackgroundResource(R.drawable.cam_map_white_right_bg);
            camIcon.setImageResource(R.drawable.video_b);
            mapIcon.setBackground(null);
            mapIcon.setImageResource(R.drawable.map);
            setSwitchedToLiveCamera(false);
            isSwitchedToLiveCamera = false;

            updateSwitchState(true);
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setKeepScreenOn(false);
    }

    private void updateSwitcherButton() {
        // The toggle is shown only while an in-car video exists; the null check covers a layout
        // without the toggle id.
        if (findViewById(R.id.cam_map_toggle) != null) {
            findViewById(R.id.cam_map_toggle).setVisibility(driverInCarVideo != null ? View.VISIBLE : View.GONE);
        }
    }

    public void trackMediaPlayed2d() {
        // Reports playback only while the map is the chosen content.
        if (mapView != null && !isSwitchedToLiveCamera) {
            mapView.trackMediaPlayed2d();
        }
    }

    private void updateSwitchState() {
        updateSwitchState(true);
    }

    private void updateSwitchState(boolean autoplayVideo) {
        // Leaving the map for the video reports the map playback first, using the map view that is
        // still on screen.
        if (mapView != null && isSwitchedToLiveCamera) {
            mapView.trackMediaPlayed2d();
        }
        clearView();
        // A video request without a video item falls back to the map and notifies the listener of
        // the change.
        if (isSwitchedToLiveCamera && driverInCarVideo == null) {
            setSwitchedToLiveCamera(false);
        }
        if (isSwitchedToLiveCamera) { // show the in-car video
            videoView = new UnicastVideoView(getContext());
            videoView.setVideo(driverInCarVideo, null, true, autoplayVideo);
            // Index 0 keeps the content below the toggle controls; the expand listener and the
            // resume call are then applied to the new view.
            addView(videoView, 0);
            videoView.setOnExpandButtonListener(onClickListener);
            callOnResumeToVideoView();
        } else { // show the 2D map
            ViewGroup containerView = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.map_view, this, false);
            mapView = (MapView) containerView.getChildAt(0);
            mapView.setOnCarClickListener(onCarClickListener);
            addView(containerView, 0);

            // The old video is stopped and released only after the map is in place.
            if (videoView != null) {
                videoView.performStop();
                videoView.releaseVideoView();
                videoView = null;
            }
        }
    }

    private void clearView() {
        // Exactly two children means the content at index 0 sits beside the inflated layout; with
        // any other count nothing is removed. Errors while stopping the player are logged so that
        // the view is still removed.
        if (getChildCount() == 2) {
            try {
                if (getChildAt(0) instanceof UnicastVideoView) {
                    videoView.performStop();
                    videoView.releaseVideoView();
                    videoView = null;
                }
            } catch (Exception e) {
                Lc.e("Error in player destroying", e);
            }

            removeViewAt(0);
        }
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    private void setSwitchedToLiveCamera(boolean switchedToLiveCamera) {
        // The listener fires only on a real change, so setting the same value twice sends no
        // event.
        if (this.isSwitchedToLiveCamera != switchedToLiveCamera) {
            this.isSwitchedToLiveCamera = switchedToLiveCamera;
            if (onStateChangeListener != null) {
                onStateChangeListener.onStateChanged(switchedToLiveCamera);
            }
        }
    }

    public boolean isSwitchedToLiveCamera() {
        return isSwitchedToLiveCamera;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable(SUPER_STATE, super.onSaveInstanceState());
        // The video item is stored as a Serializable along with the chosen mode, so both can be
        // restored.
        bundle.putSerializable(DRIVER_VIDEO, driverInCarVideo);
        bundle.putBoolean(IS_IN_VIDEO_STATE, isSwitchedToLiveCamera);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if(state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The fields are set before the content is rebuilt, and updateSwitchState(false) keeps
            // a restored video from starting by itself.
            driverInCarVideo = (MediaFeedModel.MediaItem) bundle.getSerializable(DRIVER_VIDEO);
            isSwitchedToLiveCamera = bundle.getBoolean(IS_IN_VIDEO_STATE);
            super.onRestoreInstanceState(bundle.getParcelable(SUPER_STATE));
        } else {
            super.onRestoreInstanceState(state);
        }
        setSelected(isSwitchedToLiveCamera);
        updateSwitchState(false);
        updateSwitcherButton();
        // The listener is notified here even when nothing changed, so it can sync with the
        // restored mode.
        if (onStateChangeListener != null) {
            onStateChangeListener.onStateChanged(isSwitchedToLiveCamera);
        }
    }

    public void setOnExpandClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        if (videoView != null) {
            videoView.setOnExpandButtonListener(onClickListener);
        }
    }

    public UnicastVideoView getVideoView() {
        return videoView;
    }

    public void resetToMapView() {
        // Clearing the item hides the toggle and forces updateSwitchState onto the map even if the
        // video was chosen.
        this.driverInCarVideo = null;
        updateSwitcherButton();
        updateSwitchState();
    }

    public MediaFeedModel.MediaItem getDriverInCarVideo() {
        return driverInCarVideo;
    }

    public void setOnVideoCompletedListener(OnVideoCompletedListener onVideoCompletedListener) {
        // The listener isn't stored, so only the current video view gets it; a video view built
        // later starts without one.
        if (videoView != null) {
            videoView.setOnVideoCompletedListener(onVideoCompletedListener);
        }
    }

    public void simulateCollapseClicked() {
        if (videoView != null) {
            videoView.simulateCollapseClicked();
        }
    }

    public void performStop() {
        if (videoView != null) {
            videoView.performStop();
        }
    }

    public void destroyVideoView() {
        if (videoView != null) {
            // The completion listener is detached before the stop, and the reference is dropped
            // after release.
            videoView.setOnVideoCompletedListener(null);
            videoView.performStop();
            videoView.releaseVideoView();
            videoView = null;
        }
    }

    public void callOnPauseToVideoView() {
        if (videoView != null) {
            videoView.parentHolderPause();
        }
    }

    public void callOnResumeToVideoView() {
        if (videoView != null) {
            videoView.parentHolderResume();
        }
    }

    public interface OnStateChangeListener {
        /**
         * The argument is the new value of isSwitchedToLiveCamera.
         */
        void onStateChanged(boolean hasVideo);
    }
}
