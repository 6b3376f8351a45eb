/*
 * Registers a per-fragment subcomponent for BadgeDetailsFragment with dagger-android. The
 * subcomponent uses BadgeDetailsModule under BadgeDetailsScope, and its factory is bound into the
 * map of AndroidInjector factories keyed by the fragment class. Injecting a BadgeDetailsFragment
 * looks up that key and creates a subcomponent for that instance.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsModule;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.class
)
public abstract class HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails {
  /**
   * The private constructor stops instantiation; only the annotations and the abstract binding are
   * used.
   */
  private HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails() {
  }

  @Binds
  @ClassKey(BadgeDetailsFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      BadgeDetailsFragmentSubcomponent.Factory factory);

  @Subcomponent(
      modules = BadgeDetailsModule.class
  )
  @BadgeDetailsScope
  public static interface BadgeDetailsFragmentSubcomponent extends AndroidInjector<BadgeDetailsFragment> {
    @Subcomponent.Factory
    static interface Factory extends AndroidInjector.Factory<BadgeDetailsFragment> {
    }
  }
}
