package co.ix.vzmve.api;

import co.ix.vzmve.repository.QosRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies QosRepository from BaseApiModule.provideQosRepository, with its input taken from the
 * given provider on every get(). Nothing is cached here; the component wraps it for its scope.
 */
public final class BaseApiModule_ProvideQosRepositoryFactory implements Factory<QosRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideQosRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public QosRepository get() {
    return provideQosRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideQosRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideQosRepositoryFactory(module, appSettingsProvider);
  }

  public static QosRepository provideQosRepository(BaseApiModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideQosRepository(appSettings));
  }
}
