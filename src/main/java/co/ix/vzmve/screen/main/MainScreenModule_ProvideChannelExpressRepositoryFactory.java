/*
 * Supplies the ChannelExpressRepository by gathering app settings, a Context and the orientation
 * manager from their providers. It passes them to the module's provideChannelExpressRepository.
 * The static helper holds the module call and its null check, and get() only resolves the three
 * providers first.
 */
package co.ix.vzmve.screen.main;

import android.content.Context;

import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.repository.ChannelExpressRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideChannelExpressRepositoryFactory implements Factory<ChannelExpressRepository> {
  private final MainScreenModule module;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * The module exposes both provideContext and provideActivityContext, so which one feeds this
   * provider is decided by the component's wiring, not here.
   */
  private final Provider<Context> contextProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  public MainScreenModule_ProvideChannelExpressRepositoryFactory(MainScreenModule module,
      Provider<AppSettings> appSettingsProvider, Provider<Context> contextProvider,
      Provider<OrientationManager> orientationManagerProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.contextProvider = contextProvider;
    this.orientationManagerProvider = orientationManagerProvider;
  }

  @Override
  public ChannelExpressRepository get() {
    // The providers are resolved in the order settings, context, orientation manager, each once
    // per call, before the module method runs.
    return provideChannelExpressRepository(module, appSettingsProvider.get(), contextProvider.get(), orientationManagerProvider.get());
  }

  public static MainScreenModule_ProvideChannelExpressRepositoryFactory create(MainScreenModule module,
      Provider<AppSettings> appSettingsProvider, Provider<Context> contextProvider,
      Provider<OrientationManager> orientationManagerProvider) {
    return new MainScreenModule_ProvideChannelExpressRepositoryFactory(module, appSettingsProvider, contextProvider, orientationManagerProvider);
  }

  public static ChannelExpressRepository provideChannelExpressRepository(MainScreenModule instance,
      AppSettings appSettings, Context context, OrientationManager orientationManager) {
    // A null repository from the module is turned into a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(instance.provideChannelExpressRepository(appSettings, context, orientationManager));
  }
}
