/*
 * Pairs each connection kind with a display name and an analytics value. UNKNOWN and NO_NETWORK
 * share the analytics value "unknown".
 */
package co.ix.vzmve.shared.model

enum class NetworkType(
    val networkName: String,
    val analyticsNetworkType: String
) {
    WIFI("Wi-Fi", "wi-fi"),
    MOBILE_OLD("2G", "2G"),
    MOBILE_3G("3G", "3G"),
    MOBILE_LTE("4G", "LTE"),
    MOBILE_5G("5G", "5G"),
    UNKNOWN("Unknown", "unknown"),
    NO_NETWORK("No network", "unknown")
}
