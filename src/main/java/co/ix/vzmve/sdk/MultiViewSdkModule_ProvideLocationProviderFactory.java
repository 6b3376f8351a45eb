/*
 * Builds VzmveLocationProvider from AppSettings through the module method. The result is the first
 * input that the location manager factory reads, so it sits at the start of the location chain.
 */
package co.ix.vzmve.sdk;

import co.ix.vzmve.location.VzmveLocationProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies VzmveLocationProvider from MultiViewSdkModule.provideLocationProvider, with its input
 * taken from the given provider on every get(). Nothing is cached here; the component wraps it for
 * its scope.
 */
public final class MultiViewSdkModule_ProvideLocationProviderFactory implements Factory<VzmveLocationProvider> {
  private final MultiViewSdkModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public MultiViewSdkModule_ProvideLocationProviderFactory(MultiViewSdkModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public VzmveLocationProvider get() {
    // The settings are fetched anew at each call, and caching, if any, belongs to the settings
    // provider.
    return provideLocationProvider(module, appSettingsProvider.get());
  }

  public static MultiViewSdkModule_ProvideLocationProviderFactory create(MultiViewSdkModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new MultiViewSdkModule_ProvideLocationProviderFactory(module, appSettingsProvider);
  }

  public static VzmveLocationProvider provideLocationProvider(MultiViewSdkModule instance,
      AppSettings appSettings) {
    // The module method gets the resolved settings. A null result throws instead of reaching the
    // location manager.
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(appSettings));
  }
}
