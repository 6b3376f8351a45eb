/*
 * Shows the podcasts of one category in a list and lets the user download, cancel, play and delete
 * episodes. loadFragment first fetches the category list and resolves selectedCategory, then
 * fetches that category's items into podcastsInfoList. onLoaded swaps in the rows already known to
 * the download helper and hands the list to PodcastAdapter. Download events from fetchListener
 * update rows, progress circles and analytics, and they trigger reloads. A contextual action mode
 * (DeleteAction) switches loading to downloaded podcasts only, and its checked ids survive pause
 * and recreation. Player broadcasts show or hide the embedded audio player container.
 */
package com.jalnenix.mobile.vzw.indycar.ui.podcast

import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.AdapterView
import android.widget.ListView
import android.widget.SeekBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ActionMode
import androidx.core.util.Pair
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.CategoryFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.ui.audio.AudioPlayerFragment
import com.jalnenix.mobile.vzw.indycar.ui.audioservice.MediaPlayerService
import com.jalnenix.mobile.vzw.indycar.ui.util.BaseFetchListener
import com.jalnenix.mobile.vzw.indycar.ui.util.PodcastDownloadHelper
import com.jalnenix.mobile.vzw.indycar.ui.util.deleteFile
import com.jalnenix.mobile.vzw.indycar.ui.util.filePath
import com.jalnenix.mobile.vzw.indycar.ui.util.podcastId
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2.FetchListener
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.media.PodcastsByProviderRequest
import com.cybemex.indycar.api.requests.feeds.media.PodcastsCategoriesRequest
import com.cybemex.indycar.databinding.FragmentPodcastsBinding
import com.cybemex.indycar.databinding.HeaderInfoViewBinding
import com.cybemex.indycar.model.PodcastInfo
import com.cybemex.indycar.model.enums.PodcastStatus
import com.cybemex.indycar.model.utils.MediaUtils
import com.cybemex.indycar.preferences.config.Config
import com.cybemex.indycar.preferences.config.HandsetAndPremiumFeature
import com.cybemex.indycar.preferences.config.UiMessageInfo
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.thirdparties.ScreenName
import com.cybemex.indycar.ui.adapters.base.BaseDropDownAdapter
import com.cybemex.indycar.ui.fragments.base.IndyAbsListViewFragment
import com.cybemex.indycar.ui.views.live.CircleProgressView
import com.cybemex.indycar.utils.UIUtils
import com.cybemex.indycar.utils.UriUtil

import java.io.File
import java.io.Serializable
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import org.zuzuk.tasks.aggregationtask.AggregationTaskStage
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor
import org.zuzuk.tasks.remote.base.RemoteRequest
import org.zuzuk.ui.views.hacked.CustomSpinner
import org.zuzuk.utils.Lc

/**
 * The fragment is its own row-click listener, and it reports a different screen name while delete
 * mode is open or due to reopen.
 */
@ScreenName("Podcasts")
class PodcastListFragment : IndyAbsListViewFragment(), AdapterView.OnItemClickListener {
    private lateinit var binding: FragmentPodcastsBinding
    /**
     * This header view is inflated separately and added to the list in onViewCreated, so list
     * positions are shifted by one relative to adapter indexes.
     */
    private lateinit var bindingHeader: HeaderInfoViewBinding

    private lateinit var mAdapter: PodcastAdapter
    /**
     * Stays null until the first category request succeeds; a non-empty list turns the action-bar
     * title into a category spinner.
     */
    private var categories: ArrayList<CategoryFeedModel.Category>? = null
    private var selectedCategory: CategoryFeedModel.Category? = null

    /**
     * Set to true when category content arrives, or in delete mode when the list is built from
     * downloads alone.
     */
    private var isLoaded: Boolean = false

    /**
     * A non-null value means delete mode is active; loadFragment, onItemClick and getScreenName
     * all branch on it.
     */
    private var mDeleteAction: DeleteAction? = null
    private var mDeleteMode: ActionMode? = null
    /**
     * Set to true when the action mode is created and set to false by removeDeleteMode; only a
     * finish that counts as the user's clears the saved selection ids.
     */
    private var mIsFinishActionModeFromUser: Boolean = false

