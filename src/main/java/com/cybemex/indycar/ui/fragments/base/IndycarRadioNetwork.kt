/*
 * Holds a process-wide media item; callers check isIndycarRadioNetworkInitialized first, because
 * reading an unset lateinit throws.
 */
package com.cybemex.indycar.ui.fragments.base

import com.jalnenix.mobile.vzw.indycar.data.nano.MediaFeedModel

object IndycarRadioNetwork {
    lateinit var indyRadioNetwork: MediaFeedModel.MediaItem

    val isIndycarRadioNetworkInitialized : Boolean
        get() = this::indyRadioNetwork.isInitialized
}
