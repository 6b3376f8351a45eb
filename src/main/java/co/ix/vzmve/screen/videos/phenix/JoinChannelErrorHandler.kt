/*
 * Join-error callback. A recoverable error shows the stream error with a full-restart retry. An
 * unrecoverable one is counted as failed and reported to onChangeStreamStatus with the current
 * counts, so it still counts toward completion. The IntRef boxes let the counts change outside
 * this object.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.VideoChannel

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Handles Phenix channel join error
 *
 * @param videoChannel VideoChannel object that created an error
 */
internal class JoinChannelErrorHandler(
    private val presenter: BaseVideosFragmentPresenter,
    private val failedChannelsCount: Ref.IntRef,
    private val joinedChannelsCount: Ref.IntRef,
    private val videoChannel: VideoChannel
) : (Boolean) -> Unit {
    override fun invoke(recoverable: Boolean) {
        if (recoverable) {
            presenter.showStreamErrorMsgWithRetry("Error while subscribing to video stream")
        } else {
            failedChannelsCount.element++
            presenter.onChangeStreamStatus(
                joinedChannelsCount.element,
                failedChannelsCount.element,
                presenter.videosList
            )
            Timber.e("Unrecoverable error while joining $videoChannel")
        }
    }
}
