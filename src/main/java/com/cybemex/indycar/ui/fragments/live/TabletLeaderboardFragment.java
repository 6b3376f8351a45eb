/*
 * Runs the tablet leaderboard screen. It combines the base leaderboard with a live switch view
 * that shows either the map or a driver's in-car video, a telemetry child fragment and a race info
 * block. A start driver and an autoplay flag come from the arguments, and saved state can mark
 * them as already consumed so they are dropped after recreation. Loading also fetches the
 * live-video feed for the adapter and retries it every 30 seconds while it fails. Selecting a
 * driver updates the switch view's in-car video, and expanding swaps the whole layout between full
 * screen and a right-hand 16:9 panel.
 */
package com.cybemex.indycar.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.jalnenix.mobile.vzw.indycar.data.nano.ErpMessageModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils;
import com.jalnenix.mobile.vzw.indycar.ui.map.Car;
import com.jalnenix.mobile.vzw.indycar.ui.map.view.MapView;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;
import com.cybemex.indycar.model.utils.DriversAndTeamsUtils;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.model.utils.RaceUtils;
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper;
import com.cybemex.indycar.ui.fragments.base.VideoExpandHelper;
import com.cybemex.indycar.ui.views.live.LiveSwitchView;
import com.cybemex.indycar.ui.views.video.BaseVideoView;
import com.cybemex.indycar.utils.FeatureScreenUtils;
import com.cybemex.indycar.utils.UIUtils;

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.ui.views.AspectRatioFrameLayout;

public class TabletLeaderboardFragment extends BaseLeaderboardFragment implements VideoExpandHelper.ExpandingVideoHolder {

    private static final String START_DRIVER_ID_ARG = "START_DRIVER_ID_ARG";
    /**
     * Saved-state key. It holds true when startDriverId is null at save time, which tells a
     * recreated fragment to ignore the start driver and autoplay arguments.
     */
    private static final String IS_START_DRIVER_ID_USED = "IS_START_DRIVER_ID_USED";
    private static final String START_PLAY_VIDEO_ARG = "START_PLAY_VIDEO_ARG";

    private LiveSwitchView liveSwitchView;
    private VideoExpandHelper videoExpandHelper;

    /**
     * Cleared after one use: by startPlayVideoImmediately, by onLoaded while a start driver is
     * pending, or by a restore that finds the start driver consumed.
     */
    private boolean playVideoImmediately = false;
    /**
     * Null means no start driver is pending. If arguments exist without the key, Bundle.getInt
     * yields 0, so this becomes 0 rather than null. onDriverSelected later overwrites it with each
     * selected driver's id.
     */
    private Integer startDriverId;
    /**
     * Last driver id sent to analytics, so selecting the same driver again does not log a second
     * telemetry view. It starts at 0.
     */
    private int trackedDriverId;
    /**
     * driverChanged is set by any row selection and read in onLoaded. favoriteDriverWasSelected is
     * only reset in onDestroyView in this class.
     */
    private boolean favoriteDriverWasSelected, driverChanged;

