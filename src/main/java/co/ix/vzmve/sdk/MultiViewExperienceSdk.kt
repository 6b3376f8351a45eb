/*
 * A process-wide entry point, static from Java through @JvmStatic, that a host app uses to set up
 * the SDK, ask for superfan, live-race and venue status, fetch event cards and open the SDK
 * screen. init must run first, because it stores the activity, game key and product and builds the
 * Dagger component that most other methods read. Each async query is an RxJava chain with its own
 * Disposable slot, and the slot is disposed before a new subscription, so repeating a query
 * cancels the earlier one. Results go back through caller lambdas, and closing the screen notifies
 * the registered close listeners.
 */
package co.ix.vzmve.sdk

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import co.ix.vzmve.R
import co.ix.vzmve.analytics.AnalyticsEventName
import co.ix.vzmve.api.ApiModule
import co.ix.vzmve.model.EventPresetCard
import co.ix.vzmve.model.UserLocationStatus
import co.ix.vzmve.model.bootstrap.Bootstrap
import co.ix.vzmve.screen.VzmveActivity
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.util.EntitlementsUtils
import com.flurry.android.FlurryAgent
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import kotlin.jvm.JvmStatic

@SuppressWarnings("unused")
object MultiViewExperienceSdk {

    /**
     * Guards the one-time building of the component and the Flurry setup, and reinit clears it to
     * force a rebuild.
     */
    private var isInitialized: Boolean = false

    // Saved entered data
    private lateinit var activity: Activity
    /**
     * Reading this before init has run throws UninitializedPropertyAccessException, for example
     * from launchMultiViewExperience or loadConfigs.
     */
    private lateinit var gameKey: String
    private lateinit var productName: String

    //region Disposables
    private var superfanDisposable: Disposable = Disposables.disposed()
    /**
     * Shared with checkIsInVenue, which disposes it too, so starting isSuperfan also cancels a
     * pending isInVenue subscription.
     */
    private var locationDisposable: Disposable = Disposables.disposed()
    private var bootstrapDisposable: Disposable = Disposables.disposed()
    private var eventsDisposable: Disposable = Disposables.disposed()
    private var appStartEventDisposable: Disposable = Disposables.disposed()
    private var deviceIdDisposable: Disposable = Disposables.disposed()
    /**
     * Assigned only when the screen closes, and never disposed here, so the app-end request is not
     * cut short by the close.
     */
    private var appEndEventDisposable: Disposable = Disposables.disposed()
    //endregion

    //Callback lists
    private val onCloseSdklisteners: MutableSet<() -> Unit> = mutableSetOf()

    // Accessors
    internal lateinit var multiViewSdkComponent: MultiViewSdkComponent
    /**
     * Read from the current component, the one reinit builds included, so init must have set
     * multiViewSdkComponent before anything reads these.
     */
    private val appSettings: AppSettings get() = multiViewSdkComponent.appSettings
    private val externalAnalyticsManager get() = multiViewSdkComponent.externalAnalyticsManager

    // Config
    private val defaultIsInVenueOnCheckingError by lazy { activity.resources.getBoolean(R.bool.default_is_in_venue_on_checking_error) }

    /**
     * Init SDK component
     */
    @JvmStatic
    fun init(activity: Activity, gameKey: String, productName: String) {
        // Saved on every call, even when already initialized, so a later init changes the activity
        // used by launch and the venue checks.
        this.activity = activity
        this.gameKey = gameKey
        this.productName = productName

        // Later calls skip this block, reuse the existing component and still update the settings
        // below.
        if (!isInitialized) {
            this.multiViewSdkComponent = DaggerMultiViewSdkComponent.builder()
                .apiModule(ApiModule(activity.applicationContext))
                .multiViewSdkModule(MultiViewSdkModule(activity.applicationContext))
                .build()

            FlurryAgent.Builder().withLogEnabled(true).build(activity, "N/A")

            isInitialized = true
        }

        // reinit reads the game key and product back from these settings.
        appSettings.gameKey = gameKey

        appSettings.setProduct(productName)

        // Runs on every init, after the new key and product are stored.
        multiViewSdkComponent.bootstrapProvider.resetBootstrap()
    }

