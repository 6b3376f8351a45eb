/*
 * Builds HomeGamificationFragmentPresenter instances for injection. get resolves the lifecycle,
 * context, bootstrap provider, event-state data provider and LiveLike facade from their providers
 * and passes them to newInstance, which calls the presenter constructor directly. Nothing is
 * cached, so every get creates a new presenter and resolves all five dependencies again.
 */
package co.ix.vzmve.screen.gamificationfullscreen;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import co.ix.vzmve.dataprovider.EventStateLiveDataProvider;
import co.ix.vzmve.realtimemessaging.facade.FullScreenLiveLikeFacade;
import co.ix.vzmve.repository.bootstrap.BootstrapProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeGamificationFragmentPresenter_Factory implements Factory<HomeGamificationFragmentPresenter> {
  private final Provider<Lifecycle> lifecycleProvider;

  private final Provider<Context> contextProvider;

  private final Provider<BootstrapProvider> bootstrapProvider;

  private final Provider<EventStateLiveDataProvider> eventStateLiveDataProvider;

  private final Provider<FullScreenLiveLikeFacade> liveLikeFacadeProvider;

  public HomeGamificationFragmentPresenter_Factory(Provider<Lifecycle> lifecycleProvider,
      Provider<Context> contextProvider, Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateLiveDataProvider> eventStateLiveDataProvider,
      Provider<FullScreenLiveLikeFacade> liveLikeFacadeProvider) {
    this.lifecycleProvider = lifecycleProvider;
    this.contextProvider = contextProvider;
    this.bootstrapProvider = bootstrapProvider;
    this.eventStateLiveDataProvider = eventStateLiveDataProvider;
    this.liveLikeFacadeProvider = liveLikeFacadeProvider;
  }

  @Override
  public HomeGamificationFragmentPresenter get() {
    // Providers are read in the order of the presenter's constructor parameters. No null check is
    // needed on the result, because a constructor call cannot yield null.
    return newInstance(lifecycleProvider.get(), contextProvider.get(), bootstrapProvider.get(), eventStateLiveDataProvider.get(), liveLikeFacadeProvider.get());
  }

  public static HomeGamificationFragmentPresenter_Factory create(
      Provider<Lifecycle> lifecycleProvider, Provider<Context> contextProvider,
      Provider<BootstrapProvider> bootstrapProvider,
      Provider<EventStateLiveDataProvider> eventStateLiveDataProvider,
      Provider<FullScreenLiveLikeFacade> liveLikeFacadeProvider) {
    return new HomeGamificationFragmentPresenter_Factory(lifecycleProvider, contextProvider, bootstrapProvider, eventStateLiveDataProvider, liveLikeFacadeProvider);
  }

  /**
   * Lets a caller that already holds the five objects build a presenter without providers; the
   * arguments are passed on unchanged and unchecked.
   */
  public static HomeGamificationFragmentPresenter newInstance(Lifecycle lifecycle, Context context,
      BootstrapProvider bootstrapProvider, EventStateLiveDataProvider eventStateLiveDataProvider,
      FullScreenLiveLikeFacade liveLikeFacade) {
    return new HomeGamificationFragmentPresenter(lifecycle, context, bootstrapProvider, eventStateLiveDataProvider, liveLikeFacade);
  }
}
