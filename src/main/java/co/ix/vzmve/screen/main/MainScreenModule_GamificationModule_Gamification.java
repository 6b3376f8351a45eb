/*
 * Registers an injector factory for HomeGamificationFragment. A subcomponent scoped to
 * HomeGamificationScope and built with HomeGamificationFragmentModule has its factory bound into a
 * map keyed by the fragment class. When a HomeGamificationFragment is injected through
 * dagger.android, the dispatching injector looks up this entry to create the subcomponent.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragment;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MainScreenModule_GamificationModule_Gamification.HomeGamificationFragmentSubcomponent.class
)
public abstract class MainScreenModule_GamificationModule_Gamification {
  /**
   * The private constructor keeps the abstract module from being instantiated; Dagger only reads
   * its annotations.
   */
  private MainScreenModule_GamificationModule_Gamification() {
  }

  @Binds
  @IntoMap
  @ClassKey(HomeGamificationFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeGamificationFragmentSubcomponent.Factory factory);

  @Subcomponent(modules = HomeGamificationFragmentModule.class)
  @HomeGamificationScope
  public interface HomeGamificationFragmentSubcomponent extends AndroidInjector<HomeGamificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeGamificationFragment> {
    }
  }
}
