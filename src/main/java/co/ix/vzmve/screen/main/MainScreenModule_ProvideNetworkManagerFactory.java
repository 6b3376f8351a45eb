/*
 * Supplies a NetworkManager by pulling a Lifecycle, a FlurryAnalyticsManager and a
 * SpeedTestProvider from their providers and passing them to
 * MainScreenModule.provideNetworkManager. get() keeps no instance, so every call resolves all
 * three dependencies again and asks the module for a fresh result. The static create builds the
 * factory, and the static provideNetworkManager lets a caller invoke the module directly with
 * ready values.
 */
package co.ix.vzmve.screen.main;

import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.analytics.FlurryAnalyticsManager;
import co.ix.vzmve.network.NetworkManager;
import co.ix.vzmve.shared.network.SpeedTestProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final MainScreenModule module;

  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<FlurryAnalyticsManager> flurryAnalyticsManagerProvider;

  private final Provider<SpeedTestProvider> speedTestProvider;

  public MainScreenModule_ProvideNetworkManagerFactory(MainScreenModule module,
      Provider<Lifecycle> lifecycleProvider,
      Provider<FlurryAnalyticsManager> flurryAnalyticsManagerProvider,
      Provider<SpeedTestProvider> speedTestProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
    this.flurryAnalyticsManagerProvider = flurryAnalyticsManagerProvider;
    this.speedTestProvider = speedTestProvider;
  }

  @Override
  public NetworkManager get() {
    // Java evaluates the three provider calls left to right, so the lifecycle is resolved first
    // and the speed test provider last, before the module method runs.
    return provideNetworkManager(module, lifecycleProvider.get(), flurryAnalyticsManagerProvider.get(), speedTestProvider.get());
  }

  public static MainScreenModule_ProvideNetworkManagerFactory create(MainScreenModule module,
      Provider<Lifecycle> lifecycleProvider,
      Provider<FlurryAnalyticsManager> flurryAnalyticsManagerProvider,
      Provider<SpeedTestProvider> speedTestProvider) {
    return new MainScreenModule_ProvideNetworkManagerFactory(module, lifecycleProvider, flurryAnalyticsManagerProvider, speedTestProvider);
  }

  public static NetworkManager provideNetworkManager(MainScreenModule instance,
      Lifecycle lifecycle, FlurryAnalyticsManager flurryAnalyticsManager,
      SpeedTestProvider speedTestProvider) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive a null NetworkManager.
    return Preconditions.checkNotNullFromProvides(instance.provideNetworkManager(lifecycle, flurryAnalyticsManager, speedTestProvider));
  }
}
