/*
 * Reason video quality is reduced: none, upload limited, or network limited.
 */
package co.ix.vzmve.model

enum class VideoQualityReason {
    NORMAL, UPLOAD_LIMITED, NETWORK_LIMITED
}
