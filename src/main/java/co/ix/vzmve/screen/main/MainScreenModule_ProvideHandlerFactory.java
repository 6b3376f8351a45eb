/*
 * Supplies an android.os.Handler from the module's provideHandler, with no inputs and a null check
 * on the result.
 */
package co.ix.vzmve.screen.main;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideHandlerFactory implements Factory<Handler> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideHandlerFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public Handler get() {
    return provideHandler(module);
  }

  public static MainScreenModule_ProvideHandlerFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideHandlerFactory(module);
  }

  public static Handler provideHandler(MainScreenModule instance) {
    // Whether each call yields a new Handler or a shared one is decided by the module method and
    // the component's scoping, not by this factory.
    return Preconditions.checkNotNullFromProvides(instance.provideHandler());
  }
}