    /**
     * Raw feed items are kept so playback can look up the MediaItem matching a PodcastInfo by id.
     */
    private var podcastItemsInFeed: List<MediaFeedModel.MediaItem> = ArrayList()
    /**
     * Rows shown by the adapter; onItemClick indexes it with the same index as the adapter to key
     * analytics entries.
     */
    private var podcastsInfoList: MutableList<PodcastInfo> = mutableListOf()
    /**
     * The podcast last started from a local file; deleteSelected stops playback when that podcast
     * is deleted.
     */
    private var playingPodcast: PodcastInfo? = null
    /**
     * Ids of the checked rows, captured in onPause and saved in the state bundle, then re-checked
     * in onLoaded once rows exist.
     */
    private var mSelectedMediaIdList: ArrayList<String>? = null
    /**
     * The last scroll state of the list; progress views are updated only while it is idle.
     */
    private var mScrollState: Int = 0
    private var mShowActionMode: Boolean = false
    /**
     * Guards unregistering, because mediaInfoReceiver also unregisters itself after its first
     * MEDIA_ITEM_UPDATE.
     */
    private var isInfoReceiverRegistered: Boolean = false

    private lateinit var podcastDownloadHelper: PodcastDownloadHelper

    /**
     * Maps a tapped podcast to (category name, tap time in millis). Only the first tap is
     * recorded. The entry is read and removed when the download completes, and removed on cancel
     * or error.
     */
    private val downloadingPodcastsForAnalytics = HashMap<PodcastInfo, Pair<String, Long>>()

    /**
     * Snapshot of the helper's downloads. It is replaced asynchronously by getFetchDownloads and
     * appended to in onAdded, and toPodcastList builds every downloaded row from it.
     */
    private var fetchDownloads = mutableListOf<Download>()

    /**
     * Restores the selection, delete-mode and category state, then builds the download helper
     * before attaching the listener and requesting the first snapshot.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mAdapter = PodcastAdapter(activity, this)
        setHasOptionsMenu(true)
        mShowActionMode = false

        if (savedInstanceState != null) {
            mSelectedMediaIdList = savedInstanceState.getStringArrayList(SELECTED_LIST)
            mShowActionMode = savedInstanceState.getBoolean(SHOW_ACTION_MODE, false)
            // Restored from the value written by onSaveInstanceState; the categories list is only
            // present if it had loaded before saving.
            selectedCategory = savedInstanceState.getSerializable(SELECTED_CATEGORY_EXTRA) as CategoryFeedModel.Category
            if (savedInstanceState.containsKey(CATEGORIES_EXTRA)) {
                categories = savedInstanceState.getSerializable(CATEGORIES_EXTRA) as ArrayList<CategoryFeedModel.Category>
            }
        } else {
            // Placeholder with id 0 and the screen title. loadFragment replaces it with the feed
            // category that has the same id, or else with the first category.
            selectedCategory = MediaUtils.createCategory(0, title)
        }
        context?.let {
            // Downloads go to the app-specific podcasts directory on external storage; an empty
            // path is passed when that directory is unavailable.
            podcastDownloadHelper = PodcastDownloadHelper(it, it.getExternalFilesDir(Environment.DIRECTORY_PODCASTS)?.toString() ?: "")
        }
        // The listener stays attached until onDestroy closes the helper.
        podcastDownloadHelper.addListener(fetchListener)
        // Asynchronous: fetchDownloads stays empty until the helper calls back.
        getFetchDownloads()
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPodcastsBinding.inflate(inflater, container, false)
        // Inflated without attaching; addHeaderView in onViewCreated places it in the list.
        bindingHeader = HeaderInfoViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header becomes list position 0, so the first podcast is position 1 and adapter index
        // 0.
        binding.podcastList.addHeaderView(bindingHeader.root)
        // Only the scroll state is recorded, and updateProgress uses it to avoid touching row
        // views mid-scroll.
        binding.podcastList.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                mScrollState = scrollState
            }

            override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
        })
        binding.podcastList.adapter = mAdapter
        binding.podcastList.onItemClickListener = this

        // After recreation the child fragment manager restores the player fragment, so a new one
        // is added only when none exists.
        val audioPlayerFragment = childFragmentManager.findFragmentById(R.id.audio_player_fragment)

        if (audioPlayerFragment == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.audio_player_fragment, createAudioPlayerFragment(), "AudioPlayerFragment")
                .commit()
        }
    }

    /**
     * Called again from loadFragment once categories arrive. Until then, or if the feed has no
     * categories, the base action bar is used.
     */
    override fun configureActionBar() {
        if (categories?.isNotEmpty() == true) {
            baseActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
            baseActivity.supportActionBar?.setDisplayShowCustomEnabled(true)
            val spinnerContainer = LayoutInflater.from(activity).inflate(R.layout.action_bar_spinner, null) as CustomSpinner

            val spinnerAdapter = object : BaseDropDownAdapter<CategoryFeedModel.Category>(title, categories, selectedCategory) {
                override fun getStringFromItem(item: CategoryFeedModel.Category): String = item.name
            }
            spinnerContainer.adapter = spinnerAdapter
            // Preselects the current category so the spinner matches the header and the loaded
            // content.
            spinnerContainer.setSelection(spinnerAdapter.getPosition(selectedCategory))
            spinnerContainer.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                    val category = parent.getItemAtPosition(position) as CategoryFeedModel.Category
                    // Returns early when the picked category is already the selected one, so the
                    // initial selection or a repeated pick does not trigger a reload.
                    if (selectedCategory == category) {
                        return
                    }
                    // Clears the shown rows before switching category, so old items are not
                    // visible while the new category loads.
                    resetFragmentState()
                    selectedCategory = category
                    updateHeaderView(category)
                    reload()
                }

                override fun onNothingSelected(parent: AdapterView<*>) {}
            }

