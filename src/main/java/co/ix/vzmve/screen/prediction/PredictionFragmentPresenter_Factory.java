/*
 * Creates PredictionFragmentPresenter objects from a Lifecycle and two repositories. The get
 * method resolves the three providers in constructor order and forwards them to newInstance, which
 * calls the constructor directly, so each call yields a new presenter. When this factory is passed
 * as the provider to PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory, the
 * presenter built here is what that factory exposes as the contract presenter.
 */
package co.ix.vzmve.screen.prediction;

import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.repository.GamificationDbRepository;
import co.ix.vzmve.repository.LiveLikeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PredictionFragmentPresenter_Factory implements Factory<PredictionFragmentPresenter> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<GamificationDbRepository> gamificationDbRepositoryProvider;

  private final Provider<LiveLikeRepository> liveLikeRepositoryProvider;

  public PredictionFragmentPresenter_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<GamificationDbRepository> gamificationDbRepositoryProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.gamificationDbRepositoryProvider = gamificationDbRepositoryProvider;
    this.liveLikeRepositoryProvider = liveLikeRepositoryProvider;
  }

  @Override
  public PredictionFragmentPresenter get() {
    // The Lifecycle is resolved before either repository. If its provider throws, neither
    // repository provider is called.
    return newInstance(lifecycleProvider.get(), gamificationDbRepositoryProvider.get(), liveLikeRepositoryProvider.get());
  }

  public static PredictionFragmentPresenter_Factory create(
      Provider<Lifecycle> lifecycleProvider,
      Provider<GamificationDbRepository> gamificationDbRepositoryProvider,
      Provider<LiveLikeRepository> liveLikeRepositoryProvider) {
    return new PredictionFragmentPresenter_Factory(lifecycleProvider, gamificationDbRepositoryProvider, liveLikeRepositoryProvider);
  }

  public static PredictionFragmentPresenter newInstance(Lifecycle lifecycle,
      GamificationDbRepository gamificationDbRepository, LiveLikeRepository liveLikeRepository) {
    return new PredictionFragmentPresenter(lifecycle, gamificationDbRepository, liveLikeRepository);
  }
}
