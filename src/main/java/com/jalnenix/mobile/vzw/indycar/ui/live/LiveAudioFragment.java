/*
 * Screen listing live audio streams (in-car driver audio and race radio) above a child audio
 * player fragment. loadFragment fetches the live audio feed and the driver feed in a task; the
 * success listener fills driversIcons keyed by driver id string, and onLoaded hands the icons to
 * the adapter, then filters and orders the streams into actualAudioStreamsProvider. onResume asks
 * MediaPlayerService for its current item, and the reply comes back through local broadcasts
 * registered in onStart; it sets currentMediaItem and currentMediaState so the matching row is
 * checked. A tap checks the row and sends SET_MEDIA to the service, or BLOCKED when the
 * handset/premium check fails. Race changes re-filter the list, and race or feature changes
 * refresh the feature visibility view.
 */
package com.jalnenix.mobile.vzw.indycar.ui.live;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel;
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel;
import com.jalnenix.mobile.vzw.indycar.ui.audio.AudioPlayerFragment;
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService;
import com.cybemex.indycar.R;
import com.cybemex.indycar.activities.HomeActivity;
import com.cybemex.indycar.api.requests.SuccessListener;
import com.cybemex.indycar.api.requests.base.IndyFeedRequest;
import com.cybemex.indycar.api.requests.feeds.DriversRequest;
import com.cybemex.indycar.model.utils.MediaUtils;
import com.cybemex.indycar.preferences.config.Config;
import com.cybemex.indycar.preferences.config.Feature;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumCheckResult;
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature;
import com.cybemex.indycar.preferences.config.UiMessageInfo;
import com.cybemex.indycar.preferences.usersettings.UserSettings;
import com.cybemex.indycar.thirdparties.ScreenName;
import com.cybemex.indycar.ui.adapters.LiveAudioAdapter;
import com.cybemex.indycar.ui.fragments.base.IndyRecyclerViewFragment;
import com.cybemex.indycar.ui.views.live.FeatureVisibilityControlView;
import com.cybemex.indycar.ui.views.stickyheaderslayout.StickyRecyclerHeadersDecoration;
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.zuzuk.events.BroadcastEvents;
import org.zuzuk.events.EventAnnotation;
import org.zuzuk.providers.ListProvider;
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor;
import org.zuzuk.tasks.base.Task;
import org.zuzuk.utils.Lc;

/**
 * The favorite_driver event declared here is delivered to onEvent.
 */
@ScreenName("Live audio")
@BroadcastEvents(@EventAnnotation("favorite_driver"))
public class LiveAudioFragment extends IndyRecyclerViewFragment<MediaFeedModel.MediaItem> implements OnRaceAndFeaturesChangedListener {

    @Override
    public String getTitle() {
        return getString(R.string.title_live_audio);
    }

    @Override
    public boolean isLoaded() {
        // liveAudioFeed stays null when the feed request threw, so a failed load counts as not
        // loaded.
        return liveAudioFeed != null;
    }

    private LiveAudioAdapter adapter;
    private MediaFeedModel.LiveAudio liveAudioFeed;
    /**
     * Keyed by driver id as a decimal string, to match the string ids on media items. The same map
     * is handed to each adapter and read by the sort comparator. It is cleared and refilled on
     * every load.
     */
    private final HashMap<String, DriverModel.Driver> driversIcons = new HashMap<>();

    /**
     * Created once with the fragment and bound to every new adapter in onViewCreated, so the
     * filtered list outlives a view rebuild.
     */
    private ListProvider<MediaFeedModel.MediaItem> actualAudioStreamsProvider = new ListProvider<>();

    /**
     * Driver id taken from the arguments, default 0. On every filter pass, each stream with this
     * driver id is passed to playMediaItem in UI-only mode.
     */
    private int driverSelected;
    /**
     * Last state and item reported by the service through MEDIA_ITEM_UPDATE. Both are reset in
     * onStop.
     */
    private MediaPlayerService.AudioState currentMediaState;
    private MediaFeedModel.MediaItem currentMediaItem;
    private static final String TAG = "LiveAudioFragment";

