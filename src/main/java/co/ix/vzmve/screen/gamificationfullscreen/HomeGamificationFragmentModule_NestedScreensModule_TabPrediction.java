/*
 * Registers a subcomponent for TabPredictionFragment using TabPredictionFragmentModule under
 * TabPredictionScope. Its factory is bound into the AndroidInjector factory map keyed by the
 * TabPredictionFragment class, so when that fragment is injected its factory is found by class and
 * a subcomponent is created for the instance.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragment;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragmentModule;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeGamificationFragmentModule_NestedScreensModule_TabPrediction.TabPredictionFragmentSubcomponent.class
)
public abstract class HomeGamificationFragmentModule_NestedScreensModule_TabPrediction {
  private HomeGamificationFragmentModule_NestedScreensModule_TabPrediction() {
  }

  @Binds
  @ClassKey(TabPredictionFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TabPredictionFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = TabPredictionFragmentModule.class
  )
  @TabPredictionScope
  public static interface TabPredictionFragmentSubcomponent extends AndroidInjector<TabPredictionFragment> {
    /**
     * Subcomponent.Factory makes this the creator Dagger implements; its inherited create method
     * takes the fragment instance.
     */
    @Subcomponent.Factory
    static interface Factory extends AndroidInjector.Factory<TabPredictionFragment> {
    }
  }
}
