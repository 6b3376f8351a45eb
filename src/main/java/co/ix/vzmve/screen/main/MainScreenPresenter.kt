/*
 * Drives the main screen's startup. When the view attaches, it asks for any missing permissions,
 * then creates a device id, loads the bootstrap configuration and logs network state. A loaded
 * bootstrap triggers a location check: a mock location can raise a spoofing dialog, and otherwise
 * the entitlement checks decide between an unsupported-device dialog and navigation to the
 * multiview or gamification screen. The spoofing-dialog flag and the last in-venue value are
 * shared across these callbacks. Every subscription is passed to the base presenter's
 * addDisposable.
 */
package co.ix.vzmve.screen.main

import android.Manifest
import android.content.Context
import android.content.res.Resources

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import co.ix.vzmve.R
import co.ix.vzmve.analytics.ExternalAnalyticsEvent
import co.ix.vzmve.analytics.ExternalAnalyticsManager
import co.ix.vzmve.analytics.FlurryAnalyticsManager
import co.ix.vzmve.location.VzmveLocationManager
import co.ix.vzmve.model.UserLocationStatus
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.model.bootstrap.Status
import co.ix.vzmve.model.bootstrap.isSuperfanGame
import co.ix.vzmve.network.NetworkManager
import co.ix.vzmve.network.extraNetworkPermissionsList
import co.ix.vzmve.network.requiredNetworkPermissionsList
import co.ix.vzmve.repository.IdentifierRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.base.BaseLoadablePresenter
import co.ix.vzmve.screen.base.LoadingViewState
import co.ix.vzmve.sdk.MultiViewExperienceSdk
import co.ix.vzmve.settings.AppSettings

import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Named

import timber.log.Timber

/**
 * rxPermissions may be null, and then the location manager is never initialised with it.
 */
