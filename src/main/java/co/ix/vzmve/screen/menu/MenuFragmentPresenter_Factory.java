/*
 * Builds MenuFragmentPresenter objects by passing eight dependencies straight to its constructor.
 * Each dependency is held as a Provider, and get resolves all eight in one call, in the
 * constructor's parameter order, then delegates to newInstance. No other state is kept, so every
 * get call runs the constructor again and returns a new presenter, even when the providers
 * themselves return cached values. The create method and the public constructor are
 * interchangeable ways to build the factory, and newInstance serves callers that already hold the
 * resolved values.
 */
package co.ix.vzmve.screen.menu;

import android.content.Context;
import android.os.Handler;

import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.repository.ChannelExpressRepository;
import co.ix.vzmve.repository.DeviceDebugLogsRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;
import co.ix.vzmve.shared.share.VzmveSharingProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuFragmentPresenter_Factory implements Factory<MenuFragmentPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<ChannelExpressRepository> channelExpressRepositoryProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<DeviceDebugLogsRepository> deviceDebugLogsRepositoryProvider;

  private final Provider<VzmveSharingProvider> vzmveSharingProvider;

  private final Provider<Handler> uiHandlerProvider;

  private final Provider<BootstrapProvider> bootstrapProvider;

  public MenuFragmentPresenter_Factory(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ChannelExpressRepository> channelExpressRepositoryProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<DeviceDebugLogsRepository> deviceDebugLogsRepositoryProvider,
      Provider<VzmveSharingProvider> vzmveSharingProvider, Provider<Handler> uiHandlerProvider,
      Provider<BootstrapProvider> bootstrapProvider) {
    this.contextProvider = contextProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.channelExpressRepositoryProvider = channelExpressRepositoryProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.deviceDebugLogsRepositoryProvider = deviceDebugLogsRepositoryProvider;
    this.vzmveSharingProvider = vzmveSharingProvider;
    this.uiHandlerProvider = uiHandlerProvider;
    this.bootstrapProvider = bootstrapProvider;
  }

  @Override
  public MenuFragmentPresenter get() {
    // The arguments are evaluated left to right. If one provider's get throws, the providers after
    // it are never queried and no presenter is constructed.
    return newInstance(contextProvider.get(), appSettingsProvider.get(), channelExpressRepositoryProvider.get(), orientationManagerProvider.get(), deviceDebugLogsRepositoryProvider.get(), vzmveSharingProvider.get(), uiHandlerProvider.get(), bootstrapProvider.get());
  }

  /**
   * Returns a new factory on every call. Nothing is cached at this level.
   */
  public static MenuFragmentPresenter_Factory create(Provider<Context> contextProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<ChannelExpressRepository> channelExpressRepositoryProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<DeviceDebugLogsRepository> deviceDebugLogsRepositoryProvider,
      Provider<VzmveSharingProvider> vzmveSharingProvider, Provider<Handler> uiHandlerProvider,
      Provider<BootstrapProvider> bootstrapProvider) {
    return new MenuFragmentPresenter_Factory(contextProvider, appSettingsProvider, channelExpressRepositoryProvider, orientationManagerProvider, deviceDebugLogsRepositoryProvider, vzmveSharingProvider, uiHandlerProvider, bootstrapProvider);
  }

  /**
   * Performs no null checks on its arguments. This differs from the module-provided bindings in
   * this package, which go through checkNotNullFromProvides. The parameter order must stay in step
   * with both the MenuFragmentPresenter constructor and the get call above.
   */
  public static MenuFragmentPresenter newInstance(Context context, AppSettings appSettings,
      ChannelExpressRepository channelExpressRepository,
      OrientationManager orientationManager,
      DeviceDebugLogsRepository deviceDebugLogsRepository,
      VzmveSharingProvider vzmveSharingProvider, Handler uiHandler,
      BootstrapProvider bootstrapProvider) {
    return new MenuFragmentPresenter(context, appSettings, channelExpressRepository, orientationManager, deviceDebugLogsRepository, vzmveSharingProvider, uiHandler, bootstrapProvider);
  }
}
