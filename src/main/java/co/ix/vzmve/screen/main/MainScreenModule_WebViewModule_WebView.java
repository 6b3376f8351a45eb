package co.ix.vzmve.screen.main;

import co.ix.vzmve.screen.webview.WebViewFragment;
import co.ix.vzmve.screen.webview.WebViewFragmentModule;
import co.ix.vzmve.screen.webview.WebViewScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Registers a WebViewFragment subcomponent that uses WebViewFragmentModule and WebViewScope.
 */
@dagger.Module(
    subcomponents = MainScreenModule_WebViewModule_WebView.WebViewFragmentSubcomponent.class
)
public abstract class MainScreenModule_WebViewModule_WebView {
  private MainScreenModule_WebViewModule_WebView() {
  }

  /**
   * Map entry keyed by WebViewFragment.class, so a dispatching injector finds the factory for a
   * WebViewFragment.
   */
  @Binds
  @IntoMap
  @ClassKey(WebViewFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      WebViewFragmentSubcomponent.Factory factory);

  @Subcomponent(modules = WebViewFragmentModule.class)
  @WebViewScope
  public interface WebViewFragmentSubcomponent extends AndroidInjector<WebViewFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebViewFragment> {
    }
  }
}
