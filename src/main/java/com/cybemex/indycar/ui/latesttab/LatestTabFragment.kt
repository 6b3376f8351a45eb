/*
 * Hosts a media screen with four pages (news, videos, photos, podcast) in a ViewPager2 tied to a
 * tab strip, plus a second two-tab strip that picks between two racing series kept in shared
 * preferences. onViewCreated reads the stored series, finds the views, builds the pager adapter
 * and tab mediator, then builds the series tabs and preselects one. Picking a series writes 55 or
 * 56 to preferences and makes the adapter recreate its pages, while the current media page is
 * kept. activeTab carries the pager position across pause and view recreation, and the custom
 * action bar view from configureActionBar is shown or hidden on attach, resume and stop.
 */
package com.cybemex.indycar.ui.latesttab

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.cybemex.indycar.R
import com.cybemex.indycar.activities.HomeActivity
import com.cybemex.indycar.ui.fragments.base.IndyBaseFragment
import com.cybemex.indycar.utils.SharedPreferencesUtils

class LatestTabFragment : IndyBaseFragment() {

    var mediaTabLayout: TabLayout? = null
    var indySelectorTabLayout: TabLayout? = null
    var viewPager2: ViewPager2? = null
    var customActionbarView: View? = null
    private var mainView: View? = null
    private lateinit var tablayoutAdapter: LatestTabLayoutAdapter
    /**
     * Stored series code: 55 preselects the first selector tab, and any other value preselects the
     * second.
     */
    var selectedIndyCarSeries = 0
    /**
     * Pager page to restore. It stays null until set from arguments or saved in onPause.
     */
    var activeTab: Int? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as HomeActivity).showIndyCarToolbar()
        // customActionbarView stays null until configureActionBar has run, so on a first attach
        // this line changes nothing.
        customActionbarView?.visibility = View.VISIBLE
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return layoutInflater.inflate(R.layout.fragment_latest_tab, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mainView = view

        // Read again each time the view is created, so the selector shows the last choice the
        // listener wrote.
        selectedIndyCarSeries =
            SharedPreferencesUtils.getSelectedIndyCarSeries(requireContext(), "selectedIndyCarSeries")

        //Change selected navigation item
        try {
            val bottomNavigationView = requireActivity().findViewById<BottomNavigationView>(R.id.bottomNavigationView)
            // Checks the fourth item of the activity's bottom navigation. Any failure, such as a
            // missing view or fewer items, is ignored.
            bottomNavigationView.menu.getItem(3).isChecked = true
        } catch (_: Exception) {
        }

        mediaTabLayout = requireView().findViewById<TabLayout>(R.id.mediaTabLayout)
        indySelectorTabLayout = requireView().findViewById<TabLayout>(R.id.indySelector)
        viewPager2 = requireView().findViewById<ViewPager2>(R.id.viewPager)

        // Arguments only seed activeTab while nothing is saved yet, so a position saved in onPause
        // wins when the view is recreated. getInt gives 0 if the key is absent.
        if (arguments != null && activeTab == null) {
            activeTab = requireArguments().getInt("ACTIVE_TAB")
        }
        (activity as? AppCompatActivity)?.supportActionBar?.setBackgroundDrawable(resources.getDrawable(R.color.black))

        addTabItems()
        setUpTabLayout()
        setupIndySelectorTabLayout()
    }

    private fun setupIndySelectorTabLayout() {

        // Each tab needs its own inflated view, so the layout is inflated again for the second
        // tab.
        var customView: View = layoutInflater.inflate(R.layout.custom_tab, null)
        customView.findViewById<View>(R.id.tab_icon)
            .setBackgroundResource(R.drawable.tab_indycar)
        indySelectorTabLayout?.addTab(indySelectorTabLayout?.newTab()!!.setCustomView(customView))

        customView = layoutInflater.inflate(R.layout.custom_tab, null)
        customView.findViewById<View>(R.id.tab_icon)
            .setBackgroundResource(R.drawable.tab_indynxt)
        indySelectorTabLayout?.addTab(indySelectorTabLayout?.newTab()!!.setCustomView(customView))


        // Series 55 is shown on the first (IndyCar) tab, 56 on the second (Indy NXT) tab
        if (selectedIndyCarSeries == 55) {
            indySelectorTabLayout?.getTabAt(0)?.select()
        } else {
            indySelectorTabLayout?.getTabAt(1)?.select()
        }


        // Added after the initial selection, so restoring the stored series neither writes
        // preferences nor rebuilds pages.
        indySelectorTabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                try {
                    when (tab.position) {
                        0 -> {
                            SharedPreferencesUtils.setSelectedIndyCarSeries(
                                requireContext(),
                                "selectedIndyCarSeries",
                                55
                            )
                        }

                        1 -> {
                            SharedPreferencesUtils.setSelectedIndyCarSeries(
                                requireContext(),
                                "selectedIndyCarSeries",
                                56
                            )
                        }
                    }

                    // Keeps the user on the same media page. For example, on Photos (2), switching
                    // series sets activeTab to 2 and the pager stays on page 2 while its fragments
                    // are replaced.
                    activeTab = mediaTabLayout?.selectedTabPosition ?: 0;
                    viewPager2?.setCurrentItem(activeTab!!);
                    // Gives every page a new id, so the pager recreates the page fragments, which
                    // then load the newly stored series.
                    tablayoutAdapter.refreshTabs()
                } catch (_: Exception) {
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun setUpTabLayout() {
        // Adapter, mediator and listener are set up only while the pager has no adapter. Each
        // newly created view has a fresh pager, so this runs again then.
        if (viewPager2?.adapter == null) {
            tablayoutAdapter = LatestTabLayoutAdapter(childFragmentManager, lifecycle)
            // Keeps up to three pages on each side of the current one alive, so all four pages
            // stay created.
            viewPager2?.offscreenPageLimit = 3
            viewPager2?.adapter = tablayoutAdapter
            // attach clears the tab strip and adds one tab per adapter page, labeled by
            // getTabText, replacing the tabs from addTabItems. It also keeps tab selection and
            // pager page in step.
            TabLayoutMediator(mediaTabLayout!!, viewPager2!!) { tab, position ->
                tab.text = getTabText(position)
            }.attach()

            mediaTabLayout!!.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // The podcast page (3) hides the series selector and stops the activity's
                    // audio player. The videos page (1) also stops the player, and a failure there
                    // is ignored.
                    if (tab.position == 3) {
                        indySelectorTabLayout?.visibility = View.GONE
                        (baseActivity as HomeActivity).stopAudioPlayer()
                    } else {
                        indySelectorTabLayout?.visibility = View.VISIBLE
                    }

                    try {
                        if (tab.position == 1) {
                            (baseActivity as HomeActivity).stopAudioPlayer()
                        }
                    } catch (_: Exception) {
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}

            })
        }
        // Posted so the page is set after the pager has its adapter and layout. It falls back to
        // page 0.
        viewPager2?.post {
            viewPager2?.setCurrentItem(activeTab ?: 0);
        }
    }

    /**
     * Labels for the media tabs. Positions outside 0..3 get an empty label.
     */
    fun getTabText(position: Int): String {
        when (position) {
            0 -> return getString(R.string.news_tab)

            1 -> return getString(R.string.videos_tab)

            2 -> return getString(R.string.photos_caps)

            3 -> return getString(R.string.latest_tab_podcast)

            else -> return ""
        }
    }

    private fun addTabItems() {
        mediaTabLayout!!.addTab(mediaTabLayout!!.newTab().setText(getTabText(0)))
        mediaTabLayout!!.addTab(mediaTabLayout!!.newTab().setText(getTabText(1)))
        mediaTabLayout!!.addTab(mediaTabLayout!!.newTab().setText(getTabText(2)))
        mediaTabLayout!!.addTab(mediaTabLayout!!.newTab().setText(getTabText(3)))
        mediaTabLayout!!.tabGravity = TabLayout.GRAVITY_CENTER
    }

    override fun onResume() {
        super.onResume()
        (activity as HomeActivity).showToolbar()
        (activity as HomeActivity).showIndyCarToolbar()

        customActionbarView?.visibility = View.VISIBLE

        try {
            // The bottom toolbar is shown only when the activity reports this fragment on top.
            // Errors are printed, not thrown.
            if ((requireActivity() as HomeActivity).isCurrentFragmentTop()) {
                (requireActivity() as HomeActivity).showBottomToolBar(true)
            }
            (requireActivity() as HomeActivity).blackToolbar()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun onPause() {
        super.onPause()
        // Saves the current page so setUpTabLayout can restore it when the view is recreated. It
        // is 0 if there is no pager.
        activeTab = viewPager2?.currentItem ?: 0
    }

    override fun onStop() {
        super.onStop()
        (activity as HomeActivity).hideToolbar()

        // Requires configureActionBar to have set customActionbarView before the first stop.
        customActionbarView!!.visibility = View.GONE
    }

    /**
     * Replaces the default title and up button with a custom black view titled with the latest
     * media string. The view is kept so the lifecycle methods can toggle its visibility.
     */
    override fun configureActionBar() {
        super.configureActionBar()
        baseActivity?.supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        baseActivity?.supportActionBar!!.setDisplayShowTitleEnabled(false)
        baseActivity?.supportActionBar!!.setDisplayShowCustomEnabled(true)
        customActionbarView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.custom_launcher_action_bar, null)
        customActionbarView!!
            .findViewById<RelativeLayout>(R.id.custom_standings_action_bar_view)
            .setBackgroundColor(resources.getColor(R.color.black))
        customActionbarView!!.findViewById<TextView>(R.id.action_bar_launcher_screen_title).text =
            getString(R.string.latest_media)
        baseActivity?.supportActionBar!!.customView = customActionbarView
    }
}