    public static Bundle createArgs(int startDriverId, boolean startPlayVideo) {
        final Bundle bundle = new Bundle();
        bundle.putInt(START_DRIVER_ID_ARG, startDriverId);
        bundle.putBoolean(START_PLAY_VIDEO_ARG, startPlayVideo);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            startDriverId = getArguments().getInt(START_DRIVER_ID_ARG);
            playVideoImmediately = getArguments().getBoolean(START_PLAY_VIDEO_ARG, false);
        }
        // On recreation after the start driver was consumed, both the start driver and autoplay
        // are dropped, so a rotation does not reselect the driver or replay the video.
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_START_DRIVER_ID_USED)
                && savedInstanceState.getBoolean(IS_START_DRIVER_ID_USED)) {
            startDriverId = null;
            playVideoImmediately = false;
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Repeats the argument read and the saved-state override from onCreate, so each newly
        // created view starts again from the arguments unless saved state marks them consumed.
        if (getArguments() != null) {
            startDriverId = getArguments().getInt(START_DRIVER_ID_ARG);
            playVideoImmediately = getArguments().getBoolean(START_PLAY_VIDEO_ARG, false);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(IS_START_DRIVER_ID_USED)
                && savedInstanceState.getBoolean(IS_START_DRIVER_ID_USED)) {
            startDriverId = null;
            playVideoImmediately = false;
        }

        // The view can be recreated while the fragment survives, so the previous helper is
        // destroyed before a new one replaces it.
        if (videoExpandHelper != null) {
            videoExpandHelper.destroy();
        }

        // The cast requires the host activity to be a HomeActivity, otherwise a ClassCastException
        // is thrown here.
        videoExpandHelper = new VideoExpandHelper((HomeActivity) getActivity(), this);
        liveSwitchView = findViewById(R.id.leaderboard_live_switcher);

        liveSwitchView.setOnCarClickListener(new MapView.OnCarClickListener() {
            @Override
            public void onCarClicked(Car car) {
            }
        });

        liveSwitchView.setOnStateChangeListener(new LiveSwitchView.OnStateChangeListener() {
            @Override
            public void onStateChanged(boolean switchedToLiveCamera) {
                // Forces the options menu to be rebuilt each time the switch view toggles between
                // map and live camera.
                getActivity().supportInvalidateOptionsMenu();
            }
        });
        liveSwitchView.setOnExpandClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expand button toggles: it collapses when already in full screen and expands
                // otherwise, passing true as the from-button flag.
                if (videoExpandHelper.isInFullScreen()) {
                    videoExpandHelper.collapseVideoView(true);
                } else {
                    videoExpandHelper.expandVideoView(true);
                }
            }
        });

        getActivity().supportInvalidateOptionsMenu();
    }

    @Override
    protected boolean needToSelectFirstItem() {
        return false;
    }

    //region Expand views stuff
    @Override
    public void expandVideoView(boolean expandedFromButton) {
        // The layout changes are posted to the UI thread. runOnUiThread runs them at once when the
        // caller is already on that thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.setFullScreen(getActivity());
                getBaseActivity().getSupportActionBar().hide();
                FrameLayout layout = getActivity().findViewById(R.id.content_frame);

                findViewById(R.id.leaderboard_feature_visibility_control_view).setVisibility(View.GONE);
                findViewById(R.id.leaderboard_race_block).setVisibility(View.GONE);
                findViewById(R.id.leaderboard_telemetry).setVisibility(View.GONE);
                findViewById(R.id.leaderboard_horizontal_divider).setVisibility(View.GONE);
                findViewById(R.id.leaderboard_vertical_divider).setVisibility(View.GONE);
                findViewById(R.id.leaderboard_ticker).setVisibility(View.GONE);
                findViewById(R.id.ticker_line).setVisibility(View.GONE);

                AspectRatioFrameLayout liveSwitchPart = findViewById(R.id.leaderboard_live_switcher_part);
                // The ratio is height over width, matching the 0.5625 (9/16) used on collapse. On
                // a 1920x1200 landscape screen it is 1200/1920 = 0.625, so the panel takes the
                // screen's own shape.
                float aspectRatio = (float) getResources().getDisplayMetrics().heightPixels / (float) getResources().getDisplayMetrics().widthPixels;
                liveSwitchPart.setAspectRatio(aspectRatio);
                liveSwitchPart.setLayoutParams(new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT));

                // The top padding that collapse sets to the action bar height is removed, so the
                // video can use the area the hidden bar occupied.
                layout.setPadding(0, 0, 0, 0);
            }
        });
    }

    @Override
    public void collapseVideoView(boolean collapsedFromButton) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.clearFullScreen(getActivity());
                // Rebuilds the docked layout: tablet_left_side_width wide, placed below the
                // ticker, aligned to the parent's right edge, with a 1dp top margin.
                RelativeLayout.LayoutParams liveSwitchPartParams = new RelativeLayout.LayoutParams(
                        (int) getResources().getDimension(R.dimen.tablet_left_side_width),
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                liveSwitchPartParams.addRule(RelativeLayout.BELOW, R.id.leaderboard_ticker);
                liveSwitchPartParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                liveSwitchPartParams.setMargins(0, (int) Utils.dpToPx(1, getView()), 0, 0);
                AspectRatioFrameLayout liveSwitchPart = findViewById(R.id.leaderboard_live_switcher_part);
                liveSwitchPart.setLayoutParams(liveSwitchPartParams);
                // 16:9
                liveSwitchPart.setAspectRatio(0.5625f);

                findViewById(R.id.leaderboard_feature_visibility_control_view).setVisibility(View.VISIBLE);
                findViewById(R.id.leaderboard_race_block).setVisibility(View.VISIBLE);
                findViewById(R.id.leaderboard_telemetry).setVisibility(View.VISIBLE);
                findViewById(R.id.leaderboard_horizontal_divider).setVisibility(View.VISIBLE);
                findViewById(R.id.leaderboard_vertical_divider).setVisibility(View.VISIBLE);
                findViewById(R.id.leaderboard_ticker).setVisibility(View.VISIBLE);
                findViewById(R.id.ticker_line).setVisibility(View.VISIBLE);

                TabletLeaderboardFragment.this.getBaseActivity().getSupportActionBar().show();

                FrameLayout layout = getActivity().findViewById(R.id.content_frame);
                // The content frame is padded by the action bar height again, undoing the zero
                // padding set on expand.
                layout.setPadding(0, getBaseActivity().getSupportActionBar().getHeight(), 0, 0);
            }
        });
    }
    //endregion

    @Override
    protected void loadFragment(RequestAndTaskExecutor executor) {
        super.loadFragment(executor);
        // After the base load, the in-car video list is requested so the adapter can map drivers
        // to their live streams.
        updateLiveVideosList();
    }

    private void updateLiveVideosList() {
        // When the live-videos feature is anything but available, no request is made and no retry
        // is scheduled.
        if (isInCarVideoUnavailable()) {
            return;
        }

        getTaskExecutorHelper().getLocalSpiceManager().execute(new IndyFeedRequest<>(getActivity(),
                MediaFeedModel.LiveVideo.class), new SuccessListener<MediaFeedModel.LiveVideo>() {
            @Override
            public void onRequestSuccess(MediaFeedModel.LiveVideo liveVideos) {
                // The feed is converted to a map and handed to the adapter, which
                // updateLiveSwitchViewData later queries by driver id through getInCarVideo.
                getLeaderboardAdapter().setInCarVideos(MediaUtils.convertVideosToHashMap(liveVideos));
            }

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                // On failure a retry is posted after 30 seconds. Each retry re-checks the feature
                // gate and can schedule another, until a request succeeds or onDestroy clears the
                // handler's callbacks.
                getPostHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        updateLiveVideosList();
                    }
                }, 30000);//delay for 30 sec
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        videoExpandHelper.onResume();
        if (liveSwitchView != null) {
            liveSwitchView.callOnResumeToVideoView();
        }
        // If the fragment resumes while still expanded, the helper re-applies the expanded view.
        if (videoExpandHelper.isInFullScreen()) {
            videoExpandHelper.refreshExpandedView();
        }
    }

    @Override
    public void onLoaded() {
        // The switch view is synced to the current selection before the base class finishes the
        // load.
        updateLiveSwitchViewData();
        // While a start driver is pending and no row selection has happened since, the autoplay
        // request is cleared here.
        if (!driverChanged && startDriverId != null) {
            for (int i = 0; i < getLeaderboardAdapter().getItemCount(); i++) {
            }
            playVideoImmediately = false;
            driverChanged = false;
        }
        super.onLoaded();
    }

    @Override
    public void onFeaturesConfigurationChanged(RaceModel.Race currentRace) {
        super.onFeaturesConfigurationChanged(currentRace);
        // A feature change can enable or disable live video, so the switch view is re-synced first
        // and then the feed is requested again.
        updateLiveSwitchViewData();
        updateLiveVideosList();
    }

    private void updateLiveSwitchViewData() {
        if (isInCarVideoUnavailable()) {
            // Collapsing with false marks the collapse as not coming from the button, then the
            // in-car video is cleared.
            if (videoExpandHelper.isInFullScreen()) {
                videoExpandHelper.collapseVideoView(false);
            }
            liveSwitchView.setDriverInCarVideo(null);
            return;
        }

        Integer selectedDriverId = getLeaderboardAdapter().getSelectedDriverId();
        if (selectedDriverId != null) {
            MediaFeedModel.MediaItem inCarVideo = getLeaderboardAdapter().getInCarVideo(selectedDriverId);
            // The switch view is showing a live camera whose URL differs from the selected
            // driver's stream, so it leaves full screen and returns to the map before taking the
            // new video. For example, switching from driver A's feed to driver B's drops A's
            // stream instead of leaving it on screen.
            if (liveSwitchView.isSwitchedToLiveCamera() && liveSwitchView.getDriverInCarVideo() != null && inCarVideo != null
                    && !liveSwitchView.getDriverInCarVideo().getMediaUrl().equals(inCarVideo.getMediaUrl())) {
                collapseVideoView();
                liveSwitchView.resetToMapView();
            }
            // A driver without an in-car video cannot stay expanded, so full screen is left and
            // the video is set to null.
            if (inCarVideo == null) {
                collapseVideoView();
            }
            liveSwitchView.setDriverInCarVideo(inCarVideo);
        } else {
            collapseVideoView();
            liveSwitchView.setDriverInCarVideo(null);
        }
    }

    private void collapseVideoView() {
        // Collapses only when the helper exists and is in full screen, and it reports the collapse
        // as from the button. This makes it harmless to call at any point in the lifecycle.
        if (videoExpandHelper != null && videoExpandHelper.isInFullScreen()) {
            videoExpandHelper.collapseVideoView(true);
        }
    }

    @Override
    public void onRaceStateChanged(RaceModel.Race currentRace) {
        super.onRaceStateChanged(currentRace);
        updateRaceInfo(currentRace);
    }

    private void updateRaceInfo(RaceModel.Race race) {
        // Binds the race name, logo, info and broadcast logo views inside the race block from the
        // given race.
        RaceUtils.bindRaceInfoToView(findViewById(R.id.leaderboard_race_block), race, R.id.leaderboard_race_name,
                R.id.leaderboard_race_logo, R.id.leaderboard_race_info, R.id.home_features_card_broadcast_logo,
                true, true, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Because onDriverSelected stores the selected driver here, a fragment that has had any
        // driver selected saves false, and a restored instance reads the start driver from the
        // arguments again.
        outState.putBoolean(IS_START_DRIVER_ID_USED, startDriverId == null);
    }

    @Override
    protected void onItemSelected(int position, boolean isDefaultSelection) {
        // Only records that a selection happened, which onLoaded reads to decide whether to clear
        // autoplay.
        driverChanged = true;
    }

    // View lifecycle
    @Override
    public void onPause() {
        super.onPause();
        // The media-played analytics are recorded first, then playback is stopped, and only then
        // is the video view paused.
        liveSwitchView.trackMediaPlayed2d();
        liveSwitchView.performStop();
        liveSwitchView.callOnPauseToVideoView();
    }

    @Override
    public void onDestroyView() {
        // Full screen is left before the view goes away, so the activity gets its action bar and
        // normal window state back. The orientation listener is disabled so it stops driving
        // expand or collapse.
        collapseVideoView();
        videoExpandHelper.getOrientationEventListener().disable();
        super.onDestroyView();
        if (liveSwitchView != null) {
            liveSwitchView.destroyVideoView();
            liveSwitchView = null;
        }
        // Reset with the view, so a recreated view starts with no favorite driver marked as
        // selected.
        favoriteDriverWasSelected = false;
    }

    @Override
    public void onDestroy() {
        if (videoExpandHelper != null) {
            videoExpandHelper.destroy();
        }
        // Removes every pending callback, including the 30-second feed retries, so none run after
        // destruction.
        getPostHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
        videoExpandHelper = null;
        liveSwitchView = null;
    }

    protected void onDriverSelected(ErpMessageModel.ErpOverallResults overall) {
        // Analytics fire only when the selected driver differs from the last one tracked. The
        // start driver id is updated on every call.
        if (trackedDriverId != overall.getDriverId()) {
            trackedDriverId = overall.getDriverId();
            FirebaseAnalyticsHelper.trackTelemetryViewed(DriversAndTeamsUtils.getFullName(overall), overall.rank);
        }
        startDriverId = overall.getDriverId();
        updateLiveSwitchViewData();
        // The telemetry fragment is added only when the container is empty, so repeated selections
        // do not stack duplicate fragments.
        if (getChildFragmentManager().findFragmentById(R.id.leaderboard_telemetry) == null) {
            Fragment telemetryFragment = Fragment.instantiate(getActivity(), TelemetryFragment.class.getName());
            getChildFragmentManager().beginTransaction().replace(R.id.leaderboard_telemetry,
                    telemetryFragment, TelemetryFragment.class.getName()).commit();
        }
        // Autoplay needs both the pending flag and an in-car video on the switch view. If there is
        // no video the flag stays set for a later selection.
        if (playVideoImmediately && liveSwitchView.hasInCarVideo()) {
            startPlayVideoImmediately();
        }
    }

    private void startPlayVideoImmediately() {
        liveSwitchView.showVideo();
        playVideoImmediately = false;
    }

    @Override
    public boolean onBackPressed() {
        // Back leaves full screen by simulating the collapse button and consumes the event.
        // Otherwise the base class handles it.
        if (liveSwitchView != null && videoExpandHelper.isInFullScreen()) {
            liveSwitchView.simulateCollapseClicked();
            return true;
        }
        return super.onBackPressed();
    }

    private boolean isInCarVideoUnavailable() {
        // Any status other than AVAILABLE, such as hidden or restricted, counts as unavailable for
        // in-car video.
        return FeatureScreenUtils.getLiveVideosScreenVisibilityStatus(getContext()) != FeatureScreenUtils.ScreenVisibilityStatus.AVAILABLE;
    }

    @Override
    public BaseVideoView getVideoView() {
        // The expand helper reaches the video through this accessor, so it depends on
        // liveSwitchView not being null yet.
        return liveSwitchView.getVideoView();
    }
}
