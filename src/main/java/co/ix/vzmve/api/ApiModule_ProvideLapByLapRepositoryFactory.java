package co.ix.vzmve.api;

import co.ix.vzmve.repository.LapByLapRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LapByLapRepository from ApiModule.provideLapByLapRepository, with its input taken from
 * the given provider on every get(). Nothing is cached here; the component wraps it for its scope.
 */
public final class ApiModule_ProvideLapByLapRepositoryFactory implements Factory<LapByLapRepository> {
  private final ApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public ApiModule_ProvideLapByLapRepositoryFactory(ApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public LapByLapRepository get() {
    return provideLapByLapRepository(module, appSettingsProvider.get());
  }

  public static ApiModule_ProvideLapByLapRepositoryFactory create(ApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new ApiModule_ProvideLapByLapRepositoryFactory(module, appSettingsProvider);
  }

  public static LapByLapRepository provideLapByLapRepository(ApiModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideLapByLapRepository(appSettings));
  }
}
