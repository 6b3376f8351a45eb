/*
 * Supplies an OrientationManager by fetching the current Lifecycle from its provider and handing
 * it to MainScreenModule.provideOrientationManager, holding no instance between get() calls.
 */
package co.ix.vzmve.screen.main;

import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.orientation.OrientationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideOrientationManagerFactory implements Factory<OrientationManager> {
  private final MainScreenModule module;

  private final Provider<Lifecycle> lifecycleProvider;

  public MainScreenModule_ProvideOrientationManagerFactory(MainScreenModule module,
      Provider<Lifecycle> lifecycleProvider) {
    this.module = module;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public OrientationManager get() {
    return provideOrientationManager(module, lifecycleProvider.get());
  }

  public static MainScreenModule_ProvideOrientationManagerFactory create(MainScreenModule module,
      Provider<Lifecycle> lifecycleProvider) {
    return new MainScreenModule_ProvideOrientationManagerFactory(module, lifecycleProvider);
  }

  public static OrientationManager provideOrientationManager(MainScreenModule instance,
      Lifecycle lifecycle) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // passed on to whatever injects the OrientationManager.
    return Preconditions.checkNotNullFromProvides(instance.provideOrientationManager(lifecycle));
  }
}
