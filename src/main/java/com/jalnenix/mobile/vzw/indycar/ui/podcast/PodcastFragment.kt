/*
 * Shows the podcast episodes of one category and drives their playback through MediaPlayerService.
 * loadFragment fetches the categories and picks one, either the previous choice matched by id or
 * the first. loadCategoryContent then fetches that category's episodes and wraps each one in a
 * PodcastState for a new PodcastViewAdapter. Taps in the list come back through onPlay, which
 * sends intents to the service. The service's local broadcasts, received only between onStart and
 * onStop, update selectedMediaItem, mAudioState and duration and redraw the active row's timeline,
 * and waveform drags are turned back into seek intents.
 */
package com.jalnenix.mobile.vzw.indycar.ui.podcast

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.media.PodcastsByProviderRequest
import com.cybemex.indycar.api.requests.feeds.media.PodcastsCategoriesRequest
import com.cybemex.indycar.databinding.DialogStandingsBinding
import com.cybemex.indycar.databinding.FragmentPodcastBinding
import com.cybemex.indycar.model.PodcastState
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.ui.adapters.LatestMediaBottomSheetAdapter
import com.cybemex.indycar.ui.fragments.base.IndyLoadingFragment
import com.cybemex.indycar.ui.views.WaveformSeekbar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.remote.base.RemoteRequest
import org.zuzuk.utils.Lc

