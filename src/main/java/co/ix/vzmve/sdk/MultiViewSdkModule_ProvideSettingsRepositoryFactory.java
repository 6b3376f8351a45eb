/*
 * Supplies AppSettings from the module with no inputs. AppSettings is in turn read by the
 * identifier repository, location provider and location manager factories, so it sits at the root
 * of that chain.
 */
package co.ix.vzmve.sdk;

import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies AppSettings from MultiViewSdkModule.provideSettingsRepository on every get(). Nothing
 * is cached here; the component wraps it for its scope.
 */
public final class MultiViewSdkModule_ProvideSettingsRepositoryFactory implements Factory<AppSettings> {
  private final MultiViewSdkModule module;

  public MultiViewSdkModule_ProvideSettingsRepositoryFactory(MultiViewSdkModule module) {
    this.module = module;
  }

  @Override
  public AppSettings get() {
    return provideSettingsRepository(module);
  }

  public static MultiViewSdkModule_ProvideSettingsRepositoryFactory create(MultiViewSdkModule module) {
    return new MultiViewSdkModule_ProvideSettingsRepositoryFactory(module);
  }

  public static AppSettings provideSettingsRepository(MultiViewSdkModule instance) {
    // The module method takes no arguments, and a null result throws here, before any dependent
    // factory can receive it.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsRepository());
  }
}
