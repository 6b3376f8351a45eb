/*
 * Supplies BadgeDetailsPresenter to the graph, and its only dependency, a BootstrapProvider, is
 * pulled from a provider at each get().
 */
package co.ix.vzmve.screen.badgedetails;

import co.ix.vzmve.repository.bootstrap.BootstrapProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BadgeDetailsPresenter straight through its constructor. Each get() creates a new
 * presenter.
 */
public final class BadgeDetailsPresenter_Factory implements Factory<BadgeDetailsPresenter> {
  private final Provider<BootstrapProvider> bootstrapProvider;

  public BadgeDetailsPresenter_Factory(Provider<BootstrapProvider> bootstrapProvider) {
    this.bootstrapProvider = bootstrapProvider;
  }

  @Override
  public BadgeDetailsPresenter get() {
    // The BootstrapProvider is resolved on every call, so whether presenters share one depends on
    // how that provider is scoped.
    return newInstance(bootstrapProvider.get());
  }

  public static BadgeDetailsPresenter_Factory create(
      Provider<BootstrapProvider> bootstrapProvider) {
    return new BadgeDetailsPresenter_Factory(bootstrapProvider);
  }

  /**
   * Static, so the constructor can be called with a BootstrapProvider already in hand and no
   * factory instance.
   */
  public static BadgeDetailsPresenter newInstance(BootstrapProvider bootstrapProvider) {
    return new BadgeDetailsPresenter(bootstrapProvider);
  }
}
