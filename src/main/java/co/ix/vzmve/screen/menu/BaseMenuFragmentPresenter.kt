/*
 * Drives the menu screen. attachView locks the screen to portrait, hides the send-logs and
 * long-replay items, shows angle selection based on cached bootstrap data or a resource default,
 * and sets the header. Sending logs runs as a chain: collect logs, post the result to uiHandler,
 * upload on the io scheduler, handle the result on the main thread, then share the returned URL or
 * show an error. The replay and angle-selection choices are stored in AppSettings. The view can be
 * detached while the chain is running, so every view call is null-safe.
 */
package co.ix.vzmve.screen.menu

import android.content.Context
import android.os.Handler
import co.ix.vzmve.R
import co.ix.vzmve.model.bootstrap.isCameraAnglesConfigEnabled
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.repository.ChannelExpressRepository
import co.ix.vzmve.repository.DeviceDebugLogsRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.base.BaseNavigablePresenter
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.share.VzmveSharingProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

abstract class BaseMenuFragmentPresenter(
    private val appSettings: AppSettings,
    private val channelExpressRepository: ChannelExpressRepository,
    private val orientationManager: OrientationManager,
    private val deviceDebugLogsRepository: DeviceDebugLogsRepository,
    private val vzmveSharingProvider: VzmveSharingProvider,
    private val uiHandler: Handler,
    private val bootstrapProvider: BootstrapProvider,
    private val context: Context
) : BaseNavigablePresenter<MenuFragmentContract.View>(), MenuFragmentContract.Presenter {

    override fun attachView(view: MenuFragmentContract.View) {
        super.attachView(view)
        // The menu runs in portrait with orientation switching disabled, and nothing in this
        // presenter turns switching back on.
        orientationManager.disableSwitchingOrientation()
        orientationManager.switchToPortrait()
        val resources = context.resources
        val bootstrapResponse = bootstrapProvider.cachedBootstrap
        val extraFeatures = bootstrapResponse?.extraFeatures
        // Bootstrap extra features are used only when the cached bootstrap and its extraFeatures
        // both exist. Otherwise the boolean resource default applies.
        val isCameraAnglesConfigEnabled = if (bootstrapResponse != null && extraFeatures != null) {
            extraFeatures.isCameraAnglesConfigEnabled(resources)
        } else {
            resources.getBoolean(R.bool.default_is_camera_angles_config_enabled)
        }

        // On attach these items always start hidden. The send-logs item is shown again only after
        // a send attempt is handled.
        view.showSendLogsItem(false)
        view.showLongReplayItem(false)
        view.showSelectAngles(isCameraAnglesConfigEnabled)
        // Falls back to the header_title string when there is no cached bootstrap or its name is
        // null.
        val applicationName =
            bootstrapProvider.cachedBootstrap?.applicationName ?: context.getString(
                R.string.header_title
            )
        view.setHeaderText(applicationName)

    }

    override fun onMenuCloseClicked() {
        view?.closeMenu()
    }

    override fun onLiveMultiViewClicked(position: Int?) {
        view?.updateSelector(position)
        view?.openMultiViewScreen()
    }

    override fun onSendLogsClicked(position: Int?) {
        // The item is hidden while logs are collected and shown again once the result has been
        // handled.
        view?.showSendLogsItem(false)
        view?.dismissDebugLogsErrorDialog()
        view?.showSendingDebugLogsDialog()
        channelExpressRepository.collectLogs {
            // Posting to uiHandler means the view calls and the upload subscription start from
            // that handler's thread.
            uiHandler.post {
                // Null logs skip the upload and show an "empty logs" error instead.
                it?.run {
                    deviceDebugLogsRepository.sendDeviceDebugLogs(this)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ response ->
                            view?.dismissSendingDebugLogsDialog()
                            // If the response has a URL, it is logged and shared. If the URL is
                            // missing, an error dialog is shown.
                            response.url?.run {
                                Timber.d("Logs file url: $this")
                                vzmveSharingProvider.shareLink(this)
                            } ?: view?.showDebugLogsErrorDialog("incorrect response from logging server")
                        }, { error ->
                            view?.dismissSendingDebugLogsDialog()
                            view?.showDebugLogsErrorDialog(error.message)
                        })
                } ?: run {
                    view?.dismissSendingDebugLogsDialog()
                    view?.showDebugLogsErrorDialog("empty logs")
                }

                // This runs as soon as the upload is subscribed, not when it finishes, and also
                // after the empty-logs branch.
                view?.showSendLogsItem(true)
            }
        }
    }

    override fun isReplayDurationLong(): Boolean {
        return appSettings.isReplayDurationLong()
    }

    override fun setIsReplayDurationLong(isSelected: Boolean) {
        appSettings.saveIsReplayDurationLong(isSelected)
    }

    override fun onSelectAnglesClicked(position: Int?) {
        view?.updateSelector(position)
        // The flag is stored before the menu closes.
        appSettings.setIsCameraAnglesSelectionEnabled(true)
        view?.closeMenu()
    }



}
