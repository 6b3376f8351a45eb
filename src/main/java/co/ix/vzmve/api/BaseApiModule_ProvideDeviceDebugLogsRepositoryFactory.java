/*
 * Dagger factory for the device debug logs repository. Each get() fetches AppSettings from the
 * provider, then routes through the static provide method, so direct calls and factory calls share
 * one null check. create only wraps the constructor, and the factory holds no state beyond the
 * module and the provider.
 */
package co.ix.vzmve.api;

import co.ix.vzmve.repository.DeviceDebugLogsRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies DeviceDebugLogsRepository from BaseApiModule.provideDeviceDebugLogsRepository, with its
 * input taken from the given provider on every get(). Nothing is cached here; the component wraps
 * it for its scope.
 */
public final class BaseApiModule_ProvideDeviceDebugLogsRepositoryFactory implements Factory<DeviceDebugLogsRepository> {
  private final BaseApiModule module;

  private final Provider<AppSettings> appSettingsProvider;

  public BaseApiModule_ProvideDeviceDebugLogsRepositoryFactory(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
  }

  @Override
  public DeviceDebugLogsRepository get() {
    // The provider is asked on every call, so the scope of the AppSettings binding decides whether
    // the same settings object comes back each time.
    return provideDeviceDebugLogsRepository(module, appSettingsProvider.get());
  }

  public static BaseApiModule_ProvideDeviceDebugLogsRepositoryFactory create(BaseApiModule module,
      Provider<AppSettings> appSettingsProvider) {
    return new BaseApiModule_ProvideDeviceDebugLogsRepositoryFactory(module, appSettingsProvider);
  }

  public static DeviceDebugLogsRepository provideDeviceDebugLogsRepository(BaseApiModule instance,
      AppSettings appSettings) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceDebugLogsRepository(appSettings));
  }
}
