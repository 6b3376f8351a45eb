/*
 * Builds WebViewFragmentPresenter from five dependencies: a BootstrapProvider, AppSettings, an
 * OrientationManager, a FlurryAnalyticsManager and Resources. The instance returned here is the
 * input that WebViewFragmentModule_ProvideSwagPresenterFactory passes through provideSwagPresenter
 * to reach the contract type. Every dependency is held as a provider and resolved only inside
 * get().
 */
package co.ix.vzmve.screen.webview;

import android.content.res.Resources;

import co.ix.vzmve.analytics.FlurryAnalyticsManager;
import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds WebViewFragmentPresenter straight through its constructor. Each get() creates a new
 * presenter.
 */
public final class WebViewFragmentPresenter_Factory implements Factory<WebViewFragmentPresenter> {
  /**
   * Provider fields defer each lookup until get(), so this factory can be created before the
   * objects it needs exist.
   */
  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<FlurryAnalyticsManager> analyticsManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public WebViewFragmentPresenter_Factory(Provider<BootstrapProvider> bootstrapProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<FlurryAnalyticsManager> analyticsManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.bootstrapProvider = bootstrapProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public WebViewFragmentPresenter get() {
    // The five providers are read left to right in constructor parameter order. The result is
    // always a new presenter, whatever scoping the providers apply to their own values.
    return newInstance(bootstrapProvider.get(), appSettingsProvider.get(), orientationManagerProvider.get(), analyticsManagerProvider.get(), resourcesProvider.get());
  }

  public static WebViewFragmentPresenter_Factory create(
      Provider<BootstrapProvider> bootstrapProvider, Provider<AppSettings> appSettingsProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<FlurryAnalyticsManager> analyticsManagerProvider,
      Provider<Resources> resourcesProvider) {
    // Creates a new factory on every call, and it keeps only the given providers.
    return new WebViewFragmentPresenter_Factory(bootstrapProvider, appSettingsProvider, orientationManagerProvider, analyticsManagerProvider, resourcesProvider);
  }

  public static WebViewFragmentPresenter newInstance(BootstrapProvider bootstrapProvider,
      AppSettings appSettings, OrientationManager orientationManager,
      FlurryAnalyticsManager analyticsManager, Resources resources) {
    // Each parameter has its own type, so a swapped argument is a compile error, not a presenter
    // wired with the wrong dependency.
    return new WebViewFragmentPresenter(bootstrapProvider, appSettings, orientationManager, analyticsManager, resources);
  }
}
