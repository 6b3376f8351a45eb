/*
 * Produces the prediction list adapter by passing an AdapterDelegatesManager from its provider to
 * the module's providePredictionAdapter and returning the result. The manager is fetched on every
 * get call, so whether several adapters share one manager depends on how that provider is scoped.
 * PredictionFsFragmentModule_ProvideAdapterDelegatesManagerFactory in this package is one possible
 * source of that manager, but any provider is accepted.
 */
package co.ix.vzmve.screen.prediction;

import co.ix.vzmve.screen.prediction.adapter.PredictionDiffUtilsDelegatesAdapter;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PredictionFragmentModule_ProvidePredictionAdapterFactory implements Factory<PredictionDiffUtilsDelegatesAdapter> {
  private final PredictionFragmentModule module;

  private final Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider;

  public PredictionFragmentModule_ProvidePredictionAdapterFactory(PredictionFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    this.module = module;
    this.adapterDelegatesManagerProvider = adapterDelegatesManagerProvider;
  }

  @Override
  public PredictionDiffUtilsDelegatesAdapter get() {
    return providePredictionAdapter(module, adapterDelegatesManagerProvider.get());
  }

  public static PredictionFragmentModule_ProvidePredictionAdapterFactory create(
      PredictionFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    return new PredictionFragmentModule_ProvidePredictionAdapterFactory(module, adapterDelegatesManagerProvider);
  }

  public static PredictionDiffUtilsDelegatesAdapter providePredictionAdapter(
      PredictionFragmentModule instance, AdapterDelegatesManager adapterDelegatesManager) {
    // Only the module's return value is checked for null. The manager argument is passed through
    // unchecked.
    return Preconditions.checkNotNullFromProvides(instance.providePredictionAdapter(adapterDelegatesManager));
  }
}
