/*
 * Exposes the module's provideMenuPresenter method as a Factory for the menu screen's contract
 * presenter. Each get call pulls a MenuFragmentPresenter from the injected provider, hands it to
 * the module, and returns the module's result typed as MenuFragmentContract.Presenter.
 */
package co.ix.vzmve.screen.menu;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MenuFragmentModule_ProvideMenuPresenterFactory implements Factory<MenuFragmentContract.Presenter> {
  private final MenuFragmentModule module;

  private final Provider<MenuFragmentPresenter> presenterProvider;

  public MenuFragmentModule_ProvideMenuPresenterFactory(MenuFragmentModule module,
      Provider<MenuFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public MenuFragmentContract.Presenter get() {
    return provideMenuPresenter(module, presenterProvider.get());
  }

  public static MenuFragmentModule_ProvideMenuPresenterFactory create(MenuFragmentModule module,
      Provider<MenuFragmentPresenter> presenterProvider) {
    return new MenuFragmentModule_ProvideMenuPresenterFactory(module, presenterProvider);
  }

  public static MenuFragmentContract.Presenter provideMenuPresenter(MenuFragmentModule instance,
      MenuFragmentPresenter presenter) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException, so a null
    // presenter is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideMenuPresenter(presenter));
  }
}
