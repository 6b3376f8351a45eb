/*
 * Exposes a concrete BadgesPresenter under the BadgesContract.Presenter type by passing it through
 * BadgesModule.provideBadgesFragmentPresenter. Each get call first asks presenterProvider for a
 * presenter, then has the module return it as the contract type.
 */
package co.ix.vzmve.screen.badges;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgesModule_ProvideBadgesFragmentPresenterFactory implements Factory<BadgesContract.Presenter> {
  private final BadgesModule module;

  private final Provider<BadgesPresenter> presenterProvider;

  public BadgesModule_ProvideBadgesFragmentPresenterFactory(BadgesModule module,
      Provider<BadgesPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BadgesContract.Presenter get() {
    // The presenter is fetched before the module method runs, so a failure while obtaining it
    // surfaces here and the module is never called.
    return provideBadgesFragmentPresenter(module, presenterProvider.get());
  }

  public static BadgesModule_ProvideBadgesFragmentPresenterFactory create(BadgesModule module,
      Provider<BadgesPresenter> presenterProvider) {
    return new BadgesModule_ProvideBadgesFragmentPresenterFactory(module, presenterProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null instead of a presenter.
   */
  public static BadgesContract.Presenter provideBadgesFragmentPresenter(BadgesModule instance,
      BadgesPresenter presenter) {
    return Preconditions.checkNotNullFromProvides(instance.provideBadgesFragmentPresenter(presenter));
  }
}
