/*
 * Drives the tablet home screen: a media list switched among news, videos, photos and special/live
 * feeds by four buttons, a tweet list whose header opens the social screen, and a countdown to the
 * next race. The selected type code is the shared state. onCreate restores it, onViewCreated
 * builds the adapter and highlights the matching button, updateMedia swaps the adapter's provider
 * to match, and onSaveInstanceState writes the code back. The adapter lives only while the view
 * exists and is disposed in onDestroyView.
 */
package com.cybemex.indycar.ui.fragments.home

import android.os.Bundle
import android.view.View
import android.widget.ListView
import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel
import com.jalnenix.mobile.vzw.indycar.support.utils.TimeUtil
import com.cybemex.indycar.R
import com.cybemex.indycar.api.requests.curator.PostsItem
import com.cybemex.indycar.ui.adapters.MediaListAdapter
import com.cybemex.indycar.ui.adapters.TweetListAdapter
import com.cybemex.indycar.ui.fragments.SocialFragment
import com.cybemex.indycar.ui.views.home.RaceTimerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.zuzuk.providers.ListProvider
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.ui.adapters.ProviderAdapter

class TabletHomeFragment : BaseHomeFragment() {

	companion object {
		private const val SELECTED_MEDIA_TYPE_EXTRA = "SELECTED_MEDIA_TYPE_EXTRA"
	}

	// Media type codes: 1 news, 2 videos, 8 photos, 10 special/live
	private var selectedMediaType: Int = 0
	private var mediaListView: ListView? = null
	/**
	 * Created in onViewCreated and disposed and cleared in onDestroyView, so it is null outside
	 * the view's lifetime; updateMedia only replaces its provider.
	 */
	private var selectedMediaTypeAdapter: ProviderAdapter<MediaFeedModel.MediaItem, ListProvider<MediaFeedModel.MediaItem>>? = null

	/**
	 * Does nothing when the type is unchanged, so tapping the active button keeps the scroll
	 * position. Otherwise it re-highlights the buttons, swaps the provider and scrolls to the top.
	 * It needs the view, since mediaListView is dereferenced with !!.
	 */
	private fun setSelectedMediaType(mediaType: Int) {
		if (mediaType == selectedMediaType) {
			return
		}
		this.selectedMediaType = mediaType
		updateSelectedState()
		updateMedia()
		mediaListView!!.setSelection(0)
	}

	/**
	 * Button ids map to the same codes that updateSelectedState and updateMedia branch on; for
	 * example, the photos button sets 8, which selects photosProvider.
	 */
	private val mediaTypeButtonClickListener = View.OnClickListener { view: View ->
		when (view.id) {
			R.id.home_news_btn -> setSelectedMediaType(1)
			R.id.home_photos_btn -> setSelectedMediaType(8)
			R.id.home_special_btn -> setSelectedMediaType(10)
			R.id.home_videos_btn -> setSelectedMediaType(2)
		}
	}

	/**
	 * Every feed limit is 20 and is reported to the base class through the getters below.
	 */
	private val newsMaxCount = 20
	private val vodVideosMaxCount = 20
	private val photosMaxCount = 20
	private val vodAudiosMaxCount = 20
	private val specialLiveMaxCount = 20

	override fun getNewsMaxCount() = newsMaxCount
	override fun getVodVideosMaxCount() = vodVideosMaxCount
	override fun getPhotosMaxCount() = photosMaxCount
	override fun getVodAudiosMaxCount() = vodAudiosMaxCount
	override fun getSpecialLiveMaxCount() = specialLiveMaxCount

	override fun formatCuratorFeed(originalPostsItem: List<PostsItem>?): List<PostsItem> {
		return getFirstItem(originalPostsItem)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// Only a null bundle falls back to 10, the special/live feed; a non-null bundle yields
		// whatever getInt returns for the key.
		selectedMediaType = savedInstanceState?.getInt(SELECTED_MEDIA_TYPE_EXTRA) ?: 10
	}


	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		selectedMediaTypeAdapter = MediaListAdapter(20, 1)
		mediaListView = findViewById(R.id.home_media_list) as ListView?
		mediaListView?.adapter = selectedMediaTypeAdapter
		mediaListView?.onItemClickListener = this
		// Only highlights the restored type's button; the adapter gets its provider from
		// updateMedia.
		updateSelectedState()

