/*
 * Fills the dependencies of an already created BaseVideosFragment, pulling one value from each of
 * six Providers every time injectMembers runs. The presenter and the fragment injector go to
 * BaseNavigableFragment_MembersInjector, which sets the members the superclass declares. After
 * that, the orientation manager is written straight into a field, and the videos, highlights and
 * menu adapters are passed through the fragment's setters. The static inject methods hold each
 * single step, so other injectors can reuse them without building this class. Each Provider.get()
 * call happens at injection time, so whether two fragments share an instance depends on the
 * binding behind each provider.
 */
package co.ix.vzmve.screen.videos.phenix;

import androidx.fragment.app.Fragment;

import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.screen.base.BaseNavigableFragment_MembersInjector;
import co.ix.vzmve.screen.videos.highlight.adapter.HighlightsDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.videos.menu.adapter.MenuItemDiffUtilsDelegatesAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseVideosFragment_MembersInjector<T extends VideosFragmentContract.Presenter> implements
    MembersInjector<BaseVideosFragment<T>> {
  /**
   * Typed to the contract's Presenter rather than T, so one binding serves every T; its value is
   * handed to the base class injector and is not stored by this class.
   */
  private final Provider<VideosFragmentContract.Presenter> screenPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<VideosAdapter> videosAdapterProvider;

  private final Provider<HighlightsDiffUtilsDelegatesAdapter> highlightsAdapterProvider;

  private final Provider<MenuItemDiffUtilsDelegatesAdapter> menuAdapterProvider;

  public BaseVideosFragment_MembersInjector(
      Provider<VideosFragmentContract.Presenter> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<VideosAdapter> videosAdapterProvider,
      Provider<HighlightsDiffUtilsDelegatesAdapter> highlightsAdapterProvider,
      Provider<MenuItemDiffUtilsDelegatesAdapter> menuAdapterProvider) {
    this.screenPresenterProvider = screenPresenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.videosAdapterProvider = videosAdapterProvider;
    this.highlightsAdapterProvider = highlightsAdapterProvider;
    this.menuAdapterProvider = menuAdapterProvider;
  }

  /**
   * Factory method with the same arguments as the constructor; the type parameter T is inferred
   * from the caller's target type, so one set of providers can produce an injector for any
   * presenter subtype.
   */
  public static <T extends VideosFragmentContract.Presenter> MembersInjector<BaseVideosFragment<T>> create(
      Provider<VideosFragmentContract.Presenter> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<VideosAdapter> videosAdapterProvider,
      Provider<HighlightsDiffUtilsDelegatesAdapter> highlightsAdapterProvider,
      Provider<MenuItemDiffUtilsDelegatesAdapter> menuAdapterProvider) {
    return new BaseVideosFragment_MembersInjector<>(screenPresenterProvider, fragmentInjectorProvider, orientationManagerProvider, videosAdapterProvider, highlightsAdapterProvider, menuAdapterProvider);
  }

  @Override
  public void injectMembers(BaseVideosFragment<T> instance) {
    // Superclass members are injected first, so the presenter and fragment injector are already in
    // place when the setters below run on the subclass.
    BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, screenPresenterProvider.get(), fragmentInjectorProvider.get());
    injectOrientationManager(instance, orientationManagerProvider.get());
    injectSetVideosAdapter(instance, videosAdapterProvider.get());
    injectSetHighlightsAdapter(instance, highlightsAdapterProvider.get());
    injectSetMenuAdapter(instance, menuAdapterProvider.get());
  }

  public static <T extends VideosFragmentContract.Presenter> void injectOrientationManager(
      BaseVideosFragment<T> instance, OrientationManager orientationManager) {
    // Direct field assignment, so orientationManager must be visible from this package; unlike the
    // adapters, no fragment code runs when it is set.
    instance.orientationManager = orientationManager;
  }

  public static <T extends VideosFragmentContract.Presenter> void injectSetVideosAdapter(
      BaseVideosFragment<T> instance, VideosAdapter videosAdapter) {
    // Goes through the setter rather than the field, so whatever setVideosAdapter does with the
    // adapter happens during injection.
    instance.setVideosAdapter(videosAdapter);
  }

  public static <T extends VideosFragmentContract.Presenter> void injectSetHighlightsAdapter(
      BaseVideosFragment<T> instance, HighlightsDiffUtilsDelegatesAdapter highlightsAdapter) {
    instance.setHighlightsAdapter(highlightsAdapter);
  }

  public static <T extends VideosFragmentContract.Presenter> void injectSetMenuAdapter(
      BaseVideosFragment<T> instance, MenuItemDiffUtilsDelegatesAdapter menuAdapter) {
    instance.setMenuAdapter(menuAdapter);
  }
}
