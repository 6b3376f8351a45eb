package co.ix.vzmve.analytics

import com.flurry.android.FlurryAgent

private const val PARAM_LABEL = "label"
private const val PARAM_DETAILS = "details"

/**
 * Sends SDK analytics to Flurry, which MultiViewExperienceSdk.init starts. Label and details go as
 * event parameters; a timed event stays open until endTimedEvent.
 */
class FlurryAnalyticsManager : AnalyticsManager<AnalyticsEventName> {

    override fun sendEvent(event: AnalyticsEventName, label: String?, details: String?, timedEvent: Boolean) {
        val params = mutableMapOf<String, String>()
        label?.let { params[PARAM_LABEL] = it }
        details?.let { params[PARAM_DETAILS] = it }
        FlurryAgent.logEvent(event.value, params, timedEvent)
    }

    override fun endTimedEvent(event: AnalyticsEventName) {
        FlurryAgent.endTimedEvent(event.value)
    }

    override fun sendScreenView(screenView: AnalyticsScreenView) {
        FlurryAgent.logEvent(screenView.value)
    }

    override fun setUserId(id: String?) {
        // A null id clears the user id.
        FlurryAgent.setUserId(id ?: "")
    }
}
