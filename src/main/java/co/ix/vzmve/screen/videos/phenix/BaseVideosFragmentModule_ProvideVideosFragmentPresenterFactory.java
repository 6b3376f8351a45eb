/*
 * Exposes the concrete VideosFragmentPresenter as VideosFragmentContract.Presenter through the
 * module's provideVideosFragmentPresenter. The other factories here, for the delegates manager and
 * the videos adapter, request that interface type.
 */
package co.ix.vzmve.screen.videos.phenix;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideosFragmentModule_ProvideVideosFragmentPresenterFactory implements Factory<VideosFragmentContract.Presenter> {
  private final BaseVideosFragmentModule module;

  /**
   * Provider of the concrete presenter. It is read only when the interface binding is requested.
   */
  private final Provider<VideosFragmentPresenter> presenterProvider;

  public BaseVideosFragmentModule_ProvideVideosFragmentPresenterFactory(
      BaseVideosFragmentModule module, Provider<VideosFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public VideosFragmentContract.Presenter get() {
    // Each call resolves the concrete presenter and passes it to the module. Whether callers share
    // one presenter depends on the scoping of the concrete binding, since this class keeps
    // nothing.
    return provideVideosFragmentPresenter(module, presenterProvider.get());
  }

  public static BaseVideosFragmentModule_ProvideVideosFragmentPresenterFactory create(
      BaseVideosFragmentModule module, Provider<VideosFragmentPresenter> presenterProvider) {
    return new BaseVideosFragmentModule_ProvideVideosFragmentPresenterFactory(module, presenterProvider);
  }

  /**
   * Static form of the conversion. A null from the module throws NullPointerException here.
   */
  public static VideosFragmentContract.Presenter provideVideosFragmentPresenter(
      BaseVideosFragmentModule instance, VideosFragmentPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideosFragmentPresenter(presenter));
  }
}
