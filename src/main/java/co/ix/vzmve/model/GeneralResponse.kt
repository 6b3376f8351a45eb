/*
 * Holds a result string and an optional failure message that defaults to null.
 */
package co.ix.vzmve.model

data class GeneralResponse(
        val result: String,
        val failureMessage: String? = null
)
