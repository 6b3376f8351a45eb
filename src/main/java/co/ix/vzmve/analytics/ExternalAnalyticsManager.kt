package co.ix.vzmve.analytics

private const val KEY_LINK_MODULE = "linkModule"
private const val KEY_LINK_TYPE = "linkType"
private const val KEY_LINK_NAME = "linkName"

/**
 * Hands SDK analytics to the host app. State listeners track pages and action listeners track
 * actions; each gets an event name and its details. Sets, so a listener added twice is called once.
 */
class ExternalAnalyticsManager {

    private val stateListeners = mutableSetOf<(String, MutableMap<String, String>) -> Unit>()
    private val actionListeners = mutableSetOf<(String, MutableMap<String, String>) -> Unit>()

    fun addAnalyticsStateListener(listener: (String, MutableMap<String, String>) -> Unit) {
        stateListeners.add(listener)
    }

    fun removeAnalyticsStateListener(listener: (String, MutableMap<String, String>) -> Unit) {
        stateListeners.remove(listener)
    }

    fun addAnalyticsActionListener(listener: (String, MutableMap<String, String>) -> Unit) {
        actionListeners.add(listener)
    }

    fun removeAnalyticsActionListener(listener: (String, MutableMap<String, String>) -> Unit) {
        actionListeners.remove(listener)
    }

    /**
     * An ExternalAnalyticsEvent is a tap, so it goes to the action listeners, named by its
     * linkName (else its constant name), with its non-null link fields as details.
     */
    fun sendEvent(event: ExternalAnalyticsEvent) {
        val actionName = event.linkName ?: event.name
        actionListeners.toList().forEach { listener ->
            val details = mutableMapOf<String, String>()
            event.linkModule?.let { details[KEY_LINK_MODULE] = it }
            event.linkType?.let { details[KEY_LINK_TYPE] = it }
            event.linkName?.let { details[KEY_LINK_NAME] = it }
            listener(actionName, details)
        }
    }
}
