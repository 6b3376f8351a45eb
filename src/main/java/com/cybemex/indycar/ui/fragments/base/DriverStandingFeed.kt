/*
 * Process-wide holder for two standings feeds, each of which must be assigned before it is read;
 * the two functions report whether that has happened.
 */
package com.cybemex.indycar.ui.fragments.base

import com.jalnenix.mobile.vzw.indycar.data.feeds.nano.StandingFeedModel

object DriverStandingFeed {
    lateinit var standingsFeed: StandingFeedModel.StandingFeed
    lateinit var standingsFeedIndyNxt: StandingFeedModel.StandingFeed

    fun isStandingsFeedInitialised(): Boolean {
        return DriverStandingFeed::standingsFeed.isInitialized
    }

    fun isStandingsFeedIndyNxtInitialised(): Boolean {
        return DriverStandingFeed::standingsFeedIndyNxt.isInitialized
    }
}
