/*
 * Binds the home gamification presenter contract to its concrete
 * HomeGamificationFragmentPresenter. get takes the concrete presenter from its provider and hands
 * it to the module's provideGamificationFragmentPresenter, which returns it as the contract type;
 * a null result is rejected.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeGamificationFragmentModule_ProvideGamificationFragmentPresenterFactory implements Factory<HomeGamificationFragmentContract.Presenter> {
  private final HomeGamificationFragmentModule module;

  private final Provider<HomeGamificationFragmentPresenter> presenterProvider;

  public HomeGamificationFragmentModule_ProvideGamificationFragmentPresenterFactory(
      HomeGamificationFragmentModule module,
      Provider<HomeGamificationFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public HomeGamificationFragmentContract.Presenter get() {
    // A new presenter is requested on every call, so whether screens share one depends on the
    // scope of the HomeGamificationFragmentPresenter binding.
    return provideGamificationFragmentPresenter(module, presenterProvider.get());
  }

  public static HomeGamificationFragmentModule_ProvideGamificationFragmentPresenterFactory create(
      HomeGamificationFragmentModule module,
      Provider<HomeGamificationFragmentPresenter> presenterProvider) {
    return new HomeGamificationFragmentModule_ProvideGamificationFragmentPresenterFactory(module, presenterProvider);
  }

  public static HomeGamificationFragmentContract.Presenter provideGamificationFragmentPresenter(
      HomeGamificationFragmentModule instance, HomeGamificationFragmentPresenter presenter) {
    // Throws here rather than returning null, so a module that yields no presenter stops injection
    // at once.
    return Preconditions.checkNotNullFromProvides(instance.provideGamificationFragmentPresenter(presenter));
  }
}
