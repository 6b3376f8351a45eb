/*
 * Exposes the concrete MainScreenPresenter as the contract type Presenter<View>. get() obtains a
 * presenter from its provider and passes it through MainScreenModule.providePresenter, so
 * consumers depend only on the interface.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.screen.main.MainScreenContract.Presenter;
import co.ix.vzmve.screen.main.MainScreenContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvidePresenterFactory implements Factory<Presenter<View>> {
  private final MainScreenModule module;

  private final Provider<MainScreenPresenter> mainScreenPresenterProvider;

  public MainScreenModule_ProvidePresenterFactory(MainScreenModule module,
      Provider<MainScreenPresenter> mainScreenPresenterProvider) {
    this.module = module;
    this.mainScreenPresenterProvider = mainScreenPresenterProvider;
  }

  @Override
  public Presenter<View> get() {
    // Each call asks mainScreenPresenterProvider for a presenter, so whether this yields a new
    // object or a shared one depends on that provider, not on this factory.
    return providePresenter(module, mainScreenPresenterProvider.get());
  }

  public static MainScreenModule_ProvidePresenterFactory create(MainScreenModule module,
      Provider<MainScreenPresenter> mainScreenPresenterProvider) {
    return new MainScreenModule_ProvidePresenterFactory(module, mainScreenPresenterProvider);
  }

  public static Presenter<View> providePresenter(MainScreenModule instance,
      MainScreenPresenter mainScreenPresenter) {
    // The module's return value is null-checked, so a module that hands back null fails at
    // injection time with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(mainScreenPresenter));
  }
}
