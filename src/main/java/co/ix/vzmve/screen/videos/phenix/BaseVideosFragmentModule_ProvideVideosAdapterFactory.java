/*
 * Creates the VideosAdapter for the videos screen. It gives the module's provideVideosAdapter the
 * screen presenter, AppSettings, Resources and BootstrapProvider. The presenter type is the one
 * ProvideVideosFragmentPresenterFactory outputs. This adapter does not go through
 * AdapterDelegatesManager, unlike the list and menu adapters.
 */
package co.ix.vzmve.screen.videos.phenix;

import android.content.res.Resources;

import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideosFragmentModule_ProvideVideosAdapterFactory implements Factory<VideosAdapter> {
  private final BaseVideosFragmentModule module;

  /**
   * The presenter is requested through the contract interface, not the concrete presenter class.
   */
  private final Provider<VideosFragmentContract.Presenter> presenterProvider;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<Resources> resourcesProvider;

  /**
   * BootstrapProvider is the last constructor and module argument. Keep the order in line with
   * provideVideosAdapter.
   */
  private final Provider<BootstrapProvider> bootstrapProvider;

  /**
   * Only stores the module and providers. Nothing is read until get().
   */
  public BaseVideosFragmentModule_ProvideVideosAdapterFactory(BaseVideosFragmentModule module,
      Provider<VideosFragmentContract.Presenter> presenterProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Resources> resourcesProvider,
      Provider<BootstrapProvider> bootstrapProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
    this.appSettingsProvider = appSettingsProvider;
    this.resourcesProvider = resourcesProvider;
    this.bootstrapProvider = bootstrapProvider;
  }

  @Override
  public VideosAdapter get() {
    // Resolves presenter, settings, resources and bootstrap in that order on every call, without
    // caching. An exception from an earlier provider stops the later ones from being read.
    return provideVideosAdapter(module, presenterProvider.get(), appSettingsProvider.get(), resourcesProvider.get(), bootstrapProvider.get());
  }

  public static BaseVideosFragmentModule_ProvideVideosAdapterFactory create(BaseVideosFragmentModule module,
      Provider<VideosFragmentContract.Presenter> presenterProvider,
      Provider<AppSettings> appSettingsProvider, Provider<Resources> resourcesProvider,
      Provider<BootstrapProvider> bootstrapProvider) {
    return new BaseVideosFragmentModule_ProvideVideosAdapterFactory(module, presenterProvider, appSettingsProvider, resourcesProvider, bootstrapProvider);
  }

  /**
   * Runs the module method on resolved values. A null adapter is rejected with
   * NullPointerException.
   */
  public static VideosAdapter provideVideosAdapter(BaseVideosFragmentModule instance,
      VideosFragmentContract.Presenter presenter, AppSettings appSettings, Resources resources,
      BootstrapProvider bootstrapProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideVideosAdapter(presenter, appSettings, resources, bootstrapProvider));
  }
}
