/*
 * Constructs LeaderboardPresenter objects from three dependencies: the bootstrap provider, the app
 * settings and the LiveLike repository. get() pulls one value from each provider and passes them,
 * in constructor order, to newInstance, which calls the constructor directly.
 */
package co.ix.vzmve.screen.leaderboard;

import co.ix.vzmve.repository.LiveLikeRepository;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LeaderboardPresenter_Factory implements Factory<LeaderboardPresenter> {
  /**
   * This field is a Provider wrapping BootstrapProvider, not the BootstrapProvider itself; get()
   * unwraps it before construction.
   */
  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LiveLikeRepository> liveLikeRepositoryProvider;

  public LeaderboardPresenter_Factory(Provider<BootstrapProvider> bootstrapProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider) {
    this.bootstrapProvider = bootstrapProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.liveLikeRepositoryProvider = liveLikeRepositoryProvider;
  }

  @Override
  public LeaderboardPresenter get() {
    // Providers are read in the constructor's parameter order. Each get() yields a fresh
    // LeaderboardPresenter, while the dependencies themselves may be shared, depending on their
    // providers' scopes.
    return newInstance(bootstrapProvider.get(), appSettingsProvider.get(), liveLikeRepositoryProvider.get());
  }

  public static LeaderboardPresenter_Factory create(
      Provider<BootstrapProvider> bootstrapProvider, Provider<AppSettings> appSettingsProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider) {
    return new LeaderboardPresenter_Factory(bootstrapProvider, appSettingsProvider, liveLikeRepositoryProvider);
  }

  public static LeaderboardPresenter newInstance(BootstrapProvider bootstrapProvider,
      AppSettings appSettings, LiveLikeRepository liveLikeRepository) {
    return new LeaderboardPresenter(bootstrapProvider, appSettings, liveLikeRepository);
  }
}
