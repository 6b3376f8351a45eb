/*
 * Pairs an integer amount with a flag saying whether it was handled.
 */
package co.ix.vzmve.model

data class GamificationAmount(
    val amount: Int,
    val isHandled: Boolean
)
