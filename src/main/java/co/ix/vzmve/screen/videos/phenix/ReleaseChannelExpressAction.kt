/*
 * Callable wrapper that releases the presenter's channel repository without disposing it.
 */
package co.ix.vzmve.screen.videos.phenix

internal class ReleaseChannelExpressAction(private val presenter: BaseVideosFragmentPresenter) : () -> Unit {
    override fun invoke() {
        presenter.channelExpressRepository.release()
    }
}
