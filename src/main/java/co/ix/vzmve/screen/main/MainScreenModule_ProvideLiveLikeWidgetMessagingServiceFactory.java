/*
 * Supplies the LiveLikeWidgetMessagingService from the module's
 * provideLiveLikeWidgetMessagingService, taking no other dependencies and rejecting a null result.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainScreenModule_ProvideLiveLikeWidgetMessagingServiceFactory implements Factory<LiveLikeWidgetMessagingService> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideLiveLikeWidgetMessagingServiceFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public LiveLikeWidgetMessagingService get() {
    // The stored module is the only input, and each get() calls through to the module method
    // again.
    return provideLiveLikeWidgetMessagingService(module);
  }

  public static MainScreenModule_ProvideLiveLikeWidgetMessagingServiceFactory create(
      MainScreenModule module) {
    return new MainScreenModule_ProvideLiveLikeWidgetMessagingServiceFactory(module);
  }

  public static LiveLikeWidgetMessagingService provideLiveLikeWidgetMessagingService(
      MainScreenModule instance) {
    // A null service from the module becomes a NullPointerException here, so users injected
    // through this factory receive a non-null instance.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveLikeWidgetMessagingService());
  }
}
