/*
 * Obtains the screen's androidx Lifecycle by passing the VideosFragment to
 * BaseVideosFragmentModule.provideLifeCycle.
 */
package co.ix.vzmve.screen.videos.phenix;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideosFragmentModule_ProvideLifeCycleFactory implements Factory<Lifecycle> {
  private final BaseVideosFragmentModule module;

  /**
   * The fragment is read lazily in get(), so it must be available in the graph when the Lifecycle
   * is first requested, not when this factory is built.
   */
  private final Provider<VideosFragment> fragmentProvider;

  public BaseVideosFragmentModule_ProvideLifeCycleFactory(BaseVideosFragmentModule module,
      Provider<VideosFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    // This class keeps no result, so each call asks the module again.
    return provideLifeCycle(module, fragmentProvider.get());
  }

  public static BaseVideosFragmentModule_ProvideLifeCycleFactory create(BaseVideosFragmentModule module,
      Provider<VideosFragment> fragmentProvider) {
    return new BaseVideosFragmentModule_ProvideLifeCycleFactory(module, fragmentProvider);
  }

  /**
   * A null from provideLifeCycle is turned into a NullPointerException at this point.
   */
  public static Lifecycle provideLifeCycle(BaseVideosFragmentModule instance,
      VideosFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycle(fragment));
  }
}
