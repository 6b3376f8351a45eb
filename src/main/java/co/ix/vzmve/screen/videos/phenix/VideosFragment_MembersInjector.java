/*
 * Fills the injectable members of a VideosFragment that already exists, using seven providers kept
 * in final fields. injectMembers resolves each provider and hands the value to a static inject
 * helper. The presenter and fragment injector go through BaseNavigableFragment_MembersInjector,
 * and the orientation manager and three adapters through BaseVideosFragment_MembersInjector. Only
 * the lap-by-lap adapter is set by this class's own helper, after all the others.
 */
package co.ix.vzmve.screen.videos.phenix;

import androidx.fragment.app.Fragment;

import co.ix.vzmve.orientation.OrientationManager;
import co.ix.vzmve.screen.base.BaseNavigableFragment_MembersInjector;
import co.ix.vzmve.screen.videos.highlight.adapter.HighlightsDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.videos.lapbylap.adapter.LapByLapDiffUtilsDelegatesAdapter;
import co.ix.vzmve.screen.videos.menu.adapter.MenuItemDiffUtilsDelegatesAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class VideosFragment_MembersInjector implements MembersInjector<VideosFragment> {
  /**
   * The presenter is requested as the VideosFragmentContract.Presenter interface, so the binding
   * for that interface decides which implementation the fragment receives.
   */
  private final Provider<VideosFragmentContract.Presenter> screenPresenterProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<OrientationManager> orientationManagerProvider;

  private final Provider<VideosAdapter> videosAdapterProvider;

  private final Provider<HighlightsDiffUtilsDelegatesAdapter> highlightsAdapterProvider;

  private final Provider<MenuItemDiffUtilsDelegatesAdapter> menuAdapterProvider;

  private final Provider<LapByLapDiffUtilsDelegatesAdapter> lapByLapAdapterProvider;

  public VideosFragment_MembersInjector(
      Provider<VideosFragmentContract.Presenter> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<VideosAdapter> videosAdapterProvider,
      Provider<HighlightsDiffUtilsDelegatesAdapter> highlightsAdapterProvider,
      Provider<MenuItemDiffUtilsDelegatesAdapter> menuAdapterProvider,
      Provider<LapByLapDiffUtilsDelegatesAdapter> lapByLapAdapterProvider) {
    this.screenPresenterProvider = screenPresenterProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.orientationManagerProvider = orientationManagerProvider;
    this.videosAdapterProvider = videosAdapterProvider;
    this.highlightsAdapterProvider = highlightsAdapterProvider;
    this.menuAdapterProvider = menuAdapterProvider;
    this.lapByLapAdapterProvider = lapByLapAdapterProvider;
  }

  public static MembersInjector<VideosFragment> create(
      Provider<VideosFragmentContract.Presenter> screenPresenterProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<OrientationManager> orientationManagerProvider,
      Provider<VideosAdapter> videosAdapterProvider,
      Provider<HighlightsDiffUtilsDelegatesAdapter> highlightsAdapterProvider,
      Provider<MenuItemDiffUtilsDelegatesAdapter> menuAdapterProvider,
      Provider<LapByLapDiffUtilsDelegatesAdapter> lapByLapAdapterProvider) {
    return new VideosFragment_MembersInjector(screenPresenterProvider, fragmentInjectorProvider, orientationManagerProvider, videosAdapterProvider, highlightsAdapterProvider, menuAdapterProvider, lapByLapAdapterProvider);
  }

  /**
   * Each call resolves every provider again. Injecting the same fragment twice can replace its
   * presenter and adapters with other instances, depending on each provider's binding.
   */
  @Override
  public void injectMembers(VideosFragment instance) {
    // Base-class members are set first, so when the fragment's own setLapByLapAdapter runs, its
    // presenter, fragment injector, orientation manager and other adapters are already assigned.
    BaseNavigableFragment_MembersInjector.injectInjectDependencies(instance, screenPresenterProvider.get(), fragmentInjectorProvider.get());
    BaseVideosFragment_MembersInjector.injectOrientationManager(instance, orientationManagerProvider.get());
    BaseVideosFragment_MembersInjector.injectSetVideosAdapter(instance, videosAdapterProvider.get());
    BaseVideosFragment_MembersInjector.injectSetHighlightsAdapter(instance, highlightsAdapterProvider.get());
    BaseVideosFragment_MembersInjector.injectSetMenuAdapter(instance, menuAdapterProvider.get());
    injectSetLapByLapAdapter(instance, lapByLapAdapterProvider.get());
  }

  /**
   * Public and static, so it can be called without an injector instance, the same way
   * injectMembers calls the BaseVideosFragment helpers. It goes through the setLapByLapAdapter
   * method rather than a field, so any logic in that setter runs during injection.
   */
  public static void injectSetLapByLapAdapter(VideosFragment instance,
      LapByLapDiffUtilsDelegatesAdapter lapByLapAdapter) {
    instance.setLapByLapAdapter(lapByLapAdapter);
  }
}
