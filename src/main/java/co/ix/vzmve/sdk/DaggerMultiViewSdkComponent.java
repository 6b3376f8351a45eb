/*
 * Builds and wires the object graph for the multi-view SDK with Dagger providers. A root component
 * holds app-wide singletons (settings, bootstrap data, analytics, location and the network
 * repositories), each created lazily on first use and kept for the component's lifetime. Each call
 * to getMainScreenComponent makes a main-screen component with its own lifecycle, context,
 * database, network and presenter objects. That component hands out per-fragment subcomponents
 * through maps keyed by fragment class. The nesting runs from main screen, to the videos or
 * gamification screen, to prediction, coins, badges, badge-detail and leaderboard screens, and
 * each level reads providers from the levels above it.
 */
package co.ix.vzmve.sdk;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.analytics.ExternalAnalyticsManager;
import co.ix.vzmve.analytics.FlurryAnalyticsManager;
import co.ix.vzmve.api.ApiModule;
import co.ix.vzmve.api.ApiModule_ProvideLapByLapRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideBootstrapRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideDeviceDebugLogsRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideEventStateRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideEventsRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideHighlightsRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideLiveLikeRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideLiveLikeVzRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideQosRepositoryFactory;
import co.ix.vzmve.api.BaseApiModule_ProvideTokenRepositoryFactory;
import co.ix.vzmve.dataprovider.EventStateLiveDataProvider;
import co.ix.vzmve.dataprovider.HighlightLiveDataProvider;
import co.ix.vzmve.dataprovider.LapByLapDataProvider;
import co.ix.vzmve.dataprovider.PhenixStreamsDataProvider;
import co.ix.vzmve.dataprovider.RaceDataProvider;
import co.ix.vzmve.location.VzmveLocationManager;
import co.ix.vzmve.location.VzmveLocationProvider;
import co.ix.vzmve.network.NetworkManager;
import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService;
import co.ix.vzmve.realtimemessaging.database.GamificationDao;
import co.ix.vzmve.realtimemessaging.database.GamificationDatabase;
import co.ix.vzmve.realtimemessaging.database.RoomModule;
import co.ix.vzmve.realtimemessaging.database.RoomModule_ProvideDatabaseFactory;
import co.ix.vzmve.realtimemessaging.database.RoomModule_ProvideGamificationDaoFactory;
import co.ix.vzmve.realtimemessaging.facade.FullScreenLiveLikeFacade;
import co.ix.vzmve.realtimemessaging.facade.NonFullScreenLiveLikeFacade;
import co.ix.vzmve.repository.ChannelExpressRepository;
import co.ix.vzmve.repository.DeviceDebugLogsRepository;
import co.ix.vzmve.repository.EventStateRepository;
import co.ix.vzmve.repository.EventsRepository;
import co.ix.vzmve.repository.GamificationDbRepository;
import co.ix.vzmve.repository.HighlightsRepository;
import co.ix.vzmve.repository.IdentifierRepository;
import co.ix.vzmve.repository.LapByLapRepository;
import co.ix.vzmve.repository.LiveLikeRepository;
import co.ix.vzmve.repository.LiveLikeVzRepository;
import co.ix.vzmve.repository.PhenixTokenRepository;
import co.ix.vzmve.repository.QosRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.repository.bootstrap.BootstrapRepository;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsContract;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsModule;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsModule_ProvideBadgeDetailsFragmentPresenterFactory;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsPresenter;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsPresenter_Factory;
import co.ix.vzmve.screen.badges.BadgesContract;
import co.ix.vzmve.screen.badges.BadgesFragment;
import co.ix.vzmve.screen.badges.BadgesFragment_MembersInjector;
import co.ix.vzmve.screen.badges.BadgesFsModule;
import co.ix.vzmve.screen.badges.BadgesFsModule_ProvideAdapterDelegatesManagerFactory;
import co.ix.vzmve.screen.badges.BadgesModule;
import co.ix.vzmve.screen.badges.BadgesModule_ProvideBadgesFragmentPresenterFactory;
import co.ix.vzmve.screen.badges.BadgesModule_ProvideLifeCycleFactory;
import co.ix.vzmve.screen.badges.BadgesModule_ProvidePredictionAdapterFactory;
import co.ix.vzmve.screen.badges.BadgesPresenter;
import co.ix.vzmve.screen.badges.BadgesPresenter_Factory;
import co.ix.vzmve.screen.badges.adapter.BadgesAdapter;
import co.ix.vzmve.screen.base.BaseFragment_MembersInjector;
import co.ix.vzmve.screen.base.BaseNavigableFragment_MembersInjector;
import co.ix.vzmve.screen.coins.CoinsFragment;
import co.ix.vzmve.screen.coins.CoinsFragmentContract;
import co.ix.vzmve.screen.coins.CoinsFragmentModule;
import co.ix.vzmve.screen.coins.CoinsFragmentModule_ProvideCoinsAdapterFactory;
import co.ix.vzmve.screen.coins.CoinsFragmentModule_ProvideCoinsFragmentPresenterFactory;
import co.ix.vzmve.screen.coins.CoinsFragmentPresenter;
import co.ix.vzmve.screen.coins.CoinsFragmentPresenter_Factory;
import co.ix.vzmve.screen.coins.CoinsFragment_MembersInjector;
import co.ix.vzmve.screen.coins.CoinsFsFragmentModule;
import co.ix.vzmve.screen.coins.CoinsFsFragmentModule_ProvideAdapterDelegatesManagerFactory;
import co.ix.vzmve.screen.coins.adapter.CoinsDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragment;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentContract;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_NestedScreensModule_Badges;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_NestedScreensModule_Coins;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_NestedScreensModule_Prediction;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_NestedScreensModule_TabPrediction;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_ProvideEventStateLiveDataProviderFactory;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_ProvideGamificationFragmentPresenterFactory;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_ProvideGamificationFragmentStateAdapterFactory;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_ProvideLifeCycleFactory;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule_ProvideLiveLikeFacadeFactory;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentPresenter;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentPresenter_Factory;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentStateAdapter;
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragment_MembersInjector;
import co.ix.vzmve.screen.gamificationfullscreen.tableaderboard.TabLeaderboardFragment;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragment;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragmentContract;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragmentModule;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragmentModule_ProvideFsPredictionFragmentPresenterFactory;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragmentPresenter;
import co.ix.vzmve.screen.gamificationfullscreen.tabprediction.TabPredictionFragmentPresenter_Factory;
import co.ix.vzmve.screen.leaderboard.LeaderboardContract;
import co.ix.vzmve.screen.leaderboard.LeaderboardFragment;
import co.ix.vzmve.screen.leaderboard.LeaderboardFragmentModule;
import co.ix.vzmve.screen.leaderboard.LeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory;
import co.ix.vzmve.screen.leaderboard.LeaderboardPresenter;
import co.ix.vzmve.screen.leaderboard.LeaderboardPresenter_Factory;
import co.ix.vzmve.screen.main.MainScreenComponent;
import co.ix.vzmve.screen.main.MainScreenContract;
import co.ix.vzmve.screen.main.MainScreenFragment;
import co.ix.vzmve.screen.main.MainScreenFragment_MembersInjector;
import co.ix.vzmve.screen.main.MainScreenModule;
import co.ix.vzmve.screen.main.MainScreenModule_GamificationModule_Gamification;
import co.ix.vzmve.screen.main.MainScreenModule_MenuModule_Menu;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideActivityContextFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideChannelExpressRepositoryFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideContextFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideGamificationDbRepositoryFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideHandlerFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideLifecycleFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideLiveLikeWidgetMessagingServiceFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideNetworkManagerFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideOrientationManagerFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvidePresenterFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideReplaysManagerFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideResourcesFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideRxPermissionsFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideSharingProviderFactory;
import co.ix.vzmve.screen.main.MainScreenModule_ProvideSpeedTestProviderFactory;
import co.ix.vzmve.screen.main.MainScreenModule_VideosModule_Videos;
import co.ix.vzmve.screen.main.MainScreenModule_WebViewModule_WebView;
import co.ix.vzmve.screen.main.MainScreenPresenter;
import co.ix.vzmve.screen.main.MainScreenPresenter_Factory;
import co.ix.vzmve.screen.menu.MenuFragment;
import co.ix.vzmve.screen.menu.MenuFragmentContract;
import co.ix.vzmve.screen.menu.MenuFragmentModule;
import co.ix.vzmve.screen.menu.MenuFragmentModule_ProvideMenuPresenterFactory;
import co.ix.vzmve.screen.menu.MenuFragmentPresenter;
import co.ix.vzmve.screen.menu.MenuFragmentPresenter_Factory;
import co.ix.vzmve.screen.prediction.PredictionFragment;
import co.ix.vzmve.screen.prediction.PredictionFragmentContract;
import co.ix.vzmve.screen.prediction.PredictionFragmentModule;
import co.ix.vzmve.screen.prediction.PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory;
import co.ix.vzmve.screen.prediction.PredictionFragmentModule_ProvideLifeCycleFactory;
import co.ix.vzmve.screen.prediction.PredictionFragmentModule_ProvidePredictionAdapterFactory;
import co.ix.vzmve.screen.prediction.PredictionFragmentPresenter;
import co.ix.vzmve.screen.prediction.PredictionFragmentPresenter_Factory;
import co.ix.vzmve.screen.prediction.PredictionFragment_MembersInjector;
import co.ix.vzmve.screen.prediction.PredictionFsFragmentModule;
import co.ix.vzmve.screen.prediction.PredictionFsFragmentModule_ProvideAdapterDelegatesManagerFactory;
import co.ix.vzmve.screen.prediction.adapter.PredictionDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.videos.highlight.ReplaysManager;
import co.ix.vzmve.screen.videos.highlight.adapter.HighlightsDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.videos.lapbylap.adapter.LapByLapDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.videos.menu.adapter.MenuItemDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_NestedScreensModule_BadgeDetails;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_NestedScreensModule_Badges;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_NestedScreensModule_Coins;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_NestedScreensModule_Prediction;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_ProvideAdapterDelegatesManagerFactory;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_ProvideLifeCycleFactory;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_ProvideListAdapterFactory;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_ProvideLiveLikeFacadeFactory;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_ProvideMenuAdapterFactory;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_ProvideVideosAdapterFactory;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragmentModule_ProvideVideosFragmentPresenterFactory;
import co.ix.vzmve.screen.videos.phenix.BaseVideosFragment_MembersInjector;
import co.ix.vzmve.screen.videos.phenix.VideosAdapter;
import co.ix.vzmve.screen.videos.phenix.VideosFragment;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentContract;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule_ProvideEventStateLiveDataProviderFactory;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule_ProvideHighlightsLiveDataProviderFactory;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule_ProvideLapByLapDataProviderFactory;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule_ProvideLapByLapListAdapterFactory;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule_ProvideRaceDataProviderFactory;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule_ProvideStreamsDataProviderFactory;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule_ProvideVectorParserFactory;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentPresenter;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentPresenter_Factory;
import co.ix.vzmve.screen.videos.phenix.VideosFragment_MembersInjector;
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetPresenter;
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetPresenter_Factory;
import co.ix.vzmve.screen.webview.WebViewFragment;
import co.ix.vzmve.screen.webview.WebViewFragmentContract;
import co.ix.vzmve.screen.webview.WebViewFragmentModule;
import co.ix.vzmve.screen.webview.WebViewFragmentModule_ProvideSwagPresenterFactory;
import co.ix.vzmve.screen.webview.WebViewFragmentPresenter;
import co.ix.vzmve.screen.webview.WebViewFragmentPresenter_Factory;
import co.ix.vzmve.settings.AppSettings;
import co.ix.vzmve.shared.network.SpeedTestProvider;
import co.ix.vzmve.shared.share.VzmveSharingProvider;
import co.ix.vzmve.util.VectorImageParser;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: the only way to get one is Builder.build(), which requires both modules. The
 * fields below are assigned once in initialize and then read by every nested component, so objects
 * they provide are shared by all main-screen components made from this root.
 */
