/*
 * Injects any BaseFragment, whatever its presenter type, in two steps. First the dispatching
 * Android injector is set through the dagger.android fragment injector, then the screen presenter
 * is passed to the fragment's injectDependencies. The presenter type is generic, so one class
 * serves every screen. The badges injector calls the static injectInjectDependencies rather than
 * building an instance of this class.
 */
package co.ix.vzmve.screen.base;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<PresenterType> implements MembersInjector<BaseFragment<PresenterType>> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PresenterType> screenPresenterProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PresenterType> screenPresenterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenPresenterProvider = screenPresenterProvider;
  }

  public static <PresenterType> MembersInjector<BaseFragment<PresenterType>> create(Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider, Provider<PresenterType> screenPresenterProvider) {
    return new BaseFragment_MembersInjector<PresenterType>(androidInjectorProvider, screenPresenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<PresenterType> instance) {
    // The Android injector is set before the presenter, so it is already in place when
    // injectDependencies runs.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectInjectDependencies(instance, screenPresenterProvider.get());
  }

  /**
   * Static and generic, so subclass injectors can apply the presenter step on their own. It only
   * forwards to injectDependencies, which decides where the presenter is kept.
   */
  public static <PresenterType> void injectInjectDependencies(
      BaseFragment<PresenterType> instance, PresenterType screenPresenter) {
    instance.injectDependencies(screenPresenter);
  }
}
