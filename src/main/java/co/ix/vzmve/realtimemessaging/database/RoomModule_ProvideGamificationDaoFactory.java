package co.ix.vzmve.realtimemessaging.database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies GamificationDao from RoomModule.provideGamificationDao, with its input taken from the
 * given provider on every get(). Nothing is cached here; the component wraps it for its scope.
 */
public final class RoomModule_ProvideGamificationDaoFactory implements Factory<GamificationDao> {
  private final RoomModule module;

  private final Provider<GamificationDatabase> dbProvider;

  public RoomModule_ProvideGamificationDaoFactory(RoomModule module,
      Provider<GamificationDatabase> dbProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
  }

  @Override
  public GamificationDao get() {
    return provideGamificationDao(module, dbProvider.get());
  }

  public static RoomModule_ProvideGamificationDaoFactory create(RoomModule module,
      Provider<GamificationDatabase> dbProvider) {
    return new RoomModule_ProvideGamificationDaoFactory(module, dbProvider);
  }

  public static GamificationDao provideGamificationDao(RoomModule instance,
      GamificationDatabase db) {
    return Preconditions.checkNotNullFromProvides(instance.provideGamificationDao(db));
  }
}
