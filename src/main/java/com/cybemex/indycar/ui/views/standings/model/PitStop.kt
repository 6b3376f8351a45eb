/*
 * Immutable value holding an id, team name, rank image string and integer points.
 */
package com.cybemex.indycar.ui.views.standings.model

data class PitStop(
    val id: Int,
    val rankImage: String,
    val teamName: String,
    val points: Int
)
