/*
 * Supplies the AdapterDelegatesManager declared by BadgesFsModule. get delegates to the static
 * helper, which calls the module's provideAdapterDelegatesManager and rejects a null result.
 */
package co.ix.vzmve.screen.badges;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BadgesFsModule_ProvideAdapterDelegatesManagerFactory implements Factory<AdapterDelegatesManager> {
  private final BadgesFsModule module;

  public BadgesFsModule_ProvideAdapterDelegatesManagerFactory(BadgesFsModule module) {
    this.module = module;
  }

  @Override
  public AdapterDelegatesManager get() {
    return provideAdapterDelegatesManager(module);
  }

  public static BadgesFsModule_ProvideAdapterDelegatesManagerFactory create(BadgesFsModule module) {
    return new BadgesFsModule_ProvideAdapterDelegatesManagerFactory(module);
  }

  /**
   * A null from the module method becomes a NullPointerException, so callers never receive a null
   * manager.
   */
  public static AdapterDelegatesManager provideAdapterDelegatesManager(BadgesFsModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdapterDelegatesManager());
  }
}
