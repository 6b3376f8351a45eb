/*
 * Builds a MainScreenPresenter from eleven dependencies: lifecycle, resources, context, two
 * analytics managers, the network manager, app settings, the bootstrap provider, the identifier
 * repository, the location manager and RxPermissions. The constructor stores one Provider per
 * dependency. get() resolves all of them at the moment of the call and passes them to newInstance,
 * which invokes the presenter constructor directly. No presenter is kept between calls, so each
 * get() yields a new MainScreenPresenter built from whatever the providers return at that point.
 * create mirrors the constructor as a static entry point.
 */
package co.ix.vzmve.screen.main;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.analytics.ExternalAnalyticsManager;
import co.ix.vzmve.analytics.FlurryAnalyticsManager;
import co.ix.vzmve.location.VzmveLocationManager;
import co.ix.vzmve.network.NetworkManager;
import co.ix.vzmve.repository.IdentifierRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * The factory holds Providers rather than values, so dependencies are fetched only when a
 * presenter is actually requested, not when the factory is wired.
 */
public final class MainScreenPresenter_Factory implements Factory<MainScreenPresenter> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<FlurryAnalyticsManager> flurryAnalyticsManagerProvider;

  private final Provider<ExternalAnalyticsManager> externalAnalyticsManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<IdentifierRepository> identifierRepositoryProvider;

  private final Provider<VzmveLocationManager> locationManagerProvider;

  private final Provider<RxPermissions> rxPermissionsProvider;

  /**
   * Parameters arrive in the same order as the presenter constructor's arguments, and the fields
   * keep that order so get() can pass them straight through.
   */
  public MainScreenPresenter_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<FlurryAnalyticsManager> flurryAnalyticsManagerProvider,
      Provider<ExternalAnalyticsManager> externalAnalyticsManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<IdentifierRepository> identifierRepositoryProvider,
      Provider<VzmveLocationManager> locationManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.resourcesProvider = resourcesProvider;
    this.contextProvider = contextProvider;
    this.flurryAnalyticsManagerProvider = flurryAnalyticsManagerProvider;
    this.externalAnalyticsManagerProvider = externalAnalyticsManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.identifierRepositoryProvider = identifierRepositoryProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.rxPermissionsProvider = rxPermissionsProvider;
  }

  @Override
  public MainScreenPresenter get() {
    // The eleven providers are called left to right in constructor order. If any of them throws,
    // no presenter is built and the exception reaches the caller of get().
    return newInstance(lifecycleProvider.get(), resourcesProvider.get(), contextProvider.get(), flurryAnalyticsManagerProvider.get(), externalAnalyticsManagerProvider.get(), networkManagerProvider.get(), appSettingsProvider.get(), bootstrapProvider.get(), identifierRepositoryProvider.get(), locationManagerProvider.get(), rxPermissionsProvider.get());
  }

  public static MainScreenPresenter_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<Resources> resourcesProvider, Provider<Context> contextProvider,
      Provider<FlurryAnalyticsManager> flurryAnalyticsManagerProvider,
      Provider<ExternalAnalyticsManager> externalAnalyticsManagerProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<IdentifierRepository> identifierRepositoryProvider,
      Provider<VzmveLocationManager> locationManagerProvider,
      Provider<RxPermissions> rxPermissionsProvider) {
    return new MainScreenPresenter_Factory(lifecycleProvider, resourcesProvider, contextProvider, flurryAnalyticsManagerProvider, externalAnalyticsManagerProvider, networkManagerProvider, appSettingsProvider, bootstrapProvider, identifierRepositoryProvider, locationManagerProvider, rxPermissionsProvider);
  }

  /**
   * Unlike the module factories, this method has no null check, because newInstance calls a
   * constructor, which cannot return null. A new presenter is always returned unless the
   * constructor throws.
   */
  public static MainScreenPresenter newInstance(Lifecycle lifecycle, Resources resources,
      Context context, FlurryAnalyticsManager flurryAnalyticsManager,
      ExternalAnalyticsManager externalAnalyticsManager, NetworkManager networkManager,
      AppSettings appSettings, BootstrapProvider bootstrapProvider,
      IdentifierRepository identifierRepository, VzmveLocationManager locationManager,
      RxPermissions rxPermissions) {
    // Argument positions must line up with the MainScreenPresenter constructor. All eleven
    // parameter types are distinct, so a swapped argument would fail to compile.
    return new MainScreenPresenter(lifecycle, resources, context, flurryAnalyticsManager, externalAnalyticsManager, networkManager, appSettings, bootstrapProvider, identifierRepository, locationManager, rxPermissions);
  }
}
