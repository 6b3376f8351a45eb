package co.ix.vzmve.api;

import co.ix.vzmve.repository.PhenixTokenRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies PhenixTokenRepository from BaseApiModule.provideTokenRepository, with its input taken
 * from the given provider on every get(). Nothing is cached here; the component wraps it for its
 * scope.
 */
public final class BaseApiModule_ProvideTokenRepositoryFactory implements Factory<PhenixTokenRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideTokenRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public PhenixTokenRepository get() {
    return provideTokenRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideTokenRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideTokenRepositoryFactory(module, appSettingsProvider);
  }

  public static PhenixTokenRepository provideTokenRepository(BaseApiModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideTokenRepository(appSettings));
  }
}
