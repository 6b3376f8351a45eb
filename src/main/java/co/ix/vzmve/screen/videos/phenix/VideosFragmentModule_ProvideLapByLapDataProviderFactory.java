/*
 * Supplies a LapByLapDataProvider by delegating to
 * VideosFragmentModule.provideLapByLapDataProvider. The constructor and create() only store the
 * module and three providers. get() resolves AppSettings, BootstrapProvider and
 * LapByLapRepository, then calls the static provide method, which invokes the module and checks
 * the result for null. Because the factory keeps no instance, repeated get() calls each invoke the
 * module method again.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.dataprovider.LapByLapDataProvider;
import co.ix.vzmve.repository.LapByLapRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosFragmentModule_ProvideLapByLapDataProviderFactory implements Factory<LapByLapDataProvider> {
  private final VideosFragmentModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<LapByLapRepository> lapByLapRepositoryProvider;

  public VideosFragmentModule_ProvideLapByLapDataProviderFactory(VideosFragmentModule module,
      Provider<AppSettings> appSettingsProvider, Provider<BootstrapProvider> bootstrapProvider,
      Provider<LapByLapRepository> lapByLapRepositoryProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.lapByLapRepositoryProvider = lapByLapRepositoryProvider;
  }

  @Override
  public LapByLapDataProvider get() {
    // Each get() pulls all three dependencies anew; if one provider throws, the module method is
    // never reached.
    return provideLapByLapDataProvider(module, appSettingsProvider.get(), bootstrapProvider.get(), lapByLapRepositoryProvider.get());
  }

  public static VideosFragmentModule_ProvideLapByLapDataProviderFactory create(
      VideosFragmentModule module, Provider<AppSettings> appSettingsProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<LapByLapRepository> lapByLapRepositoryProvider) {
    return new VideosFragmentModule_ProvideLapByLapDataProviderFactory(module, appSettingsProvider, bootstrapProvider, lapByLapRepositoryProvider);
  }

  public static LapByLapDataProvider provideLapByLapDataProvider(VideosFragmentModule instance,
      AppSettings appSettings, BootstrapProvider bootstrapProvider,
      LapByLapRepository lapByLapRepository) {
    // Null results from the module are turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideLapByLapDataProvider(appSettings, bootstrapProvider, lapByLapRepository));
  }
}
