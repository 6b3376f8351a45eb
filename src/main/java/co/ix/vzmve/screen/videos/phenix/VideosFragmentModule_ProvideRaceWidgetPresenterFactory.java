/*
 * Exposes a RaceWidgetPresenter under the RaceWidgetContract.Presenter type by passing it through
 * VideosFragmentModule.provideRaceWidgetPresenter. get() resolves the concrete presenter from its
 * provider and lets the module method decide what is returned for the contract type. Consumers
 * asking for the contract type therefore depend on how the concrete presenter is bound.
 */
package co.ix.vzmve.screen.videos.phenix;

import co.ix.vzmve.screen.videos.racewidget.RaceWidgetContract;
import co.ix.vzmve.screen.videos.racewidget.RaceWidgetPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideosFragmentModule_ProvideRaceWidgetPresenterFactory implements Factory<RaceWidgetContract.Presenter<RaceWidgetContract.View>> {
  private final VideosFragmentModule module;

  private final Provider<RaceWidgetPresenter> presenterProvider;

  public VideosFragmentModule_ProvideRaceWidgetPresenterFactory(VideosFragmentModule module,
      Provider<RaceWidgetPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public RaceWidgetContract.Presenter<RaceWidgetContract.View> get() {
    // The concrete presenter is requested on every get(), so this factory shares a presenter
    // between callers only if the binding behind that provider does.
    return provideRaceWidgetPresenter(module, presenterProvider.get());
  }

  public static VideosFragmentModule_ProvideRaceWidgetPresenterFactory create(
      VideosFragmentModule module, Provider<RaceWidgetPresenter> presenterProvider) {
    return new VideosFragmentModule_ProvideRaceWidgetPresenterFactory(module, presenterProvider);
  }

  public static RaceWidgetContract.Presenter<RaceWidgetContract.View> provideRaceWidgetPresenter(
      VideosFragmentModule instance, RaceWidgetPresenter presenter) {
    // A null from the module method causes an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideRaceWidgetPresenter(presenter));
  }
}
