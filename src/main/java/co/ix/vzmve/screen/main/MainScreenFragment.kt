/*
 * Hosts the main screen as the root fragment. On creation it initializes the SDK from the GAME_KEY
 * and PRODUCT arguments if the SDK is not yet set up, injects its dependencies, locks portrait,
 * routes back presses to goBack and hands the same arguments to the presenter. After that the
 * presenter drives it through the View contract: it switches among the content, spinner and retry
 * panels, opens the multiview or gamification screens, or shows blocking dialogs. Each dialog is
 * kept in a field, so a second request while one is showing does not stack another. Header close
 * taps, dialog buttons and permission results go back to the presenter.
 */
package co.ix.vzmve.screen.main

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import co.ix.vzmve.R
import co.ix.vzmve.model.VidepPlayerOption
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.screen.VzmveActivity
import co.ix.vzmve.screen.base.BaseNavigableFragment
import co.ix.vzmve.screen.base.LoadingViewState
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragment
import co.ix.vzmve.screen.videos.VideoFragmentFactory
import co.ix.vzmve.sdk.MultiViewExperienceSdk
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.util.UiUtils
import co.ix.vzmve.view.ScreenHeaderLayout
import co.ix.vzmve.view.VideosRetryLayout
import javax.inject.Inject

class MainScreenFragment : BaseNavigableFragment<MainScreenContract.Presenter<MainScreenContract.View?>>(),
    MainScreenContract.View, VzmveActivity.FocusListener {

    override val contentLayout: Int = R.layout.fragment_main
    override fun isRootFragment(): Boolean = true

    @set:Inject
    lateinit var orientationManager: OrientationManager

    @set:Inject
    lateinit var appSettings: AppSettings

    private var unsupportedDeviceDialog: AlertDialog? = null

    private var locationSpoofingDialog: AlertDialog? = null

    private var enforcedPlayerErrorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the SDK is already initialized, the arguments are not used for init, but they still
        // reach the presenter below. A missing key becomes an empty string, and with no arguments
        // bundle init is skipped.
        if (!MultiViewExperienceSdk.isInitialized()) {
            arguments?.let { bundle ->
                MultiViewExperienceSdk.init(requireActivity(), bundle.getString("GAME_KEY") ?: "", bundle.getString("PRODUCT") ?: "")
            }
        }

        // Injection needs the SDK component set up above, and has to run before appSettings and
        // orientationManager are used.
        MultiViewExperienceSdk.multiViewSdkComponent
            .getMainScreenComponent(MainScreenModule(requireActivity(), this, lifecycle))
            .inject(this)
        // This runs on every onCreate, so a recreated fragment resets the session start time.
        appSettings.setSessionStartTime(System.currentTimeMillis())

        // FLAG_SECURE is set on the whole activity window, so it blocks screenshots and screen
        // capture for everything that activity shows, not only this fragment.
        if (!appSettings.isTakingScreenshotsEnabled()) {
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Switching is disabled before portrait is forced so that rotation cannot move the screen
        // away again. In this class, only the location spoofing dialog's dismiss listener turns
        // switching back on.
        orientationManager.disableSwitchingOrientation()
        orientationManager.switchToPortrait()

        // The callback is tied to this fragment's lifecycle, so it is removed when the fragment is
        // destroyed. While it is registered, it takes precedence over callbacks added before it.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBack()
                }
            }
        )

        // Pass the configuration arguments to the presenter
        saveConfigurationParams()

    }

    override fun bindViews() {
        super.bindViews()

        // All three state panels start hidden and stay that way until the presenter calls
        // updateState. Only the header is visible at first.
        with(requireView()) {
            findViewById<FrameLayout>(R.id.content_container).visibility = View.GONE
            findViewById<VideosRetryLayout>(R.id.retry_container).visibility = View.GONE
            findViewById<ProgressBar>(R.id.progress_bar_loader).visibility = View.GONE
            with(findViewById<ScreenHeaderLayout>(R.id.main_screen_header_container)) {
                visibility = View.VISIBLE
                // The close button goes through the presenter rather than closing directly. While
                // presenter is null, taps are dropped.
                enableRightButton {
                    presenter?.onTapClose()
                }
                disableLeftButton()
            }
        }
    }

    override fun requestPermission(permissions: Array<String>, requestCode: Int) {
        requestPermissions(permissions, requestCode)
    }

    override fun showUnsupportedDeviceDialog(message: String) {
        // force portrait
        orientationManager.disableSwitchingOrientation()
        orientationManager.switchToPortrait()

        // show dialog
        if (unsupportedDeviceDialog?.isShowing == true) return
        // A repeated call while this dialog is showing returns before reaching here, although the
        // orientation lock above is still reapplied. Because the dialog is not cancelable, back
        // presses and outside taps cannot remove it, and only its button can.
        unsupportedDeviceDialog = AlertDialog.Builder(requireActivity())
            .setMessage(message)
            .setPositiveButton(
                R.string.unsupported_device_dialog_button
            ) { _: DialogInterface?, _: Int ->
                presenter?.onTapUnsupportedDeviceDialogButton()
            }
            .setCancelable(false)
            .show()
    }

    override fun showLocationSpoofingDialog() {
        // force portrait
        orientationManager.disableSwitchingOrientation()
        orientationManager.switchToPortrait()

        // show dialog
        if (locationSpoofingDialog?.isShowing == true) return
        // The dialog cannot be cancelled, so it leaves only through its button or through
        // hideLocationSpoofingDialog. Either way, the dismiss listener re-enables rotation and
        // notifies the presenter.
        locationSpoofingDialog = AlertDialog.Builder(requireActivity())
            .setMessage(R.string.location_spoofing_dialog_msg)
            .setPositiveButton(
                R.string.location_spoofing_dialog_button
            ) { _: DialogInterface?, _: Int ->
                presenter?.onTapLocationSpoofingDialogButton()
            }
            .setOnDismissListener {
                orientationManager.enableSwitchingOrientation()
                presenter?.onDismissLocationSpoofingDialog()
            }
            .setCancelable(false)
            .show()
    }

    override fun hideLocationSpoofingDialog() {
        // Dismissing runs the listener set in showLocationSpoofingDialog, so the presenter also
        // receives onDismissLocationSpoofingDialog when it hides the dialog itself.
        if (locationSpoofingDialog?.isShowing == true) locationSpoofingDialog?.dismiss()
    }

    override fun showToastMsg(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every result reaches the presenter unfiltered, whatever its requestCode.
        presenter?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun navigateToMultiviewExperience(bootstrap: Bootstrap, playerOption: VidepPlayerOption) {
        // The factory can return null for a bootstrap and option pair. In that case, an error
        // dialog is shown only when playerOption is not DEFAULT, and its button closes the
        // activity.
        val multiviewFragment = VideoFragmentFactory.newInstance(bootstrap, playerOption)
        if(multiviewFragment!=null){
            openScreen(multiviewFragment)
        }else{

            // The early return keeps a second failed navigation from stacking another error
            // dialog.
            if(enforcedPlayerErrorDialog?.isShowing == true) return

            if(playerOption != VidepPlayerOption.DEFAULT){

                enforcedPlayerErrorDialog = AlertDialog.Builder(requireActivity())
                    .setMessage(R.string.enforced_player_failure_message)
                    .setPositiveButton(
                        R.string.enforced_player_failure_button
                    ) { _: DialogInterface?, _: Int ->
                        close()
                    }
                    .setCancelable(false)
                    .show()
            }
        }
    }

    /**
     * Each state makes exactly one of the three panels visible: NORMAL shows the content, LOADING
     * the spinner and ERROR the retry layout. The header is left as it is.
     */
    override fun updateState(state: LoadingViewState) {
        when (state) {
            LoadingViewState.NORMAL -> {
                requireView().run {
                    findViewById<FrameLayout>(R.id.content_container).visibility = View.VISIBLE
                    findViewById<VideosRetryLayout>(R.id.retry_container).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.progress_bar_loader).visibility = View.GONE
                }
            }
            LoadingViewState.LOADING -> {
                requireView().run {
                    findViewById<FrameLayout>(R.id.content_container).visibility = View.GONE
                    findViewById<VideosRetryLayout>(R.id.retry_container).visibility = View.GONE
                    findViewById<ProgressBar>(R.id.progress_bar_loader).visibility = View.VISIBLE
                }
            }
            LoadingViewState.ERROR -> {
                requireView().run {
                    findViewById<FrameLayout>(R.id.content_container).visibility = View.GONE
                    findViewById<VideosRetryLayout>(R.id.retry_container).visibility = View.VISIBLE
                    findViewById<ProgressBar>(R.id.progress_bar_loader).visibility = View.GONE
                }
            }
        }
    }

    override fun navigateToGamificationExperience() {
        openScreen(HomeGamificationFragment.newInstance())
    }

    override fun showRetryErrorMsg(errorMsg: String, onRetry: () -> Unit) {
        // This only fills in the retry layout. The layout becomes visible only when updateState
        // receives ERROR.
        requireView().findViewById<VideosRetryLayout>(R.id.retry_container).errorMsg = errorMsg
        requireView().findViewById<VideosRetryLayout>(R.id.retry_container)
            .setOnRetryClickListener(onRetry)
    }

    override fun close() {
        closeActivity()
    }

    /**
     * Get the fragment arguments gameKey and product, then save them into the presenter.
     */
    private fun saveConfigurationParams() {
        // Without an arguments bundle nothing is saved. A missing key becomes an empty string, the
        // same value onCreate gives SDK init.
        arguments?.let { bundle ->
            presenter?.saveGameKey(bundle.getString("GAME_KEY") ?: "")
            presenter?.saveProduct(bundle.getString("PRODUCT") ?: "")
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // The activity calls this through FocusListener. Every focus gain recomputes the header
        // margin, while a focus loss does nothing.
        if (hasFocus)  activity?.window?.let {
            UiUtils.adjustToolbarMarginForNotch(it, requireView().findViewById(R.id.main_screen_header_container))
        }
    }

    override fun showHeader(isVisible: Boolean) {
        requireView().findViewById<ScreenHeaderLayout>(R.id.main_screen_header_container).visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Creates a new instance of the MainScreenFragment with the given game key and product.
         */
        @JvmStatic
        fun newInstanceWithParams(
            gameKey: String,
            product: String
        ): MainScreenFragment {
            // The keys must match the ones read in onCreate and saveConfigurationParams. Fragment
            // arguments are restored on recreation, so a recreated instance sees the same values.
            val fragment = MainScreenFragment()
            val args = Bundle()
            args.putString("GAME_KEY", gameKey)
            args.putString("PRODUCT", product)
            fragment.arguments = args
            return fragment
        }
    }
}
