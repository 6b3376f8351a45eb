/*
 * Supplies the per-screen bindings under BadgesScope: the presenter as the contract, the
 * fragment's lifecycle, and an adapter built from whatever delegates manager a subclass module
 * provides.
 */
package co.ix.vzmve.screen.badges

import androidx.lifecycle.Lifecycle
import co.ix.vzmve.screen.badges.adapter.BadgesAdapter
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
open class BadgesModule {

    @BadgesScope
    @Provides
    fun provideBadgesFragmentPresenter(presenter: BadgesPresenter): BadgesContract.Presenter = presenter
 /**
  * Named so the presenter receives this fragment's lifecycle.
  */
 @BadgesScope
    @Provides
    @Named("predictionFragment")
    fun provideLifeCycle(fragment: BadgesFragment): Lifecycle = fragment.lifecycle

    @BadgesScope
    @Provides
    fun providePredictionAdapter(adapterDelegatesManager: AdapterDelegatesManager): BadgesAdapter {
        return BadgesAdapter(adapterDelegatesManager)
    }
}
