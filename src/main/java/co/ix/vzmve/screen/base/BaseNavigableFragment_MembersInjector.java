/*
 * Injects a BaseNavigableFragment in a single call by handing the screen presenter and a
 * DispatchingAndroidInjector for Fragments to its two-argument injectDependencies. Unlike the
 * BaseFragment injector, it sets no separate Android injector through a dagger.android base. Both
 * dependencies arrive together in one method call.
 */
package co.ix.vzmve.screen.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseNavigableFragment_MembersInjector<PresenterType> implements MembersInjector<BaseNavigableFragment<PresenterType>> {
  private final Provider<PresenterType> screenPresenterProvider;

  /**
   * Typed for Fragment rather than Object, so the injector it holds is one for Fragment instances
   * only.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public BaseNavigableFragment_MembersInjector(Provider<PresenterType> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.screenPresenterProvider = screenPresenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  public static <PresenterType> MembersInjector<BaseNavigableFragment<PresenterType>> create(Provider<PresenterType> screenPresenterProvider, Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new BaseNavigableFragment_MembersInjector<PresenterType>(screenPresenterProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(BaseNavigableFragment<PresenterType> instance) {
    // Both providers are read before the call, presenter first. If either get throws,
    // injectDependencies is never reached and the fragment gets neither value.
    injectInjectDependencies(instance, screenPresenterProvider.get(), fragmentInjectorProvider.get());
  }

  /**
   * Static, so the pair can be applied to a fragment without building this injector. It only
   * forwards both arguments to the fragment.
   */
  public static <PresenterType> void injectInjectDependencies(
      BaseNavigableFragment<PresenterType> instance, PresenterType screenPresenter,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.injectDependencies(screenPresenter, fragmentInjector);
  }
}
