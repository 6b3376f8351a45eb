package co.ix.vzmve.screen.webview

import co.ix.vzmve.screen.base.MvpPresenter
import co.ix.vzmve.screen.base.NavigablePresenter
import co.ix.vzmve.screen.base.NavigableView

/**
 * Contract of the web page screen: the presenter tells the view which URL to load.
 */
interface WebViewFragmentContract {
    interface View : NavigableView {
        fun loadUrl(url: String?)
        fun getURL(): String?
    }

    interface Presenter<V : View> : MvpPresenter<V>, NavigablePresenter
}
