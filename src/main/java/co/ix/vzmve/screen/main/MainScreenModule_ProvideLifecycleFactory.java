/*
 * Supplies the main screen's Lifecycle from the module's provideLifecycle, with no inputs; a null
 * result raises a NullPointerException.
 */
package co.ix.vzmve.screen.main;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideLifecycleFactory implements Factory<Lifecycle> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideLifecycleFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public Lifecycle get() {
    // The module method takes no arguments, so the Lifecycle returned comes only from the module
    // instance stored at construction.
    return provideLifecycle(module);
  }

  public static MainScreenModule_ProvideLifecycleFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideLifecycleFactory(module);
  }

  public static Lifecycle provideLifecycle(MainScreenModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifecycle());
  }
}
