/*
 * Supplies an EventStateLiveDataProvider built by HomeGamificationFragmentModule from three
 * inputs: app settings, the bootstrap provider and the event state repository. On each get call
 * the factory pulls all three from their providers and passes them to the module method. The
 * static provideEventStateLiveDataProvider does the same for callers already holding the values.
 * Both paths reject a null result.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.dataprovider.EventStateLiveDataProvider;
import co.ix.vzmve.repository.EventStateRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeGamificationFragmentModule_ProvideEventStateLiveDataProviderFactory implements Factory<EventStateLiveDataProvider> {
  private final HomeGamificationFragmentModule module;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * Holds a Provider of BootstrapProvider, so calling get on it yields the BootstrapProvider
   * object itself.
   */
  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<EventStateRepository> eventStateRepositoryProvider;

  public HomeGamificationFragmentModule_ProvideEventStateLiveDataProviderFactory(
      HomeGamificationFragmentModule module, Provider<AppSettings> appSettingsProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateRepository> eventStateRepositoryProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.eventStateRepositoryProvider = eventStateRepositoryProvider;
  }

  @Override
  public EventStateLiveDataProvider get() {
    // Java evaluates the three get calls left to right before the module method runs, so an error
    // from any dependency surfaces before the live-data provider is built.
    return provideEventStateLiveDataProvider(module, appSettingsProvider.get(), bootstrapProvider.get(), eventStateRepositoryProvider.get());
  }

  public static HomeGamificationFragmentModule_ProvideEventStateLiveDataProviderFactory create(
      HomeGamificationFragmentModule module, Provider<AppSettings> appSettingsProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateRepository> eventStateRepositoryProvider) {
    return new HomeGamificationFragmentModule_ProvideEventStateLiveDataProviderFactory(module, appSettingsProvider, bootstrapProvider, eventStateRepositoryProvider);
  }

  public static EventStateLiveDataProvider provideEventStateLiveDataProvider(
      HomeGamificationFragmentModule instance, AppSettings appSettings,
      BootstrapProvider bootstrapProvider, EventStateRepository eventStateRepository) {
    // checkNotNullFromProvides throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideEventStateLiveDataProvider(appSettings, bootstrapProvider, eventStateRepository));
  }
}
