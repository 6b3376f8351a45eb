/*
 * Hosts the full-screen gamification view: a tab strip over a pager whose pages come from an
 * injected adapter, a header with a right-hand button, an event-state bar, and a child container
 * where other screens are stacked. bindViews wires all of it once the view exists: it keeps the
 * screen awake, moves the header below a notch, reads the tab titles, then sets up the tabs. The
 * contract's View methods close the activity and update the header and the event-state bar. The
 * navigation methods replace the child container's fragment and push each step onto the child back
 * stack, so closeCurrentScreen goes back one level.
 */
package co.ix.vzmve.screen.gamificationfullscreen

import android.view.WindowManager
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import co.ix.vzmve.R
import co.ix.vzmve.model.EventStateResponse
import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment
import co.ix.vzmve.screen.badges.BadgesFragment
import co.ix.vzmve.screen.base.BaseNavigableFragment
import co.ix.vzmve.screen.coins.CoinsFragment
import co.ix.vzmve.screen.prediction.PredictionFragment
import co.ix.vzmve.shared.util.UiUtils
import co.ix.vzmve.view.EventStateLayout
import co.ix.vzmve.view.ScreenHeaderLayout

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import javax.inject.Inject

/**
 * Position 0 is the tab drawn bold at start, matching the first page ViewPager2 shows.
 */
private const val SELECTED_DEFAULT_TAB_INDEX = 0

class HomeGamificationFragment
    : BaseNavigableFragment<HomeGamificationFragmentContract.Presenter>(),
    HomeGamificationFragmentContract.View,
    GamificationNavigationController {

    companion object {
        fun newInstance(): HomeGamificationFragment {
            return HomeGamificationFragment()
        }
    }

    override val contentLayout: Int = R.layout.fragment_home_gamification

    // HomeGamificationFragmentModule provides this, built around this fragment, one per scope;
    // setupGamificationTabs reads it, so it must be injected before bindViews runs.
    @Inject
    lateinit var gamificationFragmentStateAdapter: HomeGamificationFragmentStateAdapter

    // Filled in bindViews before the mediator callback indexes it by page position, so it needs at
    // least as many entries as the adapter has pages.
    private lateinit var tabTitles: Array<String>

    override fun bindViews() {
        super.bindViews()
        // When there is no activity, the window flag and the notch adjustment are both skipped.
        activity?.let {
            it.window?.apply {
                addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                UiUtils.adjustToolbarMarginForNotch(
                    this,
                    requireView().findViewById(R.id.gamification_header_container)
                )
            }
        }
        // Must be read before setupGamificationTabs, because the mediator's tab callback looks
        // titles up here.
        tabTitles = resources.getStringArray(R.array.gamification_tabs)
        requireView().findViewById<ScreenHeaderLayout>(R.id.gamification_header_container)
            .enableRightButton { goBack() }
        setupGamificationTabs()
    }

    // Finishes the whole hosting activity, not just the top child screen.
    override fun closeScreen() {
        closeActivity()
    }

    override fun setHeaderText(header: String) {
        requireView().findViewById<ScreenHeaderLayout>(R.id.gamification_header_container)
            ?.setHeader(header)
    }

    override fun updateEventStateView(eventState: EventStateResponse, isGameClockEnabled: Boolean) {
        requireView().findViewById<EventStateLayout>(R.id.gamification_game_state_layout)
            .updateEventState(eventState, isGameClockEnabled)
    }

    // The adapter must be set before TabLayoutMediator.attach, which throws if ViewPager2 has no
    // adapter.
    private fun setupGamificationTabs() {
        requireView().findViewById<ViewPager2>(R.id.gamification_viewpager)
            .adapter = gamificationFragmentStateAdapter
        // Swiping is off, so pages change only when a tab is tapped.
        requireView().findViewById<ViewPager2>(R.id.gamification_viewpager)
            .isUserInputEnabled = false
        requireView().findViewById<TabLayout>(R.id.gamification_tabs)
            .addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    val tabTextView = getTabTitleTextView(tab) ?: return
                    tabTextView.typeface = getTabFont(true)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    val tabTextView = getTabTitleTextView(tab) ?: return
                    tabTextView.typeface = getTabFont(false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    /* no need to reset reselected tab font, it's the same as selected */
                }
            })
        // Creates one tab per adapter page. Each tab gets its title from tabTitles by position and
        // a starting font, which is bold only for index 0; for example, position 1 starts light.
        TabLayoutMediator(
            requireView().findViewById(R.id.gamification_tabs),
            requireView().findViewById(R.id.gamification_viewpager)
        ) { tab, position ->
            tab.text = tabTitles[position]
            getTabTitleTextView(tab)?.typeface =
                getTabFont(position == SELECTED_DEFAULT_TAB_INDEX)
        }.attach()
    }

    // Bold face for the selected tab, light face otherwise; both are loaded through
    // Resources.getFont.
    private fun getTabFont(isSelected: Boolean) = if (isSelected)
        resources.getFont(R.font.all_pro_sans_bold)
    else
        resources.getFont(R.font.all_pro_sans_light)

    // Returns the first TextView child of the tab's view. With a null tab or tab view the count is
    // 0, the single pass sees a null child, and the result is null.
    private fun getTabTitleTextView(tab: TabLayout.Tab?): TextView? {
        val tabViewCount = tab?.view?.childCount ?: 0
        for (i in 0..tabViewCount) {
            val tabViewChild = tab?.view?.getChildAt(i)
            if (tabViewChild is TextView) {
                return tabViewChild
            }
        }
        return null
    }

    override fun openPredictionsScreen() {
        openFragment(PredictionFragment.newInstance())
    }

    override fun openCoinsScreen() {
        openFragment(CoinsFragment.newInstance())
    }

    override fun openBadgesScreen() {
        openFragment(BadgesFragment.newInstance())
    }

    override fun openBadgeDetailsScreen(
        badgeId: String?,
        badgeTitle: String?,
        badgeDescription: String?
    ) {
        openFragment(BadgeDetailsFragment.newInstance(badgeId, badgeTitle, badgeDescription))
    }

    // The fragment's qualified class name serves as both tag and back-stack name. If the child
    // manager already holds a fragment of that class, the new instance is dropped; for example,
    // calling openCoinsScreen again while CoinsFragment is known does nothing.
    private fun openFragment(screenFragment: Fragment) {
        val currentFragments = childFragmentManager
        val tempFragmentToOpenTag = screenFragment::class.qualifiedName
        if (currentFragments.findFragmentByTag(tempFragmentToOpenTag) == null) {
            currentFragments.beginTransaction()
                .replace(
                    R.id.gamification_fragment_container,
                    screenFragment,
                    tempFragmentToOpenTag
                )
                .addToBackStack(tempFragmentToOpenTag)
                .commitAllowingStateLoss()
        }
    }

    // Pops only the top child entry; with an empty child back stack nothing changes and the
    // fragment stays open.
    override fun closeCurrentScreen() {
        childFragmentManager.popBackStack()
    }
}
