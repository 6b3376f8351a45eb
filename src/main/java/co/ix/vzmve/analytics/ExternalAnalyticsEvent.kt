package co.ix.vzmve.analytics

/**
 * External analytics event details.
 *
 * @property [linkModule] Provides the label to the module.
 * @property [linkType] Provides the label for using the button UI component.
 * @property [linkName] Provides the label of the function which triggers the event.
 */

enum class ExternalAnalyticsEvent(
    val linkModule: String? = null,
    val linkType: String? = null,
    val linkName: String? = null
) {
    /**
     * All three fields default to null; these two constants differ only in linkName.
     */
    ENTER_MULTIVIEW("Verizon 5G Actions", "button", "Enter Multiview"),
    EXIT_MULTIVIEW("Verizon 5G Actions", "button", "Exit Multiview")
}
