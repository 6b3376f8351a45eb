/*
 * Favorites payload as received, with drivers as FavoriteDriver objects rather than pairs.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.data

data class FavoriteResponse(
    val id: String,
    val favoriteDrivers: List<FavoriteDriver>,
    val favoriteTeams: List<Int>,
    val dateModified: String
)