public final class DaggerMultiViewSdkComponent implements MultiViewSdkComponent {
  /**
   * Every root provider is wrapped in DoubleCheck. The first get() runs the module method, and
   * later calls return that same object for as long as this component lives.
   */
  private Provider<ExternalAnalyticsManager> provideExternalAnalyticsManagerProvider;

  private Provider<FlurryAnalyticsManager> provideFlurryAnalyticsManagerProvider;

  /**
   * Settings are the most widely shared input: most repository factories below and many screen
   * presenters take this provider, so it must be assigned before any of them.
   */
  private Provider<AppSettings> provideSettingsRepositoryProvider;

  /**
   * The bootstrap repository is exposed only through provideBootstrapProvider, which wraps it;
   * nothing else in this class reads this field directly.
   */
  private Provider<BootstrapRepository> provideBootstrapRepositoryProvider;

  private Provider<BootstrapProvider> provideBootstrapProvider;

  private Provider<QosRepository> provideQosRepositoryProvider;

  private Provider<IdentifierRepository> provideIdentifierRepositoryProvider;

  private Provider<VzmveLocationProvider> provideLocationProvider;

  /**
   * The location manager depends on four earlier providers (location provider, identifier
   * repository, bootstrap provider, settings), so its assignment has to come after all four.
   */
  private Provider<VzmveLocationManager> provideLocationManagerProvider;

  private Provider<EventsRepository> provideEventsRepositoryProvider;

  /**
   * LiveLike repository creation takes only the api module, unlike the other api repositories,
   * which also receive settings.
   */
  private Provider<LiveLikeRepository> provideLiveLikeRepositoryProvider;

  private Provider<LiveLikeVzRepository> provideLiveLikeVzRepositoryProvider;

  private Provider<PhenixTokenRepository> provideTokenRepositoryProvider;

  private Provider<EventStateRepository> provideEventStateRepositoryProvider;

  private Provider<HighlightsRepository> provideHighlightsRepositoryProvider;

  private Provider<DeviceDebugLogsRepository> provideDeviceDebugLogsRepositoryProvider;

  /**
   * Read only by the videos screen's lap-by-lap data provider, so it is first built when a videos
   * fragment's presenter is first obtained.
   */
  private Provider<LapByLapRepository> provideLapByLapRepositoryProvider;

  /**
   * Private so that construction goes through Builder.build(), which has already checked that both
   * modules are set before initialize reads them.
   */
  private DaggerMultiViewSdkComponent(Builder builder) {
    initialize(builder);

  }

  /**
   * Starting point for callers: set apiModule and multiViewSdkModule, then call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each create call receives the current value of the provider fields it
   * depends on, so a field used as an argument must already be assigned above. For example, moving
   * the settings line below the bootstrap repository line would hand that factory a null provider.
   */
  private void initialize(final Builder builder) {
    // Analytics managers have no dependencies, so they can be set up first; the Flurry manager is
    // later passed to network, presenter and web-view factories.
    this.provideExternalAnalyticsManagerProvider = DoubleCheck.provider(MultiViewSdkModule_ProvideExternalAnalyticsManagerFactory.create(builder.multiViewSdkModule));
    this.provideFlurryAnalyticsManagerProvider = DoubleCheck.provider(MultiViewSdkModule_ProvideFlurryAnalyticsManagerFactory.create(builder.multiViewSdkModule));
    this.provideSettingsRepositoryProvider = DoubleCheck.provider(MultiViewSdkModule_ProvideSettingsRepositoryFactory.create(builder.multiViewSdkModule));
    // Api repositories come from builder.apiModule and read settings; this one feeds the bootstrap
    // provider on the next line.
    this.provideBootstrapRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideBootstrapRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    // Wraps the bootstrap repository; most screen presenters take this provider rather than the
    // repository itself.
    this.provideBootstrapProvider = DoubleCheck.provider(MultiViewSdkModule_ProvideBootstrapProviderFactory.create(builder.multiViewSdkModule, provideBootstrapRepositoryProvider));
    this.provideQosRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideQosRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    this.provideIdentifierRepositoryProvider = DoubleCheck.provider(MultiViewSdkModule_ProvideIdentifierRepositoryFactory.create(builder.multiViewSdkModule, provideSettingsRepositoryProvider));
    // Location provider reads settings and is consumed only by the location manager assigned next.
    this.provideLocationProvider = DoubleCheck.provider(MultiViewSdkModule_ProvideLocationProviderFactory.create(builder.multiViewSdkModule, provideSettingsRepositoryProvider));
    // Last of the chained root objects: calling get() on it builds, if not yet built, the location
    // provider, identifier repository, bootstrap provider with its repository, and settings.
    this.provideLocationManagerProvider = DoubleCheck.provider(MultiViewSdkModule_ProvideLocationManagerFactory.create(builder.multiViewSdkModule, provideLocationProvider, provideIdentifierRepositoryProvider, provideBootstrapProvider, provideSettingsRepositoryProvider));
    // The remaining api repositories depend only on the module and settings, so their relative
    // order among these lines does not matter.
    this.provideEventsRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideEventsRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    this.provideLiveLikeRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideLiveLikeRepositoryFactory.create(builder.apiModule));
    this.provideLiveLikeVzRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideLiveLikeVzRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    this.provideTokenRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideTokenRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    this.provideEventStateRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideEventStateRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    this.provideHighlightsRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideHighlightsRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    this.provideDeviceDebugLogsRepositoryProvider = DoubleCheck.provider(BaseApiModule_ProvideDeviceDebugLogsRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
    // Same apiModule instance, but the factory comes from ApiModule rather than BaseApiModule.
    this.provideLapByLapRepositoryProvider = DoubleCheck.provider(ApiModule_ProvideLapByLapRepositoryFactory.create(builder.apiModule, provideSettingsRepositoryProvider));
  }

  @Override
  public BootstrapProvider getBootstrapProvider() {
    // First call triggers creation of the bootstrap repository and settings as well; later calls
    // return the same provider object.
    return provideBootstrapProvider.get();
  }

  @Override
  public AppSettings getAppSettings() {
    // Returns the single settings instance shared with every nested component and presenter.
    return provideSettingsRepositoryProvider.get();
  }

  @Override
  public ExternalAnalyticsManager getExternalAnalyticsManager() {
    // Same instance that MainScreenPresenter receives, so events sent by the host and by the SDK
    // screens go to one manager.
    return provideExternalAnalyticsManagerProvider.get();
  }

  @Override
  public QosRepository getQosRepository() {
    // Returns the memoized QoS repository that the replays manager and videos presenter also use.
    return provideQosRepositoryProvider.get();
  }

  @Override
  public IdentifierRepository getIdentifierRepository() {
    // Same identifier repository object the location manager and MainScreenPresenter hold.
    return provideIdentifierRepositoryProvider.get();
  }

  @Override
  public VzmveLocationManager getLocationManager() {
    // First call builds the whole location chain described in initialize; later calls reuse it.
    return provideLocationManagerProvider.get();
  }

  @Override
  public EventsRepository getEventsRepository() {
    // Returns the shared events repository built from the api module and settings.
    return provideEventsRepositoryProvider.get();
  }

  /**
   * Not memoized: each call returns a new main-screen component with its own scoped objects
   * (lifecycle, context, database, network manager), while root singletons stay shared.
   */
  @Override
  public MainScreenComponent getMainScreenComponent(MainScreenModule mainScreenModule) {
    // A null module throws NullPointerException here, before any provider is set up.
    Preconditions.checkNotNull(mainScreenModule);
    // The inner class reads this root's provider fields, so the new component sees the same
    // singletons as every other main-screen component of this root.
    return new MainScreenComponentImpl(mainScreenModule);
  }

  /**
   * Collects the two modules for the root component; setters may be called in any order and
   * calling one twice keeps the last value.
   */
  public static final class Builder {
    /**
     * Supplies all repository factories in initialize; required by build().
     */
    private ApiModule apiModule;

    /**
     * Supplies analytics, settings, bootstrap, identifier and location factories; required by
     * build().
     */
    private MultiViewSdkModule multiViewSdkModule;

    private Builder() {
    }

    public Builder apiModule(ApiModule apiModule) {
      // Rejects null immediately with a NullPointerException, so a missing module is caught at the
      // setter rather than later in build().
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder multiViewSdkModule(MultiViewSdkModule multiViewSdkModule) {
      // Same null check as apiModule; returns this so calls can be chained.
      this.multiViewSdkModule = Preconditions.checkNotNull(multiViewSdkModule);
      return this;
    }

    public MultiViewSdkComponent build() {
      // Throws IllegalStateException naming ApiModule if the setter was never called.
      Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
      // Same check for the SDK module; both checks run before any provider is created.
      Preconditions.checkBuilderRequirement(multiViewSdkModule, MultiViewSdkModule.class);
      // Each build() makes a separate root with its own singletons; two builds from one Builder do
      // not share instances.
      return new DaggerMultiViewSdkComponent(this);
    }
  }

  /**
   * Main-screen scope: providers here are memoized per instance, so each main screen gets its own
   * lifecycle, context, database, network manager and presenter. Inner fragment subcomponents read
   * these fields through MainScreenComponentImpl.this, and root singletons through
   * DaggerMultiViewSdkComponent.this.
   */
  private final class MainScreenComponentImpl implements MainScreenComponent {
    /**
     * Created per main-screen component, so the database and DAO providers built from it belong to
     * this component alone.
     */
    private final RoomModule roomModule;

    private Provider<Lifecycle> provideLifecycleProvider;

    private Provider<Resources> provideResourcesProvider;

    private Provider<Context> provideContextProvider;

    private Provider<SpeedTestProvider> provideSpeedTestProvider;

    private Provider<NetworkManager> provideNetworkManagerProvider;

    private Provider<RxPermissions> provideRxPermissionsProvider;

    /**
     * Not wrapped in DoubleCheck: each get() would build a new presenter, but it is only read
     * through providePresenterProvider below, which memoizes the result.
     */
    private Provider<MainScreenPresenter> mainScreenPresenterProvider;

    /**
     * The presenter type the main fragment receives; memoized, so repeated injection of one
     * component hands out the same presenter.
     */
    private Provider<MainScreenContract.Presenter<MainScreenContract.View>> providePresenterProvider;

    private Provider<OrientationManager> provideOrientationManagerProvider;

    /**
     * Separate from provideContextProvider; the videos, menu and gamification presenters take this
     * one, while the database, sharing and channel-express factories take the plain context.
     */
    private Provider<Context> provideActivityContextProvider;

    private Provider<ChannelExpressRepository> provideChannelExpressRepositoryProvider;

    private Provider<LiveLikeWidgetMessagingService> provideLiveLikeWidgetMessagingServiceProvider;

    /**
     * Built from the plain context on first use; the DAO and gamification repository chain depend
     * on it.
     */
    private Provider<GamificationDatabase> provideDatabaseProvider;

