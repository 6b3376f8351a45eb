/*
 * Runs the tablet layout of the points-as-they-run screen, pairing the base class's driver list
 * with a live switch view, a telemetry child fragment and a race info block. Loading also fetches
 * the live-video feed into a map keyed by driver id, and each load, resume or selection pushes the
 * selected driver's in-car video (or null) into the switch view. Clicking a car on the map selects
 * the matching list row. VideoExpandHelper drives full screen by calling back expandVideoView and
 * collapseVideoView, which hide or restore the surrounding layout. The helper is created in
 * onViewCreated, and onResume, onDestroyView and onBackPressed rely on it existing.
 */
package com.cybemex.indycar.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.google.api.client.util.Objects;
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
import com.cybemex.indycar.utils.UIUtils;

import java.util.HashMap;

import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.ui.views.AspectRatioFrameLayout;

public class TabletPointsAsTheyRunFragment extends BasePointsAsTheyRunFragment implements VideoExpandHelper.ExpandingVideoHolder {
    /**
     * Keys are the decimal form of the driver id, for example "12". Each successful feed replaces
     * the whole map, so lookups return null until the first feed arrives.
     */
    private HashMap<String, MediaFeedModel.MediaItem> driversInCarVideos = new HashMap<>();
    private LiveSwitchView liveSwitchView;
    /**
     * Last driver whose telemetry view was sent to analytics, so that reselecting the same driver
     * sends nothing.
     */
    private int trackedDriverId;
    private VideoExpandHelper videoExpandHelper;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view recreated on the same fragment instance would otherwise leave the previous helper
        // alive, so it is destroyed before being replaced.
        if (videoExpandHelper != null) {
            videoExpandHelper.destroy();
        }
        videoExpandHelper = new VideoExpandHelper((HomeActivity) getActivity(), this);
        liveSwitchView = (LiveSwitchView) findViewById(R.id.points_as_they_run_live_switcher);
        liveSwitchView.setOnCarClickListener(new MapView.OnCarClickListener() {
            @Override
            public void onCarClicked(final Car car) {
                // Linear scan for the first row whose driver id equals the clicked car's.
                // Objects.equal also copes with null or boxed ids. A car with no matching row
                // selects nothing.
                for (int i = 0; i < getPointsAsTheyRunAdapter().getItemCount(); i++) {
                    if (Objects.equal(getPointsAsTheyRunAdapter().getItem(i).getDriverId(), car.getErpOverallResults().getDriverId())) {
                        selectItem(i, false);
                        return;
                    }
                }
            }
        });
        liveSwitchView.setOnStateChangeListener(new LiveSwitchView.OnStateChangeListener() {
            @Override
            public void onStateChanged(final boolean isSwitchedToLiveCamera) {
                // The options menu depends on whether the live camera is showing, so it is rebuilt
                // on every switch.
                getActivity().supportInvalidateOptionsMenu();
            }
        });
        liveSwitchView.setOnExpandClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // One button toggles between full screen and normal layout, depending on the
                // helper's current state.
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
    public void onResume() {
        super.onResume();
        // The video data is refreshed before the video view resumes, so playback restarts with the
        // currently selected driver's stream.
        updateLiveSwitchViewData();
        videoExpandHelper.onResume();
        if (liveSwitchView != null) {
            liveSwitchView.callOnResumeToVideoView();
        }
        // A fragment resumed while still expanded reapplies the full-screen layout.
        if (videoExpandHelper.isInFullScreen()) {
            videoExpandHelper.refreshExpandedView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Playback is recorded for analytics before the player is stopped and then paused.
        liveSwitchView.trackMediaPlayed2d();
        liveSwitchView.performStop();
        liveSwitchView.callOnPauseToVideoView();
    }

    @Override
    protected void loadFragment(final RequestAndTaskExecutor requestAndTaskExecutor) {
        super.loadFragment(requestAndTaskExecutor);
        // Besides the base class's requests, the live in-car video feed is loaded.
        requestAndTaskExecutor.executeRequest(new IndyFeedRequest<>(getActivity(), MediaFeedModel.LiveVideo.class), new SuccessListener<MediaFeedModel.LiveVideo>() {
            @Override
            public void onRequestSuccess(MediaFeedModel.LiveVideo result) {
                driversInCarVideos = MediaUtils.convertVideosToHashMap(result );
            }

            @Override
            public void onRequestFailure(SpiceException exception) {
                // A failed feed is retried by posting reload() on the post handler after 30000 ms.
                // onDestroy clears pending callbacks, so the retry cannot fire after destruction.
                super.onRequestFailure(exception);
                // retry the live video feed after 30 seconds
                getPostHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reload();
                    }
                }, 30000);
            }
        });
    }

    @Override
    public void onLoaded() {
        // Runs before super.onLoaded so the switch view already holds the right video when the
        // base class finishes loading.
        updateLiveSwitchViewData();
        super.onLoaded();
    }

    private void updateLiveSwitchViewData() {
        final Integer selectedDriverId = getPointsAsTheyRunAdapter().getSelectedDriverId();
        if (selectedDriverId != null) {
            // Ids are converted with Integer.toString to match the map keys. A driver with no
            // in-car video yields null.
            final MediaFeedModel.MediaItem carSelected = driversInCarVideos.get(Integer.toString(selectedDriverId));
            // Leaving full screen when no video exists prevents an expanded layout with nothing to
            // play. The switch view still receives the null.
            if (carSelected == null && videoExpandHelper != null && videoExpandHelper.isInFullScreen()) {
                videoExpandHelper.collapseVideoView(true);
            }
            liveSwitchView.setDriverInCarVideo(carSelected);
        } else {
            // With no selected driver, full screen is also left and the video cleared.
            if (videoExpandHelper != null && videoExpandHelper.isInFullScreen()) {
                videoExpandHelper.collapseVideoView(true);
            }
            liveSwitchView.setDriverInCarVideo(null);
        }
    }

    @Override
    public void onRaceStateChanged(final RaceModel.Race currentRace) {
        super.onRaceStateChanged(currentRace);
        updateRaceInfo(currentRace);
    }

    private void updateRaceInfo(RaceModel.Race race) {
        // Fills the race block's name, logo, info and broadcast logo views from the race. The two
        // flags and the null are passed through unchanged.
        RaceUtils.bindRaceInfoToView(
                findViewById(R.id.points_as_they_run_race_block),
                race,
                R.id.points_as_they_run_race_name,
                R.id.points_as_they_run_race_logo,
                R.id.points_as_they_run_race_info,
                R.id.home_features_card_broadcast_logo,
                true,
                true,
                null);
    }

    @Override
    public void onDestroyView() {
        // Collapsing first restores the action bar, padding and hidden views before the view is
        // torn down. The orientation listener is disabled so it stops reacting once the view is
        // gone.
        if(videoExpandHelper.isInFullScreen()){
            videoExpandHelper.collapseVideoView(true);
        }
        videoExpandHelper.getOrientationEventListener().disable();
        super.onDestroyView();
        // The video view is destroyed only after super.onDestroyView, and the reference is
        // dropped.
        if (liveSwitchView != null) {
            liveSwitchView.destroyVideoView();
            liveSwitchView = null;
        }
    }

    @Override
    public void onDestroy() {
        if(videoExpandHelper != null) {
            videoExpandHelper.destroy();
        }
        // Removes every pending runnable, including the 30-second feed retry.
        getPostHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
        liveSwitchView = null;
        videoExpandHelper = null;
    }

    @Override
    protected void onItemSelected(final int position, final boolean isDefaultSelection) {
        // Every selection, whether from the list or from a map click, ends up in onDriverSelected.
        onDriverSelected(getPointsAsTheyRunAdapter().getItem(position));
    }

    private void onDriverSelected(final ErpMessageModel.ErpOverallResults driver) {
        // Analytics fire only when the selection moves to a different driver id.
        if (trackedDriverId != driver.getDriverId()) {
            trackedDriverId = driver.getDriverId();
            FirebaseAnalyticsHelper.trackTelemetryViewed(DriversAndTeamsUtils.getFullName(driver), driver.rank);
        }

        updateLiveSwitchViewData();

        // The telemetry child fragment is created once, tagged with its class name. Later
        // selections reuse the existing one.
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.points_as_they_run_telemetry);
        if (fragment == null) {
            fragment = Fragment.instantiate(getActivity(), TelemetryFragment.class.getName());
            getChildFragmentManager().beginTransaction().replace(R.id.points_as_they_run_telemetry, fragment, TelemetryFragment.class.getName()).commit();
        }
    }

    @Override
    public void expandVideoView(boolean expandedFromButton) {
        // Posted to the UI thread so the helper can trigger it from any thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.setFullScreen(getActivity());
                getBaseActivity().getSupportActionBar().hide();
                FrameLayout fl = (FrameLayout) getActivity().findViewById(R.id.content_frame);
                findViewById(R.id.points_as_they_run_feature_visibility_control_view).setVisibility(View.GONE);
                findViewById(R.id.points_as_they_run_race_block).setVisibility(View.GONE);
                findViewById(R.id.points_as_they_run_telemetry_container).setVisibility(View.GONE);
                findViewById(R.id.points_as_they_run_horizontal_divider).setVisibility(View.GONE);
                findViewById(R.id.points_as_they_run_vertical_divider).setVisibility(View.GONE);
                findViewById(R.id.points_as_they_run_ticker).setVisibility(View.GONE);
                findViewById(R.id.ticker_line).setVisibility(View.GONE);

                AspectRatioFrameLayout videoContainer = (AspectRatioFrameLayout) findViewById(R.id.points_as_they_run_live_switcher_part);
                // Aspect ratio is height over width, so a 2560x1600 landscape display gives 0.625
                // and the container fills the screen.
                videoContainer.setAspectRatio((float)getResources().getDisplayMetrics().heightPixels/(float)getResources().getDisplayMetrics().widthPixels);
                // MATCH_PARENT on both axes lets the video take the whole content area while the
                // siblings are gone.
                videoContainer.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Top padding is dropped because the action bar is hidden. Collapse puts back
                // padding equal to the bar's height.
                fl.setPadding(0,0,0,0);
                findViewById(R.id.cam_map_toggle).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void collapseVideoView(boolean collapsedFromButton) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UIUtils.clearFullScreen(getActivity());

                // The collapsed container is the tablet left-side width, placed below the
                // leaderboard ticker, right-aligned, with a 1 dp top gap.
                RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.tablet_left_side_width), ViewGroup.LayoutParams.WRAP_CONTENT);
                rlParams.addRule(RelativeLayout.BELOW, R.id.leaderboard_ticker);
                rlParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                rlParams.setMargins(0,(int)Utils.dpToPx(1,getView()),0,0);
                AspectRatioFrameLayout videoContainer = (AspectRatioFrameLayout) findViewById(R.id.points_as_they_run_live_switcher_part);
                videoContainer.setLayoutParams(rlParams);
                // 9/16 = 0.5625, height over width, matching a 16:9 video frame.
                videoContainer.setAspectRatio((float)9/16);


                findViewById(R.id.cam_map_toggle).setVisibility(View.VISIBLE);
                findViewById(R.id.points_as_they_run_feature_visibility_control_view).setVisibility(View.VISIBLE);
                findViewById(R.id.points_as_they_run_race_block).setVisibility(View.VISIBLE);
                findViewById(R.id.points_as_they_run_telemetry_container).setVisibility(View.VISIBLE);
                findViewById(R.id.points_as_they_run_horizontal_divider).setVisibility(View.VISIBLE);
                findViewById(R.id.points_as_they_run_vertical_divider).setVisibility(View.VISIBLE);
                findViewById(R.id.points_as_they_run_ticker).setVisibility(View.VISIBLE);
                findViewById(R.id.ticker_line).setVisibility(View.VISIBLE);
                getBaseActivity().getSupportActionBar().show();
                FrameLayout fl = (FrameLayout) getActivity().findViewById(R.id.content_frame);
                fl.setPadding(0,getBaseActivity().getSupportActionBar().getHeight(),0,0);
            }
        });
    }

    @Override
    public BaseVideoView getVideoView() {
        // Delegates to the switch view's player, which VideoExpandHelper uses when moving the
        // video in and out of full screen.
        return liveSwitchView.getVideoView();
    }

    @Override
    public boolean onBackPressed() {
        // Back in full screen goes through the same path as the expand button, via the click
        // listener, which collapses. The event is consumed by returning true.
        if (liveSwitchView != null && videoExpandHelper.isInFullScreen()) {
            liveSwitchView.simulateCollapseClicked();
            return true;
        }
        return super.onBackPressed();
    }
}