class MainScreenPresenter @Inject constructor(
        @Named("activity") private val lifecycle: Lifecycle,
        private val resources: Resources,
        private val context: Context,
        private val flurryAnalyticsManager: FlurryAnalyticsManager,
        private val externalAnalyticsManager: ExternalAnalyticsManager,
        private val networkManager: NetworkManager,
        private val appSettings: AppSettings,
        private val bootstrapProvider: BootstrapProvider,
        private val identifierRepository: IdentifierRepository,
        private val locationManager: VzmveLocationManager,
        private val rxPermissions: RxPermissions?
) : BaseLoadablePresenter<MainScreenContract.View>(), MainScreenContract.Presenter<MainScreenContract.View>,
        LifecycleObserver {

    /**
     * Set when the spoofing dialog is shown and cleared only when it is dismissed. While it is
     * true, each resume runs the location check again.
     */
    private var isSpoofingLocationDialogShown = false

    /**
     * Null until the first status is seen, so the first status always differs from it.
     */
    private var lastIsInVenueValue: Boolean? = null
    /**
     * Fine location is added to the network permissions. If any of these is denied after the
     * request, the screen closes.
     */
    private val requiredPermissionsList = requiredNetworkPermissionsList + Manifest.permission.ACCESS_FINE_LOCATION
    private val extraPermissionsList = extraNetworkPermissionsList
    /**
     * Starts empty, so the first dispose in logNetworkInfo does nothing.
     */
    private var activeNetworkStateDisposable: Disposable = Disposables.empty()

    init {
        appSettings.setIsVideoConfigDialogShown(false)
    }

    override fun attachView(view: MainScreenContract.View) {
        super.attachView(view)
        // Registering here is what makes the onCreate, onResume and onDestroy handlers fire.
        lifecycle.addObserver(this)
        rxPermissions?.let { locationManager.init(it) } ?: Timber.d("rxPermissions is null!!!")
        appSettings.setLastTimeFullScreenTooltipShown(null)
        view.showHeader(true)
        // Building this list can also store the time at which the extra permissions were last
        // requested.
        val apiPermissionsList = getUnapprovedPermissions()
        if (apiPermissionsList.isEmpty()) {
            loadConfigs()
        } else {
            // The answer comes back through onRequestPermissionsResult, which decides whether
            // loading goes ahead.
            view.requestPermission(apiPermissionsList, PERMISSIONS_REQUEST_CODE)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // If the dialog is still up when the user comes back, for example from system settings,
        // the mock-location check runs again.
        if (isSpoofingLocationDialogShown) {
            checkSpoofingLocation()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        externalAnalyticsManager.sendEvent(ExternalAnalyticsEvent.ENTER_MULTIVIEW)
    }

    override fun saveBackendUrl(backendUrl: String?) {
        appSettings.setPhenixBackendUrl(backendUrl)
    }

    override fun saveGameKey(gameKey: String) {
        appSettings.gameKey = gameKey
    }

    override fun saveProduct(product: String) {
        appSettings.setProduct(product)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        // Only the required list is checked here, so denied extra permissions do not close the
        // screen. The request code and the result arrays are ignored.
        if (appSettings.isPermissionsGranted(requiredPermissionsList)) {
            loadConfigs()
        } else {
            Timber.d("Required permissions weren't granted")
            view?.showToastMsg(resources.getString(R.string.permissions_not_granted))
            view?.close()
        }
    }

    override fun onRequestUpdatedConfiguration() {
        // The provider is reset first, and then the same load path as at startup runs.
        bootstrapProvider.resetBootstrap()
        loadBootstrap()
    }

    override fun onTapUnsupportedDeviceDialogButton() {
        view?.close()
    }

    override fun onTapLocationSpoofingDialogButton() {
        checkSpoofingLocation()
    }

    override fun onDismissLocationSpoofingDialog() {
        isSpoofingLocationDialogShown = false
    }

    override fun onCloseActivity() {
        externalAnalyticsManager.sendEvent(ExternalAnalyticsEvent.EXIT_MULTIVIEW)
        MultiViewExperienceSdk.onCloseMultiViewExperienceSdk()
        super.onCloseActivity()
    }

    /**
     * The three steps start independently, and none waits for another to finish.
     */
    fun loadConfigs() {
        createDeviceId()
        loadBootstrap()
        logNetworkInfo()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        lifecycle.removeObserver(this)
    }

    private fun logNetworkInfo() {
        // This runs only when the network permissions are granted. The previous schedule is
        // disposed before a new one starts, so repeated calls do not stack subscriptions.
        if (appSettings.isPermissionsGranted(requiredNetworkPermissionsList)) {
            networkManager.updateActiveNetworkState()
            activeNetworkStateDisposable.dispose()
            activeNetworkStateDisposable = networkManager.scheduleUpdateActiveNetworkState()
                    .subscribe({ }, { e -> Timber.e(e) })
            addDisposable(activeNetworkStateDisposable)
        }
    }

    private fun createDeviceId() {
        identifierRepository.deviceId(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A null id is skipped, and failures are only logged.
                    deviceId -> deviceId?.let { flurryAnalyticsManager.setUserId(it) }
                }, { e -> Timber.d("Couldn't create deviceId $e") })
                .also { addDisposable(it) }
    }

    private fun handleUserLocationStatus(userLocationStatus: UserLocationStatus) {
        // The dialog appears only when spoofing checks are enabled and the location comes from a
        // mock provider. In every other case, bootstrap handling continues.
        if (appSettings.isCheckSpoofingLocationEnabled()
            && userLocationStatus.isLocationFromMockProvider) {
            isSpoofingLocationDialogShown = true
            view?.showLocationSpoofingDialog()
        } else {
            view?.hideLocationSpoofingDialog()
            handleBootstrap()
        }
    }

    private fun loadBootstrap() {
        Timber.d("Loading bootstrap")
        setViewState(LoadingViewState.LOADING)
        // The emitted value is not used. handleBootstrap later reads cachedBootstrap. Any load
        // error shows the retry dialog.
        bootstrapProvider.getBootstrap()
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fetchIsInVenue()
                }, {
                    e -> Timber.d("Loading bootstrap error: ${e.message}")
                    showRetryBootstrapLoadingDialog()
                })
                .also { addDisposable(it) }
    }

    private fun fetchIsInVenue() {
        // Location errors are already turned into a fallback status by updateIsInVenue.
        updateIsInVenue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    status -> handleUserLocationStatus(status)
                }, { e -> Timber.e("Couldn't load location $e") })
                .also { addDisposable(it) }
    }

    private fun handleBootstrap() {
        // If no cached bootstrap exists, the retry dialog is shown instead.
        bootstrapProvider.cachedBootstrap?.let {
            setViewState(LoadingViewState.NORMAL)

            val superfanGame = it.isSuperfanGame(context.resources)

            val entitlementSuccess = it.entitlement?.status == Status.SUCCESS

            // Without a successful entitlement for a superfan game the device is treated as unsupported.
            if (appSettings.isBeChecksEnabled() && (!entitlementSuccess || !superfanGame)) {
                // The entitlement's own reason is preferred, and the default unsupported message
                // is used otherwise.
                view?.showUnsupportedDeviceDialog(it.entitlement?.reason
                        ?: resources.getString(R.string.unsupported_device_dialog_msg))
            } else {
                if (appSettings.isVenueGeoLocationEnabled()) {
                    // Polling starts only on the path that goes on to navigate.
                    scheduleUpdatesIsInVenue()
                }

                handleNavigation(it)
            }
        } ?: showRetryBootstrapLoadingDialog()
    }

    private fun handleNavigation(bootstrap: Bootstrap) {
        // The decision reads the stored appSettings value, not the status just fetched.
        appSettings.isInVenue().let {
            isInVenue ->
            view?.showHeader(false)
            if (isInVenue) {
                view?.navigateToMultiviewExperience(bootstrap, appSettings.getPlayerOption())
            } else {
                view?.navigateToGamificationExperience()
            }
        }
    }

    private fun retryWithDelay(onRetry: () -> Unit) {
        // Waits 3 seconds and then runs onRetry on the main thread.
        Observable
                .timer(3, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onRetry()
                }, {
                    Timber.e(it)
                })
                .also { addDisposable(it) }
    }

    private fun showRetryBootstrapLoadingDialog() {
        view?.showRetryErrorMsg(
                errorMsg = resources.getString(R.string.retrying_bootstrap),
                onRetry = { loadBootstrap() })
        // The ERROR state is set after the retry dialog has been requested.
        setViewState(LoadingViewState.ERROR)
    }

    private fun scheduleUpdatesIsInVenue() {
        // The first tick comes after 10 s and then every 10 s. switchMap drops a check that is
        // still running when the next tick arrives. Each status reaches showIsInVenueToastMsg
        // twice, once inside updateIsInVenue and once here, and the second call matches
        // lastIsInVenueValue, so it adds no toast.
        Observable
                .interval(10000, 10000, TimeUnit.MILLISECONDS)
                .switchMap { updateIsInVenue() }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status -> showIsInVenueToastMsg(status) }, { Timber.e(it) })
                .also { addDisposable(it) }
    }

    private fun updateIsInVenue(): Observable<UserLocationStatus> =
            locationManager.checkIsInVenue()
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorReturn {
                        UserLocationStatus(
                                isInVenueappSettings = appSettings.isInVenue(),
                                isInVenueGeoLocation = resources.getBoolean(R.bool.default_is_in_venue_on_checking_error),
                                error = it)
                    }
                    .map {
                        // Every caller of this method therefore passes each status through the
                        // toast logic.
                        showIsInVenueToastMsg(it)
                        it
                    }

    /**
     * Returns the location/network permissions that are not granted yet;
     * extra network permissions are only requested again once their timeout has completed.
     */
    private fun getUnapprovedPermissions() = mutableListOf<String>().apply {
        if (!appSettings.isPermissionsGranted(requiredPermissionsList)) {
            addAll(requiredPermissionsList)
        }
        if (!appSettings.isPermissionsGranted(extraPermissionsList) &&
                appSettings.isRequestingExtraNetworkPermissionsTimeoutCompleted()) {
            // The timestamp is written as soon as the extra permissions are added. A call made
            // before the timeout completes again leaves them out.
            appSettings.setRequestingExtraNetworkPermissionsTime(System.currentTimeMillis())
            addAll(extraPermissionsList)
        }
    }.toTypedArray()

    @Suppress("ConstantConditionIf")
    private fun showIsInVenueToastMsg(userLocationStatus: UserLocationStatus) {
        val isInVenue = userLocationStatus.isInVenue()
        // When this constant is false, nothing is shown and lastIsInVenueValue is never updated.
        if (SHOW_IS_IN_VENUE_TOAST_MSG) {
            when {
                // With the toast on, the statuses true, true, false give a toast, then nothing,
                // then a toast.
                lastIsInVenueValue == isInVenue -> Unit
                isInVenue -> view?.showToastMsg("Turn on background session, as inside Vzmve venue")
                else -> view?.showToastMsg("Turn off background session, as outside Vzmve venue")
            }
            lastIsInVenueValue = isInVenue
        }
    }

    private fun checkSpoofingLocation() {
        updateIsInVenue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    status -> handleUserLocationStatus(status)
                }, {
                    e ->
                    Timber.e(e)
                    // On error, the whole bootstrap load is retried after the 3-second delay,
                    // rather than only the location check.
                    retryWithDelay { loadBootstrap() }
                })
                .also { addDisposable(it) }
    }

    override fun onTapClose() {
        view?.close()
    }

    companion object {
        private const val SHOW_IS_IN_VENUE_TOAST_MSG = false
        /**
         * This code is sent with the permission request from attachView.
         */
        const val PERMISSIONS_REQUEST_CODE = 1
    }
}
