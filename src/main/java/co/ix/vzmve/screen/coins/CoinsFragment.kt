/*
 * Shows a list of coin rows: the presenter pushes items through showCoinsList into the injected
 * adapter, which bindViews attaches to the RecyclerView. onAttach casts the parent fragment to a
 * navigation controller, and the header's right button uses it to close the screen; if the parent
 * is not one, the button does nothing.
 */
package co.ix.vzmve.screen.coins

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import co.ix.vzmve.R
import co.ix.vzmve.screen.base.BaseFragment
import co.ix.vzmve.screen.coins.adapter.CoinsDiffUtilsDelegatesAdapter
import co.ix.vzmve.screen.coins.adapter.model.CoinsItem
import co.ix.vzmve.screen.gamificationfullscreen.GamificationNavigationController
import co.ix.vzmve.shared.util.UiUtils
import co.ix.vzmve.view.ScreenHeaderLayout

import javax.inject.Inject

class CoinsFragment : BaseFragment<CoinsFragmentContract.Presenter>(R.layout.fragment_coins),
    CoinsFragmentContract.View {
    companion object {
        fun newInstance() = CoinsFragment()
    }

    /**
     * Reading this lateinit field before injection throws, so it must be set before bindViews or
     * showCoinsList run.
     */
    @set:Inject
    lateinit var coinsAdapter: CoinsDiffUtilsDelegatesAdapter
    private var gamificationNavigationController: GamificationNavigationController? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        gamificationNavigationController =
            parentFragment as? GamificationNavigationController
    }

    override fun bindViews() {
        super.bindViews()
        // Without an activity window, the notch margin adjustment is skipped.
        activity?.window?.let {
            UiUtils.adjustToolbarMarginForNotch(
                it,
                requireView().findViewById<ScreenHeaderLayout>(R.id.fs_coins_header_container)
            )
        }
        requireView().findViewById<ScreenHeaderLayout>(R.id.fs_coins_header_container)
            .enableRightButton {
                gamificationNavigationController?.closeCurrentScreen()
            }
        requireView().findViewById<RecyclerView>(R.id.fs_coins_list).adapter = coinsAdapter
    }

    override fun showCoinsList(items: List<CoinsItem>) {
        coinsAdapter.updateItems(items)
    }
}
