/*
 * Supplies the MainScreenContract.View from MainScreenModule.provideView. The method takes no
 * arguments, so the view comes entirely from the module instance passed to the constructor.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.screen.main.MainScreenContract.View;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideViewFactory implements Factory<View> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideViewFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public View get() {
    return provideView(module);
  }

  public static MainScreenModule_ProvideViewFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideViewFactory(module);
  }

  public static View provideView(MainScreenModule instance) {
    // checkNotNullFromProvides turns a null View into a NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideView());
  }
}
