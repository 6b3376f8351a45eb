/*
 * Supplies WebViewFragmentContract.Presenter for the WebView screen. On each get() it asks its
 * provider for a WebViewFragmentPresenter, and provideSwagPresenter then returns that presenter as
 * the contract type. Nothing is stored here, and the WebViewScope on the module method is applied
 * by whatever holds this factory.
 */
package co.ix.vzmve.screen.webview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Binds the concrete WebViewFragmentPresenter to the WebViewFragmentContract.Presenter interface
 * through the module's provideSwagPresenter method.
 */
public final class WebViewFragmentModule_ProvideSwagPresenterFactory implements Factory<WebViewFragmentContract.Presenter<WebViewFragmentContract.View>> {
  private final WebViewFragmentModule module;

  private final Provider<WebViewFragmentPresenter> presenterProvider;

  public WebViewFragmentModule_ProvideSwagPresenterFactory(WebViewFragmentModule module,
      Provider<WebViewFragmentPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public WebViewFragmentContract.Presenter<WebViewFragmentContract.View> get() {
    // The concrete presenter is resolved first and then handed to the static method, so the
    // instance and static paths run the same null check.
    return provideSwagPresenter(module, presenterProvider.get());
  }

  public static WebViewFragmentModule_ProvideSwagPresenterFactory create(
      WebViewFragmentModule module, Provider<WebViewFragmentPresenter> presenterProvider) {
    return new WebViewFragmentModule_ProvideSwagPresenterFactory(module, presenterProvider);
  }

  public static WebViewFragmentContract.Presenter<WebViewFragmentContract.View> provideSwagPresenter(
      WebViewFragmentModule instance, WebViewFragmentPresenter presenter) {
    // A null from the module method throws at once, so the fragment never receives a missing
    // presenter.
    return Preconditions.checkNotNullFromProvides(instance.provideSwagPresenter(presenter));
  }
}
