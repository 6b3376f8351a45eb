/*
 * Declares the contract between the race widget view, which receives drawable track paths and
 * driver items, and its presenter, which reacts to width changes and starts or stops car updates.
 */
package co.ix.vzmve.screen.videos.racewidget

import co.ix.vzmve.model.DriverTrackItem
import co.ix.vzmve.model.VectorPath

interface RaceWidgetContract {

    interface View {

        fun setup(presenter: Presenter<View>)

        fun updateTrackItems(newTrackItemsList: List<VectorPath>)
        fun updateDriverTrackItems(driverTrackItems: List<DriverTrackItem>)

    }


    interface Presenter<T: View> {

        fun onChangeViewWidth(width: Float)
        fun setup(view: View)
        fun enableCarMoving()
        fun disableCarMoving()

    }
}
