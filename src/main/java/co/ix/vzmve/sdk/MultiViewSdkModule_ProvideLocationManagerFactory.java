/*
 * Assembles VzmveLocationManager from four inputs: a location provider, an identifier repository,
 * a bootstrap provider and app settings. Three of these come from sibling factories in this
 * package, and AppSettings itself feeds two of them, so building one manager can touch the
 * settings provider several times. Each get() resolves all four anew before calling the module
 * method. The result is then checked for null.
 */
package co.ix.vzmve.sdk;

import co.ix.vzmve.location.VzmveLocationManager;
import co.ix.vzmve.location.VzmveLocationProvider;
import co.ix.vzmve.repository.IdentifierRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VzmveLocationManager from MultiViewSdkModule.provideLocationManager, with its inputs
 * taken from the given providers on every get(). Nothing is cached here; the component wraps it
 * for its scope.
 */
public final class MultiViewSdkModule_ProvideLocationManagerFactory implements Factory<VzmveLocationManager> {
  private final MultiViewSdkModule module;

  private final Provider<VzmveLocationProvider> locationProviderProvider;

  private final Provider<IdentifierRepository> identifierRepositoryProvider;

  /**
   * The provider name doubles "Provider" because the dependency type is itself BootstrapProvider.
   */
  private final Provider<BootstrapProvider> bootstrapProviderProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public MultiViewSdkModule_ProvideLocationManagerFactory(MultiViewSdkModule module,
      Provider<VzmveLocationProvider> locationProviderProvider,
      Provider<IdentifierRepository> identifierRepositoryProvider,
      Provider<BootstrapProvider> bootstrapProviderProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.locationProviderProvider = locationProviderProvider;
    this.identifierRepositoryProvider = identifierRepositoryProvider;
    this.bootstrapProviderProvider = bootstrapProviderProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public VzmveLocationManager get() {
    // The four providers are read left to right in the module method's parameter order. A failure
    // in any earlier provider stops the later ones from being read.
    return provideLocationManager(module, locationProviderProvider.get(), identifierRepositoryProvider.get(), bootstrapProviderProvider.get(), appSettingsProvider.get());
  }

  public static MultiViewSdkModule_ProvideLocationManagerFactory create(MultiViewSdkModule module,
      Provider<VzmveLocationProvider> locationProviderProvider,
      Provider<IdentifierRepository> identifierRepositoryProvider,
      Provider<BootstrapProvider> bootstrapProviderProvider,
      Provider<AppSettings> appSettingsProvider) {
    // Only stores the module and providers, and nothing is resolved until get().
    return new MultiViewSdkModule_ProvideLocationManagerFactory(module, locationProviderProvider, identifierRepositoryProvider, bootstrapProviderProvider, appSettingsProvider);
  }

  public static VzmveLocationManager provideLocationManager(MultiViewSdkModule instance,
      VzmveLocationProvider locationProvider,
      IdentifierRepository identifierRepository,
      BootstrapProvider bootstrapProvider,
      AppSettings appSettings) {
    // The module method receives the already resolved values, so it never sees a Provider. A null
    // result throws here.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationManager(locationProvider, identifierRepository, bootstrapProvider, appSettings));
  }
}
