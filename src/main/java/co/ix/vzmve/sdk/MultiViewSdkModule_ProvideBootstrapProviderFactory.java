/*
 * Turns a BootstrapRepository into the BootstrapProvider that presenters read from. Every get()
 * fetches the repository from its provider, passes it through the module method and checks the
 * result for null. The same BootstrapProvider type is an input to the location manager factory.
 */
package co.ix.vzmve.sdk;

import co.ix.vzmve.repository.bootstrap.BootstrapProvider;
import co.ix.vzmve.repository.bootstrap.BootstrapRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies BootstrapProvider from MultiViewSdkModule.provideBootstrapProvider, with its input
 * taken from the given provider on every get(). Nothing is cached here; the component wraps it for
 * its scope.
 */
public final class MultiViewSdkModule_ProvideBootstrapProviderFactory implements Factory<BootstrapProvider> {
  private final MultiViewSdkModule module;

  private final Provider<BootstrapRepository> bootstrapRepositoryProvider;

  public MultiViewSdkModule_ProvideBootstrapProviderFactory(MultiViewSdkModule module,
      Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    this.module = module;
    this.bootstrapRepositoryProvider = bootstrapRepositoryProvider;
  }

  @Override
  public BootstrapProvider get() {
    // Because the repository is resolved inside get(), each call may see a different repository
    // unless its provider is scoped.
    return provideBootstrapProvider(module, bootstrapRepositoryProvider.get());
  }

  public static MultiViewSdkModule_ProvideBootstrapProviderFactory create(MultiViewSdkModule module,
      Provider<BootstrapRepository> bootstrapRepositoryProvider) {
    return new MultiViewSdkModule_ProvideBootstrapProviderFactory(module, bootstrapRepositoryProvider);
  }

  public static BootstrapProvider provideBootstrapProvider(MultiViewSdkModule instance,
      BootstrapRepository bootstrapRepository) {
    // A null from the module method becomes an immediate exception here, not a null
    // BootstrapProvider handed to the presenters.
    return Preconditions.checkNotNullFromProvides(instance.provideBootstrapProvider(bootstrapRepository));
  }
}
