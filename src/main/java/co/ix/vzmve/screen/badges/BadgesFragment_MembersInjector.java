/*
 * Fills a BadgesFragment's injectable members from three providers: the Android injector used by
 * the dagger.android fragment base, the screen presenter for the base fragment's
 * injectDependencies, and the badges adapter for setBadgesAdapter. injectMembers calls get on each
 * provider once per call and applies the values from the base type down to the subclass.
 */
package co.ix.vzmve.screen.badges;

import co.ix.vzmve.screen.badges.adapter.BadgesAdapter;
import co.ix.vzmve.screen.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BadgesFragment_MembersInjector implements MembersInjector<BadgesFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<BadgesContract.Presenter> screenPresenterProvider;

  private final Provider<BadgesAdapter> badgesAdapterProvider;

  public BadgesFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<BadgesContract.Presenter> screenPresenterProvider,
      Provider<BadgesAdapter> badgesAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenPresenterProvider = screenPresenterProvider;
    this.badgesAdapterProvider = badgesAdapterProvider;
  }

  public static MembersInjector<BadgesFragment> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<BadgesContract.Presenter> screenPresenterProvider, Provider<BadgesAdapter> badgesAdapterProvider) {
    return new BadgesFragment_MembersInjector(androidInjectorProvider, screenPresenterProvider, badgesAdapterProvider);
  }

  @Override
  public void injectMembers(BadgesFragment instance) {
    // The inherited members go first: the Android injector, then the presenter. The adapter is set
    // last, after the base fragment has received its presenter.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectDependencies(instance, screenPresenterProvider.get());
    injectSetBadgesAdapter(instance, badgesAdapterProvider.get());
  }

  /**
   * Static, so the adapter can be set on a fragment without building this injector. injectMembers
   * uses it as its final step.
   */
  public static void injectSetBadgesAdapter(BadgesFragment instance, BadgesAdapter badgesAdapter) {
    instance.setBadgesAdapter(badgesAdapter);
  }
}
