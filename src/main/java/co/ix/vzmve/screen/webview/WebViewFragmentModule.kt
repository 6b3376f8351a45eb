package co.ix.vzmve.screen.webview

import dagger.Module
import dagger.Provides

@Module
class WebViewFragmentModule {
    /**
     * Binds the concrete presenter to the contract interface, scoped to WebViewScope.
     */
    @WebViewScope
    @Provides
    fun provideSwagPresenter(presenter: WebViewFragmentPresenter): WebViewFragmentContract.Presenter<WebViewFragmentContract.View> {
        return presenter
    }
}
