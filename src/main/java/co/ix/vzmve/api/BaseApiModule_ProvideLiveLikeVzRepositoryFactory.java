/*
 * Dagger factory for the LiveLikeVz repository. get() takes AppSettings from its provider and
 * passes it with the module into the static provide method, so the factory and any direct caller
 * share one path. The static create method only builds a new factory, and nothing here is shared
 * between calls.
 */
package co.ix.vzmve.api;

import co.ix.vzmve.repository.LiveLikeVzRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies LiveLikeVzRepository from BaseApiModule.provideLiveLikeVzRepository, with its input
 * taken from the given provider on every get(). Nothing is cached here; the component wraps it for
 * its scope.
 */
public final class BaseApiModule_ProvideLiveLikeVzRepositoryFactory implements Factory<LiveLikeVzRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideLiveLikeVzRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public LiveLikeVzRepository get() {
    return provideLiveLikeVzRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideLiveLikeVzRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideLiveLikeVzRepositoryFactory(module, appSettingsProvider);
  }

  public static LiveLikeVzRepository provideLiveLikeVzRepository(BaseApiModule instance,
      AppSettings appSettings) {
    // checkNotNullFromProvides throws when the module returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveLikeVzRepository(appSettings));
  }
}