class PodcastFragment : IndyLoadingFragment(), PodcastViewAdapter.AudioPlayerListeners,
    WaveformSeekbar.OnWaveformViewChangeListener {

    private  lateinit var podcastViewAdapter: PodcastViewAdapter
    private  lateinit var binding: FragmentPodcastBinding
    /**
     * Item last sent to the player or reported by it. onPlay compares it by mediaUrl, while the
     * list lookups and the receivers match it by id.
     */
    private var selectedMediaItem: MediaFeedModel.MediaItem? = null
    /**
     * Kept across reloads; loadFragment swaps it for the object with the same id in each new
     * category result.
     */
    private var selectedCategory: CategoryFeedModel.Category? = null
    private var categories: ArrayList<CategoryFeedModel.Category>? = null
    private var podcastItemsInFeed: List<MediaFeedModel.MediaItem> = listOf()
    /**
     * Passed to the bottom sheet adapter with categoryList and changed only when a sheet item is
     * clicked.
     */
    private var selectedCategoryIndex: Int = 0

    /**
     * Built in the same order as podcastItemsInFeed, so an index found here also serves as the
     * adapter position for updatePodcastState and findViewHolderForAdapterPosition.
     */
    private var podcastsInfoList: MutableList<PodcastState> = ArrayList()
    /**
     * Set once the category request succeeds, before any episodes arrive, and set again after the
     * episodes load; isLoaded reports it.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Length in milliseconds from the last state broadcast, 0 until one arrives; onProgressChanged
     * scales seeks by it.
     */
    private var duration: Long = 0

    /**
     * Last playback state reported by the service. It starts as Preparing, so no item counts as
     * playing until a broadcast says so.
     */
    private var mAudioState = MediaPlayerService.AudioState.Preparing
    /**
     * Category names at the same indexes as categories; the bottom sheet click handler indexes
     * both lists with one value.
     */
    private var categoryList: MutableList<String> = ArrayList()
    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached by the caller.
        binding = FragmentPodcastBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Registered in onStart and removed in onStop, so player broadcasts only reach the
        // fragment while it is started.
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mPlayerStateReceiver,
            IntentFilter(MediaPlayerService.PlayerAction.STATE_UPDATE.toString())
        )
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(
            mMediaInfoReceiver,
            IntentFilter(MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE.toString())
        )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(
            mPlayerStateReceiver
        )
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mMediaInfoReceiver)
    }

    // request to get all categories
    private fun createCategoriesRequest(): RemoteRequest<CategoryFeedModel.CategoryFeed> {
        return PodcastsCategoriesRequest(activity)
    }

    override fun isLoaded(): Boolean {
        return isDataLoaded
    }

    override fun loadFragment(requestExecutor: RequestAndTaskExecutor?) {
        // With a null executor nothing is requested and isDataLoaded stays false.
        requestExecutor?.executeRequest(
            createCategoriesRequest(),
            object : SuccessListener<CategoryFeedModel.CategoryFeed>() {
                override fun onRequestSuccess(result: CategoryFeedModel.CategoryFeed) {
                    // A fresh list on every load keeps names from piling up when the categories
                    // are fetched again.
                    categoryList = ArrayList()

                    categories = arrayListOf(*result.categories)

                    // The old selection is matched by id because the result holds new objects. For
                    // example, if the previous category's id appears in the new list,
                    // selectedCategory becomes that new instance. If it does not appear, the first
                    // category is chosen instead.
                    val currentSelectedCategory = selectedCategory
                    var selected = false
                    if (currentSelectedCategory != null) {
                        for (category in categories!!) {
                            if (category.id == currentSelectedCategory.id) {
                                selectedCategory = category
                                selected = true
                                break
                            }
                        }
                    }
                    if (!selected && categories!!.size > 0) {
                        selectedCategory = categories!!.get(0)
                        // The category label is written only in this fallback branch; a category
                        // matched by id leaves the label as it was.
                        binding.podcastType.setText(selectedCategory!!.name)
                    }
                    for (category in categories!!) {
                        categoryList.add(category.name)
                    }

                    // An empty category list starts no episode request, but isDataLoaded is still
                    // set below.
                    selectedCategory?.let {
                        loadCategoryContent(
                            requestExecutor!!,
                            it
                        )
                    }
                    isDataLoaded = true
                }
            })
    }

    private fun loadCategoryContent(
        executor: RequestAndTaskExecutor,
        category: CategoryFeedModel.Category
    ) {
        executor.executeRequest(
            PodcastsByProviderRequest(activity, category.id),
            object : SuccessListener<MediaFeedModel.VodAudio>() {
                override fun onRequestSuccess(result: MediaFeedModel.VodAudio) {
                    podcastItemsInFeed = arrayListOf(*result.items);
                    isDataLoaded = true
                    // Every episode starts as STOPPED except the one whose id matches
                    // selectedMediaItem, which follows mAudioState: Playing gives PLAYING, Paused
                    // gives PAUSED, and any other state gives STOPPED.
                    podcastsInfoList = ArrayList<PodcastState>()
                    for (mediaItem in podcastItemsInFeed) {
                        if (selectedMediaItem != null && mediaItem.id == selectedMediaItem!!.id) {
                            if (mAudioState == MediaPlayerService.AudioState.Playing) {
                                podcastsInfoList.add(PodcastState(mediaItem, PodcastState.State.PLAYING))
                            } else if (mAudioState == MediaPlayerService.AudioState.Paused) {
                                podcastsInfoList.add(PodcastState(mediaItem, PodcastState.State.PAUSED))
                            } else {
                                podcastsInfoList.add(PodcastState(mediaItem,PodcastState.State.STOPPED))
                            }
                        } else {
                            podcastsInfoList.add(PodcastState(mediaItem,PodcastState.State.STOPPED))
                        }
                    }
                    // Each load builds a new adapter and registers this fragment for its play
                    // callbacks, replacing the previous adapter on the RecyclerView.
                    podcastViewAdapter = PodcastViewAdapter(requireContext())
                    podcastViewAdapter.submitList(podcastsInfoList)
                    podcastViewAdapter.setAudioPlayerListeners(this@PodcastFragment)
                    binding.recyclerview.adapter = podcastViewAdapter
                }
            })
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerview.layoutManager = linearLayoutManager
        // Nested scrolling is off, so the list does not take part in a parent's nested scrolling.
        binding.recyclerview.isNestedScrollingEnabled = false
        binding.categoryLayout.setOnClickListener {
            showCategoryBottomSheet()
        }
    }
    private fun showCategoryBottomSheet() {
        // A new dialog and adapter are built each time the category row is tapped.
        val mBottomSheetDialog = BottomSheetDialog(requireContext(), R.style.AppBottomSheetDialogTheme)
        val view = DialogStandingsBinding.inflate(LayoutInflater.from(context))
        mBottomSheetDialog.setContentView(view.root)
        view.close.setOnClickListener { mBottomSheetDialog.dismiss() }
        view.title.text=selectedCategory?.name
        val mLayoutManager = LinearLayoutManager(context)
        view.recyclerviewStandings.layoutManager=mLayoutManager
        val latestMediaBottomSheetAdapter = LatestMediaBottomSheetAdapter(categoryList, selectedCategoryIndex)
        latestMediaBottomSheetAdapter.setOnItemClickListener(object :
            LatestMediaBottomSheetAdapter.ClickListener {
            // index addresses both categoryList and categories. selectedCategory is set before
            // reload() so that a later loadFragment pass matches it by id instead of falling back
            // to the first category.
            override fun onItemClick(index: Int) {
                selectedCategoryIndex = index
                binding.podcastType.text =categoryList[index]
                selectedCategory=categories?.get(index)
                mBottomSheetDialog.dismiss()
                reload()
            }
        })
        view.recyclerviewStandings.adapter=latestMediaBottomSheetAdapter
        mBottomSheetDialog.show()
    }

    override fun onPlay(mediaItem: MediaFeedModel.MediaItem, position: Int) {
        // Tapping the current item, matched by mediaUrl, toggles between PAUSE and PLAY according
        // to mAudioState. The row is updated at once, without waiting for the service broadcast.
        if (selectedMediaItem != null && selectedMediaItem!!.mediaUrl == mediaItem.mediaUrl) {
            if (mAudioState == MediaPlayerService.AudioState.Playing) {
                MediaPlayerService.startIntent(context, MediaPlayerService.PlayerAction.PAUSE, mediaItem)
                podcastViewAdapter.updatePodcastState(position,PodcastState.State.PAUSED)
            } else {
                MediaPlayerService.startIntent(context, MediaPlayerService.PlayerAction.PLAY, mediaItem)
                podcastViewAdapter.updatePodcastState(position,PodcastState.State.PLAYING)
            }
            return
        } else {
            if (selectedMediaItem != null) {
                // The previous item's row is reset first. findMediaIndexById returns -1 when that
                // item is not in the current category's list.
                podcastViewAdapter.updatePodcastState(findMediaIndexById(selectedMediaItem!!.id),PodcastState.State.STOPPED)
            }
            selectedMediaItem = mediaItem
            // If something is playing, the tapped item gets STOP and then SET_MEDIA and its row
            // shows STOPPED. Otherwise SET_MEDIA alone is sent and the row shows PLAYING. Either
            // way selectedMediaItem already points at the tapped item.
            if (mAudioState == MediaPlayerService.AudioState.Playing) {
                MediaPlayerService.startIntent(context, MediaPlayerService.PlayerAction.STOP, mediaItem)
                val setMedia = MediaPlayerService.createIntent(context, MediaPlayerService.PlayerAction.SET_MEDIA, mediaItem);
                MediaPlayerService.start(context, setMedia)
                podcastViewAdapter.updatePodcastState(position,PodcastState.State.STOPPED)
            } else {
                val setMedia = MediaPlayerService.createIntent(context, MediaPlayerService.PlayerAction.SET_MEDIA, mediaItem);
                MediaPlayerService.start(context, setMedia)
                podcastViewAdapter.updatePodcastState(position,PodcastState.State.PLAYING)
            }
        }
    }
    /**
     * Linear scan by id that returns the first matching index. It returns -1 for an empty list, an
     * id that is absent, or any exception, which is logged.
     */
    private fun findMediaIndexById( mediaItemId: String): Int {
        return try {
            val size = podcastsInfoList!!.size
            var i = 0
            while (i >= 0) {
                if (i == size) {
                    return -1
                }
                if (podcastsInfoList!![i].podcast.id == mediaItemId) {
                    return i
                }
                i++
            }
            -1
        } catch (e: Exception) {
            Lc.e("Something went Wrong !", e)
            -1
        }
    }

    /**
     * Handles MEDIA_ITEM_UPDATE by replacing selectedMediaItem, selectedCategory and mAudioState
     * with the values from the broadcast extras.
     */
    private val mMediaInfoReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts that arrive while the fragment is not attached are dropped, because the
            // code below uses the binding and the adapter.
            if (!isAdded) return
            val updateAction = intent.action
            try {
                val action = MediaPlayerService.PlayerAction.fromActionName(updateAction)
                if (action === MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE) {
                    // The old id is read before selectedMediaItem is overwritten below.
                    val previousMediaId =
                        if (selectedMediaItem != null && selectedMediaItem != null) selectedMediaItem!!.id else null
                    selectedMediaItem =
                        intent.getSerializableExtra("BUNDLE_MEDIA_ITEM") as MediaFeedModel.MediaItem
                    selectedCategory =
                        intent.getSerializableExtra("BUNDLE_MEDIA_CATEGORY") as CategoryFeedModel.Category?
                    val state = intent.getStringExtra("BUNDLE_STATE")
                    // valueOf throws for an unknown name and !! throws for a missing extra. The
                    // catch below logs both, and nothing after the failure runs.
                    mAudioState =
                        MediaPlayerService.AudioState.valueOf(state!!)
                    // A Stopped report makes the fragment send SET_MEDIA for the reported item
                    // again and mark that item's row PLAYING.
                    if (mAudioState == MediaPlayerService.AudioState.Stopped) {
                        val handleSetMedia = MediaPlayerService.createIntent(
                            context,
                            MediaPlayerService.PlayerAction.SET_MEDIA,
                            selectedMediaItem
                        )
                        MediaPlayerService.start(context, handleSetMedia)
                        podcastViewAdapter.updatePodcastState(findMediaIndexById(selectedMediaItem!!.id),PodcastState.State.PLAYING)
                    }
                    if (MediaUtils.isAudioLive(selectedMediaItem!!)) {
                        if (previousMediaId != null && !TextUtils.equals(
                                previousMediaId,
                                if (selectedMediaItem != null) selectedMediaItem!!.id else null
                            )
                        ) {
                            return
                        }
                    }
                }
            } catch (ex: Exception) {
                // The log line includes the action string so failed broadcasts can be told apart.
                Lc.w("Wrong action on media info broadcast receiver. action: $updateAction" + ex.message)
            }
        }
    }
    /**
     * Player events receiver.  Used to sync local UI elements with Media playback state.
     */
    private val mPlayerStateReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        // Runs on every STATE_UPDATE broadcast and redraws only the row of selectedMediaItem.
        override fun onReceive(context: Context, intent: Intent) {
            if (!isAdded) return
            val state = intent.getStringExtra("BUNDLE_STATE")
            // A missing duration or position extra reads as 0.
            duration = intent.getLongExtra("BUNDLE_MEDIA_DURATION", 0)
            val progress = intent.getLongExtra("BUNDLE_MEDIA_POSITION", 0)
            try {
                // An unknown state name throws IllegalArgumentException, which is logged below.
                mAudioState =
                    MediaPlayerService.AudioState.valueOf(state!!)
                if (selectedMediaItem != null) {

                    // The holder is null when the row is not currently laid out, and
                    // updateTimeline then does nothing.
                    val holder =
                        binding.recyclerview.findViewHolderForAdapterPosition(
                            findMediaIndexById(
                                selectedMediaItem!!.id
                            )
                        )
                    updateTimeline(progress, duration, holder)
                }
            } catch (e: IllegalArgumentException) {
                Lc.w("Error receiving player state update. state = " + state + e.message)
            }
        }
    }
    /**
     * Writes elapsed and remaining time and moves the waveform for one row. The seekbar listener
     * is attached again on every update.
     */
    fun updateTimeline(position: Long, duration: Long, holder: RecyclerView.ViewHolder?) {
        if (holder != null) {
            // Every holder from PodcastViewAdapter is assumed to be of this type.
            holder as PodcastViewAdapter.PodcastViewAdapterViewHolder
            holder.binding.podcastWaveformSeekbar.setOnWaveformViewChangeListener(this)
            val formatter = SimpleDateFormat("HH:mm:ss", Locale.US)
            var now = Calendar.getInstance()
            // Clearing the calendar leaves only the millisecond field set, and the lenient
            // calendar carries it into hours, minutes and seconds. For example, a position of
            // 75000 prints as 00:01:15, and with a duration of 3600000 the remaining 3525000
            // prints as 00:58:45.
            now.clear()
            now[Calendar.MILLISECOND] = position.toInt()
            holder.binding.elapsedTime.setText(formatter.format(now.time))
            now.clear()
            now[Calendar.MILLISECOND] = (duration - position).toInt()
            holder.binding.totalTime.setText(
                formatter.format(
                    now.time
                )
            )

            // Move the timeline position if we have a duration value
            if (duration > 0) {
                // Multiplying before dividing keeps Long precision. For example, with position
                // 75000, maxProgress 100 and duration 3600000, the progress is 7500000 / 3600000 =
                // 2 after integer division.
                holder.binding.podcastWaveformSeekbar.setProgress((position
                        * holder.binding.podcastWaveformSeekbar.maxProgress / duration).toInt()
                )
            }
        }
    }

    override fun onProgressChanged(
        waveView: WaveformSeekbar,
        progress: Int,
        fromUser: Boolean
    ) {
        // Only user changes send a seek, and progress is read as a percentage of duration. For
        // example, progress 25 with a duration of 3600000 seeks to 900000 ms.
        if (fromUser) {
            val seekTo = duration * (progress / 100f)
            MediaPlayerService.seekIntent(activity, seekTo.toLong())
        }
    }

    /**
     * Logs a "drag bar" navigation for the current item and category when the user releases the
     * waveform.
     */
    override fun onStopTrackingTouch(waveView: WaveformSeekbar) {
        super.onStopTrackingTouch(waveView)
        FirebaseAnalyticsHelper.trackPodcastNavigated(
            selectedMediaItem,
            selectedCategory?.name,
            "drag bar"
        )
    }


}
