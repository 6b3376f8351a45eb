/*
 * Fills the injectable fields of a HomeGamificationFragment that already exists. injectMembers
 * first runs the base-class injection from BaseNavigableFragment_MembersInjector with the screen
 * presenter and fragment injector. It then sets this class's state adapter field, so base members
 * are always set before the subclass one. Each call resolves all three providers afresh.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import androidx.fragment.app.Fragment;

import co.ix.vzmve.screen.base.BaseNavigableFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class HomeGamificationFragment_MembersInjector implements MembersInjector<HomeGamificationFragment> {
  private final Provider<HomeGamificationFragmentContract.Presenter> screenPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<HomeGamificationFragmentStateAdapter> gamificationFragmentStateAdapterProvider;

  public HomeGamificationFragment_MembersInjector(
      Provider<HomeGamificationFragmentContract.Presenter> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HomeGamificationFragmentStateAdapter> gamificationFragmentStateAdapterProvider) {
    this.screenPresenterProvider = screenPresenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.gamificationFragmentStateAdapterProvider = gamificationFragmentStateAdapterProvider;
  }

  public static MembersInjector<HomeGamificationFragment> create(
      Provider<HomeGamificationFragmentContract.Presenter> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<HomeGamificationFragmentStateAdapter> gamificationFragmentStateAdapterProvider) {
    return new HomeGamificationFragment_MembersInjector(screenPresenterProvider, fragmentInjectorProvider, gamificationFragmentStateAdapterProvider);
  }

  @Override
  public void injectMembers(HomeGamificationFragment instance) {
    // Superclass fields come first so they are ready before this class's own field is assigned.
    // The presenter is requested through the contract interface, so the binding decides which
    // implementation arrives.
    BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, screenPresenterProvider.get(), fragmentInjectorProvider.get());
    injectGamificationFragmentStateAdapter(instance, gamificationFragmentStateAdapterProvider.get());
  }

  /**
   * Assigns the field directly, so gamificationFragmentStateAdapter must stay non-private and
   * visible from this package, or this line stops compiling.
   */
  public static void injectGamificationFragmentStateAdapter(HomeGamificationFragment instance,
      HomeGamificationFragmentStateAdapter gamificationFragmentStateAdapter) {
    instance.gamificationFragmentStateAdapter = gamificationFragmentStateAdapter;
  }
}
