/*
 * Builds the HighlightsDiffUtilsDelegatesAdapter that backs the videos list. The module's
 * provideListAdapter receives an AdapterDelegatesManager, the same type that
 * ProvideAdapterDelegatesManagerFactory produces. That makes this binding downstream of the
 * resources-and-presenter step.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.videos.highlight.adapter.HighlightsDiffUtilsDelegatesAdapter;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideosFragmentModule_ProvideListAdapterFactory implements Factory<HighlightsDiffUtilsDelegatesAdapter> {
  private final BaseVideosFragmentModule module;

  /**
   * A Provider, not a manager, so the manager is resolved only when the adapter is requested.
   */
  private final Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider;

  public BaseVideosFragmentModule_ProvideListAdapterFactory(BaseVideosFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    this.module = module;
    this.adapterDelegatesManagerProvider = adapterDelegatesManagerProvider;
  }

  @Override
  public HighlightsDiffUtilsDelegatesAdapter get() {
    // Each get() fetches the manager and calls the module. Whether the menu adapter gets the same
    // manager instance depends on how the component scopes that binding, not on this class.
    return provideListAdapter(module, adapterDelegatesManagerProvider.get());
  }

  public static BaseVideosFragmentModule_ProvideListAdapterFactory create(BaseVideosFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    return new BaseVideosFragmentModule_ProvideListAdapterFactory(module, adapterDelegatesManagerProvider);
  }

  /**
   * The module's return value passes through checkNotNullFromProvides, so a null adapter fails
   * with NullPointerException at creation time.
   */
  public static HighlightsDiffUtilsDelegatesAdapter provideListAdapter(BaseVideosFragmentModule instance,
      AdapterDelegatesManager adapterDelegatesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideListAdapter(adapterDelegatesManager));
  }
}
