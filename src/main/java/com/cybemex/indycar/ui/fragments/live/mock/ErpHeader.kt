/*
 * Serializable data class holding a record header's command, record type, sequence number and
 * preamble, with null or zero defaults.
 */
package com.cybemex.indycar.ui.fragments.live.mock

import java.io.Serializable

data class ErpHeader(

    private var bitField0_: Int = 0,

    var command: String? = null,

    val typeOfRecord_: String? = null,

    val sequenceNumber_: Int = 0,

    val preamble_: String? = null
) : Serializable
