/*
 * Concrete video screen view with race extras. bindViews inflates a banner image and a lap-by-lap
 * list into videosBottomSection and forwards driver taps to the presenter, and the first driver
 * selection inflates a race widget. Each init first looks for the part's id in
 * contentLayoutRootView, so repeated binds inflate each part once. Parts are then found by id
 * through requireView() on every call, so these setters need the fragment's view to exist.
 */
package co.ix.vzmve.screen.videos.phenix

import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import co.ix.vzmve.R
import co.ix.vzmve.extension.getImageByWidth
import co.ix.vzmve.model.BeImage
import co.ix.vzmve.model.LapByLapItem
import co.ix.vzmve.model.race.Leader
import co.ix.vzmve.screen.videos.lapbylap.adapter.LapByLapDiffUtilsDelegatesAdapter
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetContract
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetView
import co.ix.vzmve.view.LapByLapLayout

import com.jalnenix.common.image.FrescoModelLoadingImageView

import javax.inject.Inject

class VideosFragment :
    BaseVideosFragment<VideosFragmentContract.Presenter>(),
    VideosFragmentContract.View {

    /**
     * Field-injected; must be set before bindViews runs initLapByLap, which hands it to the list.
     */
    @set:Inject
    lateinit var lapByLapAdapter: LapByLapDiffUtilsDelegatesAdapter

    override fun bindViews() {
        super.bindViews()
        initBannerImage()
        initLapByLap()
        // Driver taps go to presenter.onTapDriverItem; no listener is added when presenter is
        // null.
        presenter?.let {
            eventStateLayout.addOnClickDriverListener(it::onTapDriverItem)
        }
    }

    override fun showLapByLapView(isVisible: Boolean) {
        requireView().findViewById<LapByLapLayout>(R.id.lap_by_lap_container).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setLapByLapItems(lapByLapItems: List<LapByLapItem>) {
        requireView().findViewById<LapByLapLayout>(R.id.lap_by_lap_container).setData(lapByLapItems)
        // An empty list shows the no-data message instead of the list.
        if (lapByLapItems.isNotEmpty()) {
            requireView().findViewById<LapByLapLayout>(R.id.lap_by_lap_container).showList()
        } else {
            requireView().findViewById<LapByLapLayout>(R.id.lap_by_lap_container).showNoDataMsg()
        }
    }

    override fun selectDriver(driverItem: Leader) {
        eventStateLayout.showDriverSpinner(driverItem)
        // The widget is inflated on the first driver selection and handed to the presenter.
        initRaceWidget()
    }

    override fun showRaceWidget(isVisible: Boolean) {
        // The safe call tolerates the widget not being inflated yet.
        requireView().findViewById<RaceWidgetView>(R.id.race_widget)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    private fun initLapByLap() {
        if (contentLayoutRootView.findViewById<View>(R.id.lap_by_lap_container) == null) {
            LayoutInflater.from(context).inflate(
                R.layout.part_lap_by_lap, videosBottomSection, true
            )
            requireView().findViewById<LapByLapLayout>(R.id.lap_by_lap_container).setupAdapter(lapByLapAdapter)
            // A new list starts in its loading state until items arrive.
            requireView().findViewById<LapByLapLayout>(R.id.lap_by_lap_container).showProgressBar()
        }
    }

    private fun initRaceWidget() {
        if (contentLayoutRootView.findViewById<View>(R.id.race_widget) == null) {
            LayoutInflater.from(context).inflate(
                R.layout.part_race_widget, videosBottomSection, true
            )
            // The presenter receives the widget view once, right after inflation.
            presenter?.onReadyRaceWidgetView(
                requireView().findViewById<RaceWidgetView>(R.id.race_widget) as RaceWidgetContract.View
            )
        }
    }

    private fun initBannerImage() {
        if (contentLayoutRootView.findViewById<View>(R.id.banner_image_container) == null) {
            LayoutInflater.from(context).inflate(
                R.layout.part_banner_image, videosBottomSection, true
            )
            // The banner stays hidden after inflation until showSlateBannerImage(true).
            showSlateBannerImage(false)
        }
    }

    override fun showSlateBannerImage(isVisible: Boolean) {
        requireView().findViewById<ConstraintLayout>(R.id.banner_image_container).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun setSlateBannerImage(images: List<BeImage>?) {
        val deviceWidth = resources.displayMetrics.widthPixels
        images?.getImageByWidth(deviceWidth)?.also { image ->
            val imageView: FrescoModelLoadingImageView = requireView().findViewById(R.id.banner_image)
            val layoutParams = requireView().findViewById<FrescoModelLoadingImageView>(R.id.banner_image).layoutParams
            // Height keeps the image's aspect ratio at full device width; e.g. a 1080 px wide
            // device and a 1200×400 image give 360 px. A width of 0 leaves the height unchanged.
            if (image.width > 0) {
                layoutParams.height = (deviceWidth * image.height.toFloat() / image.width).toInt()
            }
            imageView.layoutParams = layoutParams
            requireView().findViewById<FrescoModelLoadingImageView>(R.id.banner_image).loadImage(image.url)
        }
    }

    override fun showRaceStateHeader(isVisible: Boolean) {
        eventStateLayout.showRaceStateHeader(isVisible)
    }

    override fun showLeaderboard(isVisible: Boolean) {
        eventStateLayout.showLeaderboard(isVisible)
    }

}
