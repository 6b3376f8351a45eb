/*
 * Supplies the leaderboard's LeaderboardContract.Presenter. It obtains a LeaderboardPresenter from
 * presenterProvider and passes it to the module's provideLeaderboardFragmentPresenter. The static
 * helper carries the module call and its null check, and get() only adds the provider lookup.
 */
package co.ix.vzmve.screen.leaderboard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory implements Factory<LeaderboardContract.Presenter> {
  private final LeaderboardFragmentModule module;

  private final Provider<LeaderboardPresenter> presenterProvider;

  public LeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory(
      LeaderboardFragmentModule module, Provider<LeaderboardPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LeaderboardContract.Presenter get() {
    // presenterProvider is queried on every call, so whether the presenter is shared depends on
    // that provider's scope.
    return provideLeaderboardFragmentPresenter(module, presenterProvider.get());
  }

  public static LeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory create(
      LeaderboardFragmentModule module, Provider<LeaderboardPresenter> presenterProvider) {
    return new LeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory(module, presenterProvider);
  }

  public static LeaderboardContract.Presenter provideLeaderboardFragmentPresenter(
      LeaderboardFragmentModule instance, LeaderboardPresenter presenter) {
    // A null from the module method triggers a NullPointerException here rather than reaching the
    // caller.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaderboardFragmentPresenter(presenter));
  }
}
