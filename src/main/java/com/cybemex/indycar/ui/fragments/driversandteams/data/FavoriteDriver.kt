/*
 * Pairs a driver id with a series id to mark one favorite driver.
 */
package com.cybemex.indycar.ui.fragments.driversandteams.data

data class FavoriteDriver(val driverId: Int, val seriesId: Int)
