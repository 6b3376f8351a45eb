package co.ix.vzmve.screen.videos.phenix

/**
 * The header's close button action: tells the presenter the screen is being closed.
 */
class BindViewsRightButtonAction(private val presenter: VideosFragmentContract.Presenter) : () -> Unit {
    override fun invoke() = presenter.onTapClose()
}
