/*
 * Favorites payload to send: an id, a modification date, driver pairs and team ids.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.data

data class FavoriteRequest(
    val id: String,
    val dateModified: String,
    val favoriteDrivers: List<Pair<Int, Int>>,
    val favoriteTeams: List<Int>
)
