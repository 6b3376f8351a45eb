/*
 * Produces a VectorImageParser from Android Resources through
 * VideosFragmentModule.provideVectorParser. get() resolves Resources on each call and passes it
 * with the stored module to the static method, which throws if the module returns null. Because no
 * parser is cached, each request calls the module again.
 */
package co.ix.vzmve.screen.videos.phenix;

import android.content.res.Resources;

import co.ix.vzmve.util.VectorImageParser;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosFragmentModule_ProvideVectorParserFactory implements Factory<VectorImageParser> {
  private final VideosFragmentModule module;

  private final Provider<Resources> resourcesProvider;

  public VideosFragmentModule_ProvideVectorParserFactory(VideosFragmentModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public VectorImageParser get() {
    // Resources is fetched at request time, so a parser built later picks up whatever Resources
    // the binding then supplies.
    return provideVectorParser(module, resourcesProvider.get());
  }

  public static VideosFragmentModule_ProvideVectorParserFactory create(VideosFragmentModule module,
      Provider<Resources> resourcesProvider) {
    return new VideosFragmentModule_ProvideVectorParserFactory(module, resourcesProvider);
  }

  public static VectorImageParser provideVectorParser(VideosFragmentModule instance,
      Resources resources) {
    return Preconditions.checkNotNullFromProvides(instance.provideVectorParser(resources));
  }
}
