/*
 * Provides the AdapterDelegatesManager from CoinsFsFragmentModule, which needs no inputs. Each get
 * call runs the module method again and rejects a null result.
 */
package co.ix.vzmve.screen.coins;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoinsFsFragmentModule_ProvideAdapterDelegatesManagerFactory implements Factory<AdapterDelegatesManager> {
  private final CoinsFsFragmentModule module;

  public CoinsFsFragmentModule_ProvideAdapterDelegatesManagerFactory(CoinsFsFragmentModule module) {
    this.module = module;
  }

  @Override
  public AdapterDelegatesManager get() {
    return provideAdapterDelegatesManager(module);
  }

  public static CoinsFsFragmentModule_ProvideAdapterDelegatesManagerFactory create(
      CoinsFsFragmentModule module) {
    return new CoinsFsFragmentModule_ProvideAdapterDelegatesManagerFactory(module);
  }

  /**
   * Lets the graph call the module directly without building this factory; a null from the module
   * raises an exception here.
   */
  public static AdapterDelegatesManager provideAdapterDelegatesManager(CoinsFsFragmentModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterDelegatesManager());
  }
}
