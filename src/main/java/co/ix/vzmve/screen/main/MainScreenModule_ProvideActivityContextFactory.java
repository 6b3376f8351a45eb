/*
 * Supplies an activity Context by calling the module's provideActivityContext and failing with a
 * NullPointerException if it returns null.
 */
package co.ix.vzmve.screen.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideActivityContextFactory implements Factory<Context> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideActivityContextFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // No dependencies are needed, so get() forwards straight to the static helper with the stored
    // module.
    return provideActivityContext(module);
  }

  public static MainScreenModule_ProvideActivityContextFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideActivityContextFactory(module);
  }

  public static Context provideActivityContext(MainScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideActivityContext());
  }
}