            spinnerContainer.setSpinnerEventsListener(object : CustomSpinner.OnSpinnerEventsListener {
                // Opening the category spinner closes the home activity's sidebar.
                override fun onSpinnerOpened() {
                    (baseActivity as HomeActivity).closeSidebar()
                }

                override fun onSpinnerClosed() {
                }
            })

            baseActivity.supportActionBar?.customView = spinnerContainer
        } else {
            super.configureActionBar()
        }
    }

    /**
     * Reports the flag set by the load callbacks and by the delete-mode branch of loadFragment.
     */
    override fun isLoaded() = isLoaded

    override fun getTitle(): String {
        return getString(R.string.nav_podcasts)
    }

    override fun getScreenName(): String? {
        // Returns the edit name while delete mode is active, or while it is due to reopen after a
        // pause.
        return if (mShowActionMode || mDeleteAction != null) "Podcasts edit" else super.getScreenName()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putStringArrayList(SELECTED_LIST, mSelectedMediaIdList)
        outState.putBoolean(SHOW_ACTION_MODE, mShowActionMode)
        // Stored as Serializable so onCreate can read it back with getSerializable.
        outState.putSerializable(SELECTED_CATEGORY_EXTRA, selectedCategory as Serializable?)
        categories?.let { outState.putSerializable(CATEGORIES_EXTRA, it) }
    }

    /**
     * Both receivers are registered before REQUEST_INFO is sent, so no broadcast triggered by that
     * request is missed.
     */
    override fun onStart() {
        super.onStart()
        activity?.let {
            LocalBroadcastManager.getInstance(it).registerReceiver(mPlayerStateReceiver,
                IntentFilter(MediaPlayerService.PlayerAction.STATE_UPDATE.toString()))
            isInfoReceiverRegistered = true
            LocalBroadcastManager.getInstance(it).registerReceiver(mediaInfoReceiver,
                IntentFilter(MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE.toString()))
            MediaPlayerService.startIntent(it, MediaPlayerService.PlayerAction.REQUEST_INFO)
        }
    }

    /**
     * The info receiver is unregistered only if it has not already removed itself.
     */
    override fun onStop() {
        super.onStop()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mPlayerStateReceiver)
            if (isInfoReceiverRegistered) {
                isInfoReceiverRegistered = false
                LocalBroadcastManager.getInstance(it).unregisterReceiver(mediaInfoReceiver)
            }
        }
    }

    /**
     * Converts the adapter's selection map, which is keyed by item index, into item ids. Ids stay
     * valid if the list is rebuilt in a different order.
     */
    override fun onPause() {
        super.onPause()
        mSelectedMediaIdList = ArrayList()
        val selections = mAdapter.selections
        for (i in 0 until selections.size()) {
            if (selections.valueAt(i)) {
                val item = mAdapter.getItem(selections.keyAt(i))
                mSelectedMediaIdList?.add(item.id)
            }
        }
        // Finishing the action mode runs onDestroyActionMode, which resets mShowActionMode. The
        // flag is read before and written after so onResume can reopen delete mode.
        val showActionMode = mDeleteAction != null
        // Because removeDeleteMode marks this finish as not the user's, the ids just collected are
        // kept.
        removeDeleteMode()
        mShowActionMode = showActionMode
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showToolbar()
        // Reopening delete mode also reloads the list with downloaded podcasts only.
        if (mShowActionMode) showDeleteMode()
        binding.livePartVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.PODCAST, null)
    }

    /**
     * Repeats the unregistering from onStop and releases the download helper that the listener is
     * attached to.
     */
    override fun onDestroy() {
        super.onDestroy()
        activity?.let {
            LocalBroadcastManager.getInstance(it).unregisterReceiver(mPlayerStateReceiver)
            if (isInfoReceiverRegistered) {
                isInfoReceiverRegistered = false
                LocalBroadcastManager.getInstance(it).unregisterReceiver(mediaInfoReceiver)
            }
        }
        podcastDownloadHelper.close()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a CustomSpinner custom view gets its onDestroyView call; any other view is ignored.
        val actionBarCustomView = (baseActivity.supportActionBar?.customView as? CustomSpinner)
        actionBarCustomView?.onDestroyView()
    }

    override fun onEvent(context: Context, eventName: String, intent: Intent) {
        super.onEvent(context, eventName, intent)
        // Reapplies the podcast feature visibility when the UI messages configuration event
        // arrives.
        if (eventName == "UI_MESSAGES_CONFIGURATION_v2") {
            binding.livePartVisibilityControlView.setVisibilityStatusAndTrackContent(HandsetAndPremiumFeature.PODCAST, null)
        }
    }

    /**
     * Two paths. In normal mode the categories request is made, then the content request inside
     * its callback. In delete mode no request is made and the list is built from known downloads
     * only.
     */
    override fun loadFragment(executor: RequestAndTaskExecutor?) {
        if (mDeleteAction == null) {
            if (executor != null) {
                executor.executeRequest(createCategoriesRequest(), object : SuccessListener<CategoryFeedModel.CategoryFeed>() {
                    override fun onRequestSuccess(feed: CategoryFeedModel.CategoryFeed) {
                        categories = ArrayList(feed.categories.toList())
                        var selCatIsInArray = false
                        val category = selectedCategory
                        if (category != null) {
                            // Matches by id rather than by object, so a placeholder or restored
                            // category is replaced by the fresh feed object with the same id.
                            for (candidate in categories!!) {
                                if (candidate.id == category.id) {
                                    selectedCategory = candidate
                                    selCatIsInArray = true
                                    break
                                }
                            }
                        }
                        // Example: a restored category with id 7 that is missing from the feed
                        // falls back to the first category. With an empty feed and no match, the
                        // previous selection stays.
                        if (!selCatIsInArray && categories!!.size > 0) {
                            selectedCategory = categories!![0]
                        }
                        updateHeaderView(selectedCategory!!)
                        configureActionBar()
                        // The content request is chained here so it always uses the category that
                        // was just resolved.
                        loadCategoryContent(executor, selectedCategory!!)
                    }
                })
            }
        } else {
            // Every known download becomes a row. Rows that are not DOWNLOADED are still listed.
            podcastsInfoList = podcastDownloadHelper.toPodcastList(fetchDownloads).toMutableList()
            isLoaded = true
        }
    }

    override fun onLoaded(taskStageState: AggregationTaskStageState) {
        super.onLoaded(taskStageState)
        // The pre-loading stage is skipped so the list is filled only once actual results are
        // available.
        if (taskStageState.taskStage !== AggregationTaskStage.PRE_LOADING) {
            binding.messageText.text = Config.UiMessagesConfiguration.getUiMessageByTag(
                activity, UiMessageInfo.NoPodcastsAvailable)

            // Replace feed items with their downloaded counterparts
            filterDownloadedPodcasts(podcastsInfoList)
            mAdapter.setPodcastData(podcastsInfoList)
            binding.progressBar.visibility = View.GONE

            // Re-checks the rows whose ids were saved. Example: if saved ids are [b] and the
            // adapter holds [a, b, c], index 1 is checked in both the list view and the adapter.
            if (mSelectedMediaIdList != null) {
                val count = mAdapter.count
                for (i in 0 until count) {
                    val podcast = mAdapter.getItem(i)
                    if (mSelectedMediaIdList?.contains(podcast?.id) == true) {
                        binding.podcastList.setItemChecked(i, true)
                        mAdapter.selectView(i, true)
                    }
                }
            }
            // The "no podcasts" message shows only when no rows remain after loading.
            binding.messageText.visibility = if (podcastsInfoList.isEmpty()) View.VISIBLE else View.GONE
            // Recomputes the edit and delete menu items, which depend on the rows just loaded.
            activity?.supportInvalidateOptionsMenu()
        }
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        // A tap on the list counts its header row; the row's action button passes the adapter's position.
        val itemIndex = position - ((parent as? ListView)?.headerViewsCount ?: 0)
        if (itemIndex < 0) return
        if (mDeleteAction != null) {
            // In delete mode a tap only changes the selection; nothing is downloaded or played.
            mAdapter.toggleSelection(itemIndex)
        } else {
            val podcastItem = mAdapter.getItem(itemIndex)
            podcastItem.podcastStatus?.let {
                when (it) {
                    PodcastStatus.ONLINE -> {
                        downloadPodcast(podcastItem)
                    }
                    PodcastStatus.DOWNLOADING -> {
                        // Tapping a row that is downloading cancels the download; the cleanup
                        // happens in fetchListener.onCancelled.
                        podcastDownloadHelper.cancelDownload(podcastItem)
                    }
                    PodcastStatus.DOWNLOADED -> {
                        // The container is made visible before the service is asked to play.
                        showPlayerFragment()
                        playLocalFile(podcastItem)
                    }
                }
            }
            // Recorded for every tap outside delete mode, whatever the status. Only the first tap
            // per podcast is kept, so the measured download time starts from it.
            if (!downloadingPodcastsForAnalytics.containsKey(podcastsInfoList[itemIndex])) {
                downloadingPodcastsForAnalytics[podcastsInfoList[itemIndex]] =
                    Pair(selectedCategory!!.name, System.currentTimeMillis())
            }
        }
    }

    private fun createAudioPlayerFragment(): AudioPlayerFragment {
        val fragment = AudioPlayerFragment()
        // The player receives the category selected at creation time; later spinner changes do not
        // change these arguments.
        fragment.arguments = AudioPlayerFragment.createArguments(AudioPlayerFragment.AudioPlayerType.PODCAST, selectedCategory)
        return fragment
    }

    private fun updateHeaderView(category: CategoryFeedModel.Category) {
        bindingHeader.headerName.text = category.name
        // A category with no image URL shows the default app icon in the header instead.
        if (TextUtils.isEmpty(category.imageUrl)) {
            val uri = UriUtil.fromResId(R.drawable.default_app_icon)
            bindingHeader.headerLogo.setImageURI(uri)
            return
        }
        bindingHeader.headerLogo.setImageUrl(category.imageUrl)
    }

    /**
     * Replaces podcastsInfoList wholesale with fresh online rows and keeps the raw items for
     * playback lookups.
     */
    private fun loadCategoryContent(executor: RequestAndTaskExecutor, selectedCategory: CategoryFeedModel.Category) {
        executor.executeRequest(PodcastsByProviderRequest(activity, selectedCategory.id),
            object : SuccessListener<MediaFeedModel.VodAudio>() {
                override fun onRequestSuccess(vodAudio: MediaFeedModel.VodAudio) {
                    podcastItemsInFeed = ArrayList(vodAudio.items.toList())
                    isLoaded = true
                    podcastsInfoList = mutableListOf()
                    podcastItemsInFeed.forEach { podcastsInfoList.add(PodcastInfo(it)) }
                }
            })
    }

    /**
     * Replaces items in place, so positions and size stay the same. Example: feed [A, B, C] with B
     * downloaded becomes [A, B', C]. The download list is rebuilt from fetchDownloads for each
     * row.
     */
    private fun filterDownloadedPodcasts(podcastsFromFeed: MutableList<PodcastInfo>) {
        for (i in 0 until podcastsFromFeed.size) {
            for (downloaded in podcastDownloadHelper.toPodcastList(fetchDownloads)) {
                if (podcastsFromFeed[i].id == downloaded.id) {
                    podcastsFromFeed.removeAt(i)
                    podcastsFromFeed.add(i, downloaded)
                    break
                }
            }
        }
    }

    private fun createCategoriesRequest(): RemoteRequest<CategoryFeedModel.CategoryFeed> {
        return PodcastsCategoriesRequest(activity)
    }

    /**
     * Plays only when the stored file exists and the feed still holds a matching media item. If
     * the file is missing, the row is reset to online and the download snapshot is refreshed.
     */
    private fun playLocalFile(podcastItem: PodcastInfo) {
        if (podcastItem.filePath != null) {
            val file = File(podcastItem.filePath)
            if (file.exists()) {
                val mediaItem = findMediaItemByPodcastInfo(podcastItem)
                if (mediaItem != null) {
                    playingPodcast = podcastItem
                    // The local file is passed along with the feed item, and the category goes in
                    // as an extra the service can read.
                    val intent = MediaPlayerService.createIntent(activity, MediaPlayerService.PlayerAction.SET_MEDIA, mediaItem, file)
                    intent.putExtra("BUNDLE_MEDIA_CATEGORY", selectedCategory as Serializable?)
                    MediaPlayerService.start(activity, intent)
                }
            } else {
                podcastItem.setNotInDownloadsList()
                getFetchDownloads()
                mAdapter.notifyDataSetChanged()
            }
            (view!!.findViewById<View>(R.id.audio_time_seek) as SeekBar).progress = 0
        }
    }

    private fun showPlayerFragment() {
        activity?.let {
            // Posted to the UI thread because receivers may call it; the view check skips the
            // change after the view is gone.
            it.runOnUiThread {
                if (view != null && binding.audioPlayerFragment.visibility == View.GONE) {
                    binding.audioPlayerFragment.visibility = View.VISIBLE
                }
            }
        }
    }

    private fun dismissPlayerFragment() {
        activity?.let {
            it.runOnUiThread {
                if (view != null) {
                    binding.audioPlayerFragment.visibility = View.GONE
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.podcast_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    /**
     * Order matters: the adapter switches mode and mDeleteAction is set before the action mode
     * starts. That way the following reload takes the downloads-only branch of loadFragment.
     */
    private fun showDeleteMode() {
        mAdapter.setDeleteMode(true)
        mDeleteAction = DeleteAction()
        mDeleteMode = (activity as AppCompatActivity).startSupportActionMode(mDeleteAction!!)
        mDeleteMode?.title = "Delete podcasts."
        binding.podcastList.choiceMode = AbsListView.CHOICE_MODE_MULTIPLE
        binding.podcastList.invalidateViews()
        reload()
    }

    private fun stopPlaying() {
        // The container is hidden at once instead of waiting for the Stopped broadcast.
        MediaPlayerService.startIntent(activity, MediaPlayerService.PlayerAction.STOP)
        binding.audioPlayerFragment.visibility = View.GONE
    }

    /**
     * Marks the finish as programmatic, so onDestroyActionMode keeps the saved selection ids.
     */
    private fun removeDeleteMode() {
        mDeleteMode?.let {
            mIsFinishActionModeFromUser = false
            it.finish()
        }
    }

    /**
     * Delete-all is shown when the download list contains a DOWNLOADED podcast. Edit is shown when
     * either that list or the visible rows contain one; the negated expression amounts to an OR of
     * the two checks.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        val isPodcastInStorage = podcastDownloadHelper.toPodcastList(fetchDownloads).any { it.podcastStatus == PodcastStatus.DOWNLOADED }
        val menuItem = menu.findItem(R.id.action_podcast_delete)
        if (menuItem != null) {
            menuItem.isVisible = isPodcastInStorage
        }

        val isDownloadedPodcastsOnScreen = podcastsInfoList.any { it.podcastStatus == PodcastStatus.DOWNLOADED }
        val editActionItem = menu.findItem(R.id.action_podcast_edit)
        if (editActionItem != null) {
            editActionItem.isVisible = !(!isPodcastInStorage && !isDownloadedPodcastsOnScreen)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_podcast_edit -> {
                // Entering delete mode changes getScreenName, so the screen is tracked again under
                // the edit name.
                showDeleteMode()
                trackScreen()
                return true
            }
            R.id.action_podcast_delete -> {
                AlertDialog.Builder(ContextThemeWrapper(activity, R.style.dialog_theme))
                    .setMessage(Config.UiMessagesConfiguration.getUiMessageByTag(activity, UiMessageInfo.DELETE_ALL_PODCASTS_MESSAGE))
                    .setPositiveButton(R.string.action_delete) { _, _ ->
                        FirebaseAnalyticsHelper.trackAlert(null, getString(R.string.action_delete), "alert", null,
                            UiMessageInfo.DELETE_ALL_PODCASTS_MESSAGE, activity)
                        // Playback is stopped before the files are removed.
                        stopPlaying()
                        deleteAll()
                    }
                    .setNegativeButton(R.string.action_cancel) { _, _ ->
                        FirebaseAnalyticsHelper.trackAlert(null, getString(R.string.action_cancel), "alert", null,
                            UiMessageInfo.DELETE_ALL_PODCASTS_MESSAGE, activity)
                    }
                    .show()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Deletes the files of every DOWNLOADED entry in the current snapshot, requests a fresh
     * snapshot, then reloads.
     */
    private fun deleteAll() {
        podcastDownloadHelper.toPodcastList(fetchDownloads).filter { it.podcastStatus == PodcastStatus.DOWNLOADED }.forEach { it.deleteFile() }
        getFetchDownloads()
        FirebaseAnalyticsHelper.trackPodcastAction("podcast_deleted", null, null, "delete_option", "all")
        reload()
    }

    /**
     * Deletes each checked row's file and resets it to online, stopping playback if the currently
     * playing podcast is among them. finish then runs onDestroyActionMode while the finish still
     * counts as the user's, so the saved ids are cleared and the list reloads.
     */
    private fun deleteSelected(mode: ActionMode) {
        val selections = mAdapter.selections
        for (i in 0 until selections.size()) {
            if (selections.valueAt(i)) {
                val podcastItem = mAdapter.getItem(selections.keyAt(i))
                val filePath = podcastItem.filePath
                podcastItem.deleteFile(filePath)
                podcastItem.setNotInDownloadsList()
                FirebaseAnalyticsHelper.trackPodcastAction("podcast_deleted", podcastItem.title,
                    selectedCategory?.name, "delete_option", "individual")
                if (playingPodcast != null && podcastItem.id == playingPodcast?.id) {
                    stopPlaying()
                }
            }
        }
        mode.finish()
        getFetchDownloads()
    }

    /**
     * Used when the category changes, so the adapter shows an empty list until the new content
     * arrives.
     */
    override fun resetFragmentState() {
        super.resetFragmentState()
        podcastsInfoList = mutableListOf()
        mAdapter.setPodcastData(podcastsInfoList)
    }

    /**
     * Returns null when the info is null, the feed has no items, or no item shares the id.
     */
    private fun findMediaItemByPodcastInfo(podcastInfo: PodcastInfo?): MediaFeedModel.MediaItem? {
        podcastInfo?.let {
            if (podcastItemsInFeed.isNotEmpty()) {
                return podcastItemsInFeed.find { it -> it.id == podcastInfo.id }
            }
        }
        return null
    }

    /**
     * Callbacks of the delete action mode; its existence drives the delete-mode state of the whole
     * fragment.
     */
    private inner class DeleteAction : ActionMode.Callback {

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            // Any finish that does not go through removeDeleteMode, such as the back arrow or
            // deleteSelected, counts as the user's.
            mIsFinishActionModeFromUser = true
            activity!!.menuInflater.inflate(R.menu.podcast_delete, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            // The menu is never changed after creation.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return when {
                item.itemId == R.id.action_delete -> {
                    deleteSelected(mode)
                    true
                }
                else -> false
            }
        }

        /**
         * Unchecks every list row and adapter selection, leaves multi-choice mode through a post
         * to the list's queue, and then reloads in normal mode and re-tracks the screen.
         */
        override fun onDestroyActionMode(mode: ActionMode) {
            if (mIsFinishActionModeFromUser) {
                // Only a finish by the user discards the ids; a finish from onPause keeps them for
                // restoring.
                mSelectedMediaIdList?.clear()
            }
            for (i in 0 until binding.podcastList.count) {
                binding.podcastList.setItemChecked(i, false)
                mAdapter.selectView(i, false)
            }

            binding.podcastList.post {
                binding.podcastList.choiceMode = AbsListView.CHOICE_MODE_NONE
            }

            mDeleteAction = null
            mShowActionMode = false
            mAdapter.setDeleteMode(false)
            reload()
            trackScreen()
        }
    }

    /**
     * Maps the state name onto the player's visibility: Stopped hides it, and Preparing or Playing
     * shows it. A missing or unknown name makes valueOf throw, and the broadcast is ignored.
     */
    private val mPlayerStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isAdded) {
                val state = intent.getStringExtra("BUNDLE_STATE") ?: ""
                try {
                    val newState = MediaPlayerService.AudioState.valueOf(state)
                    if (newState == MediaPlayerService.AudioState.Stopped) {
                        dismissPlayerFragment()
                    }
                    if (newState == MediaPlayerService.AudioState.Preparing || newState == MediaPlayerService.AudioState.Playing) {
                        showPlayerFragment()
                    }
                } catch (ignored: IllegalArgumentException) {
                }
            }
        }
    }

    /**
     * On the first MEDIA_ITEM_UPDATE it shows the player container and unregisters itself, so
     * later updates are not handled until onStart registers it again.
     */
    private val mediaInfoReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            activity?.let {
                if (isAdded) {
                    val action = intent.action
                    try {
                        val playerAction = MediaPlayerService.PlayerAction.fromActionName(action)
                        if (playerAction === MediaPlayerService.PlayerAction.MEDIA_ITEM_UPDATE) {
                            if (isInfoReceiverRegistered) {
                                isInfoReceiverRegistered = false
                                LocalBroadcastManager.getInstance(it).unregisterReceiver(this)
                            }
                            it.findViewById<View>(R.id.audio_player_fragment).visibility = View.VISIBLE
                        }
                    } catch (e: IllegalArgumentException) {
                        Lc.w("Wrong action on media info broadcast receiver. action: $action : ${e.message}")
                    }
                }
            }
        }
    }

    /**
     * Looks up the tapped entry by download id. If there is none, first() throws and the error is
     * only logged. Example: a tap 90,500 ms before completion reports a duration of "90" seconds.
     */
    private fun trackDownloadedPodcastAnalytics(downloadId: String) {
        try {
            val completedPodcast = downloadingPodcastsForAnalytics.filterKeys { it.id == downloadId }.keys.first()
            val startDownloadTime = downloadingPodcastsForAnalytics[completedPodcast]?.second ?: 0L
            val category = downloadingPodcastsForAnalytics[completedPodcast]?.first ?: ""
            FirebaseAnalyticsHelper.trackPodcastAction("podcast_downloaded", completedPodcast.title, category,
                "download_duration", TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startDownloadTime).toString())
            downloadingPodcastsForAnalytics.remove(completedPodcast)
        } catch (e: Exception) {
            Lc.e("Analytics error $e", e)
        }
    }

    /**
     * Stores the progress in the adapter, then redraws only the visible row with that id. Header
     * rows are skipped by the cast.
     */
    private fun updateProgress(id: String, progress: Int) {
        // Views are only touched while the list is idle
        if (mScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
            mAdapter.setDownloadingProgress(id, progress.toLong())
            binding.podcastList?.let { listView ->
                val firstPosition = listView.firstVisiblePosition
                val lastPosition = listView.lastVisiblePosition
                for (position in firstPosition..lastPosition) {
                    val podcast = listView.getItemAtPosition(position) as? PodcastInfo
                    if (podcast != null && id == podcast.id) {
                        (listView.getChildAt(position - firstPosition).findViewById<View>(R.id.podcast_progress) as CircleProgressView).setValue(progress.toFloat())
                        return
                    }
                }
            }
        }
    }

    /**
     * Resets the stored progress and any visible circle for this podcast before asking the helper
     * to start the download.
     */
    private fun downloadPodcast(item: PodcastInfo) {
        mAdapter.setDownloadingProgress(item.id, 0L)
        binding.podcastList.let { listView ->
            for (position in listView.firstVisiblePosition..listView.lastVisiblePosition) {
                if ((listView.getItemAtPosition(position) as? PodcastInfo)?.id == item.id) {
                    (listView.getChildAt(position - listView.firstVisiblePosition).findViewById<View>(R.id.podcast_progress) as CircleProgressView).reset()
                }
            }
        }
        podcastDownloadHelper.downloadPodcast(item)
    }

    private fun getFetchDownloads() {
        // The snapshot is replaced only when the helper calls back, so code that runs right after
        // this may still see the old list.
        podcastDownloadHelper.getFetchDownloads {
            fetchDownloads = it.toMutableList()
        }
    }

    /**
     * Every callback finds the row by the podcast id stored with the download. Rows not in the
     * current adapter are skipped, except for the analytics and dialog handling in onError.
     */
    private val fetchListener: FetchListener = object : BaseFetchListener {

        override fun onAdded(download: Download) {
            // Appended at once so that toPodcastList sees the new download before the next
            // snapshot refresh.
            fetchDownloads.add(download)
            val id = download.podcastId
            val podcastInfo = mAdapter.getItemById(id)
            podcastInfo?.setDownloading(0L)
            mAdapter.notifyDataSetChanged()
        }

        override fun onProgress(download: Download, etaInMilliSeconds: Long, downloadedBytesPerSecond: Long) {
            // The id is read straight from the download's "id" extra, with an empty default,
            // rather than through podcastId.
            updateProgress(download.extras.getString("id", ""), download.progress)
        }

        override fun onCompleted(download: Download) {
            val id = download.podcastId
            // Analytics are recorded before anything else, since the tap-time entry is removed
            // here.
            trackDownloadedPodcastAnalytics(id)
            val podcastInfo = mAdapter.getItemById(id)
            podcastInfo?.let {
                it.setDownloaded(File(download.filePath))
                mAdapter.notifyDataSetChanged()
                getFetchDownloads()
                // Reloading re-merges the downloaded row and refreshes the menu.
                reload()
            }
        }

        override fun onCancelled(download: Download) {
            val id = download.podcastId
            val podcastInfo = mAdapter.getItemById(id)
            podcastInfo?.let {
                // Removes any partial file, resets the row, drops the analytics entry and removes
                // the download from the helper.
                it.deleteFile()
                it.setNotInDownloadsList()
                mAdapter.notifyDataSetChanged()
                downloadingPodcastsForAnalytics.remove(it)
                podcastDownloadHelper.delete(download)
            }
        }

        override fun onError(download: Download, error: com.tonyodev.fetch2.Error, throwable: Throwable?) {
            val id = download.podcastId
            val podcastInfo = mAdapter.getItemById(id)
            podcastInfo?.let {
                downloadingPodcastsForAnalytics.remove(it)
            }
            FirebaseAnalyticsHelper.trackAlert(null, "ok",
                "error", null, UiMessageInfo.ERROR_UNDEFINED, activity)
            // Shows the generic error dialog for any failed download and reloads, so the row's
            // status is rebuilt from the list and downloads.
            UIUtils.showErrorDialog(activity!!, UiMessageInfo.ERROR_UNDEFINED)
            reload()
        }
    }

    /**
     * Bundle keys for the state written in onSaveInstanceState and read in onCreate.
     */
    companion object {
        private const val SHOW_ACTION_MODE = "show_action_mode"
        private const val SELECTED_LIST = "selected_list"
        private const val SELECTED_CATEGORY_EXTRA = "SELECTED_CATEGORY_EXTRA"
        private const val CATEGORIES_EXTRA = "CATEGORIES_EXTRA"
    }
}
