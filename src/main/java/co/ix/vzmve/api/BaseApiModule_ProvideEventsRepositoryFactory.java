package co.ix.vzmve.api;

import co.ix.vzmve.repository.EventsRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EventsRepository from BaseApiModule.provideEventsRepository, with its input taken from
 * the given provider on every get(). Nothing is cached here; the component wraps it for its scope.
 */
public final class BaseApiModule_ProvideEventsRepositoryFactory implements Factory<EventsRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideEventsRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public EventsRepository get() {
    return provideEventsRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideEventsRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideEventsRepositoryFactory(module, appSettingsProvider);
  }

  public static EventsRepository provideEventsRepository(BaseApiModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideEventsRepository(appSettings));
  }
}
