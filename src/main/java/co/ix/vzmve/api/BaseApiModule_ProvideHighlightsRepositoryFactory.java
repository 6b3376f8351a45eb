/*
 * Dagger factory for the highlights repository. The instance form reads AppSettings anew from the
 * provider on each get() and defers to the static provide method, which holds the only logic:
 * invoke the module and reject a null result. Both fields are final and set once in the
 * constructor.
 */
package co.ix.vzmve.api;

import co.ix.vzmve.repository.HighlightsRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies HighlightsRepository from BaseApiModule.provideHighlightsRepository, with its input
 * taken from the given provider on every get(). Nothing is cached here; the component wraps it for
 * its scope.
 */
public final class BaseApiModule_ProvideHighlightsRepositoryFactory implements Factory<HighlightsRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideHighlightsRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public HighlightsRepository get() {
    // Whether each call sees the same AppSettings depends on the scope of that binding, not on
    // this factory.
    return provideHighlightsRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideHighlightsRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideHighlightsRepositoryFactory(module, appSettingsProvider);
  }

  public static HighlightsRepository provideHighlightsRepository(BaseApiModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideHighlightsRepository(appSettings));
  }
}
