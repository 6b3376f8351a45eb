/*
 * Supplies a device identifier String by passing the Context from contextProvider to the module's
 * provideDeviceId and failing on a null result.
 */
package co.ix.vzmve.screen.main;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideDeviceIdFactory implements Factory<String> {
  private final MainScreenModule module;

  private final Provider<Context> contextProvider;

  public MainScreenModule_ProvideDeviceIdFactory(MainScreenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    // The context is resolved and the module method called on every get(), unless the component
    // scopes this binding.
    return provideDeviceId(module, contextProvider.get());
  }

  public static MainScreenModule_ProvideDeviceIdFactory create(MainScreenModule module,
      Provider<Context> contextProvider) {
    return new MainScreenModule_ProvideDeviceIdFactory(module, contextProvider);
  }

  public static String provideDeviceId(MainScreenModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceId(context));
  }
}
