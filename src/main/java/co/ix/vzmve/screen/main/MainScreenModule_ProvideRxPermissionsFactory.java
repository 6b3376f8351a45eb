package co.ix.vzmve.screen.main;

import com.tbruyelle.rxpermissions2.RxPermissions;

import dagger.internal.Factory;

/**
 * Takes no inputs. The module may return null (an activity that is not a FragmentActivity), so the
 * result is passed on unchecked.
 */
public final class MainScreenModule_ProvideRxPermissionsFactory implements Factory<RxPermissions> {
  private final MainScreenModule module;

  public MainScreenModule_ProvideRxPermissionsFactory(MainScreenModule module) {
    this.module = module;
  }

  @Override
  public RxPermissions get() {
    return provideRxPermissions(module);
  }

  public static MainScreenModule_ProvideRxPermissionsFactory create(MainScreenModule module) {
    return new MainScreenModule_ProvideRxPermissionsFactory(module);
  }

  public static RxPermissions provideRxPermissions(MainScreenModule instance) {
    return instance.provideRxPermissions();
  }
}
