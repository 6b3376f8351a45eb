/*
 * Builds CoinsFragmentPresenter instances, each constructed with the GamificationDbRepository that
 * the held provider yields when get is called.
 */
package co.ix.vzmve.screen.coins;

import co.ix.vzmve.repository.GamificationDbRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoinsFragmentPresenter_Factory implements Factory<CoinsFragmentPresenter> {
  private final Provider<GamificationDbRepository> gamificationDbRepositoryProvider;

  public CoinsFragmentPresenter_Factory(
      Provider<GamificationDbRepository> gamificationDbRepositoryProvider) {
    this.gamificationDbRepositoryProvider = gamificationDbRepositoryProvider;
  }

  @Override
  public CoinsFragmentPresenter get() {
    return newInstance(gamificationDbRepositoryProvider.get());
  }

  public static CoinsFragmentPresenter_Factory create(
      Provider<GamificationDbRepository> gamificationDbRepositoryProvider) {
    return new CoinsFragmentPresenter_Factory(gamificationDbRepositoryProvider);
  }

  /**
   * Takes a ready repository instead of a provider, for callers that already hold one; unlike the
   * module-backed factories, no not-null check is applied to its result.
   */
  public static CoinsFragmentPresenter newInstance(
      GamificationDbRepository gamificationDbRepository) {
    return new CoinsFragmentPresenter(gamificationDbRepository);
  }
}
