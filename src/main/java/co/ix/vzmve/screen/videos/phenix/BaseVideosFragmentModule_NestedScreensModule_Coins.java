/*
 * Makes CoinsFragment injectable under the videos screen by registering a subcomponent factory,
 * whose graph comes from CoinsFragmentModule, in the dagger.android injector map.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.coins.CoinsFragment;
import co.ix.vzmve.screen.coins.CoinsFragmentModule;
import co.ix.vzmve.screen.coins.CoinsScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = BaseVideosFragmentModule_NestedScreensModule_Coins.CoinsFragmentSubcomponent.class)
public abstract class BaseVideosFragmentModule_NestedScreensModule_Coins {

    /**
     * Private because the module only carries abstract declarations.
     */
    private BaseVideosFragmentModule_NestedScreensModule_Coins() {
    }

    /**
     * Keyed by CoinsFragment.class, and that key must match the fragment's runtime class for
     * lookup to succeed.
     */
    @Binds
    @IntoMap
    @ClassKey(CoinsFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(CoinsFragmentSubcomponent.Factory factory);

    /**
     * Objects bound in CoinsScope are shared within one subcomponent and not between separate
     * fragment injections.
     */
    @CoinsScope
    @Subcomponent(modules = CoinsFragmentModule.class)
    public interface CoinsFragmentSubcomponent extends AndroidInjector<CoinsFragment> {

        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<CoinsFragment> {

        }
    }
}
