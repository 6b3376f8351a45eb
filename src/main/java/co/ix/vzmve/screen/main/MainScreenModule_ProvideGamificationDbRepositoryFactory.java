/*
 * Supplies the GamificationDbRepository by passing the GamificationDao from its provider to the
 * module's provideGamificationDbRepository, with a null check on the result.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.realtimemessaging.database.GamificationDao;
import co.ix.vzmve.repository.GamificationDbRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideGamificationDbRepositoryFactory implements Factory<GamificationDbRepository> {
  private final MainScreenModule module;

  /**
   * The DAO is only read inside get(), so no DAO is requested until the repository itself is
   * requested.
   */
  private final Provider<GamificationDao> gamificationDaoProvider;

  public MainScreenModule_ProvideGamificationDbRepositoryFactory(MainScreenModule module,
      Provider<GamificationDao> gamificationDaoProvider) {
    this.module = module;
    this.gamificationDaoProvider = gamificationDaoProvider;
  }

  @Override
  public GamificationDbRepository get() {
    return provideGamificationDbRepository(module, gamificationDaoProvider.get());
  }

  public static MainScreenModule_ProvideGamificationDbRepositoryFactory create(
      MainScreenModule module, Provider<GamificationDao> gamificationDaoProvider) {
    return new MainScreenModule_ProvideGamificationDbRepositoryFactory(module, gamificationDaoProvider);
  }

  public static GamificationDbRepository provideGamificationDbRepository(MainScreenModule instance,
      GamificationDao gamificationDao) {
    // A null from the module method is reported as a NullPointerException here, instead of
    // surfacing later in the code that uses the repository.
    return Preconditions.checkNotNullFromProvides(instance.provideGamificationDbRepository(gamificationDao));
  }
}
