/*
 * Tells Dagger to supply the presenter through its contract interface, and the fragment's
 * lifecycle, both within the prediction tab scope.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction

import androidx.lifecycle.Lifecycle

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class TabPredictionFragmentModule {
    @TabPredictionScope
    @Provides
    fun provideFsPredictionFragmentPresenter(presenter: TabPredictionFragmentPresenter): TabPredictionFragmentContract.Presenter {
        return presenter
    }

    /**
     * Code that injects this Lifecycle must ask for the same name.
     */
    @TabPredictionScope
    @Provides
    @Named("predictionFragment")
    fun provideLifeCycle(fragment: TabPredictionFragment): Lifecycle = fragment.lifecycle
}
