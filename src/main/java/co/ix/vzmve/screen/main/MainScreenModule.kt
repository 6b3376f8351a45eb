/*
 * Builds the main screen's Dagger graph from the hosting activity, its view contract and a
 * lifecycle. The module hands those three values out and builds screen-level collaborators from
 * them. Providers feed each other through the graph: the lifecycle qualified as "activity" goes to
 * the orientation and network managers, and the orientation manager goes to the channel
 * repository. The unqualified Context is the activity's base context and is used for the
 * repository, the sharing provider and the device id lookup. Four nested abstract modules register
 * injectors for the screen's fragments.
 */
package co.ix.vzmve.screen.main

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import co.ix.vzmve.analytics.FlurryAnalyticsManager
import co.ix.vzmve.network.NetworkManager
import co.ix.vzmve.orientation.OrientationManager
import co.ix.vzmve.realtimemessaging.LiveLikeWidgetMessagingService
import co.ix.vzmve.realtimemessaging.database.GamificationDao
import co.ix.vzmve.realtimemessaging.database.RoomModule
import co.ix.vzmve.repository.ChannelExpressRepository
import co.ix.vzmve.repository.GamificationDbRepository
import co.ix.vzmve.repository.QosRepository
import co.ix.vzmve.screen.DeviceId
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragment
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationFragmentModule
import co.ix.vzmve.screen.gamificationfullscreen.HomeGamificationScope
import co.ix.vzmve.screen.menu.MenuFragment
import co.ix.vzmve.screen.menu.MenuFragmentModule
import co.ix.vzmve.screen.menu.MenuScope
import co.ix.vzmve.screen.videos.VideosScope
import co.ix.vzmve.screen.videos.highlight.ReplaysManager
import co.ix.vzmve.screen.videos.phenix.VideosFragment
import co.ix.vzmve.screen.videos.phenix.VideosFragmentModule
import co.ix.vzmve.screen.webview.WebViewFragment
import co.ix.vzmve.screen.webview.WebViewFragmentModule
import co.ix.vzmve.screen.webview.WebViewScope
import co.ix.vzmve.settings.AppSettings
import co.ix.vzmve.shared.network.SpeedTestProvider
import co.ix.vzmve.shared.share.VzmveSharingProvider
import com.tbruyelle.rxpermissions2.RxPermissions
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import java.util.UUID
import javax.inject.Named

/**
 * Preferences file and key where provideDeviceId keeps the generated identifier; renaming either
 * makes existing installs create a new id on next launch.
 */
private const val SHARED_PREFERENCES_NAME = "MULTI_VIEW_PREFS"
private const val SHARED_PREFERENCES_DEVICE_ID_KEY = "DEVICE_ID"

/**
 * The included modules are installed into the same graph, so their bindings and fragment injectors
 * can use everything provided here.
 */
@Module(
        includes = [MainScreenModule.VideosModule::class,
            MainScreenModule.MenuModule::class,
            MainScreenModule.WebViewModule::class,
            MainScreenModule.GamificationModule::class,
            RoomModule::class]
)
/**
 * Has constructor state, so the caller must create and pass an instance when building the
 * component; the three values are handed out unchanged.
 */
