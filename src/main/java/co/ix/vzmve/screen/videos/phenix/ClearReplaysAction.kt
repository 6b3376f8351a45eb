/*
 * Function object that clears the presenter's replaysManager when invoked.
 */
package co.ix.vzmve.screen.videos.phenix

internal class ClearReplaysAction(private val presenter: BaseVideosFragmentPresenter) : () -> Unit {
    override fun invoke() = presenter.replaysManager.clear()
}
