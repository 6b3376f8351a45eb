/*
 * Supplies the SpeedTestProvider returned by MainScreenModule.provideSpeedTestProvider, which
 * takes no arguments. The NetworkManager factory in this package takes a SpeedTestProvider
 * provider as one of its inputs.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.shared.network.SpeedTestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideSpeedTestProviderFactory implements Factory<SpeedTestProvider> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideSpeedTestProviderFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public SpeedTestProvider get() {
    return provideSpeedTestProvider(module);
  }

  public static MainScreenModule_ProvideSpeedTestProviderFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideSpeedTestProviderFactory(module);
  }

  public static SpeedTestProvider provideSpeedTestProvider(MainScreenModule instance) {
    // A null result from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSpeedTestProvider());
  }
}