		findViewById<View>(R.id.home_news_btn).setOnClickListener(mediaTypeButtonClickListener)
		findViewById<View>(R.id.home_videos_btn).setOnClickListener(mediaTypeButtonClickListener)
		findViewById<View>(R.id.home_photos_btn).setOnClickListener(mediaTypeButtonClickListener)
		findViewById<View>(R.id.home_special_btn).setOnClickListener(mediaTypeButtonClickListener)

		tweetsAdapter = TweetListAdapter(activity!!.applicationContext, 21, 1, true)
		tweetsAdapter?.setProvider(tweetsProvider)

		(findViewById(R.id.home_social_list) as ListView).adapter = tweetsAdapter
		findViewById<View>(R.id.home_social_header).setOnClickListener { baseActivity.pushFragment(SocialFragment::class.java) }
	}

	/**
	 * Clears all four buttons first, so exactly one stays selected, or none for an unknown code.
	 */
	private fun updateSelectedState() {
		findViewById<View>(R.id.home_news_btn).isSelected = false
		findViewById<View>(R.id.home_videos_btn).isSelected = false
		findViewById<View>(R.id.home_photos_btn).isSelected = false
		findViewById<View>(R.id.home_special_btn).isSelected = false

		when (selectedMediaType) {
			1 -> findViewById<View>(R.id.home_news_btn).isSelected = true
			8 -> findViewById<View>(R.id.home_photos_btn).isSelected = true
			10 -> findViewById<View>(R.id.home_special_btn).isSelected = true
			2 -> findViewById<View>(R.id.home_videos_btn).isSelected = true
		}
	}


	override fun updateMedia(): Boolean {
		when (selectedMediaType) {
			1 -> selectedMediaTypeAdapter!!.setProvider(newsProvider)
			8 -> selectedMediaTypeAdapter!!.setProvider(photosProvider)
			10 -> selectedMediaTypeAdapter!!.setProvider(specialLiveProvider)
			2 -> selectedMediaTypeAdapter!!.setProvider(vodVideosProvider)
		}

		// True while any of the news, videos, photos or tweets providers has not been initialized.
		return !newsProvider.isInitialized || !vodVideosProvider.isInitialized || !photosProvider.isInitialized || !tweetsProvider.isInitialized
	}

	override fun onLoaded(taskStageState: AggregationTaskStageState) {
		super.onLoaded(taskStageState)
		// As on the phone home, the countdown runs to the green flag of the first unfinished race.
		val race = scheduleFeed?.schedule?.firstOrNull { it.isComplete == 0 } ?: return
		// Also returns when the conversion yields null; the result is then parsed back with the
		// same pattern.
		val greenFlag = TimeUtil.convertWithTimeZone("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm:ss", race.greenFlag, false) ?: return
		val calendar = Calendar.getInstance()
		calendar.time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(greenFlag)!!
		findViewById<RaceTimerView>(R.id.home_race_countdown_timer)?.startTimer(calendar)
	}

	override fun onSaveInstanceState(outState: Bundle) {
		super.onSaveInstanceState(outState)
		// Stored as a boxed Int, so onCreate can read it back with getInt.
		outState.putSerializable(SELECTED_MEDIA_TYPE_EXTRA, selectedMediaType)
	}

	override fun onDestroyView() {
		super.onDestroyView()

		// Detach the adapter before disposing it so the list never holds a disposed adapter;
		// onViewCreated makes a new one.
		mediaListView?.adapter = null
		selectedMediaTypeAdapter!!.dispose()
		selectedMediaTypeAdapter = null
	}
}
