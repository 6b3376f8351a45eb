/*
 * Suspends while fantasy data loads, then updates the fantasy card.
 */
package com.cybemex.indycar.ui.fragments.home

internal suspend fun PhoneHomeFragmentIndyNxt.loadAndUpdateFantasyCard() {
    loadFantasyData()
    updateFantasyCard()
}
