/*
 * Builds VideosFragmentPresenter objects for a Dagger graph from twenty javax.inject.Provider
 * instances, one per presenter constructor parameter. create wraps the providers in a factory and
 * keeps them in final fields. Each call to get() then pulls one value from every provider and
 * passes them to newInstance, which calls the presenter constructor. Because newInstance always
 * uses `new`, every get() yields a separate presenter, even if some providers return shared
 * dependencies. newInstance can also be called directly by code that already holds resolved
 * dependencies and so needs no providers.
 */
package co.ix.vzmve.screen.videos.phenix;

import android.content.Context;
import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.analytics.FlurryAnalyticsManager;
import co.ix.vzmve.dataprovider.EventStateLiveDataProvider;
import co.ix.vzmve.dataprovider.HighlightLiveDataProvider;
import co.ix.vzmve.dataprovider.LapByLapDataProvider;
import co.ix.vzmve.dataprovider.PhenixStreamsDataProvider;
import co.ix.vzmve.network.NetworkManager;
import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.realtimemessaging.facade.NonFullScreenLiveLikeFacade;
import co.ix.vzmve.repository.ChannelExpressRepository;
import co.ix.vzmve.repository.DeviceDebugLogsRepository;
import co.ix.vzmve.repository.PhenixTokenRepository;
import co.ix.vzmve.repository.QosRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.screen.videos.highlight.ReplaysManager;
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetPresenter;
import co.ix.vzmve.settings.AppSettings;
import co.ix.vzmve.shared.share.VzmveSharingProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideosFragmentPresenter_Factory implements Factory<VideosFragmentPresenter> {
  /**
   * Each field is written once in the constructor and only read in get(). Nothing here calls a
   * provider until get() runs, so building the factory resolves no dependency.
   */
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ChannelExpressRepository> channelExpressRepositoryProvider;

  private final Provider<FlurryAnalyticsManager> analyticsManagerProvider;

  private final Provider<QosRepository> qosRepositoryProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<NonFullScreenLiveLikeFacade> liveLikeFacadeProvider;

  private final Provider<PhenixStreamsDataProvider> streamsDataProvider;

  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<EventStateLiveDataProvider> eventStateLiveDataProvider;

  private final Provider<HighlightLiveDataProvider> highlightLiveDataProvider;

  private final Provider<ReplaysManager> replaysManagerProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<DeviceDebugLogsRepository> deviceDebugLogsRepositoryProvider;

  private final Provider<VzmveSharingProvider> vzmveSharingProvider;

  private final Provider<LapByLapDataProvider> lapByLapDataProvider;

  private final Provider<RaceWidgetPresenter> raceWidgetPresenterProvider;

  private final Provider<PhenixTokenRepository> phenixTokenRepositoryProvider;

  /**
   * Only stores the providers, with no null checks and no resolution. A null provider fails later,
   * as a NullPointerException in get(), not here.
   */
  public VideosFragmentPresenter_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChannelExpressRepository> channelExpressRepositoryProvider,
      Provider<FlurryAnalyticsManager> analyticsManagerProvider,
      Provider<QosRepository> qosRepositoryProvider, Provider<AppSettings> appSettingsProvider,
      Provider<NonFullScreenLiveLikeFacade> liveLikeFacadeProvider,
      Provider<PhenixStreamsDataProvider> streamsDataProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateLiveDataProvider> eventStateLiveDataProvider,
      Provider<HighlightLiveDataProvider> highlightLiveDataProvider,
      Provider<ReplaysManager> replaysManagerProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceDebugLogsRepository> deviceDebugLogsRepositoryProvider,
      Provider<VzmveSharingProvider> vzmveSharingProvider,
      Provider<LapByLapDataProvider> lapByLapDataProvider,
      Provider<RaceWidgetPresenter> raceWidgetPresenterProvider,
      Provider<PhenixTokenRepository> phenixTokenRepositoryProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.channelExpressRepositoryProvider = channelExpressRepositoryProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.qosRepositoryProvider = qosRepositoryProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.liveLikeFacadeProvider = liveLikeFacadeProvider;
    this.streamsDataProvider = streamsDataProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.eventStateLiveDataProvider = eventStateLiveDataProvider;
    this.highlightLiveDataProvider = highlightLiveDataProvider;
    this.replaysManagerProvider = replaysManagerProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.resourcesProvider = resourcesProvider;
    this.deviceDebugLogsRepositoryProvider = deviceDebugLogsRepositoryProvider;
    this.vzmveSharingProvider = vzmveSharingProvider;
    this.lapByLapDataProvider = lapByLapDataProvider;
    this.raceWidgetPresenterProvider = raceWidgetPresenterProvider;
    this.phenixTokenRepositoryProvider = phenixTokenRepositoryProvider;
  }

  /**
   * Every call resolves every provider again. Whether a dependency is new or shared depends on
   * that provider's own binding, not on this factory.
   */
  @Override
  public VideosFragmentPresenter get() {
    // Java evaluates arguments left to right, so lifecycleProvider is resolved first and
    // phenixTokenRepositoryProvider last. If any provider throws, the providers after it are never
    // asked and no presenter is created. Each value goes to the matching position of newInstance,
    // which follows the presenter constructor's order.
    return newInstance(lifecycleProvider.get(), contextProvider.get(), channelExpressRepositoryProvider.get(), analyticsManagerProvider.get(), qosRepositoryProvider.get(), appSettingsProvider.get(), liveLikeFacadeProvider.get(), streamsDataProvider.get(), bootstrapProvider.get(), eventStateLiveDataProvider.get(), highlightLiveDataProvider.get(), replaysManagerProvider.get(), orientationManagerProvider.get(), networkManagerProvider.get(), resourcesProvider.get(), deviceDebugLogsRepositoryProvider.get(), vzmveSharingProvider.get(), lapByLapDataProvider.get(), raceWidgetPresenterProvider.get(), phenixTokenRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same thing as the constructor. It takes the same twenty
   * providers in the same order and builds no dependency itself.
   */
  public static VideosFragmentPresenter_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<Context> contextProvider,
      Provider<ChannelExpressRepository> channelExpressRepositoryProvider,
      Provider<FlurryAnalyticsManager> analyticsManagerProvider,
      Provider<QosRepository> qosRepositoryProvider, Provider<AppSettings> appSettingsProvider,
      Provider<NonFullScreenLiveLikeFacade> liveLikeFacadeProvider,
      Provider<PhenixStreamsDataProvider> streamsDataProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateLiveDataProvider> eventStateLiveDataProvider,
      Provider<HighlightLiveDataProvider> highlightLiveDataProvider,
      Provider<ReplaysManager> replaysManagerProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<NetworkManager> networkManagerProvider, Provider<Resources> resourcesProvider,
      Provider<DeviceDebugLogsRepository> deviceDebugLogsRepositoryProvider,
      Provider<VzmveSharingProvider> vzmveSharingProvider,
      Provider<LapByLapDataProvider> lapByLapDataProvider,
      Provider<RaceWidgetPresenter> raceWidgetPresenterProvider,
      Provider<PhenixTokenRepository> phenixTokenRepositoryProvider) {
    // The providers are passed through positionally, so this list must follow the constructor's
    // parameter order exactly.
    return new VideosFragmentPresenter_Factory(lifecycleProvider, contextProvider, channelExpressRepositoryProvider, analyticsManagerProvider, qosRepositoryProvider, appSettingsProvider, liveLikeFacadeProvider, streamsDataProvider, bootstrapProvider, eventStateLiveDataProvider, highlightLiveDataProvider, replaysManagerProvider, orientationManagerProvider, networkManagerProvider, resourcesProvider, deviceDebugLogsRepositoryProvider, vzmveSharingProvider, lapByLapDataProvider, raceWidgetPresenterProvider, phenixTokenRepositoryProvider);
  }

  /**
   * Builds a presenter from values that are already resolved, with no Provider involved. Each call
   * creates a new VideosFragmentPresenter, so the caller owns the result and decides how long it
   * lives.
   */
  public static VideosFragmentPresenter newInstance(Lifecycle lifecycle, Context context,
      ChannelExpressRepository channelExpressRepository, FlurryAnalyticsManager analyticsManager,
      QosRepository qosRepository, AppSettings appSettings,
      NonFullScreenLiveLikeFacade liveLikeFacade, PhenixStreamsDataProvider streamsDataProvider,
      BootstrapProvider bootstrapProvider, EventStateLiveDataProvider eventStateLiveDataProvider,
      HighlightLiveDataProvider highlightLiveDataProvider, ReplaysManager replaysManager,
      OrientationManager orientationManager, NetworkManager networkManager, Resources resources,
      DeviceDebugLogsRepository deviceDebugLogsRepository, VzmveSharingProvider vzmveSharingProvider,
      LapByLapDataProvider lapByLapDataProvider, RaceWidgetPresenter raceWidgetPresenter,
      PhenixTokenRepository phenixTokenRepository) {
    // The arguments are positional and must follow VideosFragmentPresenter's constructor parameter
    // list. If that constructor gains, loses or reorders a parameter, this call, the get() call
    // and both twenty-parameter signatures above must change together.
    return new VideosFragmentPresenter(lifecycle, context, channelExpressRepository, analyticsManager, qosRepository, appSettings, liveLikeFacade, streamsDataProvider, bootstrapProvider, eventStateLiveDataProvider, highlightLiveDataProvider, replaysManager, orientationManager, networkManager, resources, deviceDebugLogsRepository, vzmveSharingProvider, lapByLapDataProvider, raceWidgetPresenter, phenixTokenRepository);
  }
}
