/*
 * Binds LeaderboardContract.Presenter for the leaderboard tab by asking
 * TabLeaderboardFragmentModule to expose a concrete LeaderboardPresenter as the contract type. get
 * resolves the concrete presenter, passes it through the module and rejects a null return.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tableaderboard;

import co.ix.vzmve.screen.leaderboard.LeaderboardContract;
import co.ix.vzmve.screen.leaderboard.LeaderboardPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabLeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory implements Factory<LeaderboardContract.Presenter> {
  private final TabLeaderboardFragmentModule module;

  private final Provider<LeaderboardPresenter> presenterProvider;

  public TabLeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory(
      TabLeaderboardFragmentModule module, Provider<LeaderboardPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LeaderboardContract.Presenter get() {
    // Each call requests a LeaderboardPresenter from its provider; if that binding is unscoped,
    // two calls yield two different presenters.
    return provideLeaderboardFragmentPresenter(module, presenterProvider.get());
  }

  public static TabLeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory create(
      TabLeaderboardFragmentModule module, Provider<LeaderboardPresenter> presenterProvider) {
    return new TabLeaderboardFragmentModule_ProvideLeaderboardFragmentPresenterFactory(module, presenterProvider);
  }

  public static LeaderboardContract.Presenter provideLeaderboardFragmentPresenter(
      TabLeaderboardFragmentModule instance, LeaderboardPresenter presenter) {
    // A null from the module method raises an exception here instead of reaching the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaderboardFragmentPresenter(presenter));
  }
}
