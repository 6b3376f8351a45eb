/*
 * Network state a video reports: data flowing normally, or none arriving.
 */
package co.ix.vzmve.model

enum class VideoNetworkState {
    NORMAL, NO_DATA
}
