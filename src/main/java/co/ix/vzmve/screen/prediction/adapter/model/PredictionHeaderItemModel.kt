/*
 * Header row data: a string resource id for the coins label.
 */
package co.ix.vzmve.screen.prediction.adapter.model

import androidx.annotation.StringRes

data class PredictionHeaderItemModel(
    @StringRes val coinsLabel: Int
) : PredictionItem
