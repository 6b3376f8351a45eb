/*
 * Dagger component for the SDK scope, built from the API module and MultiViewSdkModule. Its
 * properties expose the shared scoped objects, such as settings, repositories, location and
 * analytics managers, to code outside the graph.
 */
package co.ix.vzmve.sdk

import co.ix.vzmve.analytics.ExternalAnalyticsManager
import co.ix.vzmve.api.ApiModule
import co.ix.vzmve.location.VzmveLocationManager
import co.ix.vzmve.repository.EventsRepository
import co.ix.vzmve.repository.IdentifierRepository
import co.ix.vzmve.repository.QosRepository
import co.ix.vzmve.repository.bootstrap.BootstrapProvider
import co.ix.vzmve.screen.main.MainScreenComponent
import co.ix.vzmve.screen.main.MainScreenModule
import co.ix.vzmve.settings.AppSettings

import dagger.Component

@MultiViewSdkScope
@Component(modules = [
    ApiModule::class,
    MultiViewSdkModule::class
])
interface MultiViewSdkComponent {

    val bootstrapProvider: BootstrapProvider

    val locationManager: VzmveLocationManager

    val qosRepository: QosRepository

    val identifierRepository: IdentifierRepository

    val eventsRepository: EventsRepository

    val appSettings: AppSettings

    val externalAnalyticsManager: ExternalAnalyticsManager

    /**
     * A component method that takes a module creates a child component. Each call builds a new
     * main-screen graph that inherits these bindings, so the SDK-scoped objects are shared with
     * it.
     */
    fun getMainScreenComponent(mainScreenModule: MainScreenModule): MainScreenComponent


}
