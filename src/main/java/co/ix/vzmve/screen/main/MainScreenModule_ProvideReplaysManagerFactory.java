/*
 * Builds a ReplaysManager from AppSettings, a QosRepository, a NetworkManager and Resources. It
 * resolves each of them from its provider on every get() and forwards them to
 * MainScreenModule.provideReplaysManager. Nothing is cached, so repeated get() calls rerun the
 * module method with whatever the providers return at that moment.
 */
package co.ix.vzmve.screen.main;

import android.content.res.Resources;

import co.ix.vzmve.network.NetworkManager;
import co.ix.vzmve.repository.QosRepository;
import co.ix.vzmve.screen.videos.highlight.ReplaysManager;
import co.ix.vzmve.settings.AppSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainScreenModule_ProvideReplaysManagerFactory implements Factory<ReplaysManager> {
  private final MainScreenModule module;

  private final Provider<AppSettings> appSettingsProvider;

  private final Provider<QosRepository> qosRepositoryProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<Resources> resourcesProvider;

  public MainScreenModule_ProvideReplaysManagerFactory(MainScreenModule module,
      Provider<AppSettings> appSettingsProvider,
      Provider<QosRepository> qosRepositoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.appSettingsProvider = appSettingsProvider;
    this.qosRepositoryProvider = qosRepositoryProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public ReplaysManager get() {
    // Argument order must match the parameter list of provideReplaysManager. The providers are
    // called left to right, so settings are resolved before the repository, the network manager
    // and the resources.
    return provideReplaysManager(module, appSettingsProvider.get(), qosRepositoryProvider.get(), networkManagerProvider.get(), resourcesProvider.get());
  }

  public static MainScreenModule_ProvideReplaysManagerFactory create(MainScreenModule module,
      Provider<AppSettings> appSettingsProvider,
      Provider<QosRepository> qosRepositoryProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<Resources> resourcesProvider) {
    return new MainScreenModule_ProvideReplaysManagerFactory(module, appSettingsProvider, qosRepositoryProvider, networkManagerProvider, resourcesProvider);
  }

  public static ReplaysManager provideReplaysManager(MainScreenModule instance,
      AppSettings appSettings, QosRepository qosRepository, NetworkManager networkManager,
      Resources resources) {
    // A null return from the module method is turned into a NullPointerException here rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideReplaysManager(appSettings, qosRepository, networkManager, resources));
  }
}
