/*
 * Shows a list of live camera streams fetched from a feed request and sends the chosen stream to a
 * video screen, or a driver item to a driver or leaderboard screen. loadFragment stores the feed
 * items in videoStreams. onLoaded and race-state changes then rebuild a filtered copy in
 * videoStreamsProvider, which backs the list adapter. onItemSelected routes each pick: phones push
 * a new screen, while tablets show the video in a pane next to the list and select a default
 * stream on their own. The selected item, the title, showVideoView and the loaded list are saved
 * to the Bundle and restored in onCreate.
 */
package com.cybemex.indycar.ui.fragments.live

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Adapter
import android.widget.TextView
import com.jalnenix.mobile.vzw.indycar.data.nano.MainConfigurationModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.RaceModel
import com.jalnenix.mobile.vzw.indycar.support.utils.Utils
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.base.IndyFeedRequest
import com.cybemex.indycar.databinding.FragmentLiveVideosBinding
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.LiveVideosAdapter
import com.cybemex.indycar.ui.adapters.base.CheckableProviderAdapter
import com.cybemex.indycar.ui.fragments.base.DeviceDependentListFragment
import com.cybemex.indycar.utils.OnRaceAndFeaturesChangedListener
import org.zuzuk.providers.ListProvider
import org.zuzuk.providers.base.ItemsProvider
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.utils.Lc
import java.util.Arrays

@ScreenName("Live Cameras")
class LiveVideosFragment : DeviceDependentListFragment<MediaFeedModel.MediaItem?>(), OnRaceAndFeaturesChangedListener {
    /**
     * Bundle keys, written in onSaveInstanceState and read back in onCreate.
     */
    companion object {
        private const val SCREEN_TITLE = "SCREEN_TITLE"
        private const val SHOW_VIDEO_VIEW_EXTRA = "SHOW_VIDEO_VIEW_EXTRA"
        private const val VIDEO_STREAMS_EXTRA = "VIDEO_STREAMS_EXTRA"
        private const val SELECTED_VIDEO_EXTRA = "SELECTED_VIDEO_EXTRA"
    }

    /**
     * Set in createContentView; onViewCreated, onItemSelected, onResume and the race callbacks all
     * dereference it, so they need the view to exist.
     */
    private lateinit var binding: FragmentLiveVideosBinding

    /**
     * Holds the filtered copy shown in the list, while videoStreams keeps the full feed so items
     * dropped by the filter can come back later.
     */
    private val videoStreamsProvider = ListProvider<MediaFeedModel.MediaItem?>()
    /**
     * Stays null until a feed response arrives or saved state restores it; isLoaded depends only
     * on this.
     */
    private var videoStreams: ArrayList<MediaFeedModel.MediaItem?>? = null
    /**
     * The last item routed or picked as the tablet default; onItemSelected uses it to avoid
     * restarting the same stream.
     */
    private var mSelectedVideo: MediaFeedModel.MediaItem? = null

    private var showVideoView = false
    /**
     * The text shown in the race_control_center view on tablets; it is saved only on tablets.
     */
    private var screenTitle: String? = ""

    override fun getTitle(): String = getString(R.string.nav_cameras)
    override val itemsProvider: ItemsProvider<MediaFeedModel.MediaItem?> get() = videoStreamsProvider

