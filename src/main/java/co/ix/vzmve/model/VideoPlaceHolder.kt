/*
 * Implements Video with every flag fixed at false, and play and pause that do nothing.
 */
package co.ix.vzmve.model

import co.ix.vzmve.phenix.Video

class VideoPlaceHolder : Video {
    override val isHero: Boolean get() {
        return false
    }

    override val isPortrait: Boolean get() {
        return false
    }

    override val isBackground: Boolean get() {
        return false
    }

    override fun play() {
    }

    override fun pause() {
    }
}
