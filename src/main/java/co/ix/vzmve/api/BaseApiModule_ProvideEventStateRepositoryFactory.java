/*
 * Dagger factory for the event state repository. get() pulls AppSettings from its provider and
 * hands it, with the module, to the static provide method, which can also be called directly
 * without a factory instance. create is a plain constructor wrapper, and no field changes after
 * construction.
 */
package co.ix.vzmve.api;

import co.ix.vzmve.repository.EventStateRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies EventStateRepository from BaseApiModule.provideEventStateRepository, with its input
 * taken from the given provider on every get(). Nothing is cached here; the component wraps it for
 * its scope.
 */
public final class BaseApiModule_ProvideEventStateRepositoryFactory implements Factory<EventStateRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideEventStateRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public EventStateRepository get() {
    return provideEventStateRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideEventStateRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideEventStateRepositoryFactory(module, appSettingsProvider);
  }

  public static EventStateRepository provideEventStateRepository(BaseApiModule instance,
      AppSettings appSettings) {
    // The null check throws if provideEventStateRepository returns null, so a component never
    // stores a null repository.
    return Preconditions.checkNotNullFromProvides(instance.provideEventStateRepository(appSettings));
  }
}
