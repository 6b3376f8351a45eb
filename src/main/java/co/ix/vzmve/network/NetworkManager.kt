/*
 * Works out the device's current network type (no network, Wi-Fi or a mobile generation) and
 * re-runs a download speed test when that type changes. Connectivity changes from the platform
 * reach listeners registered through addOnChangeNetworkListener, while updateActiveNetworkState,
 * called directly or every 10 seconds through scheduleUpdateActiveNetworkState, classifies the
 * connection. An LTE or unknown mobile reading may be refined through telephony display info,
 * racing a 2000 ms timer. Every result passes through onReceiveActiveNetworkType, which stores
 * activeNetType and starts a speed test once setSpeedTestUrl has supplied a URL. The instance
 * observes the given Lifecycle and releases its callbacks, listener and subscriptions on
 * ON_DESTROY.
 */
package co.ix.vzmve.network

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import android.telephony.PhoneStateListener
import android.telephony.TelephonyDisplayInfo
import android.telephony.TelephonyManager

import androidx.annotation.RequiresApi
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import co.ix.vzmve.analytics.FlurryAnalyticsManager
import co.ix.vzmve.shared.extension.getActiveNetworkType
import co.ix.vzmve.shared.extension.getActiveNetworkTypeWithServiceState
import co.ix.vzmve.shared.extension.getNetworkOperatorName
import co.ix.vzmve.shared.extension.isPermissionGranted
import co.ix.vzmve.shared.extension.isPermissionsGranted
import co.ix.vzmve.shared.model.NetworkType
import co.ix.vzmve.shared.network.SpeedTestProvider
import co.ix.vzmve.shared.util.LogUtils

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

import timber.log.Timber

