/*
 * Builds TabPredictionFragmentPresenter instances by calling its constructor with the
 * FullScreenLiveLikeFacade obtained from the provider, with no module method in between.
 */
package co.ix.vzmve.screen.gamificationfullscreen.tabprediction;

import co.ix.vzmve.realtimemessaging.facade.FullScreenLiveLikeFacade;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TabPredictionFragmentPresenter_Factory implements Factory<TabPredictionFragmentPresenter> {
  private final Provider<FullScreenLiveLikeFacade> liveLikeFacadeProvider;

  public TabPredictionFragmentPresenter_Factory(
      Provider<FullScreenLiveLikeFacade> liveLikeFacadeProvider) {
    this.liveLikeFacadeProvider = liveLikeFacadeProvider;
  }

  @Override
  public TabPredictionFragmentPresenter get() {
    // The facade is requested anew on each call and a new presenter is constructed every time, so
    // this factory keeps no instance of its own.
    return newInstance(liveLikeFacadeProvider.get());
  }

  public static TabPredictionFragmentPresenter_Factory create(
      Provider<FullScreenLiveLikeFacade> liveLikeFacadeProvider) {
    return new TabPredictionFragmentPresenter_Factory(liveLikeFacadeProvider);
  }

  /**
   * Static entry for building a presenter from a facade already in hand, bypassing the provider.
   */
  public static TabPredictionFragmentPresenter newInstance(FullScreenLiveLikeFacade liveLikeFacade) {
    return new TabPredictionFragmentPresenter(liveLikeFacade);
  }
}
