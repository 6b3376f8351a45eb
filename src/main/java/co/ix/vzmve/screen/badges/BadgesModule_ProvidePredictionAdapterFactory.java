/*
 * Builds the BadgesAdapter binding through BadgesModule.providePredictionAdapter, feeding it the
 * AdapterDelegatesManager taken from its provider. The module method's name differs from the
 * adapter type, but the result is typed and checked as a BadgesAdapter. get resolves the manager
 * first and then calls the module.
 */
package co.ix.vzmve.screen.badges;

import co.ix.vzmve.screen.badges.adapter.BadgesAdapter;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgesModule_ProvidePredictionAdapterFactory implements Factory<BadgesAdapter> {
  private final BadgesModule module;

  /**
   * Read once per get call, so each adapter the module builds receives the manager the provider
   * returns at that moment.
   */
  private final Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider;

  public BadgesModule_ProvidePredictionAdapterFactory(BadgesModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    this.module = module;
    this.adapterDelegatesManagerProvider = adapterDelegatesManagerProvider;
  }

  @Override
  public BadgesAdapter get() {
    return providePredictionAdapter(module, adapterDelegatesManagerProvider.get());
  }

  public static BadgesModule_ProvidePredictionAdapterFactory create(BadgesModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    return new BadgesModule_ProvidePredictionAdapterFactory(module, adapterDelegatesManagerProvider);
  }

  /**
   * Static form for a manager already in hand. A null adapter from the module is turned into a
   * NullPointerException.
   */
  public static BadgesAdapter providePredictionAdapter(BadgesModule instance,
      AdapterDelegatesManager adapterDelegatesManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePredictionAdapter(adapterDelegatesManager));
  }
}
