/*
 * Binds the coins screen presenter contract to its concrete CoinsFragmentPresenter. get obtains a
 * concrete presenter from its provider and passes it through the module's
 * provideCoinsFragmentPresenter, which returns it as the contract type.
 */
package co.ix.vzmve.screen.coins;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoinsFragmentModule_ProvideCoinsFragmentPresenterFactory implements Factory<CoinsFragmentContract.Presenter> {
  private final CoinsFragmentModule module;

  private final Provider<CoinsFragmentPresenter> presenterProvider;

  public CoinsFragmentModule_ProvideCoinsFragmentPresenterFactory(CoinsFragmentModule module,
      Provider<CoinsFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CoinsFragmentContract.Presenter get() {
    return provideCoinsFragmentPresenter(module, presenterProvider.get());
  }

  public static CoinsFragmentModule_ProvideCoinsFragmentPresenterFactory create(CoinsFragmentModule module,
      Provider<CoinsFragmentPresenter> presenterProvider) {
    return new CoinsFragmentModule_ProvideCoinsFragmentPresenterFactory(module, presenterProvider);
  }

  public static CoinsFragmentContract.Presenter provideCoinsFragmentPresenter(
      CoinsFragmentModule instance, CoinsFragmentPresenter presenter) {
    // checkNotNullFromProvides throws if the module returns null, so a missing presenter fails
    // during injection rather than on the fragment's first call to it.
    return Preconditions.checkNotNullFromProvides(instance.provideCoinsFragmentPresenter(presenter));
  }
}
