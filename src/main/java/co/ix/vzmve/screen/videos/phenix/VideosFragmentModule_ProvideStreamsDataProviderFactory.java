/*
 * Builds the PhenixStreamsDataProvider through VideosFragmentModule.provideStreamsDataProvider,
 * passing in AppSettings, a PhenixTokenRepository and a ChannelExpressRepository. The constructor
 * and create() store the module and three providers without resolving them. get() resolves all
 * three in parameter order and calls the static method, which invokes the module and null-checks
 * the result. No instance is kept, so each get() leads to a fresh module call.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.dataprovider.PhenixStreamsDataProvider;
import co.ix.vzmve.repository.ChannelExpressRepository;
import co.ix.vzmve.repository.PhenixTokenRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosFragmentModule_ProvideStreamsDataProviderFactory implements Factory<PhenixStreamsDataProvider> {
  private final VideosFragmentModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<PhenixTokenRepository> phenixTokenRepositoryProvider;

  private final Provider<ChannelExpressRepository> channelExpressRepositoryProvider;

  public VideosFragmentModule_ProvideStreamsDataProviderFactory(VideosFragmentModule module,
      Provider<AppSettings> appSettingsProvider,
      Provider<PhenixTokenRepository> phenixTokenRepositoryProvider,
      Provider<ChannelExpressRepository> channelExpressRepositoryProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.phenixTokenRepositoryProvider = phenixTokenRepositoryProvider;
    this.channelExpressRepositoryProvider = channelExpressRepositoryProvider;
  }

  @Override
  public PhenixStreamsDataProvider get() {
    // Resolving the repositories here, not earlier, defers building them until a streams provider
    // is first requested.
    return provideStreamsDataProvider(module, appSettingsProvider.get(), phenixTokenRepositoryProvider.get(), channelExpressRepositoryProvider.get());
  }

  public static VideosFragmentModule_ProvideStreamsDataProviderFactory create(
      VideosFragmentModule module, Provider<AppSettings> appSettingsProvider,
      Provider<PhenixTokenRepository> phenixTokenRepositoryProvider,
      Provider<ChannelExpressRepository> channelExpressRepositoryProvider) {
    return new VideosFragmentModule_ProvideStreamsDataProviderFactory(module, appSettingsProvider, phenixTokenRepositoryProvider, channelExpressRepositoryProvider);
  }

  public static PhenixStreamsDataProvider provideStreamsDataProvider(VideosFragmentModule instance,
      AppSettings appSettings, PhenixTokenRepository phenixTokenRepository,
      ChannelExpressRepository channelExpressRepository) {
    // An exception is thrown here if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamsDataProvider(appSettings, phenixTokenRepository, channelExpressRepository));
  }
}
