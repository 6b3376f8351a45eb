package co.ix.vzmve.analytics

/**
 * Contract describing how analytics events, screen views and
 * user identity are recorded. Generic `T` permits different event enum values
 * while sharing a common reporting surface.
 *
 * @param T A type parameter for flexibility in analytics data.
 */
interface AnalyticsManager<T> {

    /**
     * An event sent with isTimed true is closed later by endTimedEvent with the same event value.
     */
    fun sendEvent(event: T, label: String? = null, details: String? = null, isTimed: Boolean = false)
    fun endTimedEvent(event: T)
    fun sendScreenView(screenView: AnalyticsScreenView)
    /**
     * Accepts null.
     */
    fun setUserId(id: String?)

}
