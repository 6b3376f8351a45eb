/*
 * Assembles a NonFullScreenLiveLikeFacade for the videos screen. It gathers six collaborators
 * (bootstrap data, app settings, two LiveLike repositories, the widget messaging service and the
 * gamification database repository) and passes them to
 * BaseVideosFragmentModule.provideLiveLikeFacade. This factory never reads the providers when it
 * is constructed. Every get() resolves all six in a fixed order and calls the module once. The
 * null check then rejects a null facade.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService;
import co.ix.vzmve.realtimemessaging.facade.NonFullScreenLiveLikeFacade;
import co.ix.vzmve.repository.GamificationDbRepository;
import co.ix.vzmve.repository.LiveLikeRepository;
import co.ix.vzmve.repository.LiveLikeVzRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideosFragmentModule_ProvideLiveLikeFacadeFactory implements Factory<NonFullScreenLiveLikeFacade> {
  /**
   * The module instance that holds provideLiveLikeFacade.
   */
  private final BaseVideosFragmentModule module;

  /**
   * Bootstrap data source. It is passed first to the module method.
   */
  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<AppSettings> appSettingsProvider;

  /**
   * LiveLikeRepository and LiveLikeVzRepository are separate types and are kept as separate
   * providers, so swapping their order in a call would not compile.
   */
  private final Provider<LiveLikeRepository> liveLikeRepositoryProvider;

  private final Provider<LiveLikeVzRepository> liveLikeVzRepositoryProvider;

  /**
   * Supplies the widget messaging service used by the facade.
   */
  private final Provider<LiveLikeWidgetMessagingService> liveLikeWidgetMessagingServiceProvider;

  /**
   * Gamification database repository. It is the last argument to the module method.
   */
  private final Provider<GamificationDbRepository> gamificationDbRepositoryProvider;

  /**
   * Only stores references. A failing dependency surfaces at get(), not here.
   */
  public BaseVideosFragmentModule_ProvideLiveLikeFacadeFactory(BaseVideosFragmentModule module,
      Provider<BootstrapProvider> bootstrapProvider, Provider<AppSettings> appSettingsProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider,
      Provider<LiveLikeVzRepository> liveLikeVzRepositoryProvider,
      Provider<LiveLikeWidgetMessagingService> liveLikeWidgetMessagingServiceProvider,
      Provider<GamificationDbRepository> gamificationDbRepositoryProvider) {
    this.module = module;
    this.bootstrapProvider = bootstrapProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.liveLikeRepositoryProvider = liveLikeRepositoryProvider;
    this.liveLikeVzRepositoryProvider = liveLikeVzRepositoryProvider;
    this.liveLikeWidgetMessagingServiceProvider = liveLikeWidgetMessagingServiceProvider;
    this.gamificationDbRepositoryProvider = gamificationDbRepositoryProvider;
  }

  @Override
  public NonFullScreenLiveLikeFacade get() {
    // Providers are read left to right (bootstrap, settings, LiveLikeRepository,
    // LiveLikeVzRepository, messaging service, gamification repository). An exception from one
    // stops the ones after it from being read. Nothing is cached, so repeated calls build new
    // facades unless the component scopes this binding.
    return provideLiveLikeFacade(module, bootstrapProvider.get(), appSettingsProvider.get(), liveLikeRepositoryProvider.get(), liveLikeVzRepositoryProvider.get(), liveLikeWidgetMessagingServiceProvider.get(), gamificationDbRepositoryProvider.get());
  }

  /**
   * Static creation helper that takes the same seven arguments as the constructor, in the same
   * order.
   */
  public static BaseVideosFragmentModule_ProvideLiveLikeFacadeFactory create(
      BaseVideosFragmentModule module, Provider<BootstrapProvider> bootstrapProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider,
      Provider<LiveLikeVzRepository> liveLikeVzRepositoryProvider,
      Provider<LiveLikeWidgetMessagingService> liveLikeWidgetMessagingServiceProvider,
      Provider<GamificationDbRepository> gamificationDbRepositoryProvider) {
    return new BaseVideosFragmentModule_ProvideLiveLikeFacadeFactory(module, bootstrapProvider, appSettingsProvider, liveLikeRepositoryProvider, liveLikeVzRepositoryProvider, liveLikeWidgetMessagingServiceProvider, gamificationDbRepositoryProvider);
  }

  /**
   * The static path that builds the facade from already-resolved objects. A null return becomes a
   * NullPointerException.
   */
  public static NonFullScreenLiveLikeFacade provideLiveLikeFacade(BaseVideosFragmentModule instance,
      BootstrapProvider bootstrapProvider, AppSettings appSettings,
      LiveLikeRepository liveLikeRepository, LiveLikeVzRepository liveLikeVzRepository,
      LiveLikeWidgetMessagingService liveLikeWidgetMessagingService,
      GamificationDbRepository gamificationDbRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveLikeFacade(bootstrapProvider, appSettings, liveLikeRepository, liveLikeVzRepository, liveLikeWidgetMessagingService, gamificationDbRepository));
  }
}
