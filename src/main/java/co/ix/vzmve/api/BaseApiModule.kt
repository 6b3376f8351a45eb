/*
 * Dagger module that builds the repositories for the content API, each created once per component
 * carrying MultiViewSdkScope. Every provider except the LiveLike one passes the context given to
 * the module constructor together with the injected AppSettings, and derives its base URL from
 * contentApiBaseUrl. It is abstract, so an instance of a subclass such as ApiModule must be handed
 * to the component for these instance providers to run.
 */
package co.ix.vzmve.api

import android.content.Context
import android.net.Uri

import co.ix.vzmve.repository.DeviceDebugLogsRepository
import co.ix.vzmve.repository.EventStateRepository
import co.ix.vzmve.repository.EventsRepository
import co.ix.vzmve.repository.HighlightsRepository
import co.ix.vzmve.repository.LiveLikeRepository
import co.ix.vzmve.repository.LiveLikeVzRepository
import co.ix.vzmve.repository.PhenixTokenRepository
import co.ix.vzmve.repository.QosRepository
import co.ix.vzmve.repository.bootstrap.BootstrapRepository
import co.ix.vzmve.sdk.MultiViewSdkScope
import co.ix.vzmve.settings.AppSettings

import dagger.Module
import dagger.Provides

@Module
abstract class BaseApiModule(private val context: Context) {

    /**
     * The ic/ suffix is appended as text before parsing, so contentApiBaseUrl must end with a
     * slash: api/ becomes api/ic/, while api becomes apiic/.
     */
    @MultiViewSdkScope
    @Provides
    fun provideTokenRepository(appSettings: AppSettings) = PhenixTokenRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/"),
    )

    @MultiViewSdkScope
    @Provides
    fun provideBootstrapRepository(appSettings: AppSettings) = BootstrapRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/"),
    )

    @MultiViewSdkScope
    @Provides
    fun provideHighlightsRepository(appSettings: AppSettings) = HighlightsRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/")
    )

    @MultiViewSdkScope
    @Provides
    fun provideEventStateRepository(appSettings: AppSettings) = EventStateRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/")
    )

    @MultiViewSdkScope
    @Provides
    fun provideDeviceDebugLogsRepository(appSettings: AppSettings) =
        DeviceDebugLogsRepository(
            context = context,
            appSettings = appSettings,
            baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/")
        )

    /**
     * Unlike the others, this repository uses contentApiBaseUrl with no ic/ suffix.
     */
    @MultiViewSdkScope
    @Provides
    fun provideQosRepository(appSettings: AppSettings) = QosRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl)
    )

    @MultiViewSdkScope
    @Provides
    fun provideEventsRepository(
        appSettings: AppSettings
    ) = EventsRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/")
    )

    /**
     * Built with no context, settings or base URL.
     */
    @MultiViewSdkScope
    @Provides
    fun provideLiveLikeRepository() = LiveLikeRepository()

    @MultiViewSdkScope
    @Provides
    fun provideLiveLikeVzRepository(appSettings: AppSettings) = LiveLikeVzRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/")
    )

}