class NetworkManager(
    private val activity: Activity,
    private val lifecycle: Lifecycle,
    private val analyticsManager: FlurryAnalyticsManager,
    private val speedTestProvider: SpeedTestProvider,
) : LifecycleObserver {

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onChangeNetwork.forEach {
                it.invoke()
            }
        }
    }

    /**
     * Kept so that onDestroy can unregister the same callback instance that init registered.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null
    /**
     * Allows only one speed test at a time; it is cleared on both success and error, so a failed
     * test does not block later ones.
     */
    private var isCheckingSpeedInProgress = false
    /**
     * Stays null until setSpeedTestUrl is called; until then, network type changes start no speed
     * test.
     */
    private var speedTestUrl: String? = null

    /**
     * Being a set, the same lambda instance added twice is stored once, and the copy-on-write set
     * lets callbacks iterate it while listeners are being added.
     */
    private val onChangeNetwork: MutableSet<() -> Unit> = CopyOnWriteArraySet()

    private var phoneStateListener: PhoneStateListener? = null
    private var telephonyManagerTimerDisposable: Disposable = Disposables.empty()

    /**
     * Null until the first call to onReceiveActiveNetworkType.
     */
    var activeNetType: NetworkType? = null
        private set

    /**
     * Null until a speed test succeeds; while it is null, every reported network type starts
     * another test.
     */
    var lastNetworkSpeedMegabitsPerSeconds: Double? = null
        private set

    private var speedTestDisposable = Disposables.empty()

    init {
        // Registering here is what lets onDestroy run on ON_DESTROY and release everything
        // acquired below.
        lifecycle.addObserver(this)
        networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                onChangeNetwork.forEach {
                    it.invoke()
                }
            }
        }
        val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The request is built with no extra settings, so onAvailable fires for any network that
        // matches the builder's default capabilities.
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder().build(),
            networkCallback!!
        )
    }

    fun addOnChangeNetworkListener(listener: () -> Unit) {
        onChangeNetwork += listener
    }

    /**
     * Returns false only when a required permission is missing or there is no ConnectivityManager;
     * otherwise it returns true, even though the type may be reported up to 2000 ms later.
     */
    fun updateActiveNetworkState(): Boolean {
        if (!activity.isPermissionsGranted(*requiredNetworkPermissionsList)) {
            return false
        }

        val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
        // No capabilities for the active network (including no active network) is treated as
        // disconnected.
        val isConnected = networkCapabilities != null
        val hasWiFi = networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ?: false
        var networkType = when {
            !isConnected -> NetworkType.NO_NETWORK
            hasWiFi -> NetworkType.WIFI
            else -> telephonyManager.getActiveNetworkType(activity)
        }

        if (telephonyManager != null) {
            if (networkType == NetworkType.UNKNOWN) {
                networkType = telephonyManager.getActiveNetworkTypeWithServiceState(activity)
            }
            val hasExtraPermissions =
                activity.isPermissionsGranted(*extraNetworkPermissionsList)
            // UNKNOWN here means that even the service-state lookup could not classify the
            // network.
            val isOldApi = networkType == NetworkType.UNKNOWN
            // LTE is checked again because display info can upgrade it: an NR_NSA override turns
            // an LTE reading into MOBILE_5G.
            val isCurrent5G = networkType == NetworkType.MOBILE_LTE
            // Without the extra permissions, an LTE reading cannot be confirmed, so it is reported
            // as UNKNOWN rather than LTE.
            if (!hasExtraPermissions && isCurrent5G) {
                onReceiveActiveNetworkType(NetworkType.UNKNOWN)
            } else if (hasExtraPermissions && (isOldApi || isCurrent5G)) {
                // Whichever comes first wins: a display-info update disposes the timer and reports
                // its type. If none arrives within 2000 ms, the timer reports networkType and
                // nulls this lambda, so this listener's later updates are dropped. After a first
                // update, later updates keep being reported.
                var onUpdateNetworkTypeListener: ((NetworkType) -> Unit)? = {
                    telephonyManagerTimerDisposable.dispose()
                    onReceiveActiveNetworkType(it)
                }
                // Disposes any timer left from an earlier call, so two overlapping calls cannot
                // both report a stale result.
                telephonyManagerTimerDisposable.dispose()
                telephonyManagerTimerDisposable = Single.timer(2000, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        onUpdateNetworkTypeListener = null
                        onReceiveActiveNetworkType(networkType)
                    }, { e ->
                        Timber.e(e)
                    })
                // Below Android R this calls back at once, on the same thread, so the timer is
                // disposed before it can fire.
                listenNetworkType(telephonyManager) {
                    onUpdateNetworkTypeListener?.invoke(it)
                }
            } else {
                onReceiveActiveNetworkType(networkType)
            }
        } else {
            onReceiveActiveNetworkType(networkType)
        }
        return true
    }

    /**
     * If any required permission is missing, this emits a single false and completes. Otherwise it
     * checks every 10 seconds on the main thread, with the first check after 10 seconds rather
     * than immediately.
     */
    fun scheduleUpdateActiveNetworkState(): Observable<Boolean> =
        requiredNetworkPermissionsList.firstOrNull { !activity.isPermissionGranted(it) }?.let {
            Observable.just(false)
        } ?: Observable.interval(10000, 10000, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map {
                updateActiveNetworkState()
            }

    fun setSpeedTestUrl(speedTestUrl: String) {
        this.speedTestUrl = speedTestUrl
        // Starts a test at once instead of waiting for the next network type change.
        checkNetworkSpeed(speedTestUrl)
    }

    private fun checkNetworkSpeed(speedTestUrl: String) {
        if (isCheckingSpeedInProgress) {
            return
        }
        isCheckingSpeedInProgress = true
        // The guard above means any earlier test has already finished, so this only releases a
        // finished subscription.
        speedTestDisposable.dispose()
        speedTestDisposable = speedTestProvider
            .checkNetworkSpeed(speedTestUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ kbAndTime ->
                val kb = kbAndTime.first.toDouble()
                // Example: kb = 262144 and time = 4000 give megabytes 256.0, megabits 2048.0 and
                // seconds 4.0, logged as "512.00 megabits per second".
                val time = kbAndTime.second.toLong()
                val megabytes = kb / 1024.0
                val megabits = megabytes * 8.0
                val bits = kb * 8.0
                val seconds = time / 1000.0
                val msg =
                    if (seconds >= 0.0 && megabits > 1.0) {
                        String.format("Download speed is %.2f megabits per second", megabits / seconds)
                    } else if (seconds >= 0.0) {
                        String.format("Download speed is %.1f kilobits per second", bits / seconds)
                    } else {
                        "Can't check network speed!"
                    }
                // Stored whichever message branch was taken.
                this.lastNetworkSpeedMegabitsPerSeconds = megabits / seconds
                LogUtils.dNetwork(msg)
                isCheckingSpeedInProgress = false
            }, {
                // On error, lastNetworkSpeedMegabitsPerSeconds keeps its previous value, so a null
                // value still triggers a retry on the next reported type.
                isCheckingSpeedInProgress = false
                Timber.e(it)
            })
    }

    fun getNetworkOperatorName() = activity.getNetworkOperatorName()

    private fun logNetworkType(networkType: NetworkType) {
        LogUtils.dNetwork("Current network type is ${networkType.networkName}")
    }

    /**
     * Must compare with the old activeNetType before overwriting it; otherwise a change of type
     * would never be seen and no new test would start.
     */
    private fun onReceiveActiveNetworkType(detectedNetType: NetworkType) {
        // Checking network speed
        if (lastNetworkSpeedMegabitsPerSeconds == null || activeNetType != detectedNetType) {
            speedTestUrl?.let {
                checkNetworkSpeed(it)
            }
        }
        activeNetType = detectedNetType
        logNetworkType(detectedNetType)
    }

    /**
     * From Android R on, the result comes asynchronously through display-info callbacks. On older
     * versions, the type is read once and reported at once.
     */
    private fun listenNetworkType(telephonyManager: TelephonyManager?, onUpdateNetworkType: (NetworkType) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (telephonyManager != null) {
                try {
                    // Unregisters the listener from the previous call so that only one
                    // display-info listener is active.
                    phoneStateListener?.let {
                        @Suppress("DEPRECATION")
                        telephonyManager.listen(it, PhoneStateListener.LISTEN_NONE)
                    }
                    phoneStateListener = object : PhoneStateListener() {
                        @RequiresApi(Build.VERSION_CODES.R)
                        override fun onDisplayInfoChanged(telephonyDisplayInfo: TelephonyDisplayInfo) {
                            @Suppress("DEPRECATION")
                            onUpdateNetworkType(
                                when (telephonyDisplayInfo.overrideNetworkType) {
                                    // These overrides mark LTE that is shown as 5G or LTE Advanced
                                    // Pro, so they map to MOBILE_5G. Any other override falls back
                                    // to the plain telephony type.
                                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_LTE_ADVANCED_PRO,
                                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA,
                                    TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_NSA_MMWAVE -> NetworkType.MOBILE_5G
                                    else -> telephonyManager.getActiveNetworkType(activity)
                                }
                            )
                        }
                    }
                    telephonyManager.listen(
                        phoneStateListener,
                        @Suppress("DEPRECATION")
                        PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED
                    )
                } catch (e: Exception) {
                    // If registering throws, the type is read directly, so the caller still gets a
                    // result.
                    Timber.w(e)
                    onUpdateNetworkType(telephonyManager.getActiveNetworkType(activity))
                }
            } else {
                // Reported as NO_NETWORK when there is no TelephonyManager to ask.
                onUpdateNetworkType(NetworkType.NO_NETWORK)
            }
        } else {
            onUpdateNetworkType(telephonyManager?.getActiveNetworkType(activity) ?: NetworkType.NO_NETWORK)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        // Releases the timer, the speed test, the phone state listener and the connectivity
        // callback, and drops listeners so none fire after destroy.
        lifecycle.removeObserver(this)
        telephonyManagerTimerDisposable.dispose()
        phoneStateListener?.let {
            val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            @Suppress("DEPRECATION")
            telephonyManager?.listen(it, PhoneStateListener.LISTEN_NONE)
        }
        phoneStateListener = null
        speedTestDisposable.dispose()
        networkCallback?.let {
            // Unregisters the callback that init registered.
            val connectivityManager = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            connectivityManager.unregisterNetworkCallback(it)
        }
        onChangeNetwork.clear()
    }
}
