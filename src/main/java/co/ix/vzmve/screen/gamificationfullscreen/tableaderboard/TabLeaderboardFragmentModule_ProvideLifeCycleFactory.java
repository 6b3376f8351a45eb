/*
 * Supplies the androidx Lifecycle for the leaderboard tab by passing the TabLeaderboardFragment
 * from its provider to TabLeaderboardFragmentModule.provideLifeCycle. The lifecycle comes from
 * whichever fragment instance the provider returns when get is called.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tableaderboard;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabLeaderboardFragmentModule_ProvideLifeCycleFactory implements Factory<Lifecycle> {
  private final TabLeaderboardFragmentModule module;

  private final Provider<TabLeaderboardFragment> fragmentProvider;

  public TabLeaderboardFragmentModule_ProvideLifeCycleFactory(TabLeaderboardFragmentModule module,
      Provider<TabLeaderboardFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    return provideLifeCycle(module, fragmentProvider.get());
  }

  public static TabLeaderboardFragmentModule_ProvideLifeCycleFactory create(
      TabLeaderboardFragmentModule module, Provider<TabLeaderboardFragment> fragmentProvider) {
    return new TabLeaderboardFragmentModule_ProvideLifeCycleFactory(module, fragmentProvider);
  }

  public static Lifecycle provideLifeCycle(TabLeaderboardFragmentModule instance,
      TabLeaderboardFragment fragment) {
    // Throws if the module returns null, so anything injected with this Lifecycle never receives
    // null from this binding.
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycle(fragment));
  }
}
