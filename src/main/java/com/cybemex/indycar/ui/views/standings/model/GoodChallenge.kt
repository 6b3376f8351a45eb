/*
 * Immutable value with a race position, name, earnings text and two URL strings.
 */
package com.cybemex.indycar.ui.views.standings.model

data class GoodChallenge(
    val positionRace: Int,
    val rankingUrl: String,
    val driverImageUrl: String,
    val name: String,
    val earnings: String
)
