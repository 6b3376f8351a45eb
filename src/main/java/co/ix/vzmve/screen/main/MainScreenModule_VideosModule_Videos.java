/*
 * Declares a VideosFragment subcomponent that uses VideosFragmentModule and VideosScope. Its
 * factory is bound into a map keyed by VideosFragment.class, and dagger.android looks up that map
 * to inject the fragment.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.screen.videos.VideosScope;
import co.ix.vzmve.screen.videos.phenix.VideosFragment;
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * This module tells the MainScreen subcomponent about the
 * {@link VideosFragment}'s subcomponent.
 */
@Module(subcomponents = MainScreenModule_VideosModule_Videos.VideosFragmentSubcomponent.class)
public abstract class MainScreenModule_VideosModule_Videos {

  /**
   * The private constructor keeps this holder of bindings from being instantiated.
   */
  private MainScreenModule_VideosModule_Videos() { }

  @Binds
  @IntoMap
  @ClassKey(VideosFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VideosFragmentSubcomponent.Factory factory);

  /**
   * Bindings marked VideosScope are shared only within a single instance of this subcomponent.
   */
  @VideosScope
  @Subcomponent(modules = VideosFragmentModule.class)
  public interface VideosFragmentSubcomponent extends AndroidInjector<VideosFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<VideosFragment> {
    }
  }
}
