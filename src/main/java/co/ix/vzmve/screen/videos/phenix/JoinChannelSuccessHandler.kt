package co.ix.vzmve.screen.videos.phenix

import kotlin.jvm.internal.Ref

/**
 * Handles Phenix channel join success
 *
 * @param joinedChannelsCount Param that tracks amount of active channels(success joined)
 * @param failedChannelsCount Param that tracks amount of channels that haven't been joined because of error
 * @param view Supplies the presenter's current view
 */
internal class JoinChannelSuccessHandler(
    private val joinedChannelsCount: Ref.IntRef,
    private val presenter: BaseVideosFragmentPresenter,
    private val failedChannelsCount: Ref.IntRef,
    private val view: () -> VideosFragmentContract.View?
) : (Boolean) -> Unit {
    /**
     * isInterrupted is ignored; every call counts as one more joined channel.
     */
    override fun invoke(isInterrupted: Boolean) {
        joinedChannelsCount.element++
        presenter.onChangeStreamStatus(
            joinedChannelsCount.element,
            failedChannelsCount.element,
            presenter.videosList
        )
        // With no view attached, only the counter and stream status are updated; playback
        // visibility is left alone.
        view()?.togglePlayBackVisibility()
    }
}