    private Provider<GamificationDao> provideGamificationDaoProvider;

    /**
     * Shared by the LiveLike facades and by prediction and coins presenters in every nested screen
     * of this main screen.
     */
    private Provider<GamificationDbRepository> provideGamificationDbRepositoryProvider;

    private Provider<ReplaysManager> provideReplaysManagerProvider;

    private Provider<VzmveSharingProvider> provideSharingProvider;

    private Provider<Handler> provideHandlerProvider;

    /**
     * These four providers are not memoized: each get() returns a new, stateless factory object,
     * and each factory call creates a new subcomponent for one fragment instance.
     */
    private Provider<MainScreenModule_GamificationModule_Gamification.HomeGamificationFragmentSubcomponent.Factory> homeGamificationFragmentSubcomponentFactoryProvider;

    private Provider<MainScreenModule_MenuModule_Menu.MenuFragmentSubcomponent.Factory> menuFragmentSubcomponentFactoryProvider;

    private Provider<MainScreenModule_VideosModule_Videos.VideosFragmentSubcomponent.Factory> videosFragmentSubcomponentFactoryProvider;

    private Provider<MainScreenModule_WebViewModule_WebView.WebViewFragmentSubcomponent.Factory> webViewFragmentSubcomponentFactoryProvider;

    /**
     * roomModule must be created before initialize, because initialize passes it to the database
     * and DAO factories.
     */
    private MainScreenComponentImpl(MainScreenModule mainScreenModuleParam) {
      this.roomModule = new RoomModule();
      initialize(mainScreenModuleParam);

    }

    /**
     * Maps each directly hosted fragment class to its subcomponent factory; newMapBuilder(4) sizes
     * for the four entries: videos, menu, web view and home gamification. A fragment class not
     * listed here cannot be injected through this map.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
      // The raw Provider casts let the differently typed factory providers fit the map's single
      // value type.
      return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(4).put(VideosFragment.class, (Provider) videosFragmentSubcomponentFactoryProvider).put(MenuFragment.class, (Provider) menuFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider).put(HomeGamificationFragment.class, (Provider) homeGamificationFragmentSubcomponentFactoryProvider).build();
    }

    /**
     * Builds a new injector and a new map on each call; the second argument is empty, so no
     * injectors are registered under class-name strings.
     */
    private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
      // Used for the main fragment and, through outer-class lookup, for the menu and web-view
      // fragments, so their child fragments resolve only these four classes.
      return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
    }

    /**
     * Main-screen providers must be assigned in dependency order for the same reason as the root
     * initialize; root providers are already set because the root is fully built before
     * getMainScreenComponent can run.
     */
    private void initialize(final MainScreenModule mainScreenModuleParam) {
      // Lifecycle, resources and context come straight from the main-screen module and feed most
      // later factories, so they are assigned first.
      this.provideLifecycleProvider = DoubleCheck.provider(MainScreenModule_ProvideLifecycleFactory.create(mainScreenModuleParam));
      this.provideResourcesProvider = DoubleCheck.provider(MainScreenModule_ProvideResourcesFactory.create(mainScreenModuleParam));
      this.provideContextProvider = DoubleCheck.provider(MainScreenModule_ProvideContextFactory.create(mainScreenModuleParam));
      this.provideSpeedTestProvider = DoubleCheck.provider(MainScreenModule_ProvideSpeedTestProviderFactory.create(mainScreenModuleParam));
      // Network manager takes the lifecycle and speed-test providers assigned above plus the root
      // Flurry manager.
      this.provideNetworkManagerProvider = DoubleCheck.provider(MainScreenModule_ProvideNetworkManagerFactory.create(mainScreenModuleParam, provideLifecycleProvider, DaggerMultiViewSdkComponent.this.provideFlurryAnalyticsManagerProvider, provideSpeedTestProvider));
      this.provideRxPermissionsProvider = DoubleCheck.provider(MainScreenModule_ProvideRxPermissionsFactory.create(mainScreenModuleParam));
      // Mixes main-screen providers with root singletons; eleven inputs, all of which must already
      // be assigned here.
      this.mainScreenPresenterProvider = MainScreenPresenter_Factory.create(provideLifecycleProvider, provideResourcesProvider, provideContextProvider, DaggerMultiViewSdkComponent.this.provideFlurryAnalyticsManagerProvider, DaggerMultiViewSdkComponent.this.provideExternalAnalyticsManagerProvider, provideNetworkManagerProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideIdentifierRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLocationManagerProvider, provideRxPermissionsProvider);
      // The memoizing wrapper: the first get() asks the module, which receives the unscoped
      // presenter factory from the line above.
      this.providePresenterProvider = DoubleCheck.provider(MainScreenModule_ProvidePresenterFactory.create(mainScreenModuleParam, mainScreenPresenterProvider));
      // The subcomponent factory providers are read only when a fragment is injected, after
      // initialize has finished, so their position among these lines does not affect ordering.
      this.videosFragmentSubcomponentFactoryProvider = new Provider<MainScreenModule_VideosModule_Videos.VideosFragmentSubcomponent.Factory>() {
        @Override
        public MainScreenModule_VideosModule_Videos.VideosFragmentSubcomponent.Factory get() {
          return new VideosFragmentSubcomponentFactory();
        }
      };
      this.menuFragmentSubcomponentFactoryProvider = new Provider<MainScreenModule_MenuModule_Menu.MenuFragmentSubcomponent.Factory>() {
        @Override
        public MainScreenModule_MenuModule_Menu.MenuFragmentSubcomponent.Factory get() {
          return new MenuFragmentSubcomponentFactory();
        }
      };
      this.webViewFragmentSubcomponentFactoryProvider = new Provider<MainScreenModule_WebViewModule_WebView.WebViewFragmentSubcomponent.Factory>() {
        @Override
        public MainScreenModule_WebViewModule_WebView.WebViewFragmentSubcomponent.Factory get() {
          return new WebViewFragmentSubcomponentFactory();
        }
      };
      this.homeGamificationFragmentSubcomponentFactoryProvider = new Provider<MainScreenModule_GamificationModule_Gamification.HomeGamificationFragmentSubcomponent.Factory>() {
        @Override
        public MainScreenModule_GamificationModule_Gamification.HomeGamificationFragmentSubcomponent.Factory get() {
          return new HomeGamificationFragmentSubcomponentFactory();
        }
      };
      // Orientation manager uses the lifecycle; the channel-express repository and several
      // fragment presenters receive it.
      this.provideOrientationManagerProvider = DoubleCheck.provider(MainScreenModule_ProvideOrientationManagerFactory.create(mainScreenModuleParam, provideLifecycleProvider));
      this.provideActivityContextProvider = DoubleCheck.provider(MainScreenModule_ProvideActivityContextFactory.create(mainScreenModuleParam));
      // Needs settings, the plain context and the orientation manager, so it has to follow the
      // orientation line.
      this.provideChannelExpressRepositoryProvider = DoubleCheck.provider(MainScreenModule_ProvideChannelExpressRepositoryFactory.create(mainScreenModuleParam, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, provideContextProvider, provideOrientationManagerProvider));
      this.provideLiveLikeWidgetMessagingServiceProvider = DoubleCheck.provider(MainScreenModule_ProvideLiveLikeWidgetMessagingServiceFactory.create(mainScreenModuleParam));
      // Database, DAO and gamification repository form a chain and must be assigned in this order.
      this.provideDatabaseProvider = DoubleCheck.provider(RoomModule_ProvideDatabaseFactory.create(roomModule, provideContextProvider));
      this.provideGamificationDaoProvider = DoubleCheck.provider(RoomModule_ProvideGamificationDaoFactory.create(roomModule, provideDatabaseProvider));
      this.provideGamificationDbRepositoryProvider = DoubleCheck.provider(MainScreenModule_ProvideGamificationDbRepositoryFactory.create(mainScreenModuleParam, provideGamificationDaoProvider));
      // Replays manager needs the root settings and QoS repository plus this component's network
      // manager and resources.
      this.provideReplaysManagerProvider = DoubleCheck.provider(MainScreenModule_ProvideReplaysManagerFactory.create(mainScreenModuleParam, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideQosRepositoryProvider, provideNetworkManagerProvider, provideResourcesProvider));
      this.provideSharingProvider = DoubleCheck.provider(MainScreenModule_ProvideSharingProviderFactory.create(mainScreenModuleParam, provideContextProvider));
      // Handler is consumed only by the menu presenter.
      this.provideHandlerProvider = DoubleCheck.provider(MainScreenModule_ProvideHandlerFactory.create(mainScreenModuleParam));
    }

    @Override
    public void inject(MainScreenFragment fragment) {
      // Entry point for the main fragment; the return value of the helper is not needed here.
      injectMainScreenFragment(fragment);
    }

    /**
     * Fills the fragment's injected members; the get() calls here trigger creation of the
     * presenter and everything it depends on, so a failing module method surfaces as an exception
     * from inject.
     */
    private MainScreenFragment injectMainScreenFragment(MainScreenFragment instance) {
      // Base-class members go first: the memoized presenter and a fresh injector over the
      // four-entry map, which the fragment's children use to find their subcomponents.
      BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, providePresenterProvider.get(), dispatchingFragmentInjector());
      // Same orientation manager instance the videos fragment and several presenters receive from
      // this component.
      MainScreenFragment_MembersInjector.injectSetOrientationManager(instance, provideOrientationManagerProvider.get());
      // Hands over the root settings singleton, not a per-screen copy.
      MainScreenFragment_MembersInjector.injectSetAppSettings(instance, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider.get());
      return instance;
    }

    /**
     * Makes one videos subcomponent per fragment instance, each with a new VideosFragmentModule,
     * so videos-scoped objects are never shared between two fragments.
     */
    private final class VideosFragmentSubcomponentFactory implements MainScreenModule_VideosModule_Videos.VideosFragmentSubcomponent.Factory {
      @Override
      public MainScreenModule_VideosModule_Videos.VideosFragmentSubcomponent create(VideosFragment fragment) {
        // A null fragment fails here with NullPointerException before any subcomponent state is
        // created.
        Preconditions.checkNotNull(fragment);
        return new VideosFragmentSubcomponentImpl(new VideosFragmentModule(), fragment);
      }
    }

    /**
     * Menu subcomponent factory; the created subcomponent has no per-fragment providers beyond its
     * presenter.
     */
    private final class MenuFragmentSubcomponentFactory implements MainScreenModule_MenuModule_Menu.MenuFragmentSubcomponent.Factory {
      @Override
      public MainScreenModule_MenuModule_Menu.MenuFragmentSubcomponent create(MenuFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new MenuFragmentSubcomponentImpl(new MenuFragmentModule(), fragment);
      }
    }

