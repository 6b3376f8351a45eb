/*
 * Declares the three callbacks a standings screen can receive: driver standings, manufacturer
 * standings and pit stop performance feeds.
 */
package com.cybemex.indycar.ui.views.standings.fragments

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.ManufacturerStandingFeed
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.PitStopPerformanceStandingFeed
import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel.StandingFeed

interface StandingsFragmentBase {

    fun showStandingsFeed(feed: StandingFeed)

    fun showManufacturerFeed(feed: ManufacturerStandingFeed)

    fun showPitStopFeed(feed: PitStopPerformanceStandingFeed)

}
