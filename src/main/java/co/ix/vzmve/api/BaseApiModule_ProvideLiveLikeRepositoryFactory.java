/*
 * Dagger factory for the LiveLike repository, whose module method takes no input, so the factory
 * holds only the module. get() and any direct caller both go through the static provide method,
 * which calls the module and throws when it returns null; create just builds a new factory.
 */
package co.ix.vzmve.api;

import co.ix.vzmve.repository.LiveLikeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies LiveLikeRepository from BaseApiModule.provideLiveLikeRepository on every get(). Nothing
 * is cached here; the component wraps it for its scope.
 */
public final class BaseApiModule_ProvideLiveLikeRepositoryFactory implements Factory<LiveLikeRepository> {
  private final BaseApiModule module;

  public BaseApiModule_ProvideLiveLikeRepositoryFactory(BaseApiModule module) {
    this.module = module;
  }

  @Override
  public LiveLikeRepository get() {
    return provideLiveLikeRepository(module);
  }

  public static BaseApiModule_ProvideLiveLikeRepositoryFactory create(BaseApiModule module) {
    return new BaseApiModule_ProvideLiveLikeRepositoryFactory(module);
  }

  public static LiveLikeRepository provideLiveLikeRepository(BaseApiModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLiveLikeRepository());
  }
}
