/*
 * Declares the view the coins presenter drives; Presenter adds no methods.
 */
package co.ix.vzmve.screen.coins

import co.ix.vzmve.screen.coins.adapter.model.CoinsItem

interface CoinsFragmentContract {
    interface View {
        fun showCoinsList(items: List<CoinsItem>)
    }

    interface Presenter
}
