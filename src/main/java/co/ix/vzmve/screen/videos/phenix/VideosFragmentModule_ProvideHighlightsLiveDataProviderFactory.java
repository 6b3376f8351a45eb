/*
 * Builds a HighlightLiveDataProvider by calling
 * VideosFragmentModule.provideHighlightsLiveDataProvider with settings, bootstrap data and the
 * highlights repository. Every get() fetches fresh values from the three providers and hands them
 * to the static method, which also rejects a null result. Nothing is cached here, so each request
 * produces whatever the module method returns for that call. The static method can also be called
 * directly with values that are already resolved, bypassing the providers.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.dataprovider.HighlightLiveDataProvider;
import co.ix.vzmve.repository.HighlightsRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosFragmentModule_ProvideHighlightsLiveDataProviderFactory implements Factory<HighlightLiveDataProvider> {
  private final VideosFragmentModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<HighlightsRepository> highlightsRepositoryProvider;

  public VideosFragmentModule_ProvideHighlightsLiveDataProviderFactory(VideosFragmentModule module,
      Provider<AppSettings> appSettingsProvider, Provider<BootstrapProvider> bootstrapProvider,
      Provider<HighlightsRepository> highlightsRepositoryProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.highlightsRepositoryProvider = highlightsRepositoryProvider;
  }

  @Override
  public HighlightLiveDataProvider get() {
    // The providers are resolved only here and not in the constructor, so their own dependencies
    // are built lazily, once per request.
    return provideHighlightsLiveDataProvider(module, appSettingsProvider.get(), bootstrapProvider.get(), highlightsRepositoryProvider.get());
  }

  public static VideosFragmentModule_ProvideHighlightsLiveDataProviderFactory create(
      VideosFragmentModule module, Provider<AppSettings> appSettingsProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<HighlightsRepository> highlightsRepositoryProvider) {
    return new VideosFragmentModule_ProvideHighlightsLiveDataProviderFactory(module, appSettingsProvider, bootstrapProvider, highlightsRepositoryProvider);
  }

  public static HighlightLiveDataProvider provideHighlightsLiveDataProvider(
      VideosFragmentModule instance, AppSettings appSettings, BootstrapProvider bootstrapProvider,
      HighlightsRepository highlightsRepository) {
    // A null return from the module method fails here with an exception rather than passing null
    // to the consumer.
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightsLiveDataProvider(appSettings, bootstrapProvider, highlightsRepository));
  }
}