    override fun isLoaded(): Boolean {
        return videoStreams != null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val deviceTablet = Utils.isDeviceTablet(activity)
        // A restored Bundle takes priority; a fresh start on a tablet resets the title to empty.
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey(SCREEN_TITLE)) {
                screenTitle = savedInstanceState.getString(SCREEN_TITLE)
            }
            if (savedInstanceState.containsKey(VIDEO_STREAMS_EXTRA)) {
                videoStreams = savedInstanceState.getSerializable(VIDEO_STREAMS_EXTRA) as ArrayList<MediaFeedModel.MediaItem?>?
            }
            if (savedInstanceState.containsKey(SELECTED_VIDEO_EXTRA)) {
                mSelectedVideo = savedInstanceState.getSerializable(SELECTED_VIDEO_EXTRA) as MediaFeedModel.MediaItem?
            }
            // getBoolean returns false when the key is missing.
            showVideoView = savedInstanceState.getBoolean(SHOW_VIDEO_VIEW_EXTRA)
        } else if (deviceTablet) {
            screenTitle = ""
        }
        // Only phones add the options menu.
        if (!deviceTablet) {
            setHasOptionsMenu(true)
        }
    }

    override fun createContentView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        val binding = FragmentLiveVideosBinding.inflate(layoutInflater)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contentView = binding.livePartVisibilityControlView
        setOnRationaleClickListener(contentView)

        val adapter = LiveVideosAdapter()
        // The cast narrows the nullable item type to the type the adapter expects; both refer to
        // the same provider instance.
        adapter.setProvider(videoStreamsProvider as ListProvider<MediaFeedModel.MediaItem>)
        binding.liveVideosList.setAdapter(adapter)

    }

    override fun getAdapter(): Adapter? {
        return super.getAdapter()
    }


    /**
     * Clearing first removes any items already in the menu before audio_3d is inflated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.audio_3d, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * An item counts as driver media when its driverId is non-empty.
     */
    private fun isDriverMedia(mediaItem: MediaFeedModel.MediaItem): Boolean {
        return !TextUtils.isEmpty(mediaItem.driverId)
    }

    override fun onItemSelected(position: Int, isDefaultSelection: Boolean) {
        val feedModel = videoStreamsProvider.getItem(position)
        val deviceTablet = Utils.isDeviceTablet(activity)
        // The same id, compared ignoring case (for example "cam1" against "CAM1"), on a non-driver
        // item returns early so playback does not start again. Driver items always pass through.
        // Otherwise tablets check the row first.
        if (feedModel != null && mSelectedVideo != null && feedModel.id.equals(mSelectedVideo!!.id, ignoreCase = true) && !isDriverMedia(feedModel)) {
            Lc.d("Stream already selected, not starting playback again.")
            return
        } else if (deviceTablet) {
            (getAdapter() as CheckableProviderAdapter<*, *>).setItemChecked(position, true, true)
        }

        // The selection is recorded before routing, even for a default driver selection that
        // returns below.
        mSelectedVideo = feedModel
        if (isDriverMedia(feedModel!!)) {
            // A default selection of a driver item only records it and does not navigate.
            if (isDefaultSelection) return
            showVideoView = false
            // driverId is parsed as an Int, so non-numeric text throws NumberFormatException.
            val driverId = feedModel.driverId.toInt()
            if (deviceTablet) {
                (activity as HomeActivity).setFragment(TabletLeaderboardFragment::class.java, TabletLeaderboardFragment.createArgs(driverId, true))
            } else {
                baseActivity.pushFragment(DriverLiveFragment::class.java, DriverLiveFragment.createArgs(driverId, true))
            }
        } else {
            // On tablets the unescaped title is shown and the video is hosted in the pane. The
            // second argument to createArgs is true only for a user selection, not a default one.
            if (deviceTablet) {
                val unescapedTitle = Utils.unescapeHtml(feedModel.title)
                screenTitle = unescapedTitle.toString()
                binding.raceControlCenter?.text = screenTitle
                pickFragment(LiveVideoFragment::class.java, LiveVideoFragment.createArgs(feedModel, !isDefaultSelection))
                showVideoView = false
            } else {
                showVideoView = false
                baseActivity.pushFragment(LiveVideoFragment::class.java, LiveVideoFragment.createArgs(feedModel, !isDefaultSelection))
            }
        }
    }

    override fun onResume() {
        // The listener added here is removed in onPause, so callbacks arrive only while the
        // fragment is resumed.
        val indyActivity = indyActivity
        indyActivity?.addRaceAndFeaturesListener(this)
        super.onResume()
        (activity as HomeActivity).showToolbar()
        if (Utils.isDeviceTablet(activity)) {
            binding.raceControlCenter?.text = screenTitle
        }
        // On phones the selection is cleared, so after returning from a pushed video the same
        // stream can be tapped again instead of hitting the early return in onItemSelected.
        if (activity != null && !Utils.isDeviceTablet(activity)) mSelectedVideo = null
    }

    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        // A null executor loads nothing. A failed or null response also leaves videoStreams null,
        // so isLoaded stays false.
        if (executor == null) return
        val req = IndyFeedRequest(activity, MediaFeedModel.LiveVideo::class.java)
        executor.executeRequest(req, object : SuccessListener<MediaFeedModel.LiveVideo?>() {
            override fun onRequestSuccess(liveVideo: MediaFeedModel.LiveVideo?) {
                if (liveVideo != null) {
                    videoStreams = ArrayList(Arrays.asList(*liveVideo.items))
                }
            }
        })
    }

    /**
     * The list is rebuilt after the base class handles completion.
     */
    override fun onLoaded() {
        super.onLoaded()
        updateVideoStreamsList()
    }

    private fun updateVideoStreamsList() {
        // This does nothing until the feed has been stored.
        if (!isLoaded()) return
        // Filtering a copy keeps videoStreams whole, so a later non-PRE_RACE refresh brings the
        // driver items back.
        val copyWithoutDriver = ArrayList(videoStreams)
        val appState = Config.ApplicationState[activity].appState
        // Driver videos are dropped in app state PRE_RACE.
        if (appState == MainConfigurationModel.MainConfiguration.AppState.PRE_RACE) {

            /* Filter out driver videos */for (i in copyWithoutDriver.indices.reversed()) {
                // The loop runs from the end so removeAt does not shift items not yet visited. For
                // [A, D1, D2], index 2 is removed, then index 1, leaving [A].
                if (!TextUtils.isEmpty(copyWithoutDriver[i]!!.driverId)) {
                    Lc.d("Removing driver video because we are at pre-race: " + copyWithoutDriver[i]!!.title)
                    copyWithoutDriver.removeAt(i)
                }
            }
        }
        // Calling this again replaces the provider's items with the newly filtered list.
        videoStreamsProvider.setItems(copyWithoutDriver)
        if (Utils.isDeviceTablet(context)) {
            // A tablet picks a default only when no stream is selected yet.
            if (!showVideoView && mSelectedVideo == null) tryToSelectDefaultVideoOnTablet()
        }
    }

    private fun tryToSelectDefaultVideoOnTablet() {
        for (item in videoStreamsProvider.items) {
            // Items of media type LIVE_VIDEO_DRIVER that carry a driver id are skipped. The first
            // other item becomes the default, and if there is none nothing is selected.
            if (item!!.mediaType == MediaFeedModel.MediaType.LIVE_VIDEO_DRIVER && !TextUtils.isEmpty(item.driverId)) {
                continue
            }
            screenTitle = Utils.unescapeHtml(item.title)
            // The view is looked up by id; if it is missing, only the on-screen text is skipped
            // and the state below is still updated.
            val videoTitleText = findViewById<View?>(R.id.race_control_center) as TextView?
            videoTitleText?.text = screenTitle
            pickFragment(LiveVideoFragment::class.java, LiveVideoFragment.createArgs(item, false))
            showVideoView = false
            // This marks the matching row as checked so the list reflects the default.
            checkCurrentSelectedItem(item)
            mSelectedVideo = item
            // Only the first eligible item becomes the default.
            break
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (Utils.isDeviceTablet(activity)) {
            outState.putString(SCREEN_TITLE, screenTitle)
        }
        // The Boolean is stored with putSerializable and read back in onCreate with getBoolean.
        outState.putSerializable(SHOW_VIDEO_VIEW_EXTRA, showVideoView)
        // A null list is saved under the key too; on restore, containsKey is then true and the
        // cast yields null.
        outState.putSerializable(VIDEO_STREAMS_EXTRA, videoStreams)
        outState.putSerializable(SELECTED_VIDEO_EXTRA, mSelectedVideo)
    }

    override fun onPause() {
        super.onPause()
        val indyActivity = indyActivity
        indyActivity?.removeRaceAndFeaturesListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onRaceStateChanged(currentRace: RaceModel.Race?) {
        // The app state may have changed, so the driver-video filter is reapplied before the
        // feature visibility is updated.
        updateVideoStreamsList()
        binding.livePartVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.LIVE_IN_CAR_VIDEO, currentRace)
    }

    override fun onFeaturesConfigurationChanged(currentRace: RaceModel.Race?) {
        // Only the feature visibility is refreshed here; the list itself is not rebuilt.
        binding.livePartVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.LIVE_IN_CAR_VIDEO, currentRace)
    }

    private fun checkCurrentSelectedItem(feedModel: MediaFeedModel.MediaItem?) {
        if (getAdapter() != null) {
            val mediaItemCheckableProviderAdapter = getAdapter() as CheckableProviderAdapter<MediaFeedModel.MediaItem?, *>
            // The row is looked up through the adapter; a negative index means the item is not
            // listed, and nothing is checked.
            val i = mediaItemCheckableProviderAdapter.getIndexOfItem(feedModel)
            if (i >= 0) (getAdapter() as CheckableProviderAdapter<*, *>).setItemChecked(i, true, true)
        }
    }

    override fun checkItemsEquality(item1: MediaFeedModel.MediaItem?, item2: MediaFeedModel.MediaItem?): Boolean {
        // This comparison is case-sensitive, unlike the one in onItemSelected, and it returns
        // false if either item is null.
        return item1 != null && item2 != null && item1.id == item2.id
    }

    override fun isSelectedItemEnabled(position: Int): Boolean {
        // This returns false for every position.
        return false
    }
}