    private FeatureVisibilityControlView featureVisibilityControlView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only on first creation, not when the fragment is restored from
        // saved state.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                driverSelected = getArguments().getInt("BUNDLE_DRIVER_ID", 0);
            }
        }
        setHasOptionsMenu(true);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_audio_fragment, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        featureVisibilityControlView = (FeatureVisibilityControlView) findViewById(R.id.live_part_visibility_control_view);
        setOnRationaleClickListener(featureVisibilityControlView);
        adapter = new LiveAudioAdapter(driversIcons);
        adapter.setProvider(actualAudioStreamsProvider);

        RecyclerView list = (RecyclerView) findViewById(R.id.live_audio_list);

        list.setAdapter(adapter);
        list.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));

        // A player is added only when none exists, so a rebuilt view keeps the child fragment that
        // the fragment manager restored.
        if (getChildFragmentManager().findFragmentById(R.id.audio_player_fragment) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.audio_player_fragment, createAudioPlayerFragment()).commit();
        }
    }

    /**
     * Builds LIVE-type player arguments. The item goes under "BUNDLE_MEDIA_ITEM" only when it is
     * not null.
     */
    private AudioPlayerFragment createAudioPlayerWithMediaFragment(MediaFeedModel.MediaItem item) {
        AudioPlayerFragment audioPlayerFragment = new AudioPlayerFragment();
        Bundle arguments = AudioPlayerFragment.createArguments(AudioPlayerFragment.AudioPlayerType.LIVE, null);
        if (item != null)
            arguments.putSerializable("BUNDLE_MEDIA_ITEM", item);
        audioPlayerFragment.setArguments(arguments);
        return audioPlayerFragment;
    }

    private AudioPlayerFragment createAudioPlayerFragment() {
        return createAudioPlayerWithMediaFragment(null);
    }

    /**
     * On the service's NO_MEDIA broadcast, every row is unchecked. The isAdded and null-adapter
     * checks cover broadcasts that arrive after detach or after onDestroyView cleared the adapter.
     */
    private final BroadcastReceiver mNoItemReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, final Intent intent) {
            if (isAdded()) {
                if (null != adapter)
                    adapter.clearChecks();
            }
        }
    };

    /**
     * One-shot handler: it unregisters itself on the first MEDIA_ITEM_UPDATE, so only the reply to
     * the REQUEST_INFO sent in onResume is handled until onStart registers it again. It stores the
     * item and state, checks the matching row, shows the player container, and calls playMediaItem
     * in UI-only mode so playback is not restarted. An IllegalArgumentException, for example from
     * valueOf on an unknown state name, is logged and ignored.
     */
    private final BroadcastReceiver mediaInfoReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (isAdded()) {
                String action = intent.getAction();
                try {
                    MediaPlayerService.PlayerAction playerAction = MediaPlayerService.PlayerAction.fromActionName(action);
                    if (playerAction == MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE) {
                        MediaFeedModel.MediaItem item = (MediaFeedModel.MediaItem) intent.getSerializableExtra("BUNDLE_MEDIA_ITEM");
                        MediaPlayerService.AudioState state = MediaPlayerService.AudioState.valueOf(intent.getStringExtra("BUNDLE_STATE"));
                        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaInfoReceiver);
                        currentMediaItem = item;
                        currentMediaState = state;
                        updateListAndPlayerStates();
                        getActivity().findViewById(R.id.audio_player_fragment).setVisibility(View.VISIBLE);
                        playMediaItem(item, true);
                    }
                } catch (IllegalArgumentException e) {
                    Lc.w("Wrong action on media info broadcast receiver. action: " + action + " : " + e.getMessage());
                }
            }
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop. Because onStart runs before onResume, both
        // receivers are in place before the info request is sent.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mNoItemReceiver,
                new IntentFilter(MediaPlayerService.PlayerAction.NO_MEDIA.toString()));
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mediaInfoReceiver,
                new IntentFilter(MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE.toString()));
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity()).showToolbar();
        // The service answers through mediaInfoReceiver, or through mNoItemReceiver when nothing
        // is loaded.
        MediaPlayerService.startIntent(getActivity(), MediaPlayerService.PlayerAction.REQUEST_INFO);
        // Uses the adapter, so it relies on onViewCreated having run. It also re-filters the list,
        // which picks up changes in settings or configuration made while paused.
        updateFavoriteDriver();
        getIndyActivity().addRaceAndFeaturesListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mNoItemReceiver);
        // Also left registered when no item was playing (the service answers NO_MEDIA then).
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mediaInfoReceiver);
        // Hides the player container in the activity layout; mediaInfoReceiver shows it again on
        // the next update. Clearing the state keeps a stale item from being checked after a
        // restart.
        getActivity().findViewById(R.id.audio_player_fragment).setVisibility(View.GONE);
        currentMediaItem = null;
        currentMediaState = null;
    }

    private void updateFavoriteDriver() {
        adapter.setFavoriteDriverId(UserSettings.FavoriteDriver.getValue(getActivity()));
        updateAudioStreamsList();
    }

    /**
     * A null feed, meaning not loaded yet or failed, shows the empty message. Otherwise the list
     * is re-filtered and pushed to the provider; that filtering may also call playMediaItem for
     * driverSelected.
     */
    private void updateAudioStreamsList() {
        if (liveAudioFeed != null) {
            List<MediaFeedModel.MediaItem> actualAudioStreams = getActualAudioStreams();
            actualAudioStreamsProvider.setItems(actualAudioStreams);
            if (actualAudioStreams.isEmpty()) {
                showEmptyMessage();
            } else {
                showAudioList();
            }
        } else {
            showEmptyMessage();
        }
    }

    private void showEmptyMessage() {
        findViewById(R.id.audio_content_container).setVisibility(View.GONE);
        ((TextView) findViewById(R.id.message_text)).setText(Config.UiMessagesConfiguration.getUiMessageByTag(getActivity(), UiMessageInfo.NO_LIVE_AUDIO_MESSAGE));
        findViewById(R.id.message_text).setVisibility(View.VISIBLE);
    }

    private void showAudioList() {
        findViewById(R.id.audio_content_container).setVisibility(View.VISIBLE);
        findViewById(R.id.message_text).setVisibility(View.GONE);
    }

    @Override
    public void onEvent(Context context, String event, Intent eventIntent) {
        super.onEvent(context, event, eventIntent);
        // The favorite driver drives both the adapter's favorite id and the sort order, so the
        // list is rebuilt.
        if (event.equals("favorite_driver")) {
            updateFavoriteDriver();
        }
    }

    /**
     * Holds both results of the background task so that one success callback receives them
     * together.
     */
    private static class Feed {
        MediaFeedModel.LiveAudio liveAudio;
        DriverFeedModel.DriverFeed driverFeed;
    }

    @Override
    protected void loadFragment(RequestAndTaskExecutor executor) {

        // The application context is taken before the task is built, so execute() reads no
        // fragment state.
        final Context appContext = getContext().getApplicationContext();
        Task<Feed> task = new Task<Feed>(Feed.class) {
            @Override
            public Feed execute() throws Exception {
                Feed feed = new Feed();

                // Both requests share one try block. If the audio request throws, the driver
                // request is skipped and both fields stay null. If only the driver request throws,
                // the audio feed is kept. A Feed is always returned, so the success listener still
                // runs.
                try {
                    feed.liveAudio = new IndyFeedRequest<>(appContext, MediaFeedModel.LiveAudio.class).execute();
                    feed.driverFeed = new DriversRequest(appContext).execute();
                } catch (Exception e) {
                    Log.w(TAG, e);
                }
                return feed;
            }
        };

        executor.executeTask(task, new SuccessListener<Feed>() {
            @Override
            public void onRequestSuccess(Feed feed) {
                // Drivers without an id are skipped. The ids are stored as decimal strings so they
                // match MediaItem.getDriverId().
                liveAudioFeed = feed.liveAudio;

                driversIcons.clear();

                if (feed.driverFeed != null && feed.driverFeed.drivers != null) {
                    for (DriverModel.Driver driver : feed.driverFeed.drivers) {
                        if (driver.hasDriverId())
                            driversIcons.put(Integer.toString(driver.getDriverId()), driver);
                    }
                }
            }
        });
    }

    @Override
    public void onLoaded() {
        super.onLoaded();
        // Order matters here: the icons go in first, then the filter fills the provider, and the
        // row check that follows searches those new provider items.
        adapter.setDriversIcons(driversIcons);
        updateAudioStreamsList();
        updateListAndPlayerStates();
    }

    // media type 7 is team commentary (in-car audio), media type 6 is race broadcast (radio)
    private List<MediaFeedModel.MediaItem> getActualAudioStreams() {
        // Arrays.asList is fixed-size, so it is copied into an ArrayList to allow the remove calls
        // below.
        List<MediaFeedModel.MediaItem> actualAudioStreams = new ArrayList<>(Arrays.asList(liveAudioFeed.items));
        // The pre-race state and both handset/premium checks are read once per call, not once per
        // item.
        boolean isPreRace = Config.ApplicationState.get(getActivity()).appState == MainConfigurationModel.MainConfiguration.AppState.PRE_RACE;

        final boolean isInCarAudioAvailable =
                Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getContext(), HandsetAndPremiumFeature.LIVE_IN_CAR_AUDIO) == HandsetAndPremiumCheckResult.AVAILABLE;
        final boolean isLiveRadioAvailable =
                Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getContext(), HandsetAndPremiumFeature.LIVE_RADIO) == HandsetAndPremiumCheckResult.AVAILABLE;

        // The loop walks backwards so that remove(i) only shifts items that were already visited.
        for (int i = actualAudioStreams.size() - 1; i >= 0; i--) {
            MediaFeedModel.MediaItem item = actualAudioStreams.get(i);
            // Items without a media type are always dropped. In-car audio (7) is also dropped in
            // the pre-race state, when team commentaries are not live, or when the handset/premium
            // check fails. Radio (6) is dropped when race broadcast is not live or the check
            // fails.
            if ((!item.hasMediaType()) ||
                    (isPreRace && item.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER) ||
                    (!Config.LiveFeatureConfiguration.isFeatureLive(getActivity(), Feature.TEAM_COMMENTARIES) && item.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER) ||
                    (!Config.LiveFeatureConfiguration.isFeatureLive(getActivity(), Feature.RACE_BROADCAST) && item.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO) ||
                    (item.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER && !isInCarAudioAvailable) ||
                    (item.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO && !isLiveRadioAvailable)) {
                actualAudioStreams.remove(i);
            }
        }

        // The streams are regrouped by sortAudioStreams before the driver match below.
        actualAudioStreams = sortAudioStreams(actualAudioStreams);


        // Runs on every filter pass (resume, load, favorite change, race change). With the default
        // driverSelected of 0, an item whose driver id is "0" would match. A blocked stream still
        // sends BLOCKED to the service even in UI-only mode.
        for (MediaFeedModel.MediaItem item : actualAudioStreams) {
            if (item.getDriverId() != null && item.getDriverId().equals(String.valueOf(driverSelected))) {
                playMediaItem(item, true);
            }
        }
        return actualAudioStreams;
    }

    /**
     * Final order: favorite-driver items, then radio, then scan-all-drivers, then other drivers
     * sorted by car number. The favorite test runs first, so it takes an item before any channel
     * test. The first three groups keep their input order.
     */
    private List<MediaFeedModel.MediaItem> sortAudioStreams(List<MediaFeedModel.MediaItem> items) {
        Integer favoriteDriverId = UserSettings.FavoriteDriver.getValue(getActivity());

        List<MediaFeedModel.MediaItem> favoriteDriverAudios = new ArrayList<>();
        List<MediaFeedModel.MediaItem> otherDriversAudios = new ArrayList<>();
        List<MediaFeedModel.MediaItem> allDrivers = new ArrayList<>();
        List<MediaFeedModel.MediaItem> radio = new ArrayList<>();

        for (MediaFeedModel.MediaItem mediaItem : items) {
            if ((favoriteDriverId != null) && (mediaItem.hasDriverId()) && favoriteDriverId.toString().equals(mediaItem.getDriverId()))
                favoriteDriverAudios.add(mediaItem);
            else {
                if (MediaUtils.isAudioChannelScanAllDrivers(mediaItem))
                    allDrivers.add(mediaItem);
                else if (MediaUtils.isAudioChannelRadio(mediaItem)) {
                    radio.add(mediaItem);
                } else
                    otherDriversAudios.add(mediaItem);
            }
        }

        // Items with no driver, or with a driver missing from driversIcons, sort first. Known
        // drivers sort ascending by number; for 27 versus 9 the result is 27 - 9 = 18, so 9 comes
        // first. Collections.sort is stable, so ties keep their order.
        Collections.sort(otherDriversAudios, new Comparator<MediaFeedModel.MediaItem>() {
            @Override
            public int compare(MediaFeedModel.MediaItem lhs, MediaFeedModel.MediaItem rhs) {
                String lhDriverId = lhs.hasDriverId() ? lhs.getDriverId() : null;
                String rhDriverId = rhs.hasDriverId() ? rhs.getDriverId() : null;

                DriverModel.Driver lhDriver = (lhDriverId != null) ? driversIcons.get(lhDriverId) : null;
                DriverModel.Driver rhDriver = (rhDriverId != null) ? driversIcons.get(rhDriverId) : null;
                if (lhDriver == null) {
                    return (rhDriver == null) ? 0 : -1;
                } else if (rhDriver == null) {
                    return 1;
                } else
                    return lhDriver.getNumber() - rhDriver.getNumber();
            }
        });

        List<MediaFeedModel.MediaItem> result = new ArrayList<>();
        result.addAll(favoriteDriverAudios);
        result.addAll(radio);
        result.addAll(allDrivers);
        result.addAll(otherDriversAudios);
        return result;
    }

    /**
     * Stopped unchecks all rows. Playing, Paused or Preparing with a known item checks the row
     * whose title, URL and id all match; StringUtils.equals is null-safe. Any other state, or a
     * null item, leaves the checks unchanged. Exceptions are logged and swallowed.
     */
    private void updateListAndPlayerStates() {
        try {
            if (currentMediaState == MediaPlayerService.AudioState.Stopped) {
                adapter.clearChecks();
            } else if ((currentMediaState == MediaPlayerService.AudioState.Playing
                    || currentMediaState == MediaPlayerService.AudioState.Paused
                    || currentMediaState == MediaPlayerService.AudioState.Preparing)
                    && currentMediaItem != null) {
                ListProvider<MediaFeedModel.MediaItem> provider = actualAudioStreamsProvider;
                if (provider != null) {
                    List<MediaFeedModel.MediaItem> mediaItems = provider.getItems();
                    if (mediaItems != null && mediaItems.size() > 0) {
                        int pos = -1;
                        // There is no break, so the last matching row wins. pos stays -1 when no
                        // row matches.
                        for (int i = 0; i < mediaItems.size(); i++) {
                            MediaFeedModel.MediaItem mediaItem = mediaItems.get(i);
                            if (StringUtils.equals(mediaItem.title, currentMediaItem.title) &&
                                    StringUtils.equals(mediaItem.getMediaUrl(), currentMediaItem.getMediaUrl()) &&
                                    StringUtils.equals(mediaItem.id, currentMediaItem.id)) {
                                pos = i;
                            }
                        }
                        adapter.setItemChecked(pos, true, true);
                    }
                }
            }
        } catch (Exception e) {
            Lc.e("Errod on updating live auido list state", e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // This pairs with the add in onResume, so race callbacks arrive only between resume and
        // pause, while the view and featureVisibilityControlView still exist.
        getIndyActivity().removeRaceAndFeaturesListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view. Receivers that still fire check the adapter for null before using
        // it.
        adapter = null;
        featureVisibilityControlView = null;
    }

    @Override
    protected void onItemClick(MediaFeedModel.MediaItem item, int position) {
        super.onItemClick(item, position);
        // The row is checked at once, and uiOnly false then lets the SET_MEDIA intent reach the
        // service.
        adapter.setItemChecked(position, true, true);
        playMediaItem(item, false);
    }

    /**
     * A null item does nothing. Media types other than driver audio and radio skip the
     * handset/premium check and count as available. A blocked stream sends BLOCKED whatever uiOnly
     * says. Otherwise the player child is made sure to exist, and SET_MEDIA is sent only when
     * uiOnly is false.
     */
    private void playMediaItem(MediaFeedModel.MediaItem item, boolean uiOnly) {
        if (item != null) {
            HandsetAndPremiumCheckResult blockReason = HandsetAndPremiumCheckResult.AVAILABLE;
            if (item.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO_DRIVER) {
                blockReason = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getActivity(), HandsetAndPremiumFeature.LIVE_IN_CAR_AUDIO);
            } else if (item.getMediaType() == MediaFeedModel.MediaType.LIVE_AUDIO) {
                blockReason = Config.FeatureConfiguration.checkHandsetAndPremiumFeature(getActivity(), HandsetAndPremiumFeature.LIVE_RADIO);
            }

            if (blockReason != HandsetAndPremiumCheckResult.AVAILABLE) {
                Intent intent = MediaPlayerService.createIntent(getActivity(), MediaPlayerService.PlayerAction.BLOCKED, item);

                MediaPlayerService.start(getActivity(), intent);
            } else {
                FragmentManager fragmentManager = getChildFragmentManager();
                AudioPlayerFragment audioPlayerFragment = (AudioPlayerFragment) fragmentManager.findFragmentById(R.id.audio_player_fragment);
                // When no player is present, one that already carries the item is put in its
                // place.
                if (audioPlayerFragment == null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    AudioPlayerFragment audioPlayerWithMediaFragment = createAudioPlayerWithMediaFragment(item);
                    transaction.replace(R.id.audio_player_fragment, audioPlayerWithMediaFragment);
                    transaction.commit();
                }
                if (!uiOnly) {
                    Intent intent = MediaPlayerService.createIntent(getActivity(), MediaPlayerService.PlayerAction.SET_MEDIA, item);

                    MediaPlayerService.start(getActivity(), intent);
                }
            }
        }
    }

    @Override
    public void onRaceStateChanged(RaceModel.Race currentRace) {
        // The stream filter depends on the pre-race state and feature liveness, so a race change
        // re-filters the list.
        updateAudioStreamsList();
        // Only the LIVE_RADIO feature's visibility is updated, for the new race.
        featureVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.LIVE_RADIO, currentRace);
    }

    @Override
    public void onFeaturesConfigurationChanged(RaceModel.Race currentRace) {
        // Only the visibility control view is updated here; the stream list is left as it is.
        featureVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.LIVE_RADIO, currentRace);
    }
}
