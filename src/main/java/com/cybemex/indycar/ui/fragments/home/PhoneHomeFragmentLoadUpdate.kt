/*
 * Loads fantasy data first, so the card update sees it.
 */
package com.cybemex.indycar.ui.fragments.home

internal suspend fun PhoneHomeFragment.loadAndUpdateFantasyCard() {
    loadFantasyData()
    updateFantasyCard()
}
