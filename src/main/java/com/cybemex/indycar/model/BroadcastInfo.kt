/*
 * Immutable value holding a broadcast's name, date, time and four logo URLs.
 */
package com.cybemex.indycar.model

data class BroadcastInfo(
        val name: String, val date: String, val time: String,
        val logoUrl1: String, val logoUrl2: String, val logoUrl3: String, val logoUrl4: String
)
