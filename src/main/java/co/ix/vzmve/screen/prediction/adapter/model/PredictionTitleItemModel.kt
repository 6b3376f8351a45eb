/*
 * Title row data: drawable and string resource ids for icon and title.
 */
package co.ix.vzmve.screen.prediction.adapter.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class PredictionTitleItemModel(
    @DrawableRes val icon: Int,
    @StringRes val title: Int
) : PredictionItem
