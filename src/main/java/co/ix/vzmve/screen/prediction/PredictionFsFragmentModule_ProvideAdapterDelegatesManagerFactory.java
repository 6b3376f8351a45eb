/*
 * Supplies an AdapterDelegatesManager by calling the module's provideAdapterDelegatesManager,
 * which takes no arguments. For that reason this factory holds only the module and no providers.
 * Each get call invokes the module again.
 */
package co.ix.vzmve.screen.prediction;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PredictionFsFragmentModule_ProvideAdapterDelegatesManagerFactory implements Factory<AdapterDelegatesManager> {
  private final PredictionFsFragmentModule module;

  public PredictionFsFragmentModule_ProvideAdapterDelegatesManagerFactory(
      PredictionFsFragmentModule module) {
    this.module = module;
  }

  @Override
  public AdapterDelegatesManager get() {
    return provideAdapterDelegatesManager(module);
  }

  public static PredictionFsFragmentModule_ProvideAdapterDelegatesManagerFactory create(
      PredictionFsFragmentModule module) {
    return new PredictionFsFragmentModule_ProvideAdapterDelegatesManagerFactory(module);
  }

  public static AdapterDelegatesManager provideAdapterDelegatesManager(
      PredictionFsFragmentModule instance) {
    // A null manager from the module throws NullPointerException instead of reaching the adapters
    // that depend on it.
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterDelegatesManager());
  }
}
