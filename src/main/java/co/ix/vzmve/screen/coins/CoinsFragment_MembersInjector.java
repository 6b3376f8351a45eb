/*
 * Fills the injectable members of an already constructed CoinsFragment. injectMembers works in a
 * fixed order: first the Android injector from the DaggerFragment base, then the screen presenter
 * through BaseFragment's injectDependencies hook, and last the coins adapter through
 * setCoinsAdapter. Each value is taken from its provider during that call, so the scope of each
 * binding decides whether instances are shared between fragments.
 */
package co.ix.vzmve.screen.coins;

import co.ix.vzmve.screen.base.BaseFragment_MembersInjector;
import co.ix.vzmve.screen.coins.adapter.CoinsDiffUtilsDelegatesAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CoinsFragment_MembersInjector implements MembersInjector<CoinsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<CoinsFragmentContract.Presenter> screenPresenterProvider;

  private final Provider<CoinsDiffUtilsDelegatesAdapter> adapterProvider;

  public CoinsFragment_MembersInjector(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CoinsFragmentContract.Presenter> screenPresenterProvider,
      Provider<CoinsDiffUtilsDelegatesAdapter> adapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenPresenterProvider = screenPresenterProvider;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<CoinsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<CoinsFragmentContract.Presenter> screenPresenterProvider,
      Provider<CoinsDiffUtilsDelegatesAdapter> adapterProvider) {
    return new CoinsFragment_MembersInjector(androidInjectorProvider, screenPresenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(CoinsFragment instance) {
    // Base-class members go in before the fragment's own setter, so the presenter is already in
    // place when setCoinsAdapter runs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectDependencies(instance, screenPresenterProvider.get());
    injectSetCoinsAdapter(instance, adapterProvider.get());
  }

  /**
   * Static so a caller can set only the adapter on a fragment, bypassing the other two members.
   */
  public static void injectSetCoinsAdapter(CoinsFragment instance,
      CoinsDiffUtilsDelegatesAdapter adapter) {
    instance.setCoinsAdapter(adapter);
  }
}
