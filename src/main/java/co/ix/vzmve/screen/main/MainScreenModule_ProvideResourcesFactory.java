/*
 * Hands out the Resources that MainScreenModule.provideResources returns. It needs no other
 * dependencies, so the module alone is enough to build it, and every get() asks the module again.
 */
package co.ix.vzmve.screen.main;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideResourcesFactory implements Factory<Resources> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideResourcesFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources(module);
  }

  public static MainScreenModule_ProvideResourcesFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideResourcesFactory(module);
  }

  public static Resources provideResources(MainScreenModule instance) {
    // A null Resources from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideResources());
  }
}
