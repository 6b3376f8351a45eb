/*
 * Exposes the module's provideLeaderboardFragmentPresenter method as a Factory. Each get call asks
 * the provider for a PredictionFragmentPresenter, passes it to the module, and returns the result
 * as PredictionFragmentContract.Presenter. Both the input and the output are the prediction
 * screen's presenter types. Every call fetches a presenter from the provider, so sharing depends
 * on that provider's scope.
 */
package co.ix.vzmve.screen.prediction;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory implements Factory<PredictionFragmentContract.Presenter> {
  private final PredictionFragmentModule module;

  private final Provider<PredictionFragmentPresenter> presenterProvider;

  public PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory(
      PredictionFragmentModule module, Provider<PredictionFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public PredictionFragmentContract.Presenter get() {
    return provideLeaderboardFragmentPresenter(module, presenterProvider.get());
  }

  public static PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory create(
      PredictionFragmentModule module, Provider<PredictionFragmentPresenter> presenterProvider) {
    return new PredictionFragmentModule_ProvideLeaderboardFragmentPresenterFactory(module, presenterProvider);
  }

  public static PredictionFragmentContract.Presenter provideLeaderboardFragmentPresenter(
      PredictionFragmentModule instance, PredictionFragmentPresenter presenter) {
    // Throws NullPointerException when the module returns null, rather than injecting a null
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideLeaderboardFragmentPresenter(presenter));
  }
}
