/*
 * Defines the two halves of the main screen's presenter-and-view split. The View adds screen
 * navigation, blocking dialogs, toasts, permission requests and header visibility to the navigable
 * and loadable view bases. The Presenter takes in configuration values and receives the user's
 * taps, dialog dismissals and permission results. MainScreenFragment implements View and forwards
 * its UI events to a Presenter.
 */
package co.ix.vzmve.screen.main

import co.ix.vzmve.model.VidepPlayerOption
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.screen.base.LoadablePresenter
import co.ix.vzmve.screen.base.LoadableView
import co.ix.vzmve.screen.base.NavigablePresenter
import co.ix.vzmve.screen.base.NavigableView

interface MainScreenContract {
    interface View : NavigableView, LoadableView {
        fun navigateToMultiviewExperience(bootstrap: Bootstrap, playerOption: VidepPlayerOption)
        fun navigateToGamificationExperience()
        fun showToastMsg(msg: String)
        fun showUnsupportedDeviceDialog(message: String)
        fun showLocationSpoofingDialog()
        fun hideLocationSpoofingDialog()
        fun requestPermission(permissions: Array<String>, requestCode: Int)
        fun close()
        /**
         * The view stores onRetry on the retry layout, so it runs when the user taps retry and not
         * during this call.
         */
        fun showRetryErrorMsg(errorMsg: String, onRetry: () -> Unit)

        fun showHeader(isVisible: Boolean)


    }

    interface Presenter<V : View?> : LoadablePresenter, NavigablePresenter {
        fun saveBackendUrl(backendUrl: String?)
        fun saveGameKey(gameKey: String)
        fun saveProduct(product: String)
        fun onRequestUpdatedConfiguration()
        fun onTapClose()

        fun onTapUnsupportedDeviceDialogButton()
        fun onTapLocationSpoofingDialogButton()
        fun onDismissLocationSpoofingDialog()
        fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
        )
    }
}
