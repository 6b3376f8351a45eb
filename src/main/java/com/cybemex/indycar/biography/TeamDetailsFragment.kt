/*
 * Shows one team's details. onCreate reads the team id from the arguments, and each onResume runs
 * the fragment as its own aggregation task. The task's load fetches the whole team feed, picks the
 * matching team and passes it to updateUI. updateUI fills in the name, logo, social links and
 * favorite badge, and wires a four-tab pager. The tabs are added in onViewCreated before any data
 * arrives. On each update the pager adapter and the two sync listeners are replaced, and the
 * previous ones are removed first so repeated loads do not stack them.
 */
package com.cybemex.indycar.biography

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.TeamFeedModel
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.api.requests.SuccessListener
import com.cybemex.indycar.api.requests.feeds.TeamsRequest
import com.cybemex.indycar.databinding.ActivityTeamDetailsBinding
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.ui.fragments.driversandteams.roomdb.viewmodel.UserFavoriteViewModel

import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import org.zuzuk.tasks.aggregationtask.AggregationTask
import org.zuzuk.tasks.aggregationtask.AggregationTaskExecutor
import org.zuzuk.tasks.aggregationtask.AggregationTaskStageState
import org.zuzuk.tasks.aggregationtask.RequestAndTaskExecutor

class TeamDetailsFragment : IndyBaseFragment(), AggregationTaskExecutor, AggregationTask {

    /**
     * Supplies the observable favorites list read by updateUI. It is created in onViewCreated, so
     * it must exist before a load succeeds.
     */
    private lateinit var userFavoriteViewModel: UserFavoriteViewModel

    companion object {
        private const val INSTAGRAM = "http://www.instagram.com"
        private const val FACEBOOK = "http://www.facebook.com"
        private const val TWITTER = "http://www.twitter.com"
        /**
         * Argument key read in onCreate. A missing key or missing arguments leaves teamId at 0.
         */
        const val KEY_TEAM_ID = "TEAM_ID"
    }

    private lateinit var tabLayoutAdapter: TeamsDetailsTabLayoutAdapter
    private lateinit var binding: ActivityTeamDetailsBinding
    /**
     * Kept so updateUI can unregister the previous callback before it registers a new one.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    /**
     * Kept for the same reason as the page callback, so only one tab listener is attached at a
     * time.
     */
    private var tabSelectedListener: TabLayout.OnTabSelectedListener? = null

