/*
 * Pairs each favorites card kind with a fixed integer view type code.
 */
package com.cybemex.indycar.ui.adapters

enum class ViewType(val type: Int) {
    HOME_STANDINGS_CARD_FAVORITES(15299), COMPLETED_RACE_CARD_FAVORITES(70216), CHAMPIONSHIP_STANDINGS_FAVORITES(17898), LIVE_LEADERBOARD_FAVORITES(21069)
}
