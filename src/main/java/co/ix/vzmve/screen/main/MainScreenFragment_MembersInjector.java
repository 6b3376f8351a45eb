/*
 * Fills the injected members of a MainScreenFragment. injectMembers first hands the screen
 * presenter and the fragment-level DispatchingAndroidInjector to the base navigable fragment's
 * injector. It then sets the orientation manager and the app settings through the fragment's
 * setters. The four providers are fixed at construction and each is read once per injectMembers
 * call.
 */
package co.ix.vzmve.screen.main;

import androidx.fragment.app.Fragment;

import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.screen.base.BaseNavigableFragment_MembersInjector;
import co.ix.vzmve.settings.AppSettings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainScreenFragment_MembersInjector implements MembersInjector<MainScreenFragment> {
  /**
   * Its value goes to the base class injection, not to a MainScreenFragment setter.
   */
  private final Provider<MainScreenContract.Presenter<MainScreenContract.View>> screenPresenterProvider;

  /**
   * Passed along with the presenter to the base class; a DispatchingAndroidInjector<Fragment>
   * routes injection requests for fragments by their class.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<AppSettings> appSettingsProvider;

  public MainScreenFragment_MembersInjector(
      Provider<MainScreenContract.Presenter<MainScreenContract.View>> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    this.screenPresenterProvider = screenPresenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.appSettingsProvider = appSettingsProvider;
  }

  public static MembersInjector<MainScreenFragment> create(
      Provider<MainScreenContract.Presenter<MainScreenContract.View>> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<AppSettings> appSettingsProvider) {
    return new MainScreenFragment_MembersInjector(screenPresenterProvider, fragmentInjectorProvider, orientationManagerProvider, appSettingsProvider);
  }

  @Override
  public void injectMembers(MainScreenFragment instance) {
    // Superclass members are injected before the subclass setters, following Dagger's
    // base-class-first order, so the base class fields are already filled by the time the setters
    // below run.
    BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, screenPresenterProvider.get(), fragmentInjectorProvider.get());
    injectSetOrientationManager(instance, orientationManagerProvider.get());
    injectSetAppSettings(instance, appSettingsProvider.get());
  }

  public static void injectSetOrientationManager(MainScreenFragment instance,
      OrientationManager orientationManager) {
    // Injection goes through the setter rather than a field, so any logic in setOrientationManager
    // runs during injection.
    instance.setOrientationManager(orientationManager);
  }

  public static void injectSetAppSettings(MainScreenFragment instance, AppSettings appSettings) {
    instance.setAppSettings(appSettings);
  }
}
