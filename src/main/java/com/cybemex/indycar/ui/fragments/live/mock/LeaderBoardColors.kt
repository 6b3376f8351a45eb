package com.cybemex.indycar.ui.fragments.live.mock

import java.io.Serializable

/**
 * Serializable data class of eight integer values for lap speeds, lap times, position, position
 * delta, diff and gap, all defaulting to zero.
 */
data class LeaderBoardColors(
    private var bitField0_: Int = 0,

    val bestLapSpeed_: Int = 0,

    val bestLapTime_: Int = 0,

    val currentPosition_: Int = 0,

    val positionDelta_: Int = 0,

    val diffTime_: Int = 0,

    val gapTime_: Int = 0,

    val lastLapTime_: Int = 0,

    val lastLapSpeed_: Int = 0
) : Serializable
