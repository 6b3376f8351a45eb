/*
 * Dagger module that binds the presenter interface to CoinsFragmentPresenter and builds the
 * adapter from the graph's AdapterDelegatesManager, one of each per CoinsScope.
 * CoinsFsFragmentModule extends it to supply that manager.
 */
package co.ix.vzmve.screen.coins

import co.ix.vzmve.screen.coins.adapter.CoinsDiffUtilsDelegatesAdapter

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager

import dagger.Module
import dagger.Provides

@Module
open class CoinsFragmentModule {
    @Provides
    @CoinsScope
    fun provideCoinsFragmentPresenter(
        presenter: CoinsFragmentPresenter
    ): CoinsFragmentContract.Presenter = presenter

    @Provides
    @CoinsScope
    fun provideCoinsAdapter(adapterDelegatesManager: AdapterDelegatesManager) =
        CoinsDiffUtilsDelegatesAdapter(adapterDelegatesManager)
}
