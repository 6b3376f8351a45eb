/*
 * Supplies a FullScreenLiveLikeFacade to the dependency graph by resolving six dependencies and
 * handing them to HomeGamificationFragmentModule.provideLiveLikeFacade, where the real
 * construction happens. The constructor and create only store the module and the providers, so
 * nothing is resolved until get runs. Each get call asks every provider again and invokes the
 * module method once. The static provideLiveLikeFacade serves callers that already hold the
 * dependencies, and it refuses a null result from the module.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService;
import co.ix.vzmve.realtimemessaging.facade.FullScreenLiveLikeFacade;
import co.ix.vzmve.repository.GamificationDbRepository;
import co.ix.vzmve.repository.LiveLikeRepository;
import co.ix.vzmve.repository.LiveLikeVzRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeGamificationFragmentModule_ProvideLiveLikeFacadeFactory implements Factory<FullScreenLiveLikeFacade> {
  /**
   * Kept as an instance because provideLiveLikeFacade is an instance method of the module, not a
   * static one.
   */
  private final HomeGamificationFragmentModule module;

  /**
   * Providers are stored unresolved, so each get receives whatever the binding behind each one
   * returns at that moment, shared or new.
   */
  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LiveLikeRepository> liveLikeRepositoryProvider;

  private final Provider<LiveLikeVzRepository> liveLikeVzRepositoryProvider;

  private final Provider<LiveLikeWidgetMessagingService> liveLikeWidgetMessagingServiceProvider;

  private final Provider<GamificationDbRepository> gamificationDbRepositoryProvider;

  public HomeGamificationFragmentModule_ProvideLiveLikeFacadeFactory(
      HomeGamificationFragmentModule module, Provider<BootstrapProvider> bootstrapProvider,
      Provider<AppSettings> appSettingsProvider,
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
  public FullScreenLiveLikeFacade get() {
    // Arguments follow the module method's parameter order: bootstrap, settings, the two
    // repositories, the messaging service, then the database repository. Java evaluates them left
    // to right, so if one provider throws, the providers after it are never called.
    return provideLiveLikeFacade(module, bootstrapProvider.get(), appSettingsProvider.get(), liveLikeRepositoryProvider.get(), liveLikeVzRepositoryProvider.get(), liveLikeWidgetMessagingServiceProvider.get(), gamificationDbRepositoryProvider.get());
  }

  /**
   * Same as the constructor; no provider is called and no facade is built here.
   */
  public static HomeGamificationFragmentModule_ProvideLiveLikeFacadeFactory create(
      HomeGamificationFragmentModule module, Provider<BootstrapProvider> bootstrapProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider,
      Provider<LiveLikeVzRepository> liveLikeVzRepositoryProvider,
      Provider<LiveLikeWidgetMessagingService> liveLikeWidgetMessagingServiceProvider,
      Provider<GamificationDbRepository> gamificationDbRepositoryProvider) {
    return new HomeGamificationFragmentModule_ProvideLiveLikeFacadeFactory(module, bootstrapProvider, appSettingsProvider, liveLikeRepositoryProvider, liveLikeVzRepositoryProvider, liveLikeWidgetMessagingServiceProvider, gamificationDbRepositoryProvider);
  }

  public static FullScreenLiveLikeFacade provideLiveLikeFacade(
      HomeGamificationFragmentModule instance, BootstrapProvider bootstrapProvider,
      AppSettings appSettings, LiveLikeRepository liveLikeRepository,
      LiveLikeVzRepository liveLikeVzRepository,
      LiveLikeWidgetMessagingService liveLikeWidgetMessagingService,
      GamificationDbRepository gamificationDbRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, because a
    // provides method without a nullable marker must not supply null.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveLikeFacade(bootstrapProvider, appSettings, liveLikeRepository, liveLikeVzRepository, liveLikeWidgetMessagingService, gamificationDbRepository));
  }
}
