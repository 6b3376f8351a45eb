/*
 * Extends PredictionFragmentModule with a prediction-scoped adapter delegates manager that can
 * render prediction rows, headers and titles, with StubDelegate added last.
 */
package co.ix.vzmve.screen.prediction

import co.ix.vzmve.delegate.StubDelegate
import co.ix.vzmve.screen.prediction.adapter.PredictionDelegate
import co.ix.vzmve.screen.prediction.adapter.PredictionHeaderDelegate
import co.ix.vzmve.screen.prediction.adapter.PredictionTitleDelegate
import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager
import com.jalnenix.common.data.adapter.delegate.DefaultDelegatesManager
import dagger.Module
import dagger.Provides

@Module
class PredictionFsFragmentModule : PredictionFragmentModule() {

    @PredictionScope
    @Provides
    fun provideAdapterDelegatesManager(): AdapterDelegatesManager {
        // One instance is shared per PredictionScope component, so every adapter in that scope
        // uses the same delegates.
        return DefaultDelegatesManager().apply {
            addDelegate(PredictionDelegate())
            addDelegate(PredictionHeaderDelegate())
            addDelegate(PredictionTitleDelegate())
            addDelegate(StubDelegate())
        }
    }
}
