/*
 * Callable wrapper that reruns the presenter's token load, the first step of joining.
 */
package co.ix.vzmve.screen.videos.phenix

internal class LoadAuthenticationTokenAction(private val presenter: BaseVideosFragmentPresenter) : () -> Unit {
    override fun invoke() = presenter.loadPhenixAuthenticationToken()
}
