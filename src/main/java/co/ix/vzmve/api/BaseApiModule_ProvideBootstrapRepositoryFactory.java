/*
 * Dagger factory for the bootstrap repository: get() reads AppSettings from its provider and
 * passes it, with the module, to the static provide method, which calls the module and rejects a
 * null result. The static create and provide methods let a component build the factory or call the
 * module directly without an instance.
 */
package co.ix.vzmve.api;

import co.ix.vzmve.repository.bootstrap.BootstrapRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BootstrapRepository from BaseApiModule.provideBootstrapRepository, with its input taken
 * from the given provider on every get(). Nothing is cached here; the component wraps it for its
 * scope.
 */
public final class BaseApiModule_ProvideBootstrapRepositoryFactory implements Factory<BootstrapRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideBootstrapRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public BootstrapRepository get() {
    return provideBootstrapRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideBootstrapRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideBootstrapRepositoryFactory(module, appSettingsProvider);
  }

  public static BootstrapRepository provideBootstrapRepository(BaseApiModule instance,
      AppSettings appSettings) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapRepository(appSettings));
  }
}
