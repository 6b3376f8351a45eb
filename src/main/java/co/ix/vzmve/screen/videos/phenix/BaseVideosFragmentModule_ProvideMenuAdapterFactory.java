/*
 * Supplies the MenuItemDiffUtilsDelegatesAdapter for the videos menu. The AdapterDelegatesManager
 * it depends on is passed to the module's provideMenuAdapter, and the manager has the same type
 * that ProvideAdapterDelegatesManagerFactory produces.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.videos.menu.adapter.MenuItemDiffUtilsDelegatesAdapter;

import com.jalnenix.common.data.adapter.delegate.AdapterDelegatesManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BaseVideosFragmentModule_ProvideMenuAdapterFactory implements Factory<MenuItemDiffUtilsDelegatesAdapter> {
  private final BaseVideosFragmentModule module;

  /**
   * Resolved only inside get(), so creating this factory does not build a manager.
   */
  private final Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider;

  public BaseVideosFragmentModule_ProvideMenuAdapterFactory(BaseVideosFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    this.module = module;
    this.adapterDelegatesManagerProvider = adapterDelegatesManagerProvider;
  }

  @Override
  public MenuItemDiffUtilsDelegatesAdapter get() {
    // Each call reads the manager and asks the module for a new adapter. This class holds no
    // instance between calls.
    return provideMenuAdapter(module, adapterDelegatesManagerProvider.get());
  }

  /**
   * Wraps its inputs without touching them.
   */
  public static BaseVideosFragmentModule_ProvideMenuAdapterFactory create(BaseVideosFragmentModule module,
      Provider<AdapterDelegatesManager> adapterDelegatesManagerProvider) {
    return new BaseVideosFragmentModule_ProvideMenuAdapterFactory(module, adapterDelegatesManagerProvider);
  }

  /**
   * The module result is checked for null, and a null fails with NullPointerException.
   */
  public static MenuItemDiffUtilsDelegatesAdapter provideMenuAdapter(BaseVideosFragmentModule instance,
      AdapterDelegatesManager adapterDelegatesManager) {
    return Preconditions.checkNotNullFromProvides(instance.provideMenuAdapter(adapterDelegatesManager));
  }
}
