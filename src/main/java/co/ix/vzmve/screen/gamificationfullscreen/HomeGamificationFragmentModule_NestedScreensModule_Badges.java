/*
 * Registers a subcomponent for BadgesFragment. It uses BadgesFsModule under BadgesScope, and its
 * factory goes into the AndroidInjector factory map under the BadgesFragment class key. Injecting
 * a BadgesFragment picks that factory and builds a subcomponent for the fragment instance.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.screen.badges.BadgesFragment;
import co.ix.vzmve.screen.badges.BadgesFsModule;
import co.ix.vzmve.screen.badges.BadgesScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeGamificationFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.class
)
public abstract class HomeGamificationFragmentModule_NestedScreensModule_Badges {
  private HomeGamificationFragmentModule_NestedScreensModule_Badges() {
  }

  /**
   * Binds, rather than provides, because the generic factory type is simply an alias for the
   * subcomponent's own factory.
   */
  @Binds
  @ClassKey(BadgesFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BadgesFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = BadgesFsModule.class
  )
  @BadgesScope
  public static interface BadgesFragmentSubcomponent extends AndroidInjector<BadgesFragment> {
    @Subcomponent.Factory
    static interface Factory extends AndroidInjector.Factory<BadgesFragment> {
    }
  }
}
