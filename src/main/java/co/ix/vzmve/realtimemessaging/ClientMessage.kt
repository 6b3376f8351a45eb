/*
 * Holds a PNPayload with its channel and a timeout, serialized as timeoutMs; the defaults are an
 * empty channel and 4000 ms.
 */
package co.ix.vzmve.realtimemessaging

import co.ix.vzmve.realtimemessaging.model.PNPayload
import com.google.gson.annotations.SerializedName

private const val DEFAULT_TIMIOUT_MILLIS = 4_000L

data class ClientMessage(
        val payload: PNPayload,
        val channel: String = "",
        @SerializedName("timeoutMs") val timeoutMillis: Long = DEFAULT_TIMIOUT_MILLIS)
