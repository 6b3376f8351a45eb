/*
 * Supplies FlurryAnalyticsManager from the module, with no inputs. The same type is a constructor
 * argument of WebViewFragmentPresenter, so this is where that analytics dependency originates.
 */
package co.ix.vzmve.sdk;

import co.ix.vzmve.analytics.FlurryAnalyticsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies FlurryAnalyticsManager from MultiViewSdkModule.provideFlurryAnalyticsManager on every
 * get(). Nothing is cached here; the component wraps it for its scope.
 */
public final class MultiViewSdkModule_ProvideFlurryAnalyticsManagerFactory implements Factory<FlurryAnalyticsManager> {
  private final MultiViewSdkModule module;

  public MultiViewSdkModule_ProvideFlurryAnalyticsManagerFactory(MultiViewSdkModule module) {
    this.module = module;
  }

  @Override
  public FlurryAnalyticsManager get() {
    // Each call runs the module method again, and sharing comes only from outside scoping.
    return provideFlurryAnalyticsManager(module);
  }

  public static MultiViewSdkModule_ProvideFlurryAnalyticsManagerFactory create(MultiViewSdkModule module) {
    return new MultiViewSdkModule_ProvideFlurryAnalyticsManagerFactory(module);
  }

  public static FlurryAnalyticsManager provideFlurryAnalyticsManager(MultiViewSdkModule instance) {
    // A null return throws immediately, so no presenter is built with a missing analytics manager.
    return Preconditions.checkNotNullFromProvides(instance.provideFlurryAnalyticsManager());
  }
}
