/*
 * Supplies an androidx Lifecycle by asking the module to derive it from the PredictionFragment
 * obtained from the injected provider. The fragment is fetched anew on each get call. The returned
 * lifecycle therefore belongs to whichever fragment instance the provider yields at that moment.
 */
package co.ix.vzmve.screen.prediction;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PredictionFragmentModule_ProvideLifeCycleFactory implements Factory<Lifecycle> {
  private final PredictionFragmentModule module;

  private final Provider<PredictionFragment> fragmentProvider;

  public PredictionFragmentModule_ProvideLifeCycleFactory(PredictionFragmentModule module,
      Provider<PredictionFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    return provideLifeCycle(module, fragmentProvider.get());
  }

  public static PredictionFragmentModule_ProvideLifeCycleFactory create(
      PredictionFragmentModule module, Provider<PredictionFragment> fragmentProvider) {
    return new PredictionFragmentModule_ProvideLifeCycleFactory(module, fragmentProvider);
  }

  public static Lifecycle provideLifeCycle(PredictionFragmentModule instance,
      PredictionFragment fragment) {
    // A null Lifecycle from the module is rejected with NullPointerException at provision time.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycle(fragment));
  }
}
