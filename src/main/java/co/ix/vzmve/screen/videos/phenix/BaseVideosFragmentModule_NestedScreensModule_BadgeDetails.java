/*
 * Registers the badge details screen with dagger.android. A BadgeDetailsFragment shown under the
 * videos screen is then injected through its own subcomponent, which builds its graph from
 * BadgeDetailsModule.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.badgedetails.BadgeDetailsFragment;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsModule;
import co.ix.vzmve.screen.badgedetails.BadgeDetailsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BaseVideosFragmentModule_NestedScreensModule_BadgeDetails.BadgeDetailsFragmentSubcomponent.class)
public abstract class BaseVideosFragmentModule_NestedScreensModule_BadgeDetails {

    /**
     * The constructor is private because Dagger only reads this module's annotations and abstract
     * bindings and never creates an instance.
     */
    private BaseVideosFragmentModule_NestedScreensModule_BadgeDetails() {
    }

    /**
     * Adds the subcomponent factory to the injector map under the key BadgeDetailsFragment.class.
     * The fragment's injector is found by this key, so a fragment with no entry here cannot be
     * injected this way.
     */
    @Binds
    @IntoMap
    @ClassKey(BadgeDetailsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(BadgeDetailsFragmentSubcomponent.Factory factory);

    /**
     * Each subcomponent instance owns the BadgeDetailsScope bindings and serves one injection
     * request.
     */
    @BadgeDetailsScope
    @Subcomponent(modules = BadgeDetailsModule.class)
    public interface BadgeDetailsFragmentSubcomponent extends AndroidInjector<BadgeDetailsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<BadgeDetailsFragment> {

        }
    }

}
