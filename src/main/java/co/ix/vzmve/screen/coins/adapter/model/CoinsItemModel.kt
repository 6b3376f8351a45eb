/*
 * Immutable coins row: an optional question and answer, a required coin count, and an optional
 * percentage.
 */
package co.ix.vzmve.screen.coins.adapter.model

data class CoinsItemModel(
    val question: String?,
    val answer: String?,
    val coinsAmount: Int,
    val percentage: Int?
) : CoinsItem
