/*
 * Fills the injectable members of an already constructed PredictionFragment. The injectMembers
 * method runs three steps in a fixed order: first the Android injector for the DaggerFragment
 * layer, then the screen presenter through the BaseFragment injector, then the prediction adapter.
 * Each step pulls a value from its provider at call time. The presenter is injected as the
 * contract interface, not as the concrete class.
 */
package co.ix.vzmve.screen.prediction;

import co.ix.vzmve.screen.base.BaseFragment_MembersInjector;
import co.ix.vzmve.screen.prediction.adapter.PredictionDiffUtilsDelegatesAdapter;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class PredictionFragment_MembersInjector implements MembersInjector<PredictionFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PredictionFragmentContract.Presenter> screenPresenterProvider;

  private final Provider<PredictionDiffUtilsDelegatesAdapter> predictionAdapterProvider;

  public PredictionFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PredictionFragmentContract.Presenter> screenPresenterProvider,
      Provider<PredictionDiffUtilsDelegatesAdapter> predictionAdapterProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.screenPresenterProvider = screenPresenterProvider;
    this.predictionAdapterProvider = predictionAdapterProvider;
  }

  public static MembersInjector<PredictionFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PredictionFragmentContract.Presenter> screenPresenterProvider,
      Provider<PredictionDiffUtilsDelegatesAdapter> predictionAdapterProvider) {
    return new PredictionFragment_MembersInjector(androidInjectorProvider, screenPresenterProvider, predictionAdapterProvider);
  }

  @Override
  public void injectMembers(PredictionFragment instance) {
    // The superclass members are set before the fragment's own adapter setter runs. By the time
    // setPredictionAdapter executes, the presenter is already in place.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectInjectDependencies(instance, screenPresenterProvider.get());
    injectSetPredictionAdapter(instance, predictionAdapterProvider.get());
  }

  /**
   * Goes through the setter rather than writing a field directly, so any logic inside
   * setPredictionAdapter runs during injection.
   */
  public static void injectSetPredictionAdapter(PredictionFragment instance,
      PredictionDiffUtilsDelegatesAdapter predictionAdapter) {
    instance.setPredictionAdapter(predictionAdapter);
  }
}
