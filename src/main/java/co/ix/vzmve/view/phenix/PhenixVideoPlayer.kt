package co.ix.vzmve.view.phenix

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import co.ix.vzmve.model.VideoChannel
import co.ix.vzmve.view.VideoPlayer

/**
 * Shows one VideoChannel: the channel renders into the SurfaceView, and the ImageView mask above it
 * holds the last frame while the channel is paused.
 */
class PhenixVideoPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), VideoPlayer {

    override val surface: SurfaceView = SurfaceView(context)
    private val mask: ImageView = ImageView(context).apply {
        scaleType = ImageView.ScaleType.FIT_CENTER
        visibility = View.GONE
    }
    private var videoChannel: VideoChannel? = null

    init {
        addView(surface, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(mask, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /**
     * Moves the channel onto this player's surface; a channel set earlier keeps running elsewhere.
     */
    override fun setUp(videoChannel: VideoChannel) {
        this.videoChannel = videoChannel
        videoChannel.setSurface(surface, mask)
    }

    override fun play() {
        videoChannel?.play()
    }

    override fun pause() {
        videoChannel?.pause()
    }

    /**
     * The stream's bitrate follows the channel's bandwidth limits, so no filter is applied here.
     */
    override fun setPreferredBitrateFiltering(minBitrate: Int, maxBitrate: Int) {
    }
}
