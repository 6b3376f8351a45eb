/*
 * Pairs a race name with an expanded flag that can change.
 */
package com.cybemex.indycar.ui.scheduledrace

data class CompletedRaceInfo(
    val name: String,
    var isExpanded: Boolean
)
