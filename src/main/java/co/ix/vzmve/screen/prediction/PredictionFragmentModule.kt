/*
 * Supplies Dagger bindings for the prediction screen, each under PredictionScope so there is one
 * instance per scope. It binds the presenter to its interface, provides the fragment's lifecycle
 * under the name "predictionFragment", and builds the list adapter on top of the injected
 * delegates manager.
 */
package co.ix.vzmve.screen.prediction

import androidx.lifecycle.Lifecycle

import co.ix.vzmve.screen.prediction.adapter.PredictionDiffUtilsDelegatesAdapter

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
open class PredictionFragmentModule {

    @PredictionScope
    @Provides
    fun provideLeaderboardFragmentPresenter(presenter: PredictionFragmentPresenter)
            : PredictionFragmentContract.Presenter {
        return presenter
    }

    @PredictionScope
    @Provides
    @Named("predictionFragment")
    fun provideLifeCycle(fragment: PredictionFragment): Lifecycle {
        return fragment.lifecycle
    }

    @PredictionScope
    @Provides
    fun providePredictionAdapter(adapterDelegatesManager: AdapterDelegatesManager): PredictionDiffUtilsDelegatesAdapter {
        return PredictionDiffUtilsDelegatesAdapter(adapterDelegatesManager)
    }

}