    /**
     * Web-view subcomponent factory; each fragment gets its own module and presenter.
     */
    private final class WebViewFragmentSubcomponentFactory implements MainScreenModule_WebViewModule_WebView.WebViewFragmentSubcomponent.Factory {
      @Override
      public MainScreenModule_WebViewModule_WebView.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new WebViewFragmentSubcomponentImpl(new WebViewFragmentModule(), fragment);
      }
    }

    /**
     * Gamification subcomponent factory; the new subcomponent also carries factories for six
     * nested screens.
     */
    private final class HomeGamificationFragmentSubcomponentFactory implements MainScreenModule_GamificationModule_Gamification.HomeGamificationFragmentSubcomponent.Factory {
      @Override
      public MainScreenModule_GamificationModule_Gamification.HomeGamificationFragmentSubcomponent create(HomeGamificationFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeGamificationFragmentSubcomponentImpl(new HomeGamificationFragmentModule(), fragment);
      }
    }

    /**
     * Videos-screen scope: memoized providers here hold one presenter, one set of data providers
     * and one AdapterDelegatesManager per videos fragment, and the nested prediction, coins and
     * badges screens under it reuse that delegates manager.
     */
    private final class VideosFragmentSubcomponentImpl implements MainScreenModule_VideosModule_Videos.VideosFragmentSubcomponent {
      private Provider<Lifecycle> provideLifeCycleProvider;

      /**
       * Wraps the injected fragment itself; assigned inside the first create call in initialize,
       * and used only to derive the lifecycle.
       */
      private Provider<VideosFragment> fragmentProvider;

      /**
       * The non-fullscreen facade variant; the gamification screen uses the fullscreen one
       * instead.
       */
      private Provider<NonFullScreenLiveLikeFacade> provideLiveLikeFacadeProvider;

      private Provider<PhenixStreamsDataProvider> provideStreamsDataProvider;

      private Provider<EventStateLiveDataProvider> provideEventStateLiveDataProvider;

      private Provider<HighlightLiveDataProvider> provideHighlightsLiveDataProvider;

      private Provider<LapByLapDataProvider> provideLapByLapDataProvider;

      private Provider<RaceDataProvider> provideRaceDataProvider;

      private Provider<VectorImageParser> provideVectorParserProvider;

      /**
       * Unscoped: each get() builds a new race-widget presenter, but it is read only by the videos
       * presenter factory, which is itself reached through a memoized wrapper.
       */
      private Provider<RaceWidgetPresenter> raceWidgetPresenterProvider;

      /**
       * Unscoped presenter factory with twenty inputs; read only through
       * provideVideosFragmentPresenterProvider.
       */
      private Provider<VideosFragmentPresenter> videosFragmentPresenterProvider;

      /**
       * Memoized presenter: the fragment, the videos adapter and the delegates manager all receive
       * this same instance.
       */
      private Provider<VideosFragmentContract.Presenter> provideVideosFragmentPresenterProvider;

      private Provider<VideosAdapter> provideVideosAdapterProvider;

      /**
       * One delegates manager per videos fragment, shared by the highlights, menu and lap-by-lap
       * adapters and by nested prediction, coins and badges adapters.
       */
      private Provider<AdapterDelegatesManager> provideAdapterDelegatesManagerProvider;

      private Provider<HighlightsDiffUtilsDelegatesAdapter> provideListAdapterProvider;

      private Provider<MenuItemDiffUtilsDelegatesAdapter> provideMenuAdapterProvider;

      private Provider<LapByLapDiffUtilsDelegatesAdapter> provideLapByLapListAdapterProvider;

      /**
       * All state is set in initialize from the module and fragment passed by the factory.
       */
      private VideosFragmentSubcomponentImpl(VideosFragmentModule videosFragmentModuleParam, VideosFragment videosFragment) {
        initialize(videosFragmentModuleParam, videosFragment);

      }

      /**
       * Nine entries: the four main-screen fragment classes plus five nested ones (prediction,
       * coins, badges, badge details, leaderboard). Tab prediction and tab leaderboard are not
       * keys here, so they cannot be injected through this map.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // Sibling entries use MainScreenComponentImpl's factory providers, while nested entries
        // use this subcomponent's own, which is why nested screens share this videos scope.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(9).put(VideosFragment.class, (Provider) MainScreenComponentImpl.this.videosFragmentSubcomponentFactoryProvider).put(MenuFragment.class, (Provider) MainScreenComponentImpl.this.menuFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) MainScreenComponentImpl.this.webViewFragmentSubcomponentFactoryProvider).put(HomeGamificationFragment.class, (Provider) MainScreenComponentImpl.this.homeGamificationFragmentSubcomponentFactoryProvider).put(PredictionFragment.class, (Provider) predictionFragmentSubcomponentFactoryProvider).put(CoinsFragment.class, (Provider) coinsFragmentSubcomponentFactoryProvider).put(BadgesFragment.class, (Provider) badgesFragmentSubcomponentFactoryProvider).put(BadgeDetailsFragment.class, (Provider) badgeDetailsFragmentSubcomponentFactoryProvider).put(LeaderboardFragment.class, (Provider) leaderboardFragmentSubcomponentFactoryProvider).build();
      }

      /**
       * Rebuilt on every call; nested subcomponents also call fragmentInjectorFactories() on this
       * instance for their own injectors.
       */
      private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
      }

      /**
       * Factory providers for nested screens; assigned at the end of initialize and read only when
       * those fragments are injected.
       */
      private Provider<BaseVideosFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory> predictionFragmentSubcomponentFactoryProvider;

      private Provider<BaseVideosFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory> coinsFragmentSubcomponentFactoryProvider;

      private Provider<BaseVideosFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory> badgesFragmentSubcomponentFactoryProvider;

      private Provider<BaseVideosFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory> badgeDetailsFragmentSubcomponentFactoryProvider;

      private Provider<BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment.LeaderboardFragmentSubcomponent.Factory> leaderboardFragmentSubcomponentFactoryProvider;

      /**
       * Providers are assigned in dependency order: lifecycle, facade and data providers, then
       * presenters, then adapters that take the memoized presenter or delegates manager.
       */
      private void initialize(final VideosFragmentModule videosFragmentModuleParam,
          final VideosFragment videosFragment) {
        // The assignment inside the argument sets fragmentProvider before the lifecycle factory is
        // created, so the lifecycle is derived from this very fragment.
        this.provideLifeCycleProvider = DoubleCheck.provider(BaseVideosFragmentModule_ProvideLifeCycleFactory.create(videosFragmentModuleParam, fragmentProvider = InstanceFactory.create(videosFragment)));
        // Facade draws on four root providers plus the main-screen messaging service and
        // gamification repository.
        this.provideLiveLikeFacadeProvider = DoubleCheck.provider(BaseVideosFragmentModule_ProvideLiveLikeFacadeFactory.create(videosFragmentModuleParam, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeVzRepositoryProvider, provideLiveLikeWidgetMessagingServiceProvider, provideGamificationDbRepositoryProvider));
        // Streams data provider takes root settings and token repository plus the main-screen
        // channel-express repository.
        this.provideStreamsDataProvider = DoubleCheck.provider(VideosFragmentModule_ProvideStreamsDataProviderFactory.create(videosFragmentModuleParam, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideTokenRepositoryProvider, provideChannelExpressRepositoryProvider));
        this.provideEventStateLiveDataProvider = DoubleCheck.provider(VideosFragmentModule_ProvideEventStateLiveDataProviderFactory.create(videosFragmentModuleParam, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideEventStateRepositoryProvider));
        this.provideHighlightsLiveDataProvider = DoubleCheck.provider(VideosFragmentModule_ProvideHighlightsLiveDataProviderFactory.create(videosFragmentModuleParam, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideHighlightsRepositoryProvider));
        this.provideLapByLapDataProvider = DoubleCheck.provider(VideosFragmentModule_ProvideLapByLapDataProviderFactory.create(videosFragmentModuleParam, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideLapByLapRepositoryProvider));
        // Race data provider needs only the module; it feeds the race-widget presenter.
        this.provideRaceDataProvider = DoubleCheck.provider(VideosFragmentModule_ProvideRaceDataProviderFactory.create(videosFragmentModuleParam));
        // Vector parser uses main-screen resources and is consumed only by the race-widget
        // presenter.
        this.provideVectorParserProvider = DoubleCheck.provider(VideosFragmentModule_ProvideVectorParserFactory.create(videosFragmentModuleParam, provideResourcesProvider));
        this.raceWidgetPresenterProvider = RaceWidgetPresenter_Factory.create(provideContextProvider, provideResourcesProvider, provideRaceDataProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, provideVectorParserProvider);
        // Every input must be assigned above, including raceWidgetPresenterProvider and
        // provideLapByLapDataProvider from this subcomponent.
        this.videosFragmentPresenterProvider = VideosFragmentPresenter_Factory.create(provideLifeCycleProvider, provideActivityContextProvider, provideChannelExpressRepositoryProvider, DaggerMultiViewSdkComponent.this.provideFlurryAnalyticsManagerProvider, DaggerMultiViewSdkComponent.this.provideQosRepositoryProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, provideLiveLikeFacadeProvider, provideStreamsDataProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, provideEventStateLiveDataProvider, provideHighlightsLiveDataProvider, provideReplaysManagerProvider, provideOrientationManagerProvider, provideNetworkManagerProvider, provideResourcesProvider, DaggerMultiViewSdkComponent.this.provideDeviceDebugLogsRepositoryProvider, provideSharingProvider, provideLapByLapDataProvider, raceWidgetPresenterProvider, DaggerMultiViewSdkComponent.this.provideTokenRepositoryProvider);
        // Wraps the presenter factory so that the first get() fixes one presenter for this
        // fragment.
        this.provideVideosFragmentPresenterProvider = DoubleCheck.provider(BaseVideosFragmentModule_ProvideVideosFragmentPresenterFactory.create(videosFragmentModuleParam, videosFragmentPresenterProvider));
        // The videos adapter receives the memoized presenter provider, so it talks to the
        // fragment's own presenter.
        this.provideVideosAdapterProvider = DoubleCheck.provider(BaseVideosFragmentModule_ProvideVideosAdapterFactory.create(videosFragmentModuleParam, provideVideosFragmentPresenterProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, provideResourcesProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider));
        // Delegates manager also takes the memoized presenter; the three list adapters below each
        // wrap this one manager.
        this.provideAdapterDelegatesManagerProvider = DoubleCheck.provider(BaseVideosFragmentModule_ProvideAdapterDelegatesManagerFactory.create(videosFragmentModuleParam, provideResourcesProvider, provideVideosFragmentPresenterProvider));
        this.provideListAdapterProvider = DoubleCheck.provider(BaseVideosFragmentModule_ProvideListAdapterFactory.create(videosFragmentModuleParam, provideAdapterDelegatesManagerProvider));
        this.provideMenuAdapterProvider = DoubleCheck.provider(BaseVideosFragmentModule_ProvideMenuAdapterFactory.create(videosFragmentModuleParam, provideAdapterDelegatesManagerProvider));
        // Lap-by-lap adapter comes from the videos module, the other two adapters from the base
        // module, but all three share one delegates manager.
        this.provideLapByLapListAdapterProvider = DoubleCheck.provider(VideosFragmentModule_ProvideLapByLapListAdapterFactory.create(videosFragmentModuleParam, provideAdapterDelegatesManagerProvider));
        // Like the main-screen factory providers, each get() returns a new stateless factory, and
        // each create call builds a subcomponent for a single nested fragment.
        this.predictionFragmentSubcomponentFactoryProvider = new Provider<BaseVideosFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory>() {
          @Override
          public BaseVideosFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory get() {
            return new BVFM_NSM_P_PredictionFragmentSubcomponentFactory();
          }
        };
        this.coinsFragmentSubcomponentFactoryProvider = new Provider<BaseVideosFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory>() {
          @Override
          public BaseVideosFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory get() {
            return new BVFM_NSM_C_CoinsFragmentSubcomponentFactory();
          }
        };
        this.badgesFragmentSubcomponentFactoryProvider = new Provider<BaseVideosFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory>() {
          @Override
          public BaseVideosFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory get() {
            return new BVFM_NSM_B_BadgesFragmentSubcomponentFactory();
          }
        };
        this.badgeDetailsFragmentSubcomponentFactoryProvider = new Provider<BaseVideosFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory>() {
          @Override
          public BaseVideosFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory get() {
            return new BVFM_NSM_BD_BadgeDetailsFragmentSubcomponentFactory();
          }
        };
        this.leaderboardFragmentSubcomponentFactoryProvider = new Provider<BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment.LeaderboardFragmentSubcomponent.Factory>() {
          @Override
          public BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment.LeaderboardFragmentSubcomponent.Factory get() {
            return new LeaderboardFragmentSubcomponentFactory();
          }
        };
      }

      /**
       * Entry point for the videos fragment, reached through the main-screen injector map.
       */
      @Override
      public void inject(VideosFragment fragment) {
        injectVideosFragment(fragment);
      }

      /**
       * Sets base-class members first, then the videos base class, then the
       * VideosFragment-specific adapter, following the class hierarchy.
       */
      private VideosFragment injectVideosFragment(VideosFragment instance) {
        // The injector passed here uses the nine-entry map, so the fragment's children can be
        // prediction, coins, badges, badge details or leaderboard screens in this scope.
        BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, provideVideosFragmentPresenterProvider.get(), dispatchingFragmentInjector());
        // Orientation manager comes from the main-screen scope, shared with the main fragment.
        BaseVideosFragment_MembersInjector.injectOrientationManager(instance, MainScreenComponentImpl.this.provideOrientationManagerProvider.get());
        BaseVideosFragment_MembersInjector.injectSetVideosAdapter(instance, provideVideosAdapterProvider.get());
        BaseVideosFragment_MembersInjector.injectSetHighlightsAdapter(instance, provideListAdapterProvider.get());
        BaseVideosFragment_MembersInjector.injectSetMenuAdapter(instance, provideMenuAdapterProvider.get());
        // Lap-by-lap adapter wraps the same delegates manager as the highlights and menu adapters
        // set just above.
        VideosFragment_MembersInjector.injectSetLapByLapAdapter(instance, provideLapByLapListAdapterProvider.get());
        return instance;
      }

      /**
       * Prediction under the videos screen uses PredictionFragmentModule; the gamification
       * screen's version uses PredictionFsFragmentModule instead.
       */
      private final class BVFM_NSM_P_PredictionFragmentSubcomponentFactory implements BaseVideosFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory {
        @Override
        public BaseVideosFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent create(PredictionFragment fragment) {
          Preconditions.checkNotNull(fragment);
          // A new module and subcomponent per prediction fragment, so its lifecycle and presenter
          // are not shared with other prediction fragments.
          return new BVFM_NSM_P_PredictionFragmentSubcomponentImpl(new PredictionFragmentModule(), fragment);
        }
      }

      /**
       * Prediction scope nested in a videos fragment; it reuses the videos delegates manager
       * instead of making its own.
       */
      private final class BVFM_NSM_P_PredictionFragmentSubcomponentImpl implements BaseVideosFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent {
        private Provider<Lifecycle> provideLifeCycleProvider;

        private Provider<PredictionFragment> fragmentProvider;

        private Provider<PredictionFragmentPresenter> predictionFragmentPresenterProvider;

        /**
         * Holds the prediction presenter despite its field name; the fragment receives it through
         * BaseFragment injection.
         */
        private Provider<PredictionFragmentContract.Presenter> provideLeaderboardFragmentPresenterProvider;

        private Provider<PredictionDiffUtilsDelegatesAdapter> providePredictionAdapterProvider;

        private BVFM_NSM_P_PredictionFragmentSubcomponentImpl(PredictionFragmentModule predictionFragmentModuleParam,
            PredictionFragment predictionFragment) {
          initialize(predictionFragmentModuleParam, predictionFragment);

        }

        /**
         * Builds an Object injector over the enclosing videos map, so fragments under a prediction
         * fragment resolve with the same nine entries as the videos fragment.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(VideosFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final PredictionFragmentModule predictionFragmentModuleParam,
            final PredictionFragment predictionFragment) {
          // fragmentProvider is assigned inside the call so the lifecycle factory wraps this
          // prediction fragment.
          this.provideLifeCycleProvider = DoubleCheck.provider(PredictionFragmentModule_ProvideLifeCycleFactory.create(predictionFragmentModuleParam, fragmentProvider = InstanceFactory.create(predictionFragment)));
          // Unscoped presenter factory: lifecycle from this scope, gamification repository from
          // the main screen, LiveLike repository from the root.
          this.predictionFragmentPresenterProvider = PredictionFragmentPresenter_Factory.create(provideLifeCycleProvider, MainScreenComponentImpl.this.provideGamificationDbRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider);
          this.provideLeaderboardFragmentPresenterProvider = DoubleCheck.provider(PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory.create(predictionFragmentModuleParam, predictionFragmentPresenterProvider));
          // Adapter is built over the videos subcomponent's delegates manager, so prediction items
          // share it with the videos lists.
          this.providePredictionAdapterProvider = DoubleCheck.provider(PredictionFragmentModule_ProvidePredictionAdapterFactory.create(predictionFragmentModuleParam, VideosFragmentSubcomponentImpl.this.provideAdapterDelegatesManagerProvider));
        }

        @Override
        public void inject(PredictionFragment fragment) {
          injectPredictionFragment(fragment);
        }

        /**
         * The DaggerFragment injector field is set first, then the base-class presenter, then the
         * prediction adapter.
         */
        private PredictionFragment injectPredictionFragment(PredictionFragment instance) {
          // Gives the fragment the videos-level map, used when the fragment resolves injectors for
          // its own children.
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideLeaderboardFragmentPresenterProvider.get());
          PredictionFragment_MembersInjector.injectSetPredictionAdapter(instance, providePredictionAdapterProvider.get());
          return instance;
        }
      }

      /**
       * Coins factory under videos; each coins fragment gets its own module and subcomponent.
       */
      private final class BVFM_NSM_C_CoinsFragmentSubcomponentFactory implements BaseVideosFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory {
        @Override
        public BaseVideosFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent create(CoinsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BVFM_NSM_C_CoinsFragmentSubcomponentImpl(new CoinsFragmentModule(), fragment);
        }
      }

      /**
       * Coins scope under the videos screen; it has no lifecycle provider and reuses the videos
       * delegates manager.
       */
      private final class BVFM_NSM_C_CoinsFragmentSubcomponentImpl implements BaseVideosFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent {
        private Provider<CoinsFragmentPresenter> coinsFragmentPresenterProvider;

        private Provider<CoinsFragmentContract.Presenter> provideCoinsFragmentPresenterProvider;

        private Provider<CoinsDiffUtilsDelegatesAdapter> provideCoinsAdapterProvider;

        private BVFM_NSM_C_CoinsFragmentSubcomponentImpl(CoinsFragmentModule coinsFragmentModuleParam,
            CoinsFragment coinsFragment) {
          initialize(coinsFragmentModuleParam, coinsFragment);

        }

        /**
         * Same nine-entry videos map as the other nested screens, rebuilt on each call.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(VideosFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final CoinsFragmentModule coinsFragmentModuleParam,
            final CoinsFragment coinsFragment) {
          // The coins presenter depends only on the main-screen gamification repository.
          this.coinsFragmentPresenterProvider = CoinsFragmentPresenter_Factory.create(MainScreenComponentImpl.this.provideGamificationDbRepositoryProvider);
          this.provideCoinsFragmentPresenterProvider = DoubleCheck.provider(CoinsFragmentModule_ProvideCoinsFragmentPresenterFactory.create(coinsFragmentModuleParam, coinsFragmentPresenterProvider));
          // Coins adapter wraps the videos subcomponent's delegates manager rather than a new one.
          this.provideCoinsAdapterProvider = DoubleCheck.provider(CoinsFragmentModule_ProvideCoinsAdapterFactory.create(coinsFragmentModuleParam, VideosFragmentSubcomponentImpl.this.provideAdapterDelegatesManagerProvider));
        }

        @Override
        public void inject(CoinsFragment fragment) {
          injectCoinsFragment(fragment);
        }

        /**
         * Sets the injector, then the memoized presenter, then the coins adapter.
         */
        private CoinsFragment injectCoinsFragment(CoinsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideCoinsFragmentPresenterProvider.get());
          CoinsFragment_MembersInjector.injectSetCoinsAdapter(instance, provideCoinsAdapterProvider.get());
          return instance;
        }
      }

      /**
       * Badges factory under videos, using BadgesModule; the gamification screen uses
       * BadgesFsModule.
       */
      private final class BVFM_NSM_B_BadgesFragmentSubcomponentFactory implements BaseVideosFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory {
        @Override
        public BaseVideosFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent create(BadgesFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BVFM_NSM_B_BadgesFragmentSubcomponentImpl(new BadgesModule(), fragment);
        }
      }

      /**
       * Badges scope under the videos screen; its adapter wraps the videos delegates manager.
       */
      private final class BVFM_NSM_B_BadgesFragmentSubcomponentImpl implements BaseVideosFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent {
        private Provider<Lifecycle> provideLifeCycleProvider;

        private Provider<BadgesFragment> fragmentProvider;

        private Provider<BadgesPresenter> badgesPresenterProvider;

        private Provider<BadgesContract.Presenter> provideBadgesFragmentPresenterProvider;

        /**
         * Holds the BadgesAdapter despite its field name; injected through injectSetBadgesAdapter.
         */
        private Provider<BadgesAdapter> providePredictionAdapterProvider;

        private BVFM_NSM_B_BadgesFragmentSubcomponentImpl(BadgesModule badgesModuleParam,
            BadgesFragment badgesFragment) {
          initialize(badgesModuleParam, badgesFragment);

        }

        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(VideosFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final BadgesModule badgesModuleParam,
            final BadgesFragment badgesFragment) {
          // fragmentProvider is set inside the call, so the lifecycle comes from this badges
          // fragment.
          this.provideLifeCycleProvider = DoubleCheck.provider(BadgesModule_ProvideLifeCycleFactory.create(badgesModuleParam, fragmentProvider = InstanceFactory.create(badgesFragment)));
          // Badges presenter reads root settings and the LiveLike repository plus this scope's
          // lifecycle.
          this.badgesPresenterProvider = BadgesPresenter_Factory.create(provideLifeCycleProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider);
          this.provideBadgesFragmentPresenterProvider = DoubleCheck.provider(BadgesModule_ProvideBadgesFragmentPresenterFactory.create(badgesModuleParam, badgesPresenterProvider));
          // Badges adapter is built over the shared videos delegates manager.
          this.providePredictionAdapterProvider = DoubleCheck.provider(BadgesModule_ProvidePredictionAdapterFactory.create(badgesModuleParam, VideosFragmentSubcomponentImpl.this.provideAdapterDelegatesManagerProvider));
        }

        @Override
        public void inject(BadgesFragment fragment) {
          injectBadgesFragment(fragment);
        }

        /**
         * Injector first, then presenter, then badges adapter.
         */
        private BadgesFragment injectBadgesFragment(BadgesFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideBadgesFragmentPresenterProvider.get());
          BadgesFragment_MembersInjector.injectSetBadgesAdapter(instance, providePredictionAdapterProvider.get());
          return instance;
        }
      }

      /**
       * Badge-details factory under videos; the module holds no per-fragment state passed from
       * here.
       */
      private final class BVFM_NSM_BD_BadgeDetailsFragmentSubcomponentFactory implements BaseVideosFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory {
        @Override
        public BaseVideosFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent create(BadgeDetailsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new BVFM_NSM_BD_BadgeDetailsFragmentSubcomponentImpl(new BadgeDetailsModule(), fragment);
        }
      }

      /**
       * Badge-details scope: only a presenter, built from the root bootstrap provider.
       */
      private final class BVFM_NSM_BD_BadgeDetailsFragmentSubcomponentImpl implements BaseVideosFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent {
        private Provider<BadgeDetailsPresenter> badgeDetailsPresenterProvider;

        private Provider<BadgeDetailsContract.Presenter> provideBadgeDetailsFragmentPresenterProvider;

        private BVFM_NSM_BD_BadgeDetailsFragmentSubcomponentImpl(
            BadgeDetailsModule badgeDetailsModuleParam, BadgeDetailsFragment badgeDetailsFragment) {
          initialize(badgeDetailsModuleParam, badgeDetailsFragment);

        }

        /**
         * Nested injector over the nine-entry videos map.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(VideosFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final BadgeDetailsModule badgeDetailsModuleParam,
            final BadgeDetailsFragment badgeDetailsFragment) {
          // Unscoped factory read only through the memoized wrapper on the next line, giving one
          // presenter per badge-details fragment.
          this.badgeDetailsPresenterProvider = BadgeDetailsPresenter_Factory.create(DaggerMultiViewSdkComponent.this.provideBootstrapProvider);
          this.provideBadgeDetailsFragmentPresenterProvider = DoubleCheck.provider(BadgeDetailsModule_ProvideBadgeDetailsFragmentPresenterFactory.create(badgeDetailsModuleParam, badgeDetailsPresenterProvider));
        }

        @Override
        public void inject(BadgeDetailsFragment fragment) {
          injectBadgeDetailsFragment(fragment);
        }

        /**
         * Sets the injector and the presenter; this screen has no adapter.
         */
        private BadgeDetailsFragment injectBadgeDetailsFragment(BadgeDetailsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideBadgeDetailsFragmentPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Leaderboard factory; only the videos screen's map contains LeaderboardFragment, so a
       * leaderboard fragment needs a videos ancestor to find this factory.
       */
      private final class LeaderboardFragmentSubcomponentFactory implements BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment.LeaderboardFragmentSubcomponent.Factory {
        @Override
        public BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment.LeaderboardFragmentSubcomponent create(LeaderboardFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LeaderboardFragmentSubcomponentImpl(new LeaderboardFragmentModule(), fragment);
        }
      }

      /**
       * Leaderboard scope: a memoized presenter built from three root providers.
       */
      private final class LeaderboardFragmentSubcomponentImpl implements BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment.LeaderboardFragmentSubcomponent {
        private Provider<LeaderboardPresenter> leaderboardPresenterProvider;

        private Provider<LeaderboardContract.Presenter> provideLeaderboardFragmentPresenterProvider;

        private LeaderboardFragmentSubcomponentImpl(LeaderboardFragmentModule leaderboardFragmentModuleParam,
            LeaderboardFragment leaderboardFragment) {
          initialize(leaderboardFragmentModuleParam, leaderboardFragment);

        }

        /**
         * Nested injector over the enclosing videos map.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(VideosFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final LeaderboardFragmentModule leaderboardFragmentModuleParam,
            final LeaderboardFragment leaderboardFragment) {
          // The presenter reads only root singletons, so leaderboards in different videos
          // fragments see the same bootstrap, settings and LiveLike repository.
          this.leaderboardPresenterProvider = LeaderboardPresenter_Factory.create(DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider);
          this.provideLeaderboardFragmentPresenterProvider = DoubleCheck.provider(LeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory.create(leaderboardFragmentModuleParam, leaderboardPresenterProvider));
        }

        @Override
        public void inject(LeaderboardFragment fragment) {
          injectLeaderboardFragment(fragment);
        }

        /**
         * Injector first, then the memoized presenter.
         */
        private LeaderboardFragment injectLeaderboardFragment(LeaderboardFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideLeaderboardFragmentPresenterProvider.get());
          return instance;
        }
      }
    }

    /**
     * Menu scope: only a memoized presenter; the fragment uses the main-screen injector map for
     * its children.
     */
    private final class MenuFragmentSubcomponentImpl implements MainScreenModule_MenuModule_Menu.MenuFragmentSubcomponent {
      private Provider<MenuFragmentPresenter> menuFragmentPresenterProvider;

      private Provider<MenuFragmentContract.Presenter> provideMenuPresenterProvider;

      private MenuFragmentSubcomponentImpl(MenuFragmentModule menuFragmentModuleParam,
          MenuFragment menuFragment) {
        initialize(menuFragmentModuleParam, menuFragment);

      }

      /**
       * The menu presenter takes eight inputs from the main-screen and root scopes, all assigned
       * before any fragment can be injected.
       */
      private void initialize(final MenuFragmentModule menuFragmentModuleParam,
          final MenuFragment menuFragment) {
        // Uses the activity context, not the plain context, plus the handler and sharing provider
        // from the main screen.
        this.menuFragmentPresenterProvider = MenuFragmentPresenter_Factory.create(provideActivityContextProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, provideChannelExpressRepositoryProvider, provideOrientationManagerProvider, DaggerMultiViewSdkComponent.this.provideDeviceDebugLogsRepositoryProvider, provideSharingProvider, provideHandlerProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider);
        this.provideMenuPresenterProvider = DoubleCheck.provider(MenuFragmentModule_ProvideMenuPresenterFactory.create(menuFragmentModuleParam, menuFragmentPresenterProvider));
      }

      @Override
      public void inject(MenuFragment fragment) {
        injectMenuFragment(fragment);
      }

      /**
       * Calls the main-screen dispatchingFragmentInjector, since this class defines none, so
       * children of the menu resolve only the four main-screen fragment classes.
       */
      private MenuFragment injectMenuFragment(MenuFragment instance) {
        BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, provideMenuPresenterProvider.get(), dispatchingFragmentInjector());
        return instance;
      }
    }

    /**
     * Web-view scope: a memoized presenter and the main-screen injector map.
     */
    private final class WebViewFragmentSubcomponentImpl implements MainScreenModule_WebViewModule_WebView.WebViewFragmentSubcomponent {
      private Provider<WebViewFragmentPresenter> webViewFragmentPresenterProvider;

      private Provider<WebViewFragmentContract.Presenter<WebViewFragmentContract.View>> provideSwagPresenterProvider;

      private WebViewFragmentSubcomponentImpl(WebViewFragmentModule webViewFragmentModuleParam,
          WebViewFragment webViewFragment) {
        initialize(webViewFragmentModuleParam, webViewFragment);

      }

      private void initialize(final WebViewFragmentModule webViewFragmentModuleParam,
          final WebViewFragment webViewFragment) {
        // Presenter inputs come from the root (bootstrap, settings, Flurry) and the main screen
        // (orientation, resources).
        this.webViewFragmentPresenterProvider = WebViewFragmentPresenter_Factory.create(DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, provideOrientationManagerProvider, DaggerMultiViewSdkComponent.this.provideFlurryAnalyticsManagerProvider, provideResourcesProvider);
        // Memoizing wrapper; the module method receives the unscoped web-view presenter factory.
        this.provideSwagPresenterProvider = DoubleCheck.provider(WebViewFragmentModule_ProvideSwagPresenterFactory.create(webViewFragmentModuleParam, webViewFragmentPresenterProvider));
      }

      @Override
      public void inject(WebViewFragment fragment) {
        injectWebViewFragment(fragment);
      }

      /**
       * Resolves dispatchingFragmentInjector to the main-screen method, same as the menu fragment.
       */
      private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
        BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, provideSwagPresenterProvider.get(), dispatchingFragmentInjector());
        return instance;
      }
    }

    /**
     * Gamification-screen scope: a fullscreen LiveLike facade, its own event-state provider and
     * factories for six nested screens. Unlike the videos screen, its nested prediction, coins and
     * badges screens each build their own delegates manager.
     */
    private final class HomeGamificationFragmentSubcomponentImpl implements MainScreenModule_GamificationModule_Gamification.HomeGamificationFragmentSubcomponent {
      private Provider<Lifecycle> provideLifeCycleProvider;

      private Provider<HomeGamificationFragment> fragmentProvider;

      /**
       * A separate event-state provider from the videos screen's, memoized per gamification
       * fragment.
       */
      private Provider<EventStateLiveDataProvider> provideEventStateLiveDataProvider;

      /**
       * Fullscreen facade variant; tab prediction presenters read it directly.
       */
      private Provider<FullScreenLiveLikeFacade> provideLiveLikeFacadeProvider;

      private Provider<HomeGamificationFragmentPresenter> homeGamificationFragmentPresenterProvider;

      private Provider<HomeGamificationFragmentContract.Presenter> provideGamificationFragmentPresenterProvider;

      private Provider<HomeGamificationFragmentStateAdapter> provideGamificationFragmentStateAdapterProvider;

      private HomeGamificationFragmentSubcomponentImpl(
          HomeGamificationFragmentModule homeGamificationFragmentModuleParam,
          HomeGamificationFragment homeGamificationFragment) {
        initialize(homeGamificationFragmentModuleParam, homeGamificationFragment);

      }

      /**
       * Ten entries: the four main-screen classes plus tab prediction, tab leaderboard,
       * prediction, badges, badge details and coins. LeaderboardFragment is not a key here, unlike
       * the videos map.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> fragmentInjectorFactories() {
        // Prediction, badges, badge-details and coins keys map to this subcomponent's factories,
        // so those fragments get gamification-scoped graphs when injected through this map.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(10).put(VideosFragment.class, (Provider) MainScreenComponentImpl.this.videosFragmentSubcomponentFactoryProvider).put(MenuFragment.class, (Provider) MainScreenComponentImpl.this.menuFragmentSubcomponentFactoryProvider).put(WebViewFragment.class, (Provider) MainScreenComponentImpl.this.webViewFragmentSubcomponentFactoryProvider).put(HomeGamificationFragment.class, (Provider) MainScreenComponentImpl.this.homeGamificationFragmentSubcomponentFactoryProvider).put(TabPredictionFragment.class, (Provider) tabPredictionFragmentSubcomponentFactoryProvider).put(TabLeaderboardFragment.class, (Provider) tabLeaderboardFragmentSubcomponentFactoryProvider).put(PredictionFragment.class, (Provider) predictionFragmentSubcomponentFactoryProvider).put(BadgesFragment.class, (Provider) badgesFragmentSubcomponentFactoryProvider).put(BadgeDetailsFragment.class, (Provider) badgeDetailsFragmentSubcomponentFactoryProvider).put(CoinsFragment.class, (Provider) coinsFragmentSubcomponentFactoryProvider).build();
      }

      /**
       * Fresh injector over the ten-entry map; nested subcomponents here reuse
       * fragmentInjectorFactories() from this instance.
       */
      private DispatchingAndroidInjector<Fragment> dispatchingFragmentInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(fragmentInjectorFactories(), Collections.emptyMap());
      }

      /**
       * Nested factory providers, assigned late in initialize and read only at injection time of
       * nested fragments.
       */
      private Provider<HomeGamificationFragmentModule_NestedScreensModule_TabPrediction.TabPredictionFragmentSubcomponent.Factory> tabPredictionFragmentSubcomponentFactoryProvider;

      private Provider<HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard.TabLeaderboardFragmentSubcomponent.Factory> tabLeaderboardFragmentSubcomponentFactoryProvider;

      private Provider<HomeGamificationFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory> predictionFragmentSubcomponentFactoryProvider;

      private Provider<HomeGamificationFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory> badgesFragmentSubcomponentFactoryProvider;

      private Provider<HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory> badgeDetailsFragmentSubcomponentFactoryProvider;

      private Provider<HomeGamificationFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory> coinsFragmentSubcomponentFactoryProvider;

      /**
       * Assignment order follows dependencies: lifecycle and fragment, data and facade, presenter,
       * nested factories, then the state adapter, which needs fragmentProvider.
       */
      private void initialize(final HomeGamificationFragmentModule homeGamificationFragmentModuleParam,
          final HomeGamificationFragment homeGamificationFragment) {
        // fragmentProvider is set inside the argument, so both the lifecycle here and the state
        // adapter later use this fragment.
        this.provideLifeCycleProvider = DoubleCheck.provider(HomeGamificationFragmentModule_ProvideLifeCycleFactory.create(homeGamificationFragmentModuleParam, fragmentProvider = InstanceFactory.create(homeGamificationFragment)));
        this.provideEventStateLiveDataProvider = DoubleCheck.provider(HomeGamificationFragmentModule_ProvideEventStateLiveDataProviderFactory.create(homeGamificationFragmentModuleParam, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideEventStateRepositoryProvider));
        // Same inputs as the videos facade, but produced by the gamification module as the
        // fullscreen type.
        this.provideLiveLikeFacadeProvider = DoubleCheck.provider(HomeGamificationFragmentModule_ProvideLiveLikeFacadeFactory.create(homeGamificationFragmentModuleParam, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeVzRepositoryProvider, provideLiveLikeWidgetMessagingServiceProvider, provideGamificationDbRepositoryProvider));
        // Unscoped presenter factory; needs the event-state and facade providers assigned just
        // above.
        this.homeGamificationFragmentPresenterProvider = HomeGamificationFragmentPresenter_Factory.create(provideLifeCycleProvider, provideActivityContextProvider, DaggerMultiViewSdkComponent.this.provideBootstrapProvider, provideEventStateLiveDataProvider, provideLiveLikeFacadeProvider);
        // Memoized presenter handed to the fragment at injection.
        this.provideGamificationFragmentPresenterProvider = DoubleCheck.provider(HomeGamificationFragmentModule_ProvideGamificationFragmentPresenterFactory.create(homeGamificationFragmentModuleParam, homeGamificationFragmentPresenterProvider));
        // Each get() returns a new stateless factory; each create builds a subcomponent for one
        // tab fragment.
        this.tabPredictionFragmentSubcomponentFactoryProvider = new Provider<HomeGamificationFragmentModule_NestedScreensModule_TabPrediction.TabPredictionFragmentSubcomponent.Factory>() {
          @Override
          public HomeGamificationFragmentModule_NestedScreensModule_TabPrediction.TabPredictionFragmentSubcomponent.Factory get() {
            return new TabPredictionFragmentSubcomponentFactory();
          }
        };
        this.tabLeaderboardFragmentSubcomponentFactoryProvider = new Provider<HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard.TabLeaderboardFragmentSubcomponent.Factory>() {
          @Override
          public HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard.TabLeaderboardFragmentSubcomponent.Factory get() {
            return new TabLeaderboardFragmentSubcomponentFactory();
          }
        };
        this.predictionFragmentSubcomponentFactoryProvider = new Provider<HomeGamificationFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory>() {
          @Override
          public HomeGamificationFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory get() {
            return new HGFM_NSM_P_PredictionFragmentSubcomponentFactory();
          }
        };
        this.badgesFragmentSubcomponentFactoryProvider = new Provider<HomeGamificationFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory>() {
          @Override
          public HomeGamificationFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory get() {
            return new HGFM_NSM_B_BadgesFragmentSubcomponentFactory();
          }
        };
        this.badgeDetailsFragmentSubcomponentFactoryProvider = new Provider<HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory>() {
          @Override
          public HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory get() {
            return new HGFM_NSM_BD_BadgeDetailsFragmentSubcomponentFactory();
          }
        };
        this.coinsFragmentSubcomponentFactoryProvider = new Provider<HomeGamificationFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory>() {
          @Override
          public HomeGamificationFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory get() {
            return new HGFM_NSM_C_CoinsFragmentSubcomponentFactory();
          }
        };
        // Placed last, but it only needs fragmentProvider, which was set in the first line of
        // initialize.
        this.provideGamificationFragmentStateAdapterProvider = DoubleCheck.provider(HomeGamificationFragmentModule_ProvideGamificationFragmentStateAdapterFactory.create(homeGamificationFragmentModuleParam, fragmentProvider));
      }

      @Override
      public void inject(HomeGamificationFragment fragment) {
        injectHomeGamificationFragment(fragment);
      }

      /**
       * Sets the base-class members, then the state adapter, following the class hierarchy.
       */
      private HomeGamificationFragment injectHomeGamificationFragment(
          HomeGamificationFragment instance) {
        // The injector here uses the ten-entry map, so tab fragments and nested screens under this
        // fragment resolve to gamification-scoped factories.
        BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, provideGamificationFragmentPresenterProvider.get(), dispatchingFragmentInjector());
        // The adapter is memoized per gamification subcomponent and built from this same fragment.
        HomeGamificationFragment_MembersInjector.injectGamificationFragmentStateAdapter(instance, provideGamificationFragmentStateAdapterProvider.get());
        return instance;
      }

      /**
       * Tab-prediction factory; a new module and subcomponent for each tab fragment.
       */
      private final class TabPredictionFragmentSubcomponentFactory implements HomeGamificationFragmentModule_NestedScreensModule_TabPrediction.TabPredictionFragmentSubcomponent.Factory {
        @Override
        public HomeGamificationFragmentModule_NestedScreensModule_TabPrediction.TabPredictionFragmentSubcomponent create(TabPredictionFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new TabPredictionFragmentSubcomponentImpl(new TabPredictionFragmentModule(), fragment);
        }
      }

      /**
       * Tab-prediction scope: only a memoized presenter built from the gamification facade.
       */
      private final class TabPredictionFragmentSubcomponentImpl implements HomeGamificationFragmentModule_NestedScreensModule_TabPrediction.TabPredictionFragmentSubcomponent {
        private Provider<TabPredictionFragmentPresenter> tabPredictionFragmentPresenterProvider;

        private Provider<TabPredictionFragmentContract.Presenter> provideFsPredictionFragmentPresenterProvider;

        private TabPredictionFragmentSubcomponentImpl(
            TabPredictionFragmentModule tabPredictionFragmentModuleParam,
            TabPredictionFragment tabPredictionFragment) {
          initialize(tabPredictionFragmentModuleParam, tabPredictionFragment);

        }

        /**
         * Nested injector over the enclosing ten-entry gamification map.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(HomeGamificationFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final TabPredictionFragmentModule tabPredictionFragmentModuleParam,
            final TabPredictionFragment tabPredictionFragment) {
          // Reads the gamification subcomponent's fullscreen facade, so all tabs in one
          // gamification fragment share it.
          this.tabPredictionFragmentPresenterProvider = TabPredictionFragmentPresenter_Factory.create(provideLiveLikeFacadeProvider);
          this.provideFsPredictionFragmentPresenterProvider = DoubleCheck.provider(TabPredictionFragmentModule_ProvideFsPredictionFragmentPresenterFactory.create(tabPredictionFragmentModuleParam, tabPredictionFragmentPresenterProvider));
        }

        @Override
        public void inject(TabPredictionFragment fragment) {
          injectTabPredictionFragment(fragment);
        }

        /**
         * Injector first, then the memoized presenter.
         */
        private TabPredictionFragment injectTabPredictionFragment(TabPredictionFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideFsPredictionFragmentPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Tab-leaderboard factory; it reuses LeaderboardFragmentModule, the same module type as the
       * videos leaderboard.
       */
      private final class TabLeaderboardFragmentSubcomponentFactory implements HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard.TabLeaderboardFragmentSubcomponent.Factory {
        @Override
        public HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard.TabLeaderboardFragmentSubcomponent create(TabLeaderboardFragment fragment) {
          Preconditions.checkNotNull(fragment);
          // A new LeaderboardFragmentModule per tab fragment.
          return new TabLeaderboardFragmentSubcomponentImpl(new LeaderboardFragmentModule(), fragment);
        }
      }

      /**
       * Tab-leaderboard scope: the same presenter wiring as the videos leaderboard, built from
       * three root providers.
       */
      private final class TabLeaderboardFragmentSubcomponentImpl implements HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard.TabLeaderboardFragmentSubcomponent {
        private Provider<LeaderboardPresenter> leaderboardPresenterProvider;

        private Provider<LeaderboardContract.Presenter> provideLeaderboardFragmentPresenterProvider;

        private TabLeaderboardFragmentSubcomponentImpl(
            LeaderboardFragmentModule leaderboardFragmentModuleParam,
            TabLeaderboardFragment tabLeaderboardFragment) {
          initialize(leaderboardFragmentModuleParam, tabLeaderboardFragment);

        }

        /**
         * Nested injector over the ten-entry gamification map.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(HomeGamificationFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final LeaderboardFragmentModule leaderboardFragmentModuleParam,
            final TabLeaderboardFragment tabLeaderboardFragment) {
          // Reads only root singletons, so tab and videos leaderboards draw on the same
          // repositories.
          this.leaderboardPresenterProvider = LeaderboardPresenter_Factory.create(DaggerMultiViewSdkComponent.this.provideBootstrapProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider);
          this.provideLeaderboardFragmentPresenterProvider = DoubleCheck.provider(LeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory.create(leaderboardFragmentModuleParam, leaderboardPresenterProvider));
        }

        @Override
        public void inject(TabLeaderboardFragment fragment) {
          injectTabLeaderboardFragment(fragment);
        }

        /**
         * Sets the injector, then the presenter; this screen has no adapter.
         */
        private TabLeaderboardFragment injectTabLeaderboardFragment(
            TabLeaderboardFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideLeaderboardFragmentPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Prediction factory under gamification: it creates PredictionFsFragmentModule, which the
       * prediction module factories below also accept.
       */
      private final class HGFM_NSM_P_PredictionFragmentSubcomponentFactory implements HomeGamificationFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent.Factory {
        @Override
        public HomeGamificationFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent create(PredictionFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new HGFM_NSM_P_PredictionFragmentSubcomponentImpl(new PredictionFsFragmentModule(), fragment);
        }
      }

      /**
       * Prediction scope under gamification; unlike the videos version, it builds its own
       * delegates manager.
       */
      private final class HGFM_NSM_P_PredictionFragmentSubcomponentImpl implements HomeGamificationFragmentModule_NestedScreensModule_Prediction.PredictionFragmentSubcomponent {
        private Provider<Lifecycle> provideLifeCycleProvider;

        private Provider<PredictionFragment> fragmentProvider;

        private Provider<PredictionFragmentPresenter> predictionFragmentPresenterProvider;

        private Provider<PredictionFragmentContract.Presenter> provideLeaderboardFragmentPresenterProvider;

        private Provider<PredictionDiffUtilsDelegatesAdapter> providePredictionAdapterProvider;

        /**
         * Delegates manager owned by this prediction fragment, not shared with any other screen.
         */
        private Provider<AdapterDelegatesManager> provideAdapterDelegatesManagerProvider;

        private HGFM_NSM_P_PredictionFragmentSubcomponentImpl(
            PredictionFsFragmentModule predictionFragmentModuleParam,
            PredictionFragment predictionFragment) {
          initialize(predictionFragmentModuleParam, predictionFragment);

        }

        /**
         * Nested injector over the ten-entry gamification map.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(HomeGamificationFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final PredictionFsFragmentModule predictionFragmentModuleParam,
            final PredictionFragment predictionFragment) {
          // fragmentProvider is assigned inside the call so the lifecycle wraps this fragment; the
          // Fs module is passed to the shared prediction lifecycle factory.
          this.provideLifeCycleProvider = DoubleCheck.provider(PredictionFragmentModule_ProvideLifeCycleFactory.create(predictionFragmentModuleParam, fragmentProvider = InstanceFactory.create(predictionFragment)));
          // Same presenter inputs as the videos prediction screen: lifecycle, main-screen
          // gamification repository and root LiveLike repository.
          this.predictionFragmentPresenterProvider = PredictionFragmentPresenter_Factory.create(provideLifeCycleProvider, MainScreenComponentImpl.this.provideGamificationDbRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider);
          this.provideLeaderboardFragmentPresenterProvider = DoubleCheck.provider(PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory.create(predictionFragmentModuleParam, predictionFragmentPresenterProvider));
          // Must precede the adapter line, which captures this provider when its factory is
          // created.
          this.provideAdapterDelegatesManagerProvider = DoubleCheck.provider(PredictionFsFragmentModule_ProvideAdapterDelegatesManagerFactory.create(predictionFragmentModuleParam));
          // The adapter wraps the delegates manager made just above.
          this.providePredictionAdapterProvider = DoubleCheck.provider(PredictionFragmentModule_ProvidePredictionAdapterFactory.create(predictionFragmentModuleParam, provideAdapterDelegatesManagerProvider));
        }

        @Override
        public void inject(PredictionFragment fragment) {
          injectPredictionFragment(fragment);
        }

        /**
         * Injector first, then presenter, then prediction adapter.
         */
        private PredictionFragment injectPredictionFragment(PredictionFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideLeaderboardFragmentPresenterProvider.get());
          PredictionFragment_MembersInjector.injectSetPredictionAdapter(instance, providePredictionAdapterProvider.get());
          return instance;
        }
      }

      /**
       * Badges factory under gamification, creating BadgesFsModule; the badges module factories
       * below accept it.
       */
      private final class HGFM_NSM_B_BadgesFragmentSubcomponentFactory implements HomeGamificationFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.Factory {
        @Override
        public HomeGamificationFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent create(BadgesFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new HGFM_NSM_B_BadgesFragmentSubcomponentImpl(new BadgesFsModule(), fragment);
        }
      }

      /**
       * Badges scope under gamification, with its own delegates manager.
       */
      private final class HGFM_NSM_B_BadgesFragmentSubcomponentImpl implements HomeGamificationFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent {
        private Provider<Lifecycle> provideLifeCycleProvider;

        private Provider<BadgesFragment> fragmentProvider;

        private Provider<BadgesPresenter> badgesPresenterProvider;

        private Provider<BadgesContract.Presenter> provideBadgesFragmentPresenterProvider;

        private Provider<BadgesAdapter> providePredictionAdapterProvider;

        /**
         * Per-fragment delegates manager from the Fs module; it must exist before the adapter
         * provider that wraps it.
         */
        private Provider<AdapterDelegatesManager> provideAdapterDelegatesManagerProvider;

        private HGFM_NSM_B_BadgesFragmentSubcomponentImpl(BadgesFsModule badgesFsModuleParam,
            BadgesFragment badgesFragment) {
          initialize(badgesFsModuleParam, badgesFragment);

        }

        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(HomeGamificationFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final BadgesFsModule badgesFsModuleParam,
            final BadgesFragment badgesFragment) {
          // fragmentProvider is set inside the call, so the lifecycle belongs to this badges
          // fragment.
          this.provideLifeCycleProvider = DoubleCheck.provider(BadgesModule_ProvideLifeCycleFactory.create(badgesFsModuleParam, fragmentProvider = InstanceFactory.create(badgesFragment)));
          this.badgesPresenterProvider = BadgesPresenter_Factory.create(provideLifeCycleProvider, DaggerMultiViewSdkComponent.this.provideSettingsRepositoryProvider, DaggerMultiViewSdkComponent.this.provideLiveLikeRepositoryProvider);
          this.provideBadgesFragmentPresenterProvider = DoubleCheck.provider(BadgesModule_ProvideBadgesFragmentPresenterFactory.create(badgesFsModuleParam, badgesPresenterProvider));
          // Builds a new delegates manager rather than borrowing one, unlike the videos badges
          // screen.
          this.provideAdapterDelegatesManagerProvider = DoubleCheck.provider(BadgesFsModule_ProvideAdapterDelegatesManagerFactory.create(badgesFsModuleParam));
          // BadgesAdapter over the manager from the previous line; assigning it earlier would pass
          // a null provider.
          this.providePredictionAdapterProvider = DoubleCheck.provider(BadgesModule_ProvidePredictionAdapterFactory.create(badgesFsModuleParam, provideAdapterDelegatesManagerProvider));
        }

        @Override
        public void inject(BadgesFragment fragment) {
          injectBadgesFragment(fragment);
        }

        /**
         * Injector, presenter, then badges adapter.
         */
        private BadgesFragment injectBadgesFragment(BadgesFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideBadgesFragmentPresenterProvider.get());
          BadgesFragment_MembersInjector.injectSetBadgesAdapter(instance, providePredictionAdapterProvider.get());
          return instance;
        }
      }

      /**
       * Badge-details factory under gamification; it uses the same BadgeDetailsModule type as the
       * videos version.
       */
      private final class HGFM_NSM_BD_BadgeDetailsFragmentSubcomponentFactory implements HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.Factory {
        @Override
        public HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent create(BadgeDetailsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new HGFM_NSM_BD_BadgeDetailsFragmentSubcomponentImpl(new BadgeDetailsModule(), fragment);
        }
      }

      /**
       * Badge-details scope: a memoized presenter built from the root bootstrap provider.
       */
      private final class HGFM_NSM_BD_BadgeDetailsFragmentSubcomponentImpl implements HomeGamificationFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent {
        private Provider<BadgeDetailsPresenter> badgeDetailsPresenterProvider;

        private Provider<BadgeDetailsContract.Presenter> provideBadgeDetailsFragmentPresenterProvider;

        private HGFM_NSM_BD_BadgeDetailsFragmentSubcomponentImpl(
            BadgeDetailsModule badgeDetailsModuleParam, BadgeDetailsFragment badgeDetailsFragment) {
          initialize(badgeDetailsModuleParam, badgeDetailsFragment);

        }

        /**
         * Nested injector over the ten-entry gamification map.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(HomeGamificationFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final BadgeDetailsModule badgeDetailsModuleParam,
            final BadgeDetailsFragment badgeDetailsFragment) {
          // Unscoped factory, read only through the memoized wrapper assigned next.
          this.badgeDetailsPresenterProvider = BadgeDetailsPresenter_Factory.create(DaggerMultiViewSdkComponent.this.provideBootstrapProvider);
          this.provideBadgeDetailsFragmentPresenterProvider = DoubleCheck.provider(BadgeDetailsModule_ProvideBadgeDetailsFragmentPresenterFactory.create(badgeDetailsModuleParam, badgeDetailsPresenterProvider));
        }

        @Override
        public void inject(BadgeDetailsFragment fragment) {
          injectBadgeDetailsFragment(fragment);
        }

        /**
         * Sets the injector and presenter; no adapter for this screen.
         */
        private BadgeDetailsFragment injectBadgeDetailsFragment(BadgeDetailsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideBadgeDetailsFragmentPresenterProvider.get());
          return instance;
        }
      }

      /**
       * Coins factory under gamification, creating CoinsFsFragmentModule; the coins module
       * factories below accept it.
       */
      private final class HGFM_NSM_C_CoinsFragmentSubcomponentFactory implements HomeGamificationFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.Factory {
        @Override
        public HomeGamificationFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent create(CoinsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new HGFM_NSM_C_CoinsFragmentSubcomponentImpl(new CoinsFsFragmentModule(), fragment);
        }
      }

      /**
       * Coins scope under gamification, with its own delegates manager.
       */
      private final class HGFM_NSM_C_CoinsFragmentSubcomponentImpl implements HomeGamificationFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent {
        private Provider<CoinsFragmentPresenter> coinsFragmentPresenterProvider;

        private Provider<CoinsFragmentContract.Presenter> provideCoinsFragmentPresenterProvider;

        private Provider<CoinsDiffUtilsDelegatesAdapter> provideCoinsAdapterProvider;

        /**
         * Per-fragment delegates manager; read by the coins adapter provider.
         */
        private Provider<AdapterDelegatesManager> provideAdapterDelegatesManagerProvider;

        private HGFM_NSM_C_CoinsFragmentSubcomponentImpl(CoinsFsFragmentModule coinsFsFragmentModuleParam,
            CoinsFragment coinsFragment) {
          initialize(coinsFsFragmentModuleParam, coinsFragment);

        }

        /**
         * Nested injector over the ten-entry gamification map.
         */
        private DispatchingAndroidInjector<Object> dispatchingObjectInjector() {
          return DispatchingAndroidInjector_Factory.newInstance(HomeGamificationFragmentSubcomponentImpl.this.fragmentInjectorFactories(), Collections.emptyMap());
        }

        private void initialize(final CoinsFsFragmentModule coinsFsFragmentModuleParam,
            final CoinsFragment coinsFragment) {
          // The coins presenter depends only on the main-screen gamification repository.
          this.coinsFragmentPresenterProvider = CoinsFragmentPresenter_Factory.create(MainScreenComponentImpl.this.provideGamificationDbRepositoryProvider);
          this.provideCoinsFragmentPresenterProvider = DoubleCheck.provider(CoinsFragmentModule_ProvideCoinsFragmentPresenterFactory.create(coinsFsFragmentModuleParam, coinsFragmentPresenterProvider));
          // Assigned before the adapter line because the adapter factory captures this provider
          // when created.
          this.provideAdapterDelegatesManagerProvider = DoubleCheck.provider(CoinsFsFragmentModule_ProvideAdapterDelegatesManagerFactory.create(coinsFsFragmentModuleParam));
          // Coins adapter over this fragment's own delegates manager.
          this.provideCoinsAdapterProvider = DoubleCheck.provider(CoinsFragmentModule_ProvideCoinsAdapterFactory.create(coinsFsFragmentModuleParam, provideAdapterDelegatesManagerProvider));
        }

        @Override
        public void inject(CoinsFragment fragment) {
          injectCoinsFragment(fragment);
        }

        /**
         * Injector first, then presenter, then coins adapter, matching the videos coins screen.
         */
        private CoinsFragment injectCoinsFragment(CoinsFragment instance) {
          DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingObjectInjector());
          BaseFragment_MembersInjector.injectInjectDependencies(instance, provideCoinsFragmentPresenterProvider.get());
          CoinsFragment_MembersInjector.injectSetCoinsAdapter(instance, provideCoinsAdapterProvider.get());
          return instance;
        }
      }
    }
  }
}
