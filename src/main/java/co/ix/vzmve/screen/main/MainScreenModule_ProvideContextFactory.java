/*
 * Supplies a Context from the module's provideContext and rejects a null result; it takes no other
 * dependencies.
 */
package co.ix.vzmve.screen.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideContextFactory implements Factory<Context> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideContextFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Each call invokes the module method again, so any caching would have to happen in the module
    // or the component.
    return provideContext(module);
  }

  public static MainScreenModule_ProvideContextFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideContextFactory(module);
  }

  public static Context provideContext(MainScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
