/*
 * Gives every standings fragment a no-op implementation of the three feed callbacks, so each
 * subclass overrides only the feed it displays and ignores calls for the others.
 */
package com.cybemex.indycar.ui.views.standings.fragments

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.ManufacturerStandingFeed
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.PitStopPerformanceStandingFeed
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.StandingFeed
import org.zuzuk.ui.activities.BaseActivity
import org.zuzuk.ui.fragments.BaseFragment

open class StandingsFragmentBaseImpl() : BaseFragment(), StandingsFragmentBase {

    override fun showStandingsFeed(feed: StandingFeed) {
    }

    override fun showManufacturerFeed(feed: ManufacturerStandingFeed) {

    }

    override fun showPitStopFeed(feed: PitStopPerformanceStandingFeed) {

    }

    // Exposes the base activity as non-null to subclasses
    override fun getBaseActivity(): BaseActivity {
        // Subclasses call pushFragment on this to open driver details.
        return super.getBaseActivity()
    }

}
