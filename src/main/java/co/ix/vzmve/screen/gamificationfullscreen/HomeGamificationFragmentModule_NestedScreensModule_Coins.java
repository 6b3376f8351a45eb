/*
 * Registers a subcomponent for CoinsFragment. It is built from CoinsFsFragmentModule under
 * CoinsScope, and its factory is added to the AndroidInjector factory map keyed by the
 * CoinsFragment class. Each injected CoinsFragment gets its own subcomponent from that factory.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.screen.coins.CoinsFragment;
import co.ix.vzmve.screen.coins.CoinsFsFragmentModule;
import co.ix.vzmve.screen.coins.CoinsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeGamificationFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.class
)
public abstract class HomeGamificationFragmentModule_NestedScreensModule_Coins {
  private HomeGamificationFragmentModule_NestedScreensModule_Coins() {
  }

  /**
   * ClassKey must match the exact runtime class of the fragment, or its lookup in the map finds no
   * factory.
   */
  @Binds
  @ClassKey(CoinsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CoinsFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = CoinsFsFragmentModule.class
  )
  @CoinsScope
  public static interface CoinsFragmentSubcomponent extends AndroidInjector<CoinsFragment> {
    @Subcomponent.Factory
    static interface Factory extends AndroidInjector.Factory<CoinsFragment> {
    }
  }
}
