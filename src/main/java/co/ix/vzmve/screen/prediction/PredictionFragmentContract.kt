/*
 * Splits the prediction screen into a View that shows list, loading and retry state and a
 * Presenter that fetches.
 */
package co.ix.vzmve.screen.prediction

import co.ix.vzmve.screen.prediction.adapter.model.PredictionItem

interface PredictionFragmentContract {

    interface View {
        fun showPredictionList(items: List<PredictionItem>)
        fun showLoading(isVisible: Boolean)
        fun showRetry(isVisible: Boolean)
    }

    interface Presenter {
        fun fetchStatsForNeededPredictions()
    }
}
