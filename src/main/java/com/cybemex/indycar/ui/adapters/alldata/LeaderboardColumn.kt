/*
 * Mutable data holder pairing a column id and name with a checked flag and a width in dp.
 */
package com.cybemex.indycar.ui.adapters.alldata

data class LeaderboardColumn(var id: Int, var name: String, var isChecked: Boolean, var widthInDp: Float)
