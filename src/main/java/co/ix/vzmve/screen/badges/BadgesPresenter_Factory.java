/*
 * Creates BadgesPresenter instances by calling its three-argument constructor with a Lifecycle, an
 * AppSettings and a LiveLikeRepository. create only wraps the providers, so nothing is resolved
 * until get runs. get then reads each provider once, in constructor-parameter order, and passes
 * the results to newInstance.
 */
package co.ix.vzmve.screen.badges;

import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.repository.LiveLikeRepository;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BadgesPresenter_Factory implements Factory<BadgesPresenter> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<LiveLikeRepository> liveLikeRepositoryProvider;

  public BadgesPresenter_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.liveLikeRepositoryProvider = liveLikeRepositoryProvider;
  }

  @Override
  public BadgesPresenter get() {
    // No null check is done here, unlike the module-backed factories, so a null from any provider
    // reaches the constructor unchanged.
    return newInstance(lifecycleProvider.get(), appSettingsProvider.get(), liveLikeRepositoryProvider.get());
  }

  public static BadgesPresenter_Factory create(Provider<Lifecycle> lifecycleProvider,
      Provider<AppSettings> appSettingsProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider) {
    return new BadgesPresenter_Factory(lifecycleProvider, appSettingsProvider, liveLikeRepositoryProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved. It is usable when all three
   * dependencies are already at hand.
   */
  public static BadgesPresenter newInstance(Lifecycle lifecycle, AppSettings appSettings,
      LiveLikeRepository liveLikeRepository) {
    return new BadgesPresenter(lifecycle, appSettings, liveLikeRepository);
  }
}
