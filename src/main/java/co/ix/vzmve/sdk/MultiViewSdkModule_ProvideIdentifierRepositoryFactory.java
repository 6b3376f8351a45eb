/*
 * Builds IdentifierRepository from AppSettings via the module method. The repository produced here
 * is one of the four inputs to the location manager factory, and the settings come from the
 * settings factory in this package.
 */
package co.ix.vzmve.sdk;

import co.ix.vzmve.repository.IdentifierRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies IdentifierRepository from MultiViewSdkModule.provideIdentifierRepository, with its
 * input taken from the given provider on every get(). Nothing is cached here; the component wraps
 * it for its scope.
 */
public final class MultiViewSdkModule_ProvideIdentifierRepositoryFactory implements Factory<IdentifierRepository> {
  private final MultiViewSdkModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public MultiViewSdkModule_ProvideIdentifierRepositoryFactory(MultiViewSdkModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public IdentifierRepository get() {
    // Settings are resolved on every get(), so a fresh repository may be built around whatever
    // AppSettings the provider returns at that moment.
    return provideIdentifierRepository(module, appSettingsProvider.get());
  }

  public static MultiViewSdkModule_ProvideIdentifierRepositoryFactory create(MultiViewSdkModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new MultiViewSdkModule_ProvideIdentifierRepositoryFactory(module, appSettingsProvider);
  }

  public static IdentifierRepository provideIdentifierRepository(MultiViewSdkModule instance,
      AppSettings appSettings) {
    // The module call receives the resolved settings, and a null result throws here instead of
    // reaching the location manager.
    return Preconditions.checkNotNullFromProvides(instance.provideIdentifierRepository(appSettings));
  }
}
