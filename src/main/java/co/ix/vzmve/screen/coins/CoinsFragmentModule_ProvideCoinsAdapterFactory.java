/*
 * Supplies the coins list adapter by taking an AdapterDelegatesManager from its provider and
 * passing it to the module's provideCoinsAdapter method. The static create and provideCoinsAdapter
 * helpers let the graph build the factory or call the module method directly. Either way the
 * module's result goes through a not-null check, so a null adapter fails at injection time.
 */
package co.ix.vzmve.screen.coins;

import co.ix.vzmve.screen.coins.adapter.CoinsDiffUtilsDelegatesAdapter;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoinsFragmentModule_ProvideCoinsAdapterFactory implements Factory<CoinsDiffUtilsDelegatesAdapter> {
  private final CoinsFragmentModule module;

  private final Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider;

  public CoinsFragmentModule_ProvideCoinsAdapterFactory(CoinsFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    this.module = module;
    this.adapterDelegatesManagerProvider = adapterDelegatesManagerProvider;
  }

  @Override
  public CoinsDiffUtilsDelegatesAdapter get() {
    // A manager is requested from the provider on every call, so whether adapters share one
    // manager depends on how that binding is scoped.
    return provideCoinsAdapter(module, adapterDelegatesManagerProvider.get());
  }

  public static CoinsFragmentModule_ProvideCoinsAdapterFactory create(CoinsFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    return new CoinsFragmentModule_ProvideCoinsAdapterFactory(module, adapterDelegatesManagerProvider);
  }

  public static CoinsDiffUtilsDelegatesAdapter provideCoinsAdapter(CoinsFragmentModule instance,
      AdapterDelegatesManager adapterDelegatesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideCoinsAdapter(adapterDelegatesManager));
  }
}
