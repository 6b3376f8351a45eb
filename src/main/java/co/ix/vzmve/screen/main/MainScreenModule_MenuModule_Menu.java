/*
 * Binds the factory of a MenuScope subcomponent, built from MenuFragmentModule, into the
 * class-keyed injector map under MenuFragment, so injecting a MenuFragment goes through that
 * subcomponent.
 */
package co.ix.vzmve.screen.main;

import co.ix.vzmve.screen.menu.MenuFragment;
import co.ix.vzmve.screen.menu.MenuFragmentModule;
import co.ix.vzmve.screen.menu.MenuScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = MainScreenModule_MenuModule_Menu.MenuFragmentSubcomponent.class
)
public abstract class MainScreenModule_MenuModule_Menu {
  private MainScreenModule_MenuModule_Menu() {
  }

  @Binds
  @IntoMap
  @ClassKey(MenuFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MenuFragmentSubcomponent.Factory factory);

  @Subcomponent(modules = MenuFragmentModule.class)
  @MenuScope
  public interface MenuFragmentSubcomponent extends AndroidInjector<MenuFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MenuFragment> {
    }
  }
}
