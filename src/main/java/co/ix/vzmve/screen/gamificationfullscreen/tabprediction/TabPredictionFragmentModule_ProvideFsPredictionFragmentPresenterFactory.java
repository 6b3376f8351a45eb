/*
 * Supplies the tab prediction screen's presenter contract. It takes a concrete
 * TabPredictionFragmentPresenter from its provider and passes it through the module's
 * provideFsPredictionFragmentPresenter method. get() only adds the provider lookup, and the static
 * helper holds the module call and its null check.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TabPredictionFragmentModule_ProvideFsPredictionFragmentPresenterFactory implements Factory<TabPredictionFragmentContract.Presenter> {
  private final TabPredictionFragmentModule module;

  private final Provider<TabPredictionFragmentPresenter> presenterProvider;

  public TabPredictionFragmentModule_ProvideFsPredictionFragmentPresenterFactory(
      TabPredictionFragmentModule module,
      Provider<TabPredictionFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public TabPredictionFragmentContract.Presenter get() {
    // Each call asks presenterProvider again, so whether the same presenter object comes back
    // depends on how that provider is scoped.
    return provideFsPredictionFragmentPresenter(module, presenterProvider.get());
  }

  public static TabPredictionFragmentModule_ProvideFsPredictionFragmentPresenterFactory create(
      TabPredictionFragmentModule module,
      Provider<TabPredictionFragmentPresenter> presenterProvider) {
    return new TabPredictionFragmentModule_ProvideFsPredictionFragmentPresenterFactory(module, presenterProvider);
  }

  public static TabPredictionFragmentContract.Presenter provideFsPredictionFragmentPresenter(
      TabPredictionFragmentModule instance, TabPredictionFragmentPresenter presenter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers of this factory never receive a null presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideFsPredictionFragmentPresenter(presenter));
  }
}
