/*
 * Creates the HomeGamificationFragmentStateAdapter by passing the HomeGamificationFragment taken
 * from its provider to the module's provideGamificationFragmentStateAdapter. The adapter therefore
 * depends on the fragment being available as a binding in the same graph, and a null adapter is
 * rejected.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeGamificationFragmentModule_ProvideGamificationFragmentStateAdapterFactory implements Factory<HomeGamificationFragmentStateAdapter> {
  private final HomeGamificationFragmentModule module;

  /**
   * The fragment is itself a dependency here, supplied through a provider like any other binding.
   */
  private final Provider<HomeGamificationFragment> fragmentProvider;

  public HomeGamificationFragmentModule_ProvideGamificationFragmentStateAdapterFactory(
      HomeGamificationFragmentModule module, Provider<HomeGamificationFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public HomeGamificationFragmentStateAdapter get() {
    // The fragment is fetched on each call, so each adapter is built for whichever fragment the
    // provider yields at that time.
    return provideGamificationFragmentStateAdapter(module, fragmentProvider.get());
  }

  public static HomeGamificationFragmentModule_ProvideGamificationFragmentStateAdapterFactory create(
      HomeGamificationFragmentModule module, Provider<HomeGamificationFragment> fragmentProvider) {
    return new HomeGamificationFragmentModule_ProvideGamificationFragmentStateAdapterFactory(module, fragmentProvider);
  }

  public static HomeGamificationFragmentStateAdapter provideGamificationFragmentStateAdapter(
      HomeGamificationFragmentModule instance, HomeGamificationFragment fragment) {
    // A null from the module raises an exception instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideGamificationFragmentStateAdapter(fragment));
  }
}
