/*
 * Adds BadgesFragment to the dagger.android injector map, so it can be injected through a
 * dedicated subcomponent built from BadgesModule.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.badges.BadgesFragment;
import co.ix.vzmve.screen.badges.BadgesModule;
import co.ix.vzmve.screen.badges.BadgesScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BaseVideosFragmentModule_NestedScreensModule_Badges.BadgesFragmentSubcomponent.class)
public abstract class BaseVideosFragmentModule_NestedScreensModule_Badges {

    /**
     * Dagger never instantiates this module, so the constructor is private.
     */
    private BaseVideosFragmentModule_NestedScreensModule_Badges() {
    }

    /**
     * Binds the subcomponent factory into the class-keyed map, where it is looked up when a
     * BadgesFragment requests injection.
     */
    @Binds
    @IntoMap
    @ClassKey(BadgesFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BadgesFragmentSubcomponent.Factory factory);

    /**
     * Bindings scoped to BadgesScope live as long as one subcomponent instance.
     */
    @BadgesScope
    @Subcomponent(modules = BadgesModule.class)
    public interface BadgesFragmentSubcomponent extends AndroidInjector<BadgesFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BadgesFragment> {

        }
    }
}
