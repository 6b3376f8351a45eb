/*
 * Shows one driver's biography screen for the driver id and series id passed in the arguments. On
 * each resume the fragment runs itself as an aggregation task that fetches the driver feed for the
 * resolved series. It then renders the first entry whose id matches: header text and images,
 * social buttons, a favorite badge and a pager behind four tabs. onCreate must resolve
 * selectedSeriesId first, because onViewCreated and load read it to choose the Indy NXT colors and
 * request. updateUI re-attaches its observer, adapter and listeners on every successful load, so
 * it clears the previous ones first.
 */
package com.cybemex.indycar.biography

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.DriverFeedModel
import com.jalnenix.mobile.vzw.indycar.data.nano.DriverModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.DriversIndyNxtRequest
import com.cybemex.indycar.api.requests.feeds.DriversRequest
import com.cybemex.indycar.databinding.ActivityBiographyBinding
import com.cybemex.indycar.thirdparties.FirebaseAnalyticsHelper
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel
import com.cybemex.indycar.utils.SharedPreferencesUtils

import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskExecutor
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class DriverBioDetailsFragment : IndyBaseFragment(), AggregationTaskExecutor, AggregationTask {

    /**
     * Set only by onLoaded and returned by isLoaded; nothing here resets it to false.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Compared with each feed entry's driverId in load; it stays 0 when the arguments lack the
     * key.
     */
    private var driverId = 0
    private var driverSeriesId = 0
    /**
     * Resolved once in onCreate; the value 56 selects DriversIndyNxtRequest and the red Indy NXT
     * tints.
     */
    private var selectedSeriesId = 0
    private lateinit var binding: ActivityBiographyBinding
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel
    private lateinit var tabLayoutAdapter: DriverBioTabLayoutAdapter
    /**
     * Held so that a later updateUI call can unregister this callback before it registers a new
     * one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    companion object {
        const val KEY_DRIVER_ID = "DRIVER_ID"
        const val KEY_DRIVER_SERIES_ID = "DRIVER_SERIES_ID"
        private const val FACEBOOK = "http://www.facebook.com"
        private const val INSTAGRAM = "http://www.instagram.com"
        private const val TWITTER = "http://www.twitter.com"

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getInt yields 0 for a missing key, and the elvis operator covers absent
        // arguments.
        driverId = arguments?.getInt(KEY_DRIVER_ID) ?: 0
        driverSeriesId = arguments?.getInt(KEY_DRIVER_SERIES_ID) ?: 0
        // Only 55 and 56 are taken from the argument; any other value, including 0, falls back to
        // the series stored under "selectedIndyCarSeries". For example, driverSeriesId 0 with a
        // stored 56 gives 56.
        selectedSeriesId = when (driverSeriesId) {
            55 -> 55
            56 -> 56 // Indy NXT
            else -> {
                SharedPreferencesUtils.getSelectedIndyCarSeries(
                    requireContext(),
                    "selectedIndyCarSeries"
                )

            }
        }
    }

    override fun onStart() {
        super.onStart()
        (activity as HomeActivity).hideToolbar()
    }

    /**
     * Restores the toolbar that onStart hid; the cast requires the host to be a HomeActivity.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as HomeActivity).showToolbar()

        // Any exception from the bottom-toolbar call is printed and swallowed, so view teardown
        // still completes.
        try {
            (requireActivity() as HomeActivity).showBottomToolBar(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is lateinit, so load and updateUI must only run after this has created the
        // view.
        binding = ActivityBiographyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the feed is requested again each time the fragment returns to
        // the foreground.
        executeAggregationTask(this)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment; updateUI observes its userFavoriteList against the shown
        // driver.
        userFavoriteViewModel = ViewModelProvider(this).get(UserFavoriteViewModel::class.java)
        try {
            (requireActivity() as HomeActivity).blackToolbar()
            (requireActivity() as HomeActivity).showBottomToolBar(true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Pops the host's fragment back stack instead of finishing the activity.
        binding.back.setOnClickListener {
            baseActivity.supportFragmentManager.popBackStack()
        }

        // The badge is tinted once here; load tints the tab indicator separately.
        if (selectedSeriesId == 56) {
            binding.favoriteLayout.setBackgroundColor(
                resources.getColor(R.color.red_indy_nxt)
            )
        }

        // The tabs exist before any data arrives, but the pager adapter is attached only later in
        // updateUI.
        addTabItems()
    }

    /**
     * Each button opens its raw handle string as a URI; updateUI hides the buttons whose handle is
     * empty.
     */
    private fun handleSocialMediaLinks(driverFeed: DriverModel.Driver) {

        binding.instagram.setOnClickListener {
            openWebView(driverFeed.instagramHandle)

        }

        binding.facebook.setOnClickListener {
            openWebView(driverFeed.facebookHandle)
        }

        binding.twitter.setOnClickListener {
            openWebView(driverFeed.twitterHandle)
        }
    }
    /**
     * Implicit ACTION_VIEW intent; the URI is parsed exactly as given, with nothing prepended.
     */
    private fun openWebView(url: String) {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.data = Uri.parse(url)
        startActivity(intent)
    }


    /**
     * Tab order is Bio, Stats, News, Videos. onTabSelected uses a tab's position as the pager page
     * index, so this order sets which page each tab opens.
     */
    private fun addTabItems() {
        val tabLayout = binding.tabLayout
        tabLayout.addTab(
            tabLayout.newTab()
                .setText(getString(R.string.bio_tab))
        )
        tabLayout.addTab(
            tabLayout.newTab()
                .setText(getString(R.string.stats_tab))
        )
        tabLayout.addTab(
            tabLayout.newTab()
                .setText(getString(R.string.news_tab))
        )

        tabLayout.addTab(tabLayout.newTab().setText(getString(R.string.videos_tab)))

        tabLayout.tabGravity = TabLayout.GRAVITY_CENTER
    }

    override fun isLoaded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return isDataLoaded
    }

    /**
     * Returning true makes the executor call load on every run, whatever isDataLoaded holds.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState): Boolean {
        return true
    }

    override fun load(
        executor: RequestAndTaskExecutor?,
        currentTaskStageState: AggregationTaskStageState
    ) {
        // Scans the feed in order and renders only the first matching driver. With a null feed, a
        // null list or no match, the UI is left unchanged.
        val successListener = object : SuccessListener<DriverFeedModel.DriverFeed?>() {
            override fun onRequestSuccess(driverFeed: DriverFeedModel.DriverFeed?) {
                if (driverFeed?.drivers != null) {
                    for (driver in driverFeed.drivers) {
                        if (driver.driverId == driverId) {
                            updateUI(driver)
                            break // Exit the loop after updating UI for the first matching driver
                        }
                    }
                }
            }
        }

        // Series 56 uses the separate request and the tab tint; every other series uses
        // DriversRequest. With a null executor, no request is made.
        if (selectedSeriesId == 56) {
            binding.tabLayout.setSelectedTabIndicatorColor(
                resources.getColor(R.color.red_indy_nxt_button)
            )
            executor?.executeRequest(DriversIndyNxtRequest(requireContext()), successListener)
        } else {
            executor?.executeRequest(DriversRequest(requireContext()), successListener)
        }
    }

    override fun onLoaded(currentTaskStageState: AggregationTaskStageState) {
        isDataLoaded = true
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState) {
    }

    override fun onFailed(currentTaskStageState: AggregationTaskStageState) {
    }

    /**
     * Invoked from the success listener and may run once per resume, so every listener and
     * observer below is replaced rather than added.
     */
    private fun updateUI(driverFeed: DriverModel.Driver) {
        FirebaseAnalyticsHelper.trackAction(
            "driver_detail",
            "driver_name",
            driverFeed.name
        )

        //Social Media Click Handling
        handleSocialMediaLinks(driverFeed)
        //Favorite
        userFavoriteViewModel.userFavoriteList.removeObservers(viewLifecycleOwner)
        // The badge is hidden first, then shown if any favorite's id equals the driver's id. For
        // example, favorites [12, 7] with driver 7 give VISIBLE; an empty list gives GONE.
        userFavoriteViewModel.userFavoriteList.observe(viewLifecycleOwner) {
            binding.favoriteLayout.visibility = View.GONE
            for (userFavorite in it) {
                if (userFavorite.id == driverFeed.driverId) {
                    binding.favoriteLayout.visibility = View.VISIBLE
                    break
                }
            }
        }

        //Social Media Links Handling
        if (driverFeed.instagramHandle == "")
            binding.instagram.visibility = View.GONE
        else
            binding.instagram.visibility = View.VISIBLE

        // Only an exactly empty handle hides its button; any other string, blank included, keeps
        // it visible.
        if (driverFeed.facebookHandle == "")
            binding.facebook.visibility = View.GONE
        else
            binding.facebook.visibility = View.VISIBLE

        if (driverFeed.twitterHandle == "")
            binding.twitter.visibility = View.GONE
        else
            binding.twitter.visibility = View.VISIBLE

        binding.driverName.text = driverFeed.name
        binding.teamName.text = driverFeed.team

        // Every image goes through loadImageView, so the Glide loads are tied to this fragment.
        loadImageView(binding.driverImage, driverFeed.heroShotUrl)
        loadImageView(binding.rank, driverFeed.endPlateSmallUrl)
        loadImageView(binding.country, driverFeed.flagUrl)
        loadImageView(binding.carIllustration, driverFeed.carIllustrationUrl)
        loadImageView(binding.engine, driverFeed.manufacturer.engine)

        // A fresh adapter is built on each call from the child fragment manager and this
        // lifecycle, carrying the driver and series.
        tabLayoutAdapter = DriverBioTabLayoutAdapter(
            childFragmentManager, lifecycle, driverFeed,
            selectedSeriesId
        )
        // Keeps up to three pages on each side alive, so with four pages none of them is recreated
        // when switching tabs.
        binding.viewPager.offscreenPageLimit = 3

        binding.viewPager.adapter = tabLayoutAdapter

        // Removes the callback from a previous updateUI call so pager events are not handled
        // twice.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Pager-to-tab sync; onTabSelected below syncs tab to pager, keeping both selections
            // aligned.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
            }
        }.also { pageChangeCallback = it })

        // Clears earlier listeners, including any from a previous updateUI, before adding this
        // one.
        binding.tabLayout.clearOnTabSelectedListeners()
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.currentItem = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })


    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle, so loads stop with it.
     */
    private fun loadImageView(imageView: ImageView, url: String) {
        Glide.with(this)
            .load(url)
            .into(imageView)
    }


}
