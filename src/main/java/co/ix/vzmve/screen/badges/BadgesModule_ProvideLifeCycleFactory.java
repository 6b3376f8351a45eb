/*
 * Supplies the Lifecycle that BadgesModule derives from a BadgesFragment. Each get call pulls the
 * fragment from fragmentProvider, hands it to the module's provideLifeCycle, and rejects a null
 * result.
 */
package co.ix.vzmve.screen.badges;

import androidx.lifecycle.Lifecycle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BadgesModule_ProvideLifeCycleFactory implements Factory<Lifecycle> {
  private final BadgesModule module;

  private final Provider<BadgesFragment> fragmentProvider;

  public BadgesModule_ProvideLifeCycleFactory(BadgesModule module,
      Provider<BadgesFragment> fragmentProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public Lifecycle get() {
    // fragmentProvider.get runs on every call, so the module receives whatever fragment the
    // provider returns at that moment.
    return provideLifeCycle(module, fragmentProvider.get());
  }

  public static BadgesModule_ProvideLifeCycleFactory create(BadgesModule module,
      Provider<BadgesFragment> fragmentProvider) {
    return new BadgesModule_ProvideLifeCycleFactory(module, fragmentProvider);
  }

  /**
   * Static form for a fragment already in hand. A null from the module becomes a
   * NullPointerException.
   */
  public static Lifecycle provideLifeCycle(BadgesModule instance, BadgesFragment fragment) {
    return Preconditions.checkNotNullFromProvides(instance.provideLifeCycle(fragment));
  }
}
