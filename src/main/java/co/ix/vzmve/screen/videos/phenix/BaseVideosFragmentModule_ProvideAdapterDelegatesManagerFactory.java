/*
 * Produces the AdapterDelegatesManager for the videos screen by passing Resources and the screen
 * presenter to BaseVideosFragmentModule.provideAdapterDelegatesManager. Its presenter input has
 * the type that ProvideVideosFragmentPresenterFactory outputs. Its result is the input of
 * ProvideListAdapterFactory and ProvideMenuAdapterFactory.
 */
package co.ix.vzmve.screen.videos.phenix;

import android.content.res.Resources;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideosFragmentModule_ProvideAdapterDelegatesManagerFactory implements Factory<AdapterDelegatesManager> {
  /**
   * The module whose method builds the manager. It is kept so that every get() can call the method
   * again.
   */
  private final BaseVideosFragmentModule module;

  private final Provider<Resources> resourcesProvider;

  private final Provider<VideosFragmentContract.Presenter> presenterProvider;

  public BaseVideosFragmentModule_ProvideAdapterDelegatesManagerFactory(BaseVideosFragmentModule module, Provider<Resources> resourcesProvider, Provider<VideosFragmentContract.Presenter> presenterProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public AdapterDelegatesManager get() {
    // Resources is read before the presenter on each call, and nothing is cached here. Unless the
    // component scopes this factory, each get() yields a fresh manager.
    return provideAdapterDelegatesManager(module, resourcesProvider.get(), presenterProvider.get());
  }

  /**
   * Only wraps the arguments. No provider is read until get() is called.
   */
  public static BaseVideosFragmentModule_ProvideAdapterDelegatesManagerFactory create(BaseVideosFragmentModule module, Provider<Resources> resourcesProvider, Provider<VideosFragmentContract.Presenter> presenterProvider) {
    return new BaseVideosFragmentModule_ProvideAdapterDelegatesManagerFactory(module, resourcesProvider, presenterProvider);
  }

  /**
   * The static form runs the module method without a factory instance. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException instead of returning null.
   */
  public static AdapterDelegatesManager provideAdapterDelegatesManager(BaseVideosFragmentModule instance, Resources resources, VideosFragmentContract.Presenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterDelegatesManager(resources, presenter));
  }
}