    /**
     * Launches the Multi view experience SDK
     */
    @JvmStatic
    fun launchMultiViewExperience() {
        // The extras carry the values saved by init, and NEW_TASK is needed because the intent is
        // started from the application context.
        val intent = Intent(activity, VzmveActivity::class.java).apply {

            putExtra("GAME_KEY", gameKey)
            putExtra("PRODUCT", productName)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }.also {
            // Launching cancels a pending isSuperfan check, so its listeners are not called.
            superfanDisposable.dispose()

            // A null or blank id makes this test false, so the id is fetched first and the start
            // event is sent only after that succeeds.
            if (appSettings.getDeviceId()?.isNotBlank() == true) {
                sendAppStartEvent()
            } else {

                deviceIdDisposable.dispose()
                deviceIdDisposable = multiViewSdkComponent.identifierRepository
                    .deviceId(activity.applicationContext)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            sendAppStartEvent()
                        },
                        {

                        }
                    )
            }
        }

        // The screen opens at once and does not wait for the start event.
        activity.applicationContext.startActivity(intent)
    }


    private fun sendAppStartEvent() {
        // A new send replaces the previous request, and the response is only logged.
        appStartEventDisposable.dispose()
        appStartEventDisposable = multiViewSdkComponent.qosRepository
            .sendQosCtaLinkRequest(AnalyticsEventName.APP_START)
            .subscribe({
                Timber.d("QOS CTA Link response: $it")
            }, {
                Timber.e(it)
            })
    }

    /**
     * Check if the user is a superfan, based on the loaded configs and the venue status.
     * @param onSuccessListener Lambda function that receives the result (true or false)
     * @param onErrorListener Lambda function that receives the error
     */
    @JvmStatic
    fun isSuperfan(onSuccessListener: (Boolean) -> Unit, onErrorListener: (Throwable) -> Unit) {

        superfanDisposable.dispose()
        // combineLatest waits for both sources, so if the venue observable emits again, the
        // listener runs again with the same bootstrap.
        superfanDisposable = Observable.combineLatest(
            loadConfigs().toObservable(),
            checkIsInVenue(),
            { bootstrap: Bootstrap, isInVenue: Boolean ->
                EntitlementsUtils.isSuperfan(activity.applicationContext, bootstrap, isInVenue)
            }
        ).subscribe(
            { isSuperfan: Boolean ->
                Timber.d("Superfan = $isSuperfan")
                onSuccessListener(isSuperfan)
            },
            {
                // Venue errors are already turned into the default value, so errors here come from
                // loadConfigs or from the combiner.
                onErrorListener(it)
                Timber.e("error: ${it.message}")
            }
        )
    }

    /**
     * @param onSuccessListener Lambda function that receives the result (true or false)
     * @param onErrorListener Lambda function that receives the error
     */
    @JvmStatic
    fun isLiveRace(onSuccessListener: (Boolean) -> Unit, onErrorListener: (Throwable) -> Unit) {
        bootstrapDisposable.dispose()
        bootstrapDisposable = loadConfigs().subscribe(
            { bootstrap ->
                Timber.d("isSuperfanGame = ${bootstrap.isSuperfanGame}")
                // A bootstrap with a null isSuperfanGame is reported as false, and only a failed
                // load reaches onErrorListener.
                bootstrap.isSuperfanGame?.let {
                    onSuccessListener(it)
                } ?: onSuccessListener(false)
            },
            {
                onErrorListener(it)
                Timber.e("error: ${it.message}")
            }
        )
    }

    /**
     * Check if device is in area of venue
     * listener returns boolean value
     */
    @JvmStatic
    fun isInVenue(listener: (Boolean) -> Unit) {
        locationDisposable.dispose()
        locationDisposable = checkIsInVenue().subscribe(
            { isInVenue: Boolean ->
                listener(isInVenue)
            },
            {
                // This uses the same fallback as checkIsInVenue, so the listener receives a
                // boolean on both the success and the error path.
                listener(defaultIsInVenueOnCheckingError)
                Timber.e(it)
            }
        )
    }

    /**
     * Each call cancels the previous fetch, and no schedulers are set here, so threading follows
     * eventsPresetCards.
     */
    @JvmStatic
    fun fetchEvents(
        onSuccessListener: (List<EventPresetCard>) -> Unit,
        onErrorListener: (Throwable) -> Unit
    ) {
        multiViewSdkComponent.eventsRepository.also {
            eventsDisposable.dispose()
            eventsDisposable = it.eventsPresetCards()
                .subscribe(
                    { events -> onSuccessListener(events) },
                    {
                        onErrorListener(it)
                        Timber.e(it)
                    }
                )
        }
    }

    /**
     * Disable "venue check" and force to venue status
     */
    @JvmStatic
    fun forceInVenue() {
        // Turning off geolocation makes the stored flag the venue answer, until
        // enableInVenueChecking is called.
        appSettings.setIsVenueGeoLocationEnabled(false)
        appSettings.setIsInVenue(true)
    }

    /**
     * Disable "venue check" and force to "not a venue" status
     */
    @JvmStatic
    fun forceOutOfVenue() {
        appSettings.setIsVenueGeoLocationEnabled(false)
        appSettings.setIsInVenue(false)
    }

    /**
     * Enable geo location for "venue" checking
     */
    @JvmStatic
    fun enableInVenueChecking() {
        // This leaves the forced value from forceInVenue or forceOutOfVenue stored.
        appSettings.setIsVenueGeoLocationEnabled(true)
    }

    /**
     * Is data simulation enabled
     * @return true if simulation is enabled and false otherwise
     */
    @JvmStatic
    fun isDataSimulation() = appSettings.isDataSimulation()

    /**
     * Set is SDK in data simulation mode
     */
    @JvmStatic
    fun setDataSimulation(isDataSimulation: Boolean) = appSettings.saveIsDataSimulation(isDataSimulation)

    /**
     * Add listener for track pages event
     */
    @JvmStatic
    fun addAnalyticsStateListener(listener: (String, MutableMap<String, String>) -> Unit) {
        externalAnalyticsManager.addAnalyticsStateListener(listener)
    }

    /**
     * Remove listener for track pages event
     */
    @JvmStatic
    fun removeAnalyticsStateListener(listener: (String, MutableMap<String, String>) -> Unit) {
        externalAnalyticsManager.removeAnalyticsStateListener(listener)
    }

    /**
     * Add listener for track action event
     */
    @JvmStatic
    fun addAnalyticsActionListener(listener: (String, MutableMap<String, String>) -> Unit) {
        externalAnalyticsManager.addAnalyticsActionListener(listener)
    }

    /**
     * Remove listener for track action event
     */
    @JvmStatic
    fun removeAnalyticsActionListener(listener: (String, MutableMap<String, String>) -> Unit) {
        externalAnalyticsManager.removeAnalyticsActionListener(listener)
    }

    /**
     * Add callback for on close sdk event
     */
    @JvmStatic
    fun addCloseSdkListener(onCloseListener: () -> Unit) {
        // Because this is a set, adding the same lambda twice keeps one entry, and removal needs
        // that same instance.
        onCloseSdklisteners.add(onCloseListener)
    }

    /**
     * Unsubscribe from on close sdk event
     */
    @JvmStatic
    fun removeCloseSdkListener(onCloseListener: () -> Unit) {
        onCloseSdklisteners.remove(onCloseListener)
    }

    /**
     * Steps run in order: cancel the superfan check, send app end, cancel isLiveRace, then notify
     * the listeners.
     */
    internal fun onCloseMultiViewExperienceSdk() {

        // Cancels any superfan check still pending; the app end request keeps its own slot.
        superfanDisposable.dispose()
        appEndEventDisposable = multiViewSdkComponent.qosRepository
            .sendQosCtaLinkRequest(AnalyticsEventName.APP_END)
            .subscribe({
                Timber.d("QOS CTA Link response: $it")
            }, {
                Timber.e(it)
            })

        // Only isLiveRace is cancelled here; venue and event subscriptions are left running.
        bootstrapDisposable.dispose()
        // Iterating over a copy lets a listener remove itself without a
        // ConcurrentModificationException.
        onCloseSdklisteners.toList().forEach {
            it()
        }
    }

    /**
     * Waits for the device id on io, then loads the bootstrap, and delivers it on the main thread;
     * failure of either step fails the Single.
     */
    private fun loadConfigs(): Single<Bootstrap> {
        Timber.d("Loading configs")
        return multiViewSdkComponent.run {
            // Inside flatMap the device id is ignored as _, so it refers to bootstrapProvider
            // here; the id only has to be ready first.
            bootstrapProvider.let {
                identifierRepository.deviceId(activity.applicationContext)
                    .subscribeOn(Schedulers.io())
                    .flatMap {  _ ->
                        it.getBootstrap()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSuccess {
                        Timber.d("Configs are loaded")
                    }
            }
        }
    }

    private fun checkIsInVenue(): Observable<Boolean> {
        return multiViewSdkComponent.locationManager.let {

            // RxPermissions needs a FragmentActivity, so for a plain Activity the location manager
            // is not given one.
            if (activity is FragmentActivity) {
                it.init(RxPermissions(activity as FragmentActivity))
            }

            // This runs while the chain is being built, so a pending isInVenue subscription is
            // cancelled even before the caller subscribes.
            locationDisposable.dispose()

            it.checkIsInVenue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { status: UserLocationStatus ->
                    if (status.error == null) {
                        // A status that carries an error maps to the configured default, and a
                        // stream error maps to it through onErrorReturn.
                        status.isInVenue()
                    } else {
                        defaultIsInVenueOnCheckingError
                    }
                }.onErrorReturn { defaultIsInVenueOnCheckingError }
        }
    }

    fun isInitialized() = this.isInitialized

    /**
     * Needs a prior init, since activity is lateinit; it rebuilds the component and the Flurry
     * setup, and a missing game key or product becomes "".
     */
    fun reinit() {
        isInitialized = false
        init(activity, appSettings.gameKey ?: "", appSettings.getProduct() ?: "")
    }
}
