/*
 * Supplies ExternalAnalyticsManager straight from the module. No other dependency is taken, so the
 * module method alone decides what each get() returns.
 */
package co.ix.vzmve.sdk;

import co.ix.vzmve.analytics.ExternalAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ExternalAnalyticsManager from MultiViewSdkModule.provideExternalAnalyticsManager on
 * every get(). Nothing is cached here; the component wraps it for its scope.
 */
public final class MultiViewSdkModule_ProvideExternalAnalyticsManagerFactory implements Factory<ExternalAnalyticsManager> {
  private final MultiViewSdkModule module;

  public MultiViewSdkModule_ProvideExternalAnalyticsManagerFactory(MultiViewSdkModule module) {
    this.module = module;
  }

  @Override
  public ExternalAnalyticsManager get() {
    // Delegates to the static method so both call paths share one null check.
    return provideExternalAnalyticsManager(module);
  }

  public static MultiViewSdkModule_ProvideExternalAnalyticsManagerFactory create(MultiViewSdkModule module) {
    return new MultiViewSdkModule_ProvideExternalAnalyticsManagerFactory(module);
  }

  public static ExternalAnalyticsManager provideExternalAnalyticsManager(MultiViewSdkModule instance) {
    // The module method takes no arguments, and a null return fails here, at once.
    return Preconditions.checkNotNullFromProvides(instance.provideExternalAnalyticsManager());
  }
}
