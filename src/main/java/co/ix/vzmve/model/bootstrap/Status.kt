/*
 * A two-value outcome marker, either success or failure.
 */
package co.ix.vzmve.model.bootstrap

enum class Status {
    SUCCESS,
    FAILURE
}
