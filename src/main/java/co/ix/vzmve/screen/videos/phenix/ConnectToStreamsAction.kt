/*
 * Callable wrapper that restarts the presenter's join chain through connectToStreams.
 */
package co.ix.vzmve.screen.videos.phenix

internal class ConnectToStreamsAction(private val presenter: BaseVideosFragmentPresenter) : () -> Unit {
    override fun invoke() = presenter.connectToStreams()
}
