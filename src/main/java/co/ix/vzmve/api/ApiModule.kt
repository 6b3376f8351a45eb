/*
 * Dagger module that extends the shared repository providers with a lap-by-lap repository, created
 * once per MultiViewSdkScope component and pointed at the content API base plus ic/.
 */
package co.ix.vzmve.api

import android.content.Context
import android.net.Uri

import co.ix.vzmve.repository.LapByLapRepository
import co.ix.vzmve.sdk.MultiViewSdkScope
import co.ix.vzmve.settings.AppSettings

import dagger.Module
import dagger.Provides

@Module
class ApiModule(private val context: Context) : BaseApiModule(context) {

    @MultiViewSdkScope
    @Provides
    fun provideLapByLapRepository(appSettings: AppSettings) = LapByLapRepository(
        context = context,
        appSettings = appSettings,
        baseUrl = Uri.parse(appSettings.contentApiBaseUrl + "ic/")
    )
}
