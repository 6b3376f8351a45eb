/*
 * Supplies BadgeDetailsContract.Presenter by taking a BadgeDetailsPresenter from its provider and
 * passing it through BadgeDetailsModule.provideBadgeDetailsFragmentPresenter. The instance get()
 * and the static method share that one path, so the null check applies to both. Nothing is stored
 * between calls, and each get() asks the presenter provider again.
 */
package co.ix.vzmve.screen.badgedetails;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgeDetailsModule_ProvideBadgeDetailsFragmentPresenterFactory implements Factory<BadgeDetailsContract.Presenter> {
  private final BadgeDetailsModule module;

  private final Provider<BadgeDetailsPresenter> presenterProvider;

  public BadgeDetailsModule_ProvideBadgeDetailsFragmentPresenterFactory(BadgeDetailsModule module,
      Provider<BadgeDetailsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public BadgeDetailsContract.Presenter get() {
    // The presenter is resolved before the module method runs, so a failure inside the presenter
    // provider surfaces here, before any null check.
    return provideBadgeDetailsFragmentPresenter(module, presenterProvider.get());
  }

  public static BadgeDetailsModule_ProvideBadgeDetailsFragmentPresenterFactory create(
      BadgeDetailsModule module, Provider<BadgeDetailsPresenter> presenterProvider) {
    return new BadgeDetailsModule_ProvideBadgeDetailsFragmentPresenterFactory(module, presenterProvider);
  }

  public static BadgeDetailsContract.Presenter provideBadgeDetailsFragmentPresenter(
      BadgeDetailsModule instance, BadgeDetailsPresenter presenter) {
    // A null from the module throws here instead of being handed to the fragment.
    return Preconditions.checkNotNullFromProvides(instance.provideBadgeDetailsFragmentPresenter(presenter));
  }
}
