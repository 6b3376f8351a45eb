/*
 * Supplies a VzmveSharingProvider by taking a Context from contextProvider and passing it to
 * MainScreenModule.provideSharingProvider. Each get() resolves the Context anew and calls the
 * module again, holding no instance of its own.
 */
package co.ix.vzmve.screen.main;

import android.content.Context;

import co.ix.vzmve.shared.share.VzmveSharingProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideSharingProviderFactory implements Factory<VzmveSharingProvider> {
  private final MainScreenModule module;

  private final Provider<Context> contextProvider;

  public MainScreenModule_ProvideSharingProviderFactory(MainScreenModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VzmveSharingProvider get() {
    return provideSharingProvider(module, contextProvider.get());
  }

  public static MainScreenModule_ProvideSharingProviderFactory create(MainScreenModule module,
      Provider<Context> contextProvider) {
    return new MainScreenModule_ProvideSharingProviderFactory(module, contextProvider);
  }

  public static VzmveSharingProvider provideSharingProvider(MainScreenModule instance,
      Context context) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException rather
    // than letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSharingProvider(context));
  }
}
