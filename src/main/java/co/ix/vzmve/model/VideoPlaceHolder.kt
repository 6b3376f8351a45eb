package co.ix.vzmve.model

import co.ix.vzmve.phenix.Video

/**
 * Stands in wherever a Video is required: every flag is false and play or pause do nothing.
 */
class VideoPlaceHolder : Video {
    override fun isHero(): Boolean {
        return false
    }

    override fun isPortrait(): Boolean {
        return false
    }

    override fun isBackground(): Boolean {
        return false
    }

    override fun play() {
    }

    override fun pause() {
    }
}
