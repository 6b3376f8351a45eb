/*
 * Holds a driver's rank, name and image URL together.
 */
package com.cybemex.indycar.ui.scheduledrace

data class DriverInfo(
    val rank: Int,
    val name: String,
    val imageUrl: String
)