    /**
     * Set by onLoaded and reported by isLoaded.
     */
    private var isDataLoaded: Boolean = false
    /**
     * Compared against each team's id in load.
     */
    private var teamId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            teamId = getInt(KEY_TEAM_ID, 0)
        }
    }

    override fun onStart() {
        super.onStart()
        // Hides the toolbar while the fragment is visible. The host must be a HomeActivity, or the
        // cast or the !! throws.
        val context = activity as HomeActivity?
        context!!.hideToolbar()
    }

    /**
     * Restores the toolbar hidden in onStart. The bottom bar call is wrapped so a failure there is
     * only logged.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        val context = activity as HomeActivity?
        context!!.showToolbar()
        try {
            val context = requireActivity() as HomeActivity
            context.showBottomToolBar(true)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ActivityTeamDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen fetches the feed again. The fragment
        // is both the executor and the task.
        executeAggregationTask(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before the tabs are added so it is ready when updateUI observes the list.
        userFavoriteViewModel = ViewModelProvider(this).get(UserFavoriteViewModel::class.java)
        try {
            val context = requireActivity() as HomeActivity
            context.blackToolbar()
            val homeActivity = requireActivity() as HomeActivity
            homeActivity.showBottomToolBar(true)
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
        with(binding)  {
            back.setOnClickListener {
                // Back pops the host activity's fragment back stack.
                getBaseActivity().supportFragmentManager.popBackStack()
            }
        }
        // Adds the tabs in the order drivers, about, news, videos. The listeners map tab index to
        // page index, so these positions must match the adapter's pages.
        addTabItems()
    }

    private fun handleSocialMediaLinks(teams: TeamFeedModel.Team) {
        with(binding) {

            // Hides the layout only when all three handles are empty. For example, if only twitter
            // is set, the layout and the twitter icon show.
            if (teams.facebookHandle.isEmpty() && teams.instagramHandle.isEmpty() && teams.twitterHandle.isEmpty()) {
                socialMediaLayout.visibility = View.GONE
            } else {
                socialMediaLayout.visibility = View.VISIBLE
            }
            if (teams.facebookHandle.isNotEmpty()) {
                facebook.visibility = View.VISIBLE
            } else {
                facebook.visibility = View.GONE
            }
            if (teams.instagramHandle.isNotEmpty()) {
                instagram.visibility = View.VISIBLE
            } else {
                instagram.visibility = View.GONE
            }
            if (teams.twitterHandle.isNotEmpty()) {
                twitter.visibility = View.VISIBLE
            } else {
                twitter.visibility = View.GONE
            }

            // The stored handle string itself is opened as the URI.
            instagram.setOnClickListener {
                openWebView(teams.instagramHandle)
            }
            facebook.setOnClickListener {
                openWebView(teams.facebookHandle)
            }
            twitter.setOnClickListener {
                openWebView(teams.twitterHandle)
            }
        }
    }

    private fun openWebView(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)

    }

    private fun addTabItems() {
        with(binding) {
            tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.drivers)))
            tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.about)))
            tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.news_tab)))
            tabLayout.addTab(binding.tabLayout.newTab().setText(getString(R.string.videos_tab)))
            tabLayout.tabGravity = (TabLayout.GRAVITY_CENTER)
        }
    }

    /**
     * Reports the flag that onLoaded sets.
     */
    override fun isLoaded(currentTaskStageState: AggregationTaskStageState?): Boolean {
        return isDataLoaded
    }

    override fun load(
        requestExecutor: RequestAndTaskExecutor?,
        currentTaskStageState: AggregationTaskStageState?
    ) {
        // Only the success path updates the screen. Feed teams with ids 3 and 7 and a teamId of 7
        // show the second team. If no team matches, nothing changes.
        requestExecutor!!.executeRequest(
            TeamsRequest(requireContext()),
            object : SuccessListener<TeamFeedModel.TeamFeed>() {
                override fun onRequestSuccess(result: TeamFeedModel.TeamFeed?) {
                    // Shows the first team whose id matches the one passed in the arguments
                    result!!.teams?.firstOrNull {
                        // Null-safe equals comparison between the feed's id and teamId.
                        com.google.api.client.util.Objects.equal(
                            it.getTeamId(),
                            teamId
                        )
                    }
                        ?.let {
                            updateUI(it)
                        }
                }
            })
    }

    /**
     * Marks the task as loaded for isLoaded.
     */
    override fun onLoaded(currentTaskStageState: AggregationTaskStageState?) {
        isDataLoaded = true
    }

    override fun onLoadingStarted(currentTaskStageState: AggregationTaskStageState?) {
    }

    /**
     * Always true, so every execution loads again whatever isDataLoaded says.
     */
    override fun isLoadingNeeded(currentTaskStageState: AggregationTaskStageState?): Boolean = true

    override fun onFailed(currentTaskStageState: AggregationTaskStageState?) {

    }

    /**
     * Binds one team to the header, social links, favorite badge and the tab pager.
     */
    private fun updateUI(teamFeed: TeamFeedModel.Team) {
        with(binding) {
            Log.d("com.example.indycar", "Team feed == $teamFeed")
            handleSocialMediaLinks(teamFeed)
            val userFavoriteList= userFavoriteViewModel.userFavoriteList
            // The favorite layout is hidden, then turned visible by the first favorite whose id
            // equals this team's id.
            userFavoriteList.removeObservers(viewLifecycleOwner)
            userFavoriteList.observe(viewLifecycleOwner) { list ->
                binding.favoriteLayout.visibility = View.GONE
                for (item in list) {
                    if (item.id == teamFeed.getTeamId()) {
                        binding.favoriteLayout.visibility = View.VISIBLE
                        break
                    }
                }
            }
            driverName.text = teamFeed.name
            driverImage.loadImageView(teamFeed.logo)
            // A new adapter is built from this team each update, so the child pages get its data.
            tabLayoutAdapter = TeamsDetailsTabLayoutAdapter(
                childFragmentManager,
                lifecycle,
                teamFeed
            )
            // With four pages, a limit of 3 keeps every page alive beside the current one.
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = tabLayoutAdapter
            pageChangeCallback?.let { viewPager.unregisterOnPageChangeCallback(it) }
            pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {

                }

                // Keeps the tab in step with a swipe. onTabSelected does the reverse. Selecting
                // the already selected tab, or setting the pager to its current page, reports no
                // new selection, so the two listeners do not loop.
                override fun onPageSelected(position: Int) {
                    binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                }
            }
            viewPager.registerOnPageChangeCallback(pageChangeCallback!!)

            tabSelectedListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
            tabSelectedListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    binding.viewPager.currentItem = tab.position
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {

                }

                override fun onTabReselected(tab: TabLayout.Tab) {
                }
            }
            binding.tabLayout.addOnTabSelectedListener(tabSelectedListener!!)
        }
    }

    /**
     * Glide is bound to the fragment, so the request follows the fragment's lifecycle.
     */
    private fun ImageView.loadImageView(url: String) {
        Glide.with(this@TeamDetailsFragment)
            .load(url)
            .into(this)
    }
}