class MainScreenModule(
        private val activity: Activity,
        private val view: MainScreenContract.View,
        private val lifecycle: Lifecycle
) {

    @ScreenScope
    @Provides
    fun provideResources(): Resources {
        return activity.resources
    }

    @ScreenScope
    @Provides
    fun provideContext(): Context {
        // Unqualified Context resolves to the base context, not the activity; code that needs the
        // activity itself must ask for the "activity"-named Context.
        return activity.baseContext
    }

    @ScreenScope
    @Provides
    fun provideChannelExpressRepository(
            appSettings: AppSettings,
            context: Context,
            orientationManager: OrientationManager): ChannelExpressRepository {
        return ChannelExpressRepository(context, appSettings, orientationManager)
    }

    @ScreenScope
    @Provides
    fun provideReplaysManager(appSettings: AppSettings,
                              qosRepository: QosRepository,
                              networkManager: NetworkManager,
                              resources: Resources): ReplaysManager {
        return ReplaysManager(appSettings, qosRepository, networkManager, resources)
    }

    /**
     * The qualifier keeps this binding apart from the unqualified Context above; two unqualified
     * Context bindings would be a duplicate binding in Dagger.
     */
    @ScreenScope
    @Named("activity")
    @Provides fun provideActivityContext():Context {
        return activity
    }

    /**
     * Only consumers that request the "activity" qualifier get this lifecycle; in this module that
     * is the orientation and network managers.
     */
    @ScreenScope
    @Named("activity")
    @Provides fun provideLifecycle():Lifecycle {
        return lifecycle
    }

    @ScreenScope
    @Provides
    fun provideView(): MainScreenContract.View {
        return view
    }

    /**
     * Bound to the main looper, so work posted through this handler runs on the UI thread whatever
     * thread posts it.
     */
    @ScreenScope
    @Named("activity")
    @Provides
    fun provideHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    @ScreenScope
    @Provides
    fun provideOrientationManager(
            @Named("activity") lifecycle: Lifecycle
    ): OrientationManager {
        return OrientationManager(activity, lifecycle)
    }

    @ScreenScope
    @Provides
    fun provideSpeedTestProvider(): SpeedTestProvider {
        return SpeedTestProvider()
    }

    @ScreenScope
    @Provides
    fun provideNetworkManager(@Named("activity") lifecycle: Lifecycle,
                              flurryAnalyticsManager: FlurryAnalyticsManager,
                              speedTestProvider: SpeedTestProvider): NetworkManager {
        return NetworkManager(activity, lifecycle, flurryAnalyticsManager, speedTestProvider)
    }

    /**
     * Yields null when the activity is not a FragmentActivity, so every injection site must accept
     * and handle a null RxPermissions.
     */
    @ScreenScope
    @Provides
    fun provideRxPermissions(): RxPermissions? =
            if (activity is FragmentActivity) {
                RxPermissions(activity)
            } else {
                null
            }

    @ScreenScope
    @Provides
    fun provideSharingProvider(context: Context): VzmveSharingProvider {
        return VzmveSharingProvider(context)
    }

    /**
     * Exposes the concrete presenter through its contract type; Dagger has to be able to build the
     * MainScreenPresenter it receives.
     */
    @ScreenScope
    @Provides
    fun providePresenter(mainScreenPresenter: MainScreenPresenter): MainScreenContract.Presenter<MainScreenContract.View> {
        return mainScreenPresenter
    }

    @ScreenScope
    @Provides
    fun provideLiveLikeWidgetMessagingService(): LiveLikeWidgetMessagingService {
        return LiveLikeWidgetMessagingService()
    }

    @ScreenScope
    @Provides
    fun provideGamificationDbRepository(gamificationDao: GamificationDao): GamificationDbRepository {
        return GamificationDbRepository(gamificationDao)
    }

    /**
     * Reads the stored id and, if absent, creates a random UUID and stores it. A first launch
     * finds null and writes a new UUID. Later launches read that same value back. apply() writes
     * asynchronously, so the value is already returned before it reaches disk.
     */
    @DeviceId
    @ScreenScope
    @Provides
    fun provideDeviceId(context: Context): String {
        val sharedPrefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        var deviceId = sharedPrefs.getString(SHARED_PREFERENCES_DEVICE_ID_KEY, null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            sharedPrefs.edit().putString(SHARED_PREFERENCES_DEVICE_ID_KEY, deviceId).apply()
        }
        return deviceId
    }

    /**
     * Each nested module makes Dagger generate an injector for one fragment type, scoped by its
     * own annotation and configured with the listed fragment module.
     */
    @Module
    abstract class VideosModule {
        @VideosScope
        @ContributesAndroidInjector(
                modules = [
                    VideosFragmentModule::class
                ]
        )
        abstract fun videos(): VideosFragment
    }

    @Module
    abstract class MenuModule {
        @MenuScope
        @ContributesAndroidInjector(
                modules = [
                    MenuFragmentModule::class
                ]
        )
        abstract fun menu(): MenuFragment
    }

    @Module
    abstract class WebViewModule {
        @WebViewScope
        @ContributesAndroidInjector(
                modules = [
                    WebViewFragmentModule::class
                ]
        )
        abstract fun webView(): WebViewFragment
    }

    @Module
    abstract class GamificationModule {
        @HomeGamificationScope
        @ContributesAndroidInjector(
                modules = [
                    HomeGamificationFragmentModule::class
                ]
        )
        abstract fun gamification(): HomeGamificationFragment
    }
}
