/*
 * Supplies the Lifecycle for the tab prediction screen. It hands the fragment from
 * fragmentProvider to the module's provideLifeCycle method and rejects a null result.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabPredictionFragmentModule_ProvideLifeCycleFactory implements Factory<Lifecycle> {
  private final TabPredictionFragmentModule module;

  private final Provider<TabPredictionFragment> fragmentProvider;

  public TabPredictionFragmentModule_ProvideLifeCycleFactory(
      TabPredictionFragmentModule module,
      Provider<TabPredictionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    // The fragment is fetched on every get(), so the Lifecycle returned follows whichever fragment
    // instance the provider yields at that moment.
    return provideLifeCycle(module, fragmentProvider.get());
  }

  public static TabPredictionFragmentModule_ProvideLifeCycleFactory create(
      TabPredictionFragmentModule module,
      Provider<TabPredictionFragment> fragmentProvider) {
    return new TabPredictionFragmentModule_ProvideLifeCycleFactory(module, fragmentProvider);
  }

  public static Lifecycle provideLifeCycle(TabPredictionFragmentModule instance,
      TabPredictionFragment fragment) {
    // Callable without a factory instance when a fragment is already at hand; a null return from
    // the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycle(fragment));
  }
}
