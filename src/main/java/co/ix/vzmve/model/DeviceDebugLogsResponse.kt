/*
 * Response holding an optional debug-logs URL, null by default.
 */
package co.ix.vzmve.model

data class DeviceDebugLogsResponse(
  val url: String? = null
)
