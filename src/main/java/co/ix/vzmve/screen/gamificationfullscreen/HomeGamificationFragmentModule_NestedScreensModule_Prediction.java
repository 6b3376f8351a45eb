/*
 * Registers a subcomponent for PredictionFragment with dagger-android. It uses
 * PredictionFsFragmentModule under PredictionScope, and its factory is placed into the
 * AndroidInjector factory map keyed by the PredictionFragment class. Injecting a
 * PredictionFragment finds that factory by class and creates a subcomponent for that instance.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.screen.prediction.PredictionFragment;
import co.ix.vzmve.screen.prediction.PredictionFsFragmentModule;
import co.ix.vzmve.screen.prediction.PredictionScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeGamificationFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.class
)
public abstract class HomeGamificationFragmentModule_NestedScreensModule_Prediction {
  private HomeGamificationFragmentModule_NestedScreensModule_Prediction() {
  }

  /**
   * IntoMap adds this entry to a shared map; a second binding with the same class key would clash.
   */
  @Binds
  @ClassKey(PredictionFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      PredictionFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = PredictionFsFragmentModule.class
  )
  @PredictionScope
  public static interface PredictionFragmentSubcomponent extends AndroidInjector<PredictionFragment> {
    @Subcomponent.Factory
    static interface Factory extends AndroidInjector.Factory<PredictionFragment> {
    }
  }
}
