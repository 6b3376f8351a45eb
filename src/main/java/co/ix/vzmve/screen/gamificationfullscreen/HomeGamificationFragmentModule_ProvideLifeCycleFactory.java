/*
 * Provides an androidx Lifecycle for the home gamification screen by handing the
 * HomeGamificationFragment from its provider to the module's provideLifeCycle. The returned
 * Lifecycle must be non-null.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeGamificationFragmentModule_ProvideLifeCycleFactory implements Factory<Lifecycle> {
  private final HomeGamificationFragmentModule module;

  private final Provider<HomeGamificationFragment> fragmentProvider;

  public HomeGamificationFragmentModule_ProvideLifeCycleFactory(
      HomeGamificationFragmentModule module, Provider<HomeGamificationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    // The fragment is fetched on every call, so the Lifecycle follows whichever fragment the
    // provider yields at that moment.
    return provideLifeCycle(module, fragmentProvider.get());
  }

  public static HomeGamificationFragmentModule_ProvideLifeCycleFactory create(
      HomeGamificationFragmentModule module, Provider<HomeGamificationFragment> fragmentProvider) {
    return new HomeGamificationFragmentModule_ProvideLifeCycleFactory(module, fragmentProvider);
  }

  public static Lifecycle provideLifeCycle(HomeGamificationFragmentModule instance,
      HomeGamificationFragment fragment) {
    // checkNotNullFromProvides throws if the module returns null, so a missing Lifecycle fails
    // during injection.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycle(fragment));
  }
}
