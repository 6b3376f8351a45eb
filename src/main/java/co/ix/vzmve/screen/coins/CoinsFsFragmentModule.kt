/*
 * Supplies the AdapterDelegatesManager the base coins module needs: a DefaultDelegatesManager
 * holding a CoinsDelegate for CoinsItemModel rows and a StubDelegate, created once per CoinsScope.
 */
package co.ix.vzmve.screen.coins

import co.ix.vzmve.delegate.StubDelegate
import co.ix.vzmve.screen.coins.adapter.CoinsDelegate

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager
import com.jalnenix.common.data.adapter.delegate.DefaultDelegatesManager

import dagger.Module
import dagger.Provides

@Module
class CoinsFsFragmentModule : CoinsFragmentModule() {
    @Provides
    @CoinsScope
    fun provideAdapterDelegatesManager(): AdapterDelegatesManager =
        DefaultDelegatesManager().apply {
            addDelegate(CoinsDelegate())
            addDelegate(StubDelegate())
        }

}
