/*
 * Registers a PredictionFragment injector in the dagger.android map. Each injection builds a
 * subcomponent using PredictionFragmentModule and PredictionScope.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.prediction.PredictionFragment;
import co.ix.vzmve.screen.prediction.PredictionFragmentModule;
import co.ix.vzmve.screen.prediction.PredictionScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BaseVideosFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.class)
public abstract class BaseVideosFragmentModule_NestedScreensModule_Prediction {

    /**
     * The constructor is private because the module is only a container for declarations.
     */
    private BaseVideosFragmentModule_NestedScreensModule_Prediction() {
    }

    /**
     * Exposes the typed Factory as the wildcard AndroidInjector.Factory that the class-keyed map
     * stores.
     */
    @Binds
    @IntoMap
    @ClassKey(PredictionFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(PredictionFragmentSubcomponent.Factory factory);

    /**
     * Scoped bindings from PredictionFragmentModule live as long as one subcomponent instance.
     */
    @PredictionScope
    @Subcomponent(modules = PredictionFragmentModule.class)
    public interface PredictionFragmentSubcomponent extends AndroidInjector<PredictionFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<PredictionFragment> {

        }
    }
}
