package co.ix.vzmve.analytics

/**
 * Screens reported through AnalyticsManager.sendScreenView; value is the name sent. No screen
 * reports a view yet.
 */
enum class AnalyticsScreenView(val value: String)
