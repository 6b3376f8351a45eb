/*
 * Declares the video screen's presenter/view pair on top of the shared base contracts: the view
 * reports taps and the ready race widget to the presenter, which toggles sections and fills images
 * and lap-by-lap rows on the view.
 */
package co.ix.vzmve.screen.videos.phenix

import co.ix.vzmve.model.BeImage
import co.ix.vzmve.model.LapByLapItem
import co.ix.vzmve.model.race.Leader
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetContract

interface VideosFragmentContract {
    interface Presenter : BaseVideosFragmentContract.BasePresenter<View> {
        fun onTapLapByLapItem(lapByLapItem: LapByLapItem)
        fun onTapDriverItem(driverItem: Leader)
        /**
         * Hands over the race widget's view once it exists, so the presenter can connect it to the
         * race widget logic.
         */
        fun onReadyRaceWidgetView(raceWidgetView: RaceWidgetContract.View)
    }

    interface View : BaseVideosFragmentContract.BaseView {
        fun showRaceWidget(isVisible: Boolean)
        fun showSlateBannerImage(isVisible: Boolean)
        fun showLeaderboard(isVisible: Boolean)
        fun selectDriver(driverItem: Leader)
        fun showRaceStateHeader(isVisible: Boolean)
        fun showLapByLapView(isVisible: Boolean)
        fun setSlateBannerImage(images: List<BeImage>?)
        fun setLapByLapItems(lapByLapItems: List<LapByLapItem>)
    }
}
