/*
 * Wraps VideosFragmentModule.provideRaceDataProvider, which takes no inputs, as a Factory; each
 * get() calls the module method and rejects a null result.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.dataprovider.RaceDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VideosFragmentModule_ProvideRaceDataProviderFactory implements Factory<RaceDataProvider> {
  private final VideosFragmentModule module;

  public VideosFragmentModule_ProvideRaceDataProviderFactory(VideosFragmentModule module) {
    this.module = module;
  }

  @Override
  public RaceDataProvider get() {
    return provideRaceDataProvider(module);
  }

  public static VideosFragmentModule_ProvideRaceDataProviderFactory create(
      VideosFragmentModule module) {
    return new VideosFragmentModule_ProvideRaceDataProviderFactory(module);
  }

  public static RaceDataProvider provideRaceDataProvider(VideosFragmentModule instance) {
    // With no providers involved, the only state used is the stored module instance.
    return Preconditions.checkNotNullFromProvides(instance.provideRaceDataProvider());
  }
}
