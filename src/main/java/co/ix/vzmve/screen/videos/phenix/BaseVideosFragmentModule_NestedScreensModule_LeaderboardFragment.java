/*
 * Registers LeaderboardFragment for dagger.android injection by mapping its class to a
 * subcomponent factory. Each injection request builds a subcomponent from
 * LeaderboardFragmentModule.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.leaderboard.LeaderboardFragment;
import co.ix.vzmve.screen.leaderboard.LeaderboardFragmentModule;
import co.ix.vzmve.screen.leaderboard.LeaderboardScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment.LeaderboardFragmentSubcomponent.class)
public abstract class BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment {

    /**
     * Dagger reads this module's abstract bindings and never constructs it, which is why the
     * constructor is private.
     */
    private BaseVideosFragmentModule_NestedScreensModule_LeaderboardFragment() {
    }

    @Binds
    @IntoMap
    @ClassKey(LeaderboardFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LeaderboardFragmentSubcomponent.Factory factory);

    /**
     * LeaderboardScope ties scoped bindings to a single subcomponent instance.
     */
    @LeaderboardScope
    @Subcomponent(modules = LeaderboardFragmentModule.class)
    public interface LeaderboardFragmentSubcomponent extends AndroidInjector<LeaderboardFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<LeaderboardFragment> {

        }
    }

}
