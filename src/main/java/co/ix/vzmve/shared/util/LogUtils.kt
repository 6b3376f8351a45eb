/*
 * Sends Timber debug messages with a fixed prefix per area, so logs can be filtered by area.
 */
package co.ix.vzmve.shared.util

import timber.log.Timber

object LogUtils {

    fun dPhenixVideo(message: String) =
        Timber.d("PhenixVideo $message")

    fun dNetwork(message: String) =
        Timber.d("Network: $message")

    fun dLiveLike(message: String) =
        Timber.d("LiveLike: $message")
}
