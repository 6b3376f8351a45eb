/*
 * Supplies a LapByLapDiffUtilsDelegatesAdapter by passing an AdapterDelegatesManager to
 * VideosFragmentModule.provideLapByLapListAdapter. get() resolves the manager from its provider on
 * each call, so the adapter and manager pairing is decided per request by the bindings. The static
 * method adds a null check on the module's result.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.videos.lapbylap.adapter.LapByLapDiffUtilsDelegatesAdapter;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosFragmentModule_ProvideLapByLapListAdapterFactory implements Factory<LapByLapDiffUtilsDelegatesAdapter> {
  private final VideosFragmentModule module;

  private final Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider;

  public VideosFragmentModule_ProvideLapByLapListAdapterFactory(VideosFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    this.module = module;
    this.adapterDelegatesManagerProvider = adapterDelegatesManagerProvider;
  }

  @Override
  public LapByLapDiffUtilsDelegatesAdapter get() {
    // The manager is fetched at call time, so a manager whose binding is not scoped is freshly
    // built for each adapter.
    return provideLapByLapListAdapter(module, adapterDelegatesManagerProvider.get());
  }

  public static VideosFragmentModule_ProvideLapByLapListAdapterFactory create(
      VideosFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    return new VideosFragmentModule_ProvideLapByLapListAdapterFactory(module, adapterDelegatesManagerProvider);
  }

  public static LapByLapDiffUtilsDelegatesAdapter provideLapByLapListAdapter(
      VideosFragmentModule instance, AdapterDelegatesManager adapterDelegatesManager) {
    // Throws instead of returning null if the module method yields no adapter.
    return Preconditions.checkNotNullFromProvides(instance.provideLapByLapListAdapter(adapterDelegatesManager));
  }
}
