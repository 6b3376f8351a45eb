/*
 * Builds an EventStateLiveDataProvider for injection by delegating to
 * VideosFragmentModule.provideEventStateLiveDataProvider. get() asks each provider for its current
 * AppSettings, BootstrapProvider and EventStateRepository and passes them, together with the
 * stored module, to the static provide method. This class caches nothing, so every get() call runs
 * the module method again. Whether callers share one instance is decided by whatever wraps this
 * factory.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.dataprovider.EventStateLiveDataProvider;
import co.ix.vzmve.repository.EventStateRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosFragmentModule_ProvideEventStateLiveDataProviderFactory implements Factory<EventStateLiveDataProvider> {
  private final VideosFragmentModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<EventStateRepository> eventStateRepositoryProvider;

  public VideosFragmentModule_ProvideEventStateLiveDataProviderFactory(VideosFragmentModule module,
      Provider<AppSettings> appSettingsProvider, Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateRepository> eventStateRepositoryProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.eventStateRepositoryProvider = eventStateRepositoryProvider;
  }

  @Override
  public EventStateLiveDataProvider get() {
    // The three providers are called in the order the module method takes its parameters, and each
    // call happens on every get().
    return provideEventStateLiveDataProvider(module, appSettingsProvider.get(), bootstrapProvider.get(), eventStateRepositoryProvider.get());
  }

  public static VideosFragmentModule_ProvideEventStateLiveDataProviderFactory create(
      VideosFragmentModule module, Provider<AppSettings> appSettingsProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateRepository> eventStateRepositoryProvider) {
    return new VideosFragmentModule_ProvideEventStateLiveDataProviderFactory(module, appSettingsProvider, bootstrapProvider, eventStateRepositoryProvider);
  }

  public static EventStateLiveDataProvider provideEventStateLiveDataProvider(
      VideosFragmentModule instance, AppSettings appSettings, BootstrapProvider bootstrapProvider,
      EventStateRepository eventStateRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a null never reaches
    // an injection point.
    return Preconditions.checkNotNullFromProvides(instance.provideEventStateLiveDataProvider(appSettings, bootstrapProvider, eventStateRepository));
  }
}
