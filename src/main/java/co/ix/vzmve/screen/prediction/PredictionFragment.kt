/*
 * Shows the prediction screen: it inflates fragment_prediction and wires up the header close
 * button, the list adapter and a retry button. The presenter then drives the screen through the
 * show methods of the View contract. The navigation controller is taken from the parent fragment
 * when the fragment attaches.
 */
package co.ix.vzmve.screen.prediction

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import co.ix.vzmve.R
import co.ix.vzmve.screen.base.BaseFragment
import co.ix.vzmve.screen.gamificationfullscreen.GamificationNavigationController
import co.ix.vzmve.screen.prediction.adapter.PredictionDiffUtilsDelegatesAdapter
import co.ix.vzmve.screen.prediction.adapter.model.PredictionItem
import co.ix.vzmve.shared.util.UiUtils
import co.ix.vzmve.view.ScreenHeaderLayout

import javax.inject.Inject

class PredictionFragment : BaseFragment<PredictionFragmentContract.Presenter>(
    R.layout.fragment_prediction
),
    PredictionFragmentContract.View {

    companion object {
        fun newInstance(): PredictionFragment {
            return PredictionFragment()
        }
    }

    /**
     * Stays null until onAttach, and stays null if the parent is not a
     * GamificationNavigationController, in which case the close button does nothing.
     */
    private var gamificationNavigationController: GamificationNavigationController? = null
    /**
     * Set through its setter by injection and must be present before bindViews attaches it to the
     * list, or lateinit access throws.
     */
    @set:Inject
    lateinit var predictionAdapter: PredictionDiffUtilsDelegatesAdapter

    override fun onAttach(context: Context) {
        super.onAttach(context)

        gamificationNavigationController = parentFragment as? GamificationNavigationController
    }

    override fun bindViews() {
        super.bindViews()
        // Adjusts the header margin for a display notch only while an activity with a window is
        // present.
        activity?.window?.let {
            UiUtils.adjustToolbarMarginForNotch(
                it,
                requireView().findViewById(R.id.prediction_header_container)
            )
        }
        requireView().findViewById<ScreenHeaderLayout>(R.id.prediction_header_container)
            .enableRightButton { gamificationNavigationController?.closeCurrentScreen() }

        requireView().findViewById<RecyclerView>(R.id.prediction_list)
            .also { it.adapter = predictionAdapter }

        // When presenter is null, tapping retry does nothing.
        requireView().findViewById<View>(R.id.retry).setOnClickListener {
            presenter?.fetchStatsForNeededPredictions()
        }
    }

    override fun showPredictionList(items: List<PredictionItem>) {
        predictionAdapter.updateItems(items)
    }

    override fun showLoading(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden view takes no layout space.
        requireView().findViewById<View>(R.id.loading).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun showRetry(isVisible: Boolean) {
        requireView().findViewById<View>(R.id.retry).visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }
}
