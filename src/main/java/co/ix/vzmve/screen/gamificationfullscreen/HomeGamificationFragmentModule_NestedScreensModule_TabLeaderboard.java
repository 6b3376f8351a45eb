/*
 * Registers a subcomponent for TabLeaderboardFragment. It takes its bindings from
 * LeaderboardFragmentModule and is scoped with LeaderboardScope, not a scope named after the tab
 * fragment. Its factory is put into the AndroidInjector factory map under the
 * TabLeaderboardFragment class key, so injecting that fragment builds a subcomponent for it.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import co.ix.vzmve.screen.gamificationfullscreen.tableaderboard.TabLeaderboardFragment;
import co.ix.vzmve.screen.leaderboard.LeaderboardFragmentModule;
import co.ix.vzmve.screen.leaderboard.LeaderboardScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard.TabLeaderboardFragmentSubcomponent.class
)
public abstract class HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard {
  private HomeGamificationFragmentModule_NestedScreensModule_TabLeaderboard() {
  }

  @Binds
  @ClassKey(TabLeaderboardFragment.class)
  @IntoMap
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TabLeaderboardFragmentSubcomponent.Factory factory);

  /**
   * The module and scope come from the leaderboard package while the injected type is the tab
   * fragment, so that module's bindings must be satisfiable for TabLeaderboardFragment.
   */
  @Subcomponent(
      modules = LeaderboardFragmentModule.class
  )
  @LeaderboardScope
  public static interface TabLeaderboardFragmentSubcomponent extends AndroidInjector<TabLeaderboardFragment> {
    @Subcomponent.Factory
    static interface Factory extends AndroidInjector.Factory<TabLeaderboardFragment> {
    }
  }
}
