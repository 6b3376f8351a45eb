/*
 * Builds the SDK-scoped objects from a single Android Context held by the module. Every provider
 * is marked MultiViewSdkScope, so the component creates each object at most once and reuses it. As
 * a result, the identifier repository, location provider and location manager all receive the same
 * AppSettings instance.
 */
package co.ix.vzmve.sdk

import android.content.Context

import co.ix.vzmve.analytics.ExternalAnalyticsManager
import co.ix.vzmve.analytics.FlurryAnalyticsManager
import co.ix.vzmve.location.VzmveLocationManager
import co.ix.vzmve.location.VzmveLocationProvider
import co.ix.vzmve.repository.IdentifierRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.repository.bootstrap.BootstrapRepository
import co.ix.vzmve.settings.AppSettings

import dagger.Module
import dagger.Provides

@Module
class MultiViewSdkModule(private val context: Context) {

    @MultiViewSdkScope
    @Provides
    fun provideSettingsRepository() = AppSettings(context)

    @MultiViewSdkScope
    @Provides
    fun provideBootstrapProvider(bootstrapRepository: BootstrapRepository): BootstrapProvider {
        return BootstrapProvider(bootstrapRepository)
    }

    @MultiViewSdkScope
    @Provides
    fun provideIdentifierRepository(appSettings: AppSettings): IdentifierRepository {
        return IdentifierRepository(appSettings)
    }

    @MultiViewSdkScope
    @Provides
    fun provideFlurryAnalyticsManager(): FlurryAnalyticsManager {
        return FlurryAnalyticsManager()
    }

    @MultiViewSdkScope
    @Provides
    fun provideExternalAnalyticsManager(): ExternalAnalyticsManager {
        return ExternalAnalyticsManager()
    }

    @MultiViewSdkScope
    @Provides
    fun provideLocationProvider(appSettings: AppSettings): VzmveLocationProvider {
        return VzmveLocationProvider(context = context, appSettings = appSettings)
    }

    /**
     * Last link in the chain: Dagger first resolves the location provider, identifier repository,
     * bootstrap provider and settings, each as the single scoped instance from the providers
     * above.
     */
    @MultiViewSdkScope
    @Provides
    fun provideLocationManager(locationProvider: VzmveLocationProvider, identifierRepository: IdentifierRepository, bootstrapProvider: BootstrapProvider, appSettings: AppSettings): VzmveLocationManager {
        return VzmveLocationManager(context, locationProvider, identifierRepository, bootstrapProvider, appSettings)
    }

}
